/*
 * An EditText that keeps the system soft keyboard from showing so that a custom keyboard view can
 * handle input instead. Each constructor stores the context and calls initKeyboard, which
 * suppresses the system keyboard and attaches touch and focus listeners built around this view.
 * The static accessors expose private state, such as the helper, context, animation listener and
 * scroll view, to code outside the class. prepareHelper lazily takes a KeyboardHelper, copies
 * views into it from the config provider when one is set, and binds the keyboard view's key
 * listener to this field.
 */
package com.lorvalix.basecommon.pay.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ScrollView;

import java.lang.reflect.Method;

import unnamed.KeyboardAnimationListener;
import unnamed.KeyboardFocusListener;
import unnamed.KeyboardHelper;
import unnamed.KeyboardTouchListener;

/**
 * 键盘输入框
 */
public class KeyboardEditText extends EditText {

    private Context context;
    /**
     * Supplies the keyboard, keyboard view and surrounding views that prepareHelper copies into
     * the helper; while it is null, prepareHelper copies nothing.
     */
    KeyboardHelper.KeyboardViewProvider config;

    //KeyboardHelper
    private KeyboardHelper helper;

    //监听器
    private View.OnTouchListener touchListener = new KeyboardTouchListener(this);
    private View.OnFocusChangeListener focusListener = new KeyboardFocusListener(this);
    private Animation.AnimationListener animationListener = new KeyboardAnimationListener(this);

    public ScrollView scrollView;

    /**
     * Reconfigures the helper from the current config on every call, unlike getHelper, which
     * returns the field as it is and may return null.
     */
    public static KeyboardHelper obtainHelper(KeyboardEditText text) {
        return text.prepareHelper();
    }

    /**
     * After this call, prepareHelper configures the given helper instead of taking one from
     * KeyboardHelper.getInstance.
     */
    public static KeyboardHelper setHelper(KeyboardEditText text, KeyboardHelper helper) {
        text.helper = helper;
        return helper;
    }

    public static KeyboardHelper getHelper(KeyboardEditText text) {
        return text.helper;
    }

    public static Animation.AnimationListener getAnimationListener(KeyboardEditText text) {
        return text.animationListener;
    }

    public static Context getHostContext(KeyboardEditText text) {
        return text.context;
    }

    public static ScrollView getScrollView(KeyboardEditText text) {
        return text.scrollView;
    }

    public KeyboardEditText(Context context) {
        super(context);
        this.context = context;
        initKeyboard();
    }

    public KeyboardEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initKeyboard();
    }

    public KeyboardEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initKeyboard();
    }

    public final void setConfig(KeyboardHelper.KeyboardViewProvider config) {
        // prepareHelper runs before config is assigned, so this call reads the previous provider
        // (null on the first call). The new provider's views reach the helper only on a later
        // prepareHelper call, such as through obtainHelper.
        this.helper = prepareHelper();
        this.config = config;
    }

    private void initKeyboard() {
        // On newer versions the context must be an Activity, because it is cast to one to reach
        // the window; any other context throws ClassCastException.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            // Android API 10或更低版本，禁用系统键盘
            this.setInputType(InputType.TYPE_NULL);
        } else {
            //Android 3.0或更高版本，使用自定义方法隐藏系统键盘，弹出EditText光标
            ((Activity) context).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // setShowSoftInputOnFocus is looked up by reflection. If the lookup or call fails, the
            // exception is only printed and the field may still bring up the system keyboard on
            // focus.
            try {
                Method setShowSoftInputOnFocus = EditText.class.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(false);
                setShowSoftInputOnFocus.invoke(this, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 设置edittext监听器
        this.setOnTouchListener(touchListener);
        // Both listeners were created with the field initializers and hold this view, so they
        // already exist when the constructor reaches this point.
        this.setOnFocusChangeListener(focusListener);
    }

    private KeyboardHelper prepareHelper() {
        // The helper is created lazily on first use; a helper set through setHelper is kept.
        if (null == helper) {
            helper = KeyboardHelper.getInstance();
        }
        KeyboardHelper localHelper = helper;
        KeyboardHelper.KeyboardViewProvider config = this.config;
        // Without a config, the helper keeps whatever views it already holds.
        if (config != null) {
            localHelper.keyboardView = config.getKeyboardView();
            localHelper.topView = config.getTopView();
            localHelper.middleView = config.getMiddleView();
            localHelper.bottomView = config.getBottomView();
            localHelper.keyboard = config.getKeyboard();
        }
        // Points the helper at this field, so the helper's keys go to the field that was prepared
        // most recently.
        localHelper.editText = this;
        // With no keyboard view there is nothing to enable, so the helper is returned with only
        // editText updated.
        if (null == localHelper.keyboardView) {
            return helper;
        }
        if (null != localHelper.keyboard) {
            localHelper.keyboardView.setKeyboard(localHelper.keyboard);// 给keyboardView设置keyboard
        }
        localHelper.keyboardView.setEnabled(true);
        // Key preview popups are turned off, and key presses are routed to the helper's action
        // listener.
        localHelper.keyboardView.setPreviewEnabled(false);
        localHelper.keyboardView.setOnKeyboardActionListener(localHelper.keyboardActionListener);// 注册keyboardView的按键监听器
        return helper;
    }
}
