/*
 * Takes a chosen flight delay, stores its list offset and minutes, shows the minutes and moves the
 * use-car time to arrival plus delay.
 */
package unnamed;

import com.ixratia.ucar.fragment.FlightDelayTime;

public final class FlightDelayResultCallback implements ResultCallback {

   final FlightTransferPresenter owner;

   public FlightDelayResultCallback(FlightTransferPresenter owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      // result must be a FlightDelayTime.DelayValue; a null result throws at value.offset.
      FlightDelayTime.DelayValue value = (FlightDelayTime.DelayValue) result;
      this.owner.delayIndex = value.offset;
      this.owner.orderCreateInfos.flightDelayTime = String.valueOf(value.time);
      if(this.owner.isViewAttached()) {
         ((OrderCreateView)this.owner.getView()).setFlightDelayTime(this.owner.orderCreateInfos.flightDelayTime);
      }
      this.owner.updateUseCarTime();
      this.owner.setCallback((BaseOrderPresenter.BooleanResultCallback)null);
   }
}
