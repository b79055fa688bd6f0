/*
 * Calls the fragment's updateConfirm after each phone edit, leaving the before-change and
 * on-change callbacks empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;

/**
 * Text watcher holding a ChangeTCarPassengerFragment; after each edit the confirm button is
 * enabled or not.
 */
public final class ChangeTCarPassengerPhoneWatcher implements TextWatcher {
  final ChangeTCarPassengerFragment fragment;
  
  static {
    // Runs a single time, when the class is first loaded.
    ELibrary.getLibrary().i1("MjY4NDM2OTg3");
  }
  
  public ChangeTCarPassengerPhoneWatcher(ChangeTCarPassengerFragment fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  public final void afterTextChanged(Editable editable)
  {
      // Placed in afterTextChanged so the check sees the field after the edit is applied.
      fragment.updateConfirm();
  }
  
  public final void beforeTextChanged(CharSequence text, int start, int count, int after)
  {
  }
  
  public final void onTextChanged(CharSequence text, int start, int before, int count)
  {
  }
}
