/*
 * Turns one AuditVO into bindable fields for a single row of the document list. The constructor
 * copies each value inside its own try block, so a getter that throws leaves that field at its
 * default while the others still fill in. The type value then picks which date is shown and
 * whether the row counts as a draft, and clicks on a row are reported through ItemClickListener.
 */
package com.calvera.oa.hainan.ui.postdoc;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.AuditVO;

import java.util.Date;

public class OAPostDocInnerItemVm extends ViewModel {
    public String id;
    public ObservableField<String> title = new ObservableField<>("无");
    public ObservableField<String> personNames;
    public ObservableBoolean canAudit;
    public ObservableField<Date> date = new ObservableField<>();
    public ObservableField<String> status = new ObservableField<>("无");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableField<String> type = new ObservableField<>();
    public ObservableField<String> dateLabel = new ObservableField<>();
    public ObservableBoolean isDraft = new ObservableBoolean();

    public AuditVO audit;


    public OAPostDocInnerItemVm(AuditVO auditVO) {
        this.audit = auditVO;

        personNames = new ObservableField<>();
        personNames.set("");
        canAudit = new ObservableBoolean();

        try {
            id = audit.getId();
        } catch (Exception e) {

        }
        try {
            audit.getFlowNode().getId();
        } catch (Exception e) {

        }

        try {
            title.set(audit.getAuditBaseInfo().getTitle());
        } catch (Exception e) {

        }


        try {
            // Both values share one try block, so if the person-name getter throws, status keeps
            // its initial default even when the document status could have been read.
            personNames.set(audit.getCurrentExecuteBasicPersonNames());
            status.set(audit.getDocumentStatus());
        } catch (Exception e) {

        }


        try {
            canAudit.set(audit.isCanAudit());
        } catch (Exception e) {

        }

        try {
            type.set(audit.getType());
        } catch (Exception e) {

        }

        // Only "in" and "out" choose a date: "in" shows the draft date and marks the row as a
        // draft, while "out" shows the accepted date. Any other type, or a null one, leaves date
        // and dateLabel empty and isDraft false.
        if (type.get() != null)
            switch (type.get()) {
                case "in":
                    dateLabel.set("拟稿时间 : ");
                    isDraft.set(true);
                    try {
                        Date d = audit.getAuditBaseInfo().getDraftDate();
                        date.set(d);
                    } catch (Exception e) {

                    }
                    break;
                case "out":
                    dateLabel.set("收文时间 : ");
                    isDraft.set(false);
                    try {
                        Date d = audit.getAuditBaseInfo().getAcceptedDate();
                        date.set(d);
                    } catch (Exception e) {

                    }
                    break;
                default:
                    break;
            }

    }

    public interface ItemClickListener {
        void onItemClick(OAPostDocInnerItemVm itemVm);
    }

}
