package unnamed;

import com.edog.ELibrary;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderRequest;
import com.lorvalix.rollorder.mapi.createorder.CreateOrderResponse;

/**
 * createOrder builds this with the exact data and request it sent, so these fields match what went
 * out, including checkDuplicate and the async token header.
 */
final class CreateOrderCallback2 extends MapiCallback<HttpMapiResponse<CreateOrderResponse>> {
    final CreateOrderPresenter presenter;
    final CreateOrderData orderData;
    final CreateOrderRequest orderRequest;

    CreateOrderCallback2(CreateOrderPresenter p, CreateOrderData d, CreateOrderRequest r) {
        super();
        this.presenter = p;
        this.orderData = d;
        this.orderRequest = r;
    }

    @Override
    public final boolean success(HttpMapiResponse<CreateOrderResponse> h) {
        return false;
    }

    @Override
    public final boolean failure(boolean l, Object m) {
        return false;
    }

    static {
        ELibrary.getLibrary().i1("OTUw");
    }
}
