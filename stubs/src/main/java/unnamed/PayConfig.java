/*
 * Stand-in for the UnionPay plugin's pay configuration (named PayConfig in this tree): what a pay
 * stage or panel is built with; key decrypts the pay server's answers.
 */
package unnamed;

public class PayConfig {
  public String key;
}
