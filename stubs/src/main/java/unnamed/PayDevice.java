/*
 * Stand-in for the UnionPay plugin's pay device (named PayDevice in this tree): a card-holding
 * device (Samsung Pay, HCE, SIM) a device plugin found. The tree collects them only.
 */
package unnamed;

public class PayDevice {
}
