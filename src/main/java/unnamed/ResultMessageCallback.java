/*
 * Handler callback that turns answers to the spay card-list query into the stage's next step. When
 * a card is found, it is stored in the session, the stage moves to step 2, and a pay command goes
 * out through tsmSender. In every other case payment goes through startPay, except the one error
 * code that may trigger the spay fallback.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

final class ResultMessageCallback implements Handler.Callback {
	ResultMessageCallback(SpayCardStage stage) {
		this.stage = stage;
	}

	@Override
	public final boolean handleMessage(Message msg) {
		switch (msg.what) {
			// card list query answered; obj holds the card found, if any
			case 2000: {
				if (msg.obj != null) {
					CardInfo info = (CardInfo) msg.obj;
					if (info != null) {
						stage.session.spayCardSelected = true;
						stage.session.cardInfo = info;
						stage.step = 2;
						stage.eventLogger.log(PayEvent.instance.processing);
						// The pay method is written to the session first because buildPayParams
						// reads it back from there.
						stage.session.payMethod = "0";
						String params = PayStrings.buildPayParams(stage.session.payMethod,
								"\"pan\":\"" + info.pan + "\"",
								"2", "1\",\"carrier_tp\":\"10");
						stage.tsmSender.send(PayStrings.buildCommand(stage.session.requestType), params, 0);
					}
				} else {
					stage.startPay(stage.session.orderId, false);
				}
				break;
			}

			// card list query failed; obj holds the error code
			case 2001: {
				String errCode = (String) msg.obj;
				String s = "1003100020";
				// Only error code 1003100020 leads to handleSpayFallback, and only in spayOnly
				// mode; outside that mode this code does nothing.
				if (s.equalsIgnoreCase(errCode)) {
					if (PaySession.spayOnly)
						stage.handleSpayFallback();
				} else {
					// For any other error, spayOnly mode sets the status to fail and passes true
					// to startPay; otherwise startPay gets false.
					if (PaySession.spayOnly) {
						String fail = "fail";
						if (fail.length() > 0)
							stage.session.statusInfo.status = fail;
						stage.startPay(stage.session.orderId, true);
					} else {
						stage.startPay(stage.session.orderId, false);
					}
				}
				break;
			}

			default:
				break;
		}
		// Returning true stops the Handler from passing the message on to its own handleMessage.
		return true;
	}

	final SpayCardStage stage;
}
