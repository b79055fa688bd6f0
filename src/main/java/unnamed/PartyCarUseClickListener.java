package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.PartyCarUseEntry;
import com.lorvalix.homepage.adapter.PartyLetterPageAdapter;

/**
 * "Use car" on a party letter: back on the home map, an order to this party's meeting point is
 * opened.
 */
public final class PartyCarUseClickListener implements View.OnClickListener {
    final PartyLetterPageAdapter adapter;
    final PartyCarUseEntry entry;
    final BaseCityInfo cityInfo;

    public PartyCarUseClickListener(PartyLetterPageAdapter adapter, PartyCarUseEntry entry, BaseCityInfo cityInfo) {
        this.adapter = adapter;
        this.entry = entry;
        this.cityInfo = cityInfo;
    }

    @Override
    public final void onClick(View v) {
        // Same shape as the meeting car letter: the order's keys travel in one bundle, and
        // goHomeType tells the home map which order page to open. The order starts where the
        // member is and ends at the party's meeting point (its city is the order's downCityInfo).
        BaseCityInfo here = PilotApp.getInstance().cityInfo;
        CreateOrderInformation information = new BaseOrderInformation(1).getOrderInfo();
        information.setStartLocation(PartyLetterPageAdapter.toNormalLocation(here));
        information.setEndLocation(PartyLetterPageAdapter.toNormalLocation(cityInfo));
        Bundle bundle = new Bundle();
        bundle.putSerializable("partyInfo", entry);
        bundle.putSerializable("city_info", here);
        bundle.putSerializable("downCityInfo", cityInfo);
        bundle.putSerializable("information", information);
        Intent intent = new Intent();
        intent.putExtra("party", bundle);
        intent.putExtra("goHomeType", 2);
        intent.setClassName(PartyLetterPageAdapter.getContext(adapter), "com.lorvalix.homepage.activity.MainMapActivity");
        PartyLetterPageAdapter.getContext(adapter).startActivity(intent);
    }
}
