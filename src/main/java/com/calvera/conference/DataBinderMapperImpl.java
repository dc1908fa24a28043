package com.calvera.conference;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import shared.common.util.text.PaginationHelper;

import com.calvera.conference.databinding.ActivityConfListScenePayManagerBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceApplyTypeBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceCheckApprovedBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceCheckWaitBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceSignRecordBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceInfoBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceItemBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceRecordInnerItemBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceRecordItemBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceRecordListBindingImpl;
import com.calvera.conference.databinding.ActivityConferenceTakePlaceSearchBindingImpl;
import com.calvera.conference.databinding.ConfActivityLiveControlBindingImpl;
import com.calvera.conference.databinding.ConfActivityLiveControlTestBindingImpl;
import com.calvera.conference.databinding.ConfActivityReplaceApplyInfoBindingImpl;
import com.calvera.conference.databinding.ConfActivityReplaceConfirmBindingImpl;
import com.calvera.conference.databinding.ConfActivityReplaceEditBindingImpl;
import com.calvera.conference.databinding.ConfActivityReplaceSelectBindingImpl;
import com.calvera.conference.databinding.ConfDialogExpertIntroBindingImpl;
import com.calvera.conference.databinding.ConfFragmentMineListBindingImpl;
import com.calvera.conference.databinding.ConfFragmentMineTabBindingImpl;
import com.calvera.conference.databinding.ConfFragmentRoomDetailBindingImpl;
import com.calvera.conference.databinding.ConfFragmentRoomListBindingImpl;
import com.calvera.conference.databinding.ConfItemListBindingImpl;
import com.calvera.conference.databinding.ConfItemMineBindingImpl;
import com.calvera.conference.databinding.ConfItemReplacePersonBindingImpl;
import com.calvera.conference.databinding.ConfItemRoomBindingImpl;
import com.calvera.conference.databinding.ConfSignRecordsItemBindingImpl;
import com.calvera.conference.databinding.ConfSignRecordsListBindingImpl;
import com.calvera.conference.databinding.ConfViewReplaceConfInfoBindingImpl;
import com.calvera.conference.databinding.ConfViewReplaceListBindingImpl;
import com.calvera.conference.databinding.ConferenceFragmentListBindingImpl;
import com.calvera.conference.databinding.ConferenceFragmentSearchBindingImpl;
import com.calvera.conference.databinding.DialogConfApplyBindingImpl;
import com.calvera.conference.databinding.DialogConfBillInfomationShowBindingImpl;
import com.calvera.conference.databinding.DialogConfCheckBindingImpl;
import com.calvera.conference.databinding.DialogConferenceRejectInputBindingImpl;
import com.calvera.conference.databinding.DialogPersonalDataConfirmBindingImpl;
import com.calvera.conference.databinding.FragmentConfLiveSignBindingImpl;
import com.calvera.conference.databinding.FragmentManagerRegisterRecordsBindingImpl;
import com.calvera.conference.databinding.FragmentManagerRegisterRecordsItemBindingImpl;
import com.calvera.conference.databinding.ItemConfMemberBindingImpl;
import com.calvera.conference.databinding.ItemConfScenePayManagerBindingImpl;
import com.calvera.conference.databinding.ItemDropdownBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Connects this module's data binding layouts to their binding classes, and maps root-view tags
 * and BR ids back to layout ids and names. The four tables (the LAYOUT_ constants,
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch cases and InnerLayoutIdLookup) must name the same 43
 * layouts, or lookups fail in one direction only.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * These ids exist only inside this class. They must be unique because each is a switch label,
     * and nonzero because 0 marks "absent". They follow the layout names in alphabetical order,
     * and renumbering is harmless as long as the table and the cases both use the constants.
     */
    private static final int LAYOUT_ACTIVITYCONFLISTSCENEPAYMANAGER = 1;

    private static final int LAYOUT_ACTIVITYCONFERENCEAPPLYTYPE = 2;

    private static final int LAYOUT_ACTIVITYCONFERENCECHECKAPPROVED = 3;

    private static final int LAYOUT_ACTIVITYCONFERENCECHECKWAIT = 4;

    private static final int LAYOUT_ACTIVITYCONFERENCESIGNRECORD = 5;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACEINFO = 6;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACEITEM = 7;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDINNERITEM = 8;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDITEM = 9;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDLIST = 10;

    private static final int LAYOUT_ACTIVITYCONFERENCETAKEPLACESEARCH = 11;

    private static final int LAYOUT_CONFACTIVITYLIVECONTROL = 12;

    private static final int LAYOUT_CONFACTIVITYLIVECONTROLTEST = 13;

    private static final int LAYOUT_CONFACTIVITYREPLACEAPPLYINFO = 14;

    private static final int LAYOUT_CONFACTIVITYREPLACECONFIRM = 15;

    private static final int LAYOUT_CONFACTIVITYREPLACEEDIT = 16;

    private static final int LAYOUT_CONFACTIVITYREPLACESELECT = 17;

    private static final int LAYOUT_CONFDIALOGEXPERTINTRO = 18;

    private static final int LAYOUT_CONFFRAGMENTMINELIST = 19;

    private static final int LAYOUT_CONFFRAGMENTMINETAB = 20;

    private static final int LAYOUT_CONFFRAGMENTROOMDETAIL = 21;

    private static final int LAYOUT_CONFFRAGMENTROOMLIST = 22;

    private static final int LAYOUT_CONFITEMLIST = 23;

    private static final int LAYOUT_CONFITEMMINE = 24;

    private static final int LAYOUT_CONFITEMREPLACEPERSON = 25;

    private static final int LAYOUT_CONFITEMROOM = 26;

    private static final int LAYOUT_CONFSIGNRECORDSITEM = 27;

    private static final int LAYOUT_CONFSIGNRECORDSLIST = 28;

    private static final int LAYOUT_CONFVIEWREPLACECONFINFO = 29;

    private static final int LAYOUT_CONFVIEWREPLACELIST = 30;

    private static final int LAYOUT_CONFERENCEFRAGMENTLIST = 31;

    private static final int LAYOUT_CONFERENCEFRAGMENTSEARCH = 32;

    private static final int LAYOUT_DIALOGCONFAPPLY = 33;

    private static final int LAYOUT_DIALOGCONFBILLINFOMATIONSHOW = 34;

    private static final int LAYOUT_DIALOGCONFCHECK = 35;

    private static final int LAYOUT_DIALOGCONFERENCEREJECTINPUT = 36;

    private static final int LAYOUT_DIALOGPERSONALDATACONFIRM = 37;

    private static final int LAYOUT_FRAGMENTCONFLIVESIGN = 38;

    private static final int LAYOUT_FRAGMENTMANAGERREGISTERRECORDS = 39;

    private static final int LAYOUT_FRAGMENTMANAGERREGISTERRECORDSITEM = 40;

    private static final int LAYOUT_ITEMCONFMEMBER = 41;

    private static final int LAYOUT_ITEMCONFSCENEPAYMANAGER = 42;

    /**
     * 43 is both the highest id and the number of layouts, which is why both layout tables are
     * sized 43.
     */
    private static final int LAYOUT_ITEMDROPDOWN = 43;

    /**
     * Maps R.layout ids, which are large resource integers, to the dense 1 to 43 ids that label
     * the switch in getDataBinder. Its capacity of 43 holds exactly the entries put below.
     */
    public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(43);

    static {
        // Each R.layout id may appear only once. A second put with the same key would silently
        // replace the earlier mapping, leaving one local id unreachable.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conf_list_scene_pay_manager, LAYOUT_ACTIVITYCONFLISTSCENEPAYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_apply_type, LAYOUT_ACTIVITYCONFERENCEAPPLYTYPE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_check_approved, LAYOUT_ACTIVITYCONFERENCECHECKAPPROVED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_check_wait, LAYOUT_ACTIVITYCONFERENCECHECKWAIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_sign_record, LAYOUT_ACTIVITYCONFERENCESIGNRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_info, LAYOUT_ACTIVITYCONFERENCETAKEPLACEINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_item, LAYOUT_ACTIVITYCONFERENCETAKEPLACEITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_record_inner_item, LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDINNERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_record_item, LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_record_list, LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_conference_take_place_search, LAYOUT_ACTIVITYCONFERENCETAKEPLACESEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_live_control, LAYOUT_CONFACTIVITYLIVECONTROL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_live_control_test, LAYOUT_CONFACTIVITYLIVECONTROLTEST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_replace_apply_info, LAYOUT_CONFACTIVITYREPLACEAPPLYINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_replace_confirm, LAYOUT_CONFACTIVITYREPLACECONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_replace_edit, LAYOUT_CONFACTIVITYREPLACEEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_activity_replace_select, LAYOUT_CONFACTIVITYREPLACESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_dialog_expert_intro, LAYOUT_CONFDIALOGEXPERTINTRO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_mine_list, LAYOUT_CONFFRAGMENTMINELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_mine_tab, LAYOUT_CONFFRAGMENTMINETAB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_room_detail, LAYOUT_CONFFRAGMENTROOMDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_fragment_room_list, LAYOUT_CONFFRAGMENTROOMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_item_list, LAYOUT_CONFITEMLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_item_mine, LAYOUT_CONFITEMMINE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_item_replace_person, LAYOUT_CONFITEMREPLACEPERSON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_item_room, LAYOUT_CONFITEMROOM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_sign_records_item, LAYOUT_CONFSIGNRECORDSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_sign_records_list, LAYOUT_CONFSIGNRECORDSLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_view_replace_conf_info, LAYOUT_CONFVIEWREPLACECONFINFO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conf_view_replace_list, LAYOUT_CONFVIEWREPLACELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conference_fragment_list, LAYOUT_CONFERENCEFRAGMENTLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.conference_fragment_search, LAYOUT_CONFERENCEFRAGMENTSEARCH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_apply, LAYOUT_DIALOGCONFAPPLY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_bill_infomation_show, LAYOUT_DIALOGCONFBILLINFOMATIONSHOW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conf_check, LAYOUT_DIALOGCONFCHECK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_conference_reject_input, LAYOUT_DIALOGCONFERENCEREJECTINPUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_data_confirm, LAYOUT_DIALOGPERSONALDATACONFIRM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_conf_live_sign, LAYOUT_FRAGMENTCONFLIVESIGN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_register_records, LAYOUT_FRAGMENTMANAGERREGISTERRECORDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_manager_register_records_item, LAYOUT_FRAGMENTMANAGERREGISTERRECORDSITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conf_member, LAYOUT_ITEMCONFMEMBER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_conf_scene_pay_manager, LAYOUT_ITEMCONFSCENEPAYMANAGER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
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
            // Every local id from 1 to 43 has a case, and every case either returns or throws. So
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
                case  LAYOUT_ACTIVITYCONFERENCEAPPLYTYPE: {
                    if ("layout/activity_conference_apply_type_0".equals(tag)) {
                        return new ActivityConferenceApplyTypeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_apply_type is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCECHECKAPPROVED: {
                    if ("layout/activity_conference_check_approved_0".equals(tag)) {
                        return new ActivityConferenceCheckApprovedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_check_approved is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCECHECKWAIT: {
                    if ("layout/activity_conference_check_wait_0".equals(tag)) {
                        return new ActivityConferenceCheckWaitBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_check_wait is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCESIGNRECORD: {
                    if ("layout/activity_conference_sign_record_0".equals(tag)) {
                        return new ActivityConferenceSignRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_sign_record is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACEINFO: {
                    if ("layout/activity_conference_take_place_info_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_info is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACEITEM: {
                    if ("layout/activity_conference_take_place_item_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDINNERITEM: {
                    if ("layout/activity_conference_take_place_record_inner_item_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceRecordInnerItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_record_inner_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDITEM: {
                    if ("layout/activity_conference_take_place_record_item_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceRecordItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_record_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACERECORDLIST: {
                    if ("layout/activity_conference_take_place_record_list_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceRecordListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_record_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCONFERENCETAKEPLACESEARCH: {
                    if ("layout/activity_conference_take_place_search_0".equals(tag)) {
                        return new ActivityConferenceTakePlaceSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_conference_take_place_search is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYLIVECONTROL: {
                    if ("layout/conf_activity_live_control_0".equals(tag)) {
                        return new ConfActivityLiveControlBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_live_control is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYLIVECONTROLTEST: {
                    if ("layout/conf_activity_live_control_test_0".equals(tag)) {
                        return new ConfActivityLiveControlTestBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_live_control_test is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYREPLACEAPPLYINFO: {
                    if ("layout/conf_activity_replace_apply_info_0".equals(tag)) {
                        return new ConfActivityReplaceApplyInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_replace_apply_info is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYREPLACECONFIRM: {
                    if ("layout/conf_activity_replace_confirm_0".equals(tag)) {
                        return new ConfActivityReplaceConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_replace_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYREPLACEEDIT: {
                    if ("layout/conf_activity_replace_edit_0".equals(tag)) {
                        return new ConfActivityReplaceEditBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_replace_edit is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFACTIVITYREPLACESELECT: {
                    if ("layout/conf_activity_replace_select_0".equals(tag)) {
                        return new ConfActivityReplaceSelectBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_activity_replace_select is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFDIALOGEXPERTINTRO: {
                    if ("layout/conf_dialog_expert_intro_0".equals(tag)) {
                        return new ConfDialogExpertIntroBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_dialog_expert_intro is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFFRAGMENTMINELIST: {
                    if ("layout/conf_fragment_mine_list_0".equals(tag)) {
                        return new ConfFragmentMineListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_fragment_mine_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFFRAGMENTMINETAB: {
                    if ("layout/conf_fragment_mine_tab_0".equals(tag)) {
                        return new ConfFragmentMineTabBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_fragment_mine_tab is invalid. Received: " + tag);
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
                case  LAYOUT_CONFITEMLIST: {
                    if ("layout/conf_item_list_0".equals(tag)) {
                        return new ConfItemListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_item_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFITEMMINE: {
                    if ("layout/conf_item_mine_0".equals(tag)) {
                        return new ConfItemMineBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_item_mine is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFITEMREPLACEPERSON: {
                    if ("layout/conf_item_replace_person_0".equals(tag)) {
                        return new ConfItemReplacePersonBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_item_replace_person is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFITEMROOM: {
                    if ("layout/conf_item_room_0".equals(tag)) {
                        return new ConfItemRoomBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_item_room is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFSIGNRECORDSITEM: {
                    if ("layout/conf_sign_records_item_0".equals(tag)) {
                        return new ConfSignRecordsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_sign_records_item is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFSIGNRECORDSLIST: {
                    if ("layout/conf_sign_records_list_0".equals(tag)) {
                        return new ConfSignRecordsListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_sign_records_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFVIEWREPLACECONFINFO: {
                    if ("layout/conf_view_replace_conf_info_0".equals(tag)) {
                        return new ConfViewReplaceConfInfoBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_view_replace_conf_info is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFVIEWREPLACELIST: {
                    if ("layout/conf_view_replace_list_0".equals(tag)) {
                        return new ConfViewReplaceListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conf_view_replace_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFERENCEFRAGMENTLIST: {
                    if ("layout/conference_fragment_list_0".equals(tag)) {
                        return new ConferenceFragmentListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conference_fragment_list is invalid. Received: " + tag);
                }
                case  LAYOUT_CONFERENCEFRAGMENTSEARCH: {
                    if ("layout/conference_fragment_search_0".equals(tag)) {
                        return new ConferenceFragmentSearchBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for conference_fragment_search is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFAPPLY: {
                    if ("layout/dialog_conf_apply_0".equals(tag)) {
                        return new DialogConfApplyBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conf_apply is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFBILLINFOMATIONSHOW: {
                    if ("layout/dialog_conf_bill_infomation_show_0".equals(tag)) {
                        return new DialogConfBillInfomationShowBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conf_bill_infomation_show is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFCHECK: {
                    if ("layout/dialog_conf_check_0".equals(tag)) {
                        return new DialogConfCheckBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conf_check is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCONFERENCEREJECTINPUT: {
                    if ("layout/dialog_conference_reject_input_0".equals(tag)) {
                        return new DialogConferenceRejectInputBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_conference_reject_input is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGPERSONALDATACONFIRM: {
                    if ("layout/dialog_personal_data_confirm_0".equals(tag)) {
                        return new DialogPersonalDataConfirmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_personal_data_confirm is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTCONFLIVESIGN: {
                    if ("layout/fragment_conf_live_sign_0".equals(tag)) {
                        return new FragmentConfLiveSignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_conf_live_sign is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGERREGISTERRECORDS: {
                    if ("layout/fragment_manager_register_records_0".equals(tag)) {
                        return new FragmentManagerRegisterRecordsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manager_register_records is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTMANAGERREGISTERRECORDSITEM: {
                    if ("layout/fragment_manager_register_records_item_0".equals(tag)) {
                        return new FragmentManagerRegisterRecordsItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_manager_register_records_item is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONFMEMBER: {
                    if ("layout/item_conf_member_0".equals(tag)) {
                        return new ItemConfMemberBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_conf_member is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMCONFSCENEPAYMANAGER: {
                    if ("layout/item_conf_scene_pay_manager_0".equals(tag)) {
                        return new ItemConfScenePayManagerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_conf_scene_pay_manager is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMDROPDOWN: {
                    if ("layout/item_dropdown_0".equals(tag)) {
                        return new ItemDropdownBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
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
        // SparseArray.get returns null for any id outside 0 to 32, so callers must expect a null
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
     * Maps BR ids to variable names. Ids 0 to 32 must match the numbering of the BR class. If that
     * numbering changes without this table changing too, convertBrIdToString returns the wrong
     * name rather than null.
     */
    public static class InnerBrLookup {
        /**
         * 34 is only the initial capacity for the 33 entries; SparseArray grows as needed, so the
         * spare slot changes nothing.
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
        }
    }

    /**
     * This is the reverse of the tag check in getDataBinder: each root-view tag maps to its
     * R.layout id. Adding a layout takes four matching changes, all under the same name: an entry
     * here, a new LAYOUT_ constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, and a new switch case.
     */
    public static class InnerLayoutIdLookup {
        /**
         * A capacity of 43 rounds up to a table of 64 with a resize threshold of 48, so the 43
         * entries fit without rehashing.
         */
        public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(43);

        static {
            sKeys.put("layout/activity_conf_list_scene_pay_manager_0", R.layout.activity_conf_list_scene_pay_manager);
            sKeys.put("layout/activity_conference_apply_type_0", R.layout.activity_conference_apply_type);
            sKeys.put("layout/activity_conference_check_approved_0", R.layout.activity_conference_check_approved);
            sKeys.put("layout/activity_conference_check_wait_0", R.layout.activity_conference_check_wait);
            sKeys.put("layout/activity_conference_sign_record_0", R.layout.activity_conference_sign_record);
            sKeys.put("layout/activity_conference_take_place_info_0", R.layout.activity_conference_take_place_info);
            sKeys.put("layout/activity_conference_take_place_item_0", R.layout.activity_conference_take_place_item);
            sKeys.put("layout/activity_conference_take_place_record_inner_item_0", R.layout.activity_conference_take_place_record_inner_item);
            sKeys.put("layout/activity_conference_take_place_record_item_0", R.layout.activity_conference_take_place_record_item);
            sKeys.put("layout/activity_conference_take_place_record_list_0", R.layout.activity_conference_take_place_record_list);
            sKeys.put("layout/activity_conference_take_place_search_0", R.layout.activity_conference_take_place_search);
            sKeys.put("layout/conf_activity_live_control_0", R.layout.conf_activity_live_control);
            sKeys.put("layout/conf_activity_live_control_test_0", R.layout.conf_activity_live_control_test);
            sKeys.put("layout/conf_activity_replace_apply_info_0", R.layout.conf_activity_replace_apply_info);
            sKeys.put("layout/conf_activity_replace_confirm_0", R.layout.conf_activity_replace_confirm);
            sKeys.put("layout/conf_activity_replace_edit_0", R.layout.conf_activity_replace_edit);
            sKeys.put("layout/conf_activity_replace_select_0", R.layout.conf_activity_replace_select);
            sKeys.put("layout/conf_dialog_expert_intro_0", R.layout.conf_dialog_expert_intro);
            sKeys.put("layout/conf_fragment_mine_list_0", R.layout.conf_fragment_mine_list);
            sKeys.put("layout/conf_fragment_mine_tab_0", R.layout.conf_fragment_mine_tab);
            sKeys.put("layout/conf_fragment_room_detail_0", R.layout.conf_fragment_room_detail);
            sKeys.put("layout/conf_fragment_room_list_0", R.layout.conf_fragment_room_list);
            sKeys.put("layout/conf_item_list_0", R.layout.conf_item_list);
            sKeys.put("layout/conf_item_mine_0", R.layout.conf_item_mine);
            sKeys.put("layout/conf_item_replace_person_0", R.layout.conf_item_replace_person);
            sKeys.put("layout/conf_item_room_0", R.layout.conf_item_room);
            sKeys.put("layout/conf_sign_records_item_0", R.layout.conf_sign_records_item);
            sKeys.put("layout/conf_sign_records_list_0", R.layout.conf_sign_records_list);
            sKeys.put("layout/conf_view_replace_conf_info_0", R.layout.conf_view_replace_conf_info);
            sKeys.put("layout/conf_view_replace_list_0", R.layout.conf_view_replace_list);
            sKeys.put("layout/conference_fragment_list_0", R.layout.conference_fragment_list);
            sKeys.put("layout/conference_fragment_search_0", R.layout.conference_fragment_search);
            sKeys.put("layout/dialog_conf_apply_0", R.layout.dialog_conf_apply);
            sKeys.put("layout/dialog_conf_bill_infomation_show_0", R.layout.dialog_conf_bill_infomation_show);
            sKeys.put("layout/dialog_conf_check_0", R.layout.dialog_conf_check);
            sKeys.put("layout/dialog_conference_reject_input_0", R.layout.dialog_conference_reject_input);
            sKeys.put("layout/dialog_personal_data_confirm_0", R.layout.dialog_personal_data_confirm);
            sKeys.put("layout/fragment_conf_live_sign_0", R.layout.fragment_conf_live_sign);
            sKeys.put("layout/fragment_manager_register_records_0", R.layout.fragment_manager_register_records);
            sKeys.put("layout/fragment_manager_register_records_item_0", R.layout.fragment_manager_register_records_item);
            sKeys.put("layout/item_conf_member_0", R.layout.item_conf_member);
            sKeys.put("layout/item_conf_scene_pay_manager_0", R.layout.item_conf_scene_pay_manager);
            sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
        }
    }
}
