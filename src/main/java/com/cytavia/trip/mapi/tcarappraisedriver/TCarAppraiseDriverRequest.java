/*
 * Bundles a driver rating for one order: the caller sets the order, driver, score, remark and
 * label ids. apiPath points the request at the crm member-comment path, not the cdms order paths
 * the other taxi requests use.
 */
package com.cytavia.trip.mapi.tcarappraisedriver;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Rates the taxi driver of one order: a score, an optional remark and the chosen label ids.
 */
public class TCarAppraiseDriverRequest extends HttpMapiRequest {
    private String orderId;
    private String driverId;
    /**
     * A plain int, so an unset score goes out as 0 rather than absent; no range is checked here.
     */
    private int score;
    private String remark;
    /**
     * TCarDriverLabelTs keeps labelId as an int, so the caller must turn the chosen ids into this
     * single string.
     */
    private String commentLabelId;

    @Override
    public String apiPath() {
        return "/resource/m/tcar/crm/member/comment";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCommentLabelId() {
        return commentLabelId;
    }

    public void setCommentLabelId(String commentLabelId) {
        this.commentLabelId = commentLabelId;
    }
}
