package unnamed;

import com.lorvalix.rollorder.fragement.DispatchFragement;

/**
 * The dispatch page whose car markers get the loaded car thumbnail.
 */
final class ThumbnailOwner {
    final DispatchFragement fragment;

    ThumbnailOwner(DispatchFragement fragment) {
        this.fragment = fragment;
    }
}
