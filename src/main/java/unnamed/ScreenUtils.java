/*
 * Reads the current display's width and height in pixels from ImageLoader's context resources. The
 * values follow the current orientation.
 */
package unnamed;

/**
 * 屏幕显示的工具类
 *
 */
public final class ScreenUtils {

    /**
     * 获取屏幕的宽度大小
     */
    public static int getScreenWidth() {
        return ImageLoader.getContext().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return ImageLoader.getContext().getResources().getDisplayMetrics().heightPixels;
    }
}
