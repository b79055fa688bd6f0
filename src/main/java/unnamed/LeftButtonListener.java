/*
 * Left button of a CountdownDialog: stops the countdown and closes the dialog, then reports
 * onConfirm.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;

final class LeftButtonListener implements View.OnClickListener {
    
    final CountdownDialog dialog;

    static {
        ELibrary.getLibrary().i1("MjI1");
    }
    
    LeftButtonListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        // Cancelling first stops the ticker, so onFinish cannot follow the confirm.
        dialog.cancel();
        dialog.callback.onConfirm();
    }
}
