/*
 * Lets the user create or edit a custom shortcut entry (CustomIconInfo) that holds a name, an icon
 * image, a car type, boarding and drop-off addresses, a passenger and an account, and submits it
 * with CustomIconCreateOrUpdateRequest. onCreate fills iconInfo and the views from the "icon_info"
 * and "city_info" intent extras. Clicks then open the address search, passenger, account and icon
 * pickers, and onActivityResult writes each picked value back into iconInfo and the labels,
 * matching results by the request codes the launches use. Icon images go from the camera (101) or
 * the gallery (102) into cropImage, and the crop result (103) sets iconPath and iconUrl.
 * updateSaveButtonState and refreshAddressState are rerun after each change to the name or address
 * labels, and static accessors expose private state to the helper listener and runnable classes.
 */
package com.lorvalix.homepage.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.crop.CircleImageView;
import com.ixratia.ucar.crop.CropImageActivity;
import com.ixratia.ucar.fragment.ServiceIconSelectorFragment;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mapi.CustomIconCreateOrUpdateRequest;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.CustomIconInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.more.activity.Configs;
import com.lorvalix.biz.mine.more.mapi.getaccount.CompanyAccount;
import com.lorvalix.biz.mine.more.mapi.getaccount.GetAccountListRequest;
import com.lorvalix.homepage.fragment.CustomWheelWidget;
import com.lorvalix.order.activity.SearchDownAddressActivity;
import com.lorvalix.order.activity.SearchUpAddressActivity;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.fragment.CooperationIntroduceFragment;
import com.lorvalix.sdk.image.ImageDownloader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BitmapRecycleRunnable;
import unnamed.ChoiceDialogBuilder;
import unnamed.City;
import unnamed.CityManager;
import unnamed.ClickTrackAspect;
import unnamed.CustomIconAccountCallback;
import unnamed.CustomIconDialogListener;
import unnamed.CustomIconErrorListener;
import unnamed.CustomIconFileUriRunnable;
import unnamed.CustomIconMapCheckListener;
import unnamed.CustomIconPushCheckListener;
import unnamed.CustomIconParams;
import unnamed.CustomIconResultListener;
import unnamed.CustomIconSaveRunnable;
import unnamed.CustomIconToastCallback;
import unnamed.DialogBuilder;
import unnamed.FieldEncryptor;
import unnamed.ImageLoader;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import unnamed.LogUtils;
import unnamed.MapiRequestDispatcher;
import unnamed.PaymentInfo;

public class CustomIconActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Built once in the static initializer; onClick combines it with each click's target and view
     * to form the join point handed to ClickTrackAspect.
     */
    private static final JoinPoint.StaticPart onClickStaticPart;
    public CircleImageView serviceIcon;
    private ImageView backTitleIcon;
    private TextView serviceIconName;
    private View serviceIconLayout, commonLayout, businessLayout, luxuryLayout;
    private CheckBox previewSwitch;
    private EditText customNameInput;
    private TextView locationUpText, locationDownText, accountName;
    private Button saveButton;
    public String iconUrl = "";
    /**
     * The entry being edited. It is replaced by the "icon_info" extra when present, changed by
     * every picker result, and copied field by field into CustomIconParams on save.
     */
    private CustomIconInfo iconInfo = new CustomIconInfo();
    private View locationUpLayout;
    private View locationDownLayout;
    private TextView passengerText;
    private View servicePassengerLayout;
    private Configs config;
    /**
     * startCity and endCity both start as the "city_info" extra, so they are often the same
     * object; the boarding result (10160) again points both at the newly chosen city.
     */
    private BaseCityInfo startCity = new BaseCityInfo();
    private BaseCityInfo endCity = new BaseCityInfo();
    private ArrayList<CompanyAccount> accountList;
    private View accountLayout;
    private ImageView accountArrow;
    private boolean fromTripDetail;
    private CheckBox cooperationCarChecker;
    private RelativeLayout customerCooperationCarLayout, cooperationCarIntroLayout;
    private TextView cooperationCarText, cooperationSubName;
    private int mode = 1;
    private int index = 0;
    /**
     * Path of the camera output or of the cropped image. It is written before the camera starts
     * and kept across recreation through onSaveInstanceState, so the 101 result can still find the
     * file.
     */
    private String iconPath = "";
    /**
     * Taken from the "firstCityId" extra and sent as params.cityId, independent of
     * iconInfo.startCityId.
     */
    private String firstCityId = "";

    // join point for the click tracking aspect
    static {
        Factory factory = new Factory("CustomIconActivity.java", CustomIconActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.lorvalix.homepage.activity.CustomIconActivity", "android.view.View", "view", "",
                        "void"), 476);
    }

    // accessors used by the helper classes
    public static ArrayList getAccountList(CustomIconActivity activity) {
        // These static methods give the helper listener and runnable classes access to private
        // members of the activity instance they are given.
        return activity.accountList;
    }

    /**
     * Returns the list it stored, so a caller can assign it and use it in one expression.
     */
    public static ArrayList setAccountList(CustomIconActivity activity, ArrayList accountList) {
        activity.accountList = accountList;
        return accountList;
    }

    /**
     * Compresses the bitmap as JPEG at quality 90 into path, overwriting the file, then posts a
     * BitmapRecycleRunnable to the activity's handler. The post happens whether or not the write
     * succeeded, and a failure to open the file is only logged, so the caller is not told whether
     * the file was written.
     */
    public static void saveBitmap(CustomIconActivity activity, Bitmap bitmap, String path) {
        OutputStream stream = null;
        try {
            stream = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            LogUtils.logError("Cannot open file: " + path);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Posted only after the stream is closed, so the bitmap is not handed on while compress
        // may still be writing from it.
        activity.handler.post(new BitmapRecycleRunnable(activity, bitmap));
    }

    /**
     * Forwards to the private cropImage, which has its own network and storage checks.
     */
    public static void startCrop(CustomIconActivity activity, Uri uri) {
        activity.cropImage(uri);
    }

    public static View getAccountLayout(CustomIconActivity activity) {
        return activity.accountLayout;
    }

    public static TextView getAccountNameView(CustomIconActivity activity) {
        return activity.accountName;
    }

    public static CustomIconInfo getIconInfo(CustomIconActivity activity) {
        return activity.iconInfo;
    }

    public static boolean isFromTripDetail(CustomIconActivity activity) {
        return activity.fromTripDetail;
    }

    public static Button getSaveButton(CustomIconActivity activity) {
        return activity.saveButton;
    }

    public static void finishActivity(CustomIconActivity activity) {
        activity.finish();
    }

    public static void startTakePhoto(CustomIconActivity activity) {
        activity.takePhoto();
    }

    /**
     * Binds views and listeners first, then restores iconPath, then reads the intent extras. The
     * order matters because updateCarTypes, selectCarType and the label setters below all use
     * views bound above. The Configs used by startAddressSearch is built last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_service_layout);

        serviceIconLayout = findViewById(R.id.service_icon_layout);
        locationUpLayout = findViewById(R.id.location_up_layout);
        locationDownLayout = findViewById(R.id.location_down_layout);
        servicePassengerLayout = findViewById(R.id.service_passenger_layout);
        backTitleIcon = findViewById(R.id.back_title);
        serviceIcon = findViewById(R.id.service_icon);
        serviceIconName = findViewById(R.id.service_icon_name);
        locationUpText = findViewById(R.id.location_up);
        locationDownText = findViewById(R.id.location_down);
        passengerText = findViewById(R.id.passenger_name);
        commonLayout = findViewById(R.id.common_layout);
        businessLayout = findViewById(R.id.business_layout);
        luxuryLayout = findViewById(R.id.luxury_layout);
        previewSwitch = findViewById(R.id.preview_switch);
        previewSwitch.setOnCheckedChangeListener(new CustomIconMapCheckListener(this));
        customNameInput = findViewById(R.id.custom_name);
        customNameInput.addTextChangedListener(new NameTextWatcher());
        saveButton = findViewById(R.id.save_info);
        accountLayout = findViewById(R.id.account_layout);
        accountArrow = findViewById(R.id.acount_arrow);
        accountName = findViewById(R.id.account_name);


        serviceIconLayout.setOnClickListener(this);
        commonLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        luxuryLayout.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        backTitleIcon.setOnClickListener(this);
        locationUpLayout.setOnClickListener(this);
        locationDownLayout.setOnClickListener(this);
        servicePassengerLayout.setOnClickListener(this);


        cooperationCarIntroLayout = findViewById(R.id.cooperation_car_intro_layout);
        customerCooperationCarLayout = findViewById(R.id.customer_cooperation_car_layout);
        cooperationCarText = findViewById(R.id.cooperation_car_text);
        cooperationSubName = findViewById(R.id.cooperation_sub_name);
        cooperationCarIntroLayout.setOnClickListener(this);
        cooperationCarChecker = findViewById(R.id.cooperation_car_checker);
        cooperationCarChecker.setOnCheckedChangeListener(new CustomIconPushCheckListener(this));


        // Runs while all labels are still empty, so the button starts disabled with the gray
        // background. The later setText on the name field fires NameTextWatcher, which evaluates
        // the button again.
        updateSaveButtonState();
        initTitle(R.string.add_custom_title);
        // Present only on recreation; a fresh start keeps the empty default path.
        if (savedInstanceState != null) {
            iconPath = savedInstanceState.getString("icon_path");
        }
        BaseCityInfo baseCityInfo = (BaseCityInfo) getIntent().getSerializableExtra("city_info");
        if (baseCityInfo != null) {
            // Both ends start in the same city and share one object until a search result replaces
            // one of them.
            startCity = baseCityInfo;
            endCity = baseCityInfo;
        }

        // Replaces the default instance only when the extra is present. If the extra is absent,
        // the whole setup block below is skipped.
        CustomIconInfo passedInfo = (CustomIconInfo) getIntent().getSerializableExtra("icon_info");
        if (passedInfo != null) {
            iconInfo = passedInfo;
        }
        fromTripDetail = getIntent().getBooleanExtra("fromTripDetail", false);
        firstCityId = getIntent().getStringExtra("firstCityId");

        // Car types are narrowed to the entry's own start city when it has one, otherwise to the
        // "city_info" city. With neither, the three car-type rows keep their layout visibility.
        if (passedInfo != null) {
            if (!TextUtils.isEmpty(iconInfo.startCityId)) {
                updateCarTypes(iconInfo.startCityId);
            } else if (!TextUtils.isEmpty(startCity.cityId)) {
                updateCarTypes(startCity.cityId);
            }
            // An entry without a passenger mobile takes the logged-in account's name and number,
            // using country code "86" when the account has none.
            if (TextUtils.isEmpty(iconInfo.passengerMobile)) {
                Account account = PilotApp.getAccount();
                iconInfo.passengerName = TextUtils.isEmpty(account.name) ? "" : account.name;
                iconInfo.passengerMobile = account.tel;
                iconInfo.passengerCountryCode = TextUtils.isEmpty(account.countryCode) ? "86" : account.countryCode;
            }
            // The label reads masked name, " +", country code, a space and the mobile number, the
            // same format onActivityResult builds for request 10145.
            String passengerLabel = FieldEncryptor.maskName(iconInfo.passengerName) + " +" + iconInfo.passengerCountryCode + " " + iconInfo.passengerMobile;
            passengerText.setText(passengerLabel);

            // For a GPS entry that has no speedyId and a type other than "4", the boarding fields
            // are overwritten with the "city_info" city's coordinates and POI. In both GPS cases
            // the label shows the GPS string instead of an address.
            if ("1".equals(iconInfo.isGps)) {
                if (TextUtils.isEmpty(iconInfo.speedyId) && !"4".equals(iconInfo.type)) {
                    iconInfo.startCityId = startCity.cityId;
                    iconInfo.estimateBoardLon = String.valueOf(startCity.city_lng);
                    iconInfo.estimateBoardLat = String.valueOf(startCity.city_lat);
                    iconInfo.estimateBoardPosition = startCity.poi_name;
                    iconInfo.estimateBoardPositionDetail = startCity.poi_address;
                }
                locationUpText.setText(R.string.use_gps_location);
            } else {
                locationUpText.setText(iconInfo.estimateBoardPosition);
            }
            locationDownText.setText(iconInfo.endPosition);
            // Any isPre other than "0", including null, leaves the preview switch checked.
            previewSwitch.setChecked(!"0".equals(iconInfo.isPre));
            cooperationCarChecker.setChecked(iconInfo.acceptCooperation);
            customNameInput.setText(iconInfo.name);
            // Only "2", "3" and "4" highlight a row; any other value leaves all three unselected.
            // updateCarTypes above may already have replaced a value the city does not offer.
            String carType = iconInfo.estimateCarType;
            if ("2".equals(carType)) {
                selectCarType(R.id.common_layout);
            } else if ("3".equals(carType)) {
                selectCarType(R.id.business_layout);
            } else if ("4".equals(carType)) {
                selectCarType(R.id.luxury_layout);
            }

            loadServiceIcon(iconInfo.url);
            // Any type other than "0" switches the title set earlier from the add string to the
            // modify string.
            if (!iconInfo.type.equals("0")) {
                initTitle(R.string.modify_custom_title);
            }

            // The entry is bound to account type 1 and, when logged in, the current account's id
            // before the account list is fetched; CustomIconAccountCallback handles the reply.
            iconInfo.accountType = 1;
            Account account = PilotApp.getAccount();
            if (account != null) {
                iconInfo.accountId = account.id;
            }
            GetAccountListRequest request = new GetAccountListRequest();
            MapiRequestDispatcher.send(this, request, new CustomIconAccountCallback(this));

        }
        // Runs with or without a passed entry, so the cooperation section always reflects the
        // labels as set above.
        refreshAddressState();

        // Type "4" entries lock parts of the form. With isEdit "1" only the icon and the name are
        // locked; otherwise the destination is locked as well. In both cases the icon name label
        // is hidden but keeps its space.
        if (iconInfo != null && "4".equals(iconInfo.type)) {
            if ("1".equals(iconInfo.isEdit)) {
                serviceIconLayout.setClickable(false);
                customNameInput.setEnabled(false);
                customNameInput.setTextColor(getResources().getColor(R.color.color_26per));
            } else {
                locationDownLayout.setClickable(false);
                serviceIconLayout.setClickable(false);
                customNameInput.setEnabled(false);
                locationDownText.setTextColor(getResources().getColor(R.color.color_26per));
                customNameInput.setTextColor(getResources().getColor(R.color.color_26per));
            }
            serviceIconName.setVisibility(View.INVISIBLE);

        }
        // One search configuration shared by both address searches through the "config" extra.
        config = new Configs();
        config.showStar = true;
        config.starClickable = true;
        config.starAtLeft = false;
        config.cityClickable = true;

    }
    /**
     * An empty url shows the bundled default drawable; otherwise ImageLoader loads the url into
     * serviceIcon.
     */
    private void loadServiceIcon(String url) {
        if (TextUtils.isEmpty(url)) {
            serviceIcon.setImageResource(R.drawable.service_default_icon);
        } else {
            ImageLoader.getInstance().display(url, serviceIcon);
        }
    }
    /**
     * Shows only the car-type rows whose codes (2, 3, 4) are in the list CityManager resolves for
     * this city. If the current estimateCarType was hidden, it falls back to the first available
     * code in the order 2, 3, 4. Example: codes [3, 4] with estimateCarType "2" hide the common
     * row, set needRest, and end with "3" and the business row highlighted. If none of 2, 3 or 4
     * is returned, every row is hidden and estimateCarType keeps its value.
     */
    private void updateCarTypes(String cityId) {
        CityManager cityManagerInstance = CityManager.CityManagerHolder.getInstance();
        List<Integer> integers = cityManagerInstance.resolveCodes("14", cityId);
        boolean needRest = false;
        if (!integers.contains(2)) {
            commonLayout.setVisibility(View.GONE);
            // Plain assignment is enough here because this is the first check to set the flag; the
            // later checks only ever set it to true.
            needRest = iconInfo.estimateCarType.equals("2");
        } else {
            commonLayout.setVisibility(View.VISIBLE);
        }
        if (!integers.contains(3)) {
            businessLayout.setVisibility(View.GONE);
            if (iconInfo.estimateCarType.equals("3")) {
                needRest = true;
            }
        } else {
            businessLayout.setVisibility(View.VISIBLE);
        }
        if (!integers.contains(4)) {
            luxuryLayout.setVisibility(View.GONE);
            if (iconInfo.estimateCarType.equals("4")) {
                needRest = true;
            }
        } else {
            luxuryLayout.setVisibility(View.VISIBLE);
        }

        if (needRest) {
            if (integers.contains(2)) {
                iconInfo.estimateCarType = "2";
                selectCarType(R.id.common_layout);

            } else if (integers.contains(3)) {
                iconInfo.estimateCarType = "3";
                selectCarType(R.id.business_layout);

            } else if (integers.contains(4)) {
                iconInfo.estimateCarType = "4";
                selectCarType(R.id.luxury_layout);
            }
        }
    }

    /**
     * The join point is created before dispatch and tracked in the finally block, so each click
     * reaches ClickTrackAspect even when a branch throws or no case matches.
     */
    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        try {
            switch (view.getId()) {
                case R.id.back_title:
                    finish();
                    break;
                case R.id.service_icon_layout:
                    try {
                        ServiceIconSelectorFragment myFragment = null;
                        // The tag is fixed to "icon", so the selector fragment is always created;
                        // exceptions while showing it are only printed.
                        hideInputMethod();
                        String tag = "icon";
                        if ("icon".equals(tag)) {
                            myFragment = new ServiceIconSelectorFragment();
                        }
                        showFragment(tag, View.NO_ID, myFragment);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case R.id.common_layout:
                    // Each car-type row stores its code and moves the highlight, using the same
                    // code-to-row mapping onCreate uses to restore a selection.
                    iconInfo.estimateCarType = "2";
                    selectCarType(R.id.common_layout);
                    break;
                case R.id.business_layout:
                    iconInfo.estimateCarType = "3";
                    selectCarType(R.id.business_layout);
                    break;
                case R.id.luxury_layout:
                    iconInfo.estimateCarType = "4";
                    selectCarType(R.id.luxury_layout);
                    break;
                case R.id.save_info:
                    // In debug mode a save click does nothing in this method.
                    if (!AppUtils.isDebugMode()) {
                        String customName = customNameInput.getText().toString().trim();
                        // Each character outside U+0000 to U+00FF becomes two asterisks, so it
                        // counts twice against the limit of 1 to 10. Example: "Office" counts 6
                        // and passes, while six CJK characters count 12 and open the
                        // custom_name_max dialog.
                        String replace = customName.replaceAll("[^\\x00-\\xff]", "**");
                        boolean nameLengthCheck;
                        if (replace.length() <= 10 && replace.length() > 0) {
                            nameLengthCheck = true;
                        } else {
                            DialogBuilder builder = DialogBuilder.createMessage(getString(R.string.custom_name_max), getString(R.string.action_sure));
                            new ChoiceDialogBuilder().createDialog(this, builder, new CustomIconDialogListener(this));
                            nameLengthCheck = false;
                        }
                        // The passenger label is required here too, although updateSaveButtonState
                        // does not check it.
                        boolean startCheck = !TextUtils.isEmpty(locationUpText.getText());
                        boolean endCheck = !TextUtils.isEmpty(locationDownText.getText());
                        boolean passengerCheck = !TextUtils.isEmpty(passengerText.getText());
                        boolean valueOk = nameLengthCheck && startCheck && endCheck && passengerCheck;
                        if (valueOk) {
                            // Disabled before sending so further taps cannot send a second
                            // request; nothing in this method turns it back on.
                            saveButton.setEnabled(false);
                            iconInfo.name = customNameInput.getText().toString();
                            // For a GPS entry the boarding position keeps the value set from the
                            // city, because the label holds only the GPS string.
                            if (!"1".equals(iconInfo.isGps)) {
                                iconInfo.estimateBoardPosition = locationUpText.getText().toString();
                            }
                            iconInfo.endPosition = locationDownText.getText().toString();
                            // An entry with no type or type "0" is sent as type "5" with an empty
                            // speedyId. The change is written into iconInfo itself, so it persists
                            // if save is pressed again.
                            if (TextUtils.isEmpty(iconInfo.type) || iconInfo.type.equals("0")) {
                                iconInfo.type = "5";
                                iconInfo.speedyId = "";
                            }
                            iconInfo.isPre = previewSwitch.isChecked() ? "1" : "0";
                            CustomIconCreateOrUpdateRequest request = new CustomIconCreateOrUpdateRequest();
                            CustomIconParams params = new CustomIconParams();
                            params.speedyId = iconInfo.speedyId;
                            params.name = iconInfo.name;
                            params.imageUploadFile = iconInfo.imageUploadFile;
                            params.url = iconInfo.url;
                            params.type = iconInfo.type;
                            params.marketingId = iconInfo.marketingId;
                            params.isDisplay = iconInfo.isDisplay;
                            params.isPre = iconInfo.isPre;
                            params.sortId = iconInfo.sortId;
                            params.isGps = iconInfo.isGps;
                            params.isPassengerSms = iconInfo.isPassengerSms;
                            params.driverMessage = iconInfo.driverMessage;
                            params.estimateCarType = iconInfo.estimateCarType;
                            params.startCityId = iconInfo.startCityId;
                            params.estimateBoardPosition = iconInfo.estimateBoardPosition;
                            params.estimateBoardPositionDetail = iconInfo.estimateBoardPositionDetail;
                            params.estimateBoardLon = iconInfo.estimateBoardLon;
                            params.estimateBoardLat = iconInfo.estimateBoardLat;
                            params.endCityId = iconInfo.endCityId;
                            params.endPosition = iconInfo.endPosition;
                            params.endPositionDetail = iconInfo.endPositionDetail;
                            params.estimateOffLon = iconInfo.estimateOffLon;
                            params.estimateOffLat = iconInfo.estimateOffLat;
                            params.isSelf = iconInfo.isSelf;
                            params.passengerName = iconInfo.passengerName;
                            params.passengerMobile = iconInfo.passengerMobile;
                            params.passengerCountryCode = iconInfo.passengerCountryCode;
                            params.cityId = firstCityId;
                            params.accountType = iconInfo.accountType;
                            params.accountId = iconInfo.accountId;
                            params.acceptCooperation = iconInfo.acceptCooperation;

                            // The image is sent as the "photo" file part only when iconUrl is set,
                            // ImageDownloader recognises its scheme and ImageLoader's cache holds
                            // a file for it; otherwise params.url is the only reference to the
                            // icon.
                            request.setFilePartName("photo");
                            if (!TextUtils.isEmpty(iconUrl) && ImageDownloader.Scheme.ofUri(iconUrl) != ImageDownloader.Scheme.UNKNOWN && ImageLoader.getInstance().getCache().getCachedFile(iconUrl) != null) {
                                request.setFile(ImageLoader.getInstance().getCache().getCachedFile(iconUrl));
                            }
                            request.setParams(params);
                            MapiRequestDispatcher.send(this, request, new CustomIconToastCallback(this));
                        }
                    }
                    break;
                case R.id.location_up_layout:

                    if (startCity != null) {
                        startAddressSearch(true, startCity);
                    }
                    break;
                case R.id.location_down_layout:
                    if (endCity != null) {
                        startAddressSearch(false, endCity);
                    }
                    break;
                case R.id.account_layout:
                    // Passes the account list stored so far, which is still null before the
                    // account request has stored one, and the current accountId as the wheel's
                    // default.
                    hideInputMethod();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("accountList", accountList);
                    bundle.putString("defaultaccount", iconInfo.accountId);
                    showFragment(View.NO_ID, (CustomWheelWidget) BaseFragment.newInstance(this,
                            CustomWheelWidget.class,
                            bundle, new CustomIconErrorListener(this)));
                    break;
                case R.id.service_passenger_layout:
                    // The current passenger, driver message and SMS flag are wrapped in a
                    // PassengerEntry so the fragment opens prefilled; its choice comes back
                    // through CustomIconResultListener.
                    Bundle selectPassenger = new Bundle();
                    PassengerEntry selectP = new PassengerEntry();
                    selectP.name = iconInfo.passengerName;
                    selectP.phone = iconInfo.passengerMobile;
                    selectP.countryCode = iconInfo.passengerCountryCode;
                    selectP.messageForDriver = iconInfo.driverMessage;
                    selectP.isMessageNotify = iconInfo.isPassengerSms;
                    selectPassenger.putSerializable("passenger_info", selectP);
                    selectPassenger.putBoolean("full_screen", false);
                    showFragment(View.NO_ID, ChangePassengerFragment.class, selectPassenger, new CustomIconResultListener(this), BaseActivity.ANIM_LEFT);

                    break;
                case R.id.cooperation_car_intro_layout:
                    showFragment(View.NO_ID, CooperationIntroduceFragment.class, new Bundle(), null, BaseActivity.ANIM_FADE);
                    break;
            }
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }

    }

    /**
     * For the three layout ids, makes exactly one row look selected: its check icon visible and
     * its label in the highlight color, with the other icons invisible and labels gray. It only
     * changes views, so callers set estimateCarType themselves, and any other id changes nothing.
     */
    private void selectCarType(int id) {
        switch (id) {
            case R.id.common_layout:
                commonLayout.findViewById(R.id.common_icon).setVisibility(View.VISIBLE);
                businessLayout.findViewById(R.id.business_icon).setVisibility(View.INVISIBLE);
                luxuryLayout.findViewById(R.id.luxury_icon).setVisibility(View.INVISIBLE);
                ((TextView) commonLayout.findViewById(R.id.common)).setTextColor(getResources().getColor(R.color.yellow_abnormal));
                ((TextView) businessLayout.findViewById(R.id.business)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                ((TextView) luxuryLayout.findViewById(R.id.luxury)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                break;
            case R.id.business_layout:
                commonLayout.findViewById(R.id.common_icon).setVisibility(View.INVISIBLE);
                businessLayout.findViewById(R.id.business_icon).setVisibility(View.VISIBLE);
                luxuryLayout.findViewById(R.id.luxury_icon).setVisibility(View.INVISIBLE);
                ((TextView) commonLayout.findViewById(R.id.common)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                ((TextView) businessLayout.findViewById(R.id.business)).setTextColor(getResources().getColor(R.color.yellow_abnormal));
                ((TextView) luxuryLayout.findViewById(R.id.luxury)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                break;
            case R.id.luxury_layout:
                commonLayout.findViewById(R.id.common_icon).setVisibility(View.INVISIBLE);
                businessLayout.findViewById(R.id.business_icon).setVisibility(View.INVISIBLE);
                luxuryLayout.findViewById(R.id.luxury_icon).setVisibility(View.VISIBLE);
                ((TextView) commonLayout.findViewById(R.id.common)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                ((TextView) businessLayout.findViewById(R.id.business)).setTextColor(getResources().getColor(R.color.common_color_one_666666));
                ((TextView) luxuryLayout.findViewById(R.id.luxury)).setTextColor(getResources().getColor(R.color.yellow_abnormal));
                break;

        }
    }

    /**
     * Builds the search intent for one end and launches it with request code 10160 for boarding or
     * 10161 for drop-off, the codes onActivityResult matches. When the entry already has a city id
     * for that end, the city from CityManager replaces the baseCityInfo passed in.
     */
    private void startAddressSearch(boolean isUp, BaseCityInfo baseCityInfo) {
        Intent intent;
        int code;
        if (isUp) {
            intent = new Intent(context, SearchUpAddressActivity.class);
            if (iconInfo != null && !TextUtils.isEmpty(iconInfo.startCityId)) {
                CityManager cityManager = CityManager.CityManagerHolder.getInstance();
                City city = cityManager.getCity(Integer.parseInt(iconInfo.startCityId));
                baseCityInfo = new BaseCityInfo(city);
            }
            intent.putExtra("cityInfo", baseCityInfo);
            intent.putExtra("title", getString(R.string.select_start_title_cn));
            intent.putExtra("up_address", true);
            // Saved boarding coordinates take priority over the city's own. They are parsed from
            // strings, so both must hold decimal numbers.
            if (iconInfo != null && !TextUtils.isEmpty(iconInfo.estimateBoardLat) && !TextUtils.isEmpty(iconInfo.estimateBoardLon)) {
                intent.putExtra("lat", Double.parseDouble(iconInfo.estimateBoardLat));
                intent.putExtra("lng", Double.parseDouble(iconInfo.estimateBoardLon));
            } else {
                intent.putExtra("lat", baseCityInfo.city_lat);
                intent.putExtra("lng", baseCityInfo.city_lng);
            }
            intent.putExtra("isStart", true);
            intent.putExtra("address", baseCityInfo.poi_name);
            intent.putExtra("cityListType", 14);
            intent.putExtra("custom_address", true);
            code = 10160;
        } else {
            intent = new Intent(context, SearchDownAddressActivity.class);
            if (iconInfo != null && !TextUtils.isEmpty(iconInfo.endCityId)) {
                CityManager cityManager = CityManager.CityManagerHolder.getInstance();
                City city = cityManager.getCity(Integer.parseInt(iconInfo.endCityId));
                baseCityInfo = new BaseCityInfo(city);
            }
            intent.putExtra("isEnd", true);
            intent.putExtra("cityInfo", baseCityInfo);
            intent.putExtra("title", getString(R.string.select_end_title_cn));
            // Unlike boarding, saved drop-off coordinates are written into baseCityInfo, which is
            // already in the "cityInfo" extra, not sent as lat/lng extras. When no endCityId is
            // set, baseCityInfo is the endCity field itself, so the coordinates stay on that
            // object.
            if (iconInfo != null && !TextUtils.isEmpty(iconInfo.estimateOffLon) && !TextUtils.isEmpty(iconInfo.estimateOffLat)) {
                baseCityInfo.city_lng = Double.valueOf(iconInfo.estimateOffLon);
                baseCityInfo.city_lat = Double.valueOf(iconInfo.estimateOffLat);
            } else {
                intent.putExtra("lat", baseCityInfo.city_lat);
                intent.putExtra("lng", baseCityInfo.city_lng);
            }
            int iCityListType = 250;
            intent.putExtra("cityListType", iCityListType);
            code = 10161;
        }

        intent.putExtra("config", config);

        startActivityForResult(intent, code);
    }

    /**
     * Has no body. The preview and cooperation check boxes get their own listeners in onCreate,
     * and no view here registers the activity as its listener.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

    }

    /**
     * Only RESULT_OK is handled, so a cancelled camera, crop or search leaves iconInfo and the
     * labels unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 101:
                    // A photo tagged 90, 180 or 270 is decoded at a reduced sample size, rotated,
                    // and handed with iconPath to CustomIconSaveRunnable on a new thread along
                    // with a CustomIconFileUriRunnable for the same path. A photo with rotation 0
                    // goes straight to cropImage.
                    int rotation = readExifRotation(iconPath);
                    if (rotation != 0) {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        try {
                            // If the bounds cannot be read, the options keep their default sample
                            // size and the full-size image is decoded.
                            options.inSampleSize = calculateSampleSize(iconPath);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Bitmap picBmp = BitmapFactory.decodeFile(iconPath, options);
                        Matrix matrix = new Matrix();
                        matrix.postRotate(rotation);
                        int width = picBmp.getWidth();
                        int height = picBmp.getHeight();
                        Bitmap rotatedBmp = Bitmap.createBitmap(picBmp, 0, 0, width, height, matrix, true);
                        // The source bitmap is recycled as soon as the rotated copy exists,
                        // because only the copy is saved.
                        picBmp.recycle();
                        if (rotatedBmp != null) {
                            final String path = iconPath;

                            Bitmap saveBitmap = rotatedBmp;
                            if (saveBitmap != null) {
                                CustomIconFileUriRunnable runnable = new CustomIconFileUriRunnable(this, path);
                                new Thread(new CustomIconSaveRunnable(this, saveBitmap, path, runnable)).start();
                            }
                        }
                    } else {
                        File file = new File(iconPath);
                        cropImage(Uri.fromFile(file));
                    }
                    break;
                case 102:
                    // The picked item's URI goes straight to cropping.
                    Uri uri = result.getData();
                    cropImage(uri);
                    break;
                case 103:
                    // Reads back the output URI that cropImage sent to CropImageActivity, then
                    // points iconPath, iconUrl and the preview at that local file.
                    if (result != null) {
                        Uri fileUri = result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
                        iconPath = fileUri.getPath();

                        iconUrl = "file://" + iconPath;
                        loadServiceIcon(iconUrl);
                    }
                    break;
                case 10160:
                    NormalLocation normalLocation = (NormalLocation) result.getSerializableExtra("location_select");
                    BaseCityInfo cInfo = (BaseCityInfo) result.getSerializableExtra("city_info");
                    Boolean isGps = result.getBooleanExtra("useGps", false);
                    // Car types are recomputed only when the chosen city differs from the current
                    // one. The drop-off city is then reset to the same city.
                    String tmpCityId = startCity.cityId;
                    if (!cInfo.cityId.equals(tmpCityId)) {
                        updateCarTypes(cInfo.cityId);
                    }
                    startCity = cInfo;
                    endCity = cInfo;
                    iconInfo.startCityId = startCity.cityId;
                    // With GPS chosen, only the label and isGps change and the stored coordinates
                    // stay as they were. For an address, the coordinates and detail come from the
                    // chosen location, and the label shows its name.
                    if (isGps) {
                        locationUpText.setText(getString(R.string.use_gps_location));
                        iconInfo.isGps = "1";
                    } else {
                        iconInfo.estimateBoardLat = normalLocation.lat;
                        iconInfo.estimateBoardLon = normalLocation.lng;
                        iconInfo.estimateBoardPositionDetail = normalLocation.name;
                        locationUpText.setText(iconInfo.estimateBoardPositionDetail);
                        iconInfo.isGps = "0";
                    }
                    updateSaveButtonState();
                    refreshAddressState();
                    break;
                case 10161:
                    // The drop-off result sets the end city and its coordinates. The chosen name
                    // becomes both endPositionDetail and the label, which save copies into
                    // endPosition.
                    BaseCityInfo endCity = (BaseCityInfo) result.getSerializableExtra("city_info");
                    NormalLocation endLocation = (NormalLocation) result.getSerializableExtra("location_select");
                    this.endCity = endCity;
                    iconInfo.endCityId = endCity.cityId;
                    iconInfo.estimateOffLat = endLocation.lat;
                    iconInfo.estimateOffLon = endLocation.lng;
                    iconInfo.endPositionDetail = endLocation.name;
                    locationDownText.setText(iconInfo.endPositionDetail);
                    updateSaveButtonState();
                    refreshAddressState();
                    break;
                case 10145:
                    PassengerEntry select = (PassengerEntry) result.getSerializableExtra(
                            "select_passenger");
                    // The chosen passenger replaces name, mobile, country code, SMS flag and
                    // driver message together.
                    iconInfo.passengerName = select.name;
                    iconInfo.passengerMobile = select.phone;
                    iconInfo.passengerCountryCode = select.countryCode;
                    iconInfo.isPassengerSms = select.isMessageNotify;
                    iconInfo.driverMessage = select.messageForDriver;
                    Account mAccount = PilotApp.getAccount();
                    String s = mAccount.tel;
                    // isSelf becomes "1" (CAR_FOR_OTHER) when the passenger's mobile differs from
                    // the logged-in account's, and "0" (CAR_FOR_SELF) again when it matches.
                    if (!s.equals(iconInfo.passengerMobile)) {
                        iconInfo.isSelf = "1";
                    } else {
                        iconInfo.isSelf = "0";
                    }

                    if (select != null) {
                        String name = "";
                        if (!TextUtils.isEmpty(select.name)) {
                            name = FieldEncryptor.maskName(select.name);
                        }
                        passengerText.setText(
                                name + " +" + select.countryCode + " " + select.phone);
                    }
                    updateSaveButtonState();
                    refreshAddressState();
                    break;
            }
        }

    }

    /**
     * Requires network, otherwise it shows the same toast used for storage problems. It creates an
     * empty target file in the "customed" folder of the external cache, named "cropped" plus a
     * random int that may be negative (for example "cropped-1234.jpg"), and asks CropImageActivity
     * for a 128 by 128 crop into it; the result returns as request 103.
     */
    private void cropImage(Uri sourceUri) {
        if (!AppUtils.isNetworkAvailable()) {
            showToast(getString(R.string.myuser_edit_info_upload_sd_tip));
            return;
        }
        String dir = this.getExternalCacheDir().getPath() + File.separator + "customed" + File.separator;
        File file = new File(dir);
        if (!file.exists()) {
            // mkdir creates only the last folder, whose parent is the cache directory returned
            // just above.
            file.mkdir();
        }
        File targetFile = new File(dir, "cropped" + (new SecureRandom().nextInt()) + ".jpg");
        try {
            targetFile.createNewFile();
        } catch (IOException e) {
            showToast(getString(R.string.myuser_edit_info_upload_sd_tip));
            return;
        }
        Uri targetUri = Uri.fromFile(targetFile);
        Intent intent = new Intent(CustomIconActivity.this, CropImageActivity.class);
        intent.setData(sourceUri);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, targetUri);
        intent.putExtra("outputX", 128);
        intent.putExtra("outputY", 128);
        this.startActivityForResult(intent, 103);
    }

    /**
     * Maps the EXIF orientation tag to clockwise degrees. Mirrored orientations and unreadable
     * files give 0, which sends the photo to cropping without rotation.
     */
    private static int readExifRotation(String path) {
        ExifInterface exifInterface;
        try {
            exifInterface = new ExifInterface(path);
        } catch (IOException exception) {
            exception.printStackTrace();
            return 0;
        }
        // We only recognize a subset of orientation tag values
        switch (exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                return 90;
            case ExifInterface.ORIENTATION_ROTATE_180:
                return 180;

            case ExifInterface.ORIENTATION_ROTATE_270:
                return 270;

            default:
                return 0;
        }
    }

    /**
     * Reads only the image bounds, then doubles the sample size from 1 until the scaled image fits
     * the screen in both dimensions. Example: a 4000 by 3000 image on a 1080 by 1920 screen fails
     * at 1 (height 3000 > 1920) and at 2 (width 2000 > 1080), and returns 4, giving 1000 by 750.
     */
    private int calculateSampleSize(String filePath) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(filePath);
            BitmapFactory.decodeStream(inputStream, null, options);
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }
        }
        DisplayMetrics display = AppUtils.getDisplayMetrics(this);
        int screenHeight = display.heightPixels;
        int screenWidht = display.widthPixels;
        int sampleSize = 1;

        // If decoding the bounds fails, BitmapFactory leaves outWidth and outHeight at -1, so the
        // loop stops at once and the result is 1.
        while (options.outHeight / sampleSize > screenHeight || options.outWidth / sampleSize > screenWidht) {
            sampleSize = sampleSize << 1;
        }
        LogUtils.logDebug("sampleSize == " + sampleSize);
        return sampleSize;
    }

    /**
     * Keeps iconPath so a camera result that arrives after the activity was recreated still knows
     * which file was written.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putString("icon_path", iconPath);
        super.onSaveInstanceState(outState);
    }

    /**
     * Needs network and mounted external storage. The photo file goes into the app's "icon" files
     * directory, named by the current time in milliseconds. iconPath is set before the camera
     * starts because the 101 result reads the file from that path.
     */
    public final void takePhoto() {
        boolean isDirectoryCreate;
        boolean isDCIMCreate;
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (!AppUtils.isNetworkAvailable()) {
            showToast(getString(R.string.myuser_edit_info_upload_sd_tip));
            return;
        }
        File dr = getExternalFilesDir("icon");
        if (dr == null) {
            showToast(getString(R.string.myuser_edit_info_upload_sd_tip));
            return;
        }
        String ImagePath = dr.getPath();
        if (ImagePath != null) {
            File directory = new File(ImagePath);
            String sdCardState = Environment.getExternalStorageState();
            isDCIMCreate = sdCardState.equals(Environment.MEDIA_MOUNTED);
            if (isDCIMCreate) {
                if (!directory.exists()) {
                    directory.mkdirs();
                }
                isDirectoryCreate = true;
            } else {
                isDirectoryCreate = false;
            }
        } else {
            isDCIMCreate = false;
            isDirectoryCreate = false;
        }

        if (isDCIMCreate && isDirectoryCreate) {
            String imageFileName = new Date().getTime() + ".png";
            iconPath = ImagePath + '/' + imageFileName;
            File out = new File(ImagePath, imageFileName);
            Uri uri = Uri.fromFile(out);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(cameraIntent, 101);
        } else {
            showToast(getString(R.string.myuser_edit_info_upload_sd_tip));
        }
    }


    /**
     * Shows the cooperation-car row only when both the boarding and drop-off labels have text. It
     * then refreshes the row's title and subtitle from PaymentInfo's guide and help values through
     * FieldEncryptor.format.
     */
    private void refreshAddressState() {
        boolean hasBegin, hasEnd;
        hasBegin = !TextUtils.isEmpty(locationUpText.getText());
        hasEnd = !TextUtils.isEmpty(locationDownText.getText());
        if (hasBegin && hasEnd) {
            customerCooperationCarLayout.setVisibility(View.VISIBLE);
        } else {
            customerCooperationCarLayout.setVisibility(View.GONE);
        }
        String cooperationTitle = PaymentInfo.PaymentInfoHolder.getInstance().getGuideUrl();
        String commissionTitle = PaymentInfo.PaymentInfoHolder.getInstance().getHelpUrl();
        cooperationCarText.setText(FieldEncryptor.format(cooperationTitle, this));
        cooperationSubName.setText(FieldEncryptor.format(commissionTitle, this));
    }

    /**
     * Rechecks the save button after every edit of the name field, including the programmatic
     * setText in onCreate.
     */
    final class NameTextWatcher implements TextWatcher {

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public final void afterTextChanged(Editable s) {
            updateSaveButtonState();
        }
    }

    /**
     * Enables the save button with the order background only when the name, boarding and drop-off
     * labels are all non-empty. Passenger presence and name length are checked only when save is
     * pressed.
     */
    public final void updateSaveButtonState() {
        boolean hasName, hasBegin, hasEnd;
        hasName = !TextUtils.isEmpty(customNameInput.getText());
        hasBegin = !TextUtils.isEmpty(locationUpText.getText());
        hasEnd = !TextUtils.isEmpty(locationDownText.getText());
        if (hasName && hasBegin && hasEnd) {
            saveButton.setEnabled(true);
            saveButton.setBackgroundResource(R.drawable.cornerbg_createorder);
        } else {
            saveButton.setEnabled(false);
            saveButton.setBackgroundResource(R.drawable.cornerbg_gray);
        }
    }
}
