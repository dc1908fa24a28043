package com.calvera.baseresource.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for layout_vip_recommend_dialog2. VipRecommendDialog inflates that layout itself and
 * finds its views by id; no caller uses the binding's views or variables, so it holds none.
 */
public abstract class LayoutVipRecommendDialog2Binding extends ViewDataBinding {

    public LayoutVipRecommendDialog2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
