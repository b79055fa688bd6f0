/*
 * Stand-in for the Baidu Search SDK's DrivingRouteLine (com.baidu.mapapi.search.route): one
 * driving route, with its ends, its length in metres, its time in seconds and its steps (here one
 * step, the straight line from start to end).
 */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivingRouteLine {
  private final RouteNode starting;
  private final RouteNode terminal;
  private final int distance;
  private final int duration;
  private final List<DrivingStep> steps;

  DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance, int duration) {
    this.starting = starting;
    this.terminal = terminal;
    this.distance = distance;
    this.duration = duration;
    this.steps = Collections.singletonList(new DrivingStep(Arrays.asList(starting.getLocation(), terminal.getLocation())));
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

  public List<DrivingStep> getAllStep() {
    return steps;
  }

  /** One step of a route: the points its line passes through. */
  public static class DrivingStep {
    private final List<LatLng> wayPoints;

    DrivingStep(List<LatLng> wayPoints) {
      this.wayPoints = wayPoints;
    }

    public List<LatLng> getWayPoints() {
      return wayPoints;
    }
  }
}
