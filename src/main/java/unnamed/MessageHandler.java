/*
 * Acts on two message codes on a Handler's thread. Code 1001 reloads stored configs from
 * ConfigManager and applies them. Code 1002 takes a JSON string from the message, base64-decodes
 * its "configs" field and checks the "sign" field against a hash of those configs plus orValue. On
 * a match it stores the raw message, mode and orValue and re-sorts the configs by "sort". Unless
 * cancelled, it then applies whatever sortedConfigs currently holds.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Base64;

import com.unionpay.utils.UPUtils;

import org.json.JSONArray;
import org.json.JSONObject;

final class MessageHandler implements Handler.Callback {
    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 1001: {
                ConfigManager.loadStoredConfigs();
                ConfigManager.applyConfigs(ConfigManager.context, ConfigManager.sortedConfigs, ConfigManager.initState);
                break;
            }
            case 1002: {
                try {
                    if (message.obj != null) {
                        JSONObject entity = new JSONObject(((String) message.obj));
                        String sign = JsonUtil.optString(entity, "sign");
                        // If mode is not a valid integer, modeValue stays 0 and is still used for
                        // the signature check.
                        int modeValue = 0;
                        try {
                            modeValue = Integer.parseInt(ConfigManager.mode);
                        } catch (NumberFormatException ignored) {
                        }

                        // Flag 2 is Base64.NO_WRAP.
                        String configs = new String(Base64.decode(entity.getString("configs"), 2));
                        String hash = HashUtils.encode(UPUtils.a(configs + ConfigManager.orValue));
                        // only store the configs when the signature matches the computed hash
                        if (UPUtils.forConfig(modeValue, sign).equals(hash)) {
                            // The whole original JSON string is stored under "configs", not only
                            // the decoded part.
                            UPUtils.a(ConfigManager.context, ((String) message.obj), "configs");
                            UPUtils.a(ConfigManager.context, ConfigManager.mode, "mode");
                            UPUtils.a(ConfigManager.context, ConfigManager.orValue, "or");
                            if (!ConfigManager.cancelled) {
                                ConfigManager.sortedConfigs = ConfigManager.sortConfigs(new JSONArray(configs), "sort");
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any parse or decode failure lands here, and sortedConfigs keeps its earlier
                    // value.
                    e.printStackTrace();
                }

                // Runs whether or not the signature matched, so previously sorted configs get
                // applied again.
                if (!ConfigManager.cancelled) {
                    ConfigManager.applyConfigs(ConfigManager.context, ConfigManager.sortedConfigs, ConfigManager.initState);
                }

                break;
            }
            default:
                break;
        }

        // Returns true for every code, so the Handler treats each message as consumed.
        return true;
    }
}
