/*
 * Stand-in for the Baidu Search SDK's PoiCitySearchOption (com.baidu.mapapi.search.poi): a keyword
 * search within a city, one page at a time; it keeps what it is given.
 */
package com.baidu.mapapi.search.poi;

public class PoiCitySearchOption {
  String city;
  String keyword;
  int pageCapacity = 10;
  int pageNum;

  public PoiCitySearchOption city(String city) {
    this.city = city;
    return this;
  }

  public PoiCitySearchOption keyword(String keyword) {
    this.keyword = keyword;
    return this;
  }

  public PoiCitySearchOption pageCapacity(int pageCapacity) {
    this.pageCapacity = pageCapacity;
    return this;
  }

  public PoiCitySearchOption pageNum(int pageNum) {
    this.pageNum = pageNum;
    return this;
  }
}
