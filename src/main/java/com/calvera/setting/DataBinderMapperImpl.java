/*
 * Maps data-binding layout ids, tags and binding-variable ids for this module. collectDependencies
 * returns the mappers that PaginationHelper adds to its list. Both getDataBinder overloads look
 * the layout id up in INTERNAL_LAYOUT_ID_LOOKUP, which is created empty, so the lookup yields 0,
 * the tag check is skipped and null is returned. getLayoutId reads the empty InnerLayoutIdLookup
 * map, and convertBrIdToString reads the fixed name table in InnerBrLookup.
 */
package com.calvera.setting;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.util.text.PaginationHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Created with no entries, and SparseIntArray.get returns 0 for a missing key, which both
     * binders treat as a layout this module does not know.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The 3 is only an initial capacity, and the list grows if more mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        PaginationHelper.addDependencies(result);
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            // Only a positive id goes on to the tag check, and 0 means the layout is unknown here.
            if(localizedLayoutId > 0) {
                final Object tag = view.getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
            // Guards the views[0] read below, so a null or empty array gives null instead of an
            // exception.
            if(views == null || views.length == 0) {
                return null;
            }
            int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
            if(localizedLayoutId > 0) {
                final Object tag = views[0].getTag();
                if(tag == null) {
                    throw new RuntimeException("view must have a tag");
                }
            }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A HashMap would accept a null key, so null is mapped to 0 here, the same value an
        // unknown tag gets.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // Unboxes only after the null check, so a tag missing from the map returns 0.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Returns null for any id outside 0 to 24, because SparseArray.get yields null for an
        // absent key.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * The 26 is only a size hint; the block below puts 25 entries, keyed 0 to 24.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(26);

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

    public static class InnerLayoutIdLookup {
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(0);
    }
}
