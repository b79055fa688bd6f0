/*
 * Serializable response holding a list of Driver entries and a server description string; the list
 * stays null until set, while serverDesc starts as "".
 */
package com.lorvalix.biz.mine.more.mapi.userdriver;

import java.io.Serializable;
import java.util.ArrayList;

public class DriverGetHttpResponse implements Serializable {
    public ArrayList<Driver> list;
    public String serverDesc = "";

    public ArrayList<Driver> getList() {
        return list;
    }

    public String getServerDesc() {
        return serverDesc;
    }

    public void setList(ArrayList<Driver> list) {
        this.list = list;
    }

    public void setServerDesc(String serverDesc) {
        this.serverDesc = serverDesc;
    }
}
