package com.lorvalix.biz.mine.familyaccout.mapi.addfamilyaccount;

import java.io.Serializable;

public class AddFamilyAccountResponse implements Serializable {
}
