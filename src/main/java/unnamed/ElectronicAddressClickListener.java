/*
 * Click handler for one address row of the electronic-invoice address filter list. It returns that
 * entry's order ids to the filter activity's caller as the activity result and closes the
 * activity. The click is then reported to ClickTrackAspect.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorvalix.biz.mine.invoice.activity.ElectronicOrderAddressFilterActivity;
import com.lorvalix.biz.mine.invoice.mode.ElectronicAddressEntry;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ElectronicAddressClickListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart onClickStaticPart;
    final ElectronicAddressAdapter adapter;
    final ElectronicAddressEntry entry;

    // join point metadata for click tracking
    static {
        Factory factory = new Factory("ElectronicUpDownAddressListAdapter.java", ElectronicAddressClickListener.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.adapter.ElectronicUpDownAddressListAdapter$1",
                "android.view.View", "v", "", "void"), 61);
    }

    ElectronicAddressClickListener(ElectronicAddressAdapter adapter, ElectronicAddressEntry entry) {
        this.adapter = adapter;
        this.entry = entry;
    }

    @Override
    public void onClick(View v) {
        JoinPoint jp = Factory.makeJP(onClickStaticPart, this, this, v);
        try {
            // The cast assumes the adapter was built with an ElectronicOrderAddressFilterActivity
            // as its context; any other context throws ClassCastException here.
            ElectronicOrderAddressFilterActivity activity = (ElectronicOrderAddressFilterActivity) this.adapter.mContext;
            String[] orderIdStrArray = this.entry.getOderId();
            Intent data = new Intent();
            // The ids travel as a String array under the extra key address_filter_result_order_id,
            // which the caller must read with that same key.
            data.putExtra("address_filter_result_order_id", orderIdStrArray);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } finally {
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
