/*
 * Response for the address list: onParser copies each received address and sorts the copies into
 * home, work and common lists by type, which the three getters hand back.
 */
package com.lorvalix.biz.mine.more.mapi.commonaddress;

import com.lorvalix.base.mapi.HttpMapiResponse;
import com.lorvalix.base.mode.AddressListInfo;

import java.util.ArrayList;

public class CommonAddressListResponse extends HttpMapiResponse {
	private ArrayList<AddressListInfo> addressList;
	private ArrayList<AddressListInfo> homeAddressInfo = new ArrayList<AddressListInfo>();
	private ArrayList<AddressListInfo> workAddressInfo = new ArrayList<AddressListInfo>();
	private ArrayList<AddressListInfo> commonAddressInfo = new ArrayList<AddressListInfo>();

	public ArrayList<AddressListInfo> getAddressList() {
		return addressList;
	}

	public void setAddressList(ArrayList<AddressListInfo> addressList) {
		this.addressList = addressList;
	}

	/**
	 * Works on its argument, not on the addressList field; a null argument leaves all three lists
	 * as they were. Type 1 goes to home, 2 to work, 3 to common, and any other type is dropped.
	 * The lists are not cleared, so a second call appends to them.
	 */
	public void onParser(ArrayList<AddressListInfo> addressList) {
		if (addressList != null) {
			for (int i = 0; i < addressList.size(); i++) {
				// A fresh object per entry means the sorted lists do not share objects with the
				// input list.
				final AddressListInfo info = new AddressListInfo();
				info.addressId = addressList.get(i).addressId;
				info.address = addressList.get(i).address;
				info.addressDetail = addressList.get(i).addressDetail;
				info.lat = addressList.get(i).lat;
				info.lon = addressList.get(i).lon;
				info.type = addressList.get(i).type;
				info.cityName = addressList.get(i).cityName;
				info.cityId = addressList.get(i).cityId;
				info.cityPy = addressList.get(i).cityPy;
				info.poiId = addressList.get(i).poiId;
				info.cityCode = addressList.get(i).cityCode;
				if (info.type == 1) {
					homeAddressInfo.add(info);
				} else if (info.type == 2) {
					workAddressInfo.add(info);
				} else if (info.type == 3) {
					commonAddressInfo.add(info);
				}
			}
		}
	}

	public ArrayList<AddressListInfo> getHomeAddressInfo() {
		return homeAddressInfo;
	}

	public ArrayList<AddressListInfo> getWorkAddressInfo() {
		return workAddressInfo;
	}

	public ArrayList<AddressListInfo> getCommonAddressInfo() {
		return commonAddressInfo;
	}
}
