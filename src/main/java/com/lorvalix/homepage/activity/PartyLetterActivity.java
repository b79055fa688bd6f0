/*
 * Shows trip information as swipeable pages. onCreate sends a PartyCarUseRequest and passes this
 * activity to PartyLetterCallback. The request carries the party id only when the intent marks the
 * screen as opened from an invitation. initPager builds the pager and its page indicator lamp from
 * the entries list, and the close button finishes the activity.
 */
package com.lorvalix.homepage.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.PartyCarUseRequest;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.base.view.WidgetPilotLamp;
import com.lorvalix.homepage.adapter.PartyLetterPageAdapter;

import java.util.ArrayList;

import unnamed.MapiRequestDispatcher;
import unnamed.PartyLetterPageListener;
import unnamed.PartyLetterCallback;

/**
 * 行程信息页面
 */
public class PartyLetterActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;
    /**
     * A public list read by initPager; it starts empty, and while empty initPager returns without
     * doing anything.
     */
    public ArrayList<PartyCarUseEntry> entries = new ArrayList<>(2);
    private WidgetPilotLamp pilotLamp;
    private boolean isFromInvitation;// 是否是从邀请函过来的
    public String partyInvitationId;// 拼车的id

    public static WidgetPilotLamp getPilotLamp(PartyLetterActivity partyLetterActivity) {
        return partyLetterActivity.pilotLamp;
    }

    /**
     * 初始化绑定viewPager事件
     * @param partyLetterActivity Activity
     */
    public static void initPager(PartyLetterActivity partyLetterActivity) {
        if (partyLetterActivity.entries == null || partyLetterActivity.entries.size() <= 0) {
            return;
        }
        int pageSize = partyLetterActivity.entries.size();
        // A single page needs no indicator, so the lamp is hidden. It is still initialized with
        // the page count, with the first lamp selected to match page 0.
        if (pageSize == 1) {
            partyLetterActivity.getPilotLamp(partyLetterActivity).setVisibility(View.GONE);
        } else {
            partyLetterActivity.getPilotLamp(partyLetterActivity).setVisibility(View.VISIBLE);
        }
        partyLetterActivity.getPilotLamp(partyLetterActivity).init(pageSize);
        partyLetterActivity.getPilotLamp(partyLetterActivity).setLampResources(R.drawable.mall_point_selected, R.drawable.mall_point_unselected);
        partyLetterActivity.getPilotLamp(partyLetterActivity).selectLamp(0);
        partyLetterActivity.pager.setAdapter(new PartyLetterPageAdapter(partyLetterActivity.context, partyLetterActivity.entries));
        partyLetterActivity.pager.setOnPageChangeListener(new PartyLetterPageListener(partyLetterActivity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_letter_layout);
        pager = (ViewPager) findViewById(R.id.main_pager);
        pilotLamp = (WidgetPilotLamp) findViewById(R.id.main_pilot);
        findViewById(R.id.close_layout).setOnClickListener(this);

        isFromInvitation = getIntent().getBooleanExtra("isFromInvitation", false);
        partyInvitationId = getIntent().getStringExtra("partyInvitationId");
        PartyCarUseRequest request = new PartyCarUseRequest();
        // Without the invitation flag, the request is sent with no party id.
        if (isFromInvitation) {
            request.setPartyId(partyInvitationId);
        }
        MapiRequestDispatcher.send(context, request, new PartyLetterCallback(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.close_layout:
                finish();
                break;
            default:
                break;
        }
    }
}
