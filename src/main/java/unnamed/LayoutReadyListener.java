/*
 * Global layout listener holding a CreateTorderFragement. onGlobalLayout has an empty body, so
 * each layout pass of the observed tree runs no code here.
 */
package unnamed;

import android.view.ViewTreeObserver;

import com.edog.ELibrary;
import com.cytavia.order.fragement.CreateTorderFragement;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
  final CreateTorderFragement fragment;
  
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk1");
  }
  
  public LayoutReadyListener(CreateTorderFragement fragment)
  {
    super();
    this.fragment = fragment;
  }
  
  public final void onGlobalLayout()
  {
  }
}
