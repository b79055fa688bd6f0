/*
 * Holds the three formatted status tips of the dispatch card: the dispatch success text, the
 * customer pickup text and the in-service text.
 */
package unnamed;

import android.text.SpannableStringBuilder;

/**
 * Each field is null until its setter runs, and getters return the stored builder itself; since
 * the class is final, the protected fields are reachable directly only from this package.
 */
public final class DispatchTipsHolder {

    /**
     * 派单成功提示语
     */
    protected SpannableStringBuilder sendOrderSuccessSSB;
    /**
     * 客户接驾提示语
     */
    protected SpannableStringBuilder customerAccessSSB;
    /**
     * 服务中提示语
     */
    protected SpannableStringBuilder serviceSSB;

    public final SpannableStringBuilder getSendOrderSuccessSSB() {
        return this.sendOrderSuccessSSB;
    }

    public final void setSendOrderSuccessSSB(SpannableStringBuilder spannableStringBuilder) {
        this.sendOrderSuccessSSB = spannableStringBuilder;
    }

    public final SpannableStringBuilder getCustomerAccessSSB() {
        return this.customerAccessSSB;
    }

    public final void setCustomerAccessSSB(SpannableStringBuilder spannableStringBuilder) {
        this.customerAccessSSB = spannableStringBuilder;
    }

    public final SpannableStringBuilder getServiceSSB() {
        return this.serviceSSB;
    }

    public final void setServiceSSB(SpannableStringBuilder spannableStringBuilder) {
        this.serviceSSB = spannableStringBuilder;
    }
}
