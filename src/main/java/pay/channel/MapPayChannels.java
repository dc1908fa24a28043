/*
 * Converts server pay-type rules into the client's channel names. Only allowed rules are kept, and
 * the stream fails with a DataException when none remain. The constructor argument is ignored.
 */
package pay.channel;

import io.reactivex.functions.Function;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.operating.entity.PayTypeRule;

import java.util.ArrayList;
import java.util.List;

public class MapPayChannels implements Function<List<PayTypeRule>, List<String>> {

    public MapPayChannels(PayChannelLoader.LoadTask task) {
    }

    @Override
    public List<String> apply(List<PayTypeRule> rules) throws Exception {
        List<String> channels = new ArrayList<>();
        for (PayTypeRule rule : rules) {
            if (!rule.getAllow()) {
                continue;
            }
            // Two server names are renamed (wx becomes wxpay, point becomes marks) and
            // unrecognised names are dropped. A null channel name makes this String switch throw
            // NullPointerException. Example: allowed rules wx, card and point give [wxpay, marks].
            switch (rule.getPayChannel()) {
                case "alipay":
                    channels.add("alipay");
                    break;
                case "wx":
                    channels.add("wxpay");
                    break;
                case "balance":
                    channels.add("balance");
                    break;
                case "point":
                    channels.add("marks");
                    break;
                case "offlinePay":
                    channels.add("offlinePay");
                    break;
                default:
                    // nothing to do
                    break;
            }
        }
        if (channels.isEmpty()) {
            throw new DataException("无可用支付渠道");
        }
        return channels;
    }

}
