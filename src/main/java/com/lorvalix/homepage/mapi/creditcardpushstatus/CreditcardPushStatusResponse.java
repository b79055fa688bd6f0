package com.lorvalix.homepage.mapi.creditcardpushstatus;

import java.io.Serializable;

/**
 * Has no fields; the reply to the credit-card offer's push status carries nothing the caller reads.
 */
public class CreditcardPushStatusResponse implements Serializable {
}
