package unnamed;

import android.os.CountDownTimer;

import com.edog.ELibrary;
import com.cytavia.rollorder.mapi.rollorder.TCarRollOrderResponse;
import com.ixratia.ucar.pilot.R;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;

public final class TCarRollOrderTimers {
	public static final class CardCountdownTimer extends CountDownTimer {
		public TCarDispatchFragement fragment;
		static {
			ELibrary.getLibrary().i1("MjY4NDM3MDIz");
		}

		public CardCountdownTimer(TCarDispatchFragement fragment, long millisInFuture) {
			// Runs for millisInFuture ms in total, ticking every 1000 ms.
			super(millisInFuture, 1000L);
			this.fragment = fragment;
			// Shows the starting seconds only when the card fragment exists and is added. Division
			// truncates, so both 15000 and 15999 ms give "15".
			if ((fragment.cardFragment != null) && (fragment.cardFragment.isAdded())) {
				fragment.cardFragment.setCountdownSeconds(String.valueOf(millisInFuture / 1000L));
			}
		}

		/**
		 * The dispatch time is over and the order is still dispatching: no taxi took it.
		 */
		public final void onFinish() {
			TCarRollOrderResponse rollOrder = TCarRollOrderManager.getInstance().rollOrder;
			if (this.fragment.isAdded() && rollOrder.allotResult == 2) {
				rollOrder.allotResult = 0;
				rollOrder.orderStatusDesc = this.fragment.getString(R.string.roll_no_car);
				this.fragment.getPresenter().bindRollOrder(rollOrder);
			}
		}

		/**
		 * Shows the seconds left on the card.
		 */
		public final void onTick(long millisUntilFinished) {
			if (this.fragment.isAdded() && this.fragment.cardFragment != null && this.fragment.cardFragment.isAdded()) {
				this.fragment.cardFragment.setCountdownSeconds(String.valueOf(millisUntilFinished / 1000L));
				this.fragment.getPresenter().refreshOrder();
			}
		}
	}

	public static final class RollOrderTimer extends CountDownTimer {
		public TCarDispatchFragement fragment;
		static {
			ELibrary.getLibrary().i1("MjY4NDM3MDIy");
		}

		public RollOrderTimer(TCarDispatchFragement fragment, long countDownInterval) {
			// The total is fixed at 3600000 ms (one hour), and countDownInterval is the tick interval. For
			// example, an interval of 5000 gives up to 720 ticks.
			super(3600000L, countDownInterval);
			this.fragment = fragment;
			LogUtils.logDebug("RollOrderTimer countDownInterval" + countDownInterval + " 3600000");
		}

		/**
		 * The hour is over: the order's state is asked for once more.
		 */
		public final void onFinish() {
			if (this.fragment.isAdded()) {
				this.fragment.getPresenter().requestRollOrder();
			}
		}

		/**
		 * Each interval the order's state is asked for again.
		 */
		public final void onTick(long millisUntilFinished) {
			if (this.fragment.isAdded()) {
				this.fragment.getPresenter().requestRollOrder();
			}
		}
	}
}
