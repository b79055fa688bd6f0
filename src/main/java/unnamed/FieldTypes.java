package unnamed;

/**
 * Implemented by the payment form fields whose input is tracked; event names start with prefix.
 */
interface FieldTypes {
    String prefix = "pay_field";
}
