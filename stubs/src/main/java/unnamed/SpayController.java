/*
 * Stand-in for the UnionPay plugin's Samsung Pay controller (named SpayController in this tree):
 * cardListQuery the running query of Samsung Pay cards (its answer goes to its handler: 2000 with
 * the card found, or null for none; 2001 with an error code), tsmService the card service that
 * answers it. There is no Samsung Pay on this machine, so the service answers that no card was
 * found.
 */
package unnamed;

import android.os.Handler;

public class SpayController {
  public final CardListQuery cardListQuery = new CardListQuery();
  public final TsmService tsmService = new TsmService(cardListQuery);

  public static final class CardListQuery {
    public Handler handler;
    public String role;
    public String extra;
  }

  public static final class TsmService {
    private final CardListQuery query;

    TsmService(CardListQuery query) {
      this.query = query;
    }

    public void getSpayCardList() {
      if (query.handler != null) {
        query.handler.obtainMessage(2000, null).sendToTarget();
      }
    }
  }
}
