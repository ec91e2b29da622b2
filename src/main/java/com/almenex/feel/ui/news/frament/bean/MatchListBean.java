/*
 * Wraps a status code, a message and a list of matches. Each entry has a numeric id, the strings
 * uid, name and myheadpath, the strings friendid, fname, fheadpath and fsex, a similarity int and
 * an adddate string. Only messageText and typeMessage have setters, so they are the only fields
 * outside code can change once an entry exists.
 */
package com.almenex.feel.ui.news.frament.bean;

import java.util.List;

/**
 * 在聊列表：每个匹配的对方（环信账号、昵称、头像、性别）与自己的信息；最后一条消息由本地会话填入
 */
public class MatchListBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String uid;
        private String name;
        private String myheadpath;
        private String friendid;
        private String fname;
        private String fheadpath;
        private String fsex;
        private int similarity;
        /**
         * adddate is an unparsed string, so sorting by it is textual unless it is parsed first.
         */
        private String adddate;
        /**
         * Both fields stay null until their setters run, so a reader must handle entries that have
         * no message yet.
         */
        private String messageText;
        private String typeMessage;

        public int getId() {
            return id;
        }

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

        public String getFsex() {
            return fsex;
        }

        public int getSimilarity() {
            return similarity;
        }

        public String getAdddate() {
            return adddate;
        }

        public String getMessageText() {
            return messageText;
        }

        public void setMessageText(String messageText) {
            this.messageText = messageText;
        }

        public String getTypeMessage() {
            return typeMessage;
        }

        /**
         * Any string is accepted; nothing here limits it to known message kinds.
         */
        public void setTypeMessage(String typeMessage) {
            this.typeMessage = typeMessage;
        }
    }
}
