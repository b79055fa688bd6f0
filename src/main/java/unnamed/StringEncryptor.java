/*
 * Encrypts and decrypts strings by handing each one to CipherUtil together with a key built once
 * in the constructor.
 */
package unnamed;

import java.util.Random;

public final class StringEncryptor {
  private static Random random;
  
  String encodedKey;
  
  static {
    StringEncryptor.random = new Random();
  }
  
  public StringEncryptor()
  {
    super();
    this.encodedKey = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
    // the key is used in its Base64 form
    this.encodedKey = android.util.Base64.encodeToString(this.encodedKey.getBytes(), 2);
  }
  
  public final String decrypt(String str)
  {
    // Every instance builds its key from the same constant, so all instances pass CipherUtil
    // identical keys.
    return CipherUtil.decrypt(this.encodedKey, str);
  }
  
  public final String encrypt(String str)
  {
    return CipherUtil.encrypt(this.encodedKey, str);
  }
}
