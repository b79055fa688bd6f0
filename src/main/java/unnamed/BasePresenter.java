package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.UiThread;

import com.edog.ELibrary;

/**
 * Base presenter for a view type V. The view field is public, and the context is kept as passed,
 * so holding a presenter also holds that context.
 */
public class BasePresenter<V extends MvpView> {

    static {
        ELibrary.getLibrary().i1("Ng==");
    }

    public V view;
    public Context mContext;

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    /**
     * Get the attached view. You should always call {@link #isViewAttached()} to check if the view is attached to avoid
     * {@link NullPointerException} when the view is detached.
     *
     * @return attached view or null
     */
    @Nullable
    @UiThread
    public final V getView() {
        return view;
    }

    @UiThread
    public final boolean isViewAttached() {
        return view != null;
    }


    @UiThread
    public final void detachView() {
        view = null;
    }

}
