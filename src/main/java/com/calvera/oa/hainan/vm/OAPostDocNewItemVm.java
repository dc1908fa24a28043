/*
 * Turns one AuditVO into the text and flags a list row shows: title, status, handler names, audit
 * permission, type and a labelled date. The constructor reads the object once. Each getter chain
 * sits in its own try, so a null part such as missing base info leaves only that field at its
 * default instead of failing the row. The type decides which date is shown and under which label.
 */
package com.calvera.oa.hainan.vm;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.AuditVO;

import java.text.SimpleDateFormat;

public class OAPostDocNewItemVm extends ViewModel {

    public interface NewItemCallback {
        void onItemSelected(OAPostDocNewItemVm oaPostDocNewItemVm);
    }

    public AuditVO audit;

    /**
     * Formats dates as year-month-day with no time. It is an instance field, so each row has its
     * own formatter.
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    public String auditId;

    public ObservableField<String> title = new ObservableField<>("无");

    public ObservableField<String> dateText = new ObservableField<>();

    public ObservableField<String> status = new ObservableField<>("无");

    public ObservableBoolean checked = new ObservableBoolean(false);

    public ObservableField<String> type = new ObservableField<>();

    public ObservableField<String> dateLabel = new ObservableField<>();

    public ObservableBoolean draft = new ObservableBoolean();

    public ObservableField<String> handlerNames = new ObservableField<>("");

    public ObservableBoolean canAudit = new ObservableBoolean();

    public OAPostDocNewItemVm(AuditVO audit) {
        this.audit = audit;

        try {
            this.auditId = this.audit.getId();
        } catch (Exception e) {
            // ignored
        }

        try {
            this.audit.getFlowNode().getId();
        } catch (Exception e) {
            // ignored
        }

        try {
            this.title.set(this.audit.getAuditBaseInfo().getTitle());
        } catch (Exception e) {
            // ignored
        }

        try {
            // Both values share one try, so if reading the handler names throws, status keeps its
            // default 无.
            this.handlerNames.set(this.audit.getCurrentExecuteBasicPersonNames());
            this.status.set(this.audit.getDocumentStatus());
        } catch (Exception e) {
            // ignored
        }

        try {
            this.canAudit.set(this.audit.isCanAudit());
        } catch (Exception e) {
            // ignored
        }

        try {
            this.type.set(this.audit.getType());
        } catch (Exception e) {
            // ignored
        }

        // Only the types "in" and "out" set a date. Any other value, or a null type, leaves
        // dateLabel and dateText null and draft false.
        if (this.type.get() != null) {
            switch (this.type.get()) {
                // "in" shows the draft date and marks the row as a draft.
                case "in":
                    this.dateLabel.set("拟稿时间 : ");
                    this.draft.set(true);
                    try {
                        // If the base info or the draft date is null, the getter or format throws,
                        // so dateText stays null while the label has already been set.
                        this.dateText.set(dateFormat.format(this.audit.getAuditBaseInfo().getDraftDate()));
                    } catch (Exception e) {

                    }
                    break;
                // "out" shows the accepted date instead, with draft false.
                case "out":
                    this.dateLabel.set("收文时间 : ");
                    this.draft.set(false);
                    try {
                        this.dateText.set(dateFormat.format(this.audit.getAuditBaseInfo().getAcceptedDate()));
                    } catch (Exception e) {

                    }
                    break;
            }
        }
    }

}
