/*
 * Stand-in for the Baidu Search SDK's DrivingRoutePlanOption (com.baidu.mapapi.search.route): the
 * ends of a driving route search; it keeps what it is given.
 */
package com.baidu.mapapi.search.route;

public class DrivingRoutePlanOption {
  PlanNode from;
  PlanNode to;

  public DrivingRoutePlanOption from(PlanNode from) {
    this.from = from;
    return this;
  }

  public DrivingRoutePlanOption to(PlanNode to) {
    this.to = to;
    return this;
  }
}
