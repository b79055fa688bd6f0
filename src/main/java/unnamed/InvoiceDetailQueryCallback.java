/*
 * Builds the invoice detail page from a detail response. success parses the content and clears the
 * container. It then hands each section to addSection, which appends a title view, one item view
 * per key/value row, and a separator line. If the content is missing or parses to null, nothing is
 * drawn and the container keeps its old rows; failure changes nothing.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.edog.ELibrary;
import com.lorvalix.biz.mine.invoice.mode.InvoiceInfoItem;
import com.lorvalix.biz.mine.invoice.mode.InvoiceInfoItemKV;

import java.util.Collections;
import java.util.List;
import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.biz.mine.invoice.activity.InvoiceDetailActivity;
import com.lorvalix.biz.mine.invoice.response.InvoiceHistoryInfoResponse;

/**
 * Callback for the invoice detail request, bound to one activity instance.
 */
public final class InvoiceDetailQueryCallback extends MapiCallback<HttpMapiResponse<InvoiceHistoryInfoResponse>> {
   static {
      ELibrary.getLibrary().i1("NTU1");
   }

   final InvoiceDetailActivity activity;

   public InvoiceDetailQueryCallback(InvoiceDetailActivity activity) {
      this.activity = activity;
   }

   /**
    * Fixed at true for every request that uses this callback.
    */
   @Override
   public final boolean isShowLoading() {
      return true;
   }

   @Override
   /** Fills the page section by section: invoice, logistics, receiver, trips and remark, each under its title. */
   public final boolean success(HttpMapiResponse<InvoiceHistoryInfoResponse> response) {
      // A null content gives a null info here, so both that case and a null parse result return at
      // the next check.
      InvoiceInfoItem info = response.getContent() == null ? null : response.getContent().onParser();
      if (info == null) {
         return false;
      }
      LinearLayout box = InvoiceDetailActivity.getContainer(activity);
      // Cleared first, so a second response replaces the sections instead of stacking a copy below
      // them.
      box.removeAllViews();
      addSection(box, info.invoiceInfoDesc, info.invoiceInfo);
      addSection(box, info.logisticsInfoDesc, info.logisticsInfo);
      addSection(box, info.receiveInfDesc, info.receiveInfo);
      // Each trip becomes its own section, but only the first passes journeyInfoDesc as its title.
      // For two trips the second gets a null title.
      for (int i = 0; i < info.journeyInfo.size(); i++) {
         addSection(box, i == 0 ? info.journeyInfoDesc : null, info.journeyInfo.get(i));
      }
      if (info.remarkInfo != null) {
         // The single remark row is wrapped in a one-element list so addSection treats it like the
         // other sections.
         addSection(box, info.remarkDesc, Collections.singletonList(info.remarkInfo));
      }
      box.setVisibility(View.VISIBLE);
      return false;
   }

   private void addSection(LinearLayout box, String title, List<InvoiceInfoItemKV> rows) {
      View titleView = InvoiceDetailActivity.createTitleView(activity, title);
      // A null view from either factory is skipped rather than added.
      if (titleView != null) {
         box.addView(titleView);
      }
      for (InvoiceInfoItemKV row : rows) {
         View item = InvoiceDetailActivity.createItemView(activity, row.k, row.v);
         if (item != null) {
            box.addView(item);
         }
      }
      box.addView(InvoiceDetailActivity.createLineView(activity));
   }

   @Override
   public final boolean failure(boolean networkError, Object data) {
      return false;
   }
}
