/*
 * Holds the selectable users; defaultUser and selectedUser start as two separate empty users, not
 * taken from users.
 */
package com.lorvalix.base.mode;

import java.util.ArrayList;

public class OrderUserEntry extends BaseEntry {
	public User defaultUser = new User();
	public User selectedUser = new User();

	public ArrayList<User> users = new ArrayList<>();
    public static class User extends BaseEntry {
        public String memberId = "";
        public String accountName = "";
        public int payMode = 1;
        public boolean isDefault=false;//是否是默认
    }
}
