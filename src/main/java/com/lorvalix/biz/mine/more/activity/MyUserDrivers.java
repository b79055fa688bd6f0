/*
 * Lists the user's saved drivers in a paged SwipeLayout and offers an edit mode for deleting
 * several at once. onCreate builds the list and delete requests, the header and empty views, and
 * the adapter, then loadDrivers fetches page 1 through GetDriversCallback; loadNextPage fetches
 * later pages through UserDriversGetCallback. The edit button toggles delete mode, which slides
 * the edit bar in or out and turns row swiping off or on. In delete mode, the delete button
 * collects the selected driver IDs and passes them to a DriverDeleteDialogListener behind a
 * confirm dialog. Static helpers taking the activity as target expose private fields and methods
 * to those listener and callback classes.
 */
package com.lorvalix.biz.mine.more.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixratia.ucar.widget.SwipeLayout;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.biz.mine.more.mapi.userdriver.Driver;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverDeleteHttpRequest;
import com.lorvalix.biz.mine.more.mapi.userdriver.DriverGetHttpResquest;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.ChoiceDialogBuilder;
import unnamed.DialogCallback;
import unnamed.DialogBuilder;
import unnamed.DriverDeleteDialogListener;
import unnamed.DriverSelectListener;
import unnamed.GetDriversCallback;
import unnamed.MapiRequestDispatcher;
import com.ixratia.ucar.pilot.R;
import unnamed.ServiceLocator;
import unnamed.UserDriversAdapter;
import unnamed.UserDriversAnimationListener;
import unnamed.UserDriversGetCallback;
import unnamed.UserDriversScrollListener;

/**
 * 我的常用司机的类
 * 
 */
public class MyUserDrivers extends BaseActivity implements View.OnClickListener {
    /**
     * 我的常用司机显示list
     */
    private SwipeLayout driverList;
    /**
     * 司机列表的适配器
     */
    private UserDriversAdapter driverAdapter;
    /**
     * 编辑的布局
     */
    private LinearLayout editLayout;
    /**
     * 编辑按钮
     */
    private TextView editButton;
    /**
     * 全选按钮
     */
    public ImageView allImage;
    /**
     * 选中标志
     */
    public boolean selectAllFlag;
    /**
     * loading 布局
     */
    private View loadingView;
    /**
     * 通知Ui更新的drivers
     */
    private ArrayList<Driver> drivers;

    /**
     * Both animations are loaded once in onCreate and are used to show and hide editLayout.
     */
    Animation inAnimation;
    Animation outAnimation;
    /**
     * 请求删除的dialog
     */
    public AlertDialog myDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.myuser_driver_layout);
        //删除请求
        deleteRequest = new DriverDeleteHttpRequest();
        //获取driver list请求
        driverListRequest = new DriverGetHttpResquest();
        inAnimation = AnimationUtils.loadAnimation(context, R.anim.drivers_bottom_in);
        outAnimation = AnimationUtils.loadAnimation(context, R.anim.drivers_bottom_out);
        initTitle(getString(R.string.myuser_driver_title));
        driverList = (SwipeLayout) findViewById(R.id.driver_list);
        ImageView backtitle = (ImageView) findViewById(R.id.back_title);
        backtitle.setVisibility(View.VISIBLE);
        backtitle.setOnClickListener(this);
        editButton = (TextView) findViewById(R.id.text_btn);
        editButton.setText(getString(R.string.action_edit));
        editButton.setOnClickListener(this);
        editLayout = (LinearLayout) findViewById(R.id.edit_layout);
        allImage = (ImageView) findViewById(R.id.all_image);
        allImage.setOnClickListener(this);
        findViewById(R.id.all_tip).setOnClickListener(this);
        (findViewById(R.id.del)).setOnClickListener(this);
        // The header is inflated without a parent and added to the list before the adapter is
        // attached.
        View headerView = LayoutInflater.from(context).inflate(R.layout.myuser_driver_header, null);
        // 将header 添加到ListView当中
        driverList.addHeaderView(headerView);
        driverList.setEmptyView(findViewById(R.id.no_data_layout));
        // The loading view is inflated here but not attached to anything; getLoadingView exposes
        // it.
        loadingView = LayoutInflater.from(context).inflate(R.layout.base_loading_layout, null);
        driverList.setOnScrollListener(new UserDriversScrollListener(MyUserDrivers.this));
        // The adapter receives the current drivers field and the list's rightWidth value.
        driverAdapter = new UserDriversAdapter(MyUserDrivers.this, drivers, driverList.rightWidth);
        driverList.setAdapter(driverAdapter);
        // 司机选择状态改变事件接口的设置
        driverAdapter.onDriverRemoveListener = new DriverSelectListener(MyUserDrivers.this);
        loadDrivers();
    }

    /** 页码 */
    public int pageNo = 1;
    /**
     * 获取司机列表的的request
     */
    public DriverGetHttpResquest driverListRequest;

    /**
     * 获取司机列表
     */
    private void loadDrivers() {
        // Always asks for page 1 with 15 rows on the shared request object. The pageNo field is
        // not changed here.
        driverListRequest.setPageNo(1);
        driverListRequest.setPageSize(15);
        MapiRequestDispatcher.send(context, driverListRequest, new GetDriversCallback(this));
    }

    /**
     * 加载下一页的事件
     * 
     * 
     */
    public static void loadNextPage(MyUserDrivers target) {
        // 页码加1获取下一页数据
        target.driverListRequest.setPageNo(++target.pageNo);
        // The pre-increment above means that when pageNo is 1, page 2 is requested and pageNo
        // becomes 2. The page size stays at 15, the same as the first load.
        target.driverListRequest.setPageSize(15);
        // Later pages go to UserDriversGetCallback rather than GetDriversCallback, which handles
        // the first page.
        MapiRequestDispatcher.send(target.context, target.driverListRequest, new UserDriversGetCallback(target));
    }

    /**
     * A null result keeps the current adapter data, but the empty check still runs.
     */
    public static void refreshDriverList(MyUserDrivers target, ArrayList result) {
        if (result != null) {
            target.driverAdapter.setDrivers(result);
            target.driverAdapter.notifyDataSetChanged();
        }
        // When the adapter is empty, the edit button and edit bar are hidden and the adapter is
        // detached from the list. The driverAdapter field still refers to it.
        if (target.driverAdapter.getCount() > 0) {
            if (target.editButton.getVisibility() == View.GONE) {
                target.editButton.setVisibility(View.VISIBLE);
            }
        } else {
            target.editButton.setVisibility(View.GONE);
            target.editLayout.setVisibility(View.GONE);
            target.driverList.setAdapter(null);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // In debug mode every click on this screen is ignored.
        if (AppUtils.isDebugMode()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.text_btn) {
            // Leaving delete mode hides the bar, plays the out animation, removes the list
            // padding, clears both delete and check state, resets the select-all icon and turns
            // swiping back on.
            if (driverAdapter.isDeleteMode) {
                editButton.setText(getString(R.string.action_edit));
                editLayout.setVisibility(View.GONE);
                editLayout.startAnimation(outAnimation);
                driverList.setPadding(0, 0, 0, 0);
                driverAdapter.setDeleteMode(false);
                driverAdapter.setCheckable(false);
                allImage.setImageResource(R.drawable.checkbox_unchecked);
                driverList.swipeDisabled = false;
            } else {
                // 统计进入编辑状态
                ServiceLocator.getWalletService().onEvent(context, "SCSJ_bj");
                editButton.setText(getString(R.string.action_cancel));
                editLayout.startAnimation(inAnimation);
                editLayout.setVisibility(View.VISIBLE);
                // The listener is set after the animation has started, and it receives this
                // activity.
                inAnimation.setAnimationListener(new UserDriversAnimationListener(MyUserDrivers.this));
                driverAdapter.setDeleteMode(true);
                // 关闭当前打开的menu
                driverList.closeCurrentItem();
                driverList.swipeDisabled = true;
            }
        } else if (id == R.id.back_title) {
            onBackPressed();
        } else if (id == R.id.all_image || id == R.id.all_tip) {
            // The select-all icon and its label share one toggle, driven by the adapter's
            // isCheckable flag.
            if (driverAdapter.isCheckable) {
                // 取消全选
                allImage.setImageResource(R.drawable.checkbox_unchecked);
                driverAdapter.setCheckable(false);
            } else {
                // 全选
                allImage.setImageResource(R.drawable.checkbox_checked);
                driverAdapter.setCheckable(true);
            }
        } else if (id == R.id.del) {
            // 取得需要删除的驾驶人列表
            StringBuffer ids = new StringBuffer();
            // Joins the selected IDs with leading spaces and then trims the result. For example,
            // selected IDs 7 and 9 give " 7 9", then "7 9", then the array ["7", "9"]. With
            // nothing selected the string is empty and a toast asks the user to choose.
            for (Driver driver : driverAdapter.drivers) {
                if (driver.isSelected) {
                    ids.append(" ").append(driver.driverId);
                }
            }
            String deleteDriverIds = ids.toString().trim();
            if (!TextUtils.isEmpty(deleteDriverIds)) {
                String[] idStrings = deleteDriverIds.split(" ");
                showDeleteDialog(new DriverDeleteDialogListener(this, deleteDriverIds, idStrings));
            } else {
                showToast(getString(R.string.please_choose_driver));
            }
        }
    }

    /**
     * 请求删除driver的request
     */
    public DriverDeleteHttpRequest deleteRequest;

    /**
     * 弹出删除dialog
     */
    private void showDeleteDialog(DialogCallback listener) {
        // Uses the delete-driver tip with cancel and sure buttons. The created dialog is kept in
        // the public myDialog field.
        DialogBuilder dialogModel = DialogBuilder.createTwoButtons(getString(R.string.delete_driver_tip),
                getString(R.string.action_cancel), getString(R.string.action_sure));
        myDialog = new ChoiceDialogBuilder().createDialog(context, dialogModel, listener);
    }

    @Override
    protected void onDestroy() {
        // editLayout is null only if onCreate did not reach its lookup. Clearing its animation
        // stops any running bar animation before teardown.
        if (editLayout != null) {
            editLayout.clearAnimation();
        }
        super.onDestroy();
    }

    /**
     * 获取需要删除的司机ID字符串
     * @param deleteDriverids 要删除的司机ID字符串
     * @return 要删除的司机ID列表
     */
    private static ArrayList<String> toStringList(String[] deleteDriverids) {
        // Copies the array into a new list in order. A null array returns null and an empty array
        // returns an empty list.
        ArrayList<String> result = new ArrayList<String>();
        if (deleteDriverids != null) {
            try {
                for (String id : deleteDriverids) {
                    result.add(id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return result;
    }

    /**
     * Public raw-typed wrapper around toStringList for code outside the class.
     */
    public static ArrayList toDriverIdList(String[] deleteDriverids) {
        return toStringList(deleteDriverids);
    }

    /**
     * 刷新司机删除后的数据
     */
    public static void reloadDrivers(MyUserDrivers target) {
        // Starts again from page 1 through loadDrivers.
        target.loadDrivers();
    }

    /**
     * 全选按钮
     */
    public static ImageView getAllImage(MyUserDrivers target) {
        return target.allImage;
    }

    /**
     * Returns the activity's drivers field, not the adapter's list.
     */
    public static ArrayList getDrivers(MyUserDrivers target) {
        return target.drivers;
    }

    public static TextView getEditButton(MyUserDrivers target) {
        return target.editButton;
    }

    public static LinearLayout getEditLayout(MyUserDrivers target) {
        return target.editLayout;
    }

    public static UserDriversAdapter getDriverAdapter(MyUserDrivers target) {
        return target.driverAdapter;
    }

    /**
     * Assigns the field and returns the same value, so a call can stand in place of an assignment
     * expression.
     */
    public static ArrayList setDrivers(MyUserDrivers target, ArrayList value) {
        target.drivers = value;
        return value;
    }
    public static void showDeleteDialogFor(MyUserDrivers target, DialogCallback listener){
    	target.showDeleteDialog(listener);
    }
    
    public static View getLoadingView(MyUserDrivers target) {
		return target.loadingView;
	}
    
	public static SwipeLayout getDriverList(MyUserDrivers target) {
		return target.driverList;
	}
	
}
