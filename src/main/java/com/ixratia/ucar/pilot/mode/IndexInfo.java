/*
 * Holds the index page data: service items, banners of any type, a slogan, the city name and code,
 * and an order info that starts null.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;
import com.lorvalix.base.mode.DriveServer;

import java.util.ArrayList;

public class IndexInfo extends BaseEntry {

    /**
     * Has no members, so an assigned instance carries no data of its own.
     */
    public static final class OrderInfo {

    }

    public ArrayList<DriveServer.ServerItem> services = new ArrayList<>();
    public ArrayList<Object> banners = new ArrayList<>();
    public String slogan = "";
    public String city_name = "";
    public String city_code = "";
    public OrderInfo orderInfo = null;

}
