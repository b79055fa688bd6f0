/*
 * Handles the answer to a request that deletes a passenger from a ChangeTCarPassengerFragment's
 * history list. On success the fragment is told which entry went. On failure the fragment reloads
 * its history with loadHistory(true).
 */
package unnamed;

import com.edog.ELibrary;
import com.cytavia.order.fragement.ChangeTCarPassengerFragment;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.PassengerEntry;
import com.lorvalix.order.mapi.delpassenger.HistoryPassengerDelResponse;

public final class DeletePassengerCallback extends MapiCallback<HttpMapiResponse<HistoryPassengerDelResponse>> {
  final ChangeTCarPassengerFragment fragment;
  /**
   * The entry the delete request was sent for; success hands it back so the fragment knows which
   * row to drop.
   */
  final PassengerEntry entry;
  
  static {
    ELibrary.getLibrary().i1("MjY4NDM2OTk0");
  }
  
  public DeletePassengerCallback(ChangeTCarPassengerFragment fragment, PassengerEntry entry)
  {
    super();
    this.fragment = fragment;
    this.entry = entry;
  }
  
  /**
   * Both handlers return false regardless of outcome.
   */
  public final boolean failure(boolean networkError, Object error)
  {
      // The list may be out of date: ask for it again.
      fragment.loadHistory(true);
      return false;
  }
  
  public final boolean success(HttpMapiResponse<HistoryPassengerDelResponse> response)
  {
      fragment.onPassengerDeleted(entry);
      return false;
  }
}
