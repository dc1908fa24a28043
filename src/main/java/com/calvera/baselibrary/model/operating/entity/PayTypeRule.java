/*
 * Pairs a pay channel with a flag saying whether it may be used.
 */
package com.calvera.baselibrary.model.operating.entity;

import java.io.Serializable;

/**
 * Whether a pay channel is allowed.
 */
public class PayTypeRule implements Serializable {
    public String payChannel;
    /**
     * A boxed Boolean, so it is null until set.
     */
    public Boolean allow;

    public String getPayChannel() {
        return payChannel;
    }

    public Boolean getAllow() {
        return allow;
    }
}
