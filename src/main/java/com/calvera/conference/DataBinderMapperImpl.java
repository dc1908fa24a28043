package com.calvera.conference;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.util.text.PaginationHelper;

import com.calvera.conference.databinding.ActivityConfListScenePayManagerBindingImpl;
import com.calvera.conference.databinding.ConfFragmentRoomDetailBindingImpl;
import com.calvera.conference.databinding.ConfFragmentRoomListBindingImpl;
import com.calvera.conference.databinding.ConfItemRoomBindingImpl;
import com.calvera.conference.databinding.DialogConfBillInfomationShowBindingImpl;
import com.calvera.conference.databinding.ItemConfScenePayManagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects this module's data binding layouts to their binding classes, and maps root-view tags
 * and BR ids back to layout ids and names. The four tables (the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup) must name the same 6
 * layouts, or lookups fail in one direction only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These ids exist only inside this class. They must be unique because each is a switch label,
     * and nonzero because 0 marks "absent". They follow the layout names in alphabetical order,
     * and renumbering is harmless as long as the table and the cases both use the constants.
     */
    private static final int LAYOUT_ACTIVITYCONFLISTSCENEPAYMANAGER = 1;

    private static final int LAYOUT_CONFFRAGMENTROOMDETAIL = 21;

    private static final int LAYOUT_CONFFRAGMENTROOMLIST = 22;

    private static final int LAYOUT_CONFITEMROOM = 26;

    private static final int LAYOUT_DIALOGCONFBILLINFOMATIONSHOW = 34;

    private static final int LAYOUT_ITEMCONFSCENEPAYMANAGER = 42;

    /**
     * Maps R.layout ids, which are large resource integers, to the local ids that label
     * the switch in getDataBinder. Its capacity of 43 is more than the entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

    static {
        // Each R.layout id may appear only once. A second put with the same key would silently
        // replace the earlier mapping, leaving one local id unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conf_list_scene_pay_manager, LAYOUT_ACTIVITYCONFLISTSCENEPAYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_room_detail, LAYOUT_CONFFRAGMENTROOMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_room_list, LAYOUT_CONFFRAGMENTROOMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_item_room, LAYOUT_CONFITEMROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_bill_infomation_show, LAYOUT_DIALOGCONFBILLINFOMATIONSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conf_scene_pay_manager, LAYOUT_ITEMCONFSCENEPAYMANAGER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        // SparseIntArray.get returns 0 for a key it does not hold, which is why the local ids
        // start at 1. A zero here means the layout is not one of this module's bindings, so the
        // method skips to the null return and the caller can try another mapper.
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A registered layout whose root view has no tag is an error, not "not ours". Only an
            // unknown layout id gives null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every local id in the table has a case, and every case either returns or throws. So
            // no id found in the table ever reaches the null return below.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCONFLISTSCENEPAYMANAGER: {
                    // The tag must equal this layout's key in InnerLayoutIdLookup exactly,
                    // including the "layout/" prefix and the "_0" suffix. Any other value, even
                    // for the same layout name, throws instead of binding.
                    if ("layout/activity_conf_list_scene_pay_manager_0".equals(tag)) {
                        return new ActivityConfListScenePayManagerBindingImpl(component, view);
                    }
                    // A tag that is present but different, such as another layout's tag or a
                    // different suffix, throws. The received value goes into the message so the
                    // mismatch is visible.
                    throw new IllegalArgumentException("The tag for activity_conf_list_scene_pay_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFFRAGMENTROOMDETAIL: {
                    if ("layout/conf_fragment_room_detail_0".equals(tag)) {
                        return new ConfFragmentRoomDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_fragment_room_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFFRAGMENTROOMLIST: {
                    if ("layout/conf_fragment_room_list_0".equals(tag)) {
                        return new ConfFragmentRoomListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_fragment_room_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFITEMROOM: {
                    if ("layout/conf_item_room_0".equals(tag)) {
                        return new ConfItemRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_item_room is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFBILLINFOMATIONSHOW: {
                    if ("layout/dialog_conf_bill_infomation_show_0".equals(tag)) {
                        return new DialogConfBillInfomationShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conf_bill_infomation_show is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONFSCENEPAYMANAGER: {
                    if ("layout/item_conf_scene_pay_manager_0".equals(tag)) {
                        return new ItemConfScenePayManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_conf_scene_pay_manager is invalid. Received: " + tag);
                }
            }
        }
        // Reached only for layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before the layout id is looked up. For those inputs
        // an unknown id and a known one look the same to the caller.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same zero-means-unknown rule as the single-view overload.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            // Only the first view's tag is read; the other views are not examined.
            final Object tag = views[0].getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        // Every call that gets past the checks ends here. This overload has no switch, so even a
        // layout listed in the table gets null once its first view has passed the tag check.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0 without touching the map. That matches the 0 this method returns
        // for any tag it does not know.
        if (tag == null) {
            return 0;
        }
        // Keys are full tag strings such as "layout/conf_item_room_0". A bare layout name, or a
        // tag without the prefix or suffix, is not found and yields 0.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The value is unboxed only after the null check; unboxing a missing entry directly would
        // throw NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id outside 0 to 34, so callers must expect a null
        // name.
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // 3 is only an initial size; the list grows if more mappers are added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        // The mappers added here are returned as this module's dependencies, and layouts from
        // other modules resolve through them rather than through this class.
        PaginationHelper.addDependencies(result);
        return result;
    }

    /**
     * Maps BR ids to variable names. Ids 0 to 34 must match the numbering of the BR class. If that
     * numbering changes without this table changing too, convertBrIdToString returns the wrong
     * name rather than null.
     */
    public static class InnerBrLookup {
        /**
         * 34 is only the initial capacity for the 35 entries; SparseArray grows as needed.
         */
        public static final SparseArray<String> sKeys = new SparseArray<String>(34);

        static {
            // Id 0 is "_all", the id data binding uses for a change to every property, so it must
            // stay at 0.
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
            sKeys.put(25, "canPauseStart");
            sKeys.put(26, "liveStatusStr");
            sKeys.put(27, "pause");
            sKeys.put(28, "canEnd");
            sKeys.put(29, "tuitionFee");
            sKeys.put(30, "listence");
            sKeys.put(31, "person");
            sKeys.put(32, "canStart");
        sKeys.put(33, "viewModel");
        sKeys.put(34, "itemVm");
        }
    }

    /**
     * This is the reverse of the tag check in getDataBinder: each root-view tag maps to its
     * R.layout id. Adding a layout takes four matching changes, all under the same name: an entry
     * here, a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a new switch case.
     */
    public static class InnerLayoutIdLookup {
        /**
         * A capacity of 43 rounds up to a table of 64 with a resize threshold of 48, so the
         * entries fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            sKeys.put("layout/activity_conf_list_scene_pay_manager_0", R.layout.activity_conf_list_scene_pay_manager);
            sKeys.put("layout/conf_fragment_room_detail_0", R.layout.conf_fragment_room_detail);
            sKeys.put("layout/conf_fragment_room_list_0", R.layout.conf_fragment_room_list);
            sKeys.put("layout/conf_item_room_0", R.layout.conf_item_room);
            sKeys.put("layout/dialog_conf_bill_infomation_show_0", R.layout.dialog_conf_bill_infomation_show);
            sKeys.put("layout/item_conf_scene_pay_manager_0", R.layout.item_conf_scene_pay_manager);
        }
    }
}
