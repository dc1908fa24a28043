/*
 * Connects each layout resource of this module to its view-binding class for the androidx data
 * binding framework. getDataBinder translates a layout resource id through
 * INTERNAL_LAYOUT_ID_LOOKUP into a local code from 1 to 27, switches on that code, checks the root
 * view's tag string and builds the matching *BindingImpl. LayoutIdByTag works the other way, from
 * tag string to layout resource id, for getLayoutId. BrIds turns binding variable ids into names
 * for convertBrIdToString. The three tables are filled once in static initializers and are only
 * read by the methods here.
 */
package com.calvera.conferencework;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.util.common.helper.PaginationHelper;

import com.calvera.conferencework.databinding.ActivityBottomDialogBindingImpl;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailBindingImpl;
import com.calvera.conferencework.databinding.ActivityConfWorkDetailSigntimeItemBindingImpl;
import com.calvera.conferencework.databinding.ActivityConfWorkLiveBindingImpl;
import com.calvera.conferencework.databinding.DialogConfWorkHintBindingImpl;
import com.calvera.conferencework.databinding.DialogConfWorkRecordItemBindingImpl;
import com.calvera.conferencework.databinding.DialogConfWorkRecordTypeRecycBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkAccessoryItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkAccessoryListBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkCreateVoteBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkCreateVoteItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkEnactSignTimeBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkEnactSignTimeItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkMainItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkMainListBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkManagerBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkQrcoeShowBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkRecordItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkRecordListBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteContainerBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteManagerItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteManagerListBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultItemInnerBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVoteResultListBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingItemBindingImpl;
import com.calvera.conferencework.databinding.FragmentConfWorkVotingListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * None of the lookup overrides here throws for an input it doesn't know: an unknown layout id
 * makes getDataBinder return null, an unknown tag makes getLayoutId return 0, and an unknown
 * variable id makes convertBrIdToString return null. Exceptions come only when a layout is known
 * but its view's tag is missing or doesn't match.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  
  /**
   * The local codes run from 1 to 27 with no gaps and no repeats, and none of them is 0. This
   * matters because getDataBinder reads a 0 from INTERNAL_LAYOUT_ID_LOOKUP as "not handled here",
   * so a constant set to 0 could never be reached.
   */
  private static final int LAYOUT_ACTIVITYBOTTOMDIALOG = 1;

  private static final int LAYOUT_ACTIVITYCONFWORKDETAIL = 2;

  private static final int LAYOUT_ACTIVITYCONFWORKDETAILSIGNTIMEITEM = 3;

  private static final int LAYOUT_ACTIVITYCONFWORKLIVE = 4;

  private static final int LAYOUT_DIALOGCONFWORKHINT = 5;

  private static final int LAYOUT_DIALOGCONFWORKRECORDITEM = 6;

  private static final int LAYOUT_DIALOGCONFWORKRECORDTYPERECYC = 7;

  private static final int LAYOUT_FRAGMENTCONFWORKACCESSORYITEM = 8;

  private static final int LAYOUT_FRAGMENTCONFWORKACCESSORYLIST = 9;

  private static final int LAYOUT_FRAGMENTCONFWORKCREATEVOTE = 10;

  private static final int LAYOUT_FRAGMENTCONFWORKCREATEVOTEITEM = 11;

  private static final int LAYOUT_FRAGMENTCONFWORKENACTSIGNTIME = 12;

  private static final int LAYOUT_FRAGMENTCONFWORKENACTSIGNTIMEITEM = 13;

  private static final int LAYOUT_FRAGMENTCONFWORKMAINITEM = 14;

  private static final int LAYOUT_FRAGMENTCONFWORKMAINLIST = 15;

  private static final int LAYOUT_FRAGMENTCONFWORKMANAGER = 16;

  private static final int LAYOUT_FRAGMENTCONFWORKQRCOESHOW = 17;

  private static final int LAYOUT_FRAGMENTCONFWORKRECORDITEM = 18;

  private static final int LAYOUT_FRAGMENTCONFWORKRECORDLIST = 19;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTECONTAINER = 20;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTEMANAGERITEM = 21;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTEMANAGERLIST = 22;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTERESULTITEM = 23;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTERESULTITEMINNER = 24;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTERESULTLIST = 25;

  private static final int LAYOUT_FRAGMENTCONFWORKVOTINGITEM = 26;

  /**
   * The highest code is 27, which matches the number of layouts, the initial capacity of both
   * lookup tables and the number of cases in the getDataBinder switch.
   */
  private static final int LAYOUT_FRAGMENTCONFWORKVOTINGLIST = 27;

  /**
   * The keys are R.layout resource ids and the values are the local codes above.
   * SparseIntArray.get returns 0 for a missing key, so a lookup result of 0 means the layout
   * belongs elsewhere. The field is public static and can be changed from outside, so the static
   * block below is the only place in this class that writes to it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a switch case in
    // getDataBinder and a tag entry in LayoutIdByTag. If an entry here has no switch case, the
    // switch falls through and getDataBinder quietly returns null for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.activity_bottom_dialog, LAYOUT_ACTIVITYBOTTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.activity_conf_work_detail, LAYOUT_ACTIVITYCONFWORKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.activity_conf_work_detail_signtime_item, LAYOUT_ACTIVITYCONFWORKDETAILSIGNTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.activity_conf_work_live, LAYOUT_ACTIVITYCONFWORKLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.dialog_conf_work_hint, LAYOUT_DIALOGCONFWORKHINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.dialog_conf_work_record_item, LAYOUT_DIALOGCONFWORKRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.dialog_conf_work_record_type_recyc, LAYOUT_DIALOGCONFWORKRECORDTYPERECYC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_accessory_item, LAYOUT_FRAGMENTCONFWORKACCESSORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_accessory_list, LAYOUT_FRAGMENTCONFWORKACCESSORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_create_vote, LAYOUT_FRAGMENTCONFWORKCREATEVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_create_vote_item, LAYOUT_FRAGMENTCONFWORKCREATEVOTEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_enact_sign_time, LAYOUT_FRAGMENTCONFWORKENACTSIGNTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_enact_sign_time_item, LAYOUT_FRAGMENTCONFWORKENACTSIGNTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_main_item, LAYOUT_FRAGMENTCONFWORKMAINITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_main_list, LAYOUT_FRAGMENTCONFWORKMAINLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_manager, LAYOUT_FRAGMENTCONFWORKMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_qrcoe_show, LAYOUT_FRAGMENTCONFWORKQRCOESHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_record_item, LAYOUT_FRAGMENTCONFWORKRECORDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_record_list, LAYOUT_FRAGMENTCONFWORKRECORDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_container, LAYOUT_FRAGMENTCONFWORKVOTECONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_manager_item, LAYOUT_FRAGMENTCONFWORKVOTEMANAGERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_manager_list, LAYOUT_FRAGMENTCONFWORKVOTEMANAGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_item, LAYOUT_FRAGMENTCONFWORKVOTERESULTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_item_inner, LAYOUT_FRAGMENTCONFWORKVOTERESULTITEMINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_list, LAYOUT_FRAGMENTCONFWORKVOTERESULTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_voting_item, LAYOUT_FRAGMENTCONFWORKVOTINGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvera.conferencework.R.layout.fragment_conf_work_voting_list, LAYOUT_FRAGMENTCONFWORKVOTINGLIST);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_conf_work_manager looks up to 16
    // (LAYOUT_FRAGMENTCONFWORKMANAGER). Any resource id missing from the table looks up to 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A code of 0 skips the tag check and the switch, so a view whose layout isn't handled here
    // gets null and no exception, even if it has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read once and then used both for the null check and for every case comparison
      // below.
      final Object tag = view.getTag();
      // This check comes before the switch, so a handled layout with an untagged root view fails
      // here with a RuntimeException rather than with the IllegalArgumentException that a wrong
      // tag produces.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so the return null after the switch is
      // reached only for unmapped ids or for a code that has no case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBOTTOMDIALOG: {
          // equals is called on the string literal, so a tag that is not a String just compares
          // false and leads to the IllegalArgumentException below instead of a ClassCastException.
          if ("layout/activity_bottom_dialog_0".equals(tag)) {
            return new ActivityBottomDialogBindingImpl(component, view);
          }
          // The message is built by passing the fixed text and the received tag object to
          // PaginationHelper.concat from shared.util.common.helper. That class is not the same as
          // the one used in collectDependencies.
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for activity_bottom_dialog is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONFWORKDETAIL: {
          // The match is exact, so "layout/activity_conf_work_detail_signtime_item_0" does not
          // satisfy this case. That string is handled only under code 3.
          if ("layout/activity_conf_work_detail_0".equals(tag)) {
            return new ActivityConfWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for activity_conf_work_detail is invalid. Received: ", tag));
        }
        // The tag must name the same layout that the resource id picked. A view tagged for
        // activity_conf_work_detail but passed here with this layout's id fails, even though both
        // tags are valid strings.
        case  LAYOUT_ACTIVITYCONFWORKDETAILSIGNTIMEITEM: {
          if ("layout/activity_conf_work_detail_signtime_item_0".equals(tag)) {
            return new ActivityConfWorkDetailSigntimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for activity_conf_work_detail_signtime_item is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYCONFWORKLIVE: {
          if ("layout/activity_conf_work_live_0".equals(tag)) {
            return new ActivityConfWorkLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for activity_conf_work_live is invalid. Received: ", tag));
        }
        // Code 5: the dialog_conf_work_hint resource id reaches this case and, when the tag is
        // "layout/dialog_conf_work_hint_0", gets a DialogConfWorkHintBindingImpl built on the
        // given component and view.
        case  LAYOUT_DIALOGCONFWORKHINT: {
          if ("layout/dialog_conf_work_hint_0".equals(tag)) {
            return new DialogConfWorkHintBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dialog_conf_work_hint is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCONFWORKRECORDITEM: {
          if ("layout/dialog_conf_work_record_item_0".equals(tag)) {
            return new DialogConfWorkRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dialog_conf_work_record_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DIALOGCONFWORKRECORDTYPERECYC: {
          if ("layout/dialog_conf_work_record_type_recyc_0".equals(tag)) {
            return new DialogConfWorkRecordTypeRecycBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for dialog_conf_work_record_type_recyc is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKACCESSORYITEM: {
          if ("layout/fragment_conf_work_accessory_item_0".equals(tag)) {
            return new FragmentConfWorkAccessoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_accessory_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKACCESSORYLIST: {
          if ("layout/fragment_conf_work_accessory_list_0".equals(tag)) {
            return new FragmentConfWorkAccessoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_accessory_list is invalid. Received: ", tag));
        }
        // Like the other cases, this one takes the component argument as given and hands it on
        // unchecked to the binding constructor, which may receive null if the caller passes null.
        case  LAYOUT_FRAGMENTCONFWORKCREATEVOTE: {
          if ("layout/fragment_conf_work_create_vote_0".equals(tag)) {
            return new FragmentConfWorkCreateVoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_create_vote is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKCREATEVOTEITEM: {
          if ("layout/fragment_conf_work_create_vote_item_0".equals(tag)) {
            return new FragmentConfWorkCreateVoteItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_create_vote_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKENACTSIGNTIME: {
          if ("layout/fragment_conf_work_enact_sign_time_0".equals(tag)) {
            return new FragmentConfWorkEnactSignTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_enact_sign_time is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKENACTSIGNTIMEITEM: {
          if ("layout/fragment_conf_work_enact_sign_time_item_0".equals(tag)) {
            return new FragmentConfWorkEnactSignTimeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_enact_sign_time_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKMAINITEM: {
          if ("layout/fragment_conf_work_main_item_0".equals(tag)) {
            return new FragmentConfWorkMainItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_main_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKMAINLIST: {
          if ("layout/fragment_conf_work_main_list_0".equals(tag)) {
            return new FragmentConfWorkMainListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_main_list is invalid. Received: ", tag));
        }
        // Worked case: layoutId R.layout.fragment_conf_work_manager gives code 16. The tag
        // "layout/fragment_conf_work_manager_0" returns a new FragmentConfWorkManagerBindingImpl,
        // while the tag "layout/fragment_conf_work_manager_1" throws IllegalArgumentException.
        case  LAYOUT_FRAGMENTCONFWORKMANAGER: {
          if ("layout/fragment_conf_work_manager_0".equals(tag)) {
            return new FragmentConfWorkManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_manager is invalid. Received: ", tag));
        }
        // The layout name qrcoe_show is written here exactly as in the resource and tag strings.
        // All three spellings must stay identical, or the lookups will miss.
        case  LAYOUT_FRAGMENTCONFWORKQRCOESHOW: {
          if ("layout/fragment_conf_work_qrcoe_show_0".equals(tag)) {
            return new FragmentConfWorkQrcoeShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_qrcoe_show is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKRECORDITEM: {
          if ("layout/fragment_conf_work_record_item_0".equals(tag)) {
            return new FragmentConfWorkRecordItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_record_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKRECORDLIST: {
          if ("layout/fragment_conf_work_record_list_0".equals(tag)) {
            return new FragmentConfWorkRecordListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_record_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTECONTAINER: {
          if ("layout/fragment_conf_work_vote_container_0".equals(tag)) {
            return new FragmentConfWorkVoteContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_container is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTEMANAGERITEM: {
          if ("layout/fragment_conf_work_vote_manager_item_0".equals(tag)) {
            return new FragmentConfWorkVoteManagerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_manager_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTEMANAGERLIST: {
          if ("layout/fragment_conf_work_vote_manager_list_0".equals(tag)) {
            return new FragmentConfWorkVoteManagerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_manager_list is invalid. Received: ", tag));
        }
        // The item and item_inner tags share a prefix, but equals compares whole strings, so
        // neither one ever matches the other's case.
        case  LAYOUT_FRAGMENTCONFWORKVOTERESULTITEM: {
          if ("layout/fragment_conf_work_vote_result_item_0".equals(tag)) {
            return new FragmentConfWorkVoteResultItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_result_item is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTERESULTITEMINNER: {
          if ("layout/fragment_conf_work_vote_result_item_inner_0".equals(tag)) {
            return new FragmentConfWorkVoteResultItemInnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_result_item_inner is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTERESULTLIST: {
          if ("layout/fragment_conf_work_vote_result_list_0".equals(tag)) {
            return new FragmentConfWorkVoteResultListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_vote_result_list is invalid. Received: ", tag));
        }
        case  LAYOUT_FRAGMENTCONFWORKVOTINGITEM: {
          if ("layout/fragment_conf_work_voting_item_0".equals(tag)) {
            return new FragmentConfWorkVotingItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_voting_item is invalid. Received: ", tag));
        }
        // The last case, code 27. Each call builds a new binding object and nothing is cached
        // between calls.
        case  LAYOUT_FRAGMENTCONFWORKVOTINGLIST: {
          if ("layout/fragment_conf_work_voting_list_0".equals(tag)) {
            return new FragmentConfWorkVotingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException(PaginationHelper.concat("The tag for fragment_conf_work_voting_list is invalid. Received: ", tag));
        }
      }
    }
    // This line is reached only when the lookup gave 0 or the code fell outside every case.
    // Callers must treat null as "this mapper doesn't handle the layout".
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is touched, so it cannot cause an index
    // or null-pointer exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // This uses the same translation as the single-view overload, so unmapped layout ids skip the
    // tag check entirely.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A mapped layout whose first view has no tag throws here, as in the single-view overload.
        // With a tag present, control falls through to return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the result for any unknown tag, so
    // callers can't tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/dialog_conf_work_hint_0" returns R.layout.dialog_conf_work_hint, while
    // "layout/dialog_conf_work_hint" (no suffix) is not a key and yields 0. Keys must match
    // exactly, including case.
    Integer tmpVal = LayoutIdByTag.layoutIdsByTag.get(tag);
    // The null test before unboxing is needed, because unboxing a missing value straight to int
    // would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an absent key. For example, 19 gives "model" and 25 gives
    // null, since only ids 0 through 24 are registered.
    String tmpVal = BrIds.brNames.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The 3 is only an initial capacity. The list grows if the helper adds more than three
    // mappers.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The list is filled by addDependencies of shared.common.util.text.PaginationHelper, a
    // different class from the shared.util.common.helper.PaginationHelper imported above for
    // messages. Whatever mappers it adds are returned as is, with no filtering or deduplication.
    shared.common.util.text.PaginationHelper.addDependencies(result);
    return result;
  }

  public static class BrIds {
    /**
     * The map holds 25 names under the keys 0 through 24. The capacity of 26 is only a sizing hint
     * and doesn't limit the keys.
     */
    public static final SparseArray<String> brNames = new SparseArray<String>(26);
    static {
      // Id 0 is named "_all". The remaining ids map one to one to the variable names below, and no
      // name repeats.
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
      // The name for id 19 is "model". convertBrIdToString returns exactly the strings stored
      // here, so renaming an entry changes what callers receive for that id.
      brNames.put(19, "model");
      brNames.put(20, "titleRightDrawable");
      brNames.put(21, "qrcodeStr");
      brNames.put(22, "titleRightDrawablePadding");
      brNames.put(23, "centerListener");
      brNames.put(24, "variableListener");
    }
  }

  public static class LayoutIdByTag {
    /**
     * The keys are the same tag strings the getDataBinder cases accept, and the values are the
     * resource ids that INTERNAL_LAYOUT_ID_LOOKUP translates. So getLayoutId(tag) followed by
     * getDataBinder with a view carrying that tag reaches the matching case.
     */
    public static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(27);
    static {
      // Each entry must stay in step with its switch case in getDataBinder. If a tag is changed
      // here but not there, getLayoutId still finds the layout, but getDataBinder then throws
      // IllegalArgumentException for views that carry the new tag.
      layoutIdsByTag.put("layout/activity_bottom_dialog_0", com.calvera.conferencework.R.layout.activity_bottom_dialog);
      layoutIdsByTag.put("layout/activity_conf_work_detail_0", com.calvera.conferencework.R.layout.activity_conf_work_detail);
      layoutIdsByTag.put("layout/activity_conf_work_detail_signtime_item_0", com.calvera.conferencework.R.layout.activity_conf_work_detail_signtime_item);
      layoutIdsByTag.put("layout/activity_conf_work_live_0", com.calvera.conferencework.R.layout.activity_conf_work_live);
      layoutIdsByTag.put("layout/dialog_conf_work_hint_0", com.calvera.conferencework.R.layout.dialog_conf_work_hint);
      layoutIdsByTag.put("layout/dialog_conf_work_record_item_0", com.calvera.conferencework.R.layout.dialog_conf_work_record_item);
      layoutIdsByTag.put("layout/dialog_conf_work_record_type_recyc_0", com.calvera.conferencework.R.layout.dialog_conf_work_record_type_recyc);
      layoutIdsByTag.put("layout/fragment_conf_work_accessory_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_accessory_item);
      layoutIdsByTag.put("layout/fragment_conf_work_accessory_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_accessory_list);
      layoutIdsByTag.put("layout/fragment_conf_work_create_vote_0", com.calvera.conferencework.R.layout.fragment_conf_work_create_vote);
      layoutIdsByTag.put("layout/fragment_conf_work_create_vote_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_create_vote_item);
      layoutIdsByTag.put("layout/fragment_conf_work_enact_sign_time_0", com.calvera.conferencework.R.layout.fragment_conf_work_enact_sign_time);
      layoutIdsByTag.put("layout/fragment_conf_work_enact_sign_time_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_enact_sign_time_item);
      layoutIdsByTag.put("layout/fragment_conf_work_main_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_main_item);
      layoutIdsByTag.put("layout/fragment_conf_work_main_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_main_list);
      layoutIdsByTag.put("layout/fragment_conf_work_manager_0", com.calvera.conferencework.R.layout.fragment_conf_work_manager);
      layoutIdsByTag.put("layout/fragment_conf_work_qrcoe_show_0", com.calvera.conferencework.R.layout.fragment_conf_work_qrcoe_show);
      layoutIdsByTag.put("layout/fragment_conf_work_record_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_record_item);
      layoutIdsByTag.put("layout/fragment_conf_work_record_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_record_list);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_container_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_container);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_manager_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_manager_item);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_manager_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_manager_list);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_result_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_item);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_result_item_inner_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_item_inner);
      layoutIdsByTag.put("layout/fragment_conf_work_vote_result_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_vote_result_list);
      layoutIdsByTag.put("layout/fragment_conf_work_voting_item_0", com.calvera.conferencework.R.layout.fragment_conf_work_voting_item);
      layoutIdsByTag.put("layout/fragment_conf_work_voting_list_0", com.calvera.conferencework.R.layout.fragment_conf_work_voting_list);
    }
  }
}
