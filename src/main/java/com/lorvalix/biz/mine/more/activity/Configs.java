/*
 * Serializable set of display flags that AddCommonAddress passes as the "config" extra, with
 * showStar turned off.
 */
package com.lorvalix.biz.mine.more.activity;

import java.io.Serializable;

/**
 * 控制是否显示红星*
 */
public class Configs implements Serializable {
    private static final long serialVersionUID = 6016400273011739762L;

    /**
     * 城市是否可以点击
     */
    public boolean cityClickable = true;

    /**
     * 是否显示带*的item，默认显示
     */
    public boolean showStar = true;

    /**
     * 星号是否可以点击
     */
    public boolean starClickable = true;

    /**
     * 星号的位置
     */
    public boolean starAtLeft = false;
}
