/*
 * Carries out a share for the one channel value read by ShareBaseActivity and reports the outcome
 * as the activity result. On a fresh start, onCreate picks the handler: channels 1, 2, 4, 8 and 16
 * go through WeChatShareChannel, WeiboShareChannel, QqShareChannel and QZoneShareChannel, while
 * channels 32 and 1024 build and start an Intent here. The paths shown here that report an outcome
 * end in finishWithResult. Progress callbacks pass their own channel and status, Weibo responses
 * use channel 4, auth failure and cancel use statuses 21 and 22, and an unknown channel or a later
 * resume without SSO login uses status 4. isFirstResume, shouldFinishOnResume and ssoLoginStarted
 * decide in onResume whether returning to this activity ends it.
 */
package com.lorvalix.common.share;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Window;

import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboDialogException;
import com.sina.weibo.sdk.exception.WeiboException;
import com.lorvalix.common.share.bean.ShareEntity;

import unnamed.EmptyShareChannel;
import unnamed.OAuthToken;
import unnamed.ProgressListener;
import unnamed.QZoneShareChannel;
import unnamed.QqShareChannel;
import unnamed.ShareResourceIds.ShareStringIds;
import unnamed.SignatureChecker;
import unnamed.SystemShareChannel;
import unnamed.UiUtil;
import unnamed.WeChatShareChannel;
import unnamed.WeiboAppRegistry;
import unnamed.WeiboAuthCallback;
import unnamed.WeiboCallbacks;
import unnamed.WeiboLog;
import unnamed.WeiboResponse;
import unnamed.WeiboShareChannel;

public class ShareHandlerActivity extends ShareBaseActivity implements ProgressListener, WeiboCallbacks.ResponseListener, WeiboAuthCallback {	
	protected ShareEntity shareEntity;
	protected WeiboShareChannel weiboHandler;
	protected WeChatShareChannel wechatHandler;
	protected QqShareChannel qqHandler;
	protected QZoneShareChannel qzoneHandler;
	protected EmptyShareChannel smsHandler;
	protected SystemShareChannel systemShareHandler;
	/**
	 * Set once Weibo auth succeeds, so later resumes do not report status 4 while the retried
	 * share runs.
	 */
	protected boolean ssoLoginStarted;
	
	/**
	 * Works together with shouldFinishOnResume: the first onResume clears both flags and keeps the
	 * activity, and every later resume finishes it.
	 */
	protected boolean isFirstResume = true;
	protected boolean shouldFinishOnResume = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this call comes before
		// super.onCreate, which also fills in channel for the switch below.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// A missing extra, or one that is not a ShareEntity, ends the activity without setting a
		// result.
		Parcelable entity = getIntent().getParcelableExtra("extra_share_data");
		if (entity == null || !(entity instanceof ShareEntity)) {
			finish();
			return;
		}
		
		shareEntity = (ShareEntity) entity;
		if (savedInstanceState == null) {
			//Unregistered previous wxhandler before creating new one.
			if(wechatHandler !=null){
				wechatHandler.unregister();
				wechatHandler = null;
			}
			// Only a fresh start shares; on recreation nothing is sent again.
			switch (this.channel) {
			case 1:
				// register is called before share, and onDestroy calls unregister.
				wechatHandler = new WeChatShareChannel(this, 1);
				wechatHandler.register();
				wechatHandler.share(shareEntity, this);
				break;
				
			case 2:
				wechatHandler = new WeChatShareChannel(this, 2);
				wechatHandler.register();
				wechatHandler.share(shareEntity, this);
				break;
				
			case 4:
				weiboHandler = new WeiboShareChannel(this, this);
				weiboHandler.share(shareEntity);
				break;
				
			case 8:
				qqHandler = new QqShareChannel(this);
				qqHandler.share(shareEntity, this);
				break;
				
			case 16:
				qzoneHandler = new QZoneShareChannel(this);
				qzoneHandler.share(shareEntity, this);
				break;
				
			case 32: {
				smsHandler = new EmptyShareChannel(this);
				// This needs non-empty content; otherwise UiUtil.hideView is called with
				// share_empty_tip and no result is set here.
				if (shareEntity != null && !TextUtils.isEmpty(shareEntity.content)) {
					String body = TextUtils.isEmpty(shareEntity.content) ? shareEntity.title : shareEntity.content;
					// Opens an smsto: view with the body and, if given, the phone number. The
					// status is 1 when tryStartActivity reports true and 2 when it reports false.
					Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("smsto:"));
					if (!TextUtils.isEmpty(shareEntity.phoneAddress)) {
						intent.putExtra("address", shareEntity.phoneAddress);
					}
					intent.putExtra("sms_body", body);
					intent.setType("vnd.android-dir/mms-sms");
					if (EmptyShareChannel.tryStartActivity(smsHandler.context, intent)) {
						onProgress(32, 1);
					} else {
						onProgress(32, 2);
					}
				} else {
					UiUtil.hideView(smsHandler.context, ShareStringIds.share_empty_tip);
				}
				break;
			}
				
			case 1024: {
				systemShareHandler = new SystemShareChannel(this);
				if (shareEntity != null && !TextUtils.isEmpty(shareEntity.content)) {
					// The shared text is the content followed directly by the url, so content "Hi
					// " and url "u" give "Hi u".
					String text = TextUtils.isEmpty(shareEntity.content)
							? shareEntity.title + shareEntity.url
							: shareEntity.content + shareEntity.url;
					Intent intent = new Intent();
					intent.setAction("android.intent.action.SEND");
					intent.putExtra("android.intent.extra.TEXT", text);
					intent.setType("text/plain");
					if (SystemShareChannel.tryStartActivity(systemShareHandler.context, intent)) {
						onProgress(1024, 1);
					} else {
						onProgress(1024, 2);
					}
				} else {
					UiUtil.hideView(systemShareHandler.context, ShareStringIds.share_empty_tip);
				}
				break;
			}
				
			default:
				// Any other channel value, including -1 when none was passed, ends with status 4.
				finishWithResult(channel, 4);
				break;
			}
		} else {
			// On recreation, only an existing weiboHandler is handed the intent.
			if (weiboHandler != null) {
				weiboHandler.handleIntent(getIntent(), this);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// On the first call, isFirstResume becomes false, and because shouldFinishOnResume is
		// still true, finish is skipped. On the second call with ssoLoginStarted false, status 4
		// is set, and finish then runs because the flag was cleared on the first call.
		if (!isFirstResume && !ssoLoginStarted) {
			finishWithResult(channel, 4);
		} else {
			isFirstResume = false;
		}
		
		if (!shouldFinishOnResume) {
			finish();
		}
		shouldFinishOnResume = false;
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Passes returning intents to the Weibo handler, whose replies arrive in onResponse.
		if (weiboHandler != null) {
			weiboHandler.handleIntent(intent, this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (weiboHandler != null) {
			WeiboShareChannel weibo = weiboHandler;
			// Result of the Weibo SSO login
			if (requestCode == 32973 && weibo.ssoHandler != null) {
				SsoHandler ssoHandler = weibo.ssoHandler;
				WeiboLog.d("Weibo_SSO_login", "requestCode: " + requestCode + ", resultCode: " + resultCode + ", data: " + data);
				if (requestCode == ssoHandler.uA) {
					if (resultCode == RESULT_OK) {
						Activity authActivity = ssoHandler.uz;
						WeiboAppRegistry.SsoInfo weiboInfo = ssoHandler.ug;
						boolean isValidResult;
						// When weiboInfo reports an apiVersion above 10352, the reply must carry
						// _weibo_appPackage and _weibo_transaction, and that package must pass
						// SignatureChecker; otherwise the reply is dropped without any callback.
						// Lower or unknown versions are accepted as they are.
						if (weiboInfo != null && weiboInfo.apiVersion > 10352) {
							String appPackage = data != null ? data.getStringExtra("_weibo_appPackage") : null;
							isValidResult = appPackage != null && data.getStringExtra("_weibo_transaction") != null
									&& SignatureChecker.isSignatureValid(authActivity, appPackage);
						} else {
							isValidResult = true;
						}
						if (isValidResult) {
							// error falls back to error_type. The two access-denied values count
							// as a cancel, and any other error goes to onFailure with the
							// description appended, so error E with description D becomes E:D.
							String error = data.getStringExtra("error");
							if (error == null) {
								error = data.getStringExtra("error_type");
							}
							if (error != null) {
								if (!error.equals("access_denied") && !error.equals("OAuthAccessDeniedException")) {
									String description = data.getStringExtra("error_description");
									if (description != null) {
										error = error + ":" + description;
									}
									WeiboLog.d("Weibo_SSO_login", "Login failed: " + error);
									ssoHandler.uy.onFailure(new WeiboDialogException(error, resultCode, description));
								} else {
									WeiboLog.d("Weibo_SSO_login", "Login canceled by user.");
									ssoHandler.uy.onCancel();
								}
							} else {
								Bundle extras = data.getExtras();
								// With no error, a parsed token with a valid session is passed on
								// as extras; otherwise ssoHandler.ux.authorize is called with
								// ssoHandler.uy.
								OAuthToken token = OAuthToken.parse(extras);
								if (token != null && token.isSessionValid()) {
									WeiboLog.d("Weibo_SSO_login", "Login Success! " + token.toString());
									ssoHandler.uy.onSuccess(extras);
								} else {
									WeiboLog.d("Weibo_SSO_login", "Failed to receive access token by SSO");
									ssoHandler.ux.authorize(ssoHandler.uy);
								}
							}
						}
					} else if (resultCode == RESULT_CANCELED) {
						// A cancel that carries data becomes onFailure with error, error_code
						// (default -1) and failing_url; a cancel without data becomes onCancel.
						if (data != null) {
							WeiboLog.d("Weibo_SSO_login", "Login failed: " + data.getStringExtra("error"));
							ssoHandler.uy.onFailure(new WeiboDialogException(data.getStringExtra("error"),
									data.getIntExtra("error_code", -1), data.getStringExtra("failing_url")));
						} else {
							WeiboLog.d("Weibo_SSO_login", "Login canceled by user.");
							ssoHandler.uy.onCancel();
						}
					}
				} else if (requestCode == 40000) {
					if (resultCode == RESULT_OK) {
						Bundle extras = data.getExtras();
						OAuthToken token = OAuthToken.parse(extras);
						if (token != null && token.isSessionValid()) {
							WeiboLog.d("Weibo_SSO_login", "Login Success! " + token.toString());
							ssoHandler.uy.onSuccess(extras);
						}
					} else if (resultCode == RESULT_CANCELED) {
						if (data != null) {
							WeiboLog.d("Weibo_SSO_login", "Login failed: " + data.getStringExtra("error"));
							String error = data.getStringExtra("error");
							if ((error == null ? data.getStringExtra("error_type") : error) != null) {
								ssoHandler.uy.onFailure(new WeiboDialogException(data.getStringExtra("error"),
										data.getIntExtra("error_code", -1),
										data.getStringExtra("error_description")));
							}
						} else {
							WeiboLog.d("Weibo_SSO_login", "Login canceled by user.");
							ssoHandler.uy.onCancel();
						}
					}
				}
			}
			// Cleared after any result while a Weibo handler exists.
			shouldFinishOnResume = false;
		}
	}

	@Override
	public final void onProgress(int showChannel, int shareState) {
		// Every progress report ends the activity with the reported channel and status.
		finishWithResult(showChannel, shareState);
	}
	
	@Override
	public final void onResponse(WeiboResponse response) {
		// Maps errCode 0, 1 and 2 to statuses 1, 3 and 2 on channel 4. Because finish only
		// schedules teardown, this activity can still be used for the message. Other codes leave
		// the activity open.
		switch (response.errCode) {
		case 0:
			finishWithResult(4, 1);
			UiUtil.hideView(this, ShareStringIds.share_success);
			break;
			
		case 1:
			finishWithResult(4, 3);
			UiUtil.hideView(this, ShareStringIds.share_cancel);
			break;
			
		case 2:
			finishWithResult(4, 2);
			UiUtil.showMessage(this, getString(ShareStringIds.share_failed) + "。"+"Error Message: " + response.errorMessage, false);
			break;
		}
	}
	
	@Override
	public final void onSuccess(Bundle values) {
		// Marks the login so that onResume stops reporting status 4, then retries the share with a
		// new WeiboShareChannel.
		ssoLoginStarted = true;
		weiboHandler = new WeiboShareChannel(this, this);
		weiboHandler.share(shareEntity);
	}

	@Override
	public final void onFailure(WeiboException e) {
		// Auth failure and cancel report statuses 21 and 22 on the current channel.
		finishWithResult(channel, 21);
	}

	@Override
	public final void onCancel() {
		finishWithResult(channel, 22);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Only the WeChat handler is unregistered; the other handlers are just dropped.
		if (wechatHandler != null) {
			wechatHandler.unregister();
		}
		if (weiboHandler != null) {
			weiboHandler = null;
		}
		if (qqHandler != null) {
			qqHandler = null;
		}
		if (qzoneHandler != null) {
			qzoneHandler = null;
		}
		if (smsHandler != null) {
			smsHandler = null;
		}
		if (systemShareHandler != null) {
			systemShareHandler = null;
		}
	}

}
