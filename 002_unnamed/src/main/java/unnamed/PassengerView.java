package unnamed;

import android.text.SpannableStringBuilder;

import com.lorvalix.base.mode.PassengerEntry;

import java.util.Date;

/**
 * View contract for passenger input screens.
 */
public abstract interface PassengerView<P extends Object> extends BaseView {
	public abstract void clearInput();

	public abstract void setChecked(boolean paramBoolean);

	public abstract void setDate(Date paramDate);

	public abstract void setEnabled(boolean paramBoolean);

	public abstract void setErrorText(String paramString);

	public abstract void setHintText(String paramString);

	/**
	 * Name comes first and phone second. Both are String, so swapped arguments still compile.
	 */
	public abstract void setNameAndPhone(String paramString1, String paramString2);

	public abstract void setPassenger(PassengerEntry paramPassengerEntry);

	public abstract void setSubtitle(String paramString);

	public abstract void setTipText(SpannableStringBuilder paramSpannableStringBuilder);

	/**
	 * Title comes first and hint second.
	 */
	public abstract void setTitleAndHint(String paramString1, String paramString2);
}
