/*
 * Runnable that opens the soft keyboard for a search-address fragment and then sends code 1001 to
 * the fragment's handler. It stops early if the activity is gone or finishing.
 */
package unnamed;

import android.view.inputmethod.InputMethodManager;

import com.lorvalix.order.fragment.SearchDownAddressFragment;

public final class SearchDownShowKeyboardTask
    implements Runnable
{

    @Override
    public final void run()
    {
        if(fragment.getActivity() == null || fragment.getActivity().isFinishing())
        {
            return;
        } else
        {
            InputMethodManager inputmethodmanager = (InputMethodManager)fragment.getActivity().getSystemService("input_method");
            if(inputmethodmanager != null)
            {
                // When a manager exists but there is no focused view with a window token, the
                // method returns before the 1001 message. A null manager skips the toggle but
                // still sends the message.
                if(fragment.getActivity() == null || fragment.getActivity().getBaseContext() == null || fragment.getActivity().getCurrentFocus() == null || fragment.getActivity().getCurrentFocus().getWindowToken() == null)
                    return;
                // The flags 1 and 2 are InputMethodManager.SHOW_IMPLICIT and HIDE_NOT_ALWAYS.
                inputmethodmanager.toggleSoftInput(1, 2);
            }
            if(fragment.getActivity() != null && fragment.handler != null)
                fragment.handler.sendEmptyMessage(1001);
            return;
        }
    }

    public SearchDownShowKeyboardTask(SearchDownAddressFragment searchdownaddressfragment)
    {
        super();
        fragment = searchdownaddressfragment;
    }

    final SearchDownAddressFragment fragment;
}
