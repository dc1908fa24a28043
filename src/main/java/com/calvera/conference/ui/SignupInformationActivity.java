/*
 * Lets a medical worker fill in and submit, or withdraw, an application for one conference.
 * onCreate reads the conference id, then initViews builds the header form and the apply-record
 * list, and two asynchronous loads fetch the worker profile and the conference. bindConference and
 * the record-list callbacks decide three things together: the selected join type, the sign
 * button's text, and whether the stay and date fields can be clicked. When the button reads 确定报名,
 * a press runs a server join check, validates the stay details and shows the application notice.
 * createSignupOrder opens a pay screen whose result comes back to onActivityResult under request
 * code 289. The fields staySituation, arrivalDate, checkOutDate, joinType and conference are
 * written by dialogs and network callbacks, and later read when requests are built.
 */
package com.calvera.conference.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import shared.base.core.utils.AppUtils;
import app.platform.core.util.TimeUtil;
import app.core.base.ui.picker.time.TimePickerBuilder;
import app.core.conference.ApiUrls;
import support.modules.conference.helper.ServerTimeHelper;
import support.modules.conference.ui.HotelClickListener;
import support.modules.conference.ui.ResumeTimeListener;
import support.modules.conference.ui.StayConfirmListener;
import modules.shared.conference.detail.dialog.ConfCheckDialog;
import support.modules.resource.common.pay.PayCallback;
import support.modules.resource.common.pay.helper.PayResultHelper;
import app.dialog.popup.AlertPopup;

import blockslot.Blockslot;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baseresource.base.BaseMedicalWorkerActivity;
import com.calvera.baseresource.common.pay.model.PayAlertDTO;
import com.calvera.baseresource.common.pay.model.SingleBusinessOrderDTO;
import com.calvera.conference.R;
import com.calvera.conference.model.command.user.ApplyCancelCommand;
import com.calvera.conference.model.command.user.ApplyJoinConferenceCommand;
import com.calvera.conference.model.command.user.CreateConferenceOrderCommand;
import com.calvera.conference.model.command.user.JoinCheckCommand;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.model.entity.ConferenceApplyRecord;
import com.calvera.conference.model.qo.ConferenceQO;
import com.calvera.conference.ui.fragement.ConfApplyRecordListFragment;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 完善报名信息并报名 Activity
 */
public class SignupInformationActivity extends BaseMedicalWorkerActivity {

    /**
     * 入住、退房时间格式
     */
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * 显示报名信息的头部
     */
    public View headView;
    /**
     * 报名信息头部父容器
     */
    public FrameLayout headContainer;
    /**
     * 报名的会议id
     */
    public String conferenceId;
    /**
     * online:线上直播，offline:线下参会
     */
    public String joinType;

    /**
     * 确定报名/取消报名按钮
     */
    public TextView signButton;
    /**
     * 头像
     */
    public ImageView itemHeadImage;
    /**
     * 姓名
     */
    public TextView itemName;
    /**
     * Shows the worker's hospital name, filled by loadWorkerInfo.
     */
    public TextView itemCompany;
    /**
     * Shows the worker's department name, filled by loadWorkerInfo.
     */
    public TextView itemDepartment;
    /**
     * 性别
     */
    public TextView itemGender;
    /**
     * 联系电话
     */
    public TextView itemNumber;
    /**
     * 证件号码
     */
    public TextView itemCredit;
    /**
     * 住宿情况
     */
    public TextView itemHotel;
    /**
     * 入住日期
     */
    public TextView itemCheckInDate;
    /**
     * 退房日期
     */
    public TextView itemCheckOutDate;
    /**
     * Row containers from item_head_conf_record; the check-in and check-out rows are shown only
     * while a stay other than 不住宿 is chosen.
     */
    public View inputNameView;
    public View inputCompanyView;
    public View inputDepartmentView;
    public View inputGenderView;
    public View inputNumberView;
    public View inputCreditView;
    public View inputHotelView;
    public View inputCheckInDateView;
    public View inputCheckOutDateView;
    /**
     * Free-text remark, trimmed and sent as the user remark; disabled while a waiting or approved
     * record exists.
     */
    public EditText remarkEdit;
    /**
     * Live-stream option row; its selected and unselected icons are toggled through
     * setJoinTypeVisibility, and the row is hidden unless the conference has live enabled.
     */
    public LinearLayout livestreamItem;
    public TextView livestreamJoinNum;
    public ImageView livestreamUnselectedIcon;
    public ImageView livestreamSelectedIcon;
    public View livestreamDivider;
    /**
     * Offline option row, paired with the icons below; it is locked together with the live row
     * while an application is pending or approved.
     */
    public LinearLayout offlineItem;
    public TextView offlineJoinNum;
    public ImageView offlineUnselectedIcon;
    public ImageView offlineSelectedIcon;
    /**
     * 住宿情况
     */
    public String staySituation;
    /**
     * 是否必须选择住宿情况
     */
    public boolean mustChooseStaySituation;
    /**
     * 会议报名记录列表fragment
     */
    public ConfApplyRecordListFragment applyRecordFragment;

    /**
     * 会议
     */
    public Conference conference;

    /**
     * 入住时间
     */
    public Date arrivalDate;

    /**
     * 退房时间
     */
    public Date checkOutDate;

    /**
     * Created in initViews and used by onResume, so onResume relies on onCreate having reached
     * initViews.
     */
    public ServerTimeHelper serverTimeHelper;

    /**
     * Created lazily the first time a cancel request fails, then reused; the same instance is
     * dismissed and shown again on later failures.
     */
    public ConfCheckDialog confCheckDialog;

    /**
     * Only onConfirm acts: it closes confCheckDialog, whose confirm text cancelApplication sets to
     * 知道了.
     */
    public DialogConfCheckVM.DialogListener dialogListener = new DialogConfCheckVM.DialogListener() {
        @Override
        public void onCancel(DialogConfCheckVM vm) {

        }

        @Override
        public void onConfirm(DialogConfCheckVM vm) {
            confCheckDialog.dismiss();
        }

        @Override
        public void onClose(DialogConfCheckVM vm) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_apply);
        setTitle("完善报名信息");
        setBackIcon();
        //获取会议id
        conferenceId = getIntent().getStringExtra("conference_id");
        // A missing or empty id ends the screen before any view is set up or request is sent.
        if (TextUtils.isEmpty(conferenceId)) {
            toast("未获取到会议信息");
            finish();
            return;
        }
        //初始化调用
        initViews();
        // initViews must run first, because both load callbacks write into views that it looks up.
        loadWorkerInfo();
        loadConference();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 289 is the request code that createSignupOrder passes to PayResultHelper.startPay, so
        // only results from that pay flow are handled here.
        if (requestCode == 289 && resultCode == RESULT_OK) {
            PayResultHelper.handlePayResult(data, new PayCallback() {

                @Override
                public void onCancel() {
                    toast("您取消了支付!");
                }

                @Override
                public void onSuccess() {

                    // After a successful payment the conference is reloaded at once, so the button
                    // and the counts are refreshed. The record list is refreshed only when the
                    // user presses OK, because the dialog cannot be cancelled.
                    toast("报名成功！");
                    loadConference();
                    new AlertDialog.Builder(SignupInformationActivity.this)
                            .setTitle("提示")
                            .setMessage("报名成功!")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    //刷新报名记录
                                    refreshApplyRecords();
                                }
                            })
                            .setCancelable(false)
                            .create()
                            .show();
                }

                @Override
                public void onFailed(String errorMessage) {
                    toast("支付失败:" + errorMessage);
                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The local time at resume is passed along with the server time request so that
        // ResumeTimeListener receives both.
        long btnClickTime = System.currentTimeMillis();
        // ResumeTimeListener gets this activity and the local timestamp; what it does with the
        // server time is decided there.
        serverTimeHelper.requestServerTime(new ResumeTimeListener(this, btnClickTime));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The sign button's current text, set by bindConference, onDataLoaded or
        // cancelApplication, chooses the action. Any other text, such as the 我要报名 set after a
        // successful cancel, makes a press do nothing until the text is set again.
        int id = v.getId();
        if (id == R.id.conf_btn_sign) {
            //确定报名/取消报名按钮
            if (TextUtils.equals(signButton.getText(), "确定报名")) {
                //检查是否可以报名
                checkJoinAndPay();
            } else if (TextUtils.equals(signButton.getText(), "取消报名")) {
                // conference may still be null, or lack status, before loadConference returns; any
                // exception here leaves myJoinStatus null, and then no dialog is shown.
                String myJoinStatus = null;
                try {
                    myJoinStatus = conference.getStatus().getMyJoinStatus();
                } catch (Exception e) {

                }
                // Approved, signed-in and not-signed-in states all share the same confirmation
                // prompt; apply_wait gets its own wording below.
                if (TextUtils.equals(myJoinStatus, "apply_approved")
                        || TextUtils.equals(myJoinStatus, "un_sign_in")
                        || TextUtils.equals(myJoinStatus, "sign_in")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("您的报名已通过，是否取消报名?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelApplication();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                } else if (TextUtils.equals(myJoinStatus, "apply_wait")) {
                    //先弹出提示框再取消报名
                    AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("您的报名正在审核，是否取消报名?")
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                                // Confirming here sends the same cancel request as the approved
                                // case.
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cancelApplication();
                                }
                            })
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                }
            }
        } else if (id == R.id.input_check_in_date || id == R.id.item_check_in_date) {
            // Both the row and the text inside it open the picker; true means check-in and false
            // means check-out.
            showDatePicker(true);
        } else if (id == R.id.input_check_out_date || id == R.id.item_check_out_date) {
            showDatePicker(false);
        } else if (id == R.id.selected_livestream_item) {
            //点击线上直播
            joinType = "online";
            // Arguments are ordered offline selected, offline unselected, live selected, live
            // unselected, so this shows live as chosen and offline as not.
            setJoinTypeVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
        } else if (id == R.id.selected_offline_item) {
            //点击线下参会
            joinType = "offline";
            // Mirror of the live case: the offline selected icon is shown and the live unselected
            // icon is shown.
            setJoinTypeVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
        }
    }

    /**
     * 提交报名
     *
     * @param type 参会方式
     */
    public final void applyJoin(String type) {
        // Builds the join request from the current form state. The remark is sent only when it is
        // non-blank after trimming, and each date only when set, formatted as yyyy-MM-dd HH:mm.
        // type is forwarded exactly as passed in.
        ApplyJoinConferenceCommand command = new ApplyJoinConferenceCommand();
        command.setUserId(currentUser.getId());
        command.setConferenceId(conferenceId);
        command.setStaySituation(staySituation);
        if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
            command.setUserRemark(remarkEdit.getText().toString().trim());
        }
        if (arrivalDate != null) {
            command.setArrivalDate(dateFormat.format(arrivalDate));
        }
        if (checkOutDate != null) {
            command.setCheckOutDate(dateFormat.format(checkOutDate));
        }
        command.setJoinType(type);
        // On success both the conference and the record list are reloaded, so the button text and
        // the editable state follow the new server state.
        PostEngine.requestObject(ApiUrls.CONFERENCE_APPLY_JOIN, command, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO resultO) {
                toast(resultO.getMessage());
            }

            @Override
            public void onSuccess(JSONResultO resultO) {
                toast("报名成功！");
                loadConference();
                refreshApplyRecords();
            }
        });
    }

    /**
     * 判断所选参会方式是否需要付费且尚未支付
     *
     * @param type online:线上直播，offline:线下参会
     */
    public final boolean needPay(String type) {
        // Picks the pay status and the charge flags for the requested mode. An unknown type is
        // treated as unpaid and chargeable, so it returns true. The method returns true when the
        // mode is chargeable and its pay status is not pay_success. Example: offline with
        // onlineSale true and payStatus un_pay gives true; the same with pay_success gives false.
        String payStatus;
        boolean chargeable;
        if (TextUtils.equals(type, "online")) {
            payStatus = conference.getStatus().getLivePayStatus();
            // Either the live sale flag or the pay info's live service flag makes live chargeable;
            // a null flag counts as false.
            chargeable = (conference.getBaseInfo().getLiveOnlineSale() != null && conference.getBaseInfo().getLiveOnlineSale())
                    || (conference.getPayInfo().getLiveService() != null && conference.getPayInfo().getLiveService());
        } else if (TextUtils.equals(type, "offline")) {
            payStatus = conference.getStatus().getPayStatus();
            chargeable = (conference.getBaseInfo().getOnlineSale() != null && conference.getBaseInfo().getOnlineSale())
                    || conference.getPayInfo().getSceneService();
        } else {
            payStatus = "un_pay";
            chargeable = true;
        }
        return chargeable && !TextUtils.equals(payStatus, "pay_success");
    }

    /**
     * 初始化各个布局
     */
    public void initViews() {
        // Creates the helper that onResume uses, then wires the sign button to this activity's
        // onClick.
        serverTimeHelper = new ServerTimeHelper();
        headContainer = (FrameLayout) findViewById(R.id.conf_apply_head_container);
        signButton = (TextView) findViewById(R.id.conf_btn_sign);
        signButton.setOnClickListener(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        //头像、姓名、联系电话等
        View view = inflater.inflate(R.layout.item_head_conf_record, null);
        inputNameView = view.findViewById(R.id.input_name);
        inputCompanyView = view.findViewById(R.id.input_company);
        inputDepartmentView = view.findViewById(R.id.input_department);
        inputGenderView = view.findViewById(R.id.input_gender);
        inputNumberView = view.findViewById(R.id.input_number);
        inputCreditView = view.findViewById(R.id.input_credit);
        inputHotelView = view.findViewById(R.id.input_hotel);
        inputCheckInDateView = view.findViewById(R.id.input_check_in_date);
        inputCheckOutDateView = view.findViewById(R.id.input_check_out_date);
        itemHeadImage = (ImageView) view.findViewById(R.id.item_head);
        itemName = (TextView) view.findViewById(R.id.item_name);
        itemCompany = (TextView) view.findViewById(R.id.item_company);
        itemDepartment = (TextView) view.findViewById(R.id.item_department);
        itemGender = (TextView) view.findViewById(R.id.item_gender);
        itemNumber = (TextView) view.findViewById(R.id.item_number);
        itemCredit = (TextView) view.findViewById(R.id.item_credit);
        itemHotel = (TextView) view.findViewById(R.id.item_hotel);
        itemCheckInDate = (TextView) view.findViewById(R.id.item_check_in_date);
        itemCheckOutDate = (TextView) view.findViewById(R.id.item_check_out_date);
        remarkEdit = (EditText) view.findViewById(R.id.edt_remark);
        livestreamItem = (LinearLayout) view.findViewById(R.id.selected_livestream_item);
        livestreamJoinNum = (TextView) view.findViewById(R.id.selected_livestream_item_num);
        livestreamSelectedIcon = (ImageView) view.findViewById(R.id.img_selected_livestream_item_online);
        livestreamUnselectedIcon = (ImageView) view.findViewById(R.id.img_unselected_livestream_item_online);
        livestreamDivider = view.findViewById(R.id.diver_selected_livestream_item_online);
        offlineItem = (LinearLayout) view.findViewById(R.id.selected_offline_item);
        offlineJoinNum = (TextView) view.findViewById(R.id.selected_offline_join_num);
        offlineSelectedIcon = (ImageView) view.findViewById(R.id.img_selected_offline_item);
        offlineUnselectedIcon = (ImageView) view.findViewById(R.id.img_unselected_offline_item);
        // Every row routes to onClick, but only the date rows have branches there. The hotel row
        // instead gets a HotelClickListener just below, which replaces any earlier listener.
        inputNameView.setOnClickListener(this);
        inputCompanyView.setOnClickListener(this);
        inputDepartmentView.setOnClickListener(this);
        inputGenderView.setOnClickListener(this);
        inputNumberView.setOnClickListener(this);
        inputCheckInDateView.setOnClickListener(this);
        inputCheckOutDateView.setOnClickListener(this);
        itemCheckInDate.setOnClickListener(this);
        itemCheckOutDate.setOnClickListener(this);
        //证件号一栏始终显示
        inputCreditView.setVisibility(View.VISIBLE);
        inputCreditView.setOnClickListener(this);
        //住宿选择监听器
        inputHotelView.setOnClickListener(new HotelClickListener(this));
        //手动添加提示
        itemHotel.setHint(R.string.conf_list_select_accommodation_standard);
        itemCheckInDate.setHint(R.string.conf_list_select_check_in_date);
        itemCheckOutDate.setHint(R.string.conf_list_select_check_out_date);
        headView = view;
        headContainer.addView(headView);
        //初始化会议报名记录
        if (applyRecordFragment == null) {
            // The fragment is created once and given the conference id as an argument, so the list
            // loads records for this conference only.
            applyRecordFragment = new ConfApplyRecordListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("conference_id", conferenceId);
            applyRecordFragment.setArguments(bundle);
        }
        // replace puts the list into conf_apply_fragment; the data listener is attached right
        // after, on the same fragment instance.
        getSupportFragmentManager().beginTransaction().replace(R.id.conf_apply_fragment, applyRecordFragment).commit();
        //报名记录监听器更新表头
        applyRecordFragment.setOnDataListener(new ConfApplyRecordListFragment.OnDataListener() {
            @Override
            public void onDataLoaded(List<ConferenceApplyRecord> records) {
                // Locals shadow the date fields; the fields themselves are reached through
                // SignupInformationActivity.this below.
                String hotel = "", arrivalDate = "", checkOutDate = "";
                try {
                    // Reads the stay details from the first record. Any exception, such as an
                    // empty list or an unparsable date, stops the remaining steps. Locals not yet
                    // filled stay empty, and staySituation keeps whatever value it had before.
                    ConferenceApplyRecord record = records.get(0);
                    staySituation = record.getStaySituation();
                    hotel = record.getUserRemark();
                    arrivalDate = record.getArrivalDate();
                    SignupInformationActivity.this.arrivalDate = dateFormat.parse(arrivalDate);
                    // The parsed Date keeps the full value, while the displayed text drops its
                    // last three characters. For example, a value shaped yyyy-MM-dd HH:mm:ss is
                    // shown as yyyy-MM-dd HH:mm.
                    if (!TextUtils.isEmpty(arrivalDate) && arrivalDate.length() > 3) {
                        arrivalDate = arrivalDate.substring(0, arrivalDate.length() - 3);
                    }
                    checkOutDate = record.getCheckOutDate();
                    SignupInformationActivity.this.checkOutDate = dateFormat.parse(checkOutDate);
                    if (!TextUtils.isEmpty(checkOutDate) && checkOutDate.length() > 3) {
                        checkOutDate = checkOutDate.substring(0, checkOutDate.length() - 3);
                    }
                } catch (Exception ignore) {

                }
                if (!TextUtils.isEmpty(staySituation)) {
                    itemHotel.setText(staySituation);
                } else {
                    itemHotel.setText("");
                }
                //住宿情况
                if (TextUtils.isEmpty(staySituation) || "不住宿".equals(staySituation)) {
                    inputCheckInDateView.setVisibility(View.GONE);
                    inputCheckOutDateView.setVisibility(View.GONE);
                } else {
                    inputCheckInDateView.setVisibility(View.VISIBLE);
                    inputCheckOutDateView.setVisibility(View.VISIBLE);
                    itemCheckInDate.setText(arrivalDate);
                    itemCheckOutDate.setText(checkOutDate);
                }

                //备注
                remarkEdit.setText(hotel);
                //设置是否可编辑
                boolean canEdit = true;
                // Scans for the first record that is approved or waiting; setting i to the size
                // ends the loop early. One such record makes the whole form read-only and turns
                // the button into 取消报名.
                for (int i = 0; i < records.size(); i++) {
                    ConferenceApplyRecord record = records.get(i);
                    if (TextUtils.equals(record.getStatus(), "approved") || TextUtils.equals(record.getStatus(), "wait")) {
                        canEdit = false;
                        i = records.size();
                    }
                }
                remarkEdit.setEnabled(canEdit);
                if (canEdit) {
                    //初始化按钮文字
                    signButton.setText("确定报名");
                    inputHotelView.setClickable(true);
                    inputCheckInDateView.setClickable(true);
                    inputCheckOutDateView.setClickable(true);
                    itemCheckInDate.setClickable(true);
                    itemCheckOutDate.setClickable(true);
                } else {
                    signButton.setText("取消报名");
                    inputHotelView.setClickable(false);
                    inputCheckInDateView.setClickable(false);
                    inputCheckOutDateView.setClickable(false);
                    itemCheckInDate.setClickable(false);
                    itemCheckOutDate.setClickable(false);
                }

            }

            @Override
            public void onLatestRecord(ConferenceApplyRecord latest) {
                // Maps the newest record to the join-type choice. No record, or a cancelled or
                // disapproved one, clears joinType, shows both options unselected and unlocks
                // them. A waiting or approved record selects its mode and locks both options.
                if (latest == null) {
                    //没有报名记录
                    joinType = null;
                    setJoinTypeVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
                    livestreamItem.setClickable(true);
                    offlineItem.setClickable(true);
                } else if (TextUtils.equals(latest.getStatus(), "wait") || TextUtils.equals(latest.getStatus(), "approved")) {
                    //报名记录是已报名,判断线上线下
                    String type = latest.getJoinType();
                    // The server uses scene and live, while joinType uses offline and online.
                    // Another value leaves joinType and the icons unchanged but still locks both
                    // rows.
                    if (TextUtils.equals(type, "scene")) {
                        //线下参会,显示线下选中
                        joinType = "offline";
                        setJoinTypeVisibility(View.VISIBLE, View.GONE, View.GONE, View.VISIBLE);
                    } else if (TextUtils.equals(type, "live")) {
                        //线上直播,显示线上选中
                        joinType = "online";
                        setJoinTypeVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.GONE);
                    }
                    livestreamItem.setClickable(false);
                    offlineItem.setClickable(false);
                } else if (TextUtils.equals(latest.getStatus(), "cancel") || TextUtils.equals(latest.getStatus(), "disapproved")) {
                    //报名记录是已取消或未通过，不选参会类型
                    joinType = null;
                    setJoinTypeVisibility(View.GONE, View.VISIBLE, View.GONE, View.VISIBLE);
                    livestreamItem.setClickable(true);
                    offlineItem.setClickable(true);
                }
            }
        });
    }

    /**
     * 展示日期选择器
     *
     * @param flag true:选择入住日期，false:选择退房日期
     */
    public final void showDatePicker(final boolean flag) {
        // The picker starts at the server-derived current time from TimeUtil.now. Its end is the
        // device's current date with the year moved 100 years past the start year.
        Calendar startCalendar = Calendar.getInstance();
        Date systemTime = new Date(TimeUtil.now());
        startCalendar.setTime(systemTime);
        Calendar endCalendar = Calendar.getInstance();
        Date date = new Date();
        int year = systemTime.getYear() + 100;
        date.setYear(year);
        endCalendar.setTime(date);
        TimePickerBuilder.DatePickerBuilder datePickerBuilder = new TimePickerBuilder.DatePickerBuilder(this, new TimePickerBuilder.DatePickListener() {
            @Override
            public void onTimeSelect(Date selectedDate) {
                if (flag) {
                    //入住日期必须等于或大于当前日期
                    if (toTruncatedSeconds(TimeUtil.now()) > toTruncatedSeconds(selectedDate.getTime())) {
                        toast("入住日期不能小于当前日期");
                        return;
                    }
                    //入住时间早于退房时间/退房时间为空
                    if (!TextUtils.isEmpty(itemCheckOutDate.getText()) && checkOutDate != null
                            && !selectedDate.before(checkOutDate)) {
                        toast("入住日期不能大于等于退房日期");
                        return;
                    }
                    // The field is stored first and then formatted into the row, so later
                    // validation and requests read this same Date.
                    arrivalDate = selectedDate;
                    itemCheckInDate.setText(dateFormat.format(arrivalDate));
                } else {
                    //退房日期必须等于或大于当前日期
                    if (toTruncatedSeconds(TimeUtil.now()) > toTruncatedSeconds(selectedDate.getTime())) {
                        toast("退房日期不能小于当前日期");
                        return;
                    }
                    //退房日期必须晚于入住日期
                    if (!TextUtils.isEmpty(itemCheckInDate.getText()) && arrivalDate != null
                            && !arrivalDate.before(selectedDate)) {
                        toast("退房日期不能小于等于入住日期");
                        return;
                    }
                    checkOutDate = selectedDate;
                    itemCheckOutDate.setText(dateFormat.format(checkOutDate));
                }
            }
        });
        // The initial selection and the lower bound are the same Calendar, so the wheel opens at
        // the current time and cannot go earlier.
        datePickerBuilder.selectedDate = startCalendar;
        datePickerBuilder.startDate = startCalendar;
        datePickerBuilder.endDate = endCalendar;
        datePickerBuilder.setType(true, true, true, true, true, false);
        datePickerBuilder.build().show();
    }

    /**
     * 将毫秒时间截断到分钟，返回对应的秒数
     */
    public final long toTruncatedSeconds(long milliseconds) {
        // Non-positive input returns 0. Otherwise whole minutes are found by long division and
        // then multiplied by 60, giving seconds rounded down to the minute. Example: 125000 ms is
        // 2 whole minutes, so the result is 120.
        if (milliseconds <= 0) return 0l;
        double doubleSeconds = Math.floor(milliseconds / (60 * 1000));
        double doubleMilliseconds = doubleSeconds * 60;
        return new Double(doubleMilliseconds).longValue();
    }

    /**
     * 设置线上线下两个item的icon显示
     *
     * @param offlineSelected      线下选中图标
     * @param offlineUnselected    线下未选中图标
     * @param livestreamSelected   线上选中图标
     * @param livestreamUnselected 线上未选中图标
     */
    public final void setJoinTypeVisibility(int offlineSelected, int offlineUnselected, int livestreamSelected, int livestreamUnselected) {
        // Only icon visibility changes here; joinType and the rows' clickable state are handled by
        // the callers.
        offlineSelectedIcon.setVisibility(offlineSelected);
        offlineUnselectedIcon.setVisibility(offlineUnselected);
        livestreamSelectedIcon.setVisibility(livestreamSelected);
        livestreamUnselectedIcon.setVisibility(livestreamUnselected);
    }


    /**
     * 绑定会议信息到页面
     *
     * @param conference 会议
     */
    public void bindConference(Conference conference) {
        // A missing status leaves myJoinStatus null, which matches neither branch, so the button
        // and the clickable states stay as they were.
        String myJoinStatus = null;
        try {
            myJoinStatus = conference.getStatus().getMyJoinStatus();
        } catch (Exception e) {

        }
        if (TextUtils.equals(myJoinStatus, "apply_disapproved")
                || TextUtils.equals(myJoinStatus, "apply_cancel")
                || TextUtils.equals(myJoinStatus, "not_apply")) {
            //未报名或者报名审核不通过或者报名已取消
            signButton.setText("确定报名");
            // Re-enables the hotel row and both date rows and their texts, which are the same
            // views that onDataLoaded toggles.
            inputHotelView.setClickable(true);
            itemCheckOutDate.setClickable(true);
            itemCheckInDate.setClickable(true);
            inputCheckInDateView.setClickable(true);
            inputCheckOutDateView.setClickable(true);
        } else if (TextUtils.equals(myJoinStatus, "apply_wait")
                || TextUtils.equals(myJoinStatus, "apply_approved")
                || TextUtils.equals(myJoinStatus, "sign_in")
                || TextUtils.equals(myJoinStatus, "un_sign_in")) {
            //正在审核或审核通过或已签到或未签到
            signButton.setText("取消报名");
            inputHotelView.setClickable(false);
            itemCheckOutDate.setClickable(false);
            itemCheckInDate.setClickable(false);
            inputCheckInDateView.setClickable(false);
            inputCheckOutDateView.setClickable(false);
        }
        try {
            // If reading the flag throws, mustChooseStaySituation keeps its previous value, which
            // starts as false.
            mustChooseStaySituation = conference.getBaseInfo().getIsMustChooseStaySituation();
        } catch (Exception e) {

        }
        //绑定直播、线下数据
        boolean isLive = this.conference != null && this.conference.getBaseInfo() != null && this.conference.getBaseInfo().getLive() != null && this.conference.getBaseInfo().getLive();
        boolean isScene = this.conference != null && this.conference.getBaseInfo() != null;
        livestreamItem.setVisibility(isLive ? View.VISIBLE : View.GONE);
        livestreamDivider.setVisibility(isLive ? View.VISIBLE : View.GONE);
        offlineItem.setVisibility(isScene ? View.VISIBLE : View.GONE);
        // The live count shows a single number, and the offline count shows the number joined over
        // the allowed total. The row listeners are attached here, after the conference has loaded.
        livestreamJoinNum.setText("数量：" + this.conference.getApplyInfo().getLiveNum());
        offlineJoinNum.setText("数量：" + this.conference.getApplyInfo().getSceneNum() + "/" + this.conference.getApplyInfo().getAllowJoinNum());
        livestreamItem.setOnClickListener(this);
        offlineItem.setOnClickListener(this);
    }

    /**
     * 更新预览中的报名记录
     */
    public void refreshApplyRecords() {

        // Delegates to the fragment, whose reload then fires onDataLoaded and onLatestRecord
        // again.
        applyRecordFragment.refreshData();
    }

    /**
     * 异步加载医务人员信息
     */
    public void loadWorkerInfo() {
        // The profile is fetched through Blockslot by its string key, passing the current user's
        // id. A failure is ignored, so the header keeps its empty views.
        Blockslot.invokeS("user#loadMedicalWorkerData", getCurrentUser().getId(), new NetResponseListener() {
            @Override
            public void onSuccess(JSONResultO resultO) {
                MedicalWorker medicalWorker = resultO.getObject(MedicalWorker.class);
                if (null != medicalWorker) {
                    if (medicalWorker.getBaseInfo() != null) {
                        // The avatar is loaded only when base info exists, because loadHeadImage
                        // reads the gender from it in its fallback branches.
                        itemName.setText(medicalWorker.getBaseInfo().getName());
                        loadHeadImage(medicalWorker);
                    }
                    if (medicalWorker.getHospitalName() != null) {
                        itemCompany.setText(medicalWorker.getHospitalName());
                    }
                    if (medicalWorker.getAdministrativeOfficeName() != null) {
                        itemDepartment.setText(medicalWorker.getAdministrativeOfficeName());
                    }
                    if (medicalWorker.getBaseInfo() != null) {
                        if (!TextUtils.isEmpty(medicalWorker.getBaseInfo().getGender())) {
                            // Any non-empty gender other than male is shown as 女.
                            itemGender.setText("male".equals(medicalWorker.getBaseInfo().getGender()) ? "男" : "女");
                        } else {
                            itemGender.setText("");
                        }
                    }
                    if (medicalWorker.getContactInfo().getMobile() != null) {
                        itemNumber.setText(medicalWorker.getContactInfo().getMobile());
                    }
                    String creditCardNo = "";
                    try {
                        // A null card number throws on trim and is caught, so the field is set to
                        // an empty string.
                        creditCardNo = medicalWorker.getCreditCardNo().trim();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    itemCredit.setText(creditCardNo);
                }
            }

            @Override
            public void onFailed(JSONResultO resultO) {
            }
        });
    }

    /**
     * 根据用户对象加载头像
     *
     * @param medicalWorker 用户对象
     */
    public final void loadHeadImage(MedicalWorker medicalWorker) {
        //头像加载
        if (medicalWorker.getHeadImage() != null
                && medicalWorker.getHeadImage().getSpecImageMap() != null
                && !TextUtils.isEmpty(medicalWorker.getHeadImage().getSpecImageMap().get("default"))) {
            // The default entry of the image's spec map is used when it is non-empty. Otherwise a
            // placeholder is chosen by gender: null gives the generic image, and male or female
            // gives its own image. Any other gender value leaves the view unchanged.
            String headImageDefault = medicalWorker.getHeadImage().getSpecImageMap().get("default");
            AppUtils.loadImage(itemHeadImage, headImageDefault);
        } else if (medicalWorker.getBaseInfo().getGender() == null) {
            itemHeadImage.setImageResource(R.drawable.photo_account_head_default);
        } else if (TextUtils.equals(medicalWorker.getBaseInfo().getGender(), "male")) {
            //如果用户头像为空且性别为男
            itemHeadImage.setImageResource(R.drawable.photo_account_head_male);
        } else if (TextUtils.equals(medicalWorker.getBaseInfo().getGender(), "female")) {
            //如果用户头像为空且性别为女
            itemHeadImage.setImageResource(R.drawable.photo_account_head_female);
        }
    }

    /**
     * 取消报名
     */
    public final void cancelApplication() {
        // Only the conference id is sent; the server resolves which application to cancel.
        ApplyCancelCommand command = new ApplyCancelCommand();
        command.setConferenceId(conferenceId);
        PostEngine.requestObject("/conference/apply/cancel", command, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO resultO) {
                // type is fixed to APPROVE, so the branch below always runs. It shows the server's
                // message with the cancel button hidden and a single 知道了 confirm button.
                DialogConfCheckVM.DialogAction type = DialogConfCheckVM.DialogAction.APPROVE;
                String message = resultO.getMessage();
                if (confCheckDialog == null) {
                    confCheckDialog = new ConfCheckDialog(SignupInformationActivity.this, dialogListener);
                } else {
                    confCheckDialog.dismiss();
                }
                if (type == DialogConfCheckVM.DialogAction.APPROVE) {
                    confCheckDialog.viewModel.message.set(message);
                    confCheckDialog.viewModel.cancelVisible.set(false);
                    confCheckDialog.viewModel.confirmText.set("知道了");
                }
                confCheckDialog.viewModel.action.set(type);
                confCheckDialog.show();
            }

            @Override
            public void onSuccess(JSONResultO resultO) {
                // The button shows 我要报名 until the conference and record reloads started here reset
                // it to 确定报名 or 取消报名.
                toast("取消报名成功");
                signButton.setText("我要报名");
                refreshApplyRecords();
                loadConference();
            }
        });
    }

    /**
     * 创建报名订单
     *
     * @param conferenceId 会议id
     * @param businessType 业务类型：线上：live，线下：scene
     */
    public void createSignupOrder(String conferenceId, final String businessType) {
        // Copies the same form state as applyJoin, with empty stay and remark values left out.
        // businessType must be live or scene.
        String loginUserId = currentUser.getId();
        CreateConferenceOrderCommand command = new CreateConferenceOrderCommand();
        command.setConferenceId(conferenceId);
        command.setUserId(loginUserId);
        command.setBusinessType(businessType);
        if (!TextUtils.isEmpty(staySituation)) {
            command.setStaySituation(staySituation);
        }
        if (!TextUtils.isEmpty(remarkEdit.getText().toString().trim())) {
            command.setUserRemark(remarkEdit.getText().toString().trim());
        }
        if (arrivalDate != null && !TextUtils.isEmpty(dateFormat.format(arrivalDate))) {
            command.setArrivalDate(dateFormat.format(arrivalDate));
        }
        if (checkOutDate != null && !TextUtils.isEmpty(dateFormat.format(checkOutDate))) {
            command.setCheckOutDate(dateFormat.format(checkOutDate));
        }
        showLoadingDialog("生成报名订单中...");
        //创建订单
        PostEngine.requestObject(ApiUrls.CONFERENCE_ORDER_CREATE, command, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO resultO) {
                dismissLoading();
                toast(resultO.getMessage());
            }

            @Override
            public void onSuccess(JSONResultO jsonResultO) {
                dismissLoading();
                // The order is sent to the pay screen with request code 289, the code
                // onActivityResult checks. domainId comes from the activity's conferenceId field,
                // not from the parameter.
                SingleBusinessOrderDTO qrCodeOrderDTO = jsonResultO.getObject(SingleBusinessOrderDTO.class);
                if (qrCodeOrderDTO != null) {
					qrCodeOrderDTO.setBalanceAlert(PayAlertDTO.msg("您的心愿余额不足，请确认余额之后再报名。", "您的心愿余额不足，请选择其它支付渠道报名。"));
					qrCodeOrderDTO.setPointAlert(PayAlertDTO.msg("您的积分不足，请确认积分之后再报名。", "您的积分余额不足，请选择其它支付渠道报名。"));
					qrCodeOrderDTO.setDomainId(SignupInformationActivity.this.conferenceId);
					qrCodeOrderDTO.setConferenceBusinessType(businessType);
					PayResultHelper.startPay(SignupInformationActivity.this, qrCodeOrderDTO, 289);
                } else {
                    toast("订单创建失败!");
                }
            }
        });

    }

    /**
     * Returns false on both paths; the real result arrives asynchronously. It requires joinType to
     * be online or offline, maps them to live and scene, and asks the server whether joining is
     * allowed before any local validation.
     */
    public boolean checkJoinAndPay() {

        if (joinType != null && (TextUtils.equals(joinType, "online") || TextUtils.equals(joinType, "offline"))) {
            JoinCheckCommand command = new JoinCheckCommand();
            command.setId(conferenceId);
            if (TextUtils.equals(joinType, "online")) {
                command.setBusinessType("live");
            } else {
                command.setBusinessType("scene");
            }

            PostEngine.requestObject(ApiUrls.JOIN_CHECK, command, new NetResponseListener() {
                @Override
                public void onFailed(JSONResultO resultO) {
                    toast(resultO.getMessage());
                }

                @Override
                public void onSuccess(JSONResultO resultO) {

                    //检查住宿信息
                    if (validateStayInfo()) {
                        String businessType = null;
                        if (TextUtils.equals(joinType, "online")) {
                            // 线上直播
                            businessType = "live";
                        } else if (TextUtils.equals(joinType, "offline")) {
                            // 线下参会
                            businessType = "scene";
                        }

                        //弹出报名须知确认
                        new AlertPopup.Builder(SignupInformationActivity.this).
                                setTitle("温馨提示").
                                setMessage(conference.getApplyRemark()).
                                setPositiveButton("确定", new StayConfirmListener(SignupInformationActivity.this, businessType)).
                                setNegativeText("取消").
                                setNegativeColors(R.drawable.bg_corner_4dp_grey_unable, Color.WHITE).
                                create().
                                showPopup();

                    }
                }
            });
            return false;
        } else {
            toast("请选择参会方式！");
            return false;
        }
    }

    /**
     * 验证住宿信息
     *
     * @return 住宿信息是否有效
     */
    public boolean validateStayInfo() {
        // A stay is required only when the conference demands one. When a stay is chosen, both
        // date rows must be filled, and the stored dates must not fall before the current minute.
        // Check-out may not come before check-in. Comparisons are made at minute precision through
        // toTruncatedSeconds.
        if (mustChooseStaySituation && TextUtils.isEmpty(itemHotel.getText().toString().trim())){
            toast("请选择住宿情况");
        } else if (!TextUtils.isEmpty(itemHotel.getText().toString().trim()) && !"不住宿".equals(itemHotel.getText())) {
            if (TextUtils.isEmpty(itemCheckInDate.getText())) {
                toast("请选择入住日期");
            } else if (TextUtils.isEmpty(itemCheckOutDate.getText())) {
                toast("请选择退房日期");
            } else if (toTruncatedSeconds(arrivalDate.getTime()) < toTruncatedSeconds(TimeUtil.now())) {
                toast("入住日期不能小于当前日期");
            } else if (toTruncatedSeconds(checkOutDate.getTime()) < toTruncatedSeconds(TimeUtil.now())) {
                toast("退房日期不能小于当前日期");
            } else if (toTruncatedSeconds(checkOutDate.getTime()) < toTruncatedSeconds(arrivalDate.getTime())) {
                toast("退房日期不能小于入住日期");
            } else {
                return true;
            }
        } else {
            return true;
        }

        return false;
    }

    /**
     * 异步获取会议对象
     */
    public void loadConference() {
        // Asks for a single conference, including the current user's join status, which
        // bindConference needs for the button and clickable states.
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        qo.setId(conferenceId);
        qo.setLoginUserId(currentUser.getId());
        qo.setFetchJoinStatus(true);

        showLoading();
        PostEngine.requestObject("/conference/query", qo, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO resultO) {
                dismissLoading();
                toast(resultO.getMessage());
                // Any failure closes the screen, as does a missing conference below, because the
                // page cannot work without it.
                finish();
            }

            @Override
            public void onSuccess(JSONResultO resultO) {
                dismissLoading();
                setContentVisible(true);
                SignupInformationActivity.this.conference = resultO.getObject(Conference.class);
                if (SignupInformationActivity.this.conference == null) {
                    //该会议已不存在
                    toast("该会议已不存在!");
                    finish();
                } else {
                    bindConference(SignupInformationActivity.this.conference);
                }
            }
        });
    }

    /**
     * Indexes 0 to 3 line up with the options array. An empty or unknown staySituation preselects
     * nothing, using -1.
     */
    public final void showStayDialog() {
        final String[] options = {"不住宿", "大床房", "双人标间（拼）", "双人标间（包）"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("请选择您的住宿");
        int hotel = -1;
        if (!TextUtils.isEmpty(staySituation)) {
            if (staySituation.equals("不住宿")) {
                hotel = 0;
            } else if (staySituation.equals("大床房")) {
                hotel = 1;
            } else if (staySituation.equals("双人标间（拼）")) {
                hotel = 2;
            } else if (staySituation.equals("双人标间（包）")) {
                hotel = 3;
            }
        }
        builder.setSingleChoiceItems(options, hotel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Tapping an option writes staySituation right away; the submit button then copies
                // it into the row.
                staySituation = options[which];
            }
        });
        builder.setPositiveButton("提交", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!TextUtils.isEmpty(staySituation)) {
                    itemHotel.setText(staySituation);
                    // Choosing 不住宿 hides and clears both dates, so neither request sends a stale
                    // arrival or check-out date.
                    if (!"不住宿".equals(staySituation)) {
                        inputCheckInDateView.setVisibility(View.VISIBLE);
                        inputCheckOutDateView.setVisibility(View.VISIBLE);
                    } else {
                        inputCheckInDateView.setVisibility(View.GONE);
                        inputCheckOutDateView.setVisibility(View.GONE);
                        itemCheckInDate.setText("");
                        itemCheckOutDate.setText("");
                        arrivalDate = null;
                        checkOutDate = null;
                    }
                }
                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
        // getButton is read after show(), because AlertDialog creates its buttons only once the
        // dialog is shown. The null check guards the restyling, whose margins are in raw pixels.
        Button btn_positive = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        if (btn_positive != null){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn_positive.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.setMargins(50, 40, 50, 50);
            btn_positive.setLayoutParams(layoutParams);
            btn_positive.setBackground(ContextCompat.getDrawable(this,R.drawable.bg_corner_4dp_primary_color_selector));
            btn_positive.setTextColor(ContextCompat.getColor(this,R.color.text_global_light));
            btn_positive.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.conference_sisteen_sp));

        }
    }

}
