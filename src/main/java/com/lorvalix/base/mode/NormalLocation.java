/*
 * Holds a place for address handling and can be built from a FavoritesAddressItem, reading it
 * through its getters except isStarSelected, which is read directly.
 */
package com.lorvalix.base.mode;

public class NormalLocation extends BaseEntry {
	
	/**
	 * Re-sets four fields to the empty strings they already hold.
	 */
	public NormalLocation(){
		name="";
		address="";
		lat="";
		lng="";
	};
	
	/**
	 * district, snippet, subPoiSize and recIndex are not copied and keep their defaults; a null
	 * item throws NullPointerException.
	 */
	public NormalLocation(FavoritesAddressItem addressInfo){
		this.name=addressInfo.getAddress();
		this.address=addressInfo.getAddressDetail();
		this.lat=addressInfo.getLat();
		this.lng=addressInfo.getLon();
		this.poiId=addressInfo.getPoiId();
		this.isFavorite=addressInfo.isStarSelected;
		this.addressId=addressInfo.getAddressId();
		this.cityId=addressInfo.getCityId();
		this.city=addressInfo.getCityName();
		this.cityPy=addressInfo.getCityPy();
		this.isTrueLatLng=addressInfo.isTrueLatLng();
		this.poiCityCode=addressInfo.getPoiCityCode();
		this.typeDes=addressInfo.getTypeDes();
	}
	
	public String name = "";//名称
	public String address = "";//详细地址
	
	public String lat = "";
	public String lng = "";
	
	
	public String city = "";//城市
	public String cityId = "";
	public String cityPy = "";
	
	public String poiId = "";//高德地图id
	public String addressId = "";//保存常用地址返回的id
	public boolean isFavorite = false;// 是否是常用地址

	public boolean isTrueLatLng=false;//发地址数据的时候区分是否真的是经纬度
	public String poiCityCode = "";
	
	public String district="";
	public String snippet="";
	
	public int subPoiSize=0; //搜索地址使用
	
	public String typeDes="";//比如：S1,S2
	
	/**
	 * recIndex is not exchanged with the favorite's recommendIndex in either direction.
	 */
	public int recIndex = 0;//推荐地址索引
}
