/*
 * Handles a click on one row's delete control in the saved address list. It reads the address at
 * the stored position from the adapter's list and passes that address's id to the adapter's select
 * listener. It then records the click for tracking. The record is made in finally, so it happens
 * even when no listener is set or the lookup throws.
 */
package unnamed;

import android.view.View;

import com.lorvalix.base.mode.AddressListInfo;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CommonAddressDeleteListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart joinPoint;
    final AddressAdapter adapter;
    final int position;

    static {
        Factory factory = new Factory("CommonAddressAdapter.java", CommonAddressDeleteListener.class);
        // Built once for the class, so every click reuses one static description of the onClick
        // execution.
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.more.adapter.CommonAddressAdapter$2", "android.view.View", "v", "", "void"), 160);
    }

    CommonAddressDeleteListener(AddressAdapter addressAdapter, int i) {
        this.adapter = addressAdapter;
        this.position = i;
    }

    @Override
    public void onClick(View view) {
        JoinPoint jp = Factory.makeJP(joinPoint, this, this, view);
        try {
            // The position is fixed when the listener is made, but the address is fetched from the
            // adapter's list only at click time.
            if (this.adapter.selectListener != null) {
                AddressListInfo addressListInfo = this.adapter.addressList.get(this.position);
                this.adapter.selectListener.onSelect(addressListInfo.addressId);
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(jp);
        }
    }
}
