package com.lorvalix.base.mode;

public class AddressListInfo extends BaseEntry {
	/** 
	AddressId	Int	地址Id
	Address	String	地址描述
	AddressDetail	String	地址详细描述
	Lon	String	经度
	Lat	String	纬度
	Type	Int	类型
	CityPY	String	城市拼音
	CityName	String	城市名称
	CityId	String	城市Id
	*/
	public AddressListInfo(){
		addressId="";
		address="";
		addressDetail="";
		lon="";
		lat="";
		type=0;
		cityPy="";
		cityName="";
		cityId="";
		poiId="";
		cityCode="";
	}
	public String poiId;//poiid
	public String cityCode; //城市编码
	public String addressId;
	public String address;
	public String addressDetail;
	public String lon;
	public String lat;
	public int type;
	public String cityPy;
	public String cityName;
	public String cityId;
}
