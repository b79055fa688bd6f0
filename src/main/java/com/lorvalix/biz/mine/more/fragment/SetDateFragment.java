/*
 * Bottom picker fragment with two number wheels: the left one shows 00 to 23 and the right one 00
 * to 59, both through NumericAdapter. Button clicks and the date wheel's change events go to
 * separate listener classes that get this fragment and use the static getters to read the wheels
 * and adapters. A chosen value reaches the host through dispatchSelection, which calls listener
 * only when one is set.
 */
package com.lorvalix.biz.mine.more.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;

import unnamed.AbstractTimeWheelAdapter;
import com.ixratia.ucar.pilot.R;
import unnamed.ResultCallback;
import unnamed.SetDateCloseListener;
import unnamed.SetDateConfirmListener;
import unnamed.SetDateDismissListener;
import unnamed.SetDateWheelListener;

@SuppressLint("ValidFragment")
public class SetDateFragment extends BaseFragment {
    private boolean showTimeWheel = true;
    private AbstractWheel dateWheel;//日期滚轮
    private AbstractWheel timeWheel;//时间滚轮
    private NumericAdapter dateAdapter;//日期适配器
    private NumericAdapter timeAdapter;//时间适配器
    public ResultCallback listener;
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with a null parent, so no container's layout parameters are applied to the root
        // view.
        view = inflater.inflate(R.layout.fragment_date_spinner_wheel_layout, null);
        dateWheel = (AbstractWheel) view.findViewById(R.id.date);
        // 24 items give indexes 0 to 23.
        dateAdapter = new NumericAdapter(
                getActivity(), 24);
        dateWheel.setViewAdapter(dateAdapter);
        dateWheel.refresh();
        dateWheel.invalidateWheel();
        // Hiding only sets the view to GONE; the time wheel below is still looked up and given its
        // adapter.
        if (!showTimeWheel){
            view.findViewById(R.id.time).setVisibility(View.GONE);
        }
        timeWheel = (AbstractWheel) view.findViewById(R.id.time);
        // 60 items give indexes 0 to 59.
        timeAdapter = new NumericAdapter(
                getActivity(), 60);
        timeWheel.setViewAdapter(timeAdapter);
        timeWheel.refresh();
        timeWheel.invalidateWheel();
        view.findViewById(R.id.cancel).setOnClickListener(new SetDateDismissListener(this));
        view.findViewById(R.id.complete).setOnClickListener(new SetDateConfirmListener(this));
        view.findViewById(R.id.mark_layout).setOnClickListener(new SetDateCloseListener(this));
        // Only the date wheel reports changes while it turns; the time wheel gets no listener
        // here.
        dateWheel.addChangingListener(new SetDateWheelListener(this));
        return view;
    }

    /**
     * With no listener set, the selection is dropped without any effect.
     */
    private void dispatchSelection(String str) {
        if (listener != null) listener.onResult(str);
    }

    public static void dispatchSelection(SetDateFragment fragment, String selection) {
        fragment.dispatchSelection(selection);
    }

    public static NumericAdapter getDateAdapter(SetDateFragment fragment) {
        return fragment.dateAdapter;
    }

    public static AbstractWheel getDateWheel(SetDateFragment fragment) {
        return fragment.dateWheel;
    }

    public static NumericAdapter getTimeAdapter(SetDateFragment fragment) {
        return fragment.timeAdapter;
    }

    public static AbstractWheel getTimeWheel(SetDateFragment fragment) {
        return fragment.timeWheel;
    }

    /**
     * 数字适配器
     */
    public final class NumericAdapter extends
            AbstractTimeWheelAdapter {
        /**
         * Item count of the wheel, set in the constructor; each index i is shown as the number i
         * padded to two digits.
         */
        int count;

        /**
         * Constructor
         */
        protected NumericAdapter(
                Context context, int count) {
            super(context, R.layout.time_picker_custom_time,
                    R.id.time_value);
            this.count = count;
        }

        @Override
        public View getItemView(int index, View cachedView,
                                ViewGroup parent) {
            // The base class supplies or reuses the row view; only its text is replaced here.
            View view = super.getItemView(index, cachedView, parent);
            TextView textView = (TextView) view
                    .findViewById(R.id.time_value);
            textView.setText(format(index));
            return view;
        }

        @Override
        public int getItemsCount() {
            return count;
        }

        @Override
        public CharSequence getItemText(int index) {
            return format(index);
        }

        /**
         * 校验数字格式，小于10的需要做前补0操作
         */
        public CharSequence format(int value) {
            // Example: 7 gives "07", 10 gives "10", 23 gives "23".
            return (value < 10) ? ("0" + value) : String.valueOf(value);
        }
    }
}
