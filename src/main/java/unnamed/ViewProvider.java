package unnamed;

import android.view.View;

/**
 * View that hands out its root Android view through getView2.
 */
public interface ViewProvider<P extends Object> extends MvpView {
    View getView2();
}
