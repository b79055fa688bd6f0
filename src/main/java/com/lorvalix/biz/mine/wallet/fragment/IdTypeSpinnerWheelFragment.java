/*
 * Picker for an ID type that reuses the date spinner layout, hiding the date wheel and filling the
 * time wheel from the IdInfo list passed as "idTypeList". Cancel, complete and the mark area each
 * get a listener holding this fragment, and complete also receives the wheel. The static accessors
 * expose the list and the callback field to code outside the fragment.
 */
package com.lorvalix.biz.mine.wallet.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.wallet.mode.IdInfo;

import java.util.ArrayList;

import unnamed.ResultCallback;
import unnamed.AbstractTimeWheelAdapter;
import com.ixratia.ucar.pilot.R;
import unnamed.IdTypeCancelListener;
import unnamed.IdTypeCompleteListener;
import unnamed.IdTypeMarkListener;

public class IdTypeSpinnerWheelFragment extends BaseFragment {
    private View view;
    private ArrayList<IdInfo> idTypes;

    /**
     * Both getCallback and getResultCallback return the same callback.
     */
    public static ResultCallback getCallback(IdTypeSpinnerWheelFragment fragment) {
        return fragment.callback;
    }

    /**
     * Returns the raw list, which stays null when no arguments were supplied.
     */
    public static ArrayList getIdTypes(IdTypeSpinnerWheelFragment fragment) {
        return fragment.idTypes;
    }

    public static ResultCallback getResultCallback(IdTypeSpinnerWheelFragment fragment) {
        return fragment.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Unchecked cast of the serialized list. When the key is missing, idTypes stays null
            // and the adapter reports zero items.
            idTypes = (ArrayList<IdInfo>) args.getSerializable("idTypeList");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);
        AbstractWheel hour = (AbstractWheel) view.findViewById(R.id.time);

        AbstractWheel date = (AbstractWheel) view.findViewById(R.id.date);
        date.setVisibility(View.GONE);

        hour.setViewAdapter(new IdTypeWheelAdapter(getActivity()));
        // Starts on the first ID type, so completing without scrolling picks index 0.
        hour.setCurrentItem(0);

        view.findViewById(R.id.cancel).setOnClickListener(new IdTypeCancelListener(this));
        view.findViewById(R.id.complete).setOnClickListener(new IdTypeCompleteListener(this, hour));
        view.findViewById(R.id.mark_layout).setOnClickListener(new IdTypeMarkListener(this));

        return view;
    }

    /**
     * Inner (non-static) class, so it reads the fragment's current idTypes on every call instead
     * of a copy.
     */
    final class IdTypeWheelAdapter extends AbstractTimeWheelAdapter {

        protected IdTypeWheelAdapter(Context context) {
            super(context, R.layout.time_picker_custom_time, 0);
            setItemTextResource(R.id.time_value);
        }

        /**
         * 获取元素总数量
         *
         * @return 元素总数量
         */
        @Override
        public final int getItemsCount() {
            // A null list counts as empty, so the wheel shows nothing rather than failing.
            return idTypes == null? 0 : idTypes.size();
        }

        /**
         * Callers check for a non-empty list first, since an empty one would return -1. With 3
         * items, -1 becomes 0, 5 becomes 2 and 1 stays 1.
         */
        private int clampIndex(int index) {
            if (index <= 0) {
                return 0;
            } else if (index >= idTypes.size()) {
                return idTypes.size() - 1;
            }

            return index;
        }

        /**
         * 获取元素文本
         *
         * @param index 元素位置
         * @return 证件类型名称
         */
        protected final CharSequence getItemText(int index) {
            // Guards before clampIndex, so an empty or missing list yields an empty label.
            if (idTypes == null || idTypes.size() == 0) {
                return "";
            }

            index = clampIndex(index);

            return idTypes.get(index).idName;
        }

        /**
         * 获取VIEW
         *
         * @param index       元素位置
         * @param cachedView  缓存的VIEW
         * @param parent      父对象
         * @return View
         */
        @Override
        public final View getItem(int index, View cachedView, ViewGroup parent) {
            View view = super.getItem(index, cachedView, parent);

            // Only fills the row when the base adapter returned a view and there is data.
            if (view != null && idTypes != null && idTypes.size() > 0) {
                index = clampIndex(index);

                IdInfo idInfo = idTypes.get(index);
                TextView item = (TextView) view.findViewById(R.id.time_value);
                item.setText(idInfo.idName);
                // The IdInfo itself is attached as the tag, so whoever holds the row view can
                // recover the object and not just its name.
                view.setTag(idInfo);
            }

            return view;
        }
    }
}
