package com.almenex.feel.ui.meet.bean;

// TEMPORARY (issue 9): the issue-5 helper owns this bean; drop this copy when theirs lands.
public class CoollectBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
