/*
 * Describes one match as two profiles side by side: one side is given by uid, name and myheadpath,
 * the other by friendid, fname and fheadpath, plus an integer similarity. Unlike
 * MatchListBean.DataBean, it has no id, sex, date or message fields.
 */
package com.almenex.feel.ui.meet.bean;

/**
 * 匹配结果：双方的头像、昵称、环信账号和锲合度
 */
public class MatchBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String uid;
        private String name;
        private String myheadpath;
        private String friendid;
        private String fname;
        private String fheadpath;
        /**
         * No range is enforced here; whatever integer arrives is returned as it is.
         */
        private int similarity;

        public String getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getMyheadpath() {
            return myheadpath;
        }

        public String getFriendid() {
            return friendid;
        }

        public String getFname() {
            return fname;
        }

        public String getFheadpath() {
            return fheadpath;
        }

        public int getSimilarity() {
            return similarity;
        }
    }
}
