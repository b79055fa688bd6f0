package com.lorvalix.order.mapi.delpassenger;

import java.io.Serializable;

/**
 * 常用乘车人 Response
 */

public class HistoryPassengerDelResponse implements Serializable {
}
