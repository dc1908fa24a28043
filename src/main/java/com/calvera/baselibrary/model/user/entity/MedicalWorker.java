package com.calvera.baselibrary.model.user.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * A medical worker's data: name and gender, hospital and department, phone, ID number and head
 * image.
 */
public class MedicalWorker extends StringIdBaseEntity {
    public BaseInfo baseInfo;
    public String hospitalName;
    public String administrativeOfficeName;
    public ContactInfo contactInfo;
    public String creditCardNo;
    public Image headImage;

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public Image getHeadImage() {
        return headImage;
    }

    public static class BaseInfo {
        public String name;
        /** male or female. */
        public String gender;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }
    }

    public static class ContactInfo {
        public String mobile;

        public String getMobile() {
            return mobile;
        }
    }
}
