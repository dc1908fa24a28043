/*
 * Resolves a layout resource id plus the root view's tag to the matching generated binding class,
 * and maps tags back to layout ids and variable ids back to names. getDataBinder first turns the
 * resource id into a small local id through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root tag
 * before constructing the binding. Adding a layout needs matching entries in all four places.
 */
package com.calvera.dorlanor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.util.common.helper.PaginationHelper;

import com.calvera.dorlanor.databinding.DorlanorActivityListBindingImpl;
import com.calvera.dorlanor.databinding.DorlanorItemListBindingImpl;
import com.calvera.dorlanor.databinding.DorlanorActivityPersonalInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids and view tags to their generated binding classes: a
 * LAYOUT_ constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a
 * LayoutIdByTag entry per layout. Local ids start at 1 (0 is a missed lookup).
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  private static final int LAYOUT_DORLANORACTIVITYLIST = 1;

  private static final int LAYOUT_DORLANORITEMLIST = 2;

  private static final int LAYOUT_DORLANORACTIVITYPERSONALINFO = 3;

  /**
   * Keys are layout resource ids from com.calvera.hebys.R; values are the LAYOUT_ constants.
   * SparseIntArray.get returns 0 for a missing key, which is why the local ids start at 1.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.hebys.R.layout.dorlanor_activity_list, LAYOUT_DORLANORACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.hebys.R.layout.dorlanor_item_list, LAYOUT_DORLANORITEMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.hebys.R.layout.dorlanor_activity_personal_info, LAYOUT_DORLANORACTIVITYPERSONALINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.dorlanor_item_list gives 2 and goes to the LAYOUT_DORLANORITEMLIST case. A
    // layout of another module gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag means the view was not inflated from a data-binding layout, so no case could
      // match it.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DORLANORACTIVITYLIST: {
          // The tag must equal this exact string. A root inflated from a different layout throws
          // instead of being bound to the wrong class.
          if ("layout/dorlanor_activity_list_0".equals(tag)) {
            return new DorlanorActivityListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dorlanor_activity_list is invalid. Received: ", tag));
        }
        case  LAYOUT_DORLANORITEMLIST: {
          if ("layout/dorlanor_item_list_0".equals(tag)) {
            return new DorlanorItemListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dorlanor_item_list is invalid. Received: ", tag));
        }
        case  LAYOUT_DORLANORACTIVITYPERSONALINFO: {
          if ("layout/dorlanor_activity_personal_info_0".equals(tag)) {
            return new DorlanorActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dorlanor_activity_personal_info is invalid. Received: ", tag));
        }
      }
    }
    // Null tells the data-binding framework this mapper does not own the layout, so it can try the
    // mappers from collectDependencies.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // A null or unknown tag yields 0, which the framework reads as no layout.
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in BrIds, so an unknown id gives a null name.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The framework also consults the mappers of other modules through this list; its contents are
    // whatever addDependencies adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    shared.common.util.text.PaginationHelper.addDependencies(result);
    return result;
  }

  /** Numeric binding-variable id to its name; the ids of BR. */
  public static class BrIds {
    /**
     * Capacity 27 covers ids 0 through 26, matching every constant in BR.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(27);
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
      brNames.put(26, "handler");
    }
  }

  /** Reverse of the tag checks in getDataBinder: tag -> layout resource id. */
  public static class LayoutIdByTag {
    /**
     * Each key here must be the same string getDataBinder compares against, or the tag lookups
     * disagree with the binder.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);
    static {
      layoutIdsByTag.put("layout/dorlanor_activity_list_0", com.calvera.hebys.R.layout.dorlanor_activity_list);
      layoutIdsByTag.put("layout/dorlanor_item_list_0", com.calvera.hebys.R.layout.dorlanor_item_list);
      layoutIdsByTag.put("layout/dorlanor_activity_personal_info_0", com.calvera.hebys.R.layout.dorlanor_activity_personal_info);
    }
  }
}
