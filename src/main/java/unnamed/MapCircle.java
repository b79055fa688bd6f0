package unnamed;

/**
 * Handle to a circle already on the map. The setters change how it looks after it is drawn.
 */
public interface MapCircle {

    void remove(); //移除图形

    void setFillColor(int color); //设置填充颜色

    void setRadius(double radius); //设置半径

    void setStrokeColor(int color); //设置边框颜色
}
