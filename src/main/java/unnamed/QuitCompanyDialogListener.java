/*
 * Button callback for the left-company note: any button press finishes the fragment's host
 * activity with RESULT_OK.
 */
package unnamed;

import com.edog.ELibrary;

final class QuitCompanyDialogListener extends DialogCallback {
    static {
        ELibrary.getLibrary().i1("NTI5");
    }

    final QuitCompanyCallback callback;

    QuitCompanyDialogListener(QuitCompanyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onButtonClick(int which) {
        // The activity is reached through the callback, its listener and that listener's fragment.
        android.app.Activity activity = callback.host.fragment.getActivity();
        activity.setResult(android.app.Activity.RESULT_OK);
        activity.finish();
    }
}
