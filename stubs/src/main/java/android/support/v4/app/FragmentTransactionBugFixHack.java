/*
 * Stand-in for the fragment-index helper that apps put into the support library's package
 * (android.support.v4.app.FragmentTransactionBugFixHack); it is part of no support release. The
 * support FragmentManager hands out freed fragment indices from the end of mAvailIndices; sorting
 * that list in reverse order makes it reuse the smallest free index first, so fragments keep their
 * adding order in the manager's active list.
 */
package android.support.v4.app;

import java.util.Collections;

public final class FragmentTransactionBugFixHack {
  private FragmentTransactionBugFixHack() {}

  public static void reorderIndices(FragmentManager fragmentManager) {
    if (!(fragmentManager instanceof FragmentManagerImpl)) {
      return;
    }
    FragmentManagerImpl impl = (FragmentManagerImpl) fragmentManager;
    if (impl.mAvailIndices != null && impl.mAvailIndices.size() > 1) {
      Collections.sort(impl.mAvailIndices, Collections.reverseOrder());
    }
  }
}
