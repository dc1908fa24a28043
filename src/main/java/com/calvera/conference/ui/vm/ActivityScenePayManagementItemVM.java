/*
 * Turns one payer DTO into display values, set once in the constructor; later changes to the DTO
 * do not reach them. checked holds the row's selection, and getInvoiceInfo returns the DTO's
 * invoice info.
 */
package com.calvera.conference.ui.vm;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import com.calvera.conference.ui.bean.ConferenceScenePayDTO;
import com.calvera.conference.ui.bean.InvoiceInfoDTO;

/**
 * One row of the on-site pay list: the payer, the amount, the pay state and whether it is checked.
 */
public class ActivityScenePayManagementItemVM {

    public interface ItemActionListener {
        void onItemCheckChanged(ActivityScenePayManagementItemVM vm);

        void showBillInfo(ActivityScenePayManagementItemVM vm);
    }

    public final ObservableBoolean checked = new ObservableBoolean(false);
    public final MutableLiveData<String> id = new MutableLiveData<>();
    public final MutableLiveData<String> name = new MutableLiveData<>();
    public final MutableLiveData<String> hospital = new MutableLiveData<>();
    public final MutableLiveData<String> amount = new MutableLiveData<>();
    public final MutableLiveData<String> payStatus = new MutableLiveData<>();
    public final ConferenceScenePayDTO payer;

    /**
     * MutableLiveData.setValue must run on the main thread, so items must be built there.
     */
    public ActivityScenePayManagementItemVM(ConferenceScenePayDTO payer) {
        this.payer = payer;
        id.setValue(payer.getId());
        // The mobile follows the name after a space, or is left out when null.
        name.setValue(payer.userName + (payer.mobile == null ? "" : " " + payer.mobile));
        hospital.setValue(payer.hospitalName);
        // Locale.US keeps a dot as the decimal point: an amount of 12.5 gives ¥12.50, and null
        // gives an empty string.
        amount.setValue(payer.amount == null ? "" : String.format(java.util.Locale.US, "¥%.2f", payer.amount));
        payStatus.setValue(payer.payStatusName);
    }

    public InvoiceInfoDTO getInvoiceInfo() {
        return payer.invoiceInfo;
    }
}
