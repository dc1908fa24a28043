/*
 * A serializable profile of a medical worker, keyed by the inherited String id. Personal facts and
 * contact details sit in two nested holders, BaseInfo and ContactInfo. The hospital, office,
 * profession, title, major and party are each kept as an id paired with a display name. Every
 * field is public and read through plain getters, and nothing is checked or derived.
 */
package com.calvera.baselibrary.model.user.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.io.Serializable;
import java.util.Date;

/**
 * A user's medical-worker profile (医务人员信息): the person, the contact, the unit and office,
 * profession, title and major. It comes with the logged-in user.
 */
public class MedicalWorker extends StringIdBaseEntity {

    /**
     * Name, gender, birthday and ID-card number, held in one nested object that the profile
     * reaches through baseInfo.
     */
    public static class BaseInfo implements Serializable {
        public String name;
        public String gender;
        /**
         * A java.util.Date, so the birthday carries a time part as well.
         */
        public Date birthday;
        public String idCard;

        public String getName() {
            return name;
        }

        public String getGender() {
            return gender;
        }

        public Date getBirthday() {
            return birthday;
        }

        public String getIdCard() {
            return idCard;
        }
    }

    /**
     * Contact details, of which only a mobile number is kept.
     */
    public static class ContactInfo implements Serializable {
        public String mobile;

        public String getMobile() {
            return mobile;
        }
    }

    public Image headImage;
    public BaseInfo baseInfo;
    public ContactInfo contactInfo;
    public String nativePlace;
    public String nation;
    public String graduateSchool;
    public String education;
    /**
     * The hospital is kept twice, as an id and as a display name; setting one does not update the
     * other.
     */
    public String hospitalId;
    public String hospitalName;
    public String administrativeOfficeId;
    public String administrativeOfficeName;
    public String professionId;
    public String professionName;
    /**
     * Unlike the other pairs, the title's display name is in a field called title, not titleName.
     */
    public String titleId;
    public String title;
    /**
     * A card number held as a String, so leading zeros survive.
     */
    public String creditCardNo;
    public String majorTypeId;
    public String majorTypeName;
    /**
     * partyId and party follow the same id-plus-name pattern as the pairs above.
     */
    public String partyId;
    public String party;
    /** Whether the profile is certified (认证医务人员). */
    public boolean certified;

    public Image getHeadImage() {
        return headImage;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public ContactInfo getContactInfo() {
        return contactInfo;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getNation() {
        return nation;
    }

    public String getGraduateSchool() {
        return graduateSchool;
    }

    public String getEducation() {
        return education;
    }

    public String getHospitalId() {
        return hospitalId;
    }

    public String getHospitalName() {
        return hospitalName;
    }

    public String getAdministrativeOfficeId() {
        return administrativeOfficeId;
    }

    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    public String getProfessionId() {
        return professionId;
    }

    public String getProfessionName() {
        return professionName;
    }

    public String getTitleId() {
        return titleId;
    }

    public String getTitle() {
        return title;
    }

    public String getCreditCardNo() {
        return creditCardNo;
    }

    public String getMajorTypeId() {
        return majorTypeId;
    }

    public String getMajorTypeName() {
        return majorTypeName;
    }

    public String getPartyId() {
        return partyId;
    }

    public String getParty() {
        return party;
    }
}
