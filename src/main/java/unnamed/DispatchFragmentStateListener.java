/*
 * Permission callback that starts location on the dispatch fragment once the result arrives,
 * whether permission was granted or denied.
 */
package unnamed;

import com.lorvalix.rollorder.fragement.DispatchFragement;

public final class DispatchFragmentStateListener extends PermissionCallback {
    final DispatchFragement fragment;

    public DispatchFragmentStateListener(DispatchFragement fragement) {
        fragment = fragement;
    }

    @Override
    public final void onResult(boolean granted) {
        DispatchFragement.startLocationOf(fragment);
    }
}
