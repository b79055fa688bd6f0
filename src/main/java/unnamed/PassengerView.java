package unnamed;

import android.text.SpannableStringBuilder;

import com.lorvalix.base.mode.PassengerEntry;

import java.util.Date;

/**
 * View contract for passenger input screens.
 */
public abstract interface PassengerView<P extends Object> extends BaseView {
	public abstract void refreshCityViews();

	public abstract void setPassengerVisible(boolean paramBoolean);

	public abstract void setBoardingTime(Date paramDate);

	public abstract void setOrderButtonEnabled(boolean paramBoolean);

	public abstract void setOrderButtonText(String paramString);

	public abstract void setMeterTipText(String paramString);

	/**
	 * City comes first and address second. Both are String, so swapped arguments still compile.
	 */
	public abstract void setUpCity(String paramString1, String paramString2);

	public abstract void setPassenger(PassengerEntry paramPassengerEntry);

	public abstract void setLeaveMessage(String paramString);

	public abstract void setMeterTip(SpannableStringBuilder paramSpannableStringBuilder);

	/**
	 * City comes first and address second.
	 */
	public abstract void setDownCity(String paramString1, String paramString2);
}
