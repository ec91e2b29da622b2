package com.almenex.feel.ui.news.frament.bean;

// TEMPORARY (issue 9): the issue-7 helper owns this bean; drop this copy when theirs lands.
public class DeleteNewsBean {
    private int code;

    public int getCode() {
        return code;
    }
}
