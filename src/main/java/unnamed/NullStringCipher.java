/*
 * Keeps a Base64 form of a fixed key string. encrypt and decrypt return null for every input and
 * never read the key.
 */
package unnamed;

import com.edog.ELibrary;

public final class NullStringCipher {
    private String encodedKey;

    static {
        ELibrary.getLibrary().i1("MjY4NDM2OTg1");
    }

    public NullStringCipher() {
        super();
        this.encodedKey = "XwYp8WL8bm6S4wu6yEYmLGy4RRRdJDIhxCBdk3CiNZTwGoj1bScVZEeVp9vBiiIsgwDtqZHP8QLoFM6o6MRYjW8QqyrZBI654mqoUk5SOLDyzordzOU5QhYguEJh54q3K1KqMEXpdEQJJjs1Urqjm2s4jgPfCZ4hMuIjAMRrEQluA7FeoqWMJOwghcLcPVleQ8PLzAcaKidybmwhvNAxIyKRpbZlcDjNCcUvsJYvyzEA9VUIaHkIAJ62lpA3EE3H";
        // Flag 0 is Base64.DEFAULT, which wraps the output into lines, unlike flag 2 (NO_WRAP) in
        // StringEncryptor. getBytes uses the platform's default charset.
        this.encodedKey = android.util.Base64.encodeToString(this.encodedKey.getBytes(), 0);
    }

    public final String decrypt(String str) {
        return null;
    }

    public final String encrypt(String str) {
        return null;
    }
}
