/*
 * Describes one event picture with its image link, target link and title, each starting empty.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.mode.BaseEntry;

public class EventPicList extends BaseEntry {
    private static final long serialVersionUID = 1L;
    public String imageUrl = "";
    public String linkUrl = "";
    public String title = "";
}
