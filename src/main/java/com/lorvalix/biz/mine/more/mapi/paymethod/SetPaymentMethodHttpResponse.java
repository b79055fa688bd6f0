/*
 * Reply type with no fields; nothing from the body is read into it.
 */
package com.lorvalix.biz.mine.more.mapi.paymethod;

import java.io.Serializable;

public class SetPaymentMethodHttpResponse implements Serializable {
}
