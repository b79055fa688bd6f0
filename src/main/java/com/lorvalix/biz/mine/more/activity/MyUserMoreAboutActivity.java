/*
 * About screen that shows the value of SessionHelper.getSessionId in the version field and handles
 * back, service call, website and version update clicks. An optional UpdateInfo comes from the
 * "updateInfo" intent extra. When it flags an upgrade, a label shows the decrypted new version. A
 * version update click decrypts newver into updateInfo once and asks the order service to show the
 * update. Otherwise a toast appears. The screen listens on EventBus and closes itself when a
 * forced UpgradeState arrives.
 */
package com.lorvalix.biz.mine.more.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.common.upgrade.UpdateInfo;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.FieldEncryptor;
import unnamed.MoreAboutDialogListener;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;
import unnamed.SessionHelper;
import unnamed.UpgradeState;
import de.greenrobot.event.EventBus;

/**
 * 关于我们
 *
 */
public class MyUserMoreAboutActivity extends BaseActivity implements View.OnClickListener {
	/**
	 * 关于
	 */
	SessionHelper aboutInfo;
	/**
	 * 升级信息
	 */
	UpdateInfo updateInfo;
	/**
	 * Starts false and becomes true after the first decryption, so that a second click does not
	 * decrypt newver again.
	 */
	private boolean newverDecrypted;
	/**
	 * dialog
	 */
	public AlertDialog myDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myuser_more_about_layout);
        // Paired with EventBus.getDefault().unregister in onDestroy, which here runs after super.onDestroy().
        EventBus.getDefault().register(MyUserMoreAboutActivity.this);
		aboutInfo = new SessionHelper(context);
		initTitle(R.string.guan_yu_wo_men);
		ImageView backTitle = (ImageView) findViewById(R.id.back_title);
		backTitle.setVisibility(View.VISIBLE);
		backTitle.setOnClickListener(this);
		((TextView)this.findViewById(R.id.morehelp_version)).setText(aboutInfo.getSessionId());
		(findViewById(R.id.version_update)).setOnClickListener(this);
		// If the extra is absent this is null, and the version update click then only shows a
		// toast.
		updateInfo = (UpdateInfo)getIntent().getSerializableExtra("updateInfo");
		if(updateInfo != null && updateInfo.upgrade){
			TextView tv = (TextView)findViewById(R.id.update_new);
			tv.setVisibility(View.VISIBLE);
			// Decrypts only for display; updateInfo.newver itself is left unchanged here.
			tv.setText(String.format(getString(R.string.update_title_param), FieldEncryptor.decrypt(updateInfo.newver)));
		}
	}

	@Override
	public void onClick(View v) {
	    // In debug mode every click on this screen is ignored.
	    if (AppUtils.isDebugMode()){
	        return;
	    }
		int id = v.getId();
		if (id == R.id.back_title) {
			finish();
		} else if (id == R.id.about_service) {
			// The call-service confirm dialog passes its result to MoreAboutDialogListener, which
			// holds this activity. The dialog is kept in myDialog.
			MoreAboutDialogListener listener = new MoreAboutDialogListener(MyUserMoreAboutActivity.this);
			DialogBuilder dialogModel = DialogBuilder.createTwoButtons(getString(R.string.about_call_phone), getString(R.string.action_fangqi), getString(R.string.action_sure));
			myDialog = new ChoiceDialogBuilder().createDialog(context, dialogModel, listener);
		} else if(id == R.id.about_web) {
			Intent intent = new Intent(MyUserMoreAboutActivity.this,MyUserShareActivity.class);
			// Opens a fixed website address in MyUserShareActivity through the forwardurl extra.
			intent.putExtra("forwardurl", "http://www.official-site.example");
			intent.putExtra("title", context.getString(R.string.guan_fang_web));
			startActivity(intent);
		}  else if (id == R.id.version_update) {
			if(updateInfo != null && updateInfo.upgrade){
				// The upgrade dialog receives newver in decrypted form, written back into
				// updateInfo once, before the first call.
				if (!newverDecrypted) {
					updateInfo.setNewver(FieldEncryptor.decrypt(updateInfo.newver));
					newverDecrypted = true;
				}
				// The order service receives this activity and the updateInfo that now holds the
				// decrypted newver.
				ServiceLocator.getOrderService().showUpdate(MyUserMoreAboutActivity.this, updateInfo);
			}else{
				showToast(getString(R.string.update_tip));
			}
		}
	}

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Here the unregister runs after super.onDestroy, unlike the order used on the payment
        // method screen.
        EventBus.getDefault().unregister(MyUserMoreAboutActivity.this);
    }

    /**
     * A non-null UpgradeState closes this screen only when its upgrade is forced; null is ignored.
     */
    public void onEventMainThread(UpgradeState upgradeState) {
        if (upgradeState != null && upgradeState.forced) {
            finish();
        }
    }
}
