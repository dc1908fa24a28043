/*
 * Stores a copy of the pair's channel list on its view model and returns the view model. A null or
 * empty list raises a DataException instead. Copying keeps later edits to the source list out of
 * the view model.
 */
package pay.channel;

import androidx.core.util.Pair;

import io.reactivex.functions.Function;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.cmpt.pay.vm.BasePayVM;

import java.util.ArrayList;
import java.util.List;

public class SetAvailableChannels implements Function<Pair<BasePayVM, List<String>>, BasePayVM> {

    public SetAvailableChannels(PayChannelLoader.LoadTask task) {
    }

    @Override
    public BasePayVM apply(Pair<BasePayVM, List<String>> pair) throws Exception {
        if (pair.second == null || pair.second.isEmpty()) {
            throw new DataException("无可用支付渠道");
        }

        pair.first.setPayChannels(new ArrayList<>(pair.second));
        return pair.first;
    }

}
