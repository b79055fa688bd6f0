/*
 * Panel offering to leave a company: the quit button opens a three-button confirmation dialog,
 * while the cancel button, the background and the back key all pop the fragment. companyId,
 * companyName and payMode come from the arguments in onCreate. CompanyQuitDialogListener receives
 * this fragment and uses the static accessors to reach the id, the pay mode and the dialog it
 * handles.
 */
package com.lorvalix.biz.mine.company.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;

import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.CompanyQuitDialogListener;
import unnamed.DialogBuilder;

public class CompanyQuitFragment extends BaseFragment implements View.OnClickListener {

    private TextView quitButton, cancelButton;
    private AlertDialog dialog;
    private View touchBackground;
    private String companyId;
    private String companyName;
    private int payMode;

    // Accessors used by the separate listener classes.
    public static AlertDialog getDialog(CompanyQuitFragment fragment) {
        return fragment.dialog;
    }

    /**
     * Returns the dialog it stores, so a caller can assign and use it in one expression.
     */
    public static AlertDialog setDialog(CompanyQuitFragment fragment, AlertDialog dialog) {
        fragment.dialog = dialog;
        return dialog;
    }

    public static String getCompanyId(CompanyQuitFragment fragment) {
        return fragment.companyId;
    }

    public static int getPayMode(CompanyQuitFragment fragment) {
        return fragment.payMode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyId = getArguments().getString("companyId");
            companyName = getArguments().getString("companyName");
            // getInt yields 0 for a missing key; without arguments all three fields keep their
            // defaults of null, null and 0.
            payMode = getArguments().getInt("payMode");
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_quit, null);

        quitButton = (TextView) view.findViewById(R.id.quit);
        cancelButton = (TextView) view.findViewById(R.id.cancel);
        touchBackground = view.findViewById(R.id.touch_bg);

        quitButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        touchBackground.setOnClickListener(this);

        return view;
    }

    @Override
    public void onClick(View v) {
        // One handler serves all three views, told apart by view id; clicks from any other view,
        // or a null view, do nothing.
        if (v != null) {
            if (v.getId() == R.id.quit) {
                DialogBuilder paramsView = DialogBuilder.createThreeButtons(
                        getResources().getString(R.string.company_quit_dialog_title),
                        getResources().getString(R.string.company_quit_dialog_desc),
                        getResources().getString(R.string.action_cancel),
                        getResources().getString(R.string.exit_title));
                // The new dialog is kept in the field so the listener can reach it through
                // getDialog.
                dialog = new ChoiceDialogBuilder().createDialog(getActivity(), paramsView, new CompanyQuitDialogListener(this));
            } else if (v.getId() == R.id.cancel) {
                popSelf();
            } else if (v.getId() == R.id.touch_bg) {
                // Tapping outside the panel closes it the same way as cancel.
                popSelf();
            }
        }
    }

    @Override
    public final boolean onBackPressed() {
        // The back key pops the same way and reports the press as handled.
        popSelf();
        return true;
    }
}
