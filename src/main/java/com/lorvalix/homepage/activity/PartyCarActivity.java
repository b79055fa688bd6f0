/*
 * Lets the user set up a carpool by choosing a start time, a pickup point, an optional detail
 * address, a member count and a payment mode, and then submits them to the server. One
 * PartyAddRequest is filled step by step: from the city info passed in the intent, the time
 * picker, the pay mode choice and the address picker result. It is sent only after the confirm tap
 * passes validation. Startup also sends a parameter request. The public static methods take the
 * activity as an argument, so code outside the class can read or change its private state, update
 * the time views and open its dialogs.
 */
package com.lorvalix.homepage.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixratia.ucar.fragment.DateWheelWidget;
import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.biz.mine.share.activity.MyUserShareActivity;
import com.lorvalix.homepage.mapi.addparty.PartyAddRequest;
import com.lorvalix.homepage.mapi.partycarparam.PartyCarParamRequest;
import com.lorvalix.homepage.mapi.partyshare.PartyShareRequest;
import com.lorvalix.homepage.mapi.partyshare.PartyShareResponse;
import com.lorvalix.order.activity.SearchDownAddressActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import unnamed.MapiRequestDispatcher;
import unnamed.FieldEncryptor;
import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogBuilder;
import unnamed.PartyCarParamCallback;
import unnamed.PartyCarNoticeDialogListener;
import unnamed.PartyCarAddCallback;
import unnamed.PartyCarGoDialogListener;
import unnamed.PartyCarShareCallback;
import unnamed.PartyCarRechargeDialogListener;
import unnamed.PartyCarTimeCallback;

/**
 * 发起拼车页面
 */
public class PartyCarActivity extends BaseActivity implements View.OnClickListener {

    private EditText nameEdit;
    private EditText memberCountEdit;
    private EditText payEdit;
    private EditText detailAddressEdit;
    private TextView timeTodayText, timeHourMinuteText, timeDateText;
    private TextView locationText;
    private View pickTimeLayout, locationLayout, payAaLayout, payMyselfLayout, priceLayout;
    private Button startButton;
    private ImageView backButton;
    private TextView tipsText;
    private TextView disclaimerLink;

    private final int maxMemberCount = 20;
    private final int minMemberCount = 2;
    private int hourOffset = 2;// 多少个小时后进行拼车
    private int dayRange = 3;// 日期跨度,默认是3
    private BaseCityInfo cityInfo = new BaseCityInfo();
    private NormalLocation location = new NormalLocation();
    /**
     * One request object is shared by every step of the page. onCreate fills the city and
     * coordinates, setPayMode sets the pay type, updateTimeViews sets the time and
     * onActivityResult replaces the pickup point. The confirm tap then adds the remaining fields
     * and sends this same instance.
     */
    private PartyAddRequest addRequest = new PartyAddRequest();

    /**
     * 计算向上取整的日期时间，15：05→15：10
     * @return 时间
     */
    public static Calendar getRoundedCalendar() {

        // Rounds the current timestamp up to the next ten-minute mark, and a minute already on a
        // multiple of ten is kept. For example, 15:05 becomes 15:10, 15:10 stays 15:10 and 15:00
        // stays 15:00.
        Calendar calendar = PilotApp.getTimestampCalendar();
        int minute = calendar.get(Calendar.MINUTE);
        int newminute;
        if (minute != 0) {
            if (minute > 0 && (minute < 10 || minute==10)) {
                newminute = 10;
            } else if (minute > 10 && (minute < 20 || minute == 20)) {
                newminute = 20;
            } else if (minute > 20 && (minute < 30 || minute == 30)) {
                newminute = 30;
            } else if (minute >30 && (minute < 40 || minute == 40)) {
                newminute = 40;
            } else if (minute >40 && (minute < 50 || minute == 50)) {
                newminute = 50;
            } else if (minute >50 && minute < 60) {
                // Minutes 51 to 59 map to 60, which is not a valid minute, so it is handled below
                // as the next hour.
                newminute = 60;
            } else {
                newminute = 0;
            }
        } else {
            newminute = 0;
        }
        // 15:55 becomes 16:00 by adding one hour and zeroing the minute; Calendar.add carries into
        // larger fields, so 23:55 becomes 00:00 of the next day.
        if (newminute == 60){
            calendar.add(Calendar.HOUR_OF_DAY, 1);
            calendar.set(Calendar.MINUTE, 0);
        }else{
            calendar.set(Calendar.MINUTE, newminute);
        }
        return calendar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.party_car_layout);
        initTitle(R.string.start_party);
        backButton = (ImageView) findViewById(R.id.back_title);
        pickTimeLayout = findViewById(R.id.party_pick_time_layout);
        locationLayout = findViewById(R.id.party_location_layout);
        payAaLayout = findViewById(R.id.pay_aa_layout);
        payMyselfLayout = findViewById(R.id.pay_myself_layout);
        priceLayout = findViewById(R.id.party_price_layout);

        nameEdit = (EditText) findViewById(R.id.party_name_edit);
        memberCountEdit = (EditText) findViewById(R.id.party_member_count);
        payEdit = (EditText) findViewById(R.id.party_pay_edit);
        detailAddressEdit = (EditText) findViewById(R.id.party_detail_address);

        locationText = (TextView) findViewById(R.id.party_location);
        timeTodayText = (TextView) findViewById(R.id.party_time_today);
        timeHourMinuteText = (TextView) findViewById(R.id.party_time_hour_munite);
        timeDateText = (TextView) findViewById(R.id.party_time_date);

        tipsText = (TextView) findViewById(R.id.party_tips_tv);
        // The tips text is filled only once, here, from the current hourOffset and dayRange (2 and
        // 3 by default); setHourOffset and setDayRange do not redo this text.
        tipsText.setText(String.format(getString(R.string.party_tips), hourOffset, dayRange));

        disclaimerLink = (TextView) findViewById(R.id.party_disclaimer_link);
        disclaimerLink.setOnClickListener(this);
        // The escaped entities make the link read as <<name>>, underlined, once Html.fromHtml
        // renders it.
        String name = "<u>&lt;&lt;"  + context.getString(R.string.party_disclaimer_link)  + "&gt;&gt;</u>";
        disclaimerLink.setText(Html.fromHtml(name));

        startButton = (Button) findViewById(R.id.start_party);

        pickTimeLayout.setOnClickListener(this);
        startButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        payAaLayout.setOnClickListener(this);
        payMyselfLayout.setOnClickListener(this);

        // 发送请求，获取参数
        PartyCarParamRequest request = new PartyCarParamRequest();
        // The response goes to a PartyCarParamCallback constructed with this activity.
        MapiRequestDispatcher.send(context, request, new PartyCarParamCallback(this));

        // If the base class left app null, the application singleton is used instead.
        if(app == null){
            app = PilotApp.getInstance();
        }

        // 上个页面传递过来的城市信息,用来设置上车点和经纬度
        BaseCityInfo cityInfo = (BaseCityInfo) getIntent().getSerializableExtra("city_info");
        if (null != cityInfo) {
            this.cityInfo = cityInfo;
            // The pickup point and coordinates are copied only when a city id is present;
            // otherwise the request keeps its defaults until the address picker returns.
            if (!TextUtils.isEmpty(this.cityInfo.cityId)) {
                addRequest.setCityId(this.cityInfo.cityId);
                addRequest.setPosition(this.cityInfo.poi_name);
                addRequest.setPositionDetail(this.cityInfo.poi_address);
                // 设置经度纬度
                addRequest.setLat(String.valueOf(this.cityInfo.city_lat));
                addRequest.setLon(String.valueOf(this.cityInfo.city_lng));
            }
        }
        // The initial start time is now plus hourOffset, so 14:20 becomes 16:20 with the default
        // of 2. updateTimeViews also writes this time into addRequest.
        Calendar calendar = PilotApp.getTimestampCalendar();
        calendar.add(Calendar.HOUR_OF_DAY, hourOffset);
        updateTimeViews(calendar.getTime());
        // AA is the default mode, so the request starts with pay type 1 and the price row hidden.
        setPayMode(R.id.pay_aa_layout);
    }

    /**
     * 启动分享页面
     * @param response 服务器返回的数据
     */
    public static void startShareActivity(PartyCarActivity partyCarActivity, PartyShareResponse response) {
        Intent intent = new Intent(partyCarActivity.context, MyUserShareActivity.class);
        intent.putExtra("forwardurl", response.forwardUrl);
        intent.putExtra("title", response.forwardTitle);
        partyCarActivity.startActivity(intent);
    }

    /**
     * 进行充值
     * @param msg 提示语
     */
    public static void showRechargeDialog(final PartyCarActivity partyCarActivity, String msg) {
        // 进行充值
        DialogBuilder builder = DialogBuilder.createTwoButtons(msg, partyCarActivity.getString(R.string.action_iknow), partyCarActivity.getString(R.string.go_to_recharge));
        ChoiceDialogBuilder dialogBuilder = new ChoiceDialogBuilder();
        dialogBuilder.createDialog(partyCarActivity, builder, new PartyCarRechargeDialogListener(partyCarActivity));
    }

    /**
     * 向行程下单
     * @param msg 提示语
     */
    public static void showPayDialog(final PartyCarActivity partyCarActivity, final String partyId,  String msg) {
        // 提示向行程下单
        DialogBuilder builder = DialogBuilder.createMessage(msg, partyCarActivity.getString(R.string.go_at_once));
        ChoiceDialogBuilder dialogBuilder = new ChoiceDialogBuilder();
        dialogBuilder.createDialog(partyCarActivity, builder, new PartyCarGoDialogListener(partyCarActivity, partyId));
    }

    /**
     * 展示时间
     * @param date 需要展示的时间
     */
    public static void showTime(PartyCarActivity partyCarActivity, Date date) {
        // Updates the three time labels and the request time through updateTimeViews.
        partyCarActivity.updateTimeViews(date);
    }

    /**
     * 获取在多少个小时之后发起拼车
     * @return 小时数
     */
    public static int getHourOffset(PartyCarActivity partyCarActivity) {
        return partyCarActivity.hourOffset;
    }

    /**
     * 设置在多少个小时之后发起拼车
     * @param hourOffset 小时数
     * @return 设置成功之后的小时数
     */
    public static int setHourOffset(PartyCarActivity partyCarActivity, int hourOffset) {
        // No range check is applied. The next time picker opening adds this value to the current
        // time to get the earliest time.
        partyCarActivity.hourOffset =  hourOffset;
        return partyCarActivity.hourOffset;
    }

    /**
     * 日期跨度
     * @return 日期跨度
     */
    public static int getDayRange(PartyCarActivity partyCarActivity) {
        return partyCarActivity.dayRange;
    }

    /**
     * 设置日期跨度
     * @param dayRange 日期跨度
     * @return 设置成功之后的日期跨度
     */
    public static int setDayRange(PartyCarActivity partyCarActivity, int dayRange) {
        // Stored without validation and passed to the time picker as the dayrange extra.
        partyCarActivity.dayRange = dayRange;
        return partyCarActivity.dayRange;
    }

    /**
     * 请求拼车的分享信息
     * @param partyId 拼车的ID
     */
    public static void requestShare(final PartyCarActivity partyCarActivity, String partyId) {
        // Sends the share request for the given party id, and the result goes to a
        // PartyCarShareCallback built with this activity.
        PartyShareRequest request = new PartyShareRequest();
        request.setPartyId(partyId);
        MapiRequestDispatcher.send(partyCarActivity.context, request, new PartyCarShareCallback(partyCarActivity));
    }

    public static TextView getTipsText(PartyCarActivity partyCarActivity) {
        return partyCarActivity.tipsText;
    }
    public static Button getStartButton(PartyCarActivity partyCarActivity) {
        return partyCarActivity.startButton;
    }

    /**
     * Switches the highlighted payment option and records it on the request: pay type 1 for AA and
     * 2 for the user paying alone. Only mode 2 shows the price row, and the confirm tap checks and
     * sends the max price only when the pay type is 2. Any other id changes nothing.
     */
    private void setPayMode(int id) {
        switch (id) {
            case R.id.pay_aa_layout:
                ((TextView) payMyselfLayout.findViewById(R.id.myself_tv)).setTextColor(getResources().getColor(R.color.common_color_one_666666));

                ((TextView) payAaLayout.findViewById(R.id.aa_tv)).setTextColor(getResources().getColor(R.color.yellow_abnormal));

                this.findViewById(R.id.line_hide).setVisibility(View.GONE);
                payMyselfLayout.findViewById(R.id.myself_img).setVisibility(View.INVISIBLE);
                payAaLayout.findViewById(R.id.aa_img).setVisibility(View.VISIBLE);

                priceLayout.setVisibility(View.GONE);
                addRequest.setPayType(1);
                break;
            case R.id.pay_myself_layout:
                ((TextView) payMyselfLayout.findViewById(R.id.myself_tv)).setTextColor(getResources().getColor(R.color.yellow_abnormal));

                ((TextView) payAaLayout.findViewById(R.id.aa_tv)).setTextColor(getResources().getColor(R.color.common_color_one_666666));

                this.findViewById(R.id.line_hide).setVisibility(View.VISIBLE);
                payMyselfLayout.findViewById(R.id.myself_img).setVisibility(View.VISIBLE);
                payAaLayout.findViewById(R.id.aa_img).setVisibility(View.INVISIBLE);

                priceLayout.setVisibility(View.VISIBLE);
                addRequest.setPayType(2);
                break;
        }
    }

    /**
     * Shows the date in three labels and copies it into addRequest. For a date on the same
     * calendar day as now, the first label shows the localized today string; otherwise it shows
     * the short weekday name from pattern E. For example, 23:00 plus two hours falls on the next
     * day and shows the weekday.
     */
    private void updateTimeViews(Date date) {
        SimpleDateFormat sdfdate = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfweek = new SimpleDateFormat("E");
        String dateDate = sdfdate.format(date);
        String todayDate = sdfdate.format(System.currentTimeMillis());
        if (dateDate.equals(todayDate)) {
            timeTodayText.setText(getApplication().getResources().getString(R.string.flight_today));
        } else {
            timeTodayText.setText(sdfweek.format(date));
        }
        SimpleDateFormat sdfhm = new SimpleDateFormat("HH:mm");
        SimpleDateFormat sdfdayMoth = new SimpleDateFormat("MM月dd日");
        timeHourMinuteText.setText(sdfhm.format(date));
        timeDateText.setText(sdfdayMoth.format(date));

        // The request stores the time in yyyy-MM-dd HH:mm:ss form, while the labels above show
        // only the parts they need.
        SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if (null != date) {
            addRequest.setTime(sdf2.format(date));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_title:
                finish();
                break;
            case R.id.party_pick_time_layout:// 选择发起时间
                // Closes the soft keyboard before the picker appears over the form.
                hideInputMethod();
                // The picker receives three values: the earliest allowed time (now plus
                // hourOffset), the number of selectable days and a flag telling it to enforce that
                // limit. A PartyCarTimeCallback is constructed with this activity.
                Bundle bundle = new Bundle();
                Calendar calendar = PilotApp.getTimestampCalendar();
                calendar.add(Calendar.HOUR_OF_DAY, getHourOffset(this));
                bundle.putSerializable("use_time", calendar.getTime());
                bundle.putSerializable("dayrange", getDayRange(this));
                bundle.putSerializable("controltime", true);// 时间控制在多少个小时之内
                DateWheelWidget dateWidget = (DateWheelWidget) BaseFragment.newInstance(this, DateWheelWidget.class, bundle, new PartyCarTimeCallback(this));
                showFragment(-1, dateWidget);
                break;
            case R.id.party_location_layout:// 修改上车点
                // Picker options, passed through the config extra.
                Configs configs = new Configs();
                configs.showStar = true;
                configs.starClickable = true;
                configs.starAtLeft = false;
                configs.cityClickable = true;
                Intent intent = new Intent(context, SearchDownAddressActivity.class);
                intent.putExtra("isEnd", true);
                intent.putExtra("cityInfo", cityInfo);
                intent.putExtra("title", getString(R.string.select_end_title_cn));
                intent.putExtra("up_address", false);
                intent.putExtra("lat", cityInfo.city_lat);
                intent.putExtra("lng", cityInfo.city_lng);
                intent.putExtra("cityListType", 250);
                intent.putExtra("config", configs);
                // Request code 10161 is the one onActivityResult checks, so changing one requires
                // changing the other.
                startActivityForResult(intent, 10161);
                break;
            case R.id.party_disclaimer_link:// 点击此条款
                Intent agreementIntent = new Intent(context, MyUserShareActivity.class);
                // The agreement page URL is the web domain followed by a fixed path.
                agreementIntent.putExtra("forwardurl", PilotApp.getWebDomain() + "/app/party/agreement?from=app");
                agreementIntent.putExtra("title", context.getString(R.string.party_disclaimer_link));
                context.startActivity(agreementIntent);
                break;

            case R.id.pay_aa_layout:// 选择AA制
                setPayMode(R.id.pay_aa_layout);
                break;
            case R.id.pay_myself_layout:// 选择只有我支付
                setPayMode(R.id.pay_myself_layout);
                break;
            case R.id.start_party:// 确定
                // When AppUtils.isDebugMode() returns true, this branch is skipped, so the confirm
                // tap neither validates nor sends.
                if(!AppUtils.isDebugMode()) {
                    // 校验信息的完整性，只保留第一个错误
                    int errorCode = 100;
                    if (null != nameEdit) {
                        if (TextUtils.isEmpty(nameEdit.getText())) {
                            errorCode = 101;
                        } else {
                            String name = nameEdit.getText().toString();
                            // 判断名称的合法性
                            if (!FieldEncryptor.isCommonText(name)){
                                // 107 is used when the name is non-empty but
                                // FieldEncryptor.isCommonText rejects it.
                                errorCode = 107;
                            }
                        }
                    }
                    if (errorCode == 100 && null != locationText) {
                        // In this class, locationText is set only from the address picker result
                        // in onActivityResult.
                        if (TextUtils.isEmpty(locationText.getText())) {
                            errorCode = 102;
                        }
                    }
                    if (errorCode == 100 && null != detailAddressEdit) {
                        if (!TextUtils.isEmpty(detailAddressEdit.getText())) {//非必填项
                            String detailAddress=detailAddressEdit.getText().toString();
                            if(!FieldEncryptor.isCommonDetailText(detailAddress)){
                                errorCode = 108;
                            }

                        }

                    }
                    if (errorCode == 100 && null != memberCountEdit) {
                        // The count must be 2 to 20 inclusive. A bad value clears the field so the
                        // user types it again; for example, 1 or 21 gives 103.
                        if (TextUtils.isEmpty(memberCountEdit.getText()) || isOutOfRange(memberCountEdit.getText().toString(), 20, 2)) {
                            memberCountEdit.setText("");
                            errorCode = 103;
                        }
                    }
                    // The max price is required only for pay type 2 and must be 50 to 999
                    // inclusive; for example, 30 clears the field and gives 104.
                    if (errorCode == 100 && addRequest.getPayType() == 2) {
                        if (null != payEdit) {
                            if (TextUtils.isEmpty(payEdit.getText()) || isOutOfRange(payEdit.getText().toString(), 999, 50)) {
                                payEdit.setText("");
                                errorCode = 104;
                            }
                        }
                    }
                    // 添加到请求体上面
                    if (errorCode == 100) {
                        if (null != nameEdit) {
                            if (!TextUtils.isEmpty(nameEdit.getText())) {
                                addRequest.setName(nameEdit.getText().toString());
                            }
                        }
                        if (null != locationText) {
                            if (!TextUtils.isEmpty(locationText.getText())) {
                                // The pickup point text shown on screen replaces the poi name
                                // copied from the city info in onCreate.
                                addRequest.setPosition(locationText.getText().toString());
                            }
                        }
                        if (null != detailAddressEdit) {
                            if (!TextUtils.isEmpty(detailAddressEdit.getText())) {
                                addRequest.setDetail(detailAddressEdit.getText().toString());
                            }else{
                                // An empty detail field falls back to the position detail taken
                                // from the city info or the picker.
                                addRequest.setDetail(addRequest.getPositionDetail());
                            }

                        }
                        if (null != memberCountEdit) {
                            if (!TextUtils.isEmpty(memberCountEdit.getText())) {
                                // The count is parsed as an int here, after the range check above.
                                addRequest.setCount(Integer.parseInt(memberCountEdit.getText().toString()));
                            }
                        }
                        if (addRequest.getPayType() == 2) {
                            if (null != payEdit) {
                                if (!TextUtils.isEmpty(payEdit.getText())) {
                                    // The max price is read as a double and is set only in pay
                                    // mode 2.
                                    addRequest.setPerMaxPrice(Double.parseDouble(payEdit.getText().toString()));
                                }
                            }
                        }
                        // 发送请求
                        startButton.setEnabled(false);
                        MapiRequestDispatcher.send(context, addRequest, new PartyCarAddCallback(this));
                    } else {
                        String dialogText = "";
                        // Maps the error code to its message, and each code set above has a case
                        // here.
                        switch (errorCode) {
                            case 101:
                                dialogText = getString(R.string.pls_input_party_name);
                                break;
                            case 102:
                                dialogText = getString(R.string.pls_input_party_address);
                                break;
                            case 103:
                                dialogText = getString(R.string.pls_input_party_member_count);
                                break;
                            case 104:
                                dialogText = getString(R.string.pls_input_party_max_price);
                                break;
                            case 107:
                                dialogText = getString(R.string.pls_input_common_char);
                                break;
                            case 108:
                                dialogText = getString(R.string.pls_input_detail_common_char);
                                break;
                        }

                        DialogBuilder builder = DialogBuilder.createMessage(dialogText, getString(R.string.action_iknow));
                        ChoiceDialogBuilder dialogBuilder = new ChoiceDialogBuilder();
                        // The dialog's button is handled by a PartyCarNoticeDialogListener built
                        // with this activity.
                        dialogBuilder.createDialog(this, builder, new PartyCarNoticeDialogListener(this));
                    }
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 10161 is handled, and its data intent must
        // carry both location_select and city_info.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 10161://选择地址
                    NormalLocation location = (NormalLocation) data.getSerializableExtra("location_select");
                    cityInfo = (BaseCityInfo) data.getSerializableExtra("city_info");
                    // The picked location replaces the city and coordinates from onCreate. Its
                    // address is written to both detail and position detail, so an empty detail
                    // field at confirm time falls back to this same address.
                    this.location = location;
                    addRequest.setCityId(cityInfo.cityId);
                    addRequest.setPosition(this.location.name);
                    addRequest.setDetail(this.location.address);
                    addRequest.setPositionDetail(this.location.address);
                    addRequest.setLat(this.location.lat);
                    addRequest.setLon(this.location.lng);
                    // Setting this label is what lets the pickup point check on confirm pass.
                    locationText.setText(this.location.name);
                    break;
            }
        }
    }

    /**
     * Range check with both ends inclusive. Empty text counts as out of range. Non-empty text must
     * be a number, since Double.parseDouble throws on anything else; decimals such as "49.5" are
     * accepted.
     */
    private static boolean isOutOfRange(String text, int maxValue, int minValue) {
        if (!TextUtils.isEmpty(text)) {
            double value = Double.parseDouble(text);
            // For example, with 50 to 999, "50" and "999" pass, while "49.5" and "1000" are out of
            // range.
            return value > maxValue || value < minValue;
        } else {
            return true;
        }
    }
}
