/*
 * A small chooser fragment with camera, photo, cancel and outside-area targets, all handled by
 * onClick. Each choice acts only when the host activity is MyUserEditInfo. It first records a
 * tracking event through ServiceLocator. Then it starts the camera task once the camera permission
 * check passes, launches a gallery pick whose result returns to the activity, or simply closes.
 * After any of these, the fragment pops itself.
 */
package com.lorvalix.biz.mine.vip.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvalix.base.fragment.BaseFragment;
import com.lorvalix.biz.mine.vip.activity.MyUserEditInfo;

import com.ixratia.ucar.pilot.R;
import unnamed.MyUserEditRefreshCallback;
import unnamed.ServiceLocator;

public class PhotoSelectorFragment extends BaseFragment implements View.OnClickListener {

	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.myuser_upload_dialog_layout, null);
		view.findViewById(R.id.camera).setOnClickListener(this);
		view.findViewById(R.id.photo).setOnClickListener(this);
		view.findViewById(R.id.cancel).setOnClickListener(this);
		view.findViewById(R.id.top).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.camera) {
			if (getActivity() instanceof MyUserEditInfo) {
				ServiceLocator.getWalletService().trackEvent(getActivity(), "GR_xzpz");
				MyUserEditInfo fragment = (MyUserEditInfo) getActivity();
				// When checkPermission returns false, the camera task is not started here and the
				// refresh callback wrapping the activity goes to the permission service instead.
				// Either way the fragment pops itself below.
				if (ServiceLocator.getPromotionService().checkPermission(Manifest.permission.CAMERA, new MyUserEditRefreshCallback(
						fragment))) {
					fragment.todoCameraTask();
				}
				popSelf();
			}
		} else if (id == R.id.photo) {
			if (getActivity() instanceof MyUserEditInfo) {
				ServiceLocator.getWalletService().trackEvent(getActivity(), "GR_xzxc");
				MyUserEditInfo fragment = (MyUserEditInfo) getActivity();
				Intent intent = new Intent(Intent.ACTION_PICK, null);
				intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
				try {
					// The pick is started from the activity rather than the fragment, so the
					// result arrives in MyUserEditInfo under REQUEST_GALLERY.
					fragment.startActivityForResult(intent, MyUserEditInfo.REQUEST_GALLERY);
				} catch (SecurityException e) {
					e.printStackTrace();
					fragment.showToast(fragment.getString(R.string.action_open_ablum_fail));
				} catch (Exception e) {
					e.printStackTrace();
				}
				popSelf();
			}
		} else if (id == R.id.top || id == R.id.cancel) {
			// With any other host activity, these clicks do nothing and the fragment stays open.
			if (getActivity() instanceof MyUserEditInfo) {
				ServiceLocator.getWalletService().trackEvent(getActivity(), "GR_xzqx");
				popSelf();
			}
		}
	}

}
