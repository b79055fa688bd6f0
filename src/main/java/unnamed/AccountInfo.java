/*
 * Plain holder of an account name and numeric type, both null until set.
 */
package unnamed;

public final class AccountInfo {
    public String accountName;
    public Integer accountType;

    public AccountInfo() {
    }
}
