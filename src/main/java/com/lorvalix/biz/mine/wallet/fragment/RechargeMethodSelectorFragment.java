/*
 * Shows the payment methods available for a recharge and reports the one the user picks. The list
 * comes from the "methodList" argument; if that list is empty it falls back to PromotionHelper's
 * cached pay types, and if those are also empty it listens for the getpaytype broadcast and starts
 * a load. A row tap or an OK activity result puts the chosen UCarPayType under "paytype" in a
 * Bundle, passes it to payTypeListener through dispatchResult, and then pops the fragment.
 * MethodAdapter reads the outer methodList on every call. An optional promotion banner is filled
 * in from promotion 41.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvalix.base.biz.basedata.UCarPayType;
import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.cache.promotion.dto.PromotionDto;
import com.lorvalix.base.fragment.BaseFragment;

import java.util.ArrayList;

import unnamed.AdDownClickListener;
import com.ixratia.ucar.pilot.R;
import unnamed.LogUtils;
import unnamed.MethodMarkClickListener;
import unnamed.PayTypeReceiver;
import unnamed.ImageLoader;
import unnamed.PromotionHelper;
import unnamed.ResultCallback;

/**
 * 充值方式选择
 */
public class RechargeMethodSelectorFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Root view inflated in onCreateView and returned from it.
     */
    private View view;

    private ListView listView;

    /**
     * Backs the adapter; it starts empty and is replaced as a whole by onCreateView or
     * setMethodList, never edited in place.
     */
    private ArrayList<UCarPayType> methodList = new ArrayList<UCarPayType>();

    private MethodAdapter methodAdapter;

    /**
     * Non-null only while registered for the pay type broadcast.
     */
    private BroadcastReceiver methodReceiver;

    /**
     * Set from the "hasAdv" argument and defaulting to true there, but left false when no
     * arguments Bundle is given; it controls whether each row's description is visible.
     */
    private boolean showAdvertisement;

    /**
     * Receives the selection Bundle; while it is null, selections are dropped.
     */
    public ResultCallback payTypeListener;

    RelativeLayout adLayout;

    ImageView adImageView;

    /**
     * The adapter is null until onCreateView has run.
     */
    public static MethodAdapter getMethodAdapter(RechargeMethodSelectorFragment fragment) {
        return fragment.methodAdapter;
    }

    /**
     * Replaces the list the adapter reads and returns the same list; the ListView does not redraw
     * until the adapter is notified.
     */
    public static ArrayList setMethodList(RechargeMethodSelectorFragment fragment, ArrayList methodList) {
        fragment.methodList = methodList;
        return methodList;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.myuser_recharge_method_list_fragment, null);
        Bundle data = getArguments();
        if (data != null) {
            // The fallback chain runs only when a non-null "methodList" argument exists; without
            // one the list stays empty and only a debug line is logged.
            if (data.getSerializable("methodList") != null) {
                methodList = (ArrayList<UCarPayType>) data.getSerializable("methodList");
                if (methodList == null || (methodList != null && methodList.size() == 0)) {
                    PromotionHelper helper = new PromotionHelper();
                    methodList = helper.getPayTypes();
                    // The receiver is registered before loadPayTypes, so a broadcast sent as soon
                    // as loading ends cannot arrive before there is a receiver.
                    if (methodList == null || methodList.size() == 0) {
                        IntentFilter filter = new IntentFilter();
                        filter.addAction("com.ixratia.ucar.utils.pay.getpaytype");
                        methodReceiver = new PayTypeReceiver(this);
                        getActivity().registerReceiver(methodReceiver, filter);
                        helper.loadPayTypes(getActivity());
                    }
                }
            } else {
                LogUtils.logDebug("methodList is null");
            }
            showAdvertisement = data.getBoolean("hasAdv", true);
        }
        listView = (ListView) view.findViewById(R.id.method_list);
        methodAdapter = new MethodAdapter(getActivity());
        listView.setAdapter(methodAdapter);
        listView.setOnItemClickListener(this);
        view.findViewById(R.id.mark_layout).setOnClickListener(new MethodMarkClickListener(this));

        adLayout = (RelativeLayout) view.findViewById(R.id.recharge_method_ad_layout);
        adImageView = (ImageView) view.findViewById(R.id.recharge_method_ad_iv);
        // Only the first item of promotion 41's list is used; the repeated checks leave content
        // null unless that list is non-null and non-empty.
        PromotionDto dto = new PromotionHelper().promotionManager.getPromotion(41);
        PromotionContentDto content = null;
        if (dto != null && dto.getItemReList() != null && dto.getItemReList().size() != 0) {
            if (dto.getItemReList() != null && dto.getItemReList().size() > 0) {
                content = dto.getItemReList().get(0);
            }
        }
        // Without an image URL, the ad layout keeps the visibility set in its layout.
        if (content != null && !TextUtils.isEmpty(content.getImgUrl())) {
            adLayout.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(content.getImgUrl(), adImageView);
            view.findViewById(R.id.ad_down_view).setOnClickListener(new AdDownClickListener(this, content));
            view.findViewById(R.id.ad_up_view).setOnClickListener(null);
        }
        return view;
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        return null;
    }

    @Override
    public void onDestroyView() {
        // The receiver was registered with the activity, so it is unregistered there, then cleared
        // so a second call does nothing.
        if (methodReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(methodReceiver);
            methodReceiver = null;
        }
        super.onDestroyView();
    }

    /**
     * 分发选择结果
     */
    private void dispatchResult(Bundle data) {
        if (payTypeListener != null) {
            payTypeListener.onResult(data);
        }
    }

    /**
     * The row position indexes methodList directly. The result is dispatched before the pop, and
     * the pop is skipped while the activity is finishing or detached.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle data = new Bundle();
        data.putSerializable("paytype", methodAdapter.getPayType(position));
        dispatchResult(data);
        if (getActivity() != null && !getActivity().isFinishing()) {
            popSelf();
        }
    }

    /**
     * Reads the int "payType" from the returned "data" Bundle and dispatches the first methodList
     * entry with that type; Bundle.getInt gives 0 when the key is absent. The fragment pops itself
     * whatever the result code and whether or not a match is found.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("data");
            int payType = bundle.getInt("payType");
            for (UCarPayType payMethod : methodList) {
                if (payType == payMethod.type) {
                    Bundle data2 = new Bundle();
                    data2.putSerializable("paytype", payMethod);
                    dispatchResult(data2);
                    break;
                }
            }
        }
        popSelf();
    }

    /**
     * 支付方式列表适配器
     */
    public final class MethodAdapter extends BaseAdapter {

        /**
         * Bound to the context given at construction and used to inflate every row.
         */
        private LayoutInflater mInflater;

        public final Object getItem(int pos) {
            return getPayType(pos);
        }

        /**
         * As with ArrayList.get, a position outside methodList throws IndexOutOfBoundsException.
         */
        public final UCarPayType getPayType(int pos) {
            return methodList.get(pos);
        }

        public MethodAdapter(Context ctx) {
            mInflater = LayoutInflater.from(ctx);
        }

        /**
         * Read from the outer list on each call, so replacing methodList changes the row count.
         */
        @Override
        public final int getCount() {
            return methodList.size();
        }

        /**
         * Every row reports id 0, so ids do not distinguish rows.
         */
        @Override
        public final long getItemId(int pos) {
            return 0;
        }

        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        @Override
        public final View getView(int pos, View cv, ViewGroup parent) {
            // A new row is inflated on every call, and the recycled view cv is not reused.
            View view = mInflater.inflate(R.layout.myuser_recharge_method_item, null);
            TextView nameView = ((TextView) view.findViewById(R.id.method_name));
            TextView mDescView = ((TextView) view.findViewById(R.id.method_des));
            ImageView logoView = ((ImageView) view.findViewById(R.id.method_logo));
            view.findViewById(R.id.select_iv);
            // A position past the end of the list, or a null entry, returns the row with its
            // layout's default content.
            if (pos < methodList.size()) {
                UCarPayType payType = methodList.get(pos);
                if (payType != null) {
                    // Union pay shows its name alone; every other type has the recharge_name
                    // string appended.
                    if(payType.type == UCarPayType.PAY_TYPE_UNION) {
                        nameView.setText(payType.name);
                    } else {
                        nameView.setText(payType.name + getActivity().getResources().getString
                                (R.string.recharge_name));
                    }
                    // Recommended types show the pay_type_isrecommend string instead of their own
                    // desc.
                    mDescView.setText(payType.isRecommend ? getActivity().getResources().getString(R
                            .string.pay_type_isrecommend) : payType.desc);
                    mDescView.setVisibility(showAdvertisement ? View.VISIBLE : View.GONE);
                    int logoId = UCarPayType.getLogoId(payType.type);
                    // -1 from getLogoId means the type has no logo, so the layout's default image
                    // stays.
                    if (logoId != -1) {
                        logoView.setImageDrawable(getResources().getDrawable(logoId));
                    }
                }
            }
            return view;
        }
    }

}
