/*
 * Holds a list of server items; each item, being a DriveServer, also carries its own list.
 */
package com.lorvalix.base.mode;

import java.util.ArrayList;

public class DriveServer extends BaseEntry {
	public ArrayList<ServerItem> list = new ArrayList<ServerItem>();

	public static class ServerItem extends DriveServer {
		public String type = "";
		public String name = "";
	}
}
