package com.lorvalix.biz.mine.company.response;

import java.io.Serializable;

public class CompanyEmailBindResponse implements Serializable {
}
