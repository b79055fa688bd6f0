/*
 * Reply to leaving a company; it holds just the server's message, which is null when absent.
 */
package com.lorvalix.biz.mine.company.response;

import java.io.Serializable;

public class QuitCompanyResponse implements Serializable {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
