/*
 * Handles a tap on a trip row's delete icon. It logs an event, checks MyTripListAdapter.canDelete
 * for the entry's status, and opens a choice dialog on the TripListActivity. A deletable trip gets
 * a two-button confirmation whose message depends on the list type, the receipt and the pay mode,
 * and DeleteTripListener handles the answer. Any other trip gets a one-button notice handled by
 * NotAllowedDeleteListener. When the adapter's context is not a TripListActivity, only the first
 * event is logged.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.lorvalix.biz.mine.trip.activity.TripListActivity;
import com.lorvalix.biz.mine.trip.mode.TripListItemEntry;
import com.ixratia.ucar.pilot.R;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class TripListDeleteClickListener implements View.OnClickListener {

	final MyTripListAdapter adapter;
	final TripListItemEntry entry;

	TripListDeleteClickListener(MyTripListAdapter adapter,
			TripListItemEntry entry) {
		this.adapter = adapter;
		this.entry = entry;
	}

	@Override
	public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		try {
			ServiceLocator.getWalletService().onEvent(
					adapter.context,
					"SC_xc");

			boolean show_button = MyTripListAdapter.canDelete(entry.getStatus());

			if (show_button) {// can delete
				if (adapter.context instanceof TripListActivity) {
					TripListActivity activity = (TripListActivity) adapter.context;
					ServiceLocator.getWalletService().onEvent(
							activity.context,
							"XC_sc");

					DialogBuilder builder;
					// List types 1 and 3 may show a payment-related message; any other type, such
					// as 4, always gets the plain confirmation.
					if (activity.listType == 1 || activity.listType == 3) {
						// The pay mode only matters for list type 1. With type 3, payMode 4 and no
						// receipt, the code falls through to the payment text.
						if (entry.getHasReceipt()
								|| (activity.listType == 1 && entry.getPayMode() == 4)) {

							// 确定要删除
							builder = DialogBuilder
									.createTwoButtons(
											activity.getString(R.string.are_yout_sure_todelete),
											activity.getString(R.string.no_delete),
											activity.getString(R.string.yes_delete));
						} else {

							// The shared PaymentInfoHolder text is used when it is non-empty;
							// otherwise delete_trip_tip is shown with the same buttons.
							String text = PaymentInfo.PaymentInfoHolder.getInstance().getText();
							if (!TextUtils.isEmpty(text)) {

								builder = DialogBuilder.createTwoButtons(
										text,
										activity.getString(R.string.no_delete),
										activity.getString(R.string.yes_delete));
							} else {

								builder = DialogBuilder.createTwoButtons(
										activity.getString(R.string.delete_trip_tip),
										activity.getString(R.string.no_delete),
										activity.getString(R.string.yes_delete));
							}
						}
					} else {

						// 确定要删除
						builder = DialogBuilder.createTwoButtons(activity
										.getString(R.string.are_yout_sure_todelete),
								activity.getString(R.string.no_delete),
								activity.getString(R.string.yes_delete));
					}
					// The dialog is kept in activity.myDialog, replacing any earlier reference
					// there, and DeleteTripListener gets both the activity and this entry.
					activity.myDialog = new ChoiceDialogBuilder().createDialog(
							activity.context, builder, new DeleteTripListener(activity, entry));
				}
			} else {// can't delete

				if (adapter.context instanceof TripListActivity) {
					TripListActivity activity = (TripListActivity) adapter.context;
					DialogBuilder builder = DialogBuilder.createMessage(activity
									.getString(R.string.not_allowed_delete),
							activity.getString(R.string.action_sure));
					// This notice goes into activity.tipDialog, separate from myDialog, and has a
					// single action_sure button.
					activity.tipDialog = new ChoiceDialogBuilder().createDialog(
							activity.context, builder, new NotAllowedDeleteListener(activity));
				}
			}
		} finally {
			ClickTrackAspect.aspectOf();
			ClickTrackAspect.afterClick(joinPoint);
		}
	}

	private static final JoinPoint.StaticPart onClickStaticPart;
	// Builds the static join point info used to track onClick.
	static {
        Factory joinPointFactory = new Factory("TripListAdapter.java",
                TripListDeleteClickListener.class);
        onClickStaticPart = joinPointFactory.makeSJP(
                "method-execution",
                joinPointFactory.makeMethodSig("1", "onClick",
                        "com.lorvalix.biz.mine.trip.adapter.TripListAdapter$1",
                        "android.view.View", "v", "", "void"), 216);
    }
}
