/*
 * Form field that lets the user pick an area code from a list supplied as a JSON array of [code,
 * name] pairs. The constructor fills two static parallel lists and builds a clickable row holding
 * a label, the current name and an arrow, and it shows the first name by default. showPicker
 * builds a popup list once and reuses it. selectItem stores the adapter position of a chosen row
 * and updates the shown name, and getSelectedCode turns that position back into a code. A
 * read-only field shows and returns its preset value instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AreaCodeSelector extends BaseFormField {
    /**
     * These lists are static, so every instance shares them, and each selector built with a
     * non-empty array replaces both lists for all others. displayNames and areaCodes stay
     * parallel: index i of one matches index i of the other.
     */
    static List<String> displayNames;
    private static List<String> areaCodes;
    PickerAdapter listAdapter;
    PopupWindow popupWindow;
    PickerView popupContent;
    String dialogTitle;
    List<Map<String, Object>> itemData;
    private Spinner spinner;
    /**
     * Holds an adapter position, not a list index. It starts at 1, which with the default offset
     * of 1 used in getSelectedCode maps to list index 0, the same entry the constructor displays.
     */
    int selectedIndex;
    final View.OnClickListener clickListener;
    final AdapterView.OnItemClickListener itemClickListener;
    private RelativeLayout container;
    TextView valueText;

    @Override
    protected final String getTagSuffix() {
        return "_select_areacode";
    }

    public AreaCodeSelector(Context context, JSONObject jsonobject,
	    JSONArray jsonarray, String s) {
		super(context, jsonobject, s);
		spinner = null;
		selectedIndex = 1;
		clickListener = new PickerButtonListener(this);
		itemClickListener = new PickerItemClickListener(this);
		List<JSONArray> list;
		int i;
		list = new ArrayList<>(1);
		i = 0;
		// Copies every element of the input array as a JSONArray. An empty input leaves the list
		// empty, and the static lists are then not touched.
		do {
			if (i >= jsonarray.length())
				break;
			list.add((JSONArray) JsonUtil.getItem(jsonarray, i));
			i++;
		} while (true);
		// each entry is [area code, display name]
		if (list.size() > 0) {
			// The lists are replaced only when there is at least one entry, so an empty input
			// keeps whatever an earlier selector loaded.
			displayNames = new ArrayList<>(list.size());
			areaCodes = new ArrayList<>(list.size());
			for (int k = 0; k < list.size(); k++) {
				areaCodes.add(JsonUtil.getString(list.get(k), 0));
				displayNames.add(JsonUtil.getString(list.get(k), 1));
			}
		}
		RelativeLayout relativelayout = contentLayout;
		Drawable drawable = ResourceManager.getInstance(mContext).getDrawable(2014, -1, -1);
		container = new RelativeLayout(mContext);
		container.setBackgroundDrawable(drawable);
		container.setOnClickListener(new ContainerClickListener(this));
		RelativeLayout.LayoutParams layoutparams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				Dimensions.rowHeight);
		layoutparams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		relativelayout.addView(container, layoutparams);
		ImageView imageview = new ImageView(mContext);
		// Ids taken from hashCode give the icon and the label ids that the value text's RIGHT_OF
		// and LEFT_OF rules can refer to, which places the value between them.
		imageview.setId(imageview.hashCode());
		imageview.setBackgroundDrawable(ResourceManager.getInstance(mContext).getDrawable(1002, -1, -1));
		int iconSize = DensityUtils.dipToPx(mContext, 15.0F);
		RelativeLayout.LayoutParams layoutparams1 = new RelativeLayout.LayoutParams(iconSize, iconSize);
		layoutparams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
		layoutparams1.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		layoutparams1.rightMargin = DensityUtils.dipToPx(mContext, 10F);
		container.addView(imageview, layoutparams1);
		TextView textview = new TextView(mContext);
		textview.setId(textview.hashCode());
		textview.setTextSize(Sizes.textSize);
		textview.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		textview.setTextColor(0xff333333);
		textview.setSingleLine(true);
		textview.setEms(4);
		textview.setText(UiStrings.instance.areaCodeLabel);
		RelativeLayout.LayoutParams layoutparams2 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutparams2.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		layoutparams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
		layoutparams2.leftMargin = DensityUtils.dipToPx(mContext, 10F);
		container.addView(textview, layoutparams2);
		valueText = new TextView(mContext);
		valueText.setTextSize(Sizes.textSize);
		valueText.setEllipsize(TextUtils.TruncateAt.MIDDLE);
		valueText.setSingleLine(true);
		valueText.setTextColor(0xff666666);
		RelativeLayout.LayoutParams layoutparams3 = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layoutparams3.addRule(RelativeLayout.CENTER_VERTICAL, -1);
		layoutparams3.addRule(RelativeLayout.RIGHT_OF, textview.getId());
		layoutparams3.addRule(RelativeLayout.LEFT_OF, imageview.getId());
		container.addView(valueText, layoutparams3);
		// A read-only field shows the name for its preset code, hides the arrow and stops the row
		// responding to clicks. Otherwise the first loaded name is shown.
		if (readOnly) {
			valueText.setText(AreaCodeSelector
					.codeToDisplay(getPresetValue()));
			imageview.setVisibility(View.GONE);
			container.setClickable(false);
		} else if (displayNames != null && displayNames.size() > 0)
			valueText.setText(displayNames.get(0));
    }

    /**
     * Subtracts the adapter's leading-row offset to get the list index, so with an offset of 1,
     * position 3 shows displayNames.get(2). The raw position goes into both selectedIndex and the
     * adapter's selectedPosition, so the highlighted row and getSelectedCode agree. listAdapter
     * must already exist, so showPicker has to have run first.
     */
    static void selectItem(AreaCodeSelector selector, int position) {
		selector.selectedIndex = position;
		int index = position - selector.listAdapter.getItemOffset();
		selector.listAdapter.selectedPosition = selector.selectedIndex;
		if (selector.valueText != null && displayNames != null) {
			selector.valueText.setText(displayNames.get(index));
		}
    }

    /**
     * Builds the popup only on the first call: one map per display name with text1 set to the
     * name, an empty text2 and editable false, then an adapter seeded with the current
     * selectedIndex, then a focusable popup of MATCH_PARENT size. Later calls only show the same
     * popup again at the anchor, so names loaded afterwards by another selector do not appear in
     * it.
     */
    static void showPicker(AreaCodeSelector selector, View anchor) {
		if (selector.popupWindow == null) {
			selector.dialogTitle = UiStrings.instance.areaCodePickerTitle;
			List<Map<String, Object>> list = null;
			if (displayNames != null && displayNames.size() > 0) {
				list = new ArrayList<>(displayNames.size());
				for (int i = 0; i < displayNames.size(); i++) {
					Map<String, Object> map = new HashMap<>();
					map.put("text1", displayNames.get(i));
					map.put("text2", "");
					map.put("editable", Boolean.FALSE);
					list.add(map);
				}
			}
			selector.itemData = list;
			selector.listAdapter = new PickerAdapter(selector.mContext, selector.itemData, selector.dialogTitle, "", "", selector.selectedIndex, 0);
			selector.popupContent = new PickerView(selector.mContext, selector.listAdapter);
			selector.popupContent.setItemClickListener(selector.itemClickListener);
			selector.popupContent.setButtonClickListener(selector.clickListener);
			selector.popupWindow = new PopupWindow(selector.popupContent, -1, -1, true);
			ColorDrawable drawable = new ColorDrawable(-1342177280);
			selector.popupWindow.setBackgroundDrawable(drawable);
			selector.popupWindow.update();
		}
		selector.popupWindow.showAtLocation(anchor, 80, 0, 0);
    }

    /**
     * Scans every code and keeps the name of the last match, returning an empty string when none
     * matches. With codes [a, b, a] and names [x, y, z], code a gives z.
     */
    private static String codeToDisplay(String s) {
		int i = 0;
		String s1 = "";
		do {
			label0: {
				String s2;
				if (i < areaCodes.size()) {
					if (!areaCodes.get(i).equals(s))
						break label0;
					s2 = displayNames.get(i);
				} else {
					return s1;
				}
				s1 = s2;
			}
			i++;
		} while (true);
	}

	// selectedIndex counts the adapter's leading rows, which are subtracted to get the list position
	@Override
	public final String getSelectedCode() {
		// Before the picker is opened the offset is taken as 1, so the initial selectedIndex of 1
		// returns areaCodes.get(0). An index below zero gives an empty string.
		return !readOnly ?
				selectedIndex - (listAdapter == null ? 1 : listAdapter.getItemOffset()) >= 0 && selectedIndex
						- (listAdapter == null ? 1 : listAdapter.getItemOffset()) <= displayNames.size() ? areaCodes
						.get(selectedIndex
								- (listAdapter == null ? 1 : listAdapter
								.getItemOffset())) : ""
				: getPresetValue();
	}

	@Override
	public final boolean isSelectable() {
		return true;
	}

	@Override
	public final boolean isInputComplete() {
		return true;
    }

}
