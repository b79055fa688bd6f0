/*
 * Serializable response type declaring no fields, so it carries no data.
 */
package com.lorvalix.rollorder.mapi.payoffline;

import java.io.Serializable;

public class PayOfflineResponse implements Serializable {
}
