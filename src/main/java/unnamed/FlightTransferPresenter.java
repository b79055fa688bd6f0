/*
 * Drives the airport transfer order page for two services: type "7" picks a passenger up at an
 * arrival airport, and type "8" takes one to a departure airport. State sits in the inherited
 * orderCreateInfos plus the two airports, the chosen flight and the delay index. Type 7 uses
 * cityInfo, downCityInfo and startAirport; type 8 uses type8UpCity, upLocation, type8DownCity and
 * endAirport. initData sets defaults from the city's stations, and the select methods switch
 * service. Picking a flight, a city's airport or a delay runs through loadCarTypes and the
 * callback classes, which write back into these fields before the view is redrawn, and
 * fillOrderData and buildRequest read the fields of the current service.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.ixratia.ucar.activity.flight.FlightSearchActivity;
import com.ixratia.ucar.fragment.FlightDelayTime;
import com.ixratia.ucar.pilot.R;
import com.ixratia.ucar.pilot.mode.AirportInfo;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.application.PilotApp;
import com.lorvalix.base.biz.orderdata.CreateOrderData;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.base.mode.NormalLocation;
import com.lorvalix.order.fragment.ChangePassengerFragment;
import com.lorvalix.order.fragment.CooperationIntroduceFragment;
import com.lorvalix.order.fragment.FeeDetailNewFragment;
import com.lorvalix.order.fragment.SelectAirportFragment;
import com.lorvalix.order.response.FlightInfoResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class FlightTransferPresenter<V extends OrderCreateView> extends BaseOrderPresenter<V> {
   /**
    * Airport the type "7" pickup starts from; it starts empty and is set from the city's first
    * station, a chosen airport or the flight's arrival.
    */
   AirportInfo startAirport = new AirportInfo();
   /**
    * Airport the type "8" trip ends at; it is set from the first station in initData or by
    * onAirportSelected.
    */
   AirportInfo endAirport = new AirportInfo();
   /**
    * Holds the chosen flight; it starts as an empty response, and clearFlightInfo puts back a new
    * empty one.
    */
   protected FlightInfoResponse flightInfo = new FlightInfoResponse();
   /**
    * Position of the chosen delay in FlightDelayTime.getList(); it is 0 when none is chosen.
    */
   public int delayIndex = 0;

   // Applies a selected airport; loads the car types first when the airport lies in another city.
   static void onAirportSelected(FlightTransferPresenter presenter, AirportInfo airport, BaseCityInfo city) {
      // For type "7" the new airport's city is compared with the pickup city cityInfo; for type
      // "8" it is compared with the drop-off city type8DownCity. Another city hands everything to
      // CityChangeCallback or DepartCityChangeCallback, which run after that city's car types
      // load, and returns before setCallback.
      if(presenter.orderCreateInfos.server.type.equals("7")) {
         if(!city.cityId.equals(presenter.orderCreateInfos.cityInfo.cityId)) {
            presenter.loadCarTypes(city.cityId, new CityChangeCallback(presenter, city, airport));
            return;
         }
         if(presenter.isViewAttached()) {
            // Assigned before the view reads startAirport.name; the assignment after the block
            // covers a detached view.
            presenter.startAirport = airport;
            ((OrderCreateView)presenter.getView()).setBoardingLocation(presenter.orderCreateInfos.cityInfo.city_name, presenter.startAirport.name);
            ((OrderCreateView)presenter.getView()).setDropoffLocation(presenter.orderCreateInfos.downCityInfo.city_name, presenter.orderCreateInfos.downLocation.name);
         }
         presenter.startAirport = airport;
      } else {
         // Any type other than "7" or "8" returns without any change.
         if(!presenter.orderCreateInfos.server.type.equals("8")) {
            return;
         }
         if(!city.cityId.equals(presenter.orderCreateInfos.type8DownCity.cityId)) {
            presenter.loadCarTypes(city.cityId, new DepartCityChangeCallback(presenter, city, airport));
            return;
         }
         if(presenter.isViewAttached()) {
            // Set first for the same reason: the drop-off row reads endAirport.name.
            presenter.endAirport = airport;
            ((OrderCreateView)presenter.getView()).setBoardingLocation(presenter.orderCreateInfos.type8UpCity.city_name, presenter.orderCreateInfos.upLocation.name);
            ((OrderCreateView)presenter.getView()).setDropoffLocation(presenter.orderCreateInfos.type8DownCity.city_name, presenter.endAirport.name);
         }
         presenter.endAirport = airport;
      }

      presenter.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }

   // Takes over the arrival city and airport of the chosen flight.
   static void applyFlightInfo(FlightTransferPresenter presenter, FlightInfoResponse response) {
      presenter.resetState();
      // Builds the arrival city from the response. getArrLat and getArrLon must hold numbers, or
      // parseDouble throws and nothing after this is applied.
      BaseCityInfo city = new BaseCityInfo();
      city.city_name = response.getArrCityName();
      city.cityId = response.getArrCityId();
      city.city_en = response.getArrCityCode();
      city.showCityName = response.getArrCityName();
      city.city_lat = Double.parseDouble(response.getArrLat());
      city.city_lng = Double.parseDouble(response.getArrLon());
      // The test reads the current cityInfo, so it must run before cityInfo is replaced below.
      // Only a flight landing in another city resets the destination to that city with an empty
      // drop-off place, and hides the coupon, out-city and cooperation options.
      if(!presenter.orderCreateInfos.cityInfo.cityId.equals(city.cityId)) {
         presenter.orderCreateInfos.downCityInfo = (BaseCityInfo)MiscUtils.unwrap(city);
         presenter.orderCreateInfos.downLocation = new NormalLocation();
         if(presenter.isViewAttached()) {
            ((OrderCreateView)presenter.getView()).setDropoffLocation(presenter.orderCreateInfos.downCityInfo.showCityName, "");
            ((OrderCreateView)presenter.getView()).setCouponOptionVisible(false);
            ((OrderCreateView)presenter.getView()).setOutCityVisible(false);
            ((OrderCreateView)presenter.getView()).setCooperationCarVisible(false);
         }

         presenter.refreshView();
      }

      // cityInfo becomes the flight's arrival city, which is the pickup city of type "7".
      presenter.orderCreateInfos.cityInfo = city;
      if(presenter.isViewAttached()) {
         ((OrderCreateView)presenter.getView()).showFlightInfo(response);
      }

      AirportInfo airport = new AirportInfo();
      // The name prefers the terminal, then the airport; when both are empty it keeps
      // AirportInfo's default name.
      if(!TextUtils.isEmpty(response.getArrTerminal())) {
         airport.name = response.getArrTerminal();
      } else if(!TextUtils.isEmpty(response.getArrAirport())) {
         airport.name = response.getArrAirport();
      }

      airport.code = response.getArrAirCode();
      airport.lat = response.getArrLat();
      airport.lng = response.getArrLon();
      airport.cityId = response.getArrCityId();
      airport.terminalCode = response.getArrTerminalCode();
      presenter.startAirport = airport;
      if(!TextUtils.isEmpty(response.getFlightNum()) && presenter.isViewAttached()) {
         ((OrderCreateView)presenter.getView()).showFlightInfo(response);
      }

      if(presenter.isViewAttached()) {
         ((OrderCreateView)presenter.getView()).setBoardingLocation(presenter.orderCreateInfos.cityInfo.showCityName, presenter.startAirport.name);
      }

      // The delay defaults to the configured range: delayMinutes unless it is 0, then the range
      // start. For example, delayMinutes 0 and start 30 give "30".
      if(RefreshConfig.RefreshConfigHolder.getInstance().getRange().delayMinutes == 0) {
         presenter.orderCreateInfos.flightDelayTime = "" + RefreshConfig.RefreshConfigHolder.getInstance().getRange().start;
      } else {
         presenter.orderCreateInfos.flightDelayTime = "" + RefreshConfig.RefreshConfigHolder.getInstance().getRange().delayMinutes;
      }

      ArrayList<Integer> list = FlightDelayTime.getList();

      try {
         // Finds the delay's index in the list. With repeats the last match wins; with no match,
         // or with a non-numeric delay whose NumberFormatException is caught, delayIndex keeps its
         // old value.
         for(int i = 0; i < list.size(); ++i) {
            if (list.get(i).equals(Integer.parseInt(presenter.orderCreateInfos.flightDelayTime))) {
               presenter.delayIndex = i;
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }
      // The boarding row stays unclickable while a flight is set; clearFlightInfo makes it
      // clickable again.
      if(presenter.isViewAttached()) {
         ((OrderCreateView)presenter.getView()).setFlightDelayTime(presenter.orderCreateInfos.flightDelayTime);
         ((OrderCreateView)presenter.getView()).setBoardingLocationClickable(false);
      }
   }

   public FlightTransferPresenter(Context context) {
      super(context);
   }

   @Override
   protected final void initView() {
      // Gives the view to a FlightClickListener, which is kept in the inherited estimateHelper
      // field.
      this.estimateHelper = new FlightClickListener(this, (OrderCreateView)this.getView());
   }

   // Stations of the city without repeated code/terminal pairs; null when there are none.
   private static ArrayList<Station> getDistinctStations(BaseCityInfo city) {
      // cityId must be numeric, or parseInt throws. initData catches this.
      CityGroup group = CityManager.CityManagerHolder.getInstance().getCityGroup(Integer.parseInt(city.cityId));
      if(group == null) {
         return null;
      } else if(group.stations != null && group.stations.length != 0) {
         Station[] stations = group.stations;
         // seen and result receive the same stations; seen serves only the duplicate scan.
         ArrayList<Station> seen = new ArrayList<>();
         ArrayList<Station> result = new ArrayList<>();

         // Keeps the first station of each code and terminalCode pair, in array order. For
         // example, A(X,T1), B(X,T1) and C(X,T2) give [A, C]. The pairwise scan grows
         // quadratically with the station count.
         for(int i = 0; i < stations.length; ++i) {
            boolean duplicate = false;

            for(int j = 0; j < seen.size(); ++j) {
               if((seen.get(j).code).equals(stations[i].code) && (seen.get(j).terminalCode).equals(stations[i].terminalCode)) {
                  duplicate = true;
                  break;
               }
            }

            if(!duplicate) {
               seen.add(stations[i]);
               result.add(stations[i]);
            }
         }

         // The first station is never a duplicate, so a non-empty array always yields a non-empty
         // list here.
         return result.size() == 0?null:result;
      } else {
         return null;
      }
   }

   // "7": pickup at the arrival airport, "8": drop-off at the departure airport.
   private void showServiceType(String type) {
      if(type.equals("7")) {
         // For type "7" the labels, the use time and the car time are refreshed only while a view
         // is attached; with none attached nothing changes.
         if(this.isViewAttached()) {
            ((OrderCreateView)this.getView()).setBoardingLocation(orderCreateInfos.cityInfo.showCityName, this.startAirport.name);
            ((OrderCreateView)this.getView()).setDropoffLocation(orderCreateInfos.downCityInfo.showCityName, orderCreateInfos.downLocation.name);
            ((OrderCreateView)this.getView()).showServiceTab("7");
            ((OrderCreateView)this.getView()).setFlightNumberVisible(true);
            // Shows the stored time before updateUseCarTime recomputes orderCreateInfos.useCarTime
            // from the flight's arrival and delay.
            this.setUseTime(orderCreateInfos.useCarTime, false);
            this.updateUseCarTime();
         }
      } else if(type.equals("8") && this.isViewAttached()) {
         ((OrderCreateView)this.getView()).setBoardingLocation(orderCreateInfos.type8UpCity.showCityName, orderCreateInfos.upLocation.name);
         ((OrderCreateView)this.getView()).setDropoffLocation(orderCreateInfos.type8DownCity.showCityName, this.endAirport.name);
         ((OrderCreateView)this.getView()).showServiceTab("8");
         ((OrderCreateView)this.getView()).setFlightNumberVisible(false);
         // The drop-off service has its own time field, type8useCarTime, separate from the
         // pickup's useCarTime.
         this.setUseTime(orderCreateInfos.type8useCarTime, false);
      }

      // Any other type only reaches this call.
      this.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }

   @Override
   public final void initData(Bundle bundle) {
      super.initData(bundle);
      // Both services start in the page's city: the pick-up's destination, and the drop-off's
      // pick-up and airport.
      if(TextUtils.isEmpty(orderCreateInfos.downCityInfo.cityId)) {
         // Only an empty destination city is replaced, so one already present is kept.
         orderCreateInfos.downCityInfo = (BaseCityInfo)MiscUtils.unwrap(orderCreateInfos.cityInfo);
      }
      orderCreateInfos.type8UpCity = (BaseCityInfo)MiscUtils.unwrap(orderCreateInfos.cityInfo);
      orderCreateInfos.type8DownCity = (BaseCityInfo)MiscUtils.unwrap(orderCreateInfos.cityInfo);

      // Both airports default to the first distinct station of the page's city; the end airport is
      // tagged with type8DownCity, which holds that same city here. A non-numeric cityId or any
      // other exception is printed and leaves the airports not yet set at their empty defaults.
      try {
         ArrayList<Station> stations = getDistinctStations(orderCreateInfos.cityInfo);
         if(stations != null && stations.size() > 0) {
            this.startAirport = toAirportInfo(stations.get(0), orderCreateInfos.cityInfo);
         }

         ArrayList<Station> endStations = getDistinctStations(orderCreateInfos.cityInfo);
         if(endStations != null && endStations.size() > 0) {
            this.endAirport = toAirportInfo(endStations.get(0), orderCreateInfos.type8DownCity);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Draws the tab of the service the page was opened with.
      this.showServiceType(orderCreateInfos.server.type);
   }

   /**
    * Nothing happens when type "8" is already active. The tab is redrawn first; then car types
    * reload for type8UpCity only when it differs from cityInfo, and DepartCarTypeCallback finishes
    * the switch.
    */
   public final void selectDepartService() {
      if(!orderCreateInfos.server.type.equals("8")) {
         orderCreateInfos.server.type = "8";
         orderCreateInfos.server.name = this.mContext.getString(R.string.sent_flight_server);
         this.showServiceType(orderCreateInfos.server.type);
         if(orderCreateInfos.cityInfo.cityId.equals(orderCreateInfos.type8UpCity.cityId)) {
            this.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
         } else {
            this.loadCarTypes(orderCreateInfos.type8UpCity.cityId, new DepartCarTypeCallback(this));
         }
      }

   }

   /**
    * Mirror of selectDepartService for type "7". It also compares cityInfo with type8UpCity, but
    * loads car types for cityInfo, and ArriveCarTypeCallback finishes the switch.
    */
   public final void selectArriveService() {
      if(!orderCreateInfos.server.type.equals("7")) {
         orderCreateInfos.server.type = "7";
         orderCreateInfos.server.name = this.mContext.getString(R.string.arrive_flight_server);
         this.showServiceType(orderCreateInfos.server.type);
         if(orderCreateInfos.cityInfo.cityId.equals(orderCreateInfos.type8UpCity.cityId)) {
            this.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
         } else {
            this.loadCarTypes(orderCreateInfos.cityInfo.cityId, new ArriveCarTypeCallback(this));
         }
      }

   }

   @Override
   protected final CreateOrderData fillOrderData(CreateOrderData createOrderData) {
      // The order as the page shows it (car type, time, passenger, coupon, paying account), booked
      // for the chosen service; the airport's side is set below.
      this.fillPlaces(createOrderData);
      createOrderData.serviceType = orderCreateInfos.server.type;
      // planTime takes orderTime before the type "8" branch may replace orderTime, so it keeps the
      // earlier value.
      createOrderData.planTime = createOrderData.orderTime;
      // Type "7" starts at startAirport and ends at the chosen drop-off place, and carries the
      // flight's number, dates, departure airport and city, and the delay. The airport side gets
      // an empty city code and POI id, a sub-POI count of 0 and recIndex -4.
      if(orderCreateInfos.server.type.equals("7")) {
         createOrderData.flightDelayTime = orderCreateInfos.flightDelayTime;
         createOrderData.flt = this.flightInfo.getFlightNum();
         createOrderData.airCode = this.startAirport.code;
         createOrderData.startCityId = this.startAirport.cityId;
         createOrderData.startpoint = this.startAirport.name;
         createOrderData.startlongitude = this.startAirport.lng;
         createOrderData.startlatitude = this.startAirport.lat;
         createOrderData.endCityId = orderCreateInfos.downCityInfo.cityId;
         createOrderData.endPoint = orderCreateInfos.downLocation.name;
         createOrderData.endlongitude = orderCreateInfos.downLocation.lng;
         createOrderData.endlatitude = orderCreateInfos.downLocation.lat;
         createOrderData.flightDate = this.flightInfo.getArrDateTime();
         createOrderData.flyDate = this.flightInfo.getDepDate();
         createOrderData.startAirCode = this.flightInfo.getDepAirCode();
         createOrderData.startCityName = this.flightInfo.getDepCityName();
         createOrderData.startPositionDetail = this.startAirport.name;
         createOrderData.endPositionDetail = orderCreateInfos.downLocation.address;
         createOrderData.startCityCode = "";
         createOrderData.endCityCode = orderCreateInfos.downLocation.poiCityCode;
         createOrderData.startPOIId = "";
         createOrderData.endPOIId = orderCreateInfos.downLocation.poiId;
         createOrderData.startRecIndex = -4;
         createOrderData.endRecIndex = orderCreateInfos.downLocation.recIndex;
         createOrderData.startSubPoiSize = 0;
         createOrderData.endSubPoiSize = orderCreateInfos.downLocation.subPoiSize;
      } else if(orderCreateInfos.server.type.equals("8")) {
         // Type "8" mirrors this: it starts at upLocation in type8UpCity and ends at endAirport,
         // with the -4 and empty values on the airport side, and sends no flight fields.
         createOrderData.airCode = this.endAirport.code;
         createOrderData.startCityId = orderCreateInfos.type8UpCity.cityId;
         createOrderData.startpoint = orderCreateInfos.upLocation.name;
         createOrderData.startlongitude = orderCreateInfos.upLocation.lng;
         createOrderData.startlatitude = orderCreateInfos.upLocation.lat;
         createOrderData.endCityId = this.endAirport.cityId;
         createOrderData.endPoint = this.endAirport.name;
         createOrderData.endlongitude = this.endAirport.lng;
         createOrderData.endlatitude = this.endAirport.lat;
         createOrderData.startPositionDetail = orderCreateInfos.upLocation.address;
         createOrderData.endPositionDetail = this.endAirport.name;
         createOrderData.startCityCode = orderCreateInfos.upLocation.poiCityCode;
         createOrderData.endCityCode = "";
         createOrderData.startPOIId = orderCreateInfos.upLocation.poiId;
         createOrderData.endPOIId = "";
         createOrderData.startRecIndex = orderCreateInfos.upLocation.recIndex;
         createOrderData.endRecIndex = -4;
         createOrderData.startSubPoiSize = orderCreateInfos.upLocation.subPoiSize;
         createOrderData.endSubPoiSize = 0;
         // orderTime is reformatted from type8useCarTime with seconds; when that is null,
         // orderTime keeps the value it had.
         SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
         if(orderCreateInfos.type8useCarTime != null) {
            createOrderData.orderTime = format.format(orderCreateInfos.type8useCarTime);
         }
      }

      // Any other service type returns the data with only serviceType and planTime set here.
      return createOrderData;
   }


   /** The coupon row: the coupons of this service's order are listed. */
   @Override
   public final void onCityChanged() {
      // Opens the order detail screen with the current data before the coupon request for the
      // active service type.
      OrderCreateLauncher.openOrderDetail(this.mContext, orderCreateInfos);
      this.requestCoupons(orderCreateInfos.server.type);
   }

   @Override
   protected final BaseOrderPresenter.OrderRequestParams buildRequest() {
      // Holds the params for the current service; any other type returns them unfilled.
      BaseOrderPresenter.OrderRequestParams params = new BaseOrderPresenter.OrderRequestParams();
      // Type "7" runs from startAirport to downLocation. The airport side gets an empty district
      // and address, and startRecIndex is 0 here, unlike -4 in fillOrderData.
      if(orderCreateInfos.server.type.equals("7")) {
         params.startLat = this.startAirport.lat;
         params.startLng = this.startAirport.lng;
         params.endLat = orderCreateInfos.downLocation.lat;
         params.endLng = orderCreateInfos.downLocation.lng;
         params.startName = this.startAirport.name;
         params.startDistrict = "";
         params.startAddress = "";
         params.endName = orderCreateInfos.downLocation.name;
         params.endDistrict = orderCreateInfos.downLocation.district;
         // The address prefers the place's snippet and falls back to its address when the snippet
         // is empty; type "8" does the same for upLocation.
         if(TextUtils.isEmpty(orderCreateInfos.downLocation.snippet)) {
            params.endAddress = orderCreateInfos.downLocation.address;
         } else {
            params.endAddress = orderCreateInfos.downLocation.snippet;
         }

         params.airCode = this.startAirport.code;
         params.startCityId = orderCreateInfos.cityInfo.cityId;
         params.endCityId = orderCreateInfos.downCityInfo.cityId;
         params.startCityCode = "";
         params.endCityCode = orderCreateInfos.downLocation.poiCityCode;
         params.startPoiId = "";
         params.endPoiId = orderCreateInfos.downLocation.poiId;
         params.startRecIndex = 0;
      } else if(orderCreateInfos.server.type.equals("8")) {
         // Type "8" runs from upLocation to endAirport, with the city ids of type8UpCity and
         // type8DownCity.
         params.startLat = orderCreateInfos.upLocation.lat;
         params.startLng = orderCreateInfos.upLocation.lng;
         params.endLat = this.endAirport.lat;
         params.endLng = this.endAirport.lng;
         params.startName = orderCreateInfos.upLocation.name;
         params.startDistrict = orderCreateInfos.upLocation.district;
         if(TextUtils.isEmpty(orderCreateInfos.upLocation.snippet)) {
            params.startAddress = orderCreateInfos.upLocation.address;
         } else {
            params.startAddress = orderCreateInfos.upLocation.snippet;
         }

         params.endName = this.endAirport.name;
         params.endDistrict = "";
         params.endAddress = "";
         params.airCode = this.endAirport.code;
         params.startCityId = orderCreateInfos.type8UpCity.cityId;
         params.endCityId = orderCreateInfos.type8DownCity.cityId;
         params.startCityCode = orderCreateInfos.upLocation.poiCityCode;
         params.endCityCode = "";
         params.startPoiId = orderCreateInfos.upLocation.poiId;
         params.endPoiId = "";
         params.startRecIndex = orderCreateInfos.upLocation.recIndex;
      }

      return params;
   }

   @Override
   public final void onActivityResult(int requestCode, int resultCode, Intent data) {
      // The base class sees every result first. This class handles only RESULT_OK for request
      // 10156, the code openFlightSearch starts FlightSearchActivity with.
      super.onActivityResult(requestCode, resultCode, data);
      if(resultCode == Activity.RESULT_OK) {
         if(requestCode == 10156) {
            // The extras "flight_city" and "flyDate" carry the picked flight. Car types load for
            // its arrival city, then FlightCityResultCallback applies the flight; a result without
            // "flight_city" throws at getArrCityId.
            FlightInfoResponse response = (FlightInfoResponse)data.getSerializableExtra("flight_city");
            String flyDate = data.getStringExtra("flyDate");
            this.loadCarTypes(response.getArrCityId(), new FlightCityResultCallback(this, flyDate, response));
         }
      }

   }

   @Override
   public final void onCreateOrder() {
      // Opens order creation, then shows ChangePassengerFragment, not full screen, with the
      // selected passenger; its result comes back through ChangePassengerResultCallback as request
      // 10145.
      OrderCreateLauncher.openOrderCreate(this.mContext, orderCreateInfos);
      Bundle bundle = new Bundle();
      bundle.putSerializable("passenger_info", orderCreateInfos.selectPassenger);
      bundle.putBoolean("full_screen", false);
      ((BaseActivity)this.mContext).showFragment(-1, ChangePassengerFragment.class, bundle, new ChangePassengerResultCallback(this));
   }

   public final void openFlightSearch() {
      // Flight search gets the server's current time and the page's city; its result returns to
      // onActivityResult with request 10156.
      Intent intent = new Intent(this.mContext, FlightSearchActivity.class);
      intent.putExtra("use_time", PilotApp.getServerCalendar().getTime());
      intent.putExtra("select_city", orderCreateInfos.cityInfo);
      ((Activity)this.mContext).startActivityForResult(intent, 10156);
   }

   // Use-car time is the flight's arrival time plus the chosen delay in minutes.
   final void updateUseCarTime() {
      // Arrival times are parsed to the minute. An empty arrival time returns without changing
      // useCarTime, and a ParseException leaves the old useCarTime as the base.
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
      Date useCarTime = orderCreateInfos.useCarTime;

      try {
         if(TextUtils.isEmpty(this.flightInfo.getArrDateTime())) {
            return;
         }
         useCarTime = format.parse(this.flightInfo.getArrDateTime());
      } catch (ParseException e) {
         e.printStackTrace();
      }

      Calendar calendar = Calendar.getInstance();
      calendar.setTime(useCarTime);
      // Calendar field 12 is Calendar.MINUTE. flightDelayTime must hold an integer, or parseInt
      // throws; for example, arrival 18:40 with delay "30" gives a use-car time of 19:10.
      calendar.add(12, Integer.parseInt(orderCreateInfos.flightDelayTime));
      orderCreateInfos.useCarTime = calendar.getTime();
   }

   public final void clearFlightInfo() {
      // Resets the page to no flight: an empty FlightInfoResponse and fly date, a cleared view and
      // a boarding row that is clickable again.
      this.flightInfo = null;
      this.flightInfo = new FlightInfoResponse();
      flyDate = "";
      if(this.isViewAttached()) {
         ((OrderCreateView)this.getView()).showFlightInfo((FlightInfoResponse)null);
         ((OrderCreateView)this.getView()).setBoardingLocationClickable(true);
         ((OrderCreateView)this.getView()).setDate((Date)null);
      }

      // The delay becomes empty, so updateUseCarTime must not run before a delay is set again.
      this.delayIndex = 0;
      orderCreateInfos.flightDelayTime = "";
      this.dismissDialogs();
      // Both cities go back to baseCity, and the start airport goes back to that city's first
      // station. A non-numeric cityId throws here, since nothing in this method catches it.
      orderCreateInfos.cityInfo = (BaseCityInfo) MiscUtils.unwrap(baseCity);
      orderCreateInfos.downCityInfo = (BaseCityInfo)MiscUtils.unwrap(baseCity);
      CityGroup group = CityManager.CityManagerHolder.getInstance().getCityGroup(Integer.parseInt(orderCreateInfos.cityInfo.cityId));
      // With no stations, the previous startAirport and boarding row are kept.
      if(group != null && group.stations != null && group.stations.length > 0) {
         this.startAirport = toAirportInfo(group.stations[0], orderCreateInfos.cityInfo);
         if(this.isViewAttached()) {
            ((OrderCreateView)this.getView()).setBoardingLocation(orderCreateInfos.cityInfo.city_name, this.startAirport.name);
         }
      }

      orderCreateInfos.downLocation = new NormalLocation();
      if(this.isViewAttached()) {
         ((OrderCreateView)this.getView()).setDropoffLocation(orderCreateInfos.cityInfo.city_name, "");
      }
      this.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }

   /**
    * Builds an AirportInfo from a station and its city. Coordinates come from the station's
    * latitude and longitude when CityContext's responseType is 1, from its baidu ones when it is
    * 2, and stay at AirportInfo's defaults otherwise.
    */
   private static AirportInfo toAirportInfo(Station station, BaseCityInfo baseCityInfo) {
      AirportInfo airport = new AirportInfo();
      airport.cityId = String.valueOf(baseCityInfo.cityId);
      airport.cityName = baseCityInfo.city_name;
      airport.cityPy = baseCityInfo.city_en;
      airport.code = station.code;
      if(CityContext.getInstance().responseType == 1) {
         airport.lat = station.latitude;
         airport.lng = station.longitude;
      } else if(CityContext.getInstance().responseType == 2) {
         airport.lat = station.baiduLatitude;
         airport.lng = station.baiduLongitude;
      }

      airport.name = station.name;
      airport.terminalCode = station.terminalCode;
      return airport;
   }

   @Override
   public final void onTimeChanged() {
      // Type "7" opens the pickup airport picker; any other type runs onCityResult(true,
      // type8UpCity).
      if(orderCreateInfos.server.type.equals("7")) {
         this.openAirportSelect();
      } else {
         this.onCityResult(true, orderCreateInfos.type8UpCity);
      }

   }

   @Override
   public final void onCarTypeChanged() {
      // The reverse of onTimeChanged: type "8" opens the drop-off airport picker, and any other
      // type runs onCityResult(false, downCityInfo).
      if(orderCreateInfos.server.type.equals("8")) {
         this.openAirportSelect();
      } else {
         this.onCityResult(false, orderCreateInfos.downCityInfo);
      }

   }

   @Override
   public final void onLocationChanged() {
      this.setPhone(orderCreateInfos.companyId);
   }

   @Override
   public final void onPassengerChanged() {
      // Acts only when there is at least one fee line: it shows the fee detail fragment with the
      // estimate and the pickup city id, then opens order confirm. With no fee lines it does
      // nothing.
      if(orderCreateInfos.estimateFee.listContent.size() > 0) {
         Bundle bundle = new Bundle();
         bundle.putSerializable("detail_fee", orderCreateInfos.estimateFee);
         bundle.putString("up_cityid", orderCreateInfos.cityInfo.cityId);
         ((BaseActivity)this.mContext).showFragment(View.NO_ID, FeeDetailNewFragment.class, bundle, null, BaseActivity.ANIM_FADE);
         OrderCreateLauncher.openOrderConfirm(this.mContext, orderCreateInfos);
      }

   }

   @Override
   public final void onCouponChanged() {
      // Shows the cooperation introduction with an empty bundle.
      Bundle bundle = new Bundle();
      ((BaseActivity)this.mContext).showFragment(View.NO_ID, CooperationIntroduceFragment.class, bundle, null, BaseActivity.ANIM_FADE);
   }

   private void openAirportSelect() {
      // isStart is true for both services. Type "7" passes the pickup city and startAirport, and
      // any other type passes type8DownCity and endAirport, each with its own title and
      // cityListType; the pick comes back through AirportSelectResultCallback.
      Bundle bundle = new Bundle();
      bundle.putBoolean("isStart", true);
      if(orderCreateInfos.server.type.equals("7")) {
         bundle.putString("title", this.mContext.getString(R.string.select_start_title_cn));
         bundle.putSerializable("cityInfo", orderCreateInfos.cityInfo);
         bundle.putSerializable("AirportInfo", this.startAirport);
         bundle.putInt("cityListType", 7);
      } else {
         bundle.putString("title", this.mContext.getString(R.string.select_end_title_cn));
         bundle.putSerializable("cityInfo", orderCreateInfos.type8DownCity);
         bundle.putSerializable("AirportInfo", this.endAirport);
         bundle.putInt("cityListType", 251);
      }

      ((BaseActivity)this.mContext).showFragment(0, SelectAirportFragment.class, bundle, new AirportSelectResultCallback(this), BaseActivity.ANIM_FADE);
   }
}
