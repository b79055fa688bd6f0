/*
 * Right button of a CountdownDialog: stops the countdown, closes the dialog, then reports
 * onDismiss.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;

final class RightButtonListener implements View.OnClickListener {
    
    final CountdownDialog dialog;

    static {
        ELibrary.getLibrary().i1("MjI2");
    }
    
    RightButtonListener(CountdownDialog dialog) {
        this.dialog = dialog;
    }
    
    @Override
    public final void onClick(View view) {
        // Cancelling first stops the ticker, so onFinish cannot follow the dismiss.
        dialog.cancel();
        dialog.callback.onDismiss();
    }

}
