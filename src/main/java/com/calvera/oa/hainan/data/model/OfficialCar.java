/*
 * A selectable official car: its plate number, its OfficialDriver list, a checked flag and a
 * chosen-option string. All four are mutable through public fields or accessors.
 */
package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.StringIdBaseEntity;

import java.util.List;

public class OfficialCar extends StringIdBaseEntity {
    /**
     * 车牌号
     */
    public String carNumber;
    /**
     * 司机列表
     */
    public List<OfficialDriver> drivers;
    /**
     * 是否选中
     */
    public boolean checked;
    /**
     * 选择
     */
    public String chooseOption;

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public List<OfficialDriver> getDrivers() {
        return drivers;
    }

    public void setDrivers(List<OfficialDriver> drivers) {
        this.drivers = drivers;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * checked is false by default as a Java boolean field until set. The drivers list is held by
     * reference, so a caller's later changes show through getDrivers.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getChooseOption() {
        return chooseOption;
    }

    public void setChooseOption(String chooseOption) {
        this.chooseOption = chooseOption;
    }
}
