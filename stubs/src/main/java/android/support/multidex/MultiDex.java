/*
 * Stand-in for the support library's MultiDex (android.support.multidex.MultiDex), served only as an
 * AAR. It loads secondary dex files on old devices; on the JVM all classes are on one class path, so
 * install has nothing to do.
 */
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
  private MultiDex() {}

  public static void install(Context context) {}
}
