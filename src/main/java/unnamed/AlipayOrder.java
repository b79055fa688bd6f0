/*
 * Holds an order's partner, seller, package name, private key and notify URL as public fields;
 * toString returns null.
 */
package unnamed;

import com.edog.ELibrary;

public final class AlipayOrder {

    public String partner;

    public String seller;

    public String packageName = "com.alipay.mcpay";

    public String privateKey;

    public String notifyUrl;

    static {
        ELibrary.getLibrary().i1("ODYz");
    }

    @Override
    public final String toString() {
        return null;
    }
}
