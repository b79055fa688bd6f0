/*
 * Holds four host settings as strings, all null until assigned.
 */
package com.lorvalix.base.mode;

public class HostUrlModel extends BaseEntry {
   public String hostUrl;

   public String hostMapiProxyIp;

   public String hostPushServerIp;

   public String hostPushServerDomain;
}
