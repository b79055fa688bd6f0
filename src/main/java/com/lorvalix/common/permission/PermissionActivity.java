/*
 * Asks for the single runtime permission named in the permission extra, then posts a
 * PermissionResultEvent on the default EventBus that carries the outcome and the permission name,
 * and closes.
 */
package com.lorvalix.common.permission;

import android.app.Activity;
import android.os.Bundle;

import unnamed.PermissionResultEvent;
import de.greenrobot.event.EventBus;

public class PermissionActivity extends Activity {
    private String permission = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission = getIntent().getStringExtra("permission");
        String[] permissions = {permission};

        // Request code 1 is matched in onRequestPermissionsResult.
        requestPermissions(permissions, 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if ((requestCode == 1) && (grantResults != null) && (grantResults.length > 0)) {
            // 0 is PackageManager.PERMISSION_GRANTED, and only the first result is checked because
            // only one permission was requested.
            if (grantResults[0] == 0) {
                EventBus.getDefault().post(new PermissionResultEvent(true, permission));
            } else {
                EventBus.getDefault().post(new PermissionResultEvent(false, permission));
            }
        }
        // Closes even when no result arrives, for example when grantResults is empty; in that case
        // no event is posted.
        finish();
    }
}
