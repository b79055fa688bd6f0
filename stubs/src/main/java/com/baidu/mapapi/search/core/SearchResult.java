/*
 * Stand-in for the Baidu Search SDK's SearchResult (com.baidu.mapapi.search.core): what every
 * search answer carries, its error number (NO_ERROR when the search found something,
 * RESULT_NOT_FOUND when it found nothing).
 */
package com.baidu.mapapi.search.core;

public class SearchResult {
  public enum ERRORNO {
    NO_ERROR,
    RESULT_NOT_FOUND
  }

  public ERRORNO error = ERRORNO.NO_ERROR;
}
