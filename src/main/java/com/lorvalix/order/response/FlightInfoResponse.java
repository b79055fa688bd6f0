/*
 * Holds one flight's details: arrival and departure airports, terminals, cities, dates, times and
 * coordinates, plus the flight number, a cross-day flag, and a serv flag with its text. Every
 * value is a plain field, read by a getter and replaced by a setter, with no checks or conversion.
 * The constructor sets each string to "", the cross-day flag to false and serv to true, so a
 * freshly built object returns no nulls.
 */
package com.lorvalix.order.response;

import com.lorvalix.base.mapi.HttpMapiResponse;

public class FlightInfoResponse extends HttpMapiResponse implements java.io.Serializable {

	private String arrAirCode;// 接机航班：机场代码;送机航班：到达机场
	private String arrAirport;
	private String arrCityCode;
	private String arrCityId;
	private String arrCityName;
	/**
	 * arrDate, arrTime and arrDateTime are separate strings, and nothing here derives one from
	 * another, so a caller that changes one must update the others itself.
	 */
	private String arrDate;
	private String arrDateTime;
	private String arrTerminal;// 接机航班：到达机场T1
	private String arrTerminalCode;
	private String arrTime;// 接机航班：到达机场个位数的时间
	/**
	 * Coordinates are stored as text, not numbers. An empty string marks an unset position, so
	 * check for it before parsing.
	 */
	private String arrLat;
	private String arrLon;
	private String depAirCode;// 接机航班：起飞机场;送机航班：机场代码
	private String depAirport;
	private String depCityCode;
	private String depCityId;
	private String depCityName;
	private String depDate;
	/**
	 * Like the arrival side, depDate, depTime and depDateTime are not kept in step by this class.
	 */
	private String depDateTime;
	private String depLat;
	private String depLon;
	private String depTerminal;// 接机航班：起飞机场T3;送机航班：到达机场
	private String depTerminalCode;
	private String depTime;// 航班起飞时间
	private String flightNum;
	/**
	 * Set to false by the constructor, so a flight counts as within one day until told otherwise.
	 */
	private boolean isFlightBetweenTwoDay;// 是否涉及到跨天多航班
	/**
	 * The only field that starts true. It is set at declaration and again in the constructor, so a
	 * new object reports true until setServ(false) is called.
	 */
	private boolean serv = true;
	private String servDesc = "";
	
	/**
	 * Sets every string field to "" so a fresh response never returns null from its getters; a
	 * setter given null undoes that for its own field.
	 */
	public FlightInfoResponse()
	{
		this.arrAirCode = "";
		this.arrAirport = "";
		this.arrCityCode = "";
		this.arrCityId = "";
		this.arrCityName = "";
		this.arrDate = "";
		this.arrDateTime = "";
		this.arrTerminal = "";
		this.arrTerminalCode = "";
		this.arrTime = "";
		this.arrLat = "";
		this.arrLon = "";
		this.depAirCode = "";
		this.depAirport = "";
		this.depCityCode = "";
		this.depCityId = "";
		this.depCityName = "";
		this.depDate = "";
		this.depDateTime = "";
		this.depLat = "";
		this.depLon = "";
		this.depTerminal = "";
		this.depTerminalCode = "";
		this.depTime = "";
		this.flightNum = "";
		this.isFlightBetweenTwoDay = false;
		this.serv = true;
		this.servDesc = "";
	}

	public String getArrAirCode() {
		return arrAirCode;
	}

	public void setArrAirCode(String arrAirCode) {
		this.arrAirCode = arrAirCode;
	}

	public String getArrAirport() {
		return arrAirport;
	}

	public void setArrAirport(String arrAirport) {
		this.arrAirport = arrAirport;
	}

	public String getArrCityCode() {
		return arrCityCode;
	}

	public void setArrCityCode(String arrCityCode) {
		this.arrCityCode = arrCityCode;
	}

	public String getArrCityId() {
		return arrCityId;
	}

	public void setArrCityId(String arrCityId) {
		this.arrCityId = arrCityId;
	}

	public String getArrCityName() {
		return arrCityName;
	}

	public void setArrCityName(String arrCityName) {
		this.arrCityName = arrCityName;
	}

	public String getArrDate() {
		return arrDate;
	}

	public void setArrDate(String arrDate) {
		this.arrDate = arrDate;
	}

	public String getArrDateTime() {
		return arrDateTime;
	}

	public void setArrDateTime(String arrDateTime) {
		this.arrDateTime = arrDateTime;
	}

	public String getArrTerminal() {
		return arrTerminal;
	}

	public void setArrTerminal(String arrTerminal) {
		this.arrTerminal = arrTerminal;
	}

	public String getArrTerminalCode() {
		return arrTerminalCode;
	}

	public void setArrTerminalCode(String arrTerminalCode) {
		this.arrTerminalCode = arrTerminalCode;
	}

	public String getArrTime() {
		return arrTime;
	}

	public void setArrTime(String arrTime) {
		this.arrTime = arrTime;
	}

	public String getArrLat() {
		return arrLat;
	}

	public void setArrLat(String arrLat) {
		this.arrLat = arrLat;
	}

	public String getArrLon() {
		return arrLon;
	}

	public void setArrLon(String arrLon) {
		this.arrLon = arrLon;
	}

	public String getDepAirCode() {
		return depAirCode;
	}

	public void setDepAirCode(String depAirCode) {
		this.depAirCode = depAirCode;
	}

	public String getDepAirport() {
		return depAirport;
	}

	public void setDepAirport(String depAirport) {
		this.depAirport = depAirport;
	}

	public String getDepCityCode() {
		return depCityCode;
	}

	public void setDepCityCode(String depCityCode) {
		this.depCityCode = depCityCode;
	}

	public String getDepCityId() {
		return depCityId;
	}

	public void setDepCityId(String depCityId) {
		this.depCityId = depCityId;
	}

	public String getDepCityName() {
		return depCityName;
	}

	public void setDepCityName(String depCityName) {
		this.depCityName = depCityName;
	}

	public String getDepDate() {
		return depDate;
	}

	public void setDepDate(String depDate) {
		this.depDate = depDate;
	}

	public String getDepDateTime() {
		return depDateTime;
	}

	public void setDepDateTime(String depDateTime) {
		this.depDateTime = depDateTime;
	}

	public String getDepLat() {
		return depLat;
	}

	public void setDepLat(String depLat) {
		this.depLat = depLat;
	}

	public String getDepLon() {
		return depLon;
	}

	public void setDepLon(String depLon) {
		this.depLon = depLon;
	}

	public String getDepTerminal() {
		return depTerminal;
	}

	public void setDepTerminal(String depTerminal) {
		this.depTerminal = depTerminal;
	}

	public String getDepTerminalCode() {
		return depTerminalCode;
	}

	public void setDepTerminalCode(String depTerminalCode) {
		this.depTerminalCode = depTerminalCode;
	}

	public String getDepTime() {
		return depTime;
	}

	public void setDepTime(String depTime) {
		this.depTime = depTime;
	}

	public String getFlightNum() {
		return flightNum;
	}

	public void setFlightNum(String flightNum) {
		this.flightNum = flightNum;
	}

	/**
	 * Named getIs..., so under JavaBeans naming the property is isFlightBetweenTwoDay, whereas
	 * isServ below yields the property serv.
	 */
	public boolean getIsFlightBetweenTwoDay() {
		return isFlightBetweenTwoDay;
	}

	public void setIsFlightBetweenTwoDay(boolean isFlightBetweenTwoDay) {
		this.isFlightBetweenTwoDay = isFlightBetweenTwoDay;
	}

	public boolean isServ() {
		return serv;
	}

	public void setServ(boolean serv) {
		this.serv = serv;
	}

	public String getServDesc() {
		return servDesc;
	}

	/**
	 * Nothing here ties servDesc to serv, so changing one leaves the other as it was.
	 */
	public void setServDesc(String servDesc) {
		this.servDesc = servDesc;
	}

}
