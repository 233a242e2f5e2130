/*
 * Holds a two-level structure: a log object wrapping a data list of user entries, so callers reach
 * the entries through getLog().getData(). Each entry carries age, coin, head_img, sex, user_id and
 * user_nickname, all as strings, with private fields behind getter and setter pairs.
 */
package com.ixvera.matchmakernet.pop.bean;

import java.util.List;

public class RankListBean {
    /**
     * Both log and the list inside it can be null, so callers must check each level.
     */
    private LogBean log;

    public LogBean getLog() {
        return log;
    }

    public void setLog(LogBean log) {
        this.log = log;
    }

    public static class LogBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        /**
         * A different type from OnTheMicFrameBean.DataBean despite the shared name; it adds coin
         * and has no city, position or status.
         */
        public static class DataBean {
            private String age;
            /**
             * coin is a string, so sorting or summing needs parsing first, for example into
             * BigDecimal.
             */
            private String coin;
            private String head_img;
            private String sex;
            private String user_id;
            private String user_nickname;

            public String getAge() {
                return age;
            }

            public void setAge(String age) {
                this.age = age;
            }

            public String getCoin() {
                return coin;
            }

            public void setCoin(String coin) {
                this.coin = coin;
            }

            public String getHead_img() {
                return head_img;
            }

            public void setHead_img(String head_img) {
                this.head_img = head_img;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getUser_id() {
                return user_id;
            }

            public void setUser_id(String user_id) {
                this.user_id = user_id;
            }

            public String getUser_nickname() {
                return user_nickname;
            }

            public void setUser_nickname(String user_nickname) {
                this.user_nickname = user_nickname;
            }
        }
    }
}
