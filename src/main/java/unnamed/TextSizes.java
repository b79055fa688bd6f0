package unnamed;

/**
 * Text sizes (sp) of the card form rows.
 */
final class TextSizes {
    static final float medium = 15f;

    private TextSizes() {
    }
}
