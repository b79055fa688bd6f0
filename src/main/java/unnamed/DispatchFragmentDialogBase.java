/*
 * Dialog callback that only holds a dispatch fragment reference and overrides no callback methods.
 */
package unnamed;

import com.lorvalix.rollorder.fragement.DispatchFragement;

final class DispatchFragmentDialogBase extends DialogCallback {
    final DispatchFragement fragment;

    DispatchFragmentDialogBase(DispatchFragement fragement) {
        fragment = fragement;
    }
}
