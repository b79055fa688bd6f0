/*
 * Hosts a TCarDispatchFragement. onCreate copies the intent's extras into the fragment's argument
 * Bundle under the same keys, adds the fragment to activity_main_layout and registers with
 * EventBus. A FinishEvent then closes the page on the main thread, and the back key goes to the
 * fragment.
 */
package com.cytavia.rollorder.activity;

import android.os.Bundle;

import com.ixratia.ucar.pilot.R;
import com.cytavia.order.mapi.createorder.CreateTOrderRequest;
import com.cytavia.rollorder.fragment.TCarDispatchFragement;
import com.lorvalix.base.activity.BaseActivity;
import com.lorvalix.base.mode.BaseCityInfo;
import com.lorvalix.rollorder.model.CreateOrderResponseModel;

import de.greenrobot.event.EventBus;
import unnamed.FinishEvent;

/**
 * 调度页面
 *
 */
public class TCarDispatchActivity extends BaseActivity {

	//调度界面
	private TCarDispatchFragement dispatchFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tcar_activity_dispatch_layout );
		BaseCityInfo cityInfo = (BaseCityInfo)getIntent().getSerializableExtra("cityInfo");
		String orderId = getIntent().getStringExtra("order_id");
		CreateOrderResponseModel data = (CreateOrderResponseModel)getIntent().getSerializableExtra("data");
		CreateTOrderRequest createOrderData = (CreateTOrderRequest)getIntent().getSerializableExtra("createOrderData");
		// Missing extras fall back to false here and to 0 for type below.
		boolean from = getIntent().getBooleanExtra("from", false);

		String upLat = getIntent().getStringExtra("upLat");
		String upLng = getIntent().getStringExtra("upLng");
		int type = getIntent().getIntExtra("type", 0);;
		String typetitle = getIntent().getStringExtra("typetitle");

		if(dispatchFragment == null){
			dispatchFragment = new TCarDispatchFragement();
			Bundle bundle = new Bundle();
			// Always false when the fragment is opened from this activity.
			bundle.putBoolean("fromMainMapFragement", false);
			bundle.putSerializable("cityInfo", cityInfo);
			bundle.putString("order_id", orderId);
			bundle.putSerializable("data", data);
			bundle.putSerializable("createOrderData", createOrderData);
			bundle.putBoolean("from", from);
			bundle.putString("upLat", upLat);
			bundle.putString("upLng", upLng);
			bundle.putInt("type", type);
			bundle.putString("typetitle", typetitle);
			dispatchFragment.setArguments(bundle);
		}
		addFragment(R.id.activity_main_layout, dispatchFragment);
		// The cancel page's FinishEvent closes this page; unregistered in onDestroy.
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 收到事件后关闭页面
	 */
	public void onEventMainThread(FinishEvent event){
		// EventBus finds this handler by its onEventMainThread name and runs it on the main
		// thread.
		finish();
	}
	@Override
	public void onBackPressed() {
		if (dispatchFragment != null){
			dispatchFragment.onBackPressed();
		}
	}

}
