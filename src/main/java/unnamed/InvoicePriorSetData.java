/*
 * Holds one saved invoice preset as plain public fields. Every field except invoiceDefaultId
 * starts as an empty string, so a field that was never set reads as "" rather than null.
 */
package unnamed;

public final class InvoicePriorSetData {
    public String invoiceDefaultId;
    public String invoiceDefaultName = "";
    public String invoiceHead = "";
    public String receivePerson = "";
    public String receivePhone = "";
    public String invoiceCity = "";
    public String invoiceAddress = "";
    public String taxpayerIdentiNumber = "";
    public String registereAddress = "";
    public String registereMobile = "";
    public String openBank = "";
    public String bankAccount = "";
    public String remark = "";
}
