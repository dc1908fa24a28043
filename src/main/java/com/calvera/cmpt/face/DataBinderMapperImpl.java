/*
 * Turns an inflated view into the face module's binding object. getDataBinder turns the layout
 * resource id into a local id, checks that the root view's tag names that same layout and builds
 * the matching binding class. getLayoutId goes the other way, from a root tag to the resource id,
 * and convertBrIdToString turns a variable id back into its name. Every table here is filled once
 * in a static block and only read afterwards. A layout id from another module gives null from
 * getDataBinder and 0 from getLayoutId.
 */
package com.calvera.cmpt.face;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.util.common.helper.PaginationHelper;

import com.calvera.cmpt.face.databinding.FaceActivityDetectionBindingImpl;
import com.calvera.cmpt.face.databinding.FaceViewRegisterUserInfoBindingImpl;
import com.calvera.cmpt.face.databinding.FaceViewConfUserInfoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the face module's layout resource ids and view tags to their binding classes: a LAYOUT_
 * constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case in getDataBinder and a
 * LayoutIdByTag entry per layout. Local ids start at 1 (0 is a missed lookup).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FACEACTIVITYDETECTION = 1;

  private static final int LAYOUT_FACEVIEWREGISTERUSERINFO = 2;

  private static final int LAYOUT_FACEVIEWCONFUSERINFO = 3;

  /**
   * Keys are the R.layout resource ids passed to getDataBinder; values are the local constants
   * above.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(3);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.cmpt.face.R.layout.face_activity_detection, LAYOUT_FACEACTIVITYDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.cmpt.face.R.layout.face_view_register_user_info, LAYOUT_FACEVIEWREGISTERUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.cmpt.face.R.layout.face_view_conf_user_info, LAYOUT_FACEVIEWCONFUSERINFO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids 1 to 3 pass, and each has a case below, so the switch always returns or throws. The
    // final return null is reached only for ids this module does not own.
    if(localizedLayoutId > 0) {
      // A view inflated without its binding tag throws here rather than getting a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FACEACTIVITYDETECTION: {
          // Any other tag, including one with a different numeric suffix, fails this equals check
          // and throws with the received tag in the message.
          if ("layout/face_activity_detection_0".equals(tag)) {
            return new FaceActivityDetectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for face_activity_detection is invalid. Received: ", tag));
        }
        case  LAYOUT_FACEVIEWREGISTERUSERINFO: {
          if ("layout/face_view_register_user_info_0".equals(tag)) {
            return new FaceViewRegisterUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for face_view_register_user_info is invalid. Received: ", tag));
        }
        case  LAYOUT_FACEVIEWCONFUSERINFO: {
          if ("layout/face_view_conf_user_info_0".equals(tag)) {
            return new FaceViewConfUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for face_view_conf_user_info is invalid. Received: ", tag));
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null comes back for any array, empty or not.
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
    // A tag absent from the map gives null from HashMap.get, which is turned into 0 just like a
    // null tag.
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in BrIds, for example 29 or -1, and that null is
    // passed back as is.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The helper fills the list. Capacity 2 only sizes the backing array and sets no limit.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    shared.common.util.text.PaginationHelper.addDependencies(result);
    return result;
  }

  public static class BrIds {
    /**
     * Holds ids 0 to 28 in order. Id 19 is named model and id 3 listener; these are the two ids
     * the face bindings' setVariable accept.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(29);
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
    }
  }

  /** Reverse of the tag checks in getDataBinder: tag -> layout resource id. */
  public static class LayoutIdByTag {
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(3);
    static {
      // Keys repeat the exact strings getDataBinder compares, so a tag accepted there maps back
      // here to the same resource id.
      layoutIdsByTag.put("layout/face_activity_detection_0", com.calvera.cmpt.face.R.layout.face_activity_detection);
      layoutIdsByTag.put("layout/face_view_register_user_info_0", com.calvera.cmpt.face.R.layout.face_view_register_user_info);
      layoutIdsByTag.put("layout/face_view_conf_user_info_0", com.calvera.cmpt.face.R.layout.face_view_conf_user_info);
    }
  }
}
