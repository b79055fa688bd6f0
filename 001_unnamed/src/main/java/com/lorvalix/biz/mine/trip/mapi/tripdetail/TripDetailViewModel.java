package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.MapiRequestDispatcher;
import unnamed.TripDetailCallback;

public final class TripDetailViewModel {

    public interface LoadCallback {
        void onLoaded();
    }

    private Context context;
    private TripDetailRequest request;
    public OrderDetailEntry orderDetail;


    public TripDetailViewModel(Context context) {
        this.context = context;
        this.request = new TripDetailRequest();
    }

    /**
     * Mutates the single request built in the constructor. Every later loadDetail sends the
     * orderId set last, or null if none was set.
     */
    public final void setOrderId(String orderId) {
        request.setOrderId(orderId);
    }

    /**
     * Each call dispatches the same request object again.
     */
    public final void loadDetail(final LoadCallback callback) {
        MapiRequestDispatcher.send(context, request, new TripDetailCallback(this, callback));
    }

    public static class TripDetailRequest extends HttpMapiRequest {

        @Override
        public String apiPath() {
            return "/resource/m/ucar/cdms/order/detail";
        }

        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

}
