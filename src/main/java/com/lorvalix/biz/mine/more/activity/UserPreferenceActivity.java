/*
 * Screen that loads the user's preferences from the server, lets the user change them in a list,
 * and sends the changed set back. The server's list is kept as originalList while the adapter
 * edits per-item copies in selectedList, so hasChanged can compare the two by position. Callbacks
 * and listeners built with this activity reach its private state through the static helpers at the
 * bottom. Back navigation checks for changes first and asks through a dialog before leaving.
 */
package com.lorvalix.biz.mine.more.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.widget.TextView;

import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshBase;
import com.ixratia.ucar.widget.PullToRefresh.PullToRefreshListView;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceGetHttpResquest;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceUpdateHttpResquest;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.MapiRequestDispatcher;
import unnamed.PreferenceAdapter;
import unnamed.PreferenceBackClickListener;
import unnamed.PreferenceCloseClickListener;
import unnamed.PreferenceDialogListener;
import unnamed.PreferenceGetCallback;
import unnamed.PreferenceToastCallback;

/**
 * 用户偏好设置
 */
public class UserPreferenceActivity extends BaseActivity {

    // 上一次偏好设置
    private ArrayList<UserPreferenceInfo> originalList = new ArrayList<UserPreferenceInfo>();
    // 当次的偏好设置
    public ArrayList<UserPreferenceInfo> selectedList = new ArrayList<UserPreferenceInfo>();

    public TextView saveButton;

    private PullToRefreshListView preferenceListView;
    public PreferenceAdapter adapter;
    private AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_user_select);

        ((TextView) findViewById(R.id.base_title))
                .setText(R.string.user_select_title);
        saveButton = (TextView)findViewById(R.id.text_btn);
        saveButton.setText(R.string.myuser_edit_info_save);
        saveButton.setOnClickListener(new PreferenceBackClickListener(this));
        findViewById(R.id.back_title).setOnClickListener(new PreferenceCloseClickListener(this));
        preferenceListView = (PullToRefreshListView)findViewById(R.id.user_preference_list);
        adapter = new PreferenceAdapter(this);
        preferenceListView.setAdapter(adapter);
        // Pulling is turned off, so the list never starts a refresh by itself; its data comes only
        // from the request sent below.
        preferenceListView.setMode(PullToRefreshBase.Mode.DISABLED);
        preferenceListView.setFocusable(false);
        preferenceListView.setFocusableInTouchMode(false);

        // Loading starts as soon as the screen is built; the callback is given this activity so
        // the reply can fill the lists.
        UserPreferenceGetHttpResquest request = new UserPreferenceGetHttpResquest();
        MapiRequestDispatcher.send(context, request, new PreferenceGetCallback(this));
    }

    @Override
    public void onBackPressed() {
        // With unsaved changes the back press is held and the save dialog shown instead, so
        // leaving then needs a choice in that dialog.
        if (hasChanged()) {
            showSaveDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 保存当次的偏好设置
     */
    private void saveUserPreference() {
        UserPreferenceUpdateHttpResquest request = new UserPreferenceUpdateHttpResquest();
        // The whole current list is sent, not just the items that changed.
        request.setHobbyIdsList(selectedList);
        MapiRequestDispatcher.send(context, request, new PreferenceToastCallback(this));
    }

    /**
     * 将偏好设置逐项复制到当次的偏好设置
     */
    private void copyToSelectedList(ArrayList<UserPreferenceInfo> list) {
        // Each entry is copied field by field so that changing an option in selectedList leaves
        // the matching entry in originalList as the server sent it; if both lists shared the same
        // objects, hasChanged would always find equal options.
        for (UserPreferenceInfo info : list) {
            UserPreferenceInfo copy = new UserPreferenceInfo();
            copy.setId(info.getId());
            copy.setOption(info.getOption());
            copy.hobbyName = info.hobbyName;
            copy.describtion = info.describtion;
            copy.backgroudImageUrlYes = info.backgroudImageUrlYes;
            copy.backgroudImageUrlNo = info.backgroudImageUrlNo;
            copy.yesMessage = info.yesMessage;
            copy.noMessage = info.noMessage;
            selectedList.add(copy);
        }
    }

    /**
     * 偏好设置是否被修改
     */
    private boolean hasChanged() {
        // Entries are paired by index, so both lists must hold the same items in the same order,
        // which setPreferences arranges. The first pair with equal ids and a different option
        // counts as a change; an empty originalList gives false.
        if (originalList != null && selectedList != null) {
            for (int i = 0; i < originalList.size(); i++) {
                UserPreferenceInfo original = originalList.get(i);
                UserPreferenceInfo selected = selectedList.get(i);
                if (original.getId().equals(selected.getId())
                        && original.getOption() != selected.getOption()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 偏好被修改后，返回的弹框
     */
    private void showSaveDialog() {
        DialogBuilder commonDialog = DialogBuilder.createTwoButtons(getString(R.string.user_pref_save_title),
                getString(R.string.action_fangqi),
                getString(R.string.make_sure));
        // The dialog is kept in a field; its button clicks go to PreferenceDialogListener, which
        // also gets this activity.
        dialog = new ChoiceDialogBuilder().createDialog(this, commonDialog, new PreferenceDialogListener(this));
        dialog.show();
    }

    /** The preferences the server keeps: remembered as they were, and shown as a list to change. */
    public static void setPreferences(UserPreferenceActivity activity, ArrayList<UserPreferenceInfo> list) {
        // The list itself is stored, not copied; selectedList is cleared first so a second load
        // does not append to the previous items.
        activity.originalList = list;
        activity.selectedList.clear();
        activity.copyToSelectedList(list);
        activity.adapter.setItems(activity.selectedList);
    }

    /**
     * Static helpers let the separate listener and callback classes reach this activity's private
     * methods.
     */
    public static boolean isPreferenceChanged(UserPreferenceActivity activity) {
        return activity.hasChanged();
    }

    public static void submitPreferences(UserPreferenceActivity activity) {
        activity.saveUserPreference();
    }

    public static void triggerSaveDialog(UserPreferenceActivity activity) {
        activity.showSaveDialog();
    }
}
