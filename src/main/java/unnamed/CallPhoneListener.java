/*
 * The three choices a call dialog reports; each CallPhone*ClickListener forwards its click to one
 * of them.
 */
package unnamed;

public abstract interface CallPhoneListener {
	public abstract void onFirstOption();

	public abstract void onSecondOption();

	public abstract void onThirdOption();
}
