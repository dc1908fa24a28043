package pay.channel;

import androidx.core.util.Pair;

import app.platform.core.data.response.ApiResponse;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.model.operating.entity.PayTypeRule;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.cmpt.pay.data.PayService;
import com.calvera.cmpt.pay.vm.BasePayVM;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * Loads the pay rules of an order's business type and shapes them into the pay screen's channels:
 * server names to client names (MapPayChannels), kept to the channels the order allows
 * (FilterChannels), then set on the view model (SetAvailableChannels), which fails with
 * "无可用支付渠道" when none is left.
 */
public class PayChannelLoader {

    /** What the rules are loaded for. */
    public static class LoadTask {
        public final String businessOrderType;

        public LoadTask(String businessOrderType) {
            this.businessOrderType = businessOrderType;
        }
    }

    private final PayService service;

    public PayChannelLoader(PayService service) {
        this.service = service;
    }

    public Observable<BasePayVM> load(BasePayVM payVM, SingleBusinessOrderDTO order) {
        LoadTask task = new LoadTask(order.getBusinessOrderType());
        List<String> allowed = order.getPayChannels() == null ? new ArrayList<String>() : order.getPayChannels();
        return service.loadPayRules(task)
                .map(response -> rules(response))
                .map(new MapPayChannels(task))
                .zipWith(Observable.just(Pair.create(payVM, allowed)), new FilterChannels(task))
                .map(vm -> Pair.create(vm, vm.getPayChannels()))
                .map(new SetAvailableChannels(task));
    }

    private static List<PayTypeRule> rules(ApiResponse<List<PayTypeRule>> response) throws DataException {
        if (!response.isSuccessful()) {
            throw new DataException(response.getMessage());
        }
        return response.getData() == null ? new ArrayList<PayTypeRule>() : response.getData();
    }
}
