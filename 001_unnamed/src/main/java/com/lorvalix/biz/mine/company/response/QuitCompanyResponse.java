package com.lorvalix.biz.mine.company.response;

import java.io.Serializable;

public class QuitCompanyResponse implements Serializable {
}
