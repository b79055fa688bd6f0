/*
 * Shows the cancellation reasons for one order in a list, with a header title and a footer holding
 * a remark box and a confirm button, then submits the cancellation. onCreate builds the views,
 * requests reasons for the orderId extra and starts with the confirm button disabled.
 * updateReasons and getConfirmButton are static helpers that give callers outside the class access
 * to this activity's private fields. A confirm click sends the selected reason id and the
 * encrypted remark, with the result going to CancelOrderCallback. Each click is reported to
 * ClickTrackAspect afterwards, even if handling it throws.
 */
package com.lorvalix.rollorder.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.rollorder.mapi.cancel.CancelOperaterRequest;
import com.lorvalix.rollorder.mapi.cancel.CancelResonRequest;

import java.util.List;

import unnamed.CancelButtonWatcher;
import unnamed.CancelOrderCallback;
import unnamed.CancelReasonCallback;
import unnamed.ClickTrackAspect;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.FieldEncryptor;
import unnamed.MapiRequestDispatcher;
import unnamed.ReasonAdapter;

/**
 * 取消原因
 * <p/>
 */
public class CanelOrderActivity extends BaseActivity implements View.OnClickListener {

    /** ListView */
    private ListView listView;

    /**
     * onCreate overwrites this with the orderId extra, which is null when the extra is absent.
     */
    private String orderId = "";

    public static Button getConfirmButton(CanelOrderActivity activity) {
        return activity.confirmButton;
    }

    /** 选中位置 */
    public int selectedPosition;

    /** Inflater */
    private LayoutInflater mInflater;

    private Button confirmButton;
    private EditText remarkEdit;

    private TextView reasonTitle;

    private ReasonAdapter reasonAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cancelorder_reasons);
        initTitle(R.string.cancel_reason);
        mInflater = LayoutInflater.from(context);
        listView = (ListView) findViewById(R.id.list);
        ImageView back = (ImageView) findViewById(R.id.back_title);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        // Header and footer are added before setAdapter below, because older ListView versions
        // throw when a header is added after the adapter is set.
        View headView = mInflater.inflate(R.layout.cancelorder_reason_header, null);
        reasonTitle = (TextView) headView.findViewById(R.id.reason_title);
        listView.addHeaderView(headView);

        View footView = mInflater.inflate(R.layout.cancelorder_reason_footer, null);
        remarkEdit = (EditText) footView.findViewById(R.id.edit);
        confirmButton = (Button) footView.findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(this);
        listView.addFooterView(footView);

        orderId = getIntent().getStringExtra("orderId");

        reasonAdapter = new ReasonAdapter(context);
        listView.setAdapter(reasonAdapter);
        CancelResonRequest request = new CancelResonRequest();
        request.setOrderId(orderId);
        // CancelReasonCallback receives this activity and handles the reason-list response.
        MapiRequestDispatcher.send(context, request, new CancelReasonCallback(this));
        // -1 means no reason is chosen, and the remark is still empty here, so the button starts
        // grey and unclickable.
        updateConfirmState(-1);

        remarkEdit.addTextChangedListener(textWatcher);
    }


    /**
     * A field initializer runs before onCreate, so the watcher already exists when it is attached
     * at the end of onCreate.
     */
    TextWatcher textWatcher = new CancelButtonWatcher(this);

    /**
     * For index -1 the button is disabled only while the remark is empty; with text present its
     * state is left unchanged. Any other index enables it and restores the selector background.
     * selectedPosition records the index in both cases.
     */
    public final void updateConfirmState(int index) {

        if (index == -1) {//没有原因选中
            if (TextUtils.isEmpty(remarkEdit.getText().toString())) {
                confirmButton.setClickable(false);
                confirmButton.setBackgroundColor(getResources().getColor(R.color.store_location_city_d));
            }

        } else {
            confirmButton.setClickable(true);
            confirmButton.setBackgroundResource(R.drawable.login_button_selector);
        }
        selectedPosition = index;

    }

    /**
     * Sets the header title and swaps the adapter's list for the new reasons; notifyDataSetChanged
     * makes the ListView redraw its rows from that list.
     */
    public static void updateReasons(CanelOrderActivity activity, String title, List reasons) {
        activity.reasonTitle.setText(title);
        ReasonAdapter adapter = activity.reasonAdapter;
        adapter.list = reasons;
        adapter.notifyDataSetChanged();
    }

    private static final JoinPoint.StaticPart onClickJoinPoint;

    static {
        // The static description of onClick is built once when the class loads, so each click only
        // creates a JoinPoint carrying this activity and the clicked view.
        Factory factory = new Factory("CanelOrderActivity.java", CanelOrderActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.lorvalix.rollorder.activity.CanelOrderActivity",
                        "android.view.View", "v", "", "void"),
                244);
    }

    @Override
    public void onClick(View view) {

        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
        try {
            switch (view.getId()) {

                case R.id.back_title:
                    finish();
                    break;
                case R.id.confirm_button:
                    String descID = "";
                    int selectIndex = reasonAdapter.selectedIndex;
                    // The reason id comes from the adapter's selectedIndex, not from
                    // selectedPosition. It is sent only when the index falls within the adapter's
                    // rows; otherwise it stays empty and only the remark identifies the reason.
                    if (selectIndex >= 0 && selectIndex<reasonAdapter.getCount()) {
                        descID =reasonAdapter.getReason(selectIndex).id;
                    }
                    // The remark passes through FieldEncryptor before it goes into the request,
                    // even when it is empty.
                    String description = FieldEncryptor.encrypt(remarkEdit.getText().toString());
                    String cancelOrderId = orderId;
                    //取消订单
                    CancelOperaterRequest request = new CancelOperaterRequest();
                    request.setOrderId(cancelOrderId);
                    request.setDesc(description);
                    request.setDescId(descID);
                    MapiRequestDispatcher.send(context, request, new CancelOrderCallback(CanelOrderActivity.this));
                    break;
            }

        } finally {
            // Placed in finally so the click is tracked after the switch, even when handling
            // throws.
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }

}
