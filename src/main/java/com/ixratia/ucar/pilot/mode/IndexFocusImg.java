/*
 * Holds one focus image: its picture link, target link, titles, a cache flag and a source id, and
 * can be filled from a promotion content object.
 */
package com.ixratia.ucar.pilot.mode;

import com.lorvalix.base.cache.promotion.dto.PromotionContentDto;
import com.lorvalix.base.mode.BaseEntry;

public class IndexFocusImg extends BaseEntry {

    private static final long serialVersionUID = 1L;
    public String picPath = "";
    public String picPointUrl = "";
    public String title = "";
    public String shareTitle = "";
    public String useCache = "";
    public int sourceId = -1;

    /**
     * Leaves every field at its default.
     */
    public IndexFocusImg() {
    }

    /**
     * The promotion title fills both title and shareTitle, while useCache and sourceId keep their
     * defaults.
     */
    public IndexFocusImg(final PromotionContentDto dto) {
        picPath = dto.getImgUrl();
        picPointUrl = dto.getLinkUrl();
        title = dto.getTitle();
        shareTitle = dto.getTitle();
    }
}
