package com.lorvalix.basecommon.pay.mapi.bankcardverrifycode;

import java.io.Serializable;

public class BankcardVerrifycodeResponse implements Serializable {
    /** Sent back with the bind or pay request that uses the code. */
    public String token;
    public String recordId;
}
