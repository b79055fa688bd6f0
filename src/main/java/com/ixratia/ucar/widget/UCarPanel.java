/*
 * Inflates a vertical panel with an expand icon, a button grid and a custom button, and makes the
 * expand icon pulse by fading its alpha up and down. PanelHandler drives the pulse: each message
 * steps alpha by 0.035 toward 1.0 or 0.3, applies it to expandView, and posts the next message 100
 * ms later while holding the panel only weakly. resetAnimation restarts the cycle from 0.3, and
 * onDetachedFromWindow removes pending messages so the loop stops. PanelAdapter fills the grid
 * from CustomIconInfo entries, choosing each icon from a URL, a resource id or a type code.
 */
package com.ixratia.ucar.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.mode.CustomIconInfo;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ImageLoader;

/**
 * 抽屉层控件
 */
public class UCarPanel extends LinearLayout {
    /** 渐变透明度 */
    float alpha = 0.3f;
    /** 渐入动画标识 */
    boolean fadingIn = true;
    /** 消息处理对象 */
    public PanelHandler animHandler;
    /** 自定义按钮 */
    public View customButton;
    /** 底部按钮组 */
    public GridView buttonGrid;
    private View expandLayout;
    /** 展开图标 */
    public ImageView expandView;

    /**
     * 默认构造方法
     * @param context 上下文
     */
    public UCarPanel(Context context) { this(context, null); }

    /**
     * 默认构造方法
     * @param context
     * @param attrs
     */
    public UCarPanel(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Inflating into this panel attaches the layout's children directly to it, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.ucar_panel_layout, this);
        setOrientation(LinearLayout.VERTICAL);
        expandLayout = findViewById(R.id.panel_expand_layout);
        expandView = (ImageView) findViewById(R.id.panel_expand_view);
        buttonGrid = (GridView) findViewById(R.id.panel_button_layout);
        customButton = findViewById(R.id.panel_custom_btn);
        // The handler must exist before resetAnimation, which removes and posts messages on it.
        animHandler = new PanelHandler(this);
        resetAnimation();
    }

    /** 重置开始动画状态 */
    public final void resetAnimation() {
        fadingIn = true;
        alpha = 0.3f;
        // Removing pending messages first keeps a reset from leaving two loops running, which
        // would double the pulse speed.
        animHandler.removeCallbacksAndMessages(null);
        animHandler.sendEmptyMessage(0);
    }

    /**
     * 设置展开图标
     * @param resid 资源ID
     */
    public final void setExpandIcon(int resid) {
        if (expandView != null) {
            expandView.setImageResource(resid);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (expandView != null) {
            // Clears any animation attached to the icon before the panel leaves the window.
            expandView.setAnimation(null);
        }
        // This stops the self-posting loop; otherwise it would keep running until the weak
        // reference returns null.
        animHandler.removeCallbacksAndMessages(null);
    }

    /** 消息处理器 */
    public static final class PanelHandler extends Handler {
        /** 父容器 */
        private WeakReference<UCarPanel> panelRef;

        /**
         * 默认构造方法
         * @param panel 父容器
         */
        public PanelHandler(UCarPanel panel) {
            // The weak reference lets the panel be garbage collected while messages are still
            // queued; the loop ends once get() returns null.
            panelRef = new WeakReference<UCarPanel>(panel);
        }

        /**
         * 消息处理动画
         * @param msg 消息本身
         */
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (panelRef != null && panelRef.get() != null) {
                    UCarPanel panel = panelRef.get();
                    if (panel.fadingIn) {
                        // The direction flips only on the message after alpha passes a bound, and
                        // that message changes nothing else. So alpha peaks just above 1.0, dips
                        // just below 0.3, and a full cycle takes about 44 messages, roughly 4.4
                        // seconds.
                        if (panel.alpha <= 1.0f) {
                            panel.alpha += 0.035f;
                        } else {
                            panel.fadingIn = false;
                        }
                    } else {
                        if (panel.alpha >= 0.3f) {
                            panel.alpha -= 0.035f;
                        } else {
                            panel.fadingIn = true;
                        }
                    }
                    panel.expandView.setAlpha(panel.alpha);
                    // Each message posts the next one, so the pulse runs until messages are
                    // removed or the panel is collected.
                    panel.animHandler.sendEmptyMessageDelayed(0, 100);
                }
            }
        }
    }

    /** UCar 面板的适配器 */
    public static final class PanelAdapter extends BaseAdapter {
        /** 信息列表 */
        private List<?> list;
        /** 上下文 */
        private Context context;

        /**
         * 默认构造方法
         * @param context 上下文
         * @param list 面板信息列表
         */
        public PanelAdapter(Context context, List<?> list) {
            // The list is kept by reference, so changes made to it later appear after
            // notifyDataSetChanged.
            this.list = list;
            this.context = context;
        }

        /**
         * 获取条目总数
         * @return 条目数量
         */
        @Override
        public final int getCount() { return list == null ? 0 : list.size(); }

        /**
         * 获取条目内容
         * @param position 条目索引
         * @return 条目内容
         */
        @Override
        public final Object getItem(int position) { return list == null ? null : list.get(position); }

        /**
         * 获取条目ID
         * @param position 条目索引
         * @return 条目ID
         */
        @Override
        public final long getItemId(int position) { return position; }

        /**
         * 获取条目视图
         * @param position 条目索引
         * @param convertView 转换视图
         * @param parent 父容器
         * @return 条目视图
         */
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                // Rows are inflated with a null parent, so layout attributes on the item's root
                // view are not applied against the grid.
                convertView = LayoutInflater.from(context).inflate(R.layout.ucar_panel_btns_item, null);
                holder = new ViewHolder();
                holder.titleView = (TextView) convertView.findViewById(R.id.panel_btn_item_tx);
                holder.iconView = (ImageView) convertView.findViewById(R.id.panel_btn_item_img);
                // The holder is stored in the tag so recycled views skip the findViewById lookups.
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (getCount() > 0) {
                // Every entry is expected to be a CustomIconInfo.
                CustomIconInfo info = (CustomIconInfo) getItem(position);
                if (info == null || holder == null) {
                    return convertView;
                }

                if (holder.titleView != null) {
                    holder.titleView.setText(info.name);
                }

                if (holder.iconView != null) {
                    // The icon is chosen in this order: URL, then resource id, then the type codes
                    // "2", "1", "3" and "6". Any other type clears the icon.
                    if (!TextUtils.isEmpty(info.url)) {
                        ImageLoader.getInstance().displayImage(info.url, holder.iconView);
                    } else if (info.imgResId != 0) {
                        holder.iconView.setImageResource(info.imgResId);
                    } else if ("2".equals(info.type)) {
                        holder.iconView.setImageResource(R.drawable.icon_book_car);
                    } else if ("1".equals(info.type)) {
                        holder.iconView.setImageResource(R.drawable.icon_fast_car);
                    } else if ("3".equals(info.type)) {
                        holder.iconView.setImageResource(R.drawable.icon_flight);
                    } else if ("6".equals(info.type)) {
                        holder.iconView.setImageResource(R.drawable.start_party_icon);
                    } else {
                        // Clearing the icon matters because a recycled view still shows the
                        // previous row's icon.
                        holder.iconView.setImageDrawable(null);
                    }
                }
            }

            return convertView;
        }

        /** 辅助ViewHolder */
        static final class ViewHolder {
            /** 图标 */
            ImageView iconView;
            /** 标题 */
            TextView titleView;
        }
    }
}
