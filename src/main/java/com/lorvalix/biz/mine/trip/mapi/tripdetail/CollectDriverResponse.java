/*
 * Result type with no fields for collecting a driver.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import java.io.Serializable;

public class CollectDriverResponse implements Serializable {
}
