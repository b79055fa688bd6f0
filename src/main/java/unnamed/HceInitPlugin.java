/*
 * Device plugin that reports HCE as supported and enabled. It fetches its manager and config
 * objects from the hosting PayActivity, looked up by the Class toString text. startHce fills the
 * config from its arguments, drops the shared pay module list, and loads the version and app list
 * from preferences. It then starts a sync task on a new thread. Nothing happens when no config
 * object is found.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.unionpay.mobile.android.utils.PreferenceUtils;
import com.unionpay.uppay.PayActivity;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * implementation of a {@linkplain DevicePlugin} that supports host card emulation
 *
 */
public final class HceInitPlugin extends DevicePlugin {
	public HceInitPlugin(Context context) {
        super(context);
    }

	@Override
	public final boolean isHceSupported() {
		return true;
	}

	@Override
	public final boolean isHceEnabled() {
		return true;
	}

	@Override
	public final SpayController getHceManager() {
		// The context must be a PayActivity, or the cast throws a ClassCastException.
		PayActivity payActivity = (PayActivity) context;
        String simpleName = SpayController.class.toString();
        Object obj = payActivity.a(simpleName);

        return obj != null ? (SpayController) obj : null;
    }

	@Override
	public final void startHce(final int cardType, int level, String issuer, String serviceId,
							   final int priority, final String data) {
		PayActivity payActivity = (PayActivity) context;
		String simpleName = HceConfig.class.toString();
		Object configObj = payActivity.a(simpleName);
		if (configObj != null) {
			HceConfig hceconfig = (HceConfig) configObj;
			hceconfig.type = 1;
			hceconfig.cardType = cardType;
			// Level and priority override the config only when positive, and issuer only when
			// non-empty. Other values keep what the config already holds.
			if (level > 0) {
				hceconfig.level = level;
			}
			if (!TextUtils.isEmpty(issuer)) {
				hceconfig.issuer = issuer;
			}
			// serviceId and extra are always overwritten, even with null.
			hceconfig.serviceId = serviceId;
			hceconfig.extra = data;
			if (priority > 0) {
				hceconfig.priority = priority;
			}

			// The static module list shared through PaySession is cleared and set to null on every
			// start.
			if (null != PaySession.payModules) {
				PaySession.payModules.clear();
				PaySession.payModules = null;
			}
			// A stored version replaces the config's version only when it is non-empty.
			String version = PreferenceUtils.a(hceconfig.context, "hce_version");

			if (!TextUtils.isEmpty(version)) {
				hceconfig.version = version;
			}

			String content = PreferenceUtils.a(hceconfig.context, "hce_info");

			// fall back to a built-in default when no HCE info has been stored yet
			if (TextUtils.isEmpty(content)) {
				content = "[{\"package\":\"com.example.mobilebank\",\"issuer\":\"64083300\","
						+ "\"syn_key\":\"YOUR_SYN_KEY\","
						+ "\"pub_key\":\"YOUR_PUB_KEY\",\"status\":\"I\",\"priority\":\"1\"}]";
			}

			// Each array entry becomes an HceAppInfo keyed by package name, so a later entry with
			// the same package replaces an earlier one. A JSON error stops parsing but keeps
			// entries already put, and the sync thread still starts.
			try {
				JSONArray array = new JSONArray(content);
				for (int i = 0; i < array.length(); i++) {
					HceAppInfo appInfo = new HceAppInfo(array.getJSONObject(i));
					hceconfig.apps.put(appInfo.packageName, appInfo);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			new Thread(new HceSyncTask(hceconfig)).start();
		}
	}

}
