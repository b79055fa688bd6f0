/*
 * Card-number field whose text is the input with the display spaces removed. isValid passes a
 * disabled field. Otherwise the first JSON "regex" rule whose pattern matches decides the result;
 * if no rule matches, the text must have 13–19 digits and a valid Luhn check digit, tested by
 * luhnValid. The constructor wires in the spacing watcher, a length cap and numeric input before
 * it loads the rules.
 */
package unnamed;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CardInputField extends FormField {
	/**
	 * Computes the check digit from every character but the last and compares it with the last
	 * one. Example "79927398713": going left from the 1, every other digit is doubled and its
	 * digits summed, for a total of 67, so the expected digit is 10 - 7 = 3, which matches.
	 */
	private static boolean luhnValid(String s) {
		boolean flag = true;
		int i = s.length();
		int j = 0;
		int k = i - 2;
		int l = 0;
		do {
			if (k < 0)
				break;
			int digit = s.charAt(k) - 48;
			if (j % 2 == 0) {
				int doubled = digit * 2;
				digit = doubled % 10 + doubled / 10;
			}
			l += digit;
			k--;
			j++;
		} while (true);
		char c;
		if (l % 10 == 0)
			c = '0';
		else
			c = (char) (10 - (l % 10) + 48);
		if (c != s.charAt(i - 1))
			return false;
		return flag;
	}

	@Override
	protected final String key() {
		return "_input_cardNO";
	}

	@Override
	public final String text() {
		String s;
		if (disabled)
			s = getValue();
		else
			s = (input).getContent();
		return (s).replace(" ", "");
	}

	@Override
	public final boolean isValid() {
		boolean matched = false;
		boolean valid = true;
		if (!disabled) {
			String s = text();
			if (rules == null || rules.size() <= 0) {
				valid = s.length() >= 13 && s.length() <= 19
						&& luhnValid(s);
			} else {
				for (int i = 0; i < rules.size(); i++) {
					Rule rule = rules.get(i);
					// a rule without a pattern keeps the previous match result
					if (rule.pattern != null)
						matched = s.matches(rule.pattern);
					if (!matched)
						continue;
					// Only an "isCheck" of "false", in any case, swaps the Luhn test for the 13–19
					// length check. Otherwise the rule's prefix is prepended and only the Luhn
					// test applies.
					if (rule.checkFlag == null
							|| !"false".equalsIgnoreCase(rule.checkFlag))
						valid = luhnValid(((rule.prefix == null ? "" : rule.prefix) + s));
					else if (s.length() < 13 || s.length() > 19)
						valid = false;
					else
						valid = true;
					return valid;
				}
				valid = s.length() >= 13 && s.length() <= 19
						&& luhnValid(s);
			}
		}
		return valid;
	}

	private TextWatcher spacingWatcher;
	private ArrayList<Rule> rules;

	public CardInputField(Context context, int i,
			JSONObject jsonobject, String s) {
		super(context, i, jsonobject, s, (byte) 0);
		spacingWatcher = new CardNumberSpacingWatcher(this);
		rules = null;
		input.addTextChangedListener(spacingWatcher);
		// 23 characters hold 19 digits plus the four spaces that the watcher puts between groups
		// of four.
		input.addFilter(new InputFilter.LengthFilter(23));
		input.setInputType(InputType.TYPE_CLASS_NUMBER);
		if (disabled)
			input.setEnabled(false);
		JSONArray jsonarray = JsonUtil.getArray(jsonobject, "regex");
		if (jsonarray == null)
			return;
		if (rules == null)
			rules = new ArrayList<>();
		int j = 0;
		do {
			if (j >= jsonarray.length())
				return;
			JSONObject ruleJson = (JSONObject) JsonUtil.get(jsonarray, j);
			if (ruleJson != null)
				rules.add(new Rule(ruleJson));
			j++;
		} while (true);
	}

	final class Rule {
		String pattern;
		String prefix;
		String checkFlag;

		public Rule(JSONObject jsonobject) {
			pattern = null;
			prefix = null;
			checkFlag = null;
			pattern = JsonUtil.getString(jsonobject, "pattern");
			prefix = JsonUtil.getString(jsonobject, "prefix");
			checkFlag = JsonUtil.getString(jsonobject, "isCheck");
		}
	}

}
