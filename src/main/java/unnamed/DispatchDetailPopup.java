/*
 * Builds the driver detail popup on the dispatch page and handles taps on it. show() needs
 * dispatchDialogDto and context set first, as DispatchCardListener.showDialog does. It empties the
 * page's poplayout and adds a freshly inflated dispatch_dialog view wired to this listener.
 * onClick drops taps within two seconds of the last accepted one and closes the popup on a tap of
 * the dialog area. For each share channel it logs an event, shows the fragment's loading state and
 * hands a ShareInfo to the card service. Every tap, including a dropped one, is passed to
 * ClickTrackAspect.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.view.AutoSizeTextView;
import com.lorvalix.common.share.shareInfo.ShareInfo;
import com.lorvalix.rollorder.dialog.DispatchDialogDto;
import com.lorvalix.rollorder.fragement.DispatchFragement;

import java.util.Date;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 派单详情弹层-点击监听
 */
public class DispatchDetailPopup implements View.OnClickListener {


    public ImageView dotSelectedView;
    public ImageView dotNormalView;
    public LinearLayout shareLayout;
    public TextView timeView;
    public TextView titleView;
    public AutoSizeTextView subtitleView;
    public TextView contentView;
    public TextView hintView;
    public TextView statusView;
    /**
     * Time in milliseconds of the last accepted tap. Starting at 0 lets the first tap through.
     */
    private long time = 0L;
    /**
     * Replaced on each show(), so it refers to the newest popup only.
     */
    public PopupDialogView popupView;
    public DispatchDialogDto dispatchDialogDto;
    public Context context;
    public DispatchFragement fragment;


    public DispatchDetailPopup(DispatchFragement fragment) {
        this.fragment = fragment;
    }

    /**
     * Shows dispatchDialogDto in the page's popup layer: the driver, his car and grade, the time,
     * the pickup and drop-off, and the share channels, whose taps (and a tap beside the card) come
     * to onClick.
     */
    public final void show() {
        // Needs the fragment's view to exist. Clearing the layer first leaves at most one popup on
        // screen.
        FrameLayout popLayout = (FrameLayout) fragment.getView().findViewById(R.id.poplayout);
        popLayout.removeAllViews();
        // Inflated with the context set by the caller, not the fragment's own.
        popupView = new PopupDialogView(context);
        LayoutInflater.from(context).inflate(R.layout.dispatch_dialog, popupView, true);
        statusView = (TextView) popupView.findViewById(R.id.dispatch_dialog_status);
        timeView = (TextView) popupView.findViewById(R.id.dispatch_dialog_time);
        titleView = (TextView) popupView.findViewById(R.id.dispatch_dialog_title);
        subtitleView = (AutoSizeTextView) popupView.findViewById(R.id.dispatch_dialog_subtitle);
        dotSelectedView = (ImageView) popupView.findViewById(R.id.dispatch_dialog_dot_selected);
        contentView = (TextView) popupView.findViewById(R.id.dispatch_dialog_content);
        dotNormalView = (ImageView) popupView.findViewById(R.id.dispatch_dialog_dot_normal);
        hintView = (TextView) popupView.findViewById(R.id.dispatch_dialog_hint);
        shareLayout = (LinearLayout) popupView.findViewById(R.id.dispatch_dialog_share);
        statusView.setText(dispatchDialogDto.getDrivergrade());
        timeView.setText(dispatchDialogDto.getServiceTime());
        titleView.setText(dispatchDialogDto.getDriverName());
        // String concatenation turns a null brand or plate into the text "null".
        subtitleView.setText(dispatchDialogDto.getCarBrand() + " " + dispatchDialogDto.getVehicleNo());
        contentView.setText(dispatchDialogDto.getUpLocation());
        hintView.setText(dispatchDialogDto.getOffLocation());
        // R.id.dialog is the card's outer area, and onClick closes the popup when it is tapped.
        popupView.findViewById(R.id.dialog).setOnClickListener(this);
        // Only the direct children of the share row get this listener, and onClick matches them by
        // their ids.
        for (int i = 0; i < shareLayout.getChildCount(); i++) {
            shareLayout.getChildAt(i).setOnClickListener(this);
        }
        popLayout.addView(popupView);
    }

    @Override
    public void onClick(View v) {
        // The join point is built before any early return, so the finally block can report every
        // tap.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
        try {
            // A repeated tap is dropped before the null check, yet it still reaches the tracker in
            // finally.
            if (isFastClick()) return;
            if (null == fragment) return;
            View view = fragment.getView();
            switch (v.getId()) {
                case R.id.dialog:
                    FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.poplayout);
                    // Only the layer is emptied, so popupView still refers to the removed view
                    // until the next show().
                    frameLayout.removeAllViews();
                    break;
                case R.id.waitresult_weixin_icon_layout:
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_wx");
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    // WeChat and WeChat Moments send the same title, WX text, URL and logo, and
                    // differ only in the card service method called.
                    ShareInfo weChat = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentWX()
                            , dispatchDialogDto.getShareUrl(), dispatchDialogDto.getShareLogo());
                    ServiceLocator.getCardService().shareToWechat(fragment.getActivity(), weChat);
                    break;
                case R.id.waitresult_weixinfriends_icon_layout:
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_pyq");
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    ShareInfo weChatMoments = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentWX()
                            , dispatchDialogDto.getShareUrl(), dispatchDialogDto.getShareLogo());
                    ServiceLocator.getCardService().shareToWechatCircle(fragment.getActivity(), weChatMoments);
                    break;
                case R.id.waitresult_sms_icon_layout:
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_dx");
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    // The SMS share carries only the title and the SMS text, with no URL or logo.
                    ShareInfo SMS = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentSMS()
                            , null, null);
                    ServiceLocator.getCardService().shareToSms(fragment.getActivity(), SMS);
                    break;
                case R.id.waitresult_sinaweibo_icon_layout:
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_wb");
                    ShareInfo sinaWeiBo = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentWB()
                            , dispatchDialogDto.getShareUrl(), dispatchDialogDto.getShareLogo());
                    ServiceLocator.getCardService().shareToWeibo(fragment.getActivity(), sinaWeiBo);
                    break;
                case R.id.waitresult_qq_icon_layout:
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_qqhy");

                    ShareInfo qq = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentQQ()
                            , dispatchDialogDto.getShareUrl(), dispatchDialogDto.getShareLogo());
                    ServiceLocator.getCardService().shareToQq(fragment.getActivity(), qq);
                    break;
                case R.id.waitresult_qqzone_icon_layout:
                    if (null != fragment) {
                        fragment.showLoading(true);
                    }
                    ServiceLocator.getWalletService().onEvent(context, "XCFWZ_qqkj");
                    ShareInfo qqZone = new ShareInfo(dispatchDialogDto.getShareTitle()
                            , dispatchDialogDto.getShareContentQQZone()
                            , dispatchDialogDto.getShareUrl(), dispatchDialogDto.getShareLogo());
                    ServiceLocator.getCardService().shareToQzone(fragment.getActivity(), qqZone);
                    break;
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }

    }

    /**
     * Created once in the static block and shared by all instances for tracking.
     */
    private static final JoinPoint.StaticPart ajc$tjp_0;


    /**
     * 距上次有效点击不超过2秒视为重复点击
     */
    private boolean isFastClick() {
        long now = (new Date()).getTime();
        // Example: if the last accepted tap was at 10,000 ms, a tap at 11,500 is dropped (1,500 ≤
        // 2,000) and a tap at 12,001 is accepted and becomes the new time. Dropped taps do not
        // move time.
        if (now - time > 2000L) {
            time = now;
            return false;
        }
        return true;
    }




    static {
        Factory factory = new Factory("DispatchDialog.java", DispatchDetailPopup.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.rollorder.dialog.DispatchDialog", "android.view.View", "v", "", "void"), 125);
    }
}
