package unnamed;

import android.text.SpannableStringBuilder;

import com.lorvalix.base.mode.PassengerEntry;

import java.util.Date;

/**
 * View contract for passenger input screens.
 */
public abstract interface PassengerView<P extends Object> extends BaseView {
	public abstract void refreshCityViews();

	public abstract void setPassengerVisible(boolean visible);

	public abstract void setBoardingTime(Date time);

	public abstract void setOrderButtonEnabled(boolean enabled);

	public abstract void setOrderButtonText(String text);

	public abstract void setMeterTipText(String meterTip);

	/**
	 * City comes first and address second. Both are String, so swapped arguments still compile.
	 */
	public abstract void setUpCity(String city, String address);

	public abstract void setPassenger(PassengerEntry passengerEntry);

	public abstract void setLeaveMessage(String message);

	public abstract void setMeterTip(SpannableStringBuilder meterTip);

	/**
	 * City comes first and address second.
	 */
	public abstract void setDownCity(String city, String address);
}
