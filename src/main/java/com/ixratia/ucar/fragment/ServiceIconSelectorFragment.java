/*
 * Lets the user choose a service icon from a grid of twelve built-in images with labels, or get
 * one from the camera or the gallery. onCreateView builds one map per icon, binds the maps to the
 * grid through a SimpleAdapter, and sends item clicks to ServiceIconItemClickListener, which can
 * read the drawable ids through getIconResIds. onClick acts only when the host is
 * CustomIconActivity: it takes a photo, starts an image pick or simply closes, and in each of
 * these cases it closes the "icon" fragment. Each click is wrapped in an AspectJ join point so
 * ClickTrackAspect.afterClick runs afterwards.
 */
package com.ixratia.ucar.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.homepage.activity.CustomIconActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClickTrackAspect;
import unnamed.CustomIconToggleCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.ServiceIconItemClickListener;
import unnamed.ServiceLocator;

public class ServiceIconSelectorFragment extends BaseFragment implements View.OnClickListener {
    // AspectJ join point for onClick
    private static final JoinPoint.StaticPart ajc$tjp_0;
    private List<Map<String, Object>> iconItems;
    private GridView serviceGrid;
    private SimpleAdapter iconAdapter;

    private View view;

    /**
     * Parallel to iconNames by index; loadIconItems reads both arrays with the same index, so they
     * must keep the same length.
     */
    private int[] iconResIds = {R.drawable.service_default_icon,
            R.drawable.icon_home,R.drawable.icon_work
            ,R.drawable.icon_hospital,R.drawable.icon_children
            ,R.drawable.icon_golf,R.drawable.icon_hotal
            ,R.drawable.icon_film,R.drawable.icon_sport,
            R.drawable.icon_shopping,R.drawable.icon_female,R.drawable.icon_train};
    private String[] iconNames = {"通用","回家","上班",
            "医院","孩子","高尔夫","酒店","电影院","运动场","购物","女人",
            "火车"};

    static {
        Factory factory = new Factory("ServiceIconSelectorFragment.java", ServiceIconSelectorFragment.class);
        // Registers a method-execution join point with the signature of onClick: modifiers "1",
        // one View parameter named v, and a void return.
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.ixratia.ucar.fragment.ServiceIconSelectorFragment", "android.view.View", "v",
                "", "void"), 91);
    }

    // Accessor used by the item click listener
    public static int[] getIconResIds(ServiceIconSelectorFragment fragment) {
        return fragment.iconResIds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.service_icon_upload_layout, null);
        view.findViewById(R.id.camera).setOnClickListener(this);
        view.findViewById(R.id.photo).setOnClickListener(this);
        // These three buttons route to onClick below, which dispatches on the view id.
        view.findViewById(R.id.top).setOnClickListener(this);
        /*******************init data********************/
        serviceGrid = (GridView) view.findViewById(R.id.service_grid);

        // A new list on every onCreateView keeps a recreated view from holding duplicate icons,
        // since loadIconItems only appends.
        iconItems = new ArrayList<Map<String, Object>>();
        loadIconItems();
        // The keys pair up in order with the view ids: "image" goes to service_icon and "text"
        // goes to service_icon_name.
        String[] key = {"image", "text"};
        iconAdapter = new SimpleAdapter(getActivity(), iconItems, R.layout.item_service_icon, key,
                new int[]{R.id.service_icon, R.id.service_icon_name});

        serviceGrid.setAdapter(iconAdapter);
        serviceGrid.setOnItemClickListener(new ServiceIconItemClickListener(this));
        return view;
    }

    /**
     * Adds one map per drawable, holding the resource id under "image" and the label under "text",
     * in array order.
     */
    private List<Map<String, Object>> loadIconItems() {
        for (int i = 0; i < iconResIds.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("image", iconResIds[i]);
            map.put("text", iconNames[i]);
            iconItems.add(map);
        }
        return iconItems;
    }

    @Override
    public void onClick(View view) {
        // Created before the switch so the finally block can pass it to the aspect whichever case
        // runs.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
        try {
            // Each case checks the host type, so clicks in any other activity do nothing apart
            // from the tracking.
            switch (view.getId()) {
                case R.id.cancel:
                case R.id.top:
                    if (getActivity() instanceof CustomIconActivity) {
                        ((CustomIconActivity) getActivity()).closeFragment("icon");
                    }
                    break;
                case R.id.camera: {
                    if (getActivity() instanceof CustomIconActivity) {
                        CustomIconActivity activity = (CustomIconActivity) getActivity();
                        String permission = Manifest.permission.CAMERA;
                        // takePhoto runs only when checkPermission returns true, and the
                        // fragment closes in both cases.
                        if (ServiceLocator.getPromotionService().checkPermission(permission,
                                new CustomIconToggleCallback(activity))) {
                            activity.takePhoto();
                        }

                        ((CustomIconActivity) getActivity()).closeFragment("icon");
                    }
                }
                break;
                case R.id.photo: {
                    if (getActivity() instanceof CustomIconActivity) {
                        CustomIconActivity activity = (CustomIconActivity) getActivity();
                        // Asks for any image from external media storage. The activity starts the
                        // pick, so request code 102 comes back to the activity's result handling,
                        // not to this fragment.
                        Intent intent = new Intent(Intent.ACTION_PICK, null);
                        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                        activity.startActivityForResult(intent, 102);
                        ((CustomIconActivity) getActivity()).closeFragment("icon");
                    }
                }
                break;
                default:
                    break;
            }
        } finally {
            // Placed in finally so click tracking runs even when a case throws.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.afterClick(joinPoint);
        }
    }
}
