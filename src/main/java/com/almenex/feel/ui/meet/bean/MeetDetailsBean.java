/*
 * Holds the response for one meet's details as plain nested objects. A top-level status code and
 * message wrap a DataBean, which carries two ints, one MeetingBean and a list of CanjiaBean
 * entries. Callers walk getData(), then getMeeting() or getCanjia(), checking for null at every
 * step, since nothing here fills in defaults. The accessors do no validation or copying: lists
 * come back as the same reference that was set, and unset fields keep the Java defaults of 0, 0.0
 * or null.
 */
package com.almenex.feel.ui.meet.bean;

import java.util.List;

public class MeetDetailsBean {

    /**
     * An int, so a code that was never set reads as 0; any meaning given to particular values
     * lives in the calling code.
     */
    private int code;
    private DataBean data;
    /**
     * Typed Object rather than String, so callers must check or convert it before using it as
     * text; ReleaseBean declares its msg as String.
     */
    private Object msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Object getMsg() {
        return msg;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * A static nested class, so it can be created without an outer MeetDetailsBean instance; the
     * same holds for every nested bean below.
     */
    public static class DataBean {

        /**
         * isjoin and coolect accept any int and read 0 when never set, so a stored 0 cannot be
         * told apart from a missing value.
         */
        private int isjoin;
        private int coolect;
        private MeetingBean meeting;
        /**
         * May be null or empty, so callers that iterate it need both checks. getCanjia returns
         * this exact list, so a change made through it is seen by every other holder of the bean.
         */
        private List<CanjiaBean> canjia;

        public int getIsjoin() {
            return isjoin;
        }

        public void setIsjoin(int isjoin) {
            this.isjoin = isjoin;
        }

        public int getCoolect() {
            return coolect;
        }

        public void setCoolect(int coolect) {
            this.coolect = coolect;
        }

        public MeetingBean getMeeting() {
            return meeting;
        }

        public void setMeeting(MeetingBean meeting) {
            this.meeting = meeting;
        }

        public List<CanjiaBean> getCanjia() {
            return canjia;
        }

        public void setCanjia(List<CanjiaBean> canjia) {
            this.canjia = canjia;
        }

        /**
         * Carries the meet record itself. Its first twenty-one fields have the same names and
         * types as ReleaseBean.DataBean's; me_site, sharepath and the three lists appear only
         * here.
         */
        public static class MeetingBean {

            private int me_id;
            private int me_ciid;
            private String me_name;
            private int me_uid;
            /**
             * me_type and me_state are strings, so comparisons with expected values need equals,
             * not ==.
             */
            private String me_type;
            private String me_state;
            /**
             * A double, so decimal amounts are binary approximations: 0.1 + 0.2 gives
             * 0.30000000000000004. Round or format the value before showing or comparing it.
             */
            private double me_money;
            /**
             * All time fields are raw strings with no parsing here; an ordering check such as
             * start before end must parse them first.
             */
            private String me_issuetime;
            private String me_deadline;
            private String me_startime;
            private String me_endtime;
            private String me_content;
            private String me_site;
            /**
             * Coordinates are strings too. Double.parseDouble throws on a null or empty value, so
             * check before converting.
             */
            private String me_longitude;
            private String me_latitude;
            private String me_path;
            private String me_filepath;
            /**
             * Nothing enforces me_minage <= me_maxage, and me_person may hold any int, including 0
             * or a negative number.
             */
            private int me_maxage;
            private int me_minage;
            private int me_person;
            private String me_phone;
            private String me_wx;
            private String sharepath;
            /**
             * Wildcard element type: elements can be read only as Object, and only null can be
             * added through this reference; cityList behaves the same way.
             */
            private List<?> labelList;
            /**
             * Uses the nested UserListBean, which has a u_phone field that CanjiaBean's
             * UserListBeanX lacks.
             */
            private List<UserListBean> userList;
            private List<?> cityList;

            public int getMe_id() {
                return me_id;
            }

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

            public String getMe_site() {
                return me_site;
            }

            public void setMe_site(String me_site) {
                this.me_site = me_site;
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

            public String getSharepath() {
                return sharepath;
            }

            public void setSharepath(String sharepath) {
                this.sharepath = sharepath;
            }

            public List<?> getLabelList() {
                return labelList;
            }

            public void setLabelList(List<?> labelList) {
                this.labelList = labelList;
            }

            public List<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBean> userList) {
                this.userList = userList;
            }

            public List<?> getCityList() {
                return cityList;
            }

            public void setCityList(List<?> cityList) {
                this.cityList = cityList;
            }

            /**
             * Four string fields with no checks; each stays null until set.
             */
            public static class UserListBean {

                private String u_name;
                private String u_sex;
                private String u_phone;
                private String u_headpath;

                public String getU_name() {
                    return u_name;
                }

                public void setU_name(String u_name) {
                    this.u_name = u_name;
                }

                public String getU_sex() {
                    return u_sex;
                }

                public void setU_sex(String u_sex) {
                    this.u_sex = u_sex;
                }

                public String getU_phone() {
                    return u_phone;
                }

                public void setU_phone(String u_phone) {
                    this.u_phone = u_phone;
                }

                public String getU_headpath() {
                    return u_headpath;
                }

                public void setU_headpath(String u_headpath) {
                    this.u_headpath = u_headpath;
                }
            }
        }

        /**
         * One entry of the canjia list: jo_uid and jo_person as ints plus its own user list, typed
         * UserListBeanX so it stays separate from MeetingBean.UserListBean.
         */
        public static class CanjiaBean {

            private int jo_uid;
            private int jo_person;
            /**
             * Null until set; callers reading participant users must guard both this list and the
             * outer canjia list.
             */
            private List<UserListBeanX> userList;

            public int getJo_uid() {
                return jo_uid;
            }

            public void setJo_uid(int jo_uid) {
                this.jo_uid = jo_uid;
            }

            public int getJo_person() {
                return jo_person;
            }

            public void setJo_person(int jo_person) {
                this.jo_person = jo_person;
            }

            public List<UserListBeanX> getUserList() {
                return userList;
            }

            public void setUserList(List<UserListBeanX> userList) {
                this.userList = userList;
            }

            /**
             * Has the same u_name, u_sex and u_headpath as UserListBean but no u_phone. The two
             * classes are unrelated types, so a list of one cannot be passed where a list of the
             * other is expected.
             */
            public static class UserListBeanX {

                private String u_name;
                private String u_sex;
                private String u_headpath;

                public String getU_name() {
                    return u_name;
                }

                public void setU_name(String u_name) {
                    this.u_name = u_name;
                }

                public String getU_sex() {
                    return u_sex;
                }

                public void setU_sex(String u_sex) {
                    this.u_sex = u_sex;
                }

                public String getU_headpath() {
                    return u_headpath;
                }

                public void setU_headpath(String u_headpath) {
                    this.u_headpath = u_headpath;
                }
            }
        }
    }
}
