/*
 * Base fragment for pages hosted by BaseActivity: it reads a request code, result code and extra
 * bundle from its arguments in onCreate, marks itself active between onResume and onPause, and
 * keeps the host's FragmentNavigator from onAttach until onDetach. Its root view consumes every
 * touch so clicks do not pass through to views below. animationType, which callers may set, drives
 * both the transition animations and the enter and exit durations. Toast, loading and closing are
 * forwarded to the host, and each such call does nothing when the host is missing or not a
 * BaseActivity.
 */
package com.lorvalix.base.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import com.lorvalix.base.activity.BaseActivity;

import java.util.ArrayList;

import com.ixratia.ucar.pilot.R;
import unnamed.ResultCallback;
import unnamed.FragmentNavigator;

/**
 * 基类Fragment（无网络请求）
 *
 */

public class BaseFragment extends Fragment implements View.OnTouchListener {
	/**
	 * 过渡动画类型
	 * 0 -底部进入、移出的动画
	 * 1 -左边进入、移出的动画
	 * 2 -右边进入、移出的动画
	 * 其它 -淡入淡出的动画
	 */
	public int animationType = BaseActivity.ANIM_DEFAULT;


    /**
     * Each dialog here still showing is dismissed in onDestroyView and the list is then cleared; a
     * null list is skipped.
     */
    private ArrayList<AlertDialog> dialogs;

	/**
	 * Taken from the BaseActivity host in onAttach and dropped in onDetach; hideSoftInput calls
	 * its executePending with this fragment's manager.
	 */
	protected FragmentNavigator mFragmentation;

	/**
	 * 是否正在显示
	 */
	public boolean isActive;

	public ResultCallback callback;
	/**
	 * Filled by parseArguments from fragmentation_arg_request_code, or 0 when that key is missing.
	 */
	public int mRequestCode = 0;

	/**
	 * 页面间跳转传递的参数bundle
	 */
	public Bundle extraBundle;
	/**
	 * Written by parseArguments on create and again by setFragmentResult.
	 */
	public int mResultCode = 0;

	/**
	 * 生命周期
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With no arguments set, parseArguments is skipped and the codes stay 0 and extraBundle
		// null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			parseArguments(bundle);
		}
	}


	@Override
	public void onAttach(Activity context) {
		super.onAttach(context);
		if (context instanceof BaseActivity) {
			// Other hosts leave the navigator null, and hideSoftInput then skips the pending step.
			mFragmentation = ((BaseActivity)context).getFragmentation();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// isActive is true only between onResume and onPause.
		isActive = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		isActive = false;
	}


	@Override
	public void onDetach() {
		super.onDetach();
		// Dropping the reference means hideSoftInput skips the navigator step once the fragment
		// has left its host.
		if (null != mFragmentation) {
			mFragmentation = null;
		}
	}

    /**
     * Reads the same keys that setFragmentResult writes; a missing int key gives 0 and a missing bundle
     * gives null.
     */
    public void parseArguments(Bundle bundle) {
        if (bundle != null) {
            mRequestCode = bundle.getInt("fragmentation_arg_request_code", 0);
            mResultCode = bundle.getInt("fragmentation_arg_result_code", 0);
            this.extraBundle = bundle.getBundle("fragmentation_arg_bundle");
        }
    }

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


		// Only delegates to the base Fragment, so subclasses supply their own layout.
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	/**
	 * 生命周期
	 *
	 * @param view
	 * @param savedInstanceState
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// Paired with onTouch returning true, this listener keeps touches on the root view from
		// reaching views behind it.
		if (view != null) {
			view.setOnTouchListener(this);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	/**
	 * 静态工厂方法. 供外部调用,可根据指定参数创建Fragment实例. 方便统一逻辑及调用
	 *
	 * @param cxt
	 * @param cls   本类的类对象
	 * @param args  参数
	 */
	public static Fragment newInstance(Context cxt, Class<? extends Fragment> cls, Bundle args, ResultCallback callback) {
		// The cast requires cls to be BaseFragment or a subclass, otherwise ClassCastException is
		// thrown; args become the arguments that onCreate later parses.
		BaseFragment bf = (BaseFragment) BaseFragment.instantiate(cxt, cls != null ? cls.getName() : null, args);
		bf.callback = callback;
		return bf;
	}

	/**
	 * 工具方法，获取父Activity
	 *
	 * @return
	 */
	public final BaseActivity getBaseActivity() {
		BaseActivity baseActivity = null;
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null && fragmentActivity instanceof BaseActivity) {
			baseActivity = (BaseActivity) fragmentActivity;
		}
		return baseActivity;
	}

	/**
	 * 界面销毁
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (dialogs != null) {
			for (AlertDialog dialog : dialogs) {
				if (dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
			}
			dialogs.clear();
		}
	}



	/**
	 * 工具方法:弹窗Toast
	 *
	 * @param mess 提示内容
	 */
	public void showToast(String mess) {
		BaseActivity baseActivity = getBaseActivity();
		// Skips the toast when there is no BaseActivity host or it is finishing.
		if (baseActivity == null || baseActivity.isFinishing()) {
			return;
		}
		baseActivity.showToast(mess);
	}

	/**
	 * Shows or hides the host's loading indicator, with the same guard as showToast.
	 */
	public void showLoading(boolean show) {
		BaseActivity baseActivity = getBaseActivity();
		if (baseActivity == null || baseActivity.isFinishing()) {
			return;
		}
		baseActivity.showLoading(show);
	}



	/**
	 * 关闭当前Fragment
	 */
	public void popSelf() {
		if (getBaseActivity() == null) {
			return;
		}
		// The host first tries to close by class; only when that returns false is this instance
		// removed directly.
		if (!getBaseActivity().closeFragment(getClass())) {
			getBaseActivity().removeFragment(this);
		}
	}






    /**
     * 触摸事件 防透传，防止点击穿透
     *
     * @param v
     * @param event
     * @return
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }


	/**
	 * 过渡动画设置
	 *
	 * @param transitionm
	 * @param enter
	 * @param nextAnim
	 * @return
	 */
	@Override
	public Animation onCreateAnimation(int transitionm, boolean enter, int nextAnim) {
		Animation animation;
		// Every case picks the _in resource when enter is true and _out otherwise; ANIM_DEFAULT,
		// ANIM_FADE and unknown types share the fade pair.
		switch (animationType) {
			case BaseActivity.ANIM_BOTTOM:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
				break;
			case BaseActivity.ANIM_LEFT:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_out);
				break;
			case BaseActivity.ANIM_RIGHT:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out);
				break;
			case BaseActivity.ANIM_DEFAULT:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;
			case BaseActivity.ANIM_FADE:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;
			default:
				if (enter)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;

		}
		return animation;
	}

	/**
	 * 获取动画的duration时间
	 * @return
	 */
	public final long getEnterAnimDuration(){
		// Starts at 300 ms, which is returned when the fragment has no activity; otherwise the
		// duration comes from the enter resource for animationType, for example ANIM_BOTTOM reads
		// bottom_in.
		long duration = 300l;//默认

		if (getActivity() != null){
			Animation tempAnim;
			switch (animationType) {
				case BaseActivity.ANIM_BOTTOM:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_LEFT:
					tempAnim= AnimationUtils.loadAnimation(getActivity(), R.anim.left_in);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_RIGHT:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_DEFAULT:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_FADE:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
					duration = tempAnim.getDuration();
					break;
				default:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
					duration = tempAnim.getDuration();
					break;

			}
		}
		return duration;
	}

	/**
	 * Same as getEnterAnimDuration but reads the _out resources, so ANIM_RIGHT gives the duration
	 * of right_out.
	 */
	public final long getExitAnimDuration(){
		long duration = 300l;//默认

		if (getActivity() != null){
			Animation tempAnim;
			switch (animationType) {
				case BaseActivity.ANIM_BOTTOM:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_LEFT:
					tempAnim= AnimationUtils.loadAnimation(getActivity(), R.anim.left_out);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_RIGHT:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_DEFAULT:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
					duration = tempAnim.getDuration();
					break;
				case BaseActivity.ANIM_FADE:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
					duration = tempAnim.getDuration();
					break;
				default:
					tempAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
					duration = tempAnim.getDuration();
					break;

			}
		}
		return duration;
	}

	/**
	 * 设置该页面的返回到上一个页面的参数
	 * @param resultCode
	 * @param bundle
	 */
	public final void setFragmentResult(int resultCode,Bundle bundle){
		// Example: setFragmentResult(1, b) sets mResultCode to 1 and extraBundle to b, then writes
		// 1 and b into the arguments under the keys parseArguments reads.
		this.mResultCode = resultCode;
		this.extraBundle = bundle;

		Bundle bundleTemp = getArguments();
		// With no arguments a new Bundle is made here; it is not passed to setArguments, so only
		// the two fields carry the result.
		if (bundleTemp == null) {
			bundleTemp = new Bundle();
		}
		bundleTemp.putInt("fragmentation_arg_result_code", this.mResultCode);
		bundleTemp.putBundle("fragmentation_arg_bundle", this.extraBundle);
	}



	/***
	 *
	 * 当前fragment被返回后才会回调
	 * @param requestCode ：请求码
	 * @param resultCode  ：后一个页面返回过来的resultCode
	 * @param bundle
	 */
	public void onFragmentResult(int requestCode, int resultCode, Bundle bundle) {

	}

	public boolean onBackPressed() {
		return false;
	}

	/**
	 * 隐藏软键盘
	 */
	public final void hideSoftInput() {
		// The window token comes from the view and the input service from the activity, so both
		// must be present.
		if (this.getView() != null && this.getActivity() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(this.getView().getWindowToken(), 0);
		}

		// Runs even when the keyboard step was skipped, as long as the navigator is still held.
		if (mFragmentation != null) {
			mFragmentation.executePending(getFragmentManager());
		}
	}

}
