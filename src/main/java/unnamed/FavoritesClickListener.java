/*
 * Handles a tap on a favourite. It first drops the item from the per-city location lists in the
 * JSON object from LocationUtil.emptyJson, then hands the location to the hosting search fragment.
 * Entries under the item's cityId that isSameLocation matches are left out, the rest are written
 * back, and the whole object is saved under "key_poi". The host then refreshes its address list,
 * clears its results and switches its presenter to loading. The tap is tracked in finally.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.mode.FavoritesAddressItem;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.SearchDownAddressFragment;
import com.lorvalix.order.fragment.SearchUpAddressFragment;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class FavoritesClickListener implements View.OnClickListener {
    final FavoritesAddressItem item;
    final FavoritesAdapter adapter;

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(clickPoint, this, this, view);
        try {
            NormalLocation location = new NormalLocation(this.item);
            JSONObject jsonObject = LocationUtil.emptyJson();
            // With no JSON object the stored lists stay untouched and only the fragment step runs.
            if (jsonObject != null) {
                JSONArray locations;
                ArrayList<NormalLocation> locationList = new ArrayList<>();
                // Without an entry for the city, an empty array is written under cityId.
                if (jsonObject.has(location.cityId)) {
                    locations = jsonObject.optJSONArray(location.cityId);
                    for (int i = 0; i < locations.length(); i++) {
                        NormalLocation storedLocation = LocationUtil.parseLocation(locations.optJSONObject(i));
                        // Example: three stored entries with one match under isSameLocation leave
                        // two in the array written back.
                        if (!LocationUtil.isSameLocation(storedLocation, location)) {
                            locationList.add(storedLocation);
                        }
                    }
                }
                locations = LocationUtil.toJsonArray(locationList);
                // A failed put is only logged; the object is then saved with that key unchanged.
                try {
                    jsonObject.put(location.cityId, locations);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole object replaces the previous "key_poi" string.
                PrefsUtils.putString("key_poi", jsonObject.toString());
            }
            // Other host types skip this step, so only the stored lists change.
            if ((adapter.fragment instanceof SearchDownAddressFragment)) {
                SearchDownAddressPresenter dialog = ((SearchDownAddressFragment) adapter.fragment).getPresenter();
                // The down-side presenter decides whether the location is selected; the refresh,
                // clearResults and loading flag follow either way.
                if (dialog.isAddressSelectable()) {
                    LocationUtil.selectLocation(location);
                }
                ((SearchDownAddressFragment) adapter.fragment).addressListView.refresh();
                ((SearchDownAddressFragment) adapter.fragment).clearResults();
                dialog.setLoading(true);
            } else if ((adapter.fragment instanceof SearchUpAddressFragment)) {
                NearSearchPresenter viewModel = ((SearchUpAddressFragment) adapter.fragment).getViewModel();
                // The up side updates the location with no such check.
                LocationUtil.updateLocation(location);
                ((SearchUpAddressFragment) adapter.fragment).addressListView.refresh();
                ((SearchUpAddressFragment) adapter.fragment).clearResults();
                viewModel.setLoading(true);
            }
        } finally {
            ClickTrackAspect.getInstance().trackClick(joinPoint);
        }
    }

    FavoritesClickListener(FavoritesAdapter favoritesAdapter, FavoritesAddressItem favoritesAddressItem) {
        this.adapter = favoritesAdapter;
        this.item = favoritesAddressItem;
    }

    static {
        Factory factory = new Factory("FavoritesListForFragmentAdapter.java", FavoritesClickListener.class);
        clickPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.order.adapter.FavoritesListForFragmentAdapter$1", "android.view.View", "v", "", "void"), 274);
    }

    private static final JoinPoint.StaticPart clickPoint;
}
