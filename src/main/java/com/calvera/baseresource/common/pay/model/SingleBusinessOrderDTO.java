package com.calvera.baseresource.common.pay.model;

import java.io.Serializable;

/**
 * 单笔业务订单（交给支付）
 */
public class SingleBusinessOrderDTO implements Serializable {
}
