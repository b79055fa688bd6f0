/*
 * Keeps one number from the invoice count table for getDataVersion: the largest "count" among its
 * rows. onParser reads the table directly, without queuing a task, and records invoiceCountTs.
 * load asks with the kept timestamp, or "0" when none is kept. reset restores the starting value
 * 10.
 */
package unnamed;

import android.text.TextUtils;

import com.edog.ELibrary;
import com.lorvalix.base.biz.basedata.request.BaseInvoiceCountsRequest;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DefaultConfig extends BaseDataManager implements DataVersionProvider {
    private String cacheTag = "";
    private int pageSize = 10;

    static {
        ELibrary.getLibrary().i1("NTE=");
    }

    @Override
    public final void reset() {
        this.cacheTag = "";
        this.pageSize = 10;
        this.loaded = false;
    }

    /**
     * The invoice count table: how many invoices one amount may be split into (InvoiceMoneyActivity).
     */
    @Override
    public final String getName() {
        return "invoiceCount";
    }

    @Override
    public final void load() {
        BaseInvoiceCountsRequest request = new BaseInvoiceCountsRequest();
        request.setInvoiceCountTs(TextUtils.isEmpty(this.cacheTag) ? "0" : this.cacheTag);
        fillRequest(request);
    }

    @Override
    public final String getTimestamp() {
        return this.cacheTag;
    }

    /**
     * Keeps the largest count of the table; 10 until a table has come.
     */
    @Override
    public final void onParser(JSONObject jSONObject) {
        if (jSONObject == null) {
            return;
        }
        this.cacheTag = jSONObject.optString("invoiceCountTs", this.cacheTag);
        JSONArray rows = jSONObject.optJSONArray(getName());
        // An empty or absent table keeps the previous value. Rows that are not objects are
        // skipped, and a row without count adds 0. Counts 2, 5 and 3 give 5, while a table whose
        // rows all lack count gives 0 rather than 10.
        if (rows != null && rows.length() > 0) {
            int most = 0;
            for (int i = 0; i < rows.length(); i++) {
                JSONObject row = rows.optJSONObject(i);
                if (row != null) {
                    most = Math.max(most, row.optInt("count"));
                }
            }
            this.pageSize = most;
        }
    }

    @Override
    public final int getDataVersion() {
        return this.pageSize;
    }
}
