/*
 * Apply button handler for a card stage that ignores taps while the stage is busy. It checks the
 * card form first, then the optional spay check, then the optional bank check, and shows only the
 * first failure's message. Only when all of them pass does it log the processing event and call
 * applyCard.
 */
package unnamed;

import android.view.View;

import java.util.HashMap;

final class CardStageApplyClickListener implements View.OnClickListener {
	CardStageApplyClickListener(BaseCardStage stage) {
		this.stage = stage;
	}

	@Override
	public final void onClick(View v) {
		if (!stage.isBusy()) {
			stage.cardController.hideInput();
			CardForm.CardCheckResult checkResult = stage.cardController.checkCards();
			if (!checkResult.isValid()) {
				stage.showError(checkResult.value);
			} else if (stage.spayCheck != null && !stage.spayCheck.isValid()) {
				stage.showError(stage.spayCheck.errorMessage);
			} else if (stage.bankCheck != null && !stage.bankCheck.isValid()) {
				stage.showError(stage.bankCheck.errorMessage);
			} else {
				stage.eventLogger.log(PayEvent.instance.processing);
				// The event name is eventPrefix plus _apply, so prefix pay gives pay_apply.
				BaseCardStage.logEvent(stage.activity, stage.eventPrefix + "_apply");
				// An spay selection takes its card from session.cardInfo, otherwise it uses
				// cardList at cardIndex; in both branches the card number is the form's checked
				// value.
				if (stage.session.spayCardSelected) {
					CardInfo cardInfo = stage.session.cardInfo;
					String cardNumber = stage.cardController.checkCards().value;
					HashMap<String, String> params = stage.buildApplyParams();
					stage.applyCard(cardInfo, cardNumber, params);
				} else {
					CardInfo cardInfo = stage.session.cardList.get(stage.session.cardIndex);
					String cardNumber = stage.cardController.checkCards().value;
					HashMap<String, String> params = stage.buildApplyParams();
					stage.applyCard(cardInfo, cardNumber, params);
				}
			}
		}
	}

	final BaseCardStage stage;
}
