/*
 * A LinearLayout that inflates the map_window_main layout into itself and exposes its title,
 * station, index-time and center-marker sub-views as public fields, so callers set text and
 * visibility on them directly. On API 16 and later it gives the anim_container child a
 * LayoutTransition whose appear, disappear and change animators are all removed. isInfoWindowShown
 * keeps a cached flag in step with the top title's visibility.
 */
package com.lorvalix.homepage.widget;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

/**
 * The view fields are filled by the (Context, AttributeSet, int) constructor, which the other two
 * constructors delegate to.
 */
public class CenterMarkView extends LinearLayout{
    public Context context;
    /**
     * Equals this view itself, because inflate with a non-null root and no attachToRoot argument
     * attaches the layout and returns that root.
     */
    public View mapWindowView;
    /**
     * 顶部标题部分
     */
    public View topTitleView;
    /**
     * 站点信息部分
     */
    public View locationNameLayout;
    /**
     * 站点名称
     */
    public TextView locationNameView;
    /**
     * 站点描述
     */
    public TextView locationDescView;
    /**
     * 指数时间部分
     */
    public View indexTimeLayout;
    /**
     * 指数时间文字
     */
    public TextView indexTimeView;
    /**
     * 标记当前的InfoWindow是否已显示。
     */
    public boolean infoWindowShown = false;
    /**
     * 中心标记部分: 整体, 标记图标, 地址, 标题, 提示图标, 提示文字
     */
    public View centerLayout;
    public View markerIcon;
    public TextView addressText;
    public TextView titleText;
    public View tipView;
    public TextView hintText;

    public CenterMarkView(Context context) {
        this(context, null);
    }

    public CenterMarkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CenterMarkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root makes the layout's views children of this view, so every
        // findViewById below searches that tree.
        mapWindowView = layoutInflater.inflate(R.layout.map_window_main, this);
        // 获取各个组件
        topTitleView = mapWindowView.findViewById(R.id.top_title);
        locationNameLayout = mapWindowView.findViewById(R.id.location_name_layout);
        locationNameView = (TextView) mapWindowView.findViewById(R.id.location_name);
        locationDescView = (TextView) mapWindowView.findViewById(R.id.location_desc);
        indexTimeLayout = mapWindowView.findViewById(R.id.index_time_layout);
        indexTimeView = (TextView) mapWindowView.findViewById(R.id.index_time);
        centerLayout = mapWindowView.findViewById(R.id.center_layout);
        markerIcon = mapWindowView.findViewById(R.id.marker_icon);
        addressText = (TextView) mapWindowView.findViewById(R.id.address_text);
        titleText = (TextView) mapWindowView.findViewById(R.id.title_text);
        tipView = mapWindowView.findViewById(R.id.tip_view);
        hintText = (TextView) mapWindowView.findViewById(R.id.hint_text);

        // Nulling the APPEARING, DISAPPEARING, CHANGE_APPEARING and CHANGE_DISAPPEARING animators
        // means children of anim_container show, hide and shift without animation. CHANGING stays
        // at the LayoutTransition default, so the 1000 ms duration has no visible animation to
        // time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            ViewGroup mAnimContainer = (ViewGroup) mapWindowView.findViewById(R.id.anim_container);
            LayoutTransition mTransition = new LayoutTransition();
            mTransition.setDuration(1000);
            mTransition.setAnimator(LayoutTransition.CHANGE_APPEARING, null);
            mTransition.setAnimator(LayoutTransition.CHANGE_DISAPPEARING, null);
            mTransition.setAnimator(LayoutTransition.APPEARING, null);
            mTransition.setAnimator(LayoutTransition.DISAPPEARING, null);
            mAnimContainer.setLayoutTransition(mTransition);
        }
    }

    /**
     * 判断当前的InfoWindow是否已显示。
     *
     * @return 如果已显示则返回true，否则返回false。
     */
    public final boolean isInfoWindowShown() {
        // Only VISIBLE and INVISIBLE update the flag; GONE leaves it as it was. For example, with
        // the flag true and the title then set to GONE, this still returns true.
        if (topTitleView.getVisibility() == View.VISIBLE) {
            infoWindowShown = true;
        } else if (topTitleView.getVisibility() == View.INVISIBLE) {
            infoWindowShown = false;
        }
        return infoWindowShown;
    }
}
