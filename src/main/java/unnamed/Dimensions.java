package unnamed;

/**
 * Pixel sizes of the card payment forms, from dp at the screen's density.
 */
final class Dimensions {
    static final int formTopMargin = px(10);
    static final int rowHeight = px(48);
    static final int padding = px(10);

    private Dimensions() {
    }

    private static int px(float dp) {
        return DensityUtils.dipToPx(ImageLoader.getContext(), dp);
    }
}
