/*
 * Holds the parameters for rating the driver of one order, sent to the member comment path. All
 * four values are strings set by the caller, so the score and the label ids travel as text, and
 * anything left unset stays null.
 */
package com.lorvalix.biz.mine.trip.mapi.appraisedriver;

import com.lorvalix.base.mapi.HttpMapiRequest;

/**
 * Rates the driver of one order: a score, an optional remark and the chosen label ids.
 */
public class AppraiseDriverRequest extends HttpMapiRequest {
    private String orderId;
    private String score;
    private String remark;
    /**
     * One string holds every chosen label id; how several ids are joined is up to the caller.
     */
    private String commentLabelId;

    @Override
    public String apiPath() {
        return "/resource/m/ucar/crm/member/comment";
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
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
