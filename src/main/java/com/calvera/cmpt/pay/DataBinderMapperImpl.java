/*
 * Resolves data-binding classes for this module's two pay layouts. getDataBinder maps a layout
 * resource id through INTERNAL_LAYOUT_ID_LOOKUP to a local constant, checks the root view's tag
 * and builds the matching binding. getLayoutId works the other way, from tag to resource id, via
 * InnerLayoutIdLookup, and convertBrIdToString names bindable variable ids via InnerBrLookup.
 * collectDependencies lets PaginationHelper add further mappers to the returned list.
 */
package com.calvera.cmpt.pay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.cmpt.pay.databinding.PayActivityBasePayBindingImpl;
import com.calvera.cmpt.pay.databinding.PayActivityHtmlPayBindingImpl;

import shared.common.util.text.PaginationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants must stay above zero, because a missing key in the SparseIntArray reads back
   * as 0, and getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_PAYACTIVITYBASEPAY = 2;

  private static final int LAYOUT_PAYACTIVITYHTMLPAY = 3;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_base_pay, LAYOUT_PAYACTIVITYBASEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity_html_pay, LAYOUT_PAYACTIVITYHTMLPAY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.pay_activity_html_pay maps to 3, the tag must equal
    // "layout/pay_activity_html_pay_0", and a PayActivityHtmlPayBindingImpl is returned. A layout
    // from elsewhere maps to 0 and yields null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYACTIVITYBASEPAY: {
          if("layout/pay_activity_base_pay_0".equals(tag)) {
            return new PayActivityBasePayBindingImpl(component, view);
          }
          // A known layout whose root carries a different tag throws instead of returning null, so
          // a mismatched view is never bound.
          throw new IllegalArgumentException("The tag for pay_activity_base_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYACTIVITYHTMLPAY: {
          if("layout/pay_activity_html_pay_0".equals(tag)) {
            return new PayActivityHtmlPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity_html_pay is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Multi-root variant with no pay layouts listed: a null or empty array returns null at once, and
   * a known layout id still returns null after the tag check.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags, like null, give 0, the same "no layout" value used by
    // INTERNAL_LAYOUT_ID_LOOKUP.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 33.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity is only an initial size. PaginationHelper.addDependencies decides which mappers
    // are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    PaginationHelper.addDependencies(result);
    return result;
  }

  /**
   * Ids 0 to 33 name the bindable properties, and id 0, "_all", is the catch-all entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(35);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "btnName");
      sKeys.put(2, "titleRightDrawableDirection");
      sKeys.put(3, "listener");
      sKeys.put(4, "titleLeftDrawableDirection");
      sKeys.put(5, "titlecolor");
      sKeys.put(6, "title");
      sKeys.put(7, "message");
      sKeys.put(8, "titleLeftDrawablePadding");
      sKeys.put(9, "popupVariableListener");
      sKeys.put(10, "titleLeft");
      sKeys.put(11, "titleLeftDrawable");
      sKeys.put(12, "leftListener");
      sKeys.put(13, "titleRight");
      sKeys.put(14, "background");
      sKeys.put(15, "popupFixedListener");
      sKeys.put(16, "toolunderlinehide");
      sKeys.put(17, "fixedListener");
      sKeys.put(18, "rightListener");
      sKeys.put(19, "model");
      sKeys.put(20, "titleRightDrawable");
      sKeys.put(21, "qrcodeStr");
      sKeys.put(22, "titleRightDrawablePadding");
      sKeys.put(23, "centerListener");
      sKeys.put(24, "variableListener");
      sKeys.put(25, "hasBalancePrice");
      sKeys.put(26, "hasAlipayChannel");
      sKeys.put(27, "hasBalanceChannel");
      sKeys.put(28, "hasOfflinepayChannel");
      sKeys.put(29, "hasMarksPrice");
      sKeys.put(30, "hasWxpayChannel");
      sKeys.put(31, "canBalanceChannel");
      sKeys.put(32, "canMarksChannel");
      sKeys.put(33, "hasMarksChannel");
    }
  }

  /**
   * Keys are the same tag strings getDataBinder checks, so a tag changed in one place must change
   * in both.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/pay_activity_base_pay_0", R.layout.pay_activity_base_pay);
      sKeys.put("layout/pay_activity_html_pay_0", R.layout.pay_activity_html_pay);
    }
  }
}
