/*
 * Runs the owner's checkOrder only when the confirmation reports success; false does nothing.
 */
package unnamed;

final class FeeConfirmCallback implements BaseOrderPresenter.BooleanResultCallback {

   final FlightTransferPresenter owner;

   FeeConfirmCallback(FlightTransferPresenter owner) {
      this.owner = owner;
   }

   @Override
   public final void onResult(boolean success) {
      if(success) {
         owner.checkOrder();
      }

   }
}
