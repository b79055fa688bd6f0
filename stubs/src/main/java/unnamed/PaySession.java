/*
 * Stand-in for the UnionPay plugin's pay-session state (named PaySession in this tree): whether
 * Samsung Pay is to be used (spayOnly, skipSpay), whether it and the card service are there
 * (spayAvailable, tsmAvailable; not on this machine), whether its cards were asked for, the pay
 * modules loaded and the Samsung Pay tasks running.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;

public final class PaySession {
  public static boolean spayOnly;
  public static boolean skipSpay;
  public static boolean spayAvailable;
  public static boolean tsmAvailable;
  public static boolean spayCardListRequested;
  public static HashMap<String, Object> payModules;
  public static ArrayList<SpayTask> spayTasks;

  private PaySession() {}
}
