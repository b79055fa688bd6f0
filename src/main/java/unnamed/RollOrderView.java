package unnamed;

import android.os.CountDownTimer;

import com.lorvalix.rollorder.dialog.DispatchDialogDto;

/**
 * What the card requests of a rolling order tell the dispatch screen: reload the order, show a
 * message or the share dialog, and stop the pay countdown.
 */
public interface RollOrderView {
    void refresh();

    void showMessage(String message, String buttonText);

    void showDialog(DispatchDialogDto dialog, boolean showEndPoint);

    CountDownTimer getCountdownTimer();
}
