/*
 * Holds three lists of audit opinions, one for each grouping named by its fields.
 */
package com.calvera.oa.hainan.data.model;

import java.util.List;

public class AuditRemarkRecordGroupByType {

    public List<AuditOpinion> type_leaders;

    public List<AuditOpinion> type_feedback;

    public List<AuditOpinion> type_countersign;
}
