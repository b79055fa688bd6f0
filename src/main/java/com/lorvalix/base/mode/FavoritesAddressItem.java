/*
 * Holds a saved address and converts from a NormalLocation field by field, the reverse of
 * NormalLocation's own copy constructor. Names differ across the pair: name becomes address,
 * address becomes addressDetail, lng becomes lon, city becomes cityName and isFavorite becomes
 * isStarSelected. The other members are plain getters and setters.
 */
package com.lorvalix.base.mode;

public class FavoritesAddressItem extends BaseEntry {
	/** 
	AddressId	Int	地址Id
	Address	String	地址描述
	AddressDetail	String	地址详细描述
	Lon	String	经度
	Lat	String	纬度
	Type	Int	类型
	CityPy	String	城市拼音
	CityName	String	城市名称
	CityId	String	城市Id
	*/
	public FavoritesAddressItem(){
		// These fields already start empty; cityPy, cityName, cityId and poiId have no initializer
		// and stay null after this constructor.
		addressId="";
		address="";
		addressDetail="";
		lon="";
		lat="";
	}
	
	/**
	 * A null location throws NullPointerException on the first read. district, snippet and type
	 * are not copied, so they keep "", "" and 3, and recIndex is not carried into recommendIndex.
	 */
	public FavoritesAddressItem(NormalLocation addressInfo){
		this.address=addressInfo.name;
		this.addressDetail=addressInfo.address;
		this.lat=addressInfo.lat;
		this.lon=addressInfo.lng;
		this.poiId=addressInfo.poiId;
		this.isStarSelected=addressInfo.isFavorite;
		this.addressId=addressInfo.addressId;
		this.cityId=addressInfo.cityId;
		this.cityName=addressInfo.city;
		this.cityPy=addressInfo.cityPy;
		this.isTrueLatLng=addressInfo.isTrueLatLng;
		this.poiCityCode=addressInfo.poiCityCode;
		this.typeDes=addressInfo.typeDes;
	}
	
	public String addressId="";
	public String address="";
	public String addressDetail="";
	public String lon="";
	public String lat="";
	/**
	 * district and snippet are set only through setters; neither copy constructor carries them, so
	 * a round trip through NormalLocation resets them to empty.
	 */
	public String district="";
	public String snippet="";
	/**
	 * 3 is the default type for both constructors.
	 */
	public int type=3;
	public String cityPy;
	public String cityName;
	public String cityId;
	public String poiId;
	public String getAddressId() {
		return addressId;
	}
	public String getAddress() {
		return address;
	}
	public String getAddressDetail() {
		return addressDetail;
	}
	public String getLon() {
		return lon;
	}
	public String getLat() {
		return lat;
	}
	public String getDistrict() {
		return district;
	}
	public String getSnippet() {
		return snippet;
	}
	public int getType() {
		return type;
	}
	public String getCityPy() {
		return cityPy;
	}
	public String getCityName() {
		return cityName;
	}
	public String getCityId() {
		return cityId;
	}
	public String getPoiId() {
		return poiId;
	}
	
	public boolean isRecommend() {
		return isRecommend;
	}
	public int getRecommendIndex() {
		return recommendIndex;
	}
	
	public String getTypeDes() {
		return typeDes;
	}
	public boolean isTrueLatLng() {
		return isTrueLatLng;
	}
	public String getPoiCityCode() {
		return poiCityCode;
	}
	public void setAddressId(String addressId) {
		this.addressId = addressId;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	public void setAddressDetail(String addressDetail) {
		this.addressDetail = addressDetail;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public void setDistrict(String district) {
		this.district = district;
	}
	public void setSnippet(String snippet) {
		this.snippet = snippet;
	}
	public void setType(int type) {
		this.type = type;
	}
	public void setCityPy(String cityPy) {
		this.cityPy = cityPy;
	}
	public void setCityName(String cityName) {
		this.cityName = cityName;
	}
	public void setCityId(String cityId) {
		this.cityId = cityId;
	}
	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}
	public void setRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}
	public void setRecommendIndex(int recommendIndex) {
		this.recommendIndex = recommendIndex;
	}
	public void setTypeDes(String typeDes) {
		this.typeDes = typeDes;
	}
	public void setTrueLatLng(boolean isTrueLatLng) {
		this.isTrueLatLng = isTrueLatLng;
	}
	public void setPoiCityCode(String poiCityCode) {
		this.poiCityCode = poiCityCode;
	}
	/**
	 * isStarSelected has no accessor and is read directly, as NormalLocation's constructor does.
	 */
	public boolean isStarSelected = false;
	public boolean isRecommend = false;
	public int recommendIndex = 0;
	public String typeDes=""; //前一个页面的类型，如"S1","S2"
	/**
	 * isTrueLatLng and poiCityCode are carried both ways by the two copy constructors.
	 */
	public boolean isTrueLatLng=false;
	public String poiCityCode="";
}
