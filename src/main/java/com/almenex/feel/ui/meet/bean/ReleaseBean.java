/*
 * Models the reply to publishing a meet: a status code, a text message and one DataBean describing
 * the stored meet record. Plain getters and setters store and return values unchanged, so missing
 * data shows up as 0, 0.0 or null, not as an error.
 */
package com.almenex.feel.ui.meet.bean;

/**
 * 描述： 发布约会
 */
public class ReleaseBean {

    /**
     * Reads 0 when never set; the caller decides which values count as success.
     */
    private int code;
    /**
     * A String here, whereas MeetDetailsBean keeps msg as Object, so the two responses need
     * different handling for their messages.
     */
    private String msg;
    /**
     * Null when the reply carries no record, so check it before calling any DataBean getter.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Has the same field names and types as MeetDetailsBean.DataBean.MeetingBean, minus me_site,
     * sharepath and the three lists. The classes are unrelated, so copying between them must be
     * done field by field.
     */
    public static class DataBean {

        private int me_id;
        private int me_ciid;
        private String me_name;
        private int me_uid;
        private String me_type;
        private String me_state;
        /**
         * Stored as a double, so a value such as 19.99 cannot be held exactly; format it to two
         * places for display instead of printing it raw.
         */
        private double me_money;
        private String me_issuetime;
        private String me_deadline;
        /**
         * The start, end, issue and deadline times are unparsed strings; compare them only after
         * parsing.
         */
        private String me_startime;
        private String me_endtime;
        private String me_content;
        /**
         * Longitude and latitude are strings the caller must parse; a null or empty value makes
         * Double.parseDouble throw.
         */
        private String me_longitude;
        private String me_latitude;
        private String me_path;
        private String me_filepath;
        /**
         * me_maxage and me_minage are not checked against each other, so a record whose minimum is
         * above its maximum is kept as given.
         */
        private int me_maxage;
        private int me_minage;
        private int me_person;
        private String me_phone;
        private String me_wx;

        public int getMe_id() {
            return me_id;
        }

        /**
         * Setters overwrite with no checks, so a negative me_id or a zero me_uid is accepted
         * unchanged.
         */
        public void setMe_id(int me_id) {
            this.me_id = me_id;
        }

        public int getMe_ciid() {
            return me_ciid;
        }

        public void setMe_ciid(int me_ciid) {
            this.me_ciid = me_ciid;
        }

        public String getMe_name() {
            return me_name;
        }

        public void setMe_name(String me_name) {
            this.me_name = me_name;
        }

        public int getMe_uid() {
            return me_uid;
        }

        public void setMe_uid(int me_uid) {
            this.me_uid = me_uid;
        }

        public String getMe_type() {
            return me_type;
        }

        public void setMe_type(String me_type) {
            this.me_type = me_type;
        }

        public String getMe_state() {
            return me_state;
        }

        public void setMe_state(String me_state) {
            this.me_state = me_state;
        }

        public double getMe_money() {
            return me_money;
        }

        public void setMe_money(double me_money) {
            this.me_money = me_money;
        }

        public String getMe_issuetime() {
            return me_issuetime;
        }

        public void setMe_issuetime(String me_issuetime) {
            this.me_issuetime = me_issuetime;
        }

        public String getMe_deadline() {
            return me_deadline;
        }

        public void setMe_deadline(String me_deadline) {
            this.me_deadline = me_deadline;
        }

        public String getMe_startime() {
            return me_startime;
        }

        public void setMe_startime(String me_startime) {
            this.me_startime = me_startime;
        }

        public String getMe_endtime() {
            return me_endtime;
        }

        public void setMe_endtime(String me_endtime) {
            this.me_endtime = me_endtime;
        }

        public String getMe_content() {
            return me_content;
        }

        public void setMe_content(String me_content) {
            this.me_content = me_content;
        }

        public String getMe_longitude() {
            return me_longitude;
        }

        public void setMe_longitude(String me_longitude) {
            this.me_longitude = me_longitude;
        }

        public String getMe_latitude() {
            return me_latitude;
        }

        public void setMe_latitude(String me_latitude) {
            this.me_latitude = me_latitude;
        }

        public String getMe_path() {
            return me_path;
        }

        public void setMe_path(String me_path) {
            this.me_path = me_path;
        }

        public String getMe_filepath() {
            return me_filepath;
        }

        public void setMe_filepath(String me_filepath) {
            this.me_filepath = me_filepath;
        }

        public int getMe_maxage() {
            return me_maxage;
        }

        public void setMe_maxage(int me_maxage) {
            this.me_maxage = me_maxage;
        }

        public int getMe_minage() {
            return me_minage;
        }

        public void setMe_minage(int me_minage) {
            this.me_minage = me_minage;
        }

        public int getMe_person() {
            return me_person;
        }

        public void setMe_person(int me_person) {
            this.me_person = me_person;
        }

        public String getMe_phone() {
            return me_phone;
        }

        public void setMe_phone(String me_phone) {
            this.me_phone = me_phone;
        }

        public String getMe_wx() {
            return me_wx;
        }

        public void setMe_wx(String me_wx) {
            this.me_wx = me_wx;
        }
    }
}
