/*
 * Hosts two pull-to-refresh invitation lists, one per tab, and switches between them. onCreate
 * builds both adapters and ties the back button and the three title views to listener objects. It
 * then creates a PartyInvitationListHolder and an InvitationListHolder and hooks each holder's
 * scroll, refresh and item-click listeners onto its list. showTab records the tab, restyles the
 * two titles, shows one list and hides the other, and tells the visible list's holder whether its
 * adapter has rows. onResume calls setRefreshing(false) on both holders, and onDestroy detaches
 * the holders from the activity and from their requests.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshSwapeListView;
import com.lorvalix.base.activity.BaseActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.InvitationCloseListener;
import unnamed.InvitationFirstListener;
import unnamed.InvitationSecondListener;
import unnamed.InvitationListPartyClickListener;
import unnamed.MeetingListController;
import unnamed.PartyListController;
import unnamed.InvitationListHolder;
import unnamed.MeetingListScrollListener;
import unnamed.MeetingListRefreshListener;
import unnamed.MeetingListItemClickListener;
import unnamed.PartyInvitationListHolder;
import unnamed.PartyListScrollListener;
import unnamed.PartyListRefreshListener;
import unnamed.PartyListItemClickListener;

/**
 * 约跑列表
 **/
public class InvitationListActivity extends BaseActivity {

    /**
     * Tab ids compared in showTab; any other value only updates currentTab and changes no view.
     */
    private static final int TAB_MEETING_TITLE = 1001;
    private static final int TAB_PARTY_TITLE = 1002;

    /**
     * Starts on the party tab, matching the showTab call at the end of onCreate; it is public so
     * code outside the class can read which tab is shown.
     */
    public int currentTab = TAB_PARTY_TITLE;

    private ImageView backButton;
    private TextView meetingTitle;
    private TextView partyTitle;
    private TextView mineTitle;
    public PullToRefreshSwapeListView meetingListView;
    public PullToRefreshListView partyListView;
    private RelativeLayout noMessageLayout;

    /**
     * The adapters are public because the wiring in onCreate reads them back from the activity
     * that activityRef yields, not from this.
     */
    public PartyListController partyAdapter;
    public MeetingListController meetingAdapter;

    /**
     * Only the meeting holder is public; onDestroy sets both holders to null, so anything reading
     * this field after that must handle null.
     */
    public InvitationListHolder meetingListController;
    private PartyInvitationListHolder partyListController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_list_layout);

        backButton = (ImageView) findViewById(R.id.back);
        meetingTitle = (TextView) findViewById(R.id.meeting_title);
        partyTitle = (TextView) findViewById(R.id.party_title);
        mineTitle = (TextView) findViewById(R.id.mine);
        meetingListView = (PullToRefreshSwapeListView) findViewById(R.id.invitation_meeting_list);
        partyListView = (PullToRefreshListView) findViewById(R.id.invitation_party_list);
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);
        meetingListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 只允许下拉刷新
        partyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 只允许下拉刷新
        // 约跑
        meetingAdapter = new MeetingListController(this);
        // 约
        partyAdapter = new PartyListController(this);
        meetingListView.setAdapter(meetingAdapter);
        partyListView.setAdapter(partyAdapter);

        backButton.setOnClickListener(new InvitationCloseListener(this));

        meetingTitle.setOnClickListener(new InvitationFirstListener(this));
        partyTitle.setOnClickListener(new InvitationSecondListener(this));
        mineTitle.setOnClickListener(new InvitationListPartyClickListener(this));

        // 初始化请求逻辑，绑定列表的加载、刷新和点击事件
        partyListController = new PartyInvitationListHolder(this);
        // The listeners are built from the activity read back through the holder's activityRef.
        // They are attached only while that reference is set and still yields an activity;
        // otherwise this list gets no scroll, refresh or item-click handling.
        if (partyListController.activityRef != null && partyListController.activityRef.get() != null) {
            InvitationListActivity activity = partyListController.activityRef.get();
            PullToRefreshListView listView = activity.partyListView;
            PartyListController adapter = activity.partyAdapter;
            // The scroll listener is stored directly in the list's public onScrollListener field
            // rather than passed through a setter, and it receives the holder, the list and the
            // adapter.
            listView.onScrollListener = new PartyListScrollListener(partyListController, listView, adapter);
            listView.setOnRefreshListener(new PartyListRefreshListener(partyListController));
            listView.setOnItemClickListener(new PartyListItemClickListener(partyListController, adapter));
        }
        // The meeting list gets the same wiring, except that its item-click listener also receives
        // the list view.
        meetingListController = new InvitationListHolder(this);
        if (meetingListController.activityRef != null && meetingListController.activityRef.get() != null) {
            InvitationListActivity activity = meetingListController.activityRef.get();
            PullToRefreshSwapeListView listView = activity.meetingListView;
            MeetingListController adapter = activity.meetingAdapter;
            listView.onScrollListener = new MeetingListScrollListener(meetingListController, listView, adapter);
            listView.setOnRefreshListener(new MeetingListRefreshListener(meetingListController));
            listView.setOnItemClickListener(new MeetingListItemClickListener(meetingListController, listView, adapter));
        }

        // 默认展示约排列表
        showTab(TAB_PARTY_TITLE);

    }

    @Override
    protected void onResume() {
        // Both lists load their first page, without the pull indicator, each time the screen
        // shows. The null checks cover the holders being cleared in onDestroy.
        if (partyListController != null) {
            partyListController.setRefreshing(false);
        }

        if (meetingListController != null) {
            meetingListController.setRefreshing(false);
        }

        // super.onResume runs only after both holders have been called.
        super.onResume();
    }

    /**
     * 展示那个tab
     *
     * @param tab
     */
    private void showTab(int tab) {
        // currentTab is set before the id is checked, so an unknown id is still recorded even
        // though no branch runs.
        currentTab = tab;

        if (tab == TAB_MEETING_TITLE) {
            meetingTitle.setBackgroundResource(R.drawable.tab_btn_bg_inner);
            meetingTitle.setTextColor(Color.WHITE);
            partyTitle.setBackgroundResource(R.color.transparent);
            partyTitle.setTextColor(getResources().getColor(R.color.common_color_ten_c7a770));
            // The hidden list is made INVISIBLE rather than GONE, so it keeps its place in the
            // layout, while the mine title is removed entirely on this tab.
            partyListView.setVisibility(View.INVISIBLE);
            meetingListView.setVisibility(View.VISIBLE);
            mineTitle.setVisibility(View.GONE);
            // After the redraw, the holder gets onHasData when the adapter has at least one row
            // and onNoData when the count is 0. Nothing is called if the holder, its activity or
            // the adapter is missing.
            meetingAdapter.notifyDataSetChanged();
            if (null != meetingListController) {
                if (meetingListController.activityRef.get() != null
                        && meetingListController.activityRef.get().meetingAdapter != null) {
                    if (meetingListController.activityRef.get().meetingAdapter.getCount() != 0) {
                        meetingListController.onHasData();
                    } else {
                        meetingListController.onNoData();
                    }
                }
            }
        } else if (tab == TAB_PARTY_TITLE) {
            partyTitle.setBackgroundResource(R.drawable.tab_btn_bg_inner);
            partyTitle.setTextColor(Color.WHITE);
            meetingTitle.setBackgroundResource(R.color.transparent);
            meetingTitle.setTextColor(getResources().getColor(R.color.common_color_ten_c7a770));
            meetingListView.setVisibility(View.INVISIBLE);
            partyListView.setVisibility(View.VISIBLE);
            mineTitle.setVisibility(View.VISIBLE);
            // Mirrors the meeting branch for the party list and adapter, and here the mine title
            // is visible.
            partyAdapter.notifyDataSetChanged();
            if (null != partyListController) {
                if (partyListController.activityRef.get() != null
                        && partyListController.activityRef.get().partyAdapter != null) {
                    if (partyListController.activityRef.get().partyAdapter.getCount() != 0) {
                        partyListController.onHasData();
                    } else {
                        partyListController.onNoData();
                    }
                }
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy. Each holder's request and activityRef are cleared before the
        // activity drops its reference to that holder, because the holder can't be reached once
        // the field is null. The code assumes onCreate created both holders.
        partyListController.partyRequest = null;
        partyListController.activityRef = null;
        meetingListController.meetingRequest = null;
        meetingListController.activityRef = null;
        partyListController = null;
        meetingListController = null;
    }


    /**
     * Shows and hides the shared empty-state layout; hiding uses INVISIBLE, so the layout keeps
     * its space.
     */
    public final void showNoMessage() {
        noMessageLayout.setVisibility(View.VISIBLE);
    }

    public final void hideNoMessage() {
        noMessageLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * These static helpers let code outside the class reach the meeting list and the private
     * showTab.
     */
    public static PullToRefreshSwapeListView getMeetingListView(InvitationListActivity invitationListActivity) {
        return invitationListActivity.meetingListView;
    }

    public static void setTab(InvitationListActivity invitationListActivity, int tab) {
        invitationListActivity.showTab(tab);
    }
}
