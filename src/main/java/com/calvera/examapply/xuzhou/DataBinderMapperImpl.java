/*
 * Maps its one layout, examapply_fragment_exam_apply_detail, to a binding class. A resource layout
 * id is first turned into a local id through INTERNAL_LAYOUT_ID_LOOKUP; the root view's tag must
 * then equal the expected layout tag, or the call throws. getLayoutId goes the other way, from tag
 * to resource id, and convertBrIdToString names variable ids 0 to 26 as BR defines them.
 */
package com.calvera.examapply.xuzhou;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.examapply.xuzhou.databinding.ExamapplyFragmentExamApplyDetailBindingImpl;

import shared.common.util.text.PaginationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the exam application (Xuzhou) layouts to their binding classes; layouts it does not know
 * return null or 0, so the mappers from collectDependencies can try them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, and the > 0 test
   * reads 0 as a layout this mapper does not handle.
   */
  private static final int LAYOUT_EXAMAPPLYFRAGMENTEXAMAPPLYDETAIL = 1;

  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.examapply_fragment_exam_apply_detail, LAYOUT_EXAMAPPLYFRAGMENTEXAMAPPLYDETAIL);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout not in the table yields 0 here, which skips straight to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A view of a known layout that has no tag cannot be checked, so it is treated as an error
        // rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_EXAMAPPLYFRAGMENTEXAMAPPLYDETAIL: {
          // The _0 tag is the only one this layout accepts; any other tag falls through to the
          // exception below.
          if("layout/examapply_fragment_exam_apply_detail_0".equals(tag)) {
            return new ExamapplyFragmentExamApplyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for examapply_fragment_exam_apply_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Layouts with several root views are not mapped here; every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the HashMap lookup is reached.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // An unknown tag gives null from the map, which becomes 0 instead of being unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    PaginationHelper.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    /**
     * A capacity of 27 covers ids 0 to 26, including handler and viewModel.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(27);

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
      sKeys.put(25, "handler");
      sKeys.put(26, "viewModel");
    }
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/examapply_fragment_exam_apply_detail_0", R.layout.examapply_fragment_exam_apply_detail);
    }
  }
}
