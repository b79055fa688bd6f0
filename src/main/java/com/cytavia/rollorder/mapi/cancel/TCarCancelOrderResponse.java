package com.cytavia.rollorder.mapi.cancel;

import java.io.Serializable;

/**
 * Description: 推单撤单响应
 */
public class TCarCancelOrderResponse implements Serializable {
}
