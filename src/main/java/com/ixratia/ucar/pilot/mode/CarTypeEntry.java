/*
 * Describes one selectable car type group with its picture, description, a selection flag starting
 * false, and fee descriptions keyed by string.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

import java.util.HashMap;

public class CarTypeEntry extends BaseEntry {

    public String groupId = "";
    public String groupName = "";
    public String carDesc = "";
    public String picPath = "";
    public boolean isSelect = false;
    public HashMap<String, String> feeDescMap = new HashMap<>();

}
