package com.lorvalix.base.biz.advertise;

/**
 * Advertisement whose image is loaded ahead of showing it (see LoadImageTask).
 */
public final class LoadImageAdvertisment {
}
