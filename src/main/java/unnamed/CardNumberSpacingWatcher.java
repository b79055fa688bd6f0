/*
 * Keeps the card-number input grouped in blocks of four digits. beforeTextChanged notes when a
 * single space is being deleted; onTextChanged then rebuilds the text, writes it back and restores
 * the cursor.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

final class CardNumberSpacingWatcher implements TextWatcher {

	CardNumberSpacingWatcher(CardInputField cardinputfield) {
		owner = cardinputfield;
		updating = true;
		deletingSpace = false;
	}

	@Override
	public void afterTextChanged(Editable editable) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		if (count == 1 && after == 0) {
			if (s.charAt(start) == ' ')
				deletingSpace = true;
		}
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int count) {
		if (updating) {
			CharSequence newText = text;
			if (deletingSpace) {
				// deleting a separator also removes the digit in front of it
				String s0 = text.subSequence(0, start - 1).toString();

				if (start < text.length())
					s0 += text.subSequence(start, text.length());
				start--;

				deletingSpace = false;
				newText = s0;
			}
			// Cleared while the content is written back, so the change event that setContent fires
			// is ignored rather than formatted again.
			updating = false;
			String formatted = formatWithSpaces(newText, start + count);
			owner.input.setContent(formatted);
			// Capped at 23 to match the field's length filter.
			owner.input.setSelection(cursor <= 23 ? cursor : 23);
			updating = true;
		}
	}

	// groups the digits in blocks of four and records where the cursor lands
	private String formatWithSpaces(CharSequence charsequence, int i) {
		int j = charsequence.length();
		StringBuffer stringbuffer = new StringBuffer();
		int k = 0;
		for (int l = 0; l < j; l++) {
			char c = charsequence.charAt(l);
			if (c != ' ') {
				k++;
				// k counts digits, so a space goes before the 5th, 9th, 13th and 17th digit:
				// "12345" becomes "1234 5".
				if (l != 0 && (k & 3) == 1)
					stringbuffer.append(' ');
			}
			// The cursor lands after any space just added and before the character at position i.
			if (l == i)
				cursor = stringbuffer.length();
			if (c != ' ')
				stringbuffer.append(c);
		}

		if (i == j)
			cursor = stringbuffer.length();
		return stringbuffer.toString();
	}

	final CardInputField owner;
	private int cursor;
	private boolean updating;
	private boolean deletingSpace;
}
