/*
 * Holds the request that refreshes the dynamic key. RefreshKeyRequest keeps a random key in
 * preferences and sends it RSA-encrypted with a flag. It signs its sorted parameters with that
 * same key and builds its own URL from EnvConfig.BASE_URL instead of using the shared signer.
 */
package com.lorvalix.base.mapi.dynamickey;

import android.text.TextUtils;

import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.config.EnvConfig;
import com.lorvalix.base.mapi.HttpMapiRequest;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.UUID;

import unnamed.SignatureUtil;
import unnamed.ServiceLocator;
import unnamed.PrefsUtils;

public final class RefreshKeyModel {

	/**
	 * RefreshKeyRequest--参数
	 * 
	 */
	public static class RefreshKeyRequest extends HttpMapiRequest {

		@Override
		public String apiPath() {

			return "resource/common/refreshKey";
		}

		@Override
		public String CID() {

			return "600350";
		}
		
		// 设置跳过校验权限
		@Override
		public boolean skipCheckKeyAvalid() {

			return true;
		}

		private volatile String dynamicKey;

		public String getDynamicKey() {

			if (null == dynamicKey) {
				synchronized (this) {
					// Double-checked under the instance lock on a volatile field, so concurrent
					// first callers on one instance load or create only one key.
					if (null == dynamicKey) {
						// 1. 先取配置文件中的随机密钥
						String key = PrefsUtils.getString("dynamic_key", "");
						// 2. 如配置文件没有，随机生成一个并保存
						if (TextUtils.isEmpty(key)) {
							UUID uuid = UUID.randomUUID();
							String uuidStr = uuid.toString();
							String[] uuidSplit = uuidStr.split("-");
							StringBuffer sb = new StringBuffer(uuidSplit[0]);
							sb.append(uuidSplit[1]);
							// Joins the first two UUID groups of 8 and 4 hex digits; for example,
							// 123e4567-e89b-... becomes the 12-character key 123e4567e89b.
							key = sb.toString();
							PrefsUtils.putString("dynamic_key", key);
						}
						dynamicKey = key;
					}
				}
			}
			return dynamicKey;
		}
		
		/**
		 * Defaults to 1 and is appended to the key before encryption; for example, key abc with
		 * flag 1 encrypts the text abc-1.
		 */
		private int flag = 1;
		public void setFlag(int flag) {

			this.flag = flag;
		}
		public int getFlag() {

			return flag;
		}
		
		// 设备固定id
		private String deviceId = PilotApp.getOrCreateDeviceId();

		private String getSecretKey() {

			return ServiceLocator.getCouponService().rsaEncrypt("" + getDynamicKey() + "-" + flag,
					"MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQUi8ycUr+p1rlRucHmuDaa6QcCY/gENqHxHt3QcqRWoMHj63ZjVEpXcIRG9Nu5fdknIsoxzAG1gQQsNZh0sfCBxn1VfAtYiU6OLXHWNR/485jzinfOWADEcVNk8W+U17SFyKcoWyO38Ry0PkTvHiU0hA3sbIwbn5C1BRwrX/7JwIDAQAB");
		}

		@Override
		public String buildUrl() {

			// 1. 组装参数(secretKey为加密后的动态密钥)
			SortedMap<String, String> params = new TreeMap<String, String>();
			params.put("cid", CID());
			params.put("event_id", EVENT_ID());
			params.put("secretKey", getSecretKey());
			// When no uuid is stored, uid is left out, so it is neither sent nor signed.
			if (!TextUtils.isEmpty(UID())) {
				params.put("uid", UID());
			}
			params.put("deviceId", deviceId);

			// 2. 签名: 按字典排序后的参数拼接dynamicKey后计算摘要
			String sign = ServiceLocator.getCouponService().digest(SignatureUtil.buildSignString(params) + getDynamicKey());
			// In the sorted query, sign falls after secretKey and before uid.
			params.put("sign", sign);

			// 3. 拼接Url
			StringBuffer sb = new StringBuffer();
			sb.append(EnvConfig.BASE_URL);
			sb.append("/");
			sb.append(apiPath());
			boolean hasAddTag = false;

			// 拼接参数
			try {
				for (Map.Entry<String, String> entry : params.entrySet()) {
					// The first pair gets ? and every later pair gets &, giving
					// BASE_URL/resource/common/refreshKey?cid=...&deviceId=...
					if (!hasAddTag) {
						sb.append("?");
						hasAddTag = true;
					} else {
						sb.append("&");
					}
					sb.append(entry.getKey());
					sb.append("=");
					String entryValue = entry.getValue();
					// 参数值使用UTF-8编码
					String encodedValue = URLEncoder.encode(entryValue, "utf-8");
					sb.append(encodedValue);
				}
			} catch (UnsupportedEncodingException ex) {
			}

			return sb.toString();
		}
	}
}
