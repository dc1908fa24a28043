/*
 * Groups a detail page's buttons into flow and audit lists and adds an edit flag; because the
 * class is Serializable, the list contents must be serializable too.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;
import java.util.List;

/**
 * 响应给前台的详情页按钮dto
 */
public class OAAskLeaveDetailButtonDTO implements Serializable {

    public List<OAAskInnerButtonDTO> flowButtons;
    public List<OAAskInnerButtonDTO> auditButtons;
    /**
     * 是否能编辑
     */
    public boolean canEdit = false;

    public List<OAAskInnerButtonDTO> getAuditButtons() { return auditButtons; }

    /**
     * canEdit is a primitive boolean, so this getter boxes it and never returns null, while
     * setCanEdit unboxes its Boolean argument and throws NullPointerException when given null.
     */
    public Boolean getCanEdit() { return canEdit; }

    public List<OAAskInnerButtonDTO> getFlowButtons() {
        return flowButtons;
    }

    public void setAuditButtons(List<OAAskInnerButtonDTO> auditButtons) { this.auditButtons = auditButtons; }

    public void setCanEdit(Boolean canEdit) { this.canEdit = canEdit; }

    public void setFlowButtons(List<OAAskInnerButtonDTO> flowButtons) {
        this.flowButtons = flowButtons;
    }
}
