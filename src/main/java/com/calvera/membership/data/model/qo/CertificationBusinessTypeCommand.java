/*
 * Asks for the certification fields configured for one business type, given as a string.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * 按业务类型查询认证字段
 */
public class CertificationBusinessTypeCommand extends BaseCommand {

    public String businessType;

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }
}
