package com.lorvalix.biz.mine.familyaccout.mapi.hideaddress;

import java.io.Serializable;

public class HideAddressResponse implements Serializable {
}
