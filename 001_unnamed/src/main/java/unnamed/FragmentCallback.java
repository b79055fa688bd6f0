package unnamed;

import java.util.Date;

/**
 * Result callback a fragment is opened with (BaseFragment.newInstance, BaseActivity.showFragment);
 * the fragment hands its result back through onResult.
 */
public interface FragmentCallback extends ResultCallback {
    /**
     * Date pickers report the chosen date here; it is a result like any other.
     */
    default void onDateSelected(Date date) {
        onResult(date);
    }
}
