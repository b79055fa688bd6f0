package com.lorvalix.patch.controller;

import java.io.Serializable;

/**
 * The patch the server offers for this app version: how to apply it, its version and where to fetch it.
 */
public class PatchInfoResponse implements Serializable {
    private int upgradeStrategy;
    private String patchVersion;
    private String downloadUrl;

    public int getUpgradeStrategy() {
        return upgradeStrategy;
    }

    public void setUpgradeStrategy(int upgradeStrategy) {
        this.upgradeStrategy = upgradeStrategy;
    }

    public String getPatchVersion() {
        return patchVersion;
    }

    public void setPatchVersion(String patchVersion) {
        this.patchVersion = patchVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
