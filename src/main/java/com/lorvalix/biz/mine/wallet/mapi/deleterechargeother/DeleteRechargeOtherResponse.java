/*
 * Empty serializable result type with no fields to read.
 */
package com.lorvalix.biz.mine.wallet.mapi.deleterechargeother;

import java.io.Serializable;

public class DeleteRechargeOtherResponse implements Serializable {
}
