/*
 * Shows the user accounts passed in the "company_list" argument as a list whose rows each show an
 * account name and a payMode icon. Item clicks go to CompanyItemClickListener, which is given this
 * fragment. Back, a tap on the blank area and a tap on the title all report null to the inherited
 * callback. The two taps also close the fragment. The fragment's list field is the same object the
 * adapter draws from, so it is cleared and refilled each time the view is built.
 */
package com.lorvalix.order.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixratia.ucar.pilot.R;
import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.base.mode.OrderUserEntry;
import com.lorvalix.base.mode.OrderUserEntry.User;

import java.util.ArrayList;

import unnamed.CompanyItemClickListener;

public class CompanyFragment extends BaseFragment implements View.OnClickListener {
    private ListView companyList;
    /**
     * This list outlives the view and is handed to each new CompanyAdapter, so its contents decide
     * what the list view shows.
     */
    private ArrayList<User> list = new ArrayList<User>();
    private View view;

    private View blankLayout;
    private OrderUserEntry companyInfo;
    private View titleAlpha;

    /**
     * Keeps its own reference to the same list handed to ArrayAdapter. Rows use the
     * express_company_item layout.
     */
    final class CompanyAdapter extends ArrayAdapter<User> {
        private int layoutResId;
        private Context mContext;
        private ArrayList<User> list;

        public CompanyAdapter(Context context, ArrayList<User> objects) {
            super(context, R.layout.express_company_item, objects);
            mContext = context;
            list = objects;
            layoutResId = R.layout.express_company_item;
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows reuse the ViewHolder stored in the view's tag, which avoids repeated
            // findViewById lookups.
            ViewHolder viewHolder = null;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(layoutResId, null);
                viewHolder = new ViewHolder();
                viewHolder.companyName = (TextView) convertView.findViewById(R.id.company_name);
                viewHolder.accountImage = (ImageView) convertView.findViewById(R.id.account_img);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // Null elements leave the row as inflated or recycled.
            if (list != null && list.get(position) != null) {
                User user = list.get(position);
                viewHolder.companyName.setText(user.accountName);
                // Only payMode 1 to 4 set an icon; any other value clears the ImageView.
                switch (user.payMode) {
                case 1:
                    viewHolder.accountImage.setImageResource(R.drawable.account_self_icon);
                    break;
                case 2:
                    viewHolder.accountImage.setImageResource(R.drawable.account_company_icon);
                    break;
                case 3:
                    viewHolder.accountImage.setImageResource(R.drawable.account_employee_icon);
                    break;
                case 4:
                    viewHolder.accountImage.setImageResource(R.drawable.account_family_icon);
                    break;
                default:
                    viewHolder.accountImage.setImageDrawable(null);
                    break;
                }
            }
            return convertView;
        }

        /**
         * Holds the two child views of one inflated row. It is stored in the row's tag and read
         * back when the row is recycled.
         */
        final class ViewHolder {
            ImageView accountImage;
            TextView companyName;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_company_layout, null);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The adapter is filled from companyInfo.users, so the arguments are expected to carry
            // "company_list".
            companyInfo = (OrderUserEntry) bundle.getSerializable("company_list");
        }
        companyList = (ListView) view.findViewById(R.id.company_list);
        // Clearing first stops rows from doubling when the view is created again. For example,
        // with three users a second onCreateView still shows three rows, not six.
        list.clear();
        list.addAll(companyInfo.users);
        // Passing the field itself means the adapter and this fragment share one list. Any later
        // change to it needs notifyDataSetChanged on the adapter to appear.
        CompanyAdapter adapter = new CompanyAdapter(getActivity(), list);
        companyList.setAdapter(adapter);
        companyList.setOnItemClickListener(new CompanyItemClickListener(this));
        blankLayout = view.findViewById(R.id.blank_layout);
        titleAlpha = view.findViewById(R.id.title_alpha);
        // Both views lead to onClick, where they act alike: a null result, then the fragment
        // closes.
        blankLayout.setOnClickListener(this);
        titleAlpha.setOnClickListener(this);
        return view;
    }

    @Override
    public final boolean onBackPressed() {
        // A null result tells the caller that no company was chosen. Tapping the blank area or
        // title does the same.
        if (callback != null) {
            callback.onResult(null);
        }
        // The callback is told before BaseFragment handles back. The return value comes from the
        // base class unchanged.
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.blank_layout:
        case R.id.title_alpha:
            if (callback != null) {
                callback.onResult(null);
            }
            // The null result is sent before popSelf, so the caller hears of the cancel even
            // though this fragment is then removed.
            popSelf();
            break;
        // Any other clicked id is ignored.
        default:
            break;
        }
    }

}
