/*
 * Base activity for other screens to extend. onCreate sets up the app instance, a handler that
 * holds the activity weakly, the support FragmentManager, and a FragmentNavigator built from the
 * container ids a subclass returns, then checks the network and may show an error dialog. Toasts
 * and loading views are posted through the handler. Fragments are shown either directly through
 * FragmentManager transactions or through the navigator, which keeps its own fragment list and
 * back-stack state. Back presses go to the navigator's top fragment first. onDestroy cancels
 * tagged requests, drops the navigator and clears queued handler messages.
 */
package com.lorvalix.base.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.minivolley.Request;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseDialogFragment;
import com.lorvalix.base.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import unnamed.ResultCallback;
import com.ixratia.ucar.pilot.R;
import unnamed.ChoiceDialogBuilder;
import unnamed.CustomToast;
import unnamed.DialogBuilder;
import unnamed.DialogCallback;
import unnamed.FragmentFlushTask;
import unnamed.FragmentNavigator;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.MvpView;
import unnamed.AppUtils;
import unnamed.NoOpButtonListener;
import unnamed.NoOpDialogButtonListener;
import unnamed.NoOpDismissListener;
import unnamed.PrefsUtils;
import unnamed.RequestListener;
import unnamed.ServiceLocator;
import unnamed.ShowLoadingRunnable;
import unnamed.ShowLongToastRunnable;
import unnamed.ShowToastRunnable;

public class BaseActivity extends FragmentActivity implements MvpView, RequestListener {

	/**
	 * Obtained during field initialisation from the application instance, so it exists before
	 * onCreate runs.
	 */
	public LocalBroadcastManager lbmBase = LocalBroadcastManager.getInstance(PilotApp.getInstance());

	public PilotApp app;

	public Context context;

	/**
	 * Created in onCreate on the main thread. Toast and loading runnables are posted to it, and
	 * onDestroy removes whatever is still queued.
	 */
	public WeakActivityHandler handler;

	public FragmentManager manager;

	/**
	 * Set to true on the first onResume and never reset in this class.
	 */
	public boolean isActive = false;

	ImageView loadingImageView = null;

	public AnimationDrawable _animaition = null;

	/**
	 * Built in onCreate and set to null in onDestroy, which is why every navigator-based method
	 * checks it for null first.
	 */
	private FragmentNavigator mFragmentation;

	/**
	 * Kept so onDestroy can dismiss the network dialog if it is still showing.
	 */
	private AlertDialog showNetworkDialog;

	/**
	 * Subclasses return the container view ids that are handed to FragmentNavigator; the default
	 * empty array gives it none.
	 */
	protected int[] setFragmentContainerIds() {
		return new int[0];
	};

	public FragmentNavigator getFragmentation() {
		return mFragmentation;
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		app = PilotApp.getInstance();
		context = this;
		handler = new WeakActivityHandler(this);

		manager = getSupportFragmentManager();

		// Calls the overridable setFragmentContainerIds from inside onCreate, so an override runs
		// before the subclass's own code that follows super.onCreate.
		mFragmentation = new FragmentNavigator(this, setFragmentContainerIds());

		new IntentFilter("com.ixratia.ACTION_ERROR_LOGIN");

		// Runs after context is assigned, because both the check and the dialog use it.
		checkNetworkAndShowError();
	}

	/**
	 * Animation type codes that showFragment stores in BaseFragment.animationType: bottom 0, left
	 * 1, right 2, default 3, fade 4.
	 */
	public static final int ANIM_BOTTOM = 0;
	public static final int ANIM_LEFT = ANIM_BOTTOM + 1;
	public static final int ANIM_RIGHT = ANIM_LEFT + 1;
	public static final int ANIM_DEFAULT = ANIM_RIGHT + 1;
	public static final int ANIM_FADE = ANIM_DEFAULT + 1;

	protected void checkNetworkAndShowError() {
		if (!AppUtils.isNetworkAvailable(context)) {
			showNetworkError();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the onResume call below, so the wallet service sees each pause and resume of
		// this screen.
		ServiceLocator.getWalletService().onPause(context);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onResume() {
		super.onResume();
		ServiceLocator.getWalletService().onResume(context);
		if (!isActive) {
			isActive = true;
		}
	}

	/**
	 * The handler belongs to the main thread, so posting lets a caller on any thread ask for a
	 * toast.
	 */
	public void showToast(String msg) {
		handler.post(new ShowToastRunnable(this, msg));
	}

	public void showLongToast(String msg) {
		handler.post(new ShowLongToastRunnable(this, msg));
	}

	/**
	 * 显示自定义的CustomToast信息
	 */
	public static void showGlobalToast(Context context, String msg) {
		CustomToast toast = CustomToast.getInstance(context);
		toast.setText(msg);
		toast.show();
	}

	public void showTipDialog(String msg) {
		// Uses a listener built from this activity when the caller supplies none.
		showTipDialog(msg, new NoOpButtonListener(this));
	}

	public void showTipDialog(String msg, DialogCallback listener) {
		DialogBuilder dialogBuilder = DialogBuilder
				.createMessage(msg, getString(R.string.action_sure));
		new ChoiceDialogBuilder().createDialog(context, dialogBuilder, listener);
	}

	public void showLoading(boolean isShow) {
		// Looks up base_loading in the current layout. Screens without that view get no loading
		// view, and nothing is posted.
		FrameLayout baseLoading = (FrameLayout) findViewById(R.id.base_loading);
		if (baseLoading != null) {
			handler.post(new ShowLoadingRunnable(this, baseLoading, isShow));
		}
	}

	public final void startAnimationLoading(View view) {
		// Expects an ImageView with id animation_view inside the given view. Its background
		// becomes the loading animation, which loops because setOneShot is false.
		loadingImageView = (ImageView) view.findViewById(R.id.animation_view);
		if (loadingImageView != null) {
			// 动画一
			loadingImageView.setBackgroundResource(R.anim.animation_loading);

			_animaition = (AnimationDrawable) loadingImageView.getBackground();
			_animaition.setOneShot(false);
			_animaition.start();
		}
	}

	/**
	 * Requires the current layout to contain a TextView with id base_title.
	 */
	public void initTitle(String title) {
		((TextView) findViewById(R.id.base_title)).setText(title);
	}

	public void initTitle(int title) {
		((TextView) findViewById(R.id.base_title)).setText(getString(title));
	}

	@Override
	protected void onDestroy() {
		// Pending requests for this activity are cancelled unless a subclass overrides
		// isCancelWhenQuit to return false.
		if (isCancelWhenQuit()) {
			MapiRequestDispatcher.cancelRequests(this);
		}
		mFragmentation = null;
		if (showNetworkDialog != null && showNetworkDialog.isShowing()) {
			// The listener is cleared before dismissing, so closing the dialog here does not run
			// its dismiss handling during destruction.
			showNetworkDialog.setOnDismissListener(null);
			showNetworkDialog.dismiss();
		}
		super.onDestroy();
		if (handler != null) {
			// Removes pending toast and loading runnables so none of them runs after destruction.
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * handler for communicate with UI main thread
	 */
	public static final class WeakActivityHandler extends Handler {
		/**
		 * Held weakly so that queued messages do not keep a destroyed activity reachable.
		 */
		private WeakReference<Activity> activityRef = null;

		public WeakActivityHandler(Activity act) {
			activityRef = new WeakReference<>(act);
		}

		@Override
		public final void handleMessage(Message msg) {
			// 对于已经结束的Activity, 不处理其消息
			if (null == activityRef.get() || activityRef.get().isFinishing()) {
				return;
			}
		}
	}

	public void replaceFragment(int supportReplace, Fragment fragment) {

		if (manager != null && fragment != null) {
			// Tagging with the class name lets findFragmentByTag and closeFragment(Class) locate
			// the fragment. commitAllowingStateLoss avoids the exception that commit throws after
			// state is saved, but the change may then be lost.
			manager.beginTransaction().replace(supportReplace, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
		}
	}

	public void addFragment(int resVlue, Fragment fragment) {
		if (manager != null && fragment != null) {
			manager.beginTransaction().add(resVlue, fragment, fragment.getClass().getName()).commitAllowingStateLoss();
		}
	}

	public void removeFragment(Fragment fragment) {
		if (manager != null && fragment != null && fragment.isAdded()) {
			manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
		}
	}

	/**
	 * Builds only subclasses of BaseFragment or BaseDialogFragment; a null class or any other
	 * class gives null.
	 */
	public Fragment createFragment(Class<? extends Fragment> fragmentClass, Bundle args, ResultCallback aniType) {
		if (fragmentClass != null) {
			if (BaseFragment.class.isAssignableFrom(fragmentClass)) {
				return BaseFragment.newInstance(this, fragmentClass, args, aniType);
			} else if (BaseDialogFragment.class.isAssignableFrom(fragmentClass)) {
				return BaseDialogFragment.newInstance(this, fragmentClass, args, aniType);
			}
		}
		return null;
	}

    public void showFragment(String tag, int containerViewId, Fragment fragment, int animationType) {
        try {
            // Does nothing while finishing, without a fragment or with an empty tag. Any exception
            // below is swallowed as well.
            if (isFinishing() || fragment == null || TextUtils.isEmpty(tag)) { return; }
            if (fragment instanceof BaseFragment) {
                ((BaseFragment) fragment).animationType = animationType;
            }
            // A containerViewId of 0 or less falls back to base_extra_layout. For example,
            // showFragment(tag, 0, f) places f there.
            containerViewId = containerViewId > 0 ? containerViewId : R.id.base_extra_layout;
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.replace(containerViewId, fragment, tag);
            // Naming the back-stack entry after the tag lets closeFragment(tag) pop it by name.
            transaction.addToBackStack(tag).commitAllowingStateLoss();
            if (mFragmentation != null) {
                // Also recorded in the navigator's list, whose size popAllFragment uses as its pop
                // count.
                mFragmentation.fragments.add(fragment);
            }
        } catch (Exception e) {
        }
    }

	public void showFragment(String tag, int containerViewId, Fragment fragment) {
		showFragment(tag, containerViewId, fragment, ANIM_BOTTOM);
	}

	public void showFragment(int containerViewId, Fragment fragment) {
		// Using the class name as the tag matches what closeFragment(Class) looks up.
		String tag = fragment.getClass().getName();
		showFragment(tag, containerViewId, fragment, ANIM_BOTTOM);
	}

	public void showFragment(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, ResultCallback aniType, int animationType) {
		Fragment fragment = createFragment(fragmentClass, args, aniType);
		if (fragment != null) {
			String tag = fragmentClass.getName();
			showFragment(tag, containerViewId, fragment, animationType);
		}
	}

	public void showFragment(int containerViewId, Class<? extends Fragment> fragmentClass, Bundle args, ResultCallback aniType) {
		showFragment(containerViewId, fragmentClass, args, aniType, ANIM_BOTTOM);
	}

	@SuppressWarnings("LongLogTag")
	public boolean closeFragment(String tag) {
		try {
			if (isFinishing() || manager == null) { return false; }
			if (mFragmentation != null) {
				// The navigator trims its own state up to the tag first. Then the FragmentManager
				// pops the named entry and everything above it.
				mFragmentation.popBackStackTo(tag, true, manager);
			}
			if (manager.popBackStackImmediate(tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)) {
				LogUtils.logDebug("closeFragment popBackStackImmediate");
				return true;
			}
			// Reached only when no back-stack entry has that name. A fragment that was added under
			// the tag without a back-stack entry is removed instead.
			FragmentTransaction transaction = null;
			transaction = manager.beginTransaction();
			Fragment fragment = manager.findFragmentByTag(tag);
			if (fragment != null) {
				transaction.remove(fragment).commitAllowingStateLoss();
				return true;
			}
		} catch (Exception e) {
			return false;
		}
		return false;
	}

	public boolean closeFragment(Class<? extends Fragment> fragmentClass) {
		if (fragmentClass == null) {
			return false;
		} else {
			LogUtils.logDebug("closeFragment " + fragmentClass.getName());
			// Works only for fragments that were tagged with their class name, as the class-based
			// showFragment overloads do.
			return closeFragment(fragmentClass.getName());
		}
	}

	public void hideInputMethod() {
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Does nothing when no view has focus, since there is then no window token to hide the
		// keyboard from.
		if (imm != null && getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	public void showNetworkError() {
		// The server phone stored under key_server_phone, or "12345678" if none is stored,
		// replaces every % in the tip text.
		String num = PrefsUtils.getString("key_server_phone", "12345678");
		DialogBuilder dialogBuilder = DialogBuilder
				.createTwoButtons(getString(R.string.error_network_tip).replace("%", num),
						getString(R.string.action_cancel), getString(R.string.action_setting));
		showNetworkDialog = new ChoiceDialogBuilder().createDialog(context, dialogBuilder, new NoOpDialogButtonListener(this));
		showNetworkDialog.setOnDismissListener(new NoOpDismissListener(this));
	}

	protected void onNetworkDlgDismiss() {
		// Finishes the activity; subclasses can override this.
		finish();
	}

	@Override
	public boolean apply(Request<?> request) {
		// A request belongs to this activity when its tag equals getRequestTag(). A null request
		// or a null tag never matches.
		if (request != null && request.mTag != null) {
			return request.mTag.equals(getRequestTag());
		}
		return false;
	}

	@Override
	public String getRequestTag() {
		// The hash code as decimal text, so a hash of 12345 gives "12345". Hash codes are not
		// guaranteed to be unique.
		return hashCode() + "";
	}

	public boolean isCancelWhenQuit() {
		return true;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
	}

	/**
	 * Makes the same decision as onBackPressed but returns whether the press was consumed instead
	 * of falling back to the default. With no top fragment, it pops the plain FragmentManager back
	 * stack.
	 */
	public boolean deliverBackPressed() {
		BaseFragment topFragment = getTopFragment();
		if (topFragment != null) {
			if (topFragment.onBackPressed()) {
				return true;
			} else if (getSupportFragmentManager().getBackStackEntryCount() > 0 && mFragmentation != null) {
				mFragmentation.executePending(getSupportFragmentManager());
				return true;
			} else {
				return false;
			}
		} else {
			if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
				getSupportFragmentManager().popBackStack();
				return true;
			} else {
				return false;
			}
		}
	}

	@Override
	public void onBackPressed() {
		BaseFragment topFragment = getTopFragment();
		if (topFragment != null) {
			if (topFragment.onBackPressed()) {
				return;
			} else if (getSupportFragmentManager().getBackStackEntryCount() > 0 && mFragmentation != null) {
				mFragmentation.executePending(getSupportFragmentManager());
				return;
			} else {
				// The top fragment declined and nothing is left on the back stack, so the default
				// handling runs and usually finishes the activity.
				super.onBackPressed();
			}
		} else {
			super.onBackPressed();
		}
	}

	public BaseFragment getTopFragment() {
		if (mFragmentation != null) { return mFragmentation.getTopFragment(); }
		return null;
	}

	/**
	 * The last navigator argument in these methods is 0 to push, 1 to replace, or 3 to push while
	 * hiding the current top. The variants without a result pass requestCode 0.
	 */
	public void pushFragment(BaseFragment to) {
		if (mFragmentation != null) {
			mFragmentation.showFragment(to, 0, 0);
		}
	}

    public void pushFragmentForResult(BaseFragment to, int requestCode) {
        if (mFragmentation != null) {
            mFragmentation.showFragment(to, requestCode, 0);
        }
    }

    public void replaceFragment(BaseFragment to) {
        if (mFragmentation != null) {
            mFragmentation.showFragment(to, 0, 1);
        }
    }
    
    public void replaceFragmentForResult(BaseFragment to, int requestCode) {
        if (mFragmentation != null) {
            mFragmentation.showFragment(to, requestCode, 1);
        }
    }
    
    public void pushFragmentWithHideTop(BaseFragment to) {
        if (mFragmentation != null) {
            mFragmentation.showFragment(to, 0, 3);
        }
    }
    
    public void pushFragmentWithHideTopForResult(BaseFragment to, int requestCode) {
        if (mFragmentation != null) {
            mFragmentation.showFragment(to, requestCode, 3);
        }
    }
    
    public void popFragment() {
        if (mFragmentation != null) {
            // Goes through the navigator so its list stays in step with the FragmentManager.
            mFragmentation.executePending(getSupportFragmentManager());
        }
    }
    
    public void popToFragment(Class<?> target, boolean includeTarget) {
        // popBackStack 会在有动画的情况下执行动画内容
        if (mFragmentation != null) {
            FragmentNavigator fragmentation = mFragmentation;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The target must have been added with its class name as the tag; otherwise nothing is
            // popped.
            Fragment fragment = fragmentManager.findFragmentByTag(target.getName());
            if (fragment != null && fragment instanceof BaseFragment) {
                int flags = includeTarget ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0;
                // The FragmentManager pops first, and then the navigator trims its own list to
                // match.
                fragmentManager.popBackStackImmediate(fragment.getClass().getName(), flags);
                fragmentation.popBackStackTo(fragment.getClass().getName(), includeTarget, fragmentManager);
                BaseFragment baseFragment = (BaseFragment) fragment;
                // wait for the longer of the two animations before flushing
                long delay = Math.max(baseFragment.getEnterAnimDuration(), baseFragment.getExitAnimDuration());
                // The flush runs on the navigator's handler. For example, with an enter time of
                // 300 ms and an exit time of 250 ms, it runs 300 ms after the pop.
                fragmentation.getHandler().postDelayed(new FragmentFlushTask(fragmentation, fragmentManager), delay);
            }
        }
    }
    
    public void popAllFragment() {
        if (mFragmentation != null) {
            List<Fragment> fragments = mFragmentation.fragments;
            // Pops once for each entry in the navigator's list, so three recorded fragments mean
            // three immediate pops. A pop on an empty back stack just returns false.
            for (int i = 0; i < fragments.size(); i ++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }
    }
}
