/*
 * Mutable holder for a single flag, forced, which starts false.
 */
package unnamed;

public final class UpgradeState {

    public boolean forced;
}
