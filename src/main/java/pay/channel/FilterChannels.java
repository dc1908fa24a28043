/*
 * Combines the full channel list with a view model and its allowed channels, stores the permitted
 * channels on the view model and returns it. The constructor argument is ignored.
 */
package pay.channel;

import androidx.core.util.Pair;

import io.reactivex.functions.BiFunction;

import com.calvera.cmpt.pay.vm.BasePayVM;

import java.util.ArrayList;
import java.util.List;

public class FilterChannels implements BiFunction<List<String>, Pair<BasePayVM, List<String>>, BasePayVM> {

    public FilterChannels(PayChannelLoader.LoadTask task) {
    }

    @Override
    public BasePayVM apply(List<String> allPayChannels, Pair<BasePayVM, List<String>> pair) throws Exception {
        BasePayVM payVM = pair.first;
        // An empty allowed list means no restriction. Otherwise the result keeps allPayChannels'
        // order: all [alipay, wxpay, balance] with allowed [balance, alipay] gives [alipay,
        // balance].
        if (pair.second.isEmpty()) {
            payVM.setPayChannels(allPayChannels);
        } else {
            List<String> availableChannels = new ArrayList<>();
            for (String channel : allPayChannels) {
                if (pair.second.contains(channel)) {
                    availableChannels.add(channel);
                }
            }
            payVM.setPayChannels(availableChannels);
        }
        return payVM;
    }

}
