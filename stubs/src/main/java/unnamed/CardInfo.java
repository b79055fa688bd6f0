/*
 * Stand-in for the UnionPay plugin's card (named CardInfo in this tree): pan is the card number.
 */
package unnamed;

public class CardInfo {
  public String pan;

  public CardInfo(String pan) {
    this.pan = pan;
  }
}
