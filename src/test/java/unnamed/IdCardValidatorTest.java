/*
 * Checks IdCardValidator.isValidIdCard on 18-character numbers: the last character must match the
 * check character derived from the first seventeen digits, in either letter case, and anything
 * else is refused.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixratia.ucar.AppTestRunner;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(AppTestRunner.class)
public class IdCardValidatorTest {
  @Test
  public void checkCharacterFollowsTheWeightedSum() {
    // 11010519491231002 weighs 167; 167 % 11 = 2 maps to "x", in either case.
    assertTrue(IdCardValidator.isValidIdCard("11010519491231002x"));
    assertTrue(IdCardValidator.isValidIdCard("11010519491231002X"));
    // The same seventeen digits ending in 1 instead of x, so only the check character is wrong.
    assertFalse(IdCardValidator.isValidIdCard("110105194912310021"));
  }

  @Test
  public void rejectsWrongLengthAndLetters() {
    // Sixteen characters, two short of the eighteen an ID number has.
    assertFalse(IdCardValidator.isValidIdCard("1101051949123100"));
    // The length is right, but a letter stands where the first seventeen characters must all be
    // digits.
    assertFalse(IdCardValidator.isValidIdCard("11010519491231A02x"));
  }
}
