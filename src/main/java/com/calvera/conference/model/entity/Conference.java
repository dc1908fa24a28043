package com.calvera.conference.model.entity;

import java.io.Serializable;

/**
 * An academic conference as the server sends it: its id and base info (what the lists show).
 */
public class Conference implements Serializable {

    public String id;
    public BaseInfo baseInfo;

    public String getId() {
        return id;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public static class BaseInfo implements Serializable {
        public String title;
        public String address;
        public Long beginDate;
        public Long endDate;
        public Boolean live;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public Long getBeginDate() {
            return beginDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public Boolean getLive() {
            return live;
        }
    }
}
