/*
 * Holds the page of orders that can be invoiced and prepares them for selection. The static
 * onParser works in place: it resets each row to unchecked and copies mayOrderAmount into
 * firstOrderAmountNumebr2, then returns the same list object it was given.
 */
package com.lorvalix.biz.mine.invoice.response;

import com.lorvalix.biz.mine.invoice.mode.InvoiveOrderItemInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class InvoiceJourneyListResponse implements Serializable {

    /**
     * Public and non-final, so any code can change this value for every caller.
     */
    public static int PageSize = 15;
    private static final long serialVersionUID = 1;

    public ArrayList<InvoiveOrderItemInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<InvoiveOrderItemInfo> orderList) {
        this.orderList = orderList;
    }

    private ArrayList<InvoiveOrderItemInfo> orderList;

    /**
     * The list must be non-null, because size() is called on it first; an empty list is returned
     * unchanged.
     */
    public static ArrayList<InvoiveOrderItemInfo> onParser(ArrayList<InvoiveOrderItemInfo> orderList) {
        if (orderList.size() > 0) {
            for (int i = 0; i < orderList.size(); i++) {
                InvoiveOrderItemInfo item = orderList.get(i);
                item.orderAmountDesc = orderList.get(i).orderAmountDesc;
                item.orderAmount = orderList.get(i).orderAmount;
                item.mayOrderAmountDesc = orderList.get(i).mayOrderAmountDesc;
                item.mayOrderAmount = orderList.get(i).mayOrderAmount;
                item.orderTime = orderList.get(i).orderTime;
                item.startAddress = orderList.get(i).startAddress;
                item.endAddress = orderList.get(i).endAddress;
                item.passengerName = orderList.get(i).passengerName;
                item.orderId = orderList.get(i).orderId;
                item.passengerTel = orderList.get(i).passengerTel;
                item.isShowEndPoint = orderList.get(i).isShowEndPoint;
                // Every row starts unselected, whatever value the server sent.
                item.isChecked = false;
                // For example, a mayOrderAmount of "12.50" gives a firstOrderAmountNumebr2 of
                // "12.50" on the same row object.
                item.firstOrderAmountNumebr2 = item.mayOrderAmount;
            }
        }
        return orderList;
    }
}
