package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.wallet.mode.BankInfo;

import java.util.ArrayList;

/**
 * Adapter that builds rows for a list of BankInfo. The data and the rows come from the base adapter.
 */
public final class BankListAdapter extends BaseBankListAdapter {
    static {
        ELibrary.getLibrary().i1("NTIx");
    }

    public BankListAdapter(Context context, ArrayList<BankInfo> data) {
        super(context, data);
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        return super.getView(position, convertView, parent);
    }
}
