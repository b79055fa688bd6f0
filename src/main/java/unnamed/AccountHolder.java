/*
 * Holds a single CarInfo in a public, mutable field and has no behavior.
 */
package unnamed;

public final class AccountHolder {
    public CarInfo accountInfo;
}
