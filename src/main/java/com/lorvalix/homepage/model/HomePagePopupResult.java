/*
 * Result entry extending BaseEntry that holds upgrade info and a home-page key.
 */
package com.lorvalix.homepage.model;

import com.lorvalix.base.mode.BaseEntry;

import com.lorvalix.common.upgrade.UpdateInfo;

public class HomePagePopupResult extends BaseEntry {
    private UpdateInfo upgrade;
    private String homePageKey;
}
