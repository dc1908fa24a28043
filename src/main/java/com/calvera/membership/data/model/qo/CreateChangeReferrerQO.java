/*
 * Holds a referrer-change application: the id of the change message it responds to, a free-text
 * remark, and the ids of uploaded images. Each is filled through its own setter.
 */
package com.calvera.membership.data.model.qo;

import com.calvera.baselibrary.model.common.BaseQO;
import java.util.List;

/**
 * 推荐人变更申请
 */
public class CreateChangeReferrerQO extends BaseQO<String> {

    public String changeMessageId;

    public String remark;

    public List<String> imageIds;

    public void setChangeMessageId(String changeMessageId) {
        this.changeMessageId = changeMessageId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setImageIds(List<String> imageIds) {
        this.imageIds = imageIds;
    }
}
