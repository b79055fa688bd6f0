/*
 * Wraps the list of saved invoice defaults and derives parallel lists of their ids and names.
 * getDefaultIds and getDefaultNames each rebuild their list from defaultList on every call, so
 * index i in both lists refers to the same entry; for example, two defaults give two ids and two
 * names in the same order.
 */
package com.lorvalix.biz.mine.invoice.response;

import com.lorvalix.base.mapi.HttpMapiResponse;

import java.util.ArrayList;
import java.util.List;

import unnamed.InvoicePriorSetData;

public class InvoicePriorSetListResponse extends HttpMapiResponse {

    private static final long serialVersionUID = 1L;
    ArrayList<InvoicePriorSetData> defaultList;
    private List<String> defaultIds = new ArrayList<>();
    private List<String> defaultNames = new ArrayList<>();


    public ArrayList<InvoicePriorSetData> getDefaultList() {
        return defaultList;
    }

    public void setDefaultList(ArrayList<InvoicePriorSetData> defaultList) {
        this.defaultList = defaultList;
    }

    public List<String> getDefaultIds() {
        // A new list is built on every call, so a list returned earlier is not updated; a null or
        // empty defaultList yields an empty list, never null.
        defaultIds = new ArrayList<>();
        if (defaultList != null && defaultList.size() > 0) {
            for (int i = 0; i < defaultList.size(); i++) {
                // An id that is null is still added, which keeps the positions aligned with
                // getDefaultNames.
                defaultIds.add(defaultList.get(i).invoiceDefaultId);
            }
        }

        return defaultIds;
    }

    public List<String> getDefaultNames() {
        defaultNames = new ArrayList<>();
        if (defaultList != null && defaultList.size() > 0) {
            for (int i = 0; i < defaultList.size(); i++) {
                defaultNames.add(defaultList.get(i).invoiceDefaultName);
            }
        }

        return defaultNames;
    }
}
