/*
 * Turns one OAAuditRemark into display texts for a list row: the person's name, the remark and a
 * formatted creation time.
 */
package com.calvera.oa.hainan.ui.auditopinion;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvera.oa.hainan.data.model.OAAuditRemark;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * One leader's opinion: who gave it, when, and what it says.
 */
public class OAAuditOpinionItemVM extends ViewModel {

    public MutableLiveData<String> name = new MutableLiveData<>();
    public MutableLiveData<String> remark = new MutableLiveData<>();
    public MutableLiveData<String> createDate = new MutableLiveData<>();

    public OAAuditOpinionItemVM(OAAuditRemark auditRemark) {
        name.setValue(auditRemark.getBasicPersonName());
        remark.setValue(auditRemark.getRemark());
        // With no creation date the value stays unset, so observers see null rather than an empty
        // string.
        if (auditRemark.getCreateDate() != null) {
            // The fixed Chinese locale ties the minute-precision text to one locale instead of the
            // device's.
            createDate.setValue(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(auditRemark.getCreateDate()));
        }
    }
}
