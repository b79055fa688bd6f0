/*
 * Background task that builds a RechargeOption for each row of the face value array. It takes only
 * each row's "money" (0 when absent, and left as constructed when the row is not an object), then
 * replaces MoneyOptionProvider's options with the new array. A null array changes nothing.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

final class MoneyOptionParser implements BackgroundTaskQueue.Task {
    final MoneyOptionProvider provider;
    final JSONArray json;

    MoneyOptionParser(MoneyOptionProvider provider, JSONArray json) {
        this.provider = provider;
        this.json = json;
    }

    @Override
    public final void run() {
        if (this.json != null) {
            RechargeOption[] options = new RechargeOption[this.json.length()];
            int j = 0;
            while (j < options.length) {
                if (options[j] == null) {
                    options[j] = new RechargeOption();
                }
                RechargeOption option = options[j];
                JSONObject optJSONObject = this.json.optJSONObject(j);
                if (optJSONObject != null) {
                    option.money = optJSONObject.optInt("money");
                }
                j++;
            }
            this.provider.moneyOptions = options;
        }
    }
}
