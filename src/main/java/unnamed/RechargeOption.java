/*
 * One recharge choice: an amount of money, 0 until set.
 */
package unnamed;

public final class RechargeOption {
    public int money;

    public RechargeOption() {
        this.money = 0;
    }
}
