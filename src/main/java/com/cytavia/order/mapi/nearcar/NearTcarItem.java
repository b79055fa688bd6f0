package com.cytavia.order.mapi.nearcar;

import com.lorvalix.homepage.mapi.nearcar.NearCarItem;

/**
 * One taxi near the passenger: its car id and where it stands, as a NearCarItem.
 */
public class NearTcarItem extends NearCarItem {
}
