package com.lorvalix.biz.mine.familyaccout.mapi.editname;

import java.io.Serializable;

public class EditNameResponse implements Serializable {
}
