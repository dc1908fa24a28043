/*
 * Abstract data binding for the member home's head layout. It holds the banner view found in the
 * inflated layout and declares no variables.
 */
package com.calvera.membership.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.view.banner.BannerView;

/**
 * Base binding of the member home's head: its banner.
 */
public abstract class MemberMainHeadBinding extends ViewDataBinding {
    @NonNull
    public final BannerView bannerView;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged; the subclass passes 0.
     */
    public MemberMainHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BannerView bannerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerView = bannerView;
    }
}
