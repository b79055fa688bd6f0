/*
 * Serializable response type with no fields, so it carries no data.
 */
package com.lorvalix.biz.mine.company.response;

import java.io.Serializable;

public class CompanyListResponse implements Serializable {

}
