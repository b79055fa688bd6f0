/*
 * Result type with no fields for a payment call.
 */
package com.lorvalix.biz.mine.trip.mapi.tripdetail;

import java.io.Serializable;

public class PayResponse implements Serializable {
}
