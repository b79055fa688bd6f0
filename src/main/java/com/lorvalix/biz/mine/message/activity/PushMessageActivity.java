/*
 * Runs the push-message list page. onCreate binds the list, empty-state layout and buttons, builds
 * an adapter and a PushMessageRequest, and hands both to an inner paging controller. The
 * controller's load hooks switch visibility between the list and the empty layout, set the
 * app-wide push-checked flag on failure, and show a toast when a load finishes. Listener and
 * callback classes reach this activity's private state through the static accessors. markAllRead
 * sends a new has-read request and leaves its response to PushMessageCallback.
 */
package com.lorvalix.biz.mine.message.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.message.mapi.pushmessage.PushMessageRequest;
import com.lorvalix.biz.mine.message.mapi.pushmessage.PushMessageResponse;
import com.lorvalix.biz.mine.message.mapi.pushmessagedelete.PushMessageDeleteRequest;
import com.lorvalix.biz.mine.message.mapi.pushmessagehasread.PushMessageHasReadRequest;
import com.lorvalix.biz.mine.message.mode.PushMessageCenter;

import com.ixratia.ucar.pilot.R;
import unnamed.CloseActivityListener;
import unnamed.DismissPopupListener;
import unnamed.MapiRequestDispatcher;
import unnamed.ListPagingHelper;
import unnamed.MarkAllReadListener;
import unnamed.PushMessageAdapter;
import unnamed.PushMessageCallback;

/**
 * 消息列表页
 */
public class PushMessageActivity extends BaseActivity {
    /**
     * 全部已读
     */
    private TextView allReadButton;
    /**
     * 消息列表
     */
    private PullToRefreshSwapeListView pushList;
    /**
     * 消息列表为空
     */
    private RelativeLayout noMessageLayout;
    /**
     * 消息适配器
     */
    private PushMessageAdapter messageAdapter;
    /**
     * mapi 请求类
     */
    private PushMessageRequest pushRequest;
    public PushMessageDeleteRequest deleteRequest;
    private PushMessageHasReadRequest hasReadRequest;

    /**
     * 列表的控制器
     */
    private PushMessageListController listController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 加载布局
        setContentView(R.layout.push_message_center_layout);

        // 获取控件
        pushList = (PullToRefreshSwapeListView) findViewById(R.id.push_list);
        allReadButton = (TextView) findViewById(R.id.allread);
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        // The listeners hold this activity and reach its private state through the static
        // accessors below.
        noMessageLayout.setOnClickListener(new DismissPopupListener(this));
        allReadButton.setOnClickListener(new MarkAllReadListener(this));

        findViewById(R.id.back_btn).setOnClickListener(new CloseActivityListener(this));

        // 初始化适配器
        messageAdapter = new PushMessageAdapter(this);
        // The same request object is kept on the activity and passed to the controller, so both
        // refer to one instance.
        pushRequest = new PushMessageRequest();
        // 初始化列表控制器
        listController = new PushMessageListController(pushList, messageAdapter, pushRequest,
                PushMessageResponse.class);

        // showEmptyStateIfNeeded repeats this same setLoading(false) call when the adapter is
        // empty.
        listController.setLoading(false);
    }

    @Override
    public void onBackPressed() {
        // Back always returns RESULT_OK to the caller, whatever happened on this page.
        setResult(RESULT_OK);
        // setResult has to run before finish so the caller receives RESULT_OK. super.onBackPressed
        // is never called, so finish alone closes the page.
        finish();
    }

    /**
     * 消息列表 的列表控制器
     */
    public final class PushMessageListController extends ListPagingHelper {

        @Override
        protected final boolean isSameEntry(BaseEntry lhsEntry, BaseEntry rhsEntry) {
            // Both casts throw ClassCastException if the controller passes entries of another
            // type, so adapter items must be PushMessageCenter.
            PushMessageCenter entry1 = (PushMessageCenter) lhsEntry;
            PushMessageCenter entry2 = (PushMessageCenter) rhsEntry;

            // Entries match only when both are non-null and have non-null messageIds that are
            // equal ignoring case. For example, "ab12" and "AB12" match. If either id is null the
            // result is false, even when both arguments are the same object.
            boolean isSame = entry1 != null && entry2 != null && entry1.messageId != null
                    && entry2.messageId != null;
            if (isSame) {
                isSame = entry1.messageId.equalsIgnoreCase(entry2.messageId);
            }

            return isSame;
        }

        public PushMessageListController(
                PullToRefreshAdapterViewBase listView,
                ArrayAdapter<PushMessageCenter> adapter,
                BaseListHttpRequest baseListHttpRequest,
                Class class1) {
            // onCreate passes PushMessageResponse.class here as class1, together with the
            // activity's adapter and request.
            super(listView, adapter, baseListHttpRequest, class1);

        }

        @Override
        protected final void onLoadFailure() {
            // A failed load only sets the app-wide push-checked flag. The list and empty-state
            // views keep their current visibility.
            PilotApp.setPushChecked(true);
        }

        /**
         * pushList is reached through the static accessor, while noMessageLayout and allReadButton
         * are read directly from the enclosing instance.
         */
        @Override
        protected final void onLoadStart() {
            // 显示列表
            PushMessageActivity.getPushList(PushMessageActivity.this).setVisibility(View.VISIBLE);
            // 隐藏无消息页面
            noMessageLayout.setVisibility(View.GONE);
        }

        @Override
        protected final void onLoadSuccess() {
            // 隐藏列表
            PushMessageActivity.getPushList(PushMessageActivity.this).setVisibility(View.GONE);
            // 显示无消息页面
            noMessageLayout.setVisibility(View.VISIBLE);
            // No code in this class makes the all-read button visible again once it is hidden
            // here.
            allReadButton.setVisibility(View.GONE);
        }

        @Override
        protected final void onLoadFinish() {
            // A toast is shown each time a load finishes.
            String str_push = getApplication().getResources().getString(
                    R.string.show_total_push_message);
            // The toast text is a fixed string resource and does not reflect how many messages
            // were loaded.
            showToast(str_push);

        }

    }

    /**
     * These static accessors let listener and callback classes outside this file reach the private
     * fields.
     */
    public static PushMessageListController getListController(PushMessageActivity pushMessageActivity) {
        return pushMessageActivity.listController;
    }

    /**
     * 设置所有消息已读
     */
    public static void markAllRead(PushMessageActivity pushMessageActivity) {
        // Each call builds a new request and replaces the stored one. messageId is left unset.
        pushMessageActivity.hasReadRequest = new PushMessageHasReadRequest();
        // The request is sent with the activity's context field. Because the stored request is
        // replaced first, it always refers to the latest call.
        MapiRequestDispatcher.send(pushMessageActivity.context, pushMessageActivity.hasReadRequest, new PushMessageCallback(
                pushMessageActivity));
    }

    public static PushMessageAdapter getMessageAdapter(PushMessageActivity pushMessageActivity) {
        return pushMessageActivity.messageAdapter;
    }

    public static PullToRefreshSwapeListView getPushList(PushMessageActivity pushMessageActivity) {
        return pushMessageActivity.pushList;
    }

    /**
     * Only acts when the adapter holds no items. Otherwise the controller is left unchanged.
     */
    public static void showEmptyStateIfNeeded(PushMessageActivity pushMessageActivity) {
        // With one or more items nothing happens.
        if (pushMessageActivity.messageAdapter.getCount() == 0) {
            pushMessageActivity.listController.setLoading(false);
        }
    }
}
