package com.lorvalix.basecommon.pay.mapi.bankcardverrifycode;

import java.io.Serializable;

public class BankcardVerrifycodeResponse implements Serializable {
}
