/*
 * Dialog button listener bound to an H5AuthActivity. Its onClick body is empty, so a click changes
 * no state of the activity or the dialog.
 */
package unnamed;

import android.content.DialogInterface;

import com.alipay.sdk.app.H5AuthActivity;
import com.edog.ELibrary;

public final class H5AuthClickListener implements DialogInterface.OnClickListener {
  final H5AuthActivity activity;
  
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk3");
  }
  
  public H5AuthClickListener(H5AuthActivity activity)
  {
    super();
    this.activity = activity;
  }
  
  public final void onClick(DialogInterface dialog, int which)
  {
  }
}
