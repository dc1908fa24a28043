/*
 * Holds the member's own details shown on the membership card: number, name, gender, unit,
 * political status, ID number, office, ethnicity, join and birth dates, and photo. Every field is
 * public and has a matching getter that returns it unchanged, so reads through either path agree.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;
import java.util.Date;

/**
 * 会员本人信息（会员证上显示）
 */
public class SecondMember extends StringIdBaseEntity {

    public String memberNumber;

    public String name;

    public String gender;

    public String unitName;

    public String political;

    public String idNumber;

    public String administrativeOfficeName;

    /**
     * Ethnicity is kept here as plain text, not as a Nation entity.
     */
    public String nation;

    /**
     * Both dates are java.util.Date values that carry a time part, so a day-only display has to
     * format them.
     */
    public Date joinDate;

    public Date birthday;

    public Image image;

    public String getMemberNumber() {
        return memberNumber;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getPolitical() {
        return political;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getAdministrativeOfficeName() {
        return administrativeOfficeName;
    }

    public String getNation() {
        return nation;
    }

    public Date getJoinDate() {
        return joinDate;
    }

    public Date getBirthday() {
        return birthday;
    }

    public Image getImage() {
        return image;
    }
}
