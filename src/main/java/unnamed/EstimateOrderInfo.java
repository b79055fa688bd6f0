/*
 * Plain mutable holder of seven public String fields with no behavior; callers read and write the
 * fields directly.
 */
package unnamed;

public final class EstimateOrderInfo {
    public String estimateBoardLat;
    public String estimateBoardLon;
    public String estimateBoardPosition;
    public String estimateBoardPositionDetail;
    public String estimateDistance;
    public String orderId;
    public String startCityId;
}
