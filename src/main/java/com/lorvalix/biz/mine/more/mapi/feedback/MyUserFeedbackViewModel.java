/*
 * Holds a context, a status code starting at 200 and an empty message, plus a nested feedback
 * request that carries the feedback text as content.
 */
package com.lorvalix.biz.mine.more.mapi.feedback;

import android.content.Context;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * @description 意见反馈viewmodel
 */
public final class MyUserFeedbackViewModel{
	public MyUserFeedbackViewModel(Context ctext){
		context=ctext;
	}
	public Context context;
	public int statusCode = 200;
	public String message = "";
	
	public static class FeedBackHttpResquest extends HttpMapiRequest {
		private String content;

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		@Override
		public String apiPath() {
			return "/resource/m/ucar/crm/member/advice";
		}
	}

}
