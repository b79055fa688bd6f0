package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * 对话框按钮点击监听
 */
final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    static {
        // Runs once, when the class is first loaded.
        ELibrary.getLibrary().i1("Nzc4");
    }

    /**
     * Kept for the button callback. Every which value gets the same empty handling.
     */
    final DialogOwner owner;

    /**
     * Constructor of DialogDismissListener2
     * @param activity reference of DialogOwner
     */
    DialogDismissListener2(final DialogOwner activity) {
        this.owner = activity;
    }

    /**
     * 对话框按钮点击回调接口
     *
     * @param dialog DialogInterface
     * @param which int
     * @see android.content.DialogInterface.OnClickListener#onClick(DialogInterface, int)
     */
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
    }
}
