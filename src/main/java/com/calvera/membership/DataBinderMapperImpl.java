/*
 * Turns a layout resource id and an inflated view into that layout's binding object, for this
 * module's twelve layouts. getDataBinder maps the resource id to a local id through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one string it expects, then
 * constructs the binding. getLayoutId goes the other way, from tag to resource id, and
 * convertBrIdToString turns a variable id into its name. Unknown layouts and tags give null or 0.
 */
package com.calvera.membership;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.util.common.helper.PaginationHelper;

import com.calvera.membership.databinding.MemberFragmentCertListBindingImpl;
import com.calvera.membership.databinding.MemberFragmentListBindingImpl;
import com.calvera.membership.databinding.MemberFragmentRegulationListBindingImpl;
import com.calvera.membership.databinding.MemberItemBindingImpl;
import com.calvera.membership.databinding.MemberItemCommitteeCertBindingImpl;
import com.calvera.membership.databinding.MemberItemRegulationBindingImpl;
import com.calvera.membership.databinding.MemberMainBindingImpl;
import com.calvera.membership.databinding.MemberMainHeadBindingImpl;
import com.calvera.membership.databinding.MemberMainItemEntryBindingImpl;
import com.calvera.membership.databinding.MemberApplyEditBindingImpl;
import com.calvera.membership.databinding.MemberItemApplyEditBindingImpl;
import com.calvera.membership.databinding.MemberFragmentMeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their generated binding classes: a
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a
 * LayoutIdByTag entry per layout. Local ids start at 1 (0 is a missed lookup).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Each local id selects one switch case in getDataBinder, so two constants sharing a value would
   * make one layout unreachable.
   */
  private static final int LAYOUT_MEMBERFRAGMENTREGULATIONLIST = 1;

  private static final int LAYOUT_MEMBERITEMREGULATION = 2;

  private static final int LAYOUT_MEMBERFRAGMENTLIST = 3;

  private static final int LAYOUT_MEMBERITEM = 4;

  private static final int LAYOUT_MEMBERFRAGMENTCERTLIST = 5;

  private static final int LAYOUT_MEMBERITEMCOMMITTEECERT = 6;

  private static final int LAYOUT_MEMBERMAIN = 7;

  private static final int LAYOUT_MEMBERMAINHEAD = 8;

  private static final int LAYOUT_MEMBERMAINITEMENTRY = 9;

  private static final int LAYOUT_MEMBERAPPLYEDIT = 10;

  private static final int LAYOUT_MEMBERITEMAPPLYEDIT = 11;

  /**
   * The highest local id; the lookup and tag tables are sized for exactly these twelve.
   */
  private static final int LAYOUT_MEMBERFRAGMENTME = 12;

  /**
   * Keys are R.layout resource ids and values are the local ids above; the capacity of 12 matches
   * the entries.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(12);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_fragment_regulation_list, LAYOUT_MEMBERFRAGMENTREGULATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_item_regulation, LAYOUT_MEMBERITEMREGULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_fragment_list, LAYOUT_MEMBERFRAGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_item, LAYOUT_MEMBERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_fragment_cert_list, LAYOUT_MEMBERFRAGMENTCERTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_item_committee_cert, LAYOUT_MEMBERITEMCOMMITTEECERT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_main, LAYOUT_MEMBERMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_main_head, LAYOUT_MEMBERMAINHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_main_item_entry, LAYOUT_MEMBERMAINITEMENTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_apply_edit, LAYOUT_MEMBERAPPLYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_item_apply_edit, LAYOUT_MEMBERITEMAPPLYEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.membership.R.layout.member_fragment_me, LAYOUT_MEMBERFRAGMENTME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id from another module is absent and gives 0, which falls through to the null at
    // the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout variant; without it the binding cannot be chosen.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the single tag ending in _0; a layout known by id but carrying
      // another tag throws IllegalArgumentException.
      switch(localizedLayoutId) {
        case  LAYOUT_MEMBERFRAGMENTREGULATIONLIST: {
          if ("layout/member_fragment_regulation_list_0".equals(tag)) {
            return new MemberFragmentRegulationListBindingImpl(component, view);
          }
          // The message is built by PaginationHelper.concat from the layout name and the tag
          // received.
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_fragment_regulation_list is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERITEMREGULATION: {
          if ("layout/member_item_regulation_0".equals(tag)) {
            return new MemberItemRegulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_item_regulation is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERFRAGMENTLIST: {
          if ("layout/member_fragment_list_0".equals(tag)) {
            return new MemberFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_fragment_list is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERITEM: {
          if ("layout/member_item_0".equals(tag)) {
            return new MemberItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_item is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERFRAGMENTCERTLIST: {
          if ("layout/member_fragment_cert_list_0".equals(tag)) {
            return new MemberFragmentCertListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_fragment_cert_list is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERITEMCOMMITTEECERT: {
          if ("layout/member_item_committee_cert_0".equals(tag)) {
            return new MemberItemCommitteeCertBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_item_committee_cert is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERMAIN: {
          if ("layout/member_main_0".equals(tag)) {
            return new MemberMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_main is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERMAINHEAD: {
          if ("layout/member_main_head_0".equals(tag)) {
            return new MemberMainHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_main_head is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERMAINITEMENTRY: {
          if ("layout/member_main_item_entry_0".equals(tag)) {
            return new MemberMainItemEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_main_item_entry is invalid. Received: ", tag));
        }
        // Same pattern as the cases above: exact tag match or an exception.
        case  LAYOUT_MEMBERAPPLYEDIT: {
          if ("layout/member_apply_edit_0".equals(tag)) {
            return new MemberApplyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_apply_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERITEMAPPLYEDIT: {
          if ("layout/member_item_apply_edit_0".equals(tag)) {
            return new MemberItemApplyEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_item_apply_edit is invalid. Received: ", tag));
        }
        case  LAYOUT_MEMBERFRAGMENTME: {
          if ("layout/member_fragment_me_0".equals(tag)) {
            return new MemberFragmentMeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for member_fragment_me is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layouts outside this module; every matching case returns or throws first.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null and empty arrays return early, and any other array also ends in null below.
    if(views == null || views.length == 0) {
      return null;
    }
    // No layout of this module is a merge layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The lookup is an exact string match: "layout/member_item_0" gives R.layout.member_item, and
    // anything else gives 0.
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no name, such as 30.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Filled by shared.common.util.text.PaginationHelper.addDependencies; the capacity of 3 only
    // sizes the list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    shared.common.util.text.PaginationHelper.addDependencies(result);
    return result;
  }

  /** Numeric binding-variable id to its name; the ids of BR. */
  public static class BrIds {
    /**
     * Keys 0 to 29 hold the same names as BR's constants, and the capacity of 30 covers them.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(30);
    static {
      brNames.put(0, "_all");
      brNames.put(1, "btnName");
      brNames.put(2, "titleRightDrawableDirection");
      brNames.put(3, "listener");
      brNames.put(4, "titleLeftDrawableDirection");
      brNames.put(5, "titlecolor");
      brNames.put(6, "title");
      brNames.put(7, "message");
      brNames.put(8, "titleLeftDrawablePadding");
      brNames.put(9, "popupVariableListener");
      brNames.put(10, "titleLeft");
      brNames.put(11, "titleLeftDrawable");
      brNames.put(12, "leftListener");
      brNames.put(13, "titleRight");
      brNames.put(14, "background");
      brNames.put(15, "popupFixedListener");
      brNames.put(16, "toolunderlinehide");
      brNames.put(17, "fixedListener");
      brNames.put(18, "rightListener");
      brNames.put(19, "model");
      brNames.put(20, "titleRightDrawable");
      brNames.put(21, "qrcodeStr");
      brNames.put(22, "titleRightDrawablePadding");
      brNames.put(23, "centerListener");
      brNames.put(24, "variableListener");
      brNames.put(25, "vm");
      brNames.put(26, "showAll");
      brNames.put(27, "item");
      brNames.put(28, "handler");
      brNames.put(29, "clickHandler");
    }
  }

  /** Reverse of the tag checks in getDataBinder: tag -> layout resource id. */
  public static class LayoutIdByTag {
    /**
     * Twelve entries, one per layout; each tag here must match the string its case in
     * getDataBinder compares with.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(12);
    static {
      layoutIdsByTag.put("layout/member_fragment_regulation_list_0", com.calvera.membership.R.layout.member_fragment_regulation_list);
      layoutIdsByTag.put("layout/member_item_regulation_0", com.calvera.membership.R.layout.member_item_regulation);
      layoutIdsByTag.put("layout/member_fragment_list_0", com.calvera.membership.R.layout.member_fragment_list);
      layoutIdsByTag.put("layout/member_item_0", com.calvera.membership.R.layout.member_item);
      layoutIdsByTag.put("layout/member_fragment_cert_list_0", com.calvera.membership.R.layout.member_fragment_cert_list);
      layoutIdsByTag.put("layout/member_item_committee_cert_0", com.calvera.membership.R.layout.member_item_committee_cert);
      layoutIdsByTag.put("layout/member_main_0", com.calvera.membership.R.layout.member_main);
      layoutIdsByTag.put("layout/member_main_head_0", com.calvera.membership.R.layout.member_main_head);
      layoutIdsByTag.put("layout/member_main_item_entry_0", com.calvera.membership.R.layout.member_main_item_entry);
      layoutIdsByTag.put("layout/member_apply_edit_0", com.calvera.membership.R.layout.member_apply_edit);
      layoutIdsByTag.put("layout/member_item_apply_edit_0", com.calvera.membership.R.layout.member_item_apply_edit);
      layoutIdsByTag.put("layout/member_fragment_me_0", com.calvera.membership.R.layout.member_fragment_me);
    }
  }
}
