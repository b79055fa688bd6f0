package unnamed;

/**
 * What the driver card tells its dispatch page: the badge for the driver's car (a new-energy car
 * gets one; resource -1 removes it).
 */
public interface DriverListener {
    void setBadgeResource(int resId);

    void hide();
}
