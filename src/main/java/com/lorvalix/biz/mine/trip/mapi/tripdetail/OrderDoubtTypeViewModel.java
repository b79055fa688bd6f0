/*
 * Starts loading the order abnor types: loadTypes builds the nested request and passes it, with
 * the stored context, to MapiRequestDispatcher.send. The dispatcher also gets an
 * OrderDoubtTypeRequestCallback holding this instance and the caller's callback. The caller learns
 * the outcome through onSuccess or onFailure.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;

import java.util.LinkedHashMap;

import unnamed.MapiRequestDispatcher;
import unnamed.OrderDoubtTypeRequestCallback;

public final class OrderDoubtTypeViewModel
{
    private Context context;

    public LinkedHashMap<String, String> abnorTypeMap;

    public static interface OrderDoubtTypeCallback
    {
        public void onSuccess();

        public void onFailure();
    }

    public OrderDoubtTypeViewModel(Context context)
    {
        // A null context is not stored, so the field stays null, and loadTypes then passes that
        // null on to the dispatcher.
        if (context != null)
        {
            this.context = context;
        }
    }

    public final void loadTypes(OrderDoubtTypeCallback orderDoubtTypeCallback)
    {
        OrderDoubtTypeRequest request = new OrderDoubtTypeRequest();
        MapiRequestDispatcher.send(context, request, new OrderDoubtTypeRequestCallback(this, orderDoubtTypeCallback));
    }

    /**
     * Because it is nested, the simple name OrderDoubtTypeRequest inside this class means this
     * type, not the package-level class of the same name; both return the same path.
     */
    public static class OrderDoubtTypeRequest extends HttpMapiRequest
    {
        @Override
        public String apiPath()
        {
            return "/resource/m/ucar/cdms/order/abnor/type";
        }
    }

}
