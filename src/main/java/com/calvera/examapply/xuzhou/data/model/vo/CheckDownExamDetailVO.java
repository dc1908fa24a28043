/*
 * A serializable snapshot of the user's application as the server returns it from
 * examapply/detail. It has no setters, so its values can only be read through the getters. The
 * form fields mirror ExamApplyCommand, while status, trainingRequired, image, the ticket fields
 * and userInfo are extra state that only the server supplies.
 */
package com.calvera.examapply.xuzhou.data.model.vo;

import com.calvera.baselibrary.model.base.entity.Image;

import java.io.Serializable;

/**
 * The user's application to the current exam as the server has it: the exam, the form's fields,
 * its photo, its state (new, wait_pay, wait_audit, approved, cancelled) and, once given, the admission ticket.
 */
public class CheckDownExamDetailVO implements Serializable {
    /** the application's id; empty for a new one */
    private String id;
    /**
     * A primitive field, so an absent exam id reads as 0.
     */
    private long examId;
    private String examName;
    private String status;
    /**
     * Decides whether the training base, start date and end date rows apply to this application.
     */
    private boolean trainingRequired;
    private String name;
    private String gender;
    private String idNumber;
    private String workUnit;
    private String role;
    private String school;
    private String trainingBase;
    /**
     * Boxed Long, as in ExamApplyCommand, so an unset date stays null instead of 0.
     */
    private Long startDate;
    private Long endDate;
    private String imageId;
    private Image image;
    private String ticketCode;
    private String ticketCodeUrl;
    /**
     * Carries the applicant's contact details, read through ExamUserInfo.getContactInfo.
     */
    private ExamUserInfo userInfo;

    public String getId() {
        return id;
    }

    public long getExamId() {
        return examId;
    }

    public String getExamName() {
        return examName;
    }

    public String getStatus() {
        return status;
    }

    public boolean isTrainingRequired() {
        return trainingRequired;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getRole() {
        return role;
    }

    public String getSchool() {
        return school;
    }

    public String getTrainingBase() {
        return trainingBase;
    }

    public Long getStartDate() {
        return startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public String getImageId() {
        return imageId;
    }

    public Image getImage() {
        return image;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getTicketCodeUrl() {
        return ticketCodeUrl;
    }

    public ExamUserInfo getUserInfo() {
        return userInfo;
    }
}
