/*
 * Stand-in for the UnionPay plugin's pay configuration (named PayConfig in this tree): what a pay
 * stage is built with. The tree passes it on only.
 */
package unnamed;

public class PayConfig {
}
