package unnamed;

import android.content.DialogInterface;

import com.edog.ELibrary;

/**
 * Cancel listener bound to the one CountdownDialog passed in at construction. Android calls
 * onCancel when that dialog is cancelled.
 */
final class CancelListener implements DialogInterface.OnCancelListener {
    
    final CountdownDialog dialog;

    static {
        ELibrary.getLibrary().i1("MjI0");
    }
    
    CancelListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // Back or a tap outside: the countdown stops and the callback hears the cancel.
        dialog.ticker.cancel();
        dialog.callback.onCancel();
    }
}
