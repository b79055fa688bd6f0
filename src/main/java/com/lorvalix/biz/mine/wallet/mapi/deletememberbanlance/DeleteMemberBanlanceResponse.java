/*
 * Empty serializable result type; it carries no fields from the reply.
 */
package com.lorvalix.biz.mine.wallet.mapi.deletememberbanlance;

import java.io.Serializable;

public class DeleteMemberBanlanceResponse implements Serializable {
}
