package com.calvera.examapply.xuzhou.data.model.vo;

import java.io.Serializable;

/**
 * The applicant's account as the exam sees it: how to reach them.
 */
public class ExamUserInfo implements Serializable {

    public static class ContactInfo implements Serializable {
        private String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    private ContactInfo contactInfo = new ContactInfo();

    public ContactInfo getContactInfo() {
        return contactInfo;
    }
}
