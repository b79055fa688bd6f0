/*
 * Implements Serializable directly rather than extending BaseEntry, and holds telDesc, a list of
 * coupon item strings and a notice description.
 */
package com.ixratia.ucar.pilot.mode;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryConponInfo implements Serializable {
    public String telDesc = "";

    public ArrayList<String> couponItem = new ArrayList<>();
    public String noticeDesc = "";
}
