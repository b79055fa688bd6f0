package com.lorvalix.homepage.model;

import com.lorvalix.base.mode.BaseEntry;

import unnamed.HomePageUpgradeInfo;

/**
 * Both fields are private and have no accessors in this class.
 */
public class HomePagePopupResult extends BaseEntry {
    private HomePageUpgradeInfo upgrade;
    private String homePageKey;
}
