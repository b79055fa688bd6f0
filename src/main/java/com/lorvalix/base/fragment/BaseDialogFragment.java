/*
 * Base dialog fragment that swallows every touch on its root view so clicks do not reach what lies
 * beneath, picks enter and exit animations from animationType, and closes itself through the
 * hosting BaseActivity. Instances come from newInstance, which builds the class named by cls with
 * the given arguments and attaches the ResultCallback. animationType is private and starts at
 * ANIM_DEFAULT with no writer in this class, so the fade pair is what onCreateAnimation loads
 * unless that field is changed here.
 */
package com.lorvalix.base.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.lorvalix.base.activity.BaseActivity;

import com.ixratia.ucar.pilot.R;
import unnamed.ResultCallback;

/**
 * 基类Fragment（无网络请求）
 *
 */
public class BaseDialogFragment extends DialogFragment implements View.OnTouchListener {
	/**
	 * Set by newInstance; stays null when the fragment is built any other way.
	 */
	public ResultCallback callback;
	/**
	 * 过渡动画类型
	 * 0 -底部进入、移出的动画
	 * 1 -左边进入、移出的动画
	 * 2 -右边进入、移出的动画
	 * 其它 -淡入淡出的动画
	 */
	private int animationType = BaseActivity.ANIM_DEFAULT;

	/**
	 * 生命周期
	 *
	 * @param savedInstanceState
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)  {
		super.onCreate(savedInstanceState);
		getArguments();
	}

	/**
	 * 生命周期
	 *
	 * @param view
	 * @param savedInstanceState
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {

		// With onTouch returning true, this listener consumes every touch on the root view.
		if (view != null) {
			view.setOnTouchListener(this);
		}
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * 活动生命周期
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 静态工厂方法. 供外部调用,可根据指定参数创建Fragment实例. 方便统一逻辑及调用
	 *
	 * @param cxt
	 * @param cls   本类的类对象
	 * @param args  参数
	 */
	public static Fragment newInstance(Context cxt, Class<? extends Fragment> cls, Bundle args, ResultCallback callback) {
		// The cast requires cls to be BaseDialogFragment or a subclass, otherwise it throws
		// ClassCastException; args become the fragment's arguments.
		BaseDialogFragment bf = (BaseDialogFragment) BaseDialogFragment.instantiate(cxt, cls != null ? cls.getName() : null, args);
		bf.callback = callback;
		return bf;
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
		// ANIM_DEFAULT, ANIM_FADE and any unlisted value all load fade_in or fade_out; enter
		// chooses the _in resource, for example ANIM_LEFT with enter false loads left_out.
		switch (animationType) {
			case BaseActivity.ANIM_BOTTOM:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.bottom_out);
				break;
			case BaseActivity.ANIM_LEFT:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.left_out);
				break;
			case BaseActivity.ANIM_RIGHT:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.right_out);
				break;
			case BaseActivity.ANIM_DEFAULT:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;
			case BaseActivity.ANIM_FADE:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;
			default:
				if (enter == true)
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
				else
					animation = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_out);
				break;

		}

		return animation;
	}

	/**
	 * 工具方法，获取父Activity
	 *
	 * @return
	 */
	private BaseActivity getBaseActivity() {
		// Null when the fragment is detached or its host is not a BaseActivity.
		BaseActivity baseActivity = null;
		FragmentActivity fragmentActivity = getActivity();
		if (fragmentActivity != null && fragmentActivity instanceof BaseActivity) {
			baseActivity = (BaseActivity) fragmentActivity;
		}
		return baseActivity;
	}

    /**
     * 关闭当前Fragment
     */
    public final void popSelf() {
        if (getBaseActivity() == null) {
            return;
        }
        // The host first tries to close by class; only if that returns false is this instance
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


}
