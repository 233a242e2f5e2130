/*
 * Holds a total string and a log object that wraps the list of entries, so reaching an entry takes
 * getLog().getData(), where either step can be null. Each entry keeps coin, number, name, image,
 * head_img and user_nickname as strings.
 */
package com.ixvera.matchmakernet.ui.live.bean;

import java.util.List;

public class GiftListBean {
    private LogDTO log;
    /**
     * Stored apart from the list, so it need not equal the number of entries; it must be parsed
     * before any arithmetic.
     */
    private String total;

    public LogDTO getLog() {
        return log;
    }

    public void setLog(LogDTO log) {
        this.log = log;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    /**
     * An extra level between the top object and the list; it holds nothing but data.
     */
    public static class LogDTO {
        private List<DataDTO> data;

        public List<DataDTO> getData() {
            return data;
        }

        public void setData(List<DataDTO> data) {
            this.data = data;
        }

        public static class DataDTO {
            /**
             * coin and number are strings, so summing "5" and "3" to get 8 needs parsing first,
             * since string + would give "53".
             */
            private String coin;
            private String head_img;
            private String image;
            private String name;
            private String number;
            private String user_nickname;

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

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getNumber() {
                return number;
            }

            public void setNumber(String number) {
                this.number = number;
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
