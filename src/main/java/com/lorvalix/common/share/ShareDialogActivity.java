/*
 * Builds a grid of share channels from a bitmask in the launching intent. The grid is filtered by
 * which apps are installed and, when one entity per channel is given, by which channels have an
 * entity. Tapping a cell starts ShareHandlerActivity for that single channel with the matching
 * entity, then waits for its result under request code 20112. That result's channel and status are
 * passed unchanged to this activity's own caller through finishWithResult. channelItems is filled
 * once in onCreate and read by ChannelAdapter and onItemClick; shareEntity and shareEntities are
 * alternatives, and at most one of them is set.
 */
package com.lorvalix.common.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvalix.common.share.bean.ShareEntity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppInstallChecker;
import unnamed.ShareChannelItem;
import unnamed.ShareResourceIds.ShareDrawableIds;
import unnamed.ShareResourceIds.ShareLayoutIds;
import unnamed.ShareResourceIds.ShareStringIds;
import unnamed.ShareResourceIds.ShareViewIds;
import unnamed.UiUtil;

/**
 * Entry point for the share module.  Shows the available share channels
 * in a grid and starts the share handler for the channel that is selected.
 */
public class ShareDialogActivity extends ShareBaseActivity implements AdapterView.OnItemClickListener {
	protected List<ShareChannelItem> channelItems;
	/**
	 * Per-channel entities keyed by channel value; when this is set, only channels with an entry
	 * are offered.
	 */
	protected SparseArray<ShareEntity> shareEntities;
	protected ShareEntity shareEntity;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(ShareLayoutIds.share_activity_dialog);
		
		Intent intent = getIntent();
		Object shareEntity = null;
		// Lookup order: first a Bundle under extra_share_data that holds the entity under the same
		// key, then a Parcelable extra, then a Serializable extra. Without the extra, the intent's
		// data is tried instead.
		if (intent.hasExtra("extra_share_data")) {
			Bundle bundle = getIntent().getBundleExtra("extra_share_data");
			if (bundle != null) {
				shareEntity = bundle.get("extra_share_data");
			} else {
				shareEntity = getIntent().getParcelableExtra("extra_share_data");
				if (shareEntity == null) {
					shareEntity = getIntent().getSerializableExtra("extra_share_data");
				}
			}
		} else {
			shareEntity = getIntent().getData();
		}
		
		if (shareEntity == null) {
			UiUtil.showMessage(this, getString(ShareStringIds.share_empty_tip), true);
			finish();
			return;
		}

		// Anything other than a ShareEntity or a SparseArray leaves both fields null and is
		// rejected below, just like a missing entity.
		if (shareEntity instanceof ShareEntity) {
			this.shareEntity = (ShareEntity) shareEntity;
		} else if (shareEntity instanceof SparseArray<?>) {
			this.shareEntities = (SparseArray<ShareEntity>) shareEntity;
		}
		
		if (this.shareEntity == null && this.shareEntities == null) {
			UiUtil.showMessage(this, getString(ShareStringIds.share_empty_tip), true);
			finish();
			return;
		}
		
		ChannelAdapter adapter;
		channelItems = new ArrayList<ShareChannelItem>();
		
		// channel is a bitmask. For example -1, the default when the extra is missing, has every
		// bit set, so each test passes; 5 (1 | 4) with com.tencent.mm installed offers only items
		// 1 and 4. Items 1 and 2 also need com.tencent.mm installed, and items 8 and 16 need
		// com.tencent.mobileqq.
		if (AppInstallChecker.isInstalled(this, "com.tencent.mm")) {
			if ((channel & 1) > 0) {
				if (isChannelAvailable(1)) {
					channelItems.add(new ShareChannelItem(1, ShareDrawableIds.share_wechat, 
							getString(ShareStringIds.share_channel_weixin_friend)));
				}
			}
			if ((channel & 2) > 0) {
				if (isChannelAvailable(2)) {
					channelItems.add(new ShareChannelItem(2, ShareDrawableIds.share_wxcircle, 
							getString(ShareStringIds.share_channel_weixin_circle)));
				}
			}
		}
		
		if (AppInstallChecker.isInstalled(this, "com.tencent.mobileqq")) {
			if ((channel & 8) > 0) {
				if (isChannelAvailable(8)) {
					channelItems.add(new ShareChannelItem(8, ShareDrawableIds.share_qq, 
							getString(ShareStringIds.share_channel_qq)));
				}
			}
			if ((channel & 16) > 0) {
				if (isChannelAvailable(16)) {
					channelItems.add(new ShareChannelItem(16, ShareDrawableIds.share_qzone, 
							getString(ShareStringIds.share_channel_qzone)));
				}
			}
		}
		
		if ((channel & 4) > 0) {
			if (isChannelAvailable(4)) {
				channelItems.add(new ShareChannelItem(4, ShareDrawableIds.share_weibo, 
						getString(ShareStringIds.share_channel_weibo)));
			}
		}
		
		if ((channel & 1024) > 0) {
			if (isChannelAvailable(1024)) {
				channelItems.add(new ShareChannelItem(1024, ShareDrawableIds.share_more, 
						getString(ShareStringIds.share_channel_more)));
			}
		}
		
		// With no channel to offer, the activity closes without calling setResult, so the caller
		// sees RESULT_CANCELED.
		if (channelItems.isEmpty()) {
			finish();
			return;
		}
		
		adapter = new ChannelAdapter();
		GridView gridview = (GridView) findViewById(ShareViewIds.share_grid);
		gridview.setAdapter(adapter);
		gridview.setOnItemClickListener(this);
	}

	/**
	 * With a single entity, every flagged channel is available; with a SparseArray, only keys that
	 * map to a non-null entity are.
	 */
	private boolean isChannelAvailable(int channel) {
		return (shareEntities == null || shareEntities.get(channel) != null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a result under 20112 that carries data is forwarded, using -1 for a missing channel
		// or status; any other result just closes this activity.
		if (requestCode == 20112 && data != null) {
			finishWithResult(
					data.getIntExtra("extra_show_channel", -1), 
					data.getIntExtra("extra_share_status", -1));
			return;
		}
		finish();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter returns the ShareChannelItem itself, so item.channel is the single chosen
		// channel value, and it is passed on unchanged.
		ShareChannelItem item = (ShareChannelItem) parent.getAdapter().getItem(position);
		if (item != null) {
			switch (item.channel) {
			case 1:
				startShareHandler(this, 1, getShareEntity(1));
				break;
				
			case 2:
				startShareHandler(this, 2, getShareEntity(2));
				break;
				
			case 4:
				startShareHandler(this, 4, getShareEntity(4));
				break;
				
			case 8:
				startShareHandler(this, 8, getShareEntity(8));
				break;
				
			case 16:
				startShareHandler(this, 16, getShareEntity(16));
				break;
				
			case 32:
				startShareHandler(this, 32, getShareEntity(32));
				break;
				
			case 1024:
				startShareHandler(this, 1024, getShareEntity(1024));
				break;
			}
		}
	}
	
	/**
	 * Nothing starts if the host is already finishing. The handler reads extra_show_channel in
	 * ShareBaseActivity and the entity through getParcelableExtra, and it finishes at once if the
	 * entity is null.
	 */
	private static void startShareHandler(Activity activity,
			int showChannel, ShareEntity entity) {
		if (activity == null || activity.isFinishing()) {
			return;
		}
		
		Intent intent = new Intent(activity, ShareHandlerActivity.class);
		intent.putExtra("extra_show_channel", showChannel);
		intent.putExtra("extra_share_data", entity);
		activity.startActivityForResult(intent, 20112);
	}
	
	/**
	 * The single entity is used for every channel; otherwise the per-channel entry is used, which
	 * is non-null for any item that passed isChannelAvailable.
	 */
	private ShareEntity getShareEntity(int channel) {
		return (shareEntity != null ? shareEntity :
			shareEntities != null ? shareEntities.get(channel) :
				null);
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // Touch events outside the window don't get sent, which means that when
            // the user touches outside the window in older Androids, the event needs
            // to be infered in order to self-cancel.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                int slop = ViewConfiguration.get(this).getScaledWindowTouchSlop();
                View decorView = getWindow().getDecorView();
                // The window bounds are widened by the touch slop on every side. For example, with
                // a width of 480 and a slop of 16, an ACTION_DOWN at x 497 counts as outside,
                // while one at x 490 does not.
                boolean isOutOfBounds = x < -slop || y < -slop || x > decorView.getWidth() + slop
                        || y > decorView.getHeight() + slop;
                if (isOutOfBounds) {
                    finish();
                    return true;
                }
            }
        }
        return super.onTouchEvent(event);
    }
	
	/**
	 * Caches a row's views in its tag, so recycled rows skip findViewById.
	 */
	final class ViewHolder {
		public ImageView icon;
		public TextView label;
	}
	
	/**
	 * Reads channelItems directly, so positions follow the order in which onCreate added the
	 * items.
	 */
	final class ChannelAdapter extends BaseAdapter {

		@Override
		public final Object getItem(int position) {
			return getChannelItem(position);
		}

		@Override
		public final int getCount() {
			return channelItems.size();
		}
		
		private ShareChannelItem getChannelItem(int position) {
			return channelItems.get(position);
		}

		@Override
		public final long getItemId(int position) {
			return position;
		}

		@Override
		public final View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				holder = new ViewHolder();
				// Inflated against parent without attaching, so the grid's layout params apply and
				// the grid adds the view itself.
				convertView = getLayoutInflater().inflate(
						ShareLayoutIds.share_gridview_item, parent, false);
				holder.label = (TextView) convertView.findViewById(ShareViewIds.text);
				holder.icon = (ImageView) convertView.findViewById(ShareViewIds.image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			ShareChannelItem data = getChannelItem(position);
			holder.icon.setImageResource(data.icon);
			holder.label.setText(data.name);
			return convertView;
		}
		
	}
}
