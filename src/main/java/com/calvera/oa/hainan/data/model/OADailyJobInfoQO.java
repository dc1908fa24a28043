/*
 * Query object carrying filters for daily job lookups: a queryType, a title and two create-date
 * bounds. The bounds can be set directly as text, or from a Date through overloads that format it
 * with the shared sdf. Both paths end in the same String fields.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class OADailyJobInfoQO extends BaseQO<String> {

    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public String gtCreateDate;
    public String ltCreateDate;
    public String queryType;
    public String title;

    /**
     * SimpleDateFormat built this way uses the JVM's default locale and time zone, and transient
     * keeps it out of Java serialization.
     */
    public transient SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

    public String getGtCreateDate() {
        return gtCreateDate;
    }

    public String getLtCreateDate() {
        return ltCreateDate;
    }

    public String getQueryType() {
        return queryType;
    }

    public String getTitle() {
        return title;
    }

    public void setGtCreateDate(String gtCreateDate) {
        this.gtCreateDate = gtCreateDate;
    }

    public void setLtCreateDate(String ltCreateDate) {
        this.ltCreateDate = ltCreateDate;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * 格式化Date为字符串
     *
     * @param date
     */
    public void setGtCreateDate(Date date) {
        // A null Date leaves any bound already set in place rather than clearing it. A non-null
        // Date becomes a yyyy-MM-dd string with the time of day dropped.
        if (date != null) {
            this.gtCreateDate = sdf.format(date);
        }
    }

    /**
     * 格式化Date为字符串
     *
     * @param date
     */
    public void setLtCreateDate(Date date) {
        if (date != null) {
            this.ltCreateDate = sdf.format(date);
        }
    }
}
