/*
 * Holds filters for querying audits, with the create-date bounds kept as yyyy-MM-dd text. The Date
 * overloads of the bound setters format through a formatter owned by each instance.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseQO;

import java.text.SimpleDateFormat;
import java.util.Date;

public class AuditQO extends BaseQO<String> {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    /**
     * TYPE_IN and TYPE_OUT have the same values as AuditVO's AUDIT_IN and AUDIT_OUT.
     */
    public static final String TYPE_IN = "in";

    public static final String TYPE_OUT = "out";

    public String currentFlowId;

    public String title;

    public String type;

    public String chooseFlowId;

    public String unitId;

    public String ltCreateDate;

    public String gtCreateDate;

    public String queryType;

    /**
     * 用于过滤出自己可执行的审核
     */
    public boolean canExecute;

    /**
     * transient keeps the formatter out of Java serialization and out of serializers that skip
     * transient fields, so only the formatted strings travel. SimpleDateFormat is not thread-safe,
     * so a query should be filled from one thread at a time.
     */
    public transient SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);

    public String getChooseFlowId() {
        return chooseFlowId;
    }

    public String getCurrentFlowId() {
        return currentFlowId;
    }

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

    public String getType() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public boolean isCanExecute() {
        return canExecute;
    }

    public void setCanExecute(boolean canExecute) {
        this.canExecute = canExecute;
    }

    public void setChooseFlowId(String chooseFlowId) {
        this.chooseFlowId = chooseFlowId;
    }

    public void setCurrentFlowId(String currentFlowId) {
        this.currentFlowId = currentFlowId;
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

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * A Date is formatted as year, month and day, and its time of day is dropped. A null Date
     * leaves any earlier value in place rather than clearing it. A bare null argument is ambiguous
     * between this and the String overload and will not compile without a cast.
     */
    public void setGtCreateDate(Date date) {
        if (date != null) {
            this.gtCreateDate = sdf.format(date);
        }
    }

    public void setLtCreateDate(Date date) {
        if (date != null) {
            this.ltCreateDate = sdf.format(date);
        }
    }
}
