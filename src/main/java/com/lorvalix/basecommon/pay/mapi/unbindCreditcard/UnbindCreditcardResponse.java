/*
 * Has no fields, so the reply carries no content to read.
 */
package com.lorvalix.basecommon.pay.mapi.unbindCreditcard;

import java.io.Serializable;

public class UnbindCreditcardResponse implements Serializable {
}
