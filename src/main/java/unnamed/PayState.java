package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * State of one payment in the card pay panel: the page shown (a ViewKind), whether a request is
 * running, the order, the cards and the one chosen, and how the payment ended.
 */
public final class PayState {
    /** How the payment ended: "success", "fail" or "cancel"; empty while it runs. */
    public static final class StatusInfo {
        public String status = "";
    }

    public Integer viewKind = ViewKind.NONE;
    public boolean loading;
    public final StatusInfo statusInfo = new StatusInfo();
    public String errorMessage = "";
    public String applyUrl;
    public String orderId;
    public String payMethod;
    public int requestType;
    public boolean spayCardSelected;
    public CardInfo cardInfo;
    public List<CardInfo> cardList = new ArrayList<CardInfo>();
    public int cardIndex;
}
