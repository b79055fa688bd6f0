/*
 * Grid click handler for ServiceIconSelectorFragment. The clicked position picks a resource id
 * that becomes the host CustomIconActivity's iconUrl. That URL is displayed in the activity's
 * serviceIcon, and then the "icon" fragment closes. In other host activities the click is ignored.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.edog.ELibrary;
import com.ixratia.ucar.fragment.ServiceIconSelectorFragment;
import com.lorvalix.homepage.activity.CustomIconActivity;

public final class ServiceIconItemClickListener implements AdapterView.OnItemClickListener {
    final ServiceIconSelectorFragment fragment;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTQ2");
    }

    public ServiceIconItemClickListener(ServiceIconSelectorFragment serviceIconSelectorFragment) {
        this.fragment = serviceIconSelectorFragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // A preset icon becomes the order's icon, and the grid closes as after a photo.
        if (fragment.getActivity() instanceof CustomIconActivity) {
            CustomIconActivity activity = (CustomIconActivity) fragment.getActivity();
            // The URL is the drawable scheme plus the numeric id, so position must index the icon
            // array; for example, position 0 uses the first id.
            activity.iconUrl = "drawable://" + ServiceIconSelectorFragment.getIconResIds(fragment)[position];
            ImageLoader.getInstance().display(activity.iconUrl, activity.serviceIcon);
            activity.closeFragment("icon");
        }
    }
}
