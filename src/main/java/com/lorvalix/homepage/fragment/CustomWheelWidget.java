/*
 * Shows a wheel picker of company accounts inside a fragment. onCreate reads the account list and
 * a default account id from the arguments. onCreateView inflates the layout, hands the list to an
 * AccountAdapter, wires the cancel, complete and mark-area listeners, and scrolls the wheel to the
 * default account. getSelectedAccount reads the wheel position against the adapter's list, so it
 * returns null until onCreateView has set both up. Any exception during view setup pops the
 * fragment.
 */
package com.lorvalix.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.third.spinnerwheel.AbstractWheel;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;

import java.util.ArrayList;

import unnamed.AbstractTimeWheelAdapter;
import unnamed.CustomWheelCancelListener;
import unnamed.CustomWheelCompleteListener;
import unnamed.CustomWheelMarkListener;

public class CustomWheelWidget extends BaseFragment {

    /**
     * Overwritten from the arguments; Bundle.getString gives null when the key is absent, and a
     * null id matches no account, so the wheel then starts at the first item.
     */
    private String accountId = "";
    private View view;
    private AbstractWheel accountWheel;

    private ArrayList<CompanyAccount> accountList;

    private AccountAdapter accountAdapter;

    /**
     * The account under the wheel's pointer, or null when the list is empty.
     */
    public static CompanyAccount getSelectedAccount(CustomWheelWidget widget) {
        // -1 stands for "no wheel yet" and fails the range check below, as does any position past
        // the end of the list.
        int index = widget.accountWheel != null ? widget.accountWheel.getCurrentItem() : -1;
        ArrayList<CompanyAccount> accounts = widget.accountAdapter != null ? widget.accountAdapter.accountList : null;
        return accounts != null && index >= 0 && index < accounts.size() ? accounts.get(index) : null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // An unchecked cast: the "accountList" argument must be a serialized ArrayList of
            // CompanyAccount.
            accountList = (ArrayList<CompanyAccount>) args.getSerializable("accountList");
            accountId = args.getString("defaultaccount");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_custom_spinner_wheel_layout, null);
        try {
            accountWheel = (AbstractWheel) view.findViewById(R.id.account);
            accountAdapter = new AccountAdapter(getActivity());
            // These locals shadow the fields of the same names.
            ArrayList<CompanyAccount> accountList = this.accountList;
            AccountAdapter accountAdapter = this.accountAdapter;
            // Only a non-empty list replaces the adapter's own empty list; otherwise the wheel
            // shows zero rows.
            if (accountList != null && accountList.size() > 0) {
                accountAdapter.accountList = accountList;
            }
            this.accountWheel.setViewAdapter(accountAdapter);
            // Refreshed after the adapter is set so the wheel draws the new rows.
            this.accountWheel.refresh();
            view.findViewById(R.id.cancel).setOnClickListener(new CustomWheelCancelListener(this));
            view.findViewById(R.id.complete).setOnClickListener(new CustomWheelCompleteListener(this));
            view.findViewById(R.id.mark_layout).setOnClickListener(new CustomWheelMarkListener(this));
            if (accountList != null && accountList.size() > 0) {
                // Select the default account, or the first one if it is not in the list
                int i = 0;
                // For ids [A, B, C] and default "B" the loop stops at i = 1; for default "Z" it
                // runs past the end and resets i to 0. An account with a null accountId throws
                // here, and the catch below then pops the fragment.
                while (true) {
                    if (i < accountList.size()) {
                        if (accountList.get(i).accountId.equals(accountId)) {
                            break;
                        } else
                            i++;
                    } else {
                        i = 0;
                        break;
                    }
                }
                accountWheel.setCurrentItem(i);
            }
        } catch (Exception e) {
            // The fragment removes itself on any setup failure, but the inflated view is still
            // returned.
            popSelf();
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Serves the wheel's rows from its own accountList, which starts empty and is replaced by
     * onCreateView when the fragment has accounts.
     */
    public final class AccountAdapter extends AbstractTimeWheelAdapter {
        public ArrayList<CompanyAccount> accountList = new ArrayList<>();

        @Override
        public final int getItemsCount() {
            return accountList.size();
        }

        @Override
        public final View getView(int index, View cachedView, ViewGroup parent) {
            // The base class supplies the row view; the name is written only for an index inside
            // the list, so other rows keep whatever text they had.
            View view = super.getView(index, cachedView, parent);
            TextView account = (TextView) view.findViewById(R.id.account_cell);
            if (index < accountList.size()) {
                account.setText(accountList.get(index).accountName);
            }
            return view;
        }

        /**
         * Gives an empty string for every index; the visible account name is written in getView
         * instead.
         */
        protected final CharSequence getItemText(int index) {
            return "";
        }

        protected AccountAdapter(Context context) {
            // Passes the row layout and the id of the text view that getView fills.
            super(context, R.layout.account_picker_custom_layout, R.id.account_cell);
        }

    }
}
