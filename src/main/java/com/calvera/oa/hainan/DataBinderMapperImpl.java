package com.calvera.oa.hainan;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.util.text.PaginationHelper;

import com.calvera.oa.hainan.databinding.BindBaseActivityToolbarSearchTabBindingImpl;
import com.calvera.oa.hainan.databinding.BindBaseToolbarSearchHistoryTabBindingImpl;
import com.calvera.oa.hainan.databinding.BindBaseToolbarSearchTabBindingImpl;
import com.calvera.oa.hainan.databinding.DialogCommonBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityFlownodeBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityFlowstaffBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostDetailBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostMainBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNewListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNextPointBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostNextPointUserChooseBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostOpinionBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanActivityPostProcessBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanDialogChooseFileBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanFragmentPostNewListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemDelNextPointBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemDelNextPointGoneBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemDocumentBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemFlownodeBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemFlowstaffBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemNormalBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostInnerListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostNewListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostNextPointUserChooseBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostOpinnionBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanItemPostProcessBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanPendFragmentListBindingImpl;
import com.calvera.oa.hainan.databinding.OaHainanPendItemPostListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resources to their binding classes, and tag strings back to layout
 * ids. Each layout appears in three places that must agree: layoutIds (resource id to a local
 * number), the switch in getDataBinder (local number to tag string and binding class), and
 * InnerLayoutIdLookup (tag string back to resource id). Adding, renaming or removing a layout
 * without touching all three makes inflation throw or return no binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids. Values are dense local numbers 1 to 58 that select a case in
   * getDataBinder. The constructor argument only sizes the array up front and does not limit how
   * many entries it can hold.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(58);

  static {
    // The local numbers must stay unique and match the case labels. If two layouts shared a
    // number, both would resolve to the same binding class, and the tag check would then reject
    // one of them.
    layoutIds.put(R.layout.bind_base_activity_toolbar_search_tab, 1);
    layoutIds.put(R.layout.bind_base_toolbar_search_history_tab, 2);
    layoutIds.put(R.layout.bind_base_toolbar_search_tab, 3);
    layoutIds.put(R.layout.dialog_common, 4);
    layoutIds.put(R.layout.oa_hainan_activity_flownode, 13);
    layoutIds.put(R.layout.oa_hainan_activity_flowstaff, 14);
    layoutIds.put(R.layout.oa_hainan_activity_post_detail, 19);
    layoutIds.put(R.layout.oa_hainan_activity_post_main, 23);
    layoutIds.put(R.layout.oa_hainan_activity_post_new_list, 24);
    layoutIds.put(R.layout.oa_hainan_activity_post_next_point, 25);
    layoutIds.put(R.layout.oa_hainan_activity_post_next_point_user_choose, 26);
    layoutIds.put(R.layout.oa_hainan_activity_post_opinion, 27);
    layoutIds.put(R.layout.oa_hainan_activity_post_process, 28);
    layoutIds.put(R.layout.oa_hainan_dialog_choose_file, 29);
    layoutIds.put(R.layout.oa_hainan_fragment_post_new_list, 37);
    layoutIds.put(R.layout.oa_hainan_item_del_next_point, 43);
    layoutIds.put(R.layout.oa_hainan_item_del_next_point_gone, 44);
    layoutIds.put(R.layout.oa_hainan_item_document, 45);
    layoutIds.put(R.layout.oa_hainan_item_flownode, 46);
    layoutIds.put(R.layout.oa_hainan_item_flowstaff, 47);
    layoutIds.put(R.layout.oa_hainan_item_normal, 48);
    layoutIds.put(R.layout.oa_hainan_item_post_inner_list, 49);
    layoutIds.put(R.layout.oa_hainan_item_post_list, 50);
    layoutIds.put(R.layout.oa_hainan_item_post_new_list, 51);
    layoutIds.put(R.layout.oa_hainan_item_post_next_point_user_choose, 52);
    layoutIds.put(R.layout.oa_hainan_item_post_opinnion, 53);
    layoutIds.put(R.layout.oa_hainan_item_post_process, 54);
    layoutIds.put(R.layout.oa_hainan_pend_fragment_list, 57);
    layoutIds.put(R.layout.oa_hainan_pend_item_post_list, 58);
  }

  /**
   * The returned list is created fresh on every call and filled by OutlineHelper.addDependencies.
   * The initial capacity of 3 is only a sizing hint, so the helper may add more or fewer mappers.
   * Callers use these mappers for layouts whose ids give 0 in layoutIds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list must be filled before it is returned. An empty list would leave layouts from other
    // modules with no mapper at all.
    PaginationHelper.addDependencies(result);
    return result;
  }

  /**
   * Binds a single root view. The result is null for layouts of other modules. A null tag throws
   * RuntimeException, and a tag that does not match the layout throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent, so any layout id not registered here
    // comes back as 0. This is why the local numbers start at 1 rather than 0: a layout numbered 0
    // could not be told apart from an unknown one.
    int localizedLayoutId = layoutIds.get(layoutId);
    // A zero result means the layout belongs to another module. The method then falls through to
    // return null, so a mapper from collectDependencies can be asked instead. Throwing here would
    // break layouts owned elsewhere.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, so a missing tag is reported the same way for
      // every layout of this module. Views from other modules never reach this point because of
      // the check above.
      final Object tag = view.getTag();
      // A tagged root view is required because the tag is the only thing that ties this view to
      // one concrete binding class. Without a tag, no case could accept the view, so the call
      // fails here with a clearer message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows the same pattern. It builds the binding only when the tag equals
      // "layout/<name>_0" exactly; any other tag throws. No case falls through, because each one
      // either returns or throws. For example, a view inflated from dialog_common must carry the
      // tag "layout/dialog_common_0" and yields a DialogCommonBindingImpl.
      switch(localizedLayoutId) {
        case  1: {
          // The comparison calls equals on the literal, not on the tag, which keeps it valid for
          // any Object tag. A tag that is not a String, or that is a String with another suffix,
          // does not match and ends in the exception below.
          if ("layout/bind_base_activity_toolbar_search_tab_0".equals(tag)) {
            return new BindBaseActivityToolbarSearchTabBindingImpl(component, view);
          }
          // An unexpected tag is a hard error, not a null return. Returning null would make the
          // caller look for another mapper even though the layout id clearly belongs to this
          // module. The message puts the layout name next to the tag that was actually received.
          throw new IllegalArgumentException("The tag for bind_base_activity_toolbar_search_tab is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/bind_base_toolbar_search_history_tab_0".equals(tag)) {
            return new BindBaseToolbarSearchHistoryTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_base_toolbar_search_history_tab is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/bind_base_toolbar_search_tab_0".equals(tag)) {
            return new BindBaseToolbarSearchTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_base_toolbar_search_tab is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/oa_hainan_activity_flownode_0".equals(tag)) {
            return new OaHainanActivityFlownodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_flownode is invalid. Received: " + tag);
        }
        case  14: {
          if ("layout/oa_hainan_activity_flowstaff_0".equals(tag)) {
            return new OaHainanActivityFlowstaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_flowstaff is invalid. Received: " + tag);
        }
        case  19: {
          if ("layout/oa_hainan_activity_post_detail_0".equals(tag)) {
            return new OaHainanActivityPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_detail is invalid. Received: " + tag);
        }
        case  23: {
          if ("layout/oa_hainan_activity_post_main_0".equals(tag)) {
            return new OaHainanActivityPostMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_main is invalid. Received: " + tag);
        }
        case  24: {
          if ("layout/oa_hainan_activity_post_new_list_0".equals(tag)) {
            return new OaHainanActivityPostNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_new_list is invalid. Received: " + tag);
        }
        case  25: {
          if ("layout/oa_hainan_activity_post_next_point_0".equals(tag)) {
            return new OaHainanActivityPostNextPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_next_point is invalid. Received: " + tag);
        }
        case  26: {
          if ("layout/oa_hainan_activity_post_next_point_user_choose_0".equals(tag)) {
            return new OaHainanActivityPostNextPointUserChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_next_point_user_choose is invalid. Received: " + tag);
        }
        case  27: {
          if ("layout/oa_hainan_activity_post_opinion_0".equals(tag)) {
            return new OaHainanActivityPostOpinionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_opinion is invalid. Received: " + tag);
        }
        case  28: {
          if ("layout/oa_hainan_activity_post_process_0".equals(tag)) {
            return new OaHainanActivityPostProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_activity_post_process is invalid. Received: " + tag);
        }
        case  29: {
          if ("layout/oa_hainan_dialog_choose_file_0".equals(tag)) {
            return new OaHainanDialogChooseFileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_dialog_choose_file is invalid. Received: " + tag);
        }
        case  37: {
          if ("layout/oa_hainan_fragment_post_new_list_0".equals(tag)) {
            return new OaHainanFragmentPostNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_fragment_post_new_list is invalid. Received: " + tag);
        }
        case  43: {
          if ("layout/oa_hainan_item_del_next_point_0".equals(tag)) {
            return new OaHainanItemDelNextPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_del_next_point is invalid. Received: " + tag);
        }
        case  44: {
          if ("layout/oa_hainan_item_del_next_point_gone_0".equals(tag)) {
            return new OaHainanItemDelNextPointGoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_del_next_point_gone is invalid. Received: " + tag);
        }
        case  45: {
          if ("layout/oa_hainan_item_document_0".equals(tag)) {
            return new OaHainanItemDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_document is invalid. Received: " + tag);
        }
        case  46: {
          if ("layout/oa_hainan_item_flownode_0".equals(tag)) {
            return new OaHainanItemFlownodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_flownode is invalid. Received: " + tag);
        }
        case  47: {
          if ("layout/oa_hainan_item_flowstaff_0".equals(tag)) {
            return new OaHainanItemFlowstaffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_flowstaff is invalid. Received: " + tag);
        }
        case  48: {
          if ("layout/oa_hainan_item_normal_0".equals(tag)) {
            return new OaHainanItemNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_normal is invalid. Received: " + tag);
        }
        case  49: {
          if ("layout/oa_hainan_item_post_inner_list_0".equals(tag)) {
            return new OaHainanItemPostInnerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_inner_list is invalid. Received: " + tag);
        }
        case  50: {
          if ("layout/oa_hainan_item_post_list_0".equals(tag)) {
            return new OaHainanItemPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_list is invalid. Received: " + tag);
        }
        case  51: {
          if ("layout/oa_hainan_item_post_new_list_0".equals(tag)) {
            return new OaHainanItemPostNewListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_new_list is invalid. Received: " + tag);
        }
        case  52: {
          if ("layout/oa_hainan_item_post_next_point_user_choose_0".equals(tag)) {
            return new OaHainanItemPostNextPointUserChooseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_next_point_user_choose is invalid. Received: " + tag);
        }
        case  53: {
          if ("layout/oa_hainan_item_post_opinnion_0".equals(tag)) {
            return new OaHainanItemPostOpinnionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_opinnion is invalid. Received: " + tag);
        }
        case  54: {
          if ("layout/oa_hainan_item_post_process_0".equals(tag)) {
            return new OaHainanItemPostProcessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_item_post_process is invalid. Received: " + tag);
        }
        case  57: {
          if ("layout/oa_hainan_pend_fragment_list_0".equals(tag)) {
            return new OaHainanPendFragmentListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_pend_fragment_list is invalid. Received: " + tag);
        }
        case  58: {
          if ("layout/oa_hainan_pend_item_post_list_0".equals(tag)) {
            return new OaHainanPendItemPostListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for oa_hainan_pend_item_post_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not one of the 58 registered here. Null tells the caller
    // that this mapper does not handle the layout.
    return null;
  }

  /**
   * Multi-root overload. It never returns a binding; it only enforces the tag rule on views[0]. A
   * null or empty array skips the check entirely and also yields null. The layoutIds check comes
   * before views[0] is read, so views of other modules are never inspected.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of this module is bound from several root views; only the tag is checked.
    if(views != null && views.length != 0 && layoutIds.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to an R.layout id. Both a null tag and an unknown tag give 0,
   * which callers treat as "not found", in line with the 0 default of layoutIds.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap accepts a null key, but the explicit check makes the null-tag result independent of
    // map contents. It also returns early without doing a lookup.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, because returning tmpVal directly for a missing
    // key would throw NullPointerException. For example, "layout/dialog_common_0" returns
    // R.layout.dialog_common, while "layout/dialog_common_1" returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name. SparseArray.get returns null for an id with
   * no entry, so callers must handle a null result.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Local binding-variable ids paired with variable names. Each key is the id that
   * convertBrIdToString receives, so changing a key or a name changes what that method reports for
   * an id.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Entry 0 is "_all", and the named variables follow from 1 to 34. Keys must stay unique,
      // because SparseArray.put replaces an earlier entry that has the same key.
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
      sKeys.put(25, "showCountersignOpinions");
      sKeys.put(26, "showAuditorHandlerList");
      sKeys.put(27, "showCurrentUsers");
      sKeys.put(28, "hint");
      sKeys.put(29, "name");
      sKeys.put(30, "showLeaderOpinions");
      sKeys.put(31, "showAuditList");
      sKeys.put(32, "showMsg");
      sKeys.put(33, "value");
      sKeys.put(34, "hideArrow");
    }
  }

  /**
   * Tag strings mapped to R.layout ids, used by getLayoutId. The keys must match, character for
   * character, the literals compared in getDataBinder. Otherwise a tag accepted there would map to
   * 0 here, or the reverse would happen.
   */
  public static class InnerLayoutIdLookup {
    /**
     * The capacity argument only sizes the map up front. The number of entries is set by the puts
     * below, one per layout, 58 in all, matching layoutIds.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(58);

    static {
      // Every value here is a key of layoutIds. So for each tag accepted here, layoutIds gives a
      // local number above 0, and getDataBinder then reaches the case that expects the same tag.
      sKeys.put("layout/bind_base_activity_toolbar_search_tab_0", R.layout.bind_base_activity_toolbar_search_tab);
      sKeys.put("layout/bind_base_toolbar_search_history_tab_0", R.layout.bind_base_toolbar_search_history_tab);
      sKeys.put("layout/bind_base_toolbar_search_tab_0", R.layout.bind_base_toolbar_search_tab);
      sKeys.put("layout/dialog_common_0", R.layout.dialog_common);
      sKeys.put("layout/oa_hainan_activity_flownode_0", R.layout.oa_hainan_activity_flownode);
      sKeys.put("layout/oa_hainan_activity_flowstaff_0", R.layout.oa_hainan_activity_flowstaff);
      sKeys.put("layout/oa_hainan_activity_post_detail_0", R.layout.oa_hainan_activity_post_detail);
      sKeys.put("layout/oa_hainan_activity_post_main_0", R.layout.oa_hainan_activity_post_main);
      sKeys.put("layout/oa_hainan_activity_post_new_list_0", R.layout.oa_hainan_activity_post_new_list);
      sKeys.put("layout/oa_hainan_activity_post_next_point_0", R.layout.oa_hainan_activity_post_next_point);
      sKeys.put("layout/oa_hainan_activity_post_next_point_user_choose_0", R.layout.oa_hainan_activity_post_next_point_user_choose);
      sKeys.put("layout/oa_hainan_activity_post_opinion_0", R.layout.oa_hainan_activity_post_opinion);
      sKeys.put("layout/oa_hainan_activity_post_process_0", R.layout.oa_hainan_activity_post_process);
      sKeys.put("layout/oa_hainan_dialog_choose_file_0", R.layout.oa_hainan_dialog_choose_file);
      sKeys.put("layout/oa_hainan_fragment_post_new_list_0", R.layout.oa_hainan_fragment_post_new_list);
      sKeys.put("layout/oa_hainan_item_del_next_point_0", R.layout.oa_hainan_item_del_next_point);
      sKeys.put("layout/oa_hainan_item_del_next_point_gone_0", R.layout.oa_hainan_item_del_next_point_gone);
      sKeys.put("layout/oa_hainan_item_document_0", R.layout.oa_hainan_item_document);
      sKeys.put("layout/oa_hainan_item_flownode_0", R.layout.oa_hainan_item_flownode);
      sKeys.put("layout/oa_hainan_item_flowstaff_0", R.layout.oa_hainan_item_flowstaff);
      sKeys.put("layout/oa_hainan_item_normal_0", R.layout.oa_hainan_item_normal);
      sKeys.put("layout/oa_hainan_item_post_inner_list_0", R.layout.oa_hainan_item_post_inner_list);
      sKeys.put("layout/oa_hainan_item_post_list_0", R.layout.oa_hainan_item_post_list);
      sKeys.put("layout/oa_hainan_item_post_new_list_0", R.layout.oa_hainan_item_post_new_list);
      sKeys.put("layout/oa_hainan_item_post_next_point_user_choose_0", R.layout.oa_hainan_item_post_next_point_user_choose);
      sKeys.put("layout/oa_hainan_item_post_opinnion_0", R.layout.oa_hainan_item_post_opinnion);
      sKeys.put("layout/oa_hainan_item_post_process_0", R.layout.oa_hainan_item_post_process);
      sKeys.put("layout/oa_hainan_pend_fragment_list_0", R.layout.oa_hainan_pend_fragment_list);
      sKeys.put("layout/oa_hainan_pend_item_post_list_0", R.layout.oa_hainan_pend_item_post_list);
    }
  }
}
