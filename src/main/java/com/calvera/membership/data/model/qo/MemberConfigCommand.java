/*
 * Asks for the member-home configuration that matches an entry parameter string set through its
 * setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * 会员之家配置查询
 */
public class MemberConfigCommand extends BaseCommand {

    public String entryParameter;

    public void setEntryParameter(String entryParameter) {
        this.entryParameter = entryParameter;
    }
}
