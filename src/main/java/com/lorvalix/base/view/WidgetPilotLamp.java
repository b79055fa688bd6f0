/*
 * Row of page-indicator images. init replaces the children with count image views separated by 7
 * px side margins. The images get no background until setLampResources gives them all the
 * unselected drawable, and selectLamp then gives the chosen index the selected drawable and the
 * rest the unselected one.
 */
package com.lorvalix.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 *	分页组件
 */
public class WidgetPilotLamp extends LinearLayout{

		/**
		 * 分页的数量
		 */
		private int lampCount = 0;
		
		/**
		 * Default selected and unselected resources are the platform black and white colours.
		 */
		private int selectedResId = android.R.color.black;

		private int unselectedResId = android.R.color.white;

		private Context mContext;

		private int selectedIndex = 0;
		
		public WidgetPilotLamp(Context context) {
			super(context);
			this.mContext = context;
		}
		
		public WidgetPilotLamp(Context context,AttributeSet attrs) {
			super(context, attrs);
			this.mContext = context;
		}

		/**
		 * 初始化控件
		 */
		public final void init(int count){
			this.lampCount = count;
			this.setOrientation(LinearLayout.HORIZONTAL);
			ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			params.leftMargin = 7;
			params.rightMargin = 7;
			
			// Clearing the children first means calling init again rebuilds the row instead of
			// appending to it.
			this.removeAllViews();
			for(int i = 0 ; i < lampCount ; i++){
				ImageView image = new ImageView(mContext);
				LinearLayout.LayoutParams subParams = new LinearLayout.LayoutParams(params);
				this.addView(image, subParams);
			}
		}
		
		/**
		 * 设置当前控件的 灯的图标，根据传入的R文件的int值设置
		 */
		public final void setLampResources(int selectedResId,int unselectedResId){
			this.unselectedResId = unselectedResId;
			this.selectedResId = selectedResId;
			int count = this.getChildCount();
			for(int i = 0 ; i < count ; i++){
				// Every image gets the unselected background, including one previously selected;
				// call selectLamp afterwards to show the current page.
				this.getChildAt(i).setBackgroundResource(this.unselectedResId);
			}
		}
		
		/**
		 * 根据索引选定指定的分页
		 */
		public final void selectLamp(int index){
			// The index is checked against the count given to init, so selection is ignored before
			// init or for out-of-range pages.
			if(index < 0 || index >= this.lampCount)
				return;
			
			int count = this.getChildCount();
			for(int i = 0 ; i < count ; i++){
				if(i == index)
					this.getChildAt(i).setBackgroundResource(this.selectedResId);
				else
					this.getChildAt(i).setBackgroundResource(this.unselectedResId);
			}
			this.selectedIndex = index;
		}

}
