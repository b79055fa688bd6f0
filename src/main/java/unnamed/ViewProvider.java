package unnamed;

import android.view.View;

/**
 * View that hands out its root Android view through getContentView.
 */
public interface ViewProvider<P extends Object> extends MvpView {
    View getContentView();
}
