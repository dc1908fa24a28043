package com.calvera.examapply.xuzhou.data.model.command;

/**
 * An application's form as it is sent: to create it (no id), to confirm it (its id), or, with
 * only the id, to cancel it or to order its fee.
 */
public class ExamApplyCommand {
    public String id;
    public long examId;
    public String name;
    public String gender;
    public String idNumber;
    public String workUnit;
    public String role;
    public String school;
    public String trainingBase;
    public Long startDate;
    public Long endDate;
    public String imageId;
}
