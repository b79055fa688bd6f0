/*
 * Forwards the passenger fragment's result Intent to the presenter's onActivityResult as request
 * 10145 with -1 (Activity.RESULT_OK); a null result is ignored.
 */
package unnamed;

import android.content.Intent;

final class ChangePassengerResultCallback implements ResultCallback {

   final BaseOrderPresenter owner;

   ChangePassengerResultCallback(BaseOrderPresenter owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(Object result) {
      if(result != null) {
         Intent intent = (Intent)result;
         owner.onActivityResult(10145, -1, intent);
      }

   }
}
