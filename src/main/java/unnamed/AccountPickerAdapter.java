/*
 * Backs an expandable list of accounts whose child rows show a name and an icon chosen by pay
 * mode. groupData holds one map per group and childData one list of maps per group, matched by
 * index, so both lists must grow together; the constructor seeds one of each. Each row view keeps
 * its holder in its tag, so a recycled view is rebound without new findViewById lookups. The group
 * holder bound last is shared state, read by the collapse and expand callbacks to toggle the
 * divider.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Expandable account picker. Group maps carry "title" and "value"; child maps carry "nickName" and
 * "payMode".
 */
public final class AccountPickerAdapter extends BaseExpandableListAdapter {
    /**
     * Holds the most recently bound child view's holder.
     */
    ChildHolder childHolder = null;
    /**
     * Entry i holds the child rows of group i. getChildrenCount and getChild index it by group
     * position, so it needs an entry for every group in groupData.
     */
    public List<List<Map<String, Object>>> childData;
    private LayoutInflater childInflater;
    /**
     * Holds the most recently bound group view's holder. The collapse and expand handlers act on
     * whichever group view was bound last.
     */
    GroupHolder groupHolder = null;
    public List<Map<String, Object>> groupData;
    private LayoutInflater groupInflater;

    final class ChildHolder {
        ImageView iconView;
        TextView nameView;

        ChildHolder() {
        }
    }

    final class GroupHolder {
        RelativeLayout dividerLine;
        ImageView arrowView;
        TextView titleView;
        TextView valueView;

        GroupHolder() {
        }
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        // Throws IndexOutOfBoundsException for a group or child position that childData does not
        // hold.
        return this.childData.get(groupPosition).get(childPosition);
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        // Every child in a group gets the group's position as its id. hasStableIds is false.
        return groupPosition;
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return this.childData.get(groupPosition).size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groupData.get(groupPosition);
    }

    @Override
    public final int getGroupCount() {
        return this.groupData.size();
    }

    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return false;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Starts with one group and one child row.
     */
    public AccountPickerAdapter(Context context) {
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so both fields get
        // the same system inflater.
        this.childInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.groupInflater = (LayoutInflater) context.getSystemService("layout_inflater");
        this.childData = new ArrayList<>();
        this.groupData = new ArrayList<>();
        // The seed group shows a title and a value. Its single child has no "payMode", so that row
        // keeps whatever icon its layout starts with.
        Map<String, Object> groupItem = new HashMap<>();
        groupItem.put("title", "账户");
        groupItem.put("value", "个人");
        this.groupData.add(groupItem);
        List<Map<String, Object>> children = new ArrayList<>();
        Map<String, Object> childItem = new HashMap<>();
        childItem.put("nickName", "个人");
        children.add(childItem);
        this.childData.add(children);
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            this.groupHolder = null;
            // Inflated with a null parent, so layout params declared on the row's root in XML are
            // not applied.
            view = this.groupInflater.inflate(R.layout.company_tree_parent, null);
            this.groupHolder = new GroupHolder();
            this.groupHolder.titleView = (TextView) view.findViewById(R.id.main_tree_title_id);
            this.groupHolder.dividerLine = (RelativeLayout) view.findViewById(R.id.divider_line);
            this.groupHolder.valueView = (TextView) view.findViewById(R.id.main_tree_title_value);
            this.groupHolder.arrowView = (ImageView) view.findViewById(R.id.arrow_right);
            // The divider starts hidden and is shown only by onGroupExpanded.
            this.groupHolder.dividerLine.setVisibility(View.GONE);
            view.setTag(this.groupHolder);
        } else {
            // A recycled view brings back its own holder, and that holder also becomes the shared
            // groupHolder the expand and collapse handlers use.
            this.groupHolder = (GroupHolder) view.getTag();
        }
        String title = (String) this.groupData.get(groupPosition).get("title");
        String value = (String) this.groupData.get(groupPosition).get("value");
        this.groupHolder.titleView.setText(title);
        this.groupHolder.valueView.setText(value);
        // Set on every bind because views are recycled. An expanded group shows the up arrow and a
        // collapsed one the down arrow.
        if (isExpanded) {
            this.groupHolder.arrowView.setBackgroundResource(R.drawable.order_arrow_up);
        } else {
            this.groupHolder.arrowView.setBackgroundResource(R.drawable.order_arrow_down);
        }
        super.notifyDataSetChanged();
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        if (view == null) {
            view = this.childInflater.inflate(R.layout.company_tree_child, null);
            // Like the group holder, this one is replaced on every bind, so it always refers to
            // the child view bound last.
            this.childHolder = new ChildHolder();
            this.childHolder.nameView = (TextView) view.findViewById(R.id.mainChildText1);
            this.childHolder.iconView = (ImageView) view.findViewById(R.id.mainChildImg);
            view.setTag(this.childHolder);
        } else {
            this.childHolder = (ChildHolder) view.getTag();
        }
        Map<String, Object> map = this.childData.get(groupPosition).get(childPosition);
        this.childHolder.nameView.setText((String) map.get("nickName"));
        // "payMode" is an Integer when present. Values 1 to 4 pick an icon;
        // any other value, or none, leaves the recycled view's previous icon.
        Integer payMode = (Integer) map.get("payMode");
        switch (payMode == null ? 0 : payMode.intValue()) {
            case 1:
                this.childHolder.iconView.setImageResource(R.drawable.account_self_icon);
                break;
            case 2:
                this.childHolder.iconView.setImageResource(R.drawable.account_company_icon);
                break;
            case 3:
                this.childHolder.iconView.setImageResource(R.drawable.account_employee_icon);
                break;
            case 4:
                this.childHolder.iconView.setImageResource(R.drawable.account_family_icon);
                break;
            default:
                break;
        }
        return view;
    }

    @Override
    public final void onGroupCollapsed(int groupPosition) {
        super.onGroupCollapsed(groupPosition);
        // Needs at least one group view bound first; otherwise groupHolder is null.
        this.groupHolder.dividerLine.setVisibility(View.GONE);
    }

    @Override
    public final void onGroupExpanded(int groupPosition) {
        super.onGroupExpanded(groupPosition);
        // Shows the divider on the group view bound last. With only the one seeded group, that is
        // the row of the group being expanded.
        this.groupHolder.dividerLine.setVisibility(View.VISIBLE);
    }
}
