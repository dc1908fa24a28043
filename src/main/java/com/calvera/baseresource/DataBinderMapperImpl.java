/*
 * Maps the layout resource ids and view tags of seventeen layouts in this module to their binding
 * classes, so that the data binding runtime can build the right binding for an inflated view.
 * getDataBinder first translates a layout id through layoutIds into a small local constant and
 * switches on it. The root view's tag must then equal the expected "layout/<name>_0" string before
 * the matching binding class is constructed. getLayoutId goes the other way, from such a tag back
 * to the resource id, and convertBrIdToString turns binding variable ids into their names. Static
 * initializers fill every table once, and the methods only read them afterwards.
 */
package com.calvera.baseresource;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvera.baseresource.databinding.ActivityBaseCropPhotoBindingImpl;
import com.calvera.baseresource.databinding.BaseActivityCommonH5BindingImpl;
import com.calvera.baseresource.databinding.BaseBindHeadiconBindingImpl;
import com.calvera.baseresource.databinding.BaseFragmentQrcodeResultBindingImpl;
import com.calvera.baseresource.databinding.BaseToolbarBindingImpl;
import com.calvera.baseresource.databinding.BindBaseActivityToolbarBindingImpl;
import com.calvera.baseresource.databinding.BindBaseActivityToolbarSearchBindingImpl;
import com.calvera.baseresource.databinding.BindBaseDialogAlertSingleBtnBindingImpl;
import com.calvera.baseresource.databinding.BindBaseDialogCommonBindingImpl;
import com.calvera.baseresource.databinding.BindBasePopupBindingImpl;
import com.calvera.baseresource.databinding.BindBasePopupItemBindingImpl;
import com.calvera.baseresource.databinding.BindBaseShareWindowBindingImpl;
import com.calvera.baseresource.databinding.BindBaseToolbarBindingImpl;
import com.calvera.baseresource.databinding.BindBaseToolbarSearchBindingImpl;
import com.calvera.baseresource.databinding.BindBaseToolbarSearchHistoryBindingImpl;
import com.calvera.baseresource.databinding.BindBaseToolbarSearchHistoryItemBindingImpl;
import com.calvera.baseresource.databinding.LayoutVipRecommendDialog2BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state, so any number of instances behave the same; all lookups go through the
 * static tables below.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
     * mean "layout not handled here". Each constant must agree with its put in the static block
     * and its case in getDataBinder.
     */
    private final static int LAYOUT_ACTIVITYBASECROPPHOTO = 1;
    private final static int LAYOUT_BASEACTIVITYCOMMONH5 = 2;
    private final static int LAYOUT_BASEBINDHEADICON = 3;
    private final static int LAYOUT_BASEFRAGMENTQRCODERESULT = 4;
    private final static int LAYOUT_BASETOOLBAR = 5;
    private final static int LAYOUT_BINDBASEACTIVITYTOOLBAR = 6;
    private final static int LAYOUT_BINDBASEACTIVITYTOOLBARSEARCH = 7;
    private final static int LAYOUT_BINDBASEDIALOGALERTSINGLEBTN = 8;
    private final static int LAYOUT_BINDBASEDIALOGCOMMON = 9;
    private final static int LAYOUT_BINDBASEPOPUP = 10;
    private final static int LAYOUT_BINDBASEPOPUPITEM = 11;
    private final static int LAYOUT_BINDBASESHAREWINDOW = 12;
    private final static int LAYOUT_BINDBASETOOLBAR = 13;
    private final static int LAYOUT_BINDBASETOOLBARSEARCH = 14;
    private final static int LAYOUT_BINDBASETOOLBARSEARCHHISTORY = 15;
    private final static int LAYOUT_BINDBASETOOLBARSEARCHHISTORYITEM = 16;
    private final static int LAYOUT_LAYOUTVIPRECOMMENDDIALOG2 = 17;

    /**
     * Keyed by R.layout id and valued by the local constants above. It is public and static, so
     * every instance and any outside reader shares this single table.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(17);

    static {
        // Supporting another layout needs four matching additions: a new constant, a put here, a
        // case in getDataBinder and a tag entry in InnerLayoutIdLookup. Without the put here,
        // getDataBinder returns null for that layout even if its case exists.
        layoutIds.put(R.layout.activity_base_crop_photo, LAYOUT_ACTIVITYBASECROPPHOTO);
        layoutIds.put(R.layout.base_activity_common_h5, LAYOUT_BASEACTIVITYCOMMONH5);
        layoutIds.put(R.layout.base_bind_headicon, LAYOUT_BASEBINDHEADICON);
        layoutIds.put(R.layout.base_fragment_qrcode_result, LAYOUT_BASEFRAGMENTQRCODERESULT);
        layoutIds.put(R.layout.base_toolbar, LAYOUT_BASETOOLBAR);
        layoutIds.put(R.layout.bind_base_activity_toolbar, LAYOUT_BINDBASEACTIVITYTOOLBAR);
        layoutIds.put(R.layout.bind_base_activity_toolbar_search, LAYOUT_BINDBASEACTIVITYTOOLBARSEARCH);
        layoutIds.put(R.layout.bind_base_dialog_alert_single_btn, LAYOUT_BINDBASEDIALOGALERTSINGLEBTN);
        layoutIds.put(R.layout.bind_base_dialog_common, LAYOUT_BINDBASEDIALOGCOMMON);
        layoutIds.put(R.layout.bind_base_popup, LAYOUT_BINDBASEPOPUP);
        layoutIds.put(R.layout.bind_base_popup_item, LAYOUT_BINDBASEPOPUPITEM);
        layoutIds.put(R.layout.bind_base_share_window, LAYOUT_BINDBASESHAREWINDOW);
        layoutIds.put(R.layout.bind_base_toolbar, LAYOUT_BINDBASETOOLBAR);
        layoutIds.put(R.layout.bind_base_toolbar_search, LAYOUT_BINDBASETOOLBARSEARCH);
        layoutIds.put(R.layout.bind_base_toolbar_search_history, LAYOUT_BINDBASETOOLBARSEARCHHISTORY);
        layoutIds.put(R.layout.bind_base_toolbar_search_history_item, LAYOUT_BINDBASETOOLBARSEARCHHISTORYITEM);
        layoutIds.put(R.layout.layout_vip_recommend_dialog2, LAYOUT_LAYOUTVIPRECOMMENDDIALOG2);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The returned list names the other mappers the runtime should consult alongside this one.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        // Adds the data binding library's base-adapter mapper, so that its bindings are also
        // reachable next to this module's own layouts.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Example: R.layout.base_toolbar gives 5, which selects the LAYOUT_BASETOOLBAR case. A
        // layout id absent from layoutIds gives 0, skips the whole block and reaches the final
        // return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only once the layout is known to belong here. A known layout whose
            // root view carries no tag throws a RuntimeException instead of returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares with "literal".equals(tag). A tag that is not a String, or is a
            // String for another layout or variant, never matches and falls to that case's
            // IllegalArgumentException.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYBASECROPPHOTO: {
                    // Worked case: a view inflated from activity_base_crop_photo carries the tag
                    // "layout/activity_base_crop_photo_0", which matches here and yields an
                    // ActivityBaseCropPhotoBindingImpl bound to that view.
                    if ("layout/activity_base_crop_photo_0".equals(tag)) {
                        return new ActivityBaseCropPhotoBindingImpl(bindingComponent, view);
                    }
                    // The message includes the received tag, which shows what the view actually
                    // carried when it did not match the layout id passed in.
                    throw new IllegalArgumentException("The tag for activity_base_crop_photo is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEACTIVITYCOMMONH5: {
                    if ("layout/base_activity_common_h5_0".equals(tag)) {
                        return new BaseActivityCommonH5BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_activity_common_h5 is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEBINDHEADICON: {
                    if ("layout/base_bind_headicon_0".equals(tag)) {
                        return new BaseBindHeadiconBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_bind_headicon is invalid. Received: " + tag);
                }
                case  LAYOUT_BASEFRAGMENTQRCODERESULT: {
                    if ("layout/base_fragment_qrcode_result_0".equals(tag)) {
                        return new BaseFragmentQrcodeResultBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_fragment_qrcode_result is invalid. Received: " + tag);
                }
                case  LAYOUT_BASETOOLBAR: {
                    if ("layout/base_toolbar_0".equals(tag)) {
                        return new BaseToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for base_toolbar is invalid. Received: " + tag);
                }
                // Two layouts, bind_base_activity_toolbar and bind_base_toolbar, have separate
                // constants, tags and binding classes. Mixing up their tags would throw here, not
                // build the wrong binding.
                case  LAYOUT_BINDBASEACTIVITYTOOLBAR: {
                    if ("layout/bind_base_activity_toolbar_0".equals(tag)) {
                        return new BindBaseActivityToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_activity_toolbar is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASEACTIVITYTOOLBARSEARCH: {
                    if ("layout/bind_base_activity_toolbar_search_0".equals(tag)) {
                        return new BindBaseActivityToolbarSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_activity_toolbar_search is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASEDIALOGALERTSINGLEBTN: {
                    if ("layout/bind_base_dialog_alert_single_btn_0".equals(tag)) {
                        return new BindBaseDialogAlertSingleBtnBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_dialog_alert_single_btn is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASEDIALOGCOMMON: {
                    if ("layout/bind_base_dialog_common_0".equals(tag)) {
                        return new BindBaseDialogCommonBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_dialog_common is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASEPOPUP: {
                    if ("layout/bind_base_popup_0".equals(tag)) {
                        return new BindBasePopupBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_popup is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASEPOPUPITEM: {
                    if ("layout/bind_base_popup_item_0".equals(tag)) {
                        return new BindBasePopupItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_popup_item is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASESHAREWINDOW: {
                    if ("layout/bind_base_share_window_0".equals(tag)) {
                        return new BindBaseShareWindowBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_share_window is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASETOOLBAR: {
                    if ("layout/bind_base_toolbar_0".equals(tag)) {
                        return new BindBaseToolbarBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_toolbar is invalid. Received: " + tag);
                }
                // Tags such as the toolbar search and search history ones share a prefix. The
                // comparison is exact equality, so "layout/bind_base_toolbar_search_0" never
                // matches the history cases.
                case  LAYOUT_BINDBASETOOLBARSEARCH: {
                    if ("layout/bind_base_toolbar_search_0".equals(tag)) {
                        return new BindBaseToolbarSearchBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_toolbar_search is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASETOOLBARSEARCHHISTORY: {
                    if ("layout/bind_base_toolbar_search_history_0".equals(tag)) {
                        return new BindBaseToolbarSearchHistoryBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_toolbar_search_history is invalid. Received: " + tag);
                }
                case  LAYOUT_BINDBASETOOLBARSEARCHHISTORYITEM: {
                    if ("layout/bind_base_toolbar_search_history_item_0".equals(tag)) {
                        return new BindBaseToolbarSearchHistoryItemBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_base_toolbar_search_history_item is invalid. Received: " + tag);
                }
                // In this last case, as in every other, the method either returns a binding or
                // throws. Only an unknown layout id reaches the null return below.
                case  LAYOUT_LAYOUTVIPRECOMMENDDIALOG2: {
                    if ("layout/layout_vip_recommend_dialog2_0".equals(tag)) {
                        return new LayoutVipRecommendDialog2BindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for layout_vip_recommend_dialog2 is invalid. Received: " + tag);
                }
            }
        }
        // Null here means the layout id is not one of the seventeen in layoutIds.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup, so views[0] is read only when at
        // least one view exists.
        if(views == null || views.length == 0) {
            return null;
        }
        // Uses the same layoutIds translation as the single-view overload, so an unknown id again
        // yields 0 and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; any later views in the array are not
            // inspected.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // No case is listed, so for a known layout this overload returns null once the tag
            // check passes. A known layout whose first view has no tag still throws.
            switch(localizedLayoutId) {
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value given for any tag missing from the table.
        if (tag == null) {
            return 0;
        }
        // Example: "layout/bind_base_popup_item_0" yields R.layout.bind_base_popup_item, and
        // layoutIds turns that into 11. An unrecognised tag gives null from the HashMap and
        // becomes 0, avoiding the NullPointerException that unboxing null would throw.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for a key it does not hold, so any id outside 0 to 24 comes
        // back as null rather than throwing.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    public static class InnerBrLookup {
        /**
         * Keys run from 0 to 24 without gaps. Each key is a binding variable id, and its value is
         * the variable name used in the layouts.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(26);

        static {
            // Id 0 maps to "_all". The other ids name the individual variables, such as titles,
            // listeners and the model.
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
            // This is the highest id, so convertBrIdToString returns a name only for ids 0 through
            // 24.
            sKeys.put(24, "variableListener");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * Every key has the form "layout/<layout name>_0", the exact string getDataBinder compares
         * each root view's tag against.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

        static {
            // Example: "layout/base_toolbar_0" maps to R.layout.base_toolbar, which layoutIds
            // turns into 5. Renaming a tag here without changing its case in getDataBinder makes
            // getLayoutId and getDataBinder disagree.
            sKeys.put("layout/activity_base_crop_photo_0", R.layout.activity_base_crop_photo);
            sKeys.put("layout/base_activity_common_h5_0", R.layout.base_activity_common_h5);
            sKeys.put("layout/base_bind_headicon_0", R.layout.base_bind_headicon);
            sKeys.put("layout/base_fragment_qrcode_result_0", R.layout.base_fragment_qrcode_result);
            sKeys.put("layout/base_toolbar_0", R.layout.base_toolbar);
            sKeys.put("layout/bind_base_activity_toolbar_0", R.layout.bind_base_activity_toolbar);
            sKeys.put("layout/bind_base_activity_toolbar_search_0", R.layout.bind_base_activity_toolbar_search);
            sKeys.put("layout/bind_base_dialog_alert_single_btn_0", R.layout.bind_base_dialog_alert_single_btn);
            sKeys.put("layout/bind_base_dialog_common_0", R.layout.bind_base_dialog_common);
            sKeys.put("layout/bind_base_popup_0", R.layout.bind_base_popup);
            sKeys.put("layout/bind_base_popup_item_0", R.layout.bind_base_popup_item);
            sKeys.put("layout/bind_base_share_window_0", R.layout.bind_base_share_window);
            sKeys.put("layout/bind_base_toolbar_0", R.layout.bind_base_toolbar);
            sKeys.put("layout/bind_base_toolbar_search_0", R.layout.bind_base_toolbar_search);
            sKeys.put("layout/bind_base_toolbar_search_history_0", R.layout.bind_base_toolbar_search_history);
            sKeys.put("layout/bind_base_toolbar_search_history_item_0", R.layout.bind_base_toolbar_search_history_item);
            // The seventeen entries match the seventeen layouts in layoutIds one to one. A layout
            // missing here still binds through getDataBinder, but getLayoutId returns 0 for its
            // tag.
            sKeys.put("layout/layout_vip_recommend_dialog2_0", R.layout.layout_vip_recommend_dialog2);
        }
    }
}
