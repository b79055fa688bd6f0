/*
 * Turns the fragment's selected province, city and district into one area string when the submit
 * control is clicked. It hands that string to the fragment's primary callback, if one is set, and
 * then closes the fragment. As with the other listeners here, the click is reported to
 * ClickTrackAspect in a finally block.
 */
package unnamed;

import android.view.View;

import com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment;
import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddressAreaSubmitListener implements View.OnClickListener {
    private static final JoinPoint.StaticPart methodExecutionStaticPart;
    final AddressAreaSelectFragment fragment;

    // AspectJ join point for onClick
    static {
        Factory factory = new Factory("AddressAreaSelectFragment.java", AddressAreaSubmitListener.class);
        methodExecutionStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.lorvalix.biz.mine.invoice.fragment.AddressAreaSelectFragment$3", "android.view.View", "v", "", "void"), 122);
    }

    public AddressAreaSubmitListener(AddressAreaSelectFragment addressAreaSelectFragment) {
        this.fragment = addressAreaSelectFragment;
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(methodExecutionStaticPart, this, this, view);
        try {
            // If all three parts are equal, say each is "X", the result is just "X". Otherwise the
            // parts are joined with no separator, so "P", "C" and "D" give "PCD". selectedProvince
            // and selectedCity must be non-null, because equals is called on them.
            String str = this.fragment.selectedProvince.equals(this.fragment.selectedCity) && this.fragment.selectedCity.equals(this.fragment.selectedDistrict) ? this.fragment.selectedProvince : this.fragment.selectedProvince + this.fragment.selectedCity + this.fragment.selectedDistrict;
            if (AddressAreaSelectFragment.getPrimaryCallback(this.fragment) != null) {
                AddressAreaSelectFragment.getPrimaryCallback(this.fragment).onResult(str);
            }
            // The fragment closes whether or not a callback received the string.
            this.fragment.popSelf();
        } finally {
            ClickTrackAspect.getInstance();
            ClickTrackAspect.trackClick(joinPoint);
        }
    }
}
