package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of the titles of one profession.
 */
public class TitleQO extends BaseQO<String> {

    public String professionId;

    public void setProfessionId(String professionId) {
        this.professionId = professionId;
    }
}
