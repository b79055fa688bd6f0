/*
 * Holds one advertisement's activity link, image link and title, each starting as an empty string.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class AdvertisementEntry extends BaseEntry {

    public String activityUrl = "";
    public String imageUrl = "";
    public String title = "";

}
