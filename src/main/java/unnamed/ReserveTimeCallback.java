/*
 * Receives a reserve-time result. A Date sets the use time, turns refresh on and sets one fixed
 * label. A null result dismisses dialogs, turns refresh off and sets the other label. Both clear
 * the presenter callback; any other object is ignored.
 */
package unnamed;

import java.util.Date;

/**
 * get order date callback
 */
final class ReserveTimeCallback implements ResultCallback {
 final BaseOrderPresenter owner;

 ReserveTimeCallback(BaseOrderPresenter owner) {
     this.owner = owner;
 }

 @Override
 public final void onResult(Object args) {
     if (args instanceof Date) {
         Date value = (Date) args;
         if (value != null) {
             owner.setUseTime(value, true);
             owner.setRefresh(true);
             owner.setCallback(null);
             owner.setUserName("预约用车");
         }
     } else {
         if (args == null) {
             owner.dismissDialogs();
             owner.setRefresh(false);
             owner.setCallback(null);
             owner.setUserName("立即叫车");
         }
     }
 }
}
