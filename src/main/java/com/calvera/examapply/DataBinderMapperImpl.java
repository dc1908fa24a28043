/*
 * A data binding mapper that owns no layouts. getDataBinder returns null and getLayoutId returns 0
 * for every input, so binding lookups fall through to the mappers that collectDependencies gathers
 * via PaginationHelper. Its only data is the table that convertBrIdToString uses to name variable
 * ids.
 */
package com.calvera.examapply;

import android.util.SparseArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.util.text.PaginationHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The exam application module's mapper: none of its layouts is in the build (its view models'
 * ids 64-135 have no names here), so it knows only the shared variable names.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Null tells the caller that this mapper cannot bind the layout, which lets the dependencies
    // try.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 means the tag is not known here.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for ids not in the table, such as 25, 26 or any id above 24.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 3 is only the initial capacity; PaginationHelper decides how many mappers are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    PaginationHelper.addDependencies(result);
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Maps ids 0 to 24 to their names; 0 is _all, the id that stands for every variable.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(25);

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
    }
  }
}
