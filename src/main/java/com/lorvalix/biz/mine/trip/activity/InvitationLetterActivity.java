/*
 * Shows the invitations passed in the "invitationList" extra as ViewPager pages, with a
 * WidgetPilotLamp dot row marking the current page. The page listener is built with this and can
 * reach the lamp through the static getPilotLamp. A missing or empty list leaves the pager without
 * an adapter.
 */
package com.lorvalix.biz.mine.trip.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.InvitationEntry;
import com.lorvalix.base.view.WidgetPilotLamp;
import com.lorvalix.biz.mine.trip.adapter.InvitationLetterPageAdapter;

import java.util.ArrayList;
import java.util.List;

import com.ixratia.ucar.pilot.R;
import unnamed.InvitationLetterPageListener;

public class InvitationLetterActivity extends BaseActivity implements View.OnClickListener {

    private ViewPager pager;
    private WidgetPilotLamp pilotLamp;
    private List<InvitationEntry> invitationList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation_letter_layout);
        
        Intent intent = getIntent();
        invitationList = (ArrayList<InvitationEntry>) intent.getSerializableExtra("invitationList");
        
        pager = (ViewPager) findViewById(R.id.main_pager);
        pilotLamp = (WidgetPilotLamp) findViewById(R.id.main_pilot);
        findViewById(R.id.close_layout).setOnClickListener(this);
        
        if (invitationList != null && invitationList.size() > 0) {
            int invitationSize = invitationList.size();
            // A single invitation hides the dots, but the lamp is still initialised with the count
            // and its first dot selected.
            if (invitationSize == 1) {
                pilotLamp.setVisibility(View.GONE);
            } else {
                pilotLamp.setVisibility(View.VISIBLE);
            }
            pilotLamp.init(invitationSize);
            pilotLamp.setLampResources(R.drawable.mall_point_selected,
                    R.drawable.mall_point_unselected);
            pilotLamp.selectLamp(0);
            
            InvitationLetterPageAdapter adapter = new InvitationLetterPageAdapter(context, invitationList);
            pager.setAdapter(adapter);
            pager.setOnPageChangeListener(new InvitationLetterPageListener(this));
        }
    }
    
    public static WidgetPilotLamp getPilotLamp(InvitationLetterActivity that) {
        return that.pilotLamp;
    }

    @Override
    public void onClick(View v) {
        // The comparison is always true, so any view using this listener closes the screen; here
        // only close_layout is registered.
        if (v.getId() == v.getId()) {
            finish();
        }
    }
    
}
