package unnamed;

import android.os.CountDownTimer;

import com.edog.ELibrary;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;

public final class TCarRollOrderTimers {
	public static final class CardCountdownTimer extends CountDownTimer {
		public TCarDispatchFragement fragment;
		static {
			ELibrary.getLibrary().i1("MjY4NDM3MDIz");
		}

		public CardCountdownTimer(TCarDispatchFragement paramTCarDispatchFragement, long paramLong) {
			// Runs for paramLong ms in total, ticking every 1000 ms.
			super(paramLong, 1000L);
			this.fragment = paramTCarDispatchFragement;
			// Shows the starting seconds only when the card fragment exists and is added. Division
			// truncates, so both 15000 and 15999 ms give "15".
			if ((paramTCarDispatchFragement.cardFragment != null) && (paramTCarDispatchFragement.cardFragment.isAdded())) {
				paramTCarDispatchFragement.cardFragment.setCountdownSeconds(String.valueOf(paramLong / 1000L));
			}
		}

		public final void onFinish() {
		}

		public final void onTick(long paramLong) {
		}
	}

	public static final class RollOrderTimer extends CountDownTimer {
		public TCarDispatchFragement fragment;
		static {
			ELibrary.getLibrary().i1("MjY4NDM3MDIy");
		}

		public RollOrderTimer(TCarDispatchFragement paramTCarDispatchFragement, long paramLong) {
			// The total is fixed at 3600000 ms (one hour), and paramLong is the tick interval. For
			// example, an interval of 5000 gives up to 720 ticks.
			super(3600000L, paramLong);
			this.fragment = paramTCarDispatchFragement;
			LogUtils.logDebug("RollOrderTimer countDownInterval" + paramLong + " 3600000");
		}

		public final void onFinish() {
		}

		public final void onTick(long paramLong) {
		}
	}
}
