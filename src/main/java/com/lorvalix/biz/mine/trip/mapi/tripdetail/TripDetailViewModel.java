/*
 * Loads one order's detail: the constructor builds a single TripDetailRequest, setOrderId writes
 * the id into it, and loadDetail passes that same request with a TripDetailLoadCallback, which
 * wraps this model and the listener, to MapiRequestDispatcher.send.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;
import com.lorvalix.biz.mine.trip.mode.OrderDetailEntry;

import unnamed.MapiRequestDispatcher;
import unnamed.TripDetailLoadCallback;

public final class TripDetailViewModel {

    public interface Listener {
        void onDataLoaded();
    }

    private Context context;
    private TripDetailRequest request;
    public OrderDetailEntry orderDetail;


    public TripDetailViewModel(Context context) {
        this.context = context;
        this.request = new TripDetailRequest();
    }

    /**
     * Call this before loadDetail; the id lives in the one reused request, so changing it alters
     * what the next load asks for.
     */
    public final void setOrderId(String orderId) {
        request.setOrderId(orderId);
    }

    public final void loadDetail(final Listener callback) {
        MapiRequestDispatcher.send(context, request, new TripDetailLoadCallback(this, callback));
    }

    /**
     * Loads the detail of the order set by setOrderId and tells the listener when it is in.
     */
    public final void addListener(final Listener listener) {
        loadDetail(listener);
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
