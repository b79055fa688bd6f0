/*
 * Keeps the map controller, the pulse and static circle overlays, and the dispatch fragment with
 * its activity for drawing on the dispatch map. The two overlay fields are public and are left
 * unset by this code.
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.activity.BaseActivity;

public final class DispatchOverlayManager {
	public PulseCircleOverlay pulseOverlay;
	public StaticCircleOverlay staticOverlay;
	private TCarDispatchFragement fragment;
	public MapController map;
	private BaseActivity activity;
	static {
		ELibrary.getLibrary().i1("MjY4NDM3MDI3");
	}

	public DispatchOverlayManager(MapController map, TCarDispatchFragement fragment) {
		this.map = map;
		this.fragment = fragment;
		// The fragment should already be attached: a detached fragment leaves activity null, and a
		// host that is not a BaseActivity throws ClassCastException.
		this.activity = ((BaseActivity) fragment.getActivity());
	}

	public final void initOverlays() {
	}

	public final void updateCarOverlay(CarInfo paramCarInfo) {
	}
}
