/*
 * Lets the user write a message to the driver for one order or, when the order already has one,
 * view it and resend or revoke it. onCreate wires the views and requests the user's preferences.
 * loadMessageState reads the order id and has-message flag from the launching Intent, picks
 * compose or retry mode, and lays quick-message texts out as wrapped rows of buttons. Sending,
 * resending and revoking each build a request carrying orderId and hand it to
 * MapiRequestDispatcher with a callback constructed from this activity. Public static accessors
 * expose the private fields and methods to code outside the class.
 */
package com.lorvalix.rollorder.sendmessage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.activity.UserPreferenceActivity;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceGetHttpResquest;
import com.lorvalix.biz.mine.more.mapi.userpreference.UserPreferenceInfo;
import com.lorvalix.rollorder.mapi.sendmessage.UserHasSendMessageRequest;
import com.lorvalix.rollorder.mapi.sendmessage.UserRovkeMessageRequest;
import com.lorvalix.rollorder.mapi.sendmessage.UserSubmitMessageRequest;
import com.lorvalix.rollorder.mapi.sendmessage.UserSubmitMessageStatusRequest;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ClickTrackAspect;
import unnamed.HasSendMessageCallback;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.MapiRequestDispatcher;
import unnamed.OpenPreferenceClickListener;
import unnamed.RevokeMessageCallback;
import unnamed.SendMessageTextWatcher;
import unnamed.SubmitMessageCallback;
import unnamed.SubmitMessageStatusCallback;
import unnamed.UserPreferenceCallback;

public class SendMessageToDriverActivity extends BaseActivity implements View.OnClickListener{
    /**
     * Built once in the static block at the end of the class; onClick passes it to
     * Factory on every click.
     */
    private static final JoinPoint.StaticPart onClickJoinPoint;

    private TextView titleView;
    private TextView subTitleView;
    private ImageView backButton;

    private LinearLayout sendLayout;
    private RelativeLayout retryLayout;
    private LinearLayout sendMessageLayout;
    private LinearLayout retryUserHappyLayout;

    private EditText messageInput;
    private TextView hasSendMessageView;
    private Button retryButton;
    private Button revokeButton;

    /**
     * Widest a quick-message row may be, in pixels: screen width minus buttonHeight, set in
     * onCreate.
     */
    private int rowWidth;
    private int screenWidth;
    /**
     * Pixel height of every quick-message button and row; also subtracted from the screen width to
     * get rowWidth.
     */
    private int buttonHeight;

    private String orderId;
    /**
     * Comes from the launching Intent; true selects retry mode and makes both submit requests
     * carry isNewOrModify 2 instead of 1.
     */
    private boolean isHaveMessage;

    /**
     * Texts rendered as quick-message buttons; onActivityResult clears it before preferences are
     * reloaded.
     */
    private ArrayList<String> quickMessages = new ArrayList<String>();
    private ArrayList<UserPreferenceInfo> userPreferences = new ArrayList<UserPreferenceInfo>();
    /**
     * Every button placed by addMessageButtons is appended here and nothing in this class removes
     * entries, so the list spans all calls.
     */
    private ArrayList<Button> optionButtons = new ArrayList<Button>();

    /**
     * These three statuses are stored and read only through the static accessors below.
     */
    private UserMessageStatus submitStatus;
    private UserMessageStatus revokeStatus;
    private UserMessageStatus hasSendStatus;

    /**
     * Put back into messageInput, with the cursor at its end, when returning from the preference
     * page with a non-empty value.
     */
    private String draftMessage;

    /**
     * Set true in compose mode and false in retry mode by loadMessageState; onActivityResult does
     * nothing unless it is true.
     */
    private boolean isComposing = false;
    /**
     * Starts true and only clearFirstLaunch sets it false.
     */
    private boolean firstLaunch = true;

    /**
     * Opens the soft keyboard for messageInput when a message arrives; the activity posts what=1
     * with an 800 ms delay after requesting focus, and onDestroy removes pending what=1 messages.
     */
    public final class SoftInputHandler extends Handler {

        @Override
        public final void handleMessage(Message msg) {
            if (msg == null)
                return;
            // Any failure from the input manager is printed and swallowed rather than thrown out
            // of the handler.
            try {
                InputMethodManager inputManager = (InputMethodManager) messageInput
                        .getContext().getSystemService(
                                Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(messageInput, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private SoftInputHandler inputHandler = new SoftInputHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_message_to_driver_layout);
        titleView = findViewById(R.id.base_title);
        titleView.setText(getString(R.string.send_to_message_title));

        subTitleView = findViewById(R.id.sub_title);
        subTitleView.setVisibility(View.VISIBLE);
        subTitleView.setText(getString(R.string.send_to_message_send));
        backButton = findViewById(R.id.back_title);
        sendLayout = findViewById(R.id.ll_send);
        retryLayout = findViewById(R.id.ll_retry);
        sendMessageLayout = findViewById(R.id.ll_send_message);
        retryUserHappyLayout = findViewById(R.id.ll_retry_user_happy);
        messageInput = findViewById(R.id.user_driver_message);
        hasSendMessageView = findViewById(R.id.tv_has_send_message);
        // Scrolling movement lets a long sent message scroll inside the TextView.
        hasSendMessageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        retryButton = findViewById(R.id.bt_retry_message);
        revokeButton = findViewById(R.id.bt_revoke_message);

        // Example: a 1080 px screen with a 60 px buttonHeight gives rowWidth 1020.
        WindowManager wm = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        screenWidth = wm.getDefaultDisplay().getWidth();
        buttonHeight = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_60px);
        rowWidth = screenWidth - buttonHeight;
        backButton.setOnClickListener(this);
        sendMessageLayout.setOnClickListener(this);
        subTitleView.setOnClickListener(this);
        // The sub-title doubles as the send button (its click is the sub_title case in onClick)
        // and starts disabled.
        subTitleView.setEnabled(false);
        retryButton.setOnClickListener(this);
        revokeButton.setOnClickListener(this);
        messageInput.addTextChangedListener(new SendMessageTextWatcher(this));

        //加载用户偏好
        loadUserPreference();
    }

    /**
     * 添加快捷信息控件到布局文件
     */
    private void addMessageButtons(LinearLayout layout, ArrayList<String> buttonStrings) {
        // Greedy row wrapping: each button is measured and its width added to itemWidthSum, plus
        // one 20px gap per earlier button in the current row; when the total passes rowWidth and
        // the row already holds a button, buttons begin..i-1 are re-inflated into a new row and i
        // steps back so the overflowing one starts the next row. Example with rowWidth 1000 and
        // widths 400, 400, 300: totals 400, 820, then 1140 overflows, so buttons 0 and 1 form row
        // one and button 2 is left for the tail loop.
        int buttonSum = buttonStrings.size();// 按钮的总数
        int itemWidthSum = 0;// 按钮宽度的总和
        int addedButtonSum = 0;
        LinearLayout rowLayout = null;// 一行的线性布局
        LinearLayout.LayoutParams buttonParams;//每一个按钮的布局参数
        String buttonStr;
        for (int i = 0, begin = 0; i < buttonSum; i++) {
            buttonStr = buttonStrings.get(i);
            // This button only serves for measuring and is then dropped; the buttons actually
            // shown are inflated afresh below.
            Button button = (Button) LayoutInflater.from(this).inflate(R.layout.user_happy_button, null);
            buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,buttonHeight);
            buttonParams.gravity = Gravity.CENTER_VERTICAL;
            button.setLayoutParams(buttonParams);
            button.setText(buttonStr);
            // UNSPECIFIED specs give the button's natural text width, free of any parent limit.
            button.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            itemWidthSum += button.getMeasuredWidth();

            // The i - begin factor counts the buttons before this one in the current row, one 20px
            // gap each.
            int newItemWidthSum = itemWidthSum
                    + getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px) * (i - begin);
            // The i > begin test stops an empty row from being flushed, which would revisit the
            // same i forever; a lone button wider than rowWidth stays and is flushed on its own
            // row when the next button arrives.
            if (newItemWidthSum > rowWidth && i > begin) {
                // Only the first flushed row is built without a top margin.
                boolean isFristRow = (begin == 0);
                rowLayout = createRowLayout(isFristRow);
                for (int j = begin; j < i; j++) {
                    buttonStr = buttonStrings.get(j);
                    Button rowButton = (Button) LayoutInflater.from(this).inflate(R.layout.user_happy_button, null);
                    LinearLayout.LayoutParams rowButtonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,buttonHeight);
                    rowButtonParams.gravity = Gravity.CENTER_VERTICAL;
                    // 设置不为第一项时Margin
                    if (j != begin) {
                        rowButtonParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px);
                    }
                    rowButton.setLayoutParams(rowButtonParams);
                    rowButton.setText(buttonStr);
                    optionButtons.add(rowButton);
                    addedButtonSum += 1;
                    rowLayout.addView(rowButton);
                }
                // Stepping i back means the loop's i++ revisits the overflowing button, now summed
                // from zero as the first of the new row.
                i = i - 1;// 重新加载
                begin = i + 1;// 重新标记
                itemWidthSum = 0;// 重新计算宽度和
                layout.addView(rowLayout);
            }
        }
        // Flushed rows always cover buttons 0..addedButtonSum-1, so whatever is left is the tail,
        // placed in one final row that always gets a top margin.
        if(addedButtonSum<buttonSum){
            rowLayout = createRowLayout(false);
            for (int i = addedButtonSum; i < buttonSum; i++) {
                buttonStr = buttonStrings.get(i);
                Button button = (Button) LayoutInflater.from(this).inflate(R.layout.user_happy_button, null);
                buttonParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,buttonHeight);
                buttonParams.gravity = Gravity.CENTER_VERTICAL;
                // 设置不为第一项时Margin
                if (i != addedButtonSum) {
                    buttonParams.leftMargin = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px);
                }
                button.setLayoutParams(buttonParams);
                button.setText(buttonStr);
                optionButtons.add(button);
                rowLayout.addView(button);
            }
            layout.addView(rowLayout);
        }
    }

    /**
     * Builds an empty horizontal row rowWidth wide and buttonHeight tall; rows other than the
     * first get a 20px top gap.
     */
    private LinearLayout createRowLayout(boolean isFirstRow) {
        LinearLayout rowLayout = new LinearLayout(context);
        LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(rowWidth,buttonHeight);
        if(!isFirstRow)
            rowParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.dd_dimen_20px);
        rowLayout.setLayoutParams(rowParams);
        return rowLayout;
    }

    /**
     * 加载用户偏好
     */
    private void loadUserPreference() {
        UserPreferenceGetHttpResquest request = new UserPreferenceGetHttpResquest();
        MapiRequestDispatcher.send(context, request, new UserPreferenceCallback(this));
    }

    @Override
    public void onClick(View v) {
        // The join point is built before the body so the finally block can report every click,
        // including those that return early in debug mode.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        try {
            if(AppUtils.isDebugMode())
                return;
            int id = v.getId();
            switch (id) {
                case R.id.back_title:
                    finish();
                    break;
                case R.id.ll_send_message: // 快捷信息添加按钮跳转到偏好设置页面
                    Intent toIntent = new Intent(context,UserPreferenceActivity.class);
                    // 1008 is the request code onActivityResult matches to reload preferences.
                    startActivityForResult(toIntent, 1008);
                    break;
                case R.id.bt_retry_message: // 重新发送
                {
                    UserSubmitMessageStatusRequest submitStatusRequest  = new UserSubmitMessageStatusRequest();
                    submitStatusRequest.setOrderId(orderId);
                    // isNewOrModify is 2 when the order already had a message and 1 otherwise, the
                    // same rule the sub_title branch uses.
                    submitStatusRequest.setIsNewOrModify(isHaveMessage ? 2 : 1);
                    MapiRequestDispatcher.send(context, submitStatusRequest, new SubmitMessageStatusCallback(this));
                }
                break;
                case R.id.bt_revoke_message: // 撤销信息
                {
                    UserRovkeMessageRequest revokeMessageRequest = new UserRovkeMessageRequest();
                    revokeMessageRequest.setOrderId(orderId);
                    MapiRequestDispatcher.send(context, revokeMessageRequest, new RevokeMessageCallback(this));
                }
                break;
                case R.id.sub_title: // 发送信息
                {
                    hideInputMethod();
                    String message = messageInput.getText().toString();
                    UserSubmitMessageRequest submitMessageRequest = new UserSubmitMessageRequest();
                    submitMessageRequest.setOrderId(orderId);
                    submitMessageRequest.setIsNewOrModify(isHaveMessage ? 2 : 1);
                    submitMessageRequest.setMesageToDriver(message);
                    MapiRequestDispatcher.send(context, submitMessageRequest, new SubmitMessageCallback(this));
                }
                break;
            }
        } finally {
            // Runs on every path out of the try, so a click is tracked even when the switch
            // matches no id.
            ClickTrackAspect.aspectOf();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results from the preference page opened with code 1008 and confirmed with RESULT_OK
        // are handled; others are ignored.
        if (resultCode == RESULT_OK && requestCode == 1008) {//偏好设置页面的返回状态码
            // In retry mode the compose views stay hidden and preferences are not reloaded.
            if(!isComposing)return;
            subTitleView.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);

            messageInput.setFocusableInTouchMode(true);
            messageInput.requestFocus();
            // A null or empty draft leaves the current input text untouched.
            if(!TextUtils.isEmpty(draftMessage)){
                messageInput.setText(draftMessage);
                messageInput.setSelection(draftMessage.length());
            }
            messageInput.setFocusableInTouchMode(true);
            messageInput.requestFocus();
            // Posts what=1 so SoftInputHandler opens the keyboard 800 ms later; onDestroy cancels
            // it if the activity is destroyed first.
            inputHandler.sendEmptyMessageDelayed(1, 800);

            // Old quick messages and their row views are cleared before loadUserPreference, so the
            // reload starts from an empty list and layout.
            quickMessages.clear();
            sendMessageLayout.removeAllViews();
            loadUserPreference(); //加载最新的偏好设置信息
        }
    }

    /**
     * 加载消息状态
     */
    private void loadMessageState() {
        // A missing isHaveMessage extra defaults to false, which means compose mode.
        isHaveMessage = getIntent().getBooleanExtra("isHaveMessage",false);
        orderId = getIntent().getStringExtra("orderId");
        if (isHaveMessage) {
            isComposing = false;
            sendLayout.setVisibility(View.GONE);
            subTitleView.setVisibility(View.GONE);

            retryLayout.setVisibility(View.VISIBLE);
            UserHasSendMessageRequest sendMessageRequest = new UserHasSendMessageRequest();
            sendMessageRequest.setOrderId(orderId);
            // The existing message is requested through HasSendMessageCallback; the quick-message
            // buttons added next in retry mode get no click listeners.
            MapiRequestDispatcher.send(context, sendMessageRequest, new HasSendMessageCallback(this));
            if(quickMessages != null && quickMessages.size() > 0) {
                addMessageButtons(retryUserHappyLayout, quickMessages);
            }
        } else {
            isComposing = true;
            subTitleView.setVisibility(View.VISIBLE);
            sendLayout.setVisibility(View.VISIBLE);
            retryLayout.setVisibility(View.GONE);
            if(quickMessages != null && quickMessages.size() > 0){
                addMessageButtons(sendMessageLayout, quickMessages);
                // Only compose-mode buttons are bound to OpenPreferenceClickListener.
                bindOptionClicks();
            }
            messageInput.setFocusableInTouchMode(true);
            messageInput.requestFocus();
            inputHandler.sendEmptyMessageDelayed(1, 800);
        }
    }

    /**
     * Attaches a new OpenPreferenceClickListener to every button in optionButtons, including ones
     * from earlier addMessageButtons calls; an empty list does nothing.
     */
    public final void bindOptionClicks() {
        if(optionButtons != null && optionButtons.size() > 0){
            for(Button btn : optionButtons){
                btn.setOnClickListener(new OpenPreferenceClickListener(this));
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (inputHandler != null) {
            // Drops any pending keyboard request so SoftInputHandler does not touch messageInput
            // after destruction.
            inputHandler.removeMessages(1);
        }
    }

    /**
     * Static accessors give code outside the class access to private state; each setter below
     * returns the value it stored.
     */
    public static TextView getSubTitleView(SendMessageToDriverActivity activity) {
        return  activity.subTitleView;
    }

    public static UserMessageStatus setSubmitStatus(SendMessageToDriverActivity activity,
            UserMessageStatus submitStatus) {
        activity.submitStatus = submitStatus;
        return submitStatus;
    }

    public static String setDraftMessage(SendMessageToDriverActivity activity,
            String draftMessage) {
        activity.draftMessage = draftMessage;
        return draftMessage;
    }

    public static ArrayList setUserPreferences(SendMessageToDriverActivity activity,
            ArrayList userPreferences) {
        activity.userPreferences = userPreferences;
        return userPreferences;
    }

    public static void addMessageButtons(SendMessageToDriverActivity activity,
            LinearLayout layout, ArrayList buttonStrings) {
        activity.addMessageButtons(layout, buttonStrings);
    }

    public static UserMessageStatus setRevokeStatus(SendMessageToDriverActivity activity,
            UserMessageStatus revokeStatus) {
        activity.revokeStatus = revokeStatus;
        return revokeStatus;
    }

    public static ArrayList getUserPreferences(
            SendMessageToDriverActivity activity) {
        return activity.userPreferences;
    }

    public static UserMessageStatus setHasSendStatus(SendMessageToDriverActivity activity,
            UserMessageStatus hasSendStatus) {
        activity.hasSendStatus = hasSendStatus;
        return hasSendStatus;
    }

    public static ArrayList getQuickMessages(SendMessageToDriverActivity activity) {
        return activity.quickMessages;
    }

    public static boolean isFirstLaunch(SendMessageToDriverActivity activity) {
        return activity.firstLaunch;
    }

    public static void loadMessageState(SendMessageToDriverActivity activity) {
        activity.loadMessageState();
    }

    /**
     * Returns false, the value just stored, like the other setters.
     */
    public static boolean clearFirstLaunch(SendMessageToDriverActivity activity) {
        activity.firstLaunch = false;
        return false;
    }

    public static LinearLayout getSendLayout(SendMessageToDriverActivity activity) {
        return activity.sendLayout;
    }

    public static LinearLayout getSendMessageLayout(SendMessageToDriverActivity activity) {
        return activity.sendMessageLayout;
    }

    public static ArrayList getOptionButtons(SendMessageToDriverActivity activity) {
        return activity.optionButtons;
    }

    public static UserMessageStatus getSubmitStatus(SendMessageToDriverActivity activity) {
        return activity.submitStatus;
    }

    public static UserMessageStatus getRevokeStatus(SendMessageToDriverActivity activity) {
        return activity.revokeStatus;
    }

    public static UserMessageStatus getHasSendStatus(SendMessageToDriverActivity activity) {
        return activity.hasSendStatus;
    }

    public static String getDraftMessage(SendMessageToDriverActivity activity) {
        return activity.draftMessage;
    }

    public static EditText getMessageInput(SendMessageToDriverActivity activity) {
        return activity.messageInput;
    }

    public static SoftInputHandler getInputHandler(SendMessageToDriverActivity activity) {
        return activity.inputHandler;
    }

    /**
     * Returns true, the value just stored.
     */
    public static boolean markComposing(SendMessageToDriverActivity activity) {
        activity.isComposing = true;
        return true;
    }

    public static RelativeLayout getRetryLayout(SendMessageToDriverActivity activity) {
        return activity.retryLayout;
    }

    public static TextView getHasSendMessageView(SendMessageToDriverActivity activity) {
        return activity.hasSendMessageView;
    }

    // join point describing onClick, used for click tracking
    static {
        // onClickJoinPoint is filled here at class load, before any onClick call can use it.
        Factory factory = new Factory("SendMessageToDriverActivity.java", SendMessageToDriverActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.rollorder.sendmessage.SendMessageToDriverActivity", "android.view.View", "v", "", "void"), 447);
    }
}
