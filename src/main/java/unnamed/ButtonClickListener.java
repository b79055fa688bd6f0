/*
 * Click listener that holds a ChoiceDialogBuilder and a DialogCallback; its onClick reads neither,
 * so a click on the view it is set on has no effect.
 */
package unnamed;

import android.view.View;

import com.edog.ELibrary;

final class ButtonClickListener implements View.OnClickListener {
    final ChoiceDialogBuilder dialog;
    final DialogCallback callback;

    static {
        ELibrary.getLibrary().i1("MjE5");
    }
    
    ButtonClickListener(ChoiceDialogBuilder dialog, DialogCallback callback) {
        this.dialog = dialog;
        this.callback = callback;
    }
    
    @Override
    public final void onClick(View view) {
    }
}
