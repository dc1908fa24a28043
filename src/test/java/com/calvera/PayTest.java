package com.calvera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.cmpt.pay.ui.NativePayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import stubs.server.StubServer;
import support.modules.resource.common.pay.PayCallback;
import support.modules.resource.common.pay.helper.PayResultHelper;

/**
 * Pay: the helper opens the pay screen with the order's amount, remark and the channels that the
 * server's pay rules allow, and hands its result back; an order whose own channels the rules
 * don't allow can't be paid ("无可用支付渠道").
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    /**
     * Each callback appends a token, so comparing the whole string also proves that exactly one
     * callback fired; two calls would join, as in "cancelsuccess".
     */
    private final StringBuilder heard = new StringBuilder();
    private final PayCallback callback = new PayCallback() {
        @Override
        public void onCancel() {
            heard.append("cancel");
        }

        @Override
        public void onSuccess() {
            heard.append("success");
        }

        @Override
        public void onFailed(String msg) {
            heard.append("failed:").append(msg);
        }
    };

    @Before
    public void setUp() throws Exception {
        StubServer.stop();
        Screens.startServer();
        Screens.login("doctor");
    }

    @After
    public void tearDown() throws Exception {
        // Clears the app singletons while the server still runs, then stops it.
        Screens.reset();
        StubServer.stop();
    }

    /**
     * Every order has id "o-1", amount 300 and the same remark; with no channels given, the
     * order's channel list is empty.
     */
    private static SingleBusinessOrderDTO order(String type, String... channels) {
        SingleBusinessOrderDTO order = new SingleBusinessOrderDTO();
        order.setBusinessOrderId("o-1");
        order.setBusinessOrderType(type);
        order.setAmount(300);
        order.setRemark("学术年会报名费");
        order.setPayChannels(Arrays.asList(channels));
        return order;
    }

    /** Starts the pay for the order from a screen; the pay screen's result as the caller hears it. */
    private NativePayActivity startPay(Activity caller, SingleBusinessOrderDTO order) {
        // Robolectric only records the start intent: peekNextStartedActivity checks it without
        // consuming it, and followStarted then takes the same intent and builds the screen, so the
        // peek must come first.
        PayResultHelper.startPay(caller, order, 289);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        assertEquals(NativePayActivity.class.getName(), started.getComponent().getClassName());
        return (NativePayActivity) Screens.followStarted();
    }

    @Test
    public void payScreenShowsTheOrderAndItsAllowedChannelsAndReturnsTheResult() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // No channels on the order, yet all five channels below are expected, so an empty list
        // leaves the choice to the server's rules; 300 is expected to show as "¥300.00".
        NativePayActivity pay = startPay(caller, order("conference"));
        assertNotNull(Screens.find("¥300.00"));
        assertNotNull(Screens.find("学术年会报名费"));
        for (String channel : new String[]{"支付宝支付", "微信支付", "余额支付", "积分支付", "线下支付"}) {
            assertNotNull(channel, Screens.find(channel));
        }
        // Backing out is expected to finish with RESULT_OK, with the cancel carried inside the
        // result intent that handlePayResult reads.
        pay.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(pay).getResultCode());
        PayResultHelper.handlePayResult(shadowOf(pay).getResultIntent(), callback);
        assertEquals("cancel", heard.toString());
    }

    @Test
    public void anOrderWhoseChannelsTheRulesDontAllowCantBePaid() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // the exam rules allow Alipay, WeChat and balance only
        NativePayActivity pay = startPay(caller, order("exam_apply", "marks", "offlinePay"));
        assertEquals("无可用支付渠道", ShadowToast.getTextOfLatestToast());
        assertTrue(pay.isFinishing());
        // Nothing may stay selected once no channel survives the rules.
        assertNull(pay.payVM.selectedChannel.get());
        PayResultHelper.handlePayResult(shadowOf(pay).getResultIntent(), callback);
        assertEquals("failed:无可用支付渠道", heard.toString());
    }
}
