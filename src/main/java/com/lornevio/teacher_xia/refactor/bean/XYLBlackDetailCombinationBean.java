/*
 * Pairs one detail record with its list of comment records so both travel as one object; both
 * fields start null until set.
 */
package com.lornevio.teacher_xia.refactor.bean;

import java.util.List;

public class XYLBlackDetailCombinationBean {

    private XYLBlackDetailResponse detail;

    private List<XYLBlackCommentResponse> commentList;


    public List<XYLBlackCommentResponse> getCommentList() {
        return commentList;
    }

    public XYLBlackDetailResponse getDetail() {
        return detail;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up here.
     */
    public void setCommentList(List<XYLBlackCommentResponse> commentList) {
        this.commentList = commentList;
    }

    public void setDetail(XYLBlackDetailResponse detail) {
        this.detail = detail;
    }
}
