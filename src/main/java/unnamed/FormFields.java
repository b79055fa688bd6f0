package unnamed;

/**
 * Kinds of pay form field.
 */
final class FormFields {
    private FormFields() {
    }

    /** A field whose value is a code chosen by the user. */
    interface FieldValue {
        String getSelectedCode();
    }
}
