/*
 * Plain mutable holder for one order's status, id, roll count, dispatch time and distance.
 */
package unnamed;

public final class OrderInfo {
    public int status;
    public String orderid;
    public int rollCount;
    public String dispatchTime;
    public float distance;
}
