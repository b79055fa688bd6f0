package unnamed;

/**
 * Text size (sp) and row spacing (px) of the card payment views.
 */
final class Sizes {
    static final float textSize = 16f;
    static final int verticalMargin = DensityUtils.dipToPx(ImageLoader.getContext(), 10f);

    private Sizes() {
    }
}
