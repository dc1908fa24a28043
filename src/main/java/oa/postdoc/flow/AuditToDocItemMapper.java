/*
 * Converts one AuditVO into the list-row view model used by the outgoing-document screens, copying
 * the id, title, draft date, current handler name, status, audit permission and type. PostDocApi
 * applies one instance to every item of a fetched page.
 */
package oa.postdoc.flow;

import io.reactivex.functions.Function;

import com.calvera.oa.hainan.data.model.AuditVO;
import com.calvera.oa.hainan.vm.OAPostDocItemVm;

/**
 * 发文模块，Audit 转成 vm 类
 */
public class AuditToDocItemMapper implements Function {

    @Override
    public Object apply(Object o) throws Exception {
        // Any input that is not an AuditVO makes this cast throw ClassCastException; a null input
        // passes the cast and yields an empty view model.
        AuditVO vo = (AuditVO) o;
        OAPostDocItemVm vm = new OAPostDocItemVm();
        if (vo != null) {
            vm.id = vo.getId();
            if (vo.getFlowNode() != null) {
                vo.getFlowNode().getId();
            }
            // Title and draft date are copied only when the base-info block exists, and handler
            // name and status only when the status block exists, so a missing block leaves those
            // fields at the view model's initial values.
            if (vo.getAuditBaseInfo() != null) {
                vm.title.set(vo.getAuditBaseInfo().getTitle());
                vm.draftDate.set(vo.getAuditBaseInfo().getDraftDate());
            }
            if (vo.getAuditStatus() != null) {
                vm.nodePersonnelName.set(vo.getAuditStatus().getNodePersonnelName());
                vm.documentStatus.set(vo.getAuditStatus().getDocumentStatus());
            }
            vm.canAudit.set(vo.isCanAudit());
            vm.type.set(vo.getType());
        }
        return vm;
    }
}
