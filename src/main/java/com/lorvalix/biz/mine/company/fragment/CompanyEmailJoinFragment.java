/*
 * Screen for entering a company email: the input gets a text watcher, the next button a submit
 * listener and the back icon a clear listener, each built from this fragment. The static accessors
 * let those listener classes read the input and button, store or read the dialog, hide the
 * keyboard and trigger the exit. How the page closes depends on the from_company_main_page
 * argument read in onCreate: true finishes the whole activity, otherwise only this fragment is
 * popped.
 */
package com.lorvalix.biz.mine.company.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.fragment.BaseFragment;

import com.ixratia.ucar.pilot.R;
import unnamed.CompanyEmailClearListener;
import unnamed.CompanyEmailSubmitListener;
import unnamed.CompanyEmailTextWatcher;

public class CompanyEmailJoinFragment extends BaseFragment {

    private EditText emailInput;
    private Button nextButton;
    private AlertDialog dialog;
    private boolean fromCompanyMainPage;

    // Accessors used by the separate listener classes.
    public static AlertDialog setDialog(CompanyEmailJoinFragment fragment, AlertDialog dialog) {
        fragment.dialog = dialog;
        return dialog;
    }

    public static Button getNextButton(CompanyEmailJoinFragment fragment) {
        return fragment.nextButton;
    }

    public static void hideSoftInput(CompanyEmailJoinFragment fragment, View view) {
        // "input_method" is the name behind Context.INPUT_METHOD_SERVICE; the fragment must still
        // be attached, since getActivity() is dereferenced.
        InputMethodManager inputManager = (InputMethodManager) fragment.getActivity().getSystemService("input_method");
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static EditText getEmailInput(CompanyEmailJoinFragment fragment) {
        return fragment.emailInput;
    }

    public static AlertDialog getDialog(CompanyEmailJoinFragment fragment) {
        return fragment.dialog;
    }

    public static void performExit(CompanyEmailJoinFragment fragment) {
        fragment.exitPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Defaults to false when the key is absent, so the fragment pops itself unless it was
            // told it came from the company main page.
            fromCompanyMainPage = arguments.getBoolean("from_company_main_page", false);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_company_email_join, null);
        emailInput = (EditText) view.findViewById(R.id.email_content);
        nextButton = (Button) view.findViewById(R.id.next_btn);

        emailInput.addTextChangedListener(new CompanyEmailTextWatcher(this));

        nextButton.setOnClickListener(new CompanyEmailSubmitListener(this));
        TextView title = (TextView) view.findViewById(R.id.base_title);
        title.setText(getString(R.string.company_email_join));
        ImageView back = (ImageView) view.findViewById(R.id.back_title);
        back.setOnClickListener(new CompanyEmailClearListener(this));
        return view;
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true marks the back press as consumed after exitPage chooses between finishing
        // and popping.
        exitPage();
        return true;
    }

    private void exitPage() {
        if (fromCompanyMainPage) {
            getActivity().finish();
        } else {
            popSelf();
        }
    }

    @Override
    public final void popSelf() {
        // The opener's callback gets a null result before the pop, so it learns the page closed
        // without a value.
        if (callback != null) callback.onResult(null);
        super.popSelf();
    }
}
