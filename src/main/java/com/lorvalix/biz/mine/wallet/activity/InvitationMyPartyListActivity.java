/*
 * Lists the user's own parties with pull-down refresh and page-by-page loading. onCreate finds the
 * views, builds the adapter and the request, and hands both with the list view to an inner
 * MyPartyListLoader, which switches between the list and the empty-state layout around each load.
 * Entries from different pages are matched by party id, ignoring case. Listener classes outside
 * the activity handle back and item clicks, and reach the adapter through a static accessor.
 */
package com.lorvalix.biz.mine.wallet.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshAdapterViewBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mapi.BaseListHttpRequest;
import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.biz.mine.wallet.mapi.invitationmyparty.InvitationMyPartyRequest;
import com.lorvalix.biz.mine.wallet.mapi.invitationmyparty.InvitationMyPartyResponse;
import com.lorvalix.biz.mine.wallet.mode.InvitationListMyPartyItemInfo;

import com.ixratia.ucar.pilot.R;
import unnamed.ListPagingHelper;
import unnamed.InvitationMyPartyItemClickListener;
import unnamed.InvitationMyPartyCloseListener;
import unnamed.MyPartyAdapter;

/**
 * 约we约列表
 * 
 */
public class InvitationMyPartyListActivity extends BaseActivity
{
    private ImageView backButton;
    private PullToRefreshListView partyListView;
    private RelativeLayout noMessageLayout;

    private MyPartyAdapter adapter;
    /**
     * Owns paging for this screen; it is created once in onCreate and holds the same request
     * object for every page it loads.
     */
    private MyPartyListLoader loader;
    private InvitationMyPartyRequest request;

    /**
     * Paging helper for the user's own parties; it ties the list view, adapter and request
     * together.
     */
    final class MyPartyListLoader extends ListPagingHelper
    {
        /**
         * Passes everything through unchanged; the response class tells the helper which type to
         * parse each page into.
         */
        public MyPartyListLoader(PullToRefreshAdapterViewBase listView, ArrayAdapter<InvitationListMyPartyItemInfo> adapter,
                BaseListHttpRequest request, Class responseClass)
        {
            super(listView, adapter, request, responseClass);
        }

        @Override
        protected final void onLoadStart()
        {
            // Clears any empty-state view before a load starts and shows the list.
            noMessageLayout.setVisibility(View.GONE);
            partyListView.setVisibility(View.VISIBLE);
        }

        @Override
        protected final void onLoadSuccess()
        {
            noMessageLayout.setVisibility(View.VISIBLE);
            partyListView.setVisibility(View.GONE);
        }

        @Override
        protected final void onLoadFinish()
        {
            // Reached when no further pages are available; shows the "no more items" tip.
            showToast(getApplication().getResources().getString(R.string.user_center_mine_invitation_list_no_more_items_tip));
        }

        /**
         * Entries count as the same only when both entries and both party ids are non-null; ids
         * are compared ignoring case, so "A1" and "a1" match.
         */
        @Override
        protected final boolean isSameEntry(BaseEntry entry, BaseEntry other)
        {
            // The casts assume the helper only holds party item entries; a null entry casts fine
            // and falls through to false below.
            InvitationListMyPartyItemInfo old = (InvitationListMyPartyItemInfo) entry;
            InvitationListMyPartyItemInfo latest = (InvitationListMyPartyItemInfo) other;
            return (old != null && latest != null && old.getPartyId() != null && latest.getPartyId() != null) ? old.getPartyId().equalsIgnoreCase(latest.getPartyId())
                    : false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_my_party_list_layout);

        backButton = (ImageView) findViewById(R.id.back_title);
        partyListView = (PullToRefreshListView) findViewById(R.id.invitation_my_party_list);
        noMessageLayout = (RelativeLayout) findViewById(R.id.no_message_layout);

        // Sets the header text through the base activity, using the shared back button found
        // above.
        initTitle(R.string.user_center_invitation_mine_button);

        partyListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);// 只允许下拉刷新
        adapter = new MyPartyAdapter(this);
        // The listener is given the activity so it can read the clicked row via getPartyAdapter.
        partyListView.setOnItemClickListener(new InvitationMyPartyItemClickListener(this));
        backButton.setOnClickListener(new InvitationMyPartyCloseListener(this));

        request = new InvitationMyPartyRequest();
        // Built after the adapter and request because its constructor takes both.
        loader = new MyPartyListLoader(partyListView, adapter, request, InvitationMyPartyResponse.class);
        // Assigned after construction, so it replaces whatever page index the helper's constructor
        // set.
        loader.pageIndex = 2;

        // Called only after pageIndex is set, so any load it starts sees the adjusted index.
        loader.setLoading(false);

    }

    /**
     * Static because the adapter field is private and the listener classes live outside this
     * activity.
     */
    public static MyPartyAdapter getPartyAdapter(InvitationMyPartyListActivity invitationMyPartyListActivity)
    {
        return invitationMyPartyListActivity.adapter;
    }

}
