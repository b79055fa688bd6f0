/*
 * Receives one route result and turns it into a status tip on the dispatch card. Minutes and
 * kilometres are put into the order's tip template, the text is highlighted, and it is stored in
 * the fragment's status text helper under the slot chosen by allotResult. A message 0 is then
 * posted to the fragment's refreshHandler. The model and fragment are fixed at construction, so a
 * result updates only the card passed in then.
 */
package unnamed;

import android.text.SpannableStringBuilder;

import com.lorvalix.base.mode.RouteInfo;
import com.lorvalix.rollorder.fragement.DispatchCardFragement;
import com.lorvalix.rollorder.model.RollOrderModel;

final class DistanceCallback implements PilotRouteHelper.RouteCallback {
    final RollOrderModel model;
    final DispatchCardFragement cardFragment;
    final RouteDistanceCalculator calculator;

    DistanceCallback(RouteDistanceCalculator calculator, RollOrderModel model, DispatchCardFragement fragment) {
        this.calculator = calculator;
        this.model = model;
        this.cardFragment = fragment;
    }

    @Override
    public final void onRouteResult(RouteInfo entry) {
        // A null result leaves the tips untouched and posts no refresh.
        if (entry == null) return;
        int minutes = entry.time;
        // 距离换算为公里，保留一位小数
        float km = (int) (entry.trace * 1.0F / 100.0F + 0.5F) / 10.0F;
        // With no model or no tip template, nothing is set and no refresh is posted, not even the
        // default one.
        if (model != null && model.orderStatusTips != null) {
            switch (model.allotResult) {
                case 1:
                    // A template with braces goes whole to FieldEncryptor.decrypt and its result
                    // is stored without number substitution; a template with neither braces nor @
                    // or # leaves the stored text unchanged but still refreshes.
                    if (model.orderStatusTips.contains("{") && model.orderStatusTips.contains("}")) {
                        SpannableStringBuilder highlighted = FieldEncryptor.decrypt(model.orderStatusTips, cardFragment.getActivity());
                        cardFragment.getStatusTextHelper().setSendOrderSuccessSSB(highlighted);
                    } else if (model.orderStatusTips.contains("@") || model.orderStatusTips.contains("#")) {
                        // @ becomes the kilometres and # the minutes; for example "about @ km, #
                        // min" with 12.3 and 7 becomes "about 12.3 km, 7 min".
                        String tips = model.orderStatusTips.replace("@", String.valueOf(km)).replace("#", String.valueOf(minutes));
                        SpannableStringBuilder formatted = TextFormatter.highlightKeywords(cardFragment.getActivity(), tips, minutes, km);
                        cardFragment.getStatusTextHelper().setSendOrderSuccessSSB(formatted);
                    }
                    cardFragment.refreshHandler.sendEmptyMessage(0);
                    break;
                case 5:
                case 11:
                    // Unlike case 1, a template without placeholders is still highlighted and
                    // stored as it is.
                    String tips = model.orderStatusTips.contains("@") || model.orderStatusTips.contains("#") ?
                            model.orderStatusTips.replace("@", String.valueOf(km)).replace("#", String.valueOf(minutes)) :
                            model.orderStatusTips;
                    cardFragment.getStatusTextHelper().setServiceSSB(TextFormatter.highlightKeywords(cardFragment.getActivity(), tips, minutes, km));
                    cardFragment.refreshHandler.sendEmptyMessage(0);
                    break;
                case 4:
                    String accessTips = model.orderStatusTips.contains("@") || model.orderStatusTips.contains("#") ?
                            model.orderStatusTips.replace("@", String.valueOf(km)).replace("#", String.valueOf(minutes)) :
                            model.orderStatusTips;
                    cardFragment.getStatusTextHelper().setCustomerAccessSSB(TextFormatter.highlightKeywords(cardFragment.getActivity(), accessTips, minutes, km));
                    cardFragment.refreshHandler.sendEmptyMessage(0);
                    break;
                // Other allot results set no text but still trigger a redraw.
                default:
                    cardFragment.refreshHandler.sendEmptyMessage(0);
                    break;
            }
        }
    }
}
