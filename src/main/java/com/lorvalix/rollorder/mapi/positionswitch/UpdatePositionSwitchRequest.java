package com.lorvalix.rollorder.mapi.positionswitch;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Turns sharing the passenger's position with the driver on or off for one order.
 */
public class UpdatePositionSwitchRequest extends HttpMapiRequest {
    private String orderid;
    private String isOpen;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/cdms/order/positionSwitch";
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }
}
