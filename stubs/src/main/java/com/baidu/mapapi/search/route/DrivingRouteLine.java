/*
 * Stand-in for the Baidu Search SDK's DrivingRouteLine (com.baidu.mapapi.search.route): one
 * driving route, with its ends, its length in metres and its time in seconds.
 */
package com.baidu.mapapi.search.route;

public class DrivingRouteLine {
  private final RouteNode starting;
  private final RouteNode terminal;
  private final int distance;
  private final int duration;

  DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
    this.starting = starting;
    this.terminal = terminal;
    this.distance = distance;
    this.duration = duration;
  }

  public RouteNode getStarting() {
    return starting;
  }

  public RouteNode getTerminal() {
    return terminal;
  }

  public int getDistance() {
    return distance;
  }

  public int getDuration() {
    return duration;
  }
}
