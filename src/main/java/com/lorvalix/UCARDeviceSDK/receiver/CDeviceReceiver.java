/*
 * Broadcast receiver whose onReceive reads the incoming intent's action and takes no further step
 * with it.
 */
package com.lorvalix.UCARDeviceSDK.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class CDeviceReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getAction();
	}
}
