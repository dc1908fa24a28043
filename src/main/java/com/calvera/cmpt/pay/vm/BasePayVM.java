/*
 * Holds the pay screen's observable state. The amount, remark and selected channel are
 * ObservableFields the binding watches directly. The channel list is a plain list, and the binding
 * reads its has-channel getters after setPayChannels notifies.
 */
package com.calvera.cmpt.pay.vm;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;
import androidx.databinding.ObservableField;

import com.calvera.cmpt.pay.BR;

import java.util.ArrayList;
import java.util.List;

/**
 * The pay screen's state: the order's amount and remark, the channels it can be paid through and
 * the one chosen (the first, until the user picks another).
 */
public class BasePayVM extends BaseObservable {

    public final ObservableField<String> amount = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<String> selectedChannel = new ObservableField<>();

    /**
     * Starts empty, so every has-channel getter is false and every row hidden until channels are
     * set.
     */
    private List<String> payChannels = new ArrayList<>();

    public interface PayListener {
        void onChannelClick(BasePayVM vm, String channel);

        void onPayClick(BasePayVM vm);
    }

    public List<String> getPayChannels() {
        return payChannels;
    }

    public void setPayChannels(List<String> payChannels) {
        this.payChannels = payChannels;
        // A selection still in the new list is kept; otherwise the first channel is chosen, or
        // null for an empty list. For example, with "wxpay" chosen, the new list alipay, balance
        // gives "alipay".
        if (!payChannels.contains(selectedChannel.get())) {
            selectedChannel.set(payChannels.isEmpty() ? null : payChannels.get(0));
        }
        // Each notification reaches the binding as a change of the model itself, which redraws the
        // rows' visibility.
        notifyPropertyChanged(BR.hasAlipayChannel);
        notifyPropertyChanged(BR.hasWxpayChannel);
        notifyPropertyChanged(BR.hasBalanceChannel);
        notifyPropertyChanged(BR.hasMarksChannel);
        notifyPropertyChanged(BR.hasOfflinepayChannel);
    }

    @Bindable
    public boolean isHasAlipayChannel() {
        return payChannels.contains("alipay");
    }

    @Bindable
    public boolean isHasWxpayChannel() {
        return payChannels.contains("wxpay");
    }

    @Bindable
    public boolean isHasBalanceChannel() {
        return payChannels.contains("balance");
    }

    @Bindable
    public boolean isHasMarksChannel() {
        return payChannels.contains("marks");
    }

    @Bindable
    public boolean isHasOfflinepayChannel() {
        return payChannels.contains("offlinePay");
    }
}
