package com.lorvalix.homepage.mapi.indexbanner;

import java.io.Serializable;

/**
 * One banner of the home page list; the app reads none of its fields yet.
 */
public class IndexBannerItem implements Serializable {
}
