package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.edog.ELibrary;
import com.ixratia.ucar.pilot.mode.OrderCreateInfos;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderInformation;
import com.lorvalix.base.mode.Account;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.homepage.adapter.PartyLetterPageAdapter;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.biz.mine.more.activity.Configs;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * Presenter for order creation: city, passenger, selected indexes and pickup mode, with its view
 * bounded by PassengerView.
 */
public final class TCarOrderPresenter<V extends PassengerView> extends BasePresenter<V> {
  public static long startTime;
  public BaseCityInfo cityInfo;
  public int dayLimit;
  public Integer defaultIndex;
  public String defaultText;
  protected AlertDialog dialog;
  Boolean enabled;
  AlertDialog errorDialog;
  protected final PilotApp app;
  private Configs configs;
  public Boolean isPickUpByMeter;
  public OrderCreateInfos orderInfos;
  public ArrayList<Integer> selectedIndexes;
  /** Time of the last accepted tap on the order button; taps right after it are ignored. */
  public static long lastClickTime;
  /** 13 (booked) or 14 (now): the taxi service being ordered. */
  public int serviceType;
  /** The tip chosen for the driver, 0 for none. */
  public Integer tipPieces = 0;
  /** The message left for the driver. */
  public String message;
  String hint;
  
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk5");
  }
  
  /**
   * Takes both button labels from the presenter's context. Stores the dialog in the dialog field,
   * replacing any earlier one.
   */
  static void showMessageDialog(TCarOrderPresenter presenter, String message)
  {
    DialogBuilder params = DialogBuilder.createTwoButtons(message, presenter.mContext.getString(com.ixratia.ucar.pilot.R.string.cancel), presenter.mContext.getString(com.ixratia.ucar.pilot.R.string.sure));
    presenter.dialog = new ChoiceDialogBuilder().createDialog(presenter.mContext, params, new MessageDialogListener(presenter));
  }
  
  public TCarOrderPresenter(Context context)
  {
    super(context);
    // These are defaults only; initDefaults runs at the end of the constructor, so anything it
    // sets replaces them.
    this.enabled = true;
    this.hint = "";
    this.dayLimit = 14;
    this.orderInfos = new OrderCreateInfos();
    this.cityInfo = new BaseCityInfo();
    this.selectedIndexes = new ArrayList<Integer>();
    this.defaultIndex = 0;
    this.defaultText = "";
    this.isPickUpByMeter = false;
    // The application context must be a PilotApp, or this cast throws ClassCastException.
    this.app = (PilotApp)context.getApplicationContext();
    this.configs = new Configs();
    this.configs.showStar = true;
    this.configs.starClickable = true;
    this.configs.starAtLeft = false;
    this.configs.cityClickable = true;
    PassengerEntry entry = new PassengerEntry();
    // With an account, the passenger starts with its name, phone and country code; with none, the
    // entry keeps its own field defaults.
    Account account = PilotApp.getAccount();
    if(account != null) {
      entry.name = account.name;
      entry.phone = account.tel;
      entry.countryCode = account.countryCode;
    }
    
    this.orderInfos.selectPassenger = entry;
    // Runs last so it sees every field set above, including the selected passenger.
    this.initDefaults();
  }
  
  private void initListeners()
  {
  }
  
  private void initViews()
  {
  }
  
  protected final void initDefaults()
  {
    // A new form orders a taxi now; choosing a time in the picker makes it a booking.
    this.serviceType = 14;
    this.orderInfos.useCarTime = null;
  }
  
  /** The place a city stands for: its point and the name of the place there. */
  private NormalLocation toNormalLocation(BaseCityInfo info)
  {
    NormalLocation location = PartyLetterPageAdapter.toNormalLocation(info);
    location.cityId = info.cityId;
    return location;
  }
  
  /**
   * A picker's answer lands in the form: the address searches (10160 pick-up, 10161 drop-off:
   * "location_select" and its "city_info"), the city picker (10171, "select_city": the taxi is
   * ordered there from its centre) and the message for the driver (10130, "msg").
   */
  public final void handleResult(int requestCode, int resultCode, Bundle data)
  {
    if (resultCode != android.app.Activity.RESULT_OK || data == null) {
      return;
    }
    if (requestCode == 10160 || requestCode == 10161) {
      NormalLocation location = (NormalLocation) data.getSerializable("location_select");
      BaseCityInfo city = (BaseCityInfo) data.getSerializable("city_info");
      if (requestCode == 10160) {
        orderInfos.upLocation = location != null ? location : orderInfos.upLocation;
        orderInfos.cityInfo = city != null ? city : orderInfos.cityInfo;
      } else {
        orderInfos.downLocation = location != null ? location : orderInfos.downLocation;
        orderInfos.downCityInfo = city != null ? city : orderInfos.downCityInfo;
      }
    } else if (requestCode == 10171) {
      BaseCityInfo city = (BaseCityInfo) data.getSerializable("select_city");
      if (city == null) {
        return;
      }
      setCityInfo(city);
      orderInfos.upLocation = toNormalLocation(city);
      if (isViewAttached()) {
        getView().setOrderButtonEnabled(city.isTaxi == 1);
      }
    } else if (requestCode == 10130) {
      message = data.getString("msg");
    } else {
      return;
    }
    refresh();
  }
  
  /** An activity's answer is taken as a picker page's (handleResult). */
  public final void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    handleResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
  
  /**
   * The located city: a city with taxis in service becomes the pick-up, at the located place.
   * While locating, or where no taxi serves the city, the pick-up stays to be chosen.
   */
  public final void onEventMainThread(CityHolder event)
  {
    if (!event.enabled && event.cityInfo != null && event.cityInfo.operate_status == 2 && event.cityInfo.isTaxi == 1) {
      setCityInfo(event.cityInfo);
      orderInfos.upLocation = toNormalLocation(event.cityInfo);
      refresh();
    } else {
      orderInfos.upLocation = new NormalLocation();
      if (isViewAttached()) {
        getView().setUpCity("", "");
      }
    }
  }
  
  /** Shows the form's state (both ends, time, passenger, message, tip) on the attached view. */
  public final void refresh()
  {
    this.serviceType = orderInfos.useCarTime == null ? 14 : 13;
    if (!isViewAttached()) {
      return;
    }
    V view = getView();
    view.setUpCity(orderInfos.cityInfo == null ? "" : orderInfos.cityInfo.city_name, orderInfos.upLocation.name);
    view.setDownCity(orderInfos.downCityInfo == null ? "" : orderInfos.downCityInfo.city_name, orderInfos.downLocation.name);
    view.setBoardingTime(orderInfos.useCarTime);
    view.setPassenger(orderInfos.selectPassenger);
    view.setLeaveMessage(message);
    // The tip the driver is offered, paid on arrival.
    view.setMeterTipText(tipPieces == null || tipPieces == 0 ? "到达付小费" : "到达付小费" + tipPieces + "元");
    view.refreshCityViews();
  }

  /**
   * Sends the taxi order from the form: both ends, passenger, time (booked orders only), message,
   * tip and whether the meter decides the fare. checkDuplicate asks the server to refuse an order
   * that repeats a booked one.
   */
  public final void order(boolean checkDuplicate)
  {
    CreateTOrderRequest request = new CreateTOrderRequest();
    request.startCityId = orderInfos.cityInfo.cityId;
    request.startCityCode = orderInfos.upLocation.poiCityCode;
    request.startpoint = orderInfos.upLocation.name;
    request.startPositionDetail = orderInfos.upLocation.address;
    request.startlatitude = orderInfos.upLocation.lat;
    request.startlongitude = orderInfos.upLocation.lng;
    request.endCityId = orderInfos.downCityInfo.cityId;
    request.endCityCode = orderInfos.downLocation.poiCityCode;
    request.endPoint = orderInfos.downLocation.name;
    request.endPositionDetail = orderInfos.downLocation.address;
    request.endlatitude = orderInfos.downLocation.lat;
    request.endlongitude = orderInfos.downLocation.lng;
    request.riding = orderInfos.selectPassenger.name;
    request.ridingTel = orderInfos.selectPassenger.phone;
    request.countryCode = orderInfos.selectPassenger.countryCode;
    // The passenger gets a text message only when someone else is riding.
    Account account = PilotApp.getAccount();
    request.isRidingSMS = String.valueOf(account == null || !TextUtils.equals(account.tel, orderInfos.selectPassenger.phone));
    if (serviceType == 13 && orderInfos.useCarTime != null) {
      request.orderTime = new SimpleDateFormat(CreateOrderInformation.ORDER_DATE_FORMAT).format(orderInfos.useCarTime);
    }
    request.driverMessage = message;
    request.tip = tipPieces;
    request.serviceType = serviceType;
    request.isPickUpByMeter = isPickUpByMeter;
    request.checkDuplicate = checkDuplicate;
    if (isViewAttached()) {
      getView().setOrderButtonEnabled(false);
    }
    MapiRequestDispatcher.send(mContext, request, new TCarCreateOrderCallback(this, request));
  }
  
  /** The pickup city of the form (the app's service city when it has taxis). */
  public final void setCityInfo(BaseCityInfo info)
  {
    this.cityInfo = info;
    this.orderInfos.cityInfo = info;
    if (isViewAttached()) {
      getView().refreshCityViews();
    }
  }
  
  public final void setPassenger(PassengerEntry entry)
  {
    this.orderInfos.selectPassenger = entry;
    if (isViewAttached()) {
      getView().setPassenger(entry);
    }
  }
  
  public final void setPickUpByMeter(boolean pickUpByMeter)
  {
  }
  
  /**
   * Opens the address search in the given city: the pickup (flag true, request 10160) or the
   * drop-off (request 10161); the answer comes back through onActivityResult.
   */
  public final void updateCity(boolean flag, BaseCityInfo info)
  {
    Intent intent = new Intent(mContext, flag ? com.lorvalix.order.activity.SearchUpAddressActivity.class
        : com.lorvalix.order.activity.SearchDownAddressActivity.class);
    intent.putExtra("cityInfo", info);
    intent.putExtra(flag ? "isStart" : "isEnd", true);
    intent.putExtra("up_address", flag);
    intent.putExtra("lat", info.city_lat);
    intent.putExtra("lng", info.city_lng);
    intent.putExtra("cityListType", 253);
    intent.putExtra("title", mContext.getString(flag ? com.ixratia.ucar.pilot.R.string.select_start_title_cn
        : com.ixratia.ucar.pilot.R.string.select_end_title_cn));
    if (isViewAttached() && getView() instanceof android.support.v4.app.Fragment) {
      ((android.support.v4.app.Fragment) getView()).startActivityForResult(intent, flag ? 10160 : 10161);
    }
  }
}
