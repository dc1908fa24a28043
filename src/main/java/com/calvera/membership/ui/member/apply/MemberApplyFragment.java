/*
 * Builds a membership application form whose rows come from a server field configuration, fills it
 * from the logged-in user's profile and any earlier application, and hands off to a status page
 * after a successful submit. Every row is backed by a MemberApplyItemVM: it carries a label,
 * required and visible flags, a form value, a display text and the picked object. initData first
 * checks the login, then registers observers on MemberApplyVM. Those observers rebuild the rows,
 * prefill them, store option lists and react to submit and certification results. Picks come back
 * either through onActivityResult from other pages or through pickers that fetch their option
 * lists on first use and keep them in fields of this fragment.
 */
package com.calvera.membership.ui.member.apply;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.dialog.picker.PickerDialog;
import app.dialog.picker.SinglePickerDialog;

import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.City;
import com.calvera.baselibrary.model.base.entity.DoctorMajorType;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.base.entity.MedicalWorkerProfession;
import com.calvera.baselibrary.model.base.entity.Province;
import com.calvera.baselibrary.model.base.entity.Title;
import com.calvera.baselibrary.model.base.qo.DoctorMajorTypeQO;
import com.calvera.baselibrary.model.base.qo.MedicalWorkerProfessionQO;
import com.calvera.baselibrary.model.base.qo.TitleQO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.common.CommonMap;
import com.calvera.baselibrary.model.hospital.entity.AdministrativeOffice;
import com.calvera.baselibrary.model.organization.entity.Organization;
import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.membership.R;
import com.calvera.membership.base.BaseMemberFragment;
import com.calvera.membership.data.model.entity.ApplyMemberRecord;
import com.calvera.membership.data.model.entity.AuthFieldDTO;
import com.calvera.membership.data.model.entity.FiledKV;
import com.calvera.membership.data.model.entity.MedicalBranchApplyConfigPaymentPeriod;
import com.calvera.membership.data.model.entity.MemberBranch;
import com.calvera.membership.data.model.entity.Nation;
import com.calvera.membership.databinding.MemberApplyEditBinding;
import com.calvera.membership.databinding.MemberItemApplyEditBinding;
import com.calvera.membership.ui.member.apply.status.ApplyStatusFragment;

import app.oa.common.util.ScreenMetrics;
import common.field.PaginationHelper;
import common.page.FragmentHost;
import app.shared.base.data.model.Resource;
import lib.core.base.utils.ToastUtils;
import app.core.base.util.json.JsonUtils;
import common.widget.BasePicker;

import member.apply.action.AdministrativeOfficeClick;
import member.apply.action.BelongAreaChosenListener;
import member.apply.action.BelongAreaClick;
import member.apply.action.BelongAreaPicker;
import member.apply.action.BirthdayClick;
import member.apply.action.EducationClick;
import member.apply.action.GenderClick;
import member.apply.action.HospitalClick;
import member.apply.action.IcNumberClick;
import member.apply.action.IdNumberClick;
import member.apply.action.ImageUploadCallback;
import member.apply.action.MajorTypeChosenListener;
import member.apply.action.MajorTypeClick;
import member.apply.action.MajorTypePicker;
import member.apply.action.MajorTypeQueryCallback;
import member.apply.action.MobileClick;
import member.apply.action.NameClick;
import member.apply.action.NationChosenListener;
import member.apply.action.NationClick;
import member.apply.action.NationPicker;
import member.apply.action.NationQueryCallback;
import member.apply.action.NativePlaceClick;
import member.apply.action.PaymentPeriodClick;
import member.apply.action.PickerSelectionListener;
import member.apply.action.PoliticalIdClick;
import member.apply.action.ProfessionChosenListener;
import member.apply.action.ProfessionPicker;
import member.apply.action.ProfessionQueryCallback;
import member.apply.action.SchoolClick;
import member.apply.action.TitleChosenListener;
import member.apply.action.TitleClick;
import member.apply.action.TitleImageClick;
import member.apply.action.TitlePicker;
import member.apply.action.TitleQueryCallback;
import member.apply.action.WorkerTypeClick;

import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 入会申请页面
 */
public class MemberApplyFragment extends BaseMemberFragment implements FragmentHost {

    /**
     * 是否要求认证为医务人员
     */
    public boolean workerCertified = false;

    /**
     * 缴费期
     */
    public List<MedicalBranchApplyConfigPaymentPeriod> paymentPeriods = null;

    /**
     * 动态所属区域选项
     */
    public List<FiledKV> fieldKvs = null;

    /**
     * Each form item below holds the configured label and the required and visible flags, plus
     * formValue (the id or raw value), displayValue (the text shown in the row) and data (the
     * picked object). fillForm, onActivityResult, the observers and the pickers write these, and
     * addItemView binds one to a row.
     */
    public MemberApplyItemVM titleImage = new MemberApplyItemVM();

    public MemberApplyItemVM name = new MemberApplyItemVM();

    public MemberApplyItemVM gender = new MemberApplyItemVM();

    public MemberApplyItemVM mobile = new MemberApplyItemVM();

    public MemberApplyItemVM nativePlace = new MemberApplyItemVM();

    public MemberApplyItemVM nation = new MemberApplyItemVM();

    public MemberApplyItemVM birthday = new MemberApplyItemVM();

    public MemberApplyItemVM idNumber = new MemberApplyItemVM();

    /**
     * Written only by fillForm, which derives it from the birthday. Its row is added with no click
     * listener.
     */
    public MemberApplyItemVM age = new MemberApplyItemVM();

    public MemberApplyItemVM school = new MemberApplyItemVM();

    public MemberApplyItemVM education = new MemberApplyItemVM();

    public MemberApplyItemVM politicalId = new MemberApplyItemVM();

    /**
     * Maps to the server key unitName. onActivityResult stores the chosen Organization here, with
     * its id as formValue and its name as displayValue.
     */
    public MemberApplyItemVM hospital = new MemberApplyItemVM();

    /**
     * Maps to the server key administrativeOfficeName. onActivityResult stores an
     * AdministrativeOffice here with its parent office attached when that parsed.
     */
    public MemberApplyItemVM administrativeOffice = new MemberApplyItemVM();

    /**
     * The profession chosen here is what showTitlePicker requires: its formValue is the key into
     * titlesByProfession.
     */
    public MemberApplyItemVM workerType = new MemberApplyItemVM();

    public MemberApplyItemVM title = new MemberApplyItemVM();

    public MemberApplyItemVM icNumber = new MemberApplyItemVM();

    /**
     * Maps to the server key professionName, but it is filled through showMajorTypePicker with
     * DoctorMajorType options.
     */
    public MemberApplyItemVM majorType = new MemberApplyItemVM();

    /**
     * Filled by the branchResult observer rather than by the user; its row gets no click listener.
     * The key for it in the configuration is society.
     */
    public MemberApplyItemVM branch = new MemberApplyItemVM();

    public MemberApplyItemVM paymentPeriod = new MemberApplyItemVM();

    /**
     * Options come from MemberApplyVM.belongAreas and are shown with belongAreaPicker. A separate
     * key/value list for this field is kept in fieldKvs.
     */
    public MemberApplyItemVM belongArea = new MemberApplyItemVM();

    /**
     * 所有民族
     */
    public List<Nation> nations;
    public BasePicker<String> stringPicker;

    /**
     * 所属区域选择对话框
     */
    public BasePicker<CommonMap> belongAreaPicker;

    /**
     * 所有的职业
     */
    public List<MedicalWorkerProfession> professions;
    /**
     * 职业选择对话框
     */
    public BasePicker<MedicalWorkerProfession> professionPicker;

    /**
     * Title lists cached by the profession id found in workerType.formValue. showTitlePicker shows
     * the cached list when the key is present and otherwise sends a title query for that
     * profession.
     */
    public Map<String, List<Title>> titlesByProfession = new HashMap<>();
    /**
     * Created the first time a cached title list is shown, then reused for every later show.
     */
    public BasePicker<Title> titlePicker;

    /**
     * 所有专业
     */
    public List<DoctorMajorType> doctorMajorTypes;

    public boolean isStatusBarTransparent() {
        return true;
    }

    /**
     * The fragment serves as its own FragmentHost.
     */
    public FragmentHost getFragmentHost() {
        return this;
    }

    /**
     * This layout provides the container that the fieldsResult observer clears and fills with one
     * row per visible field.
     */
    @Override
    public int getLayoutId() {
        return R.layout.member_apply_edit;
    }

    /**
     * Both arguments are ignored; initBinding reads the inherited binding and viewModel fields
     * instead, so those must already be set when this is called.
     */
    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        initBinding();
    }

    /**
     * Casts assume the binding was inflated from member_apply_edit and the view model was made by
     * createViewModel; any other type throws ClassCastException here.
     */
    public void initBinding() {
        ((MemberApplyEditBinding) binding).setViewModel((MemberApplyVM) viewModel);

        // The click handler holds a reference to this fragment so bound actions can reach it.
        ClickHandler actionHandler = new ClickHandler(this);
        ((MemberApplyEditBinding) binding).setClickHandler(actionHandler);
    }

    /**
     * Handles returns from the status page and from the pages that pick a photo, a workplace, an
     * office or a native place. Each pick branch parses the Intent extras into an entity and
     * writes it into the matching form item.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 55 is the one set on the ApplyStatusFragment request after a successful submit.
        // Whatever that page returns, this page reports RESULT_OK to its own caller and closes,
        // before the result-code check below.
        if (requestCode == 55) {
            // 从申请状态页返回
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_OK);
                getActivity().finish();
            }
            return;
        }
        // Every other code needs RESULT_OK and a non-null Intent; a cancelled pick leaves the form
        // untouched.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            // 选择图片
            case 11:
                // Only the first path in select_result is used. A null path ends handling without
                // starting an upload.
                ArrayList<String> photo = data.getStringArrayListExtra("select_result");
                String url = photo.get(0);
                if (url == null) {
                    return;
                }
                // 上传图片
                UploadImageManager uploadImageManager = UploadImageManager.getInstance();
                // The temp path comes from the user's config and is set on the shared manager each
                // time, before the task is added.
                uploadImageManager.initImageTempPath(getUserManager().config.imageTempPath);
                File targetFile = new File(url);
                // No hideLoading follows in this method; the upload's response is delivered to
                // ImageUploadCallback, which receives this fragment.
                showLoading();
                // The builder is given a maximum of 720 by 720 for the uploaded image.
                uploadImageManager.addUploadImageTask(
                        new UploadImageTask.Builder()
                                .setFile(targetFile)
                                .setMaxWidth(720)
                                .setMaxHeight(720)
                                .setNetResponseListener(new ImageUploadCallback(this))
                                .build()
                );
                break;

            // 选择工作单位
            case 22:
                String hospitalJson = data.getStringExtra("hospital_data");

                // A parse error is swallowed and leaves hospital null, which ends handling without
                // touching the form.
                Organization hospital = null;
                try {
                    hospital = JsonUtils.fromJson(hospitalJson, Organization.class);
                } catch (Exception e) {
                }

                if (hospital == null) {
                    return;
                }
                // The local variable hospital shadows the form item of the same name, so the item
                // is reached through this.
                if (this.hospital != null) {
                    this.hospital.data = hospital;
                    this.hospital.formValue = hospital.getId();
                    this.hospital.displayValue.setValue(hospital.getName());
                }
                break;

            // 选择行政科室
            case 33:
                String officeJson = data.getStringExtra("office_child");
                String officeParentJson = data.getStringExtra("office_parent");
                AdministrativeOffice administrativeOffice = null;
                try {
                    // If the child parses but the parent throws, the child is kept with no parent
                    // office, because the exception skips only the remaining lines of the try. A
                    // child that parses to null makes setParentOffice throw, so
                    // administrativeOffice stays null and handling ends below.
                    administrativeOffice = JsonUtils.fromJson(officeJson, AdministrativeOffice.class);

                    AdministrativeOffice parent;
                    parent = JsonUtils.fromJson(officeParentJson, AdministrativeOffice.class);
                    administrativeOffice.setParentOffice(parent);
                } catch (Exception e) {
                }
                if (administrativeOffice == null) {
                    return;
                }
                if (this.administrativeOffice != null) {
                    this.administrativeOffice.data = administrativeOffice;
                    this.administrativeOffice.formValue = administrativeOffice.getId();
                    this.administrativeOffice.displayValue.setValue(administrativeOffice.getName());
                }
                break;

            // 选择生源地(户籍所在地)
            case 44:
                String data_children_json = data.getStringExtra("city_data");
                String data_parent_json = data.getStringExtra("PROVINCE_KEY");
                Province mParent = null;
                City mChild = null;
                // Display text is the province name, a hyphen, then the city name, e.g. "A-B" for
                // province A and city B. If the province parses to null, getName throws after the
                // city is set, so the city is still stored but the display text stays empty.
                String value = "";
                try {
                    mParent = JsonUtils.fromJson(data_parent_json, Province.class);
                    mChild = JsonUtils.fromJson(data_children_json, City.class);

                    mChild.setProvince(mParent);
                    value = mParent.getName() + "-" + mChild.getName();
                } catch (Exception ignored) {
                }
                // A failure in either parse that leaves the city null ends handling; the form
                // keeps its old native place.
                if (mChild == null) {
                    return;
                }
                if (nativePlace != null) {
                    // data keeps the City with its Province attached, while formValue takes the
                    // city id.
                    nativePlace.data = mChild;
                    nativePlace.formValue = mChild.getId();
                    nativePlace.displayValue.setValue(value);
                }
                break;
            default:
        }
    }

    /**
     * Retrying reloads the form through fetchData, which asks MemberApplyVM to fetch again.
     */
    public void onRetry() {
        fetchData();
    }

    @Override
    public MemberApplyVM createViewModel() {
        // Delegates to the base overload with the class; the cast matches what initBinding and the
        // observers expect.
        return (MemberApplyVM) createViewModel(MemberApplyVM.class);
    }

    /**
     * Order matters here: the login check runs before any observer is registered, and the
     * observers are what turn view-model results into rows, prefilled values and navigation.
     */
    @SuppressWarnings({"ConstantConditions", "unchecked"})
    @Override
    public void initData(Bundle savedInstanceState) {
        // Sets the toolbar title to the Chinese text for "apply for membership".
        getToolbarVM().title.set("申请入会");

        // 未登录则去登录
        if (!getUserManager().isLogin()) {
            // Without a login, the login route opens and this page finishes and returns before any
            // observer below is registered.
            FragmentRouter.route("calvera://biz/user/login").navigate(getContext());
            getActivity().finish();
            return;
        }
        // 记录
        ((MemberApplyVM) viewModel).recordResult
                .observe(this, object -> {
                    // Failures only show a toast. Any state that is neither failed nor loading
                    // goes to fillForm, even with null data, and fillForm then prefills from the
                    // profile alone.
                    Resource resource = (Resource) object;
                    if (resource != null) {
                        ApplyMemberRecord record;
                        if (resource.isFailed()) {
                            // 失败
                            showToast(resource.getMessage());
                        } else if (!resource.isLoading()) {
                            // 成功
                            record = (ApplyMemberRecord) resource.getData();
                            fillForm(MemberApplyFragment.this, record);
                        }
                    }
                });
        // 栏目
        ((MemberApplyVM) viewModel).fieldsResult
                .observe(this, object -> {
                    // Turns the field configuration into rows. Loading shows the spinner; failure
                    // hides it and shows the message; success hides it and rebuilds the form.
                    Resource resource = (Resource) object;
                    if (resource != null) {
                        if (resource.isLoading()) {
                            showLoading();
                        } else if (resource.isFailed()) {
                            // 失败
                            hideLoading();
                            showToast(resource.getMessage());
                        } else if (resource.isSucceed()) {
                            // 成功
                            hideLoading();
                            List<AuthFieldDTO> fieldDTOS = (List<AuthFieldDTO>) resource.getData();
                            // A null or empty configuration leaves nothing to show, so the page
                            // shows a toast and closes.
                            if (fieldDTOS == null || fieldDTOS.size() <= 0) {
                                showToast("未获取到动态配置数据");
                                getActivity().finish();
                                return;
                            }
                            ((MemberApplyEditBinding) binding).container.removeAllViews();

                            // Rows follow the order of the configuration list. Each DTO is matched
                            // by key to one item, which gets its label and its required and
                            // visible flags; a key with display false, or one not listed, leaves
                            // item null and adds no row.
                            for (AuthFieldDTO fieldDTO : fieldDTOS) {
                                MemberApplyItemVM item = null;
                                String key = fieldDTO.getFieldNameKey();
                                // 申请人近期照片
                                if ("titileImageId".equals(key) && fieldDTO.getDisplay()) {
                                    titleImage.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, titleImage.required);
                                    // Only the photo item is flagged as an image row; no other
                                    // item sets isImage.
                                    titleImage.isImage.setValue(true);
                                    PaginationHelper.bindVisible(fieldDTO, titleImage.visible);
                                    item = MemberApplyFragment.this.titleImage;
                                } else if ("name".equals(key) && fieldDTO.getDisplay()) {
                                    name.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, name.required);
                                    PaginationHelper.bindVisible(fieldDTO, name.visible);
                                    item = MemberApplyFragment.this.name;
                                } else if ("gender".equals(key) && fieldDTO.getDisplay()) {
                                    gender.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, gender.required);
                                    PaginationHelper.bindVisible(fieldDTO, gender.visible);
                                    item = MemberApplyFragment.this.gender;
                                } else if ("mobile".equals(key) && fieldDTO.getDisplay()) {
                                    mobile.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, mobile.required);
                                    PaginationHelper.bindVisible(fieldDTO, mobile.visible);
                                    item = MemberApplyFragment.this.mobile;
                                } else if ("nativePlace".equals(key) && fieldDTO.getDisplay()) {
                                    nativePlace.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, nativePlace.required);
                                    PaginationHelper.bindVisible(fieldDTO, nativePlace.visible);
                                    item = MemberApplyFragment.this.nativePlace;
                                } else if ("nation".equals(key) && fieldDTO.getDisplay()) {
                                    nation.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, nation.required);
                                    PaginationHelper.bindVisible(fieldDTO, nation.visible);
                                    item = MemberApplyFragment.this.nation;
                                } else if ("birthday".equals(key) && fieldDTO.getDisplay()) {
                                    birthday.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, birthday.required);
                                    PaginationHelper.bindVisible(fieldDTO, birthday.visible);
                                    item = MemberApplyFragment.this.birthday;
                                } else if ("idNumber".equals(key) && fieldDTO.getDisplay()) {
                                    idNumber.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, idNumber.required);
                                    PaginationHelper.bindVisible(fieldDTO, idNumber.visible);
                                    item = MemberApplyFragment.this.idNumber;
                                } else if ("age".equals(key) && fieldDTO.getDisplay()) {
                                    age.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, age.required);
                                    PaginationHelper.bindVisible(fieldDTO, age.visible);
                                    item = MemberApplyFragment.this.age;
                                } else if ("school".equals(key) && fieldDTO.getDisplay()) {
                                    school.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, school.required);
                                    PaginationHelper.bindVisible(fieldDTO, school.visible);
                                    item = MemberApplyFragment.this.school;
                                } else if ("education".equals(key) && fieldDTO.getDisplay()) {
                                    education.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, education.required);
                                    PaginationHelper.bindVisible(fieldDTO, education.visible);
                                    item = MemberApplyFragment.this.education;
                                } else if ("unitName".equals(key) && fieldDTO.getDisplay()) {
                                    hospital.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, hospital.required);
                                    PaginationHelper.bindVisible(fieldDTO, hospital.visible);
                                    item = MemberApplyFragment.this.hospital;
                                } else if ("administrativeOfficeName".equals(key) && fieldDTO.getDisplay()) {
                                    administrativeOffice.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, administrativeOffice.required);
                                    PaginationHelper.bindVisible(fieldDTO, administrativeOffice.visible);
                                    item = MemberApplyFragment.this.administrativeOffice;
                                } else if ("workerType".equals(key) && fieldDTO.getDisplay()) {
                                    workerType.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, workerType.required);
                                    PaginationHelper.bindVisible(fieldDTO, workerType.visible);
                                    item = MemberApplyFragment.this.workerType;
                                } else if ("titleName".equals(key) && fieldDTO.getDisplay()) {
                                    title.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, title.required);
                                    PaginationHelper.bindVisible(fieldDTO, title.visible);
                                    item = MemberApplyFragment.this.title;
                                } else if ("icNumber".equals(key) && fieldDTO.getDisplay()) {
                                    icNumber.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, icNumber.required);
                                    PaginationHelper.bindVisible(fieldDTO, icNumber.visible);
                                    item = MemberApplyFragment.this.icNumber;
                                } else if ("professionName".equals(key) && fieldDTO.getDisplay()) {
                                    majorType.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, majorType.required);
                                    PaginationHelper.bindVisible(fieldDTO, majorType.visible);
                                    item = MemberApplyFragment.this.majorType;
                                } else if ("politicalId".equals(key) && fieldDTO.getDisplay()) {
                                    politicalId.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, politicalId.required);
                                    PaginationHelper.bindVisible(fieldDTO, politicalId.visible);
                                    item = MemberApplyFragment.this.politicalId;
                                } else if ("society".equals(key) && fieldDTO.getDisplay()) {
                                    branch.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, branch.required);
                                    PaginationHelper.bindVisible(fieldDTO, branch.visible);
                                    item = MemberApplyFragment.this.branch;
                                } else if ("paymentPeriodId".equals(key) && fieldDTO.getDisplay()) {
                                    paymentPeriod.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, paymentPeriod.required);
                                    PaginationHelper.bindVisible(fieldDTO, paymentPeriod.visible);
                                    item = MemberApplyFragment.this.paymentPeriod;
                                } else if ("belongAreaKey".equals(key) && fieldDTO.getDisplay()) {
                                    // Besides its row, the area field starts loadFieldKvs when
                                    // fieldKvs is still null or empty. The fieldKvsResult observer
                                    // stores the answer, so a later rebuild does not load it
                                    // again.
                                    belongArea.label.setValue(fieldDTO.getFieldNameValue());
                                    PaginationHelper.bindRequired(fieldDTO, belongArea.required);
                                    PaginationHelper.bindVisible(fieldDTO, belongArea.visible);
                                    item = MemberApplyFragment.this.belongArea;

                                    // 初始化动态所属区域kvs
                                    if (fieldKvs == null || fieldKvs.isEmpty()) {
                                        ((MemberApplyVM) viewModel).loadFieldKvs();
                                    }
                                }
                                // item is checked against every item in turn, but only the one it
                                // equals can pass. A row is added only when that item's visible
                                // value, set by bindVisible, is true; a null visible value adds
                                // nothing.
                                if (item != null) {
                                    // 申请人近期照片
                                    if (titleImage.equals(item) && titleImage.visible.getValue() != null && titleImage.visible.getValue()) {
                                        // Each row is given a click action built around this
                                        // fragment, which that action can use to open a picker or
                                        // another page.
                                        addItemView(titleImage, ((MemberApplyEditBinding) binding).container, new TitleImageClick(MemberApplyFragment.this));
                                    }
                                    // 姓名
                                    if (name.equals(item) && name.visible.getValue() != null && name.visible.getValue()) {
                                        addItemView(name, ((MemberApplyEditBinding) binding).container, new NameClick(MemberApplyFragment.this));
                                    }
                                    // 性别
                                    if (gender.equals(item) && gender.visible.getValue() != null && gender.visible.getValue()) {
                                        addItemView(gender, ((MemberApplyEditBinding) binding).container, new GenderClick(MemberApplyFragment.this));
                                    }
                                    // 联系电话
                                    if (mobile.equals(item) && mobile.visible.getValue() != null && mobile.visible.getValue()) {
                                        addItemView(mobile, ((MemberApplyEditBinding) binding).container, new MobileClick(MemberApplyFragment.this));
                                    }
                                    // 生源地
                                    if (nativePlace.equals(item) && nativePlace.visible.getValue() != null && nativePlace.visible.getValue()) {
                                        addItemView(nativePlace, ((MemberApplyEditBinding) binding).container, new NativePlaceClick(MemberApplyFragment.this));
                                    }
                                    // 民族
                                    if (nation.equals(item) && nation.visible.getValue() != null && nation.visible.getValue()) {
                                        addItemView(nation, ((MemberApplyEditBinding) binding).container, new NationClick(MemberApplyFragment.this));
                                    }
                                    // 出生年月
                                    if (birthday.equals(item) && birthday.visible.getValue() != null && birthday.visible.getValue()) {
                                        addItemView(birthday, ((MemberApplyEditBinding) binding).container, new BirthdayClick(MemberApplyFragment.this));
                                    }
                                    // 身份证号码
                                    if (idNumber.equals(item) && idNumber.visible.getValue() != null && idNumber.visible.getValue()) {
                                        addItemView(idNumber, ((MemberApplyEditBinding) binding).container, new IdNumberClick(MemberApplyFragment.this));
                                    }
                                    // 年龄
                                    if (age.equals(item) && age.visible.getValue() != null && age.visible.getValue()) {
                                        // The age row gets no listener; its value comes only from
                                        // the birthday in fillForm.
                                        addItemView(age, ((MemberApplyEditBinding) binding).container, null);
                                    }
                                    // 毕业院校
                                    if (school.equals(item) && school.visible.getValue() != null && school.visible.getValue()) {
                                        addItemView(school, ((MemberApplyEditBinding) binding).container, new SchoolClick(MemberApplyFragment.this));
                                    }
                                    // 学历
                                    if (education.equals(item) && education.visible.getValue() != null && education.visible.getValue()) {
                                        addItemView(education, ((MemberApplyEditBinding) binding).container, new EducationClick(MemberApplyFragment.this));
                                    }
                                    // 政治面貌
                                    if (politicalId.equals(item) && politicalId.visible.getValue() != null && politicalId.visible.getValue()) {
                                        addItemView(politicalId, ((MemberApplyEditBinding) binding).container, new PoliticalIdClick(MemberApplyFragment.this));
                                    }
                                    // 工作单位
                                    if (hospital.equals(item) && hospital.visible.getValue() != null && hospital.visible.getValue()) {
                                        addItemView(hospital, ((MemberApplyEditBinding) binding).container, new HospitalClick(MemberApplyFragment.this));
                                    }
                                    // 行政科室
                                    if (administrativeOffice.equals(item) && administrativeOffice.visible.getValue() != null && administrativeOffice.visible.getValue()) {
                                        addItemView(administrativeOffice, ((MemberApplyEditBinding) binding).container, new AdministrativeOfficeClick(MemberApplyFragment.this));
                                    }
                                    // 职业
                                    if (workerType.equals(item) && workerType.visible.getValue() != null && workerType.visible.getValue()) {
                                        addItemView(workerType, ((MemberApplyEditBinding) binding).container, new WorkerTypeClick(MemberApplyFragment.this));
                                    }
                                    // 职称
                                    if (title.equals(item) && title.visible.getValue() != null && title.visible.getValue()) {
                                        addItemView(title, ((MemberApplyEditBinding) binding).container, new TitleClick(MemberApplyFragment.this));
                                    }
                                    // ic号码
                                    if (icNumber.equals(item) && icNumber.visible.getValue() != null && icNumber.visible.getValue()) {
                                        addItemView(icNumber, ((MemberApplyEditBinding) binding).container, new IcNumberClick(MemberApplyFragment.this));
                                    }
                                    // 专业
                                    if (majorType.equals(item) && majorType.visible.getValue() != null && majorType.visible.getValue()) {
                                        addItemView(majorType, ((MemberApplyEditBinding) binding).container, new MajorTypeClick(MemberApplyFragment.this));
                                    }
                                    // 学会
                                    if (branch.equals(item) && branch.visible.getValue() != null && branch.visible.getValue()) {
                                        // The branch row gets no listener; its value comes from
                                        // branchResult.
                                        addItemView(branch, ((MemberApplyEditBinding) binding).container, null);
                                    }
                                    // 缴费期
                                    if (paymentPeriod.equals(item) && paymentPeriod.visible.getValue() != null && paymentPeriod.visible.getValue()) {
                                        addItemView(paymentPeriod, ((MemberApplyEditBinding) binding).container, new PaymentPeriodClick(MemberApplyFragment.this));
                                    }
                                    // 所属区域
                                    if (belongArea.equals(item) && belongArea.visible.getValue() != null && belongArea.visible.getValue()) {
                                        addItemView(belongArea, ((MemberApplyEditBinding) binding).container, new BelongAreaClick(MemberApplyFragment.this));
                                    }
                                }
                            }
                        }
                    }
                });
        // 提交
        ((MemberApplyVM) viewModel).submitResult
                .observe(this, object -> {
                    // Submit results drive the spinner; a failure shows the server message, and
                    // success leaves the form for the status page.
                    Resource resource = (Resource) object;
                    if (resource != null) {
                        if (resource.isLoading()) {
                            showLoading();
                        } else if (resource.isFailed()) {
                            // 提交失败
                            hideLoading();
                            showToast(resource.getMessage());
                        } else if (resource.isSucceed()) {
                            // 提交成功
                            hideLoading();
                            // 直接跳进度画面
                            FragmentRequest request = FragmentRouter.route(ApplyStatusFragment.class.getCanonicalName());
                            request.setRequestCode(55);
                            request.setTarget(MemberApplyFragment.this);

                            request.navigate(getContext());
                        }
                    }
                });
        // 获取认证状态
        ((MemberApplyVM) viewModel).certified
                .observe(this, object -> {
                    // Only a change from the stored workerCertified goes further. Non-Boolean or
                    // null data throws while casting or unboxing and is ignored, and the check
                    // below then runs with the old value.
                    Resource resource = (Resource) object;
                    if (resource != null && resource.isSucceed()) {
                        try {
                            boolean certified = (Boolean) resource.getData();
                            if (certified == workerCertified) {
                                return;
                            }
                            workerCertified = certified;
                        } catch (Exception ignored) {

                        }

                        // When certification as a medical worker is required and the user's
                        // profile is not certified, the page shows a toast asking for
                        // certification first, then closes.
                        if (workerCertified && !getUserManager().isWorkerCertified()) {
                            showToast("请先认证为医务人员");
                            getActivity().finish();
                        }
                    }
                });
        // 所属区域数据
        ((MemberApplyVM) viewModel).uploadResult
                .observe(this, object -> {
                    // Carries the belong-area data. Any state that is neither loading nor failed
                    // counts as success here, unlike the observers that test isSucceed, and its
                    // data is posted into belongAreas.
                    Resource resource = (Resource) object;
                    if (resource != null) {
                        if (resource.isLoading()) {
                            showLoading();
                        } else if (resource.isFailed()) {
                            // 请求失败
                            hideLoading();
                            showToast(resource.getMessage());
                        } else {
                            // 请求成功
                            hideLoading();
                            ((MutableLiveData) ((MemberApplyVM) viewModel).belongAreas).postValue(resource.getData());
                        }
                    }
                });
        // 所属区域
        ((MemberApplyVM) viewModel).belongAreas
                .observe(this, (areas) -> {
                    // Every value posted to belongAreas calls showBelongAreaPicker, which shows a
                    // non-empty list and otherwise calls loadBelongAreas again.
                    showBelongAreaPicker(MemberApplyFragment.this);
                });

        // 学会
        ((MemberApplyVM) viewModel).branchResult
                .observe(this, object -> {
                    Resource resource = (Resource) object;
                    if (resource != null && resource.isSucceed() && resource.getData() != null) {
                        // A loaded branch fills the branch item (id as formValue, name as display)
                        // and also sets the view model's protocolUrl from the branch's
                        // apply-protocol URL.
                        branch.data = resource.getData();
                        branch.formValue = ((MemberBranch) resource.getData()).getId();
                        branch.displayValue.setValue(((MemberBranch) resource.getData()).getName());
                        ((MemberApplyVM) viewModel).protocolUrl
                                .setValue(((MemberBranch) resource.getData()).getApplyProtocolUrl());
                    }
                });

        // 缴费期
        ((MemberApplyVM) viewModel).paymentPeriodsResult
                .observe(this, object -> {
                    Resource resource = (Resource) object;
                    if (resource != null && resource.isSucceed()) {
                        // Only a succeeded result replaces paymentPeriods; failed and loading
                        // states leave the previous list.
                        paymentPeriods = (List) resource.getData();
                    }
                });

        // 动态区域
        ((MemberApplyVM) viewModel).fieldKvsResult
                .observe(this, object -> {
                    Resource resource = (Resource) object;
                    if (resource != null && resource.isSucceed()) {
                        // Once this holds a non-empty list, a rebuild of the rows no longer calls
                        // loadFieldKvs.
                        fieldKvs = (List) resource.getData();
                    }
                });

    }

    /**
     * 填写表单
     */
    public static void fillForm(MemberApplyFragment fragment, ApplyMemberRecord record) {
        // Fills the form in two passes. The profile pass runs whenever the user manager has a
        // worker and checks each item for null. If a record exists and its status is not
        // not_apply, the record pass then overwrites the same items, so an earlier application
        // wins over profile data. Payment period and area come only from the record; branch comes
        // from neither.
        MedicalWorker worker = (MedicalWorker) fragment.getUserManager().getWorker();
        if (worker != null) {
            // 头像
            Image image = worker.getHeadImage();
            String imageId = null;
            String imageUrl = null;
            // A missing head image or size map throws inside the try, leaving both imageId and
            // imageUrl null, so the photo item is cleared rather than skipped.
            try {
                imageId = image.getId();
                imageUrl = (String) image.getSpecImageMap().get("default");
            } catch (Exception ignored) {
            }
            if (fragment.titleImage != null) {
                fragment.titleImage.formValue = imageId;
                fragment.titleImage.data = image;
                fragment.titleImage.displayValue.setValue(imageUrl);
            }
            // 姓名
            imageUrl = worker.getBaseInfo() != null ? worker.getBaseInfo().getName() : null;
            if (fragment.name != null) {
                fragment.name.formValue = imageUrl;
                fragment.name.displayValue.setValue(imageUrl);
            }
            // 性别
            final String genderValue = worker.getBaseInfo() != null ? worker.getBaseInfo().getGender() : null;
            // Maps the raw gender to display text: "female" to 女, "male" to 男, anything else,
            // including null, to an empty string. formValue keeps the raw value.
            imageId = TextUtils.equals(genderValue, "female") ? "女" :
                    (TextUtils.equals(genderValue, "male") ? "男" : "");
            if (fragment.gender != null) {
                fragment.gender.formValue = genderValue;
                fragment.gender.displayValue.setValue(imageId);
            }
            // 联系电话
            if (fragment.mobile != null) {
                imageId = worker.getContactInfo().getMobile();
                fragment.mobile.formValue = imageId;
                fragment.mobile.displayValue.setValue(imageId);
            }
            // 生源地
            if (fragment.nativePlace != null) {
                fragment.nativePlace.formValue = worker.getNativePlace();
                fragment.nativePlace.displayValue.setValue(worker.getNativePlace());
            }
            // 民族
            if (fragment.nation != null) {
                fragment.nation.formValue = worker.getNation();
                fragment.nation.displayValue.setValue(worker.getNation());
            }
            // 出生年月
            Date date = null;
            imageId = null;
            String age = null;
            try {
                date = worker.getBaseInfo().getBirthday();
                // A null birthday makes format throw. The exception is caught, so date, the text
                // and age all stay null. Age counts whole years, so a birthday not yet reached
                // this year is not counted.
                imageId = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // 计算年龄
                Calendar birth = Calendar.getInstance();
                birth.setTime(date);
                // Age is the whole-year count from yearsSince, turned into text.
                age = String.valueOf(yearsSince(birth));
            } catch (Exception ignored) {
            }
            if (fragment.birthday != null) {
                fragment.birthday.data = date;
                fragment.birthday.formValue = imageId;
                fragment.birthday.displayValue.setValue(imageId);
            }
            // 年龄
            if (fragment.age != null) {
                fragment.age.formValue = age;
                fragment.age.displayValue.setValue(age);
                // parseInt of a null age throws NumberFormatException, so a missing birthday
                // leaves data null.
                try {
                    fragment.age.data = Integer.parseInt(age);
                } catch (NumberFormatException e) {
                    fragment.age.data = null;
                }
            }
            // 毕业学校
            if (fragment.school != null) {
                fragment.school.formValue = worker.getGraduateSchool();
                fragment.school.displayValue.setValue(worker.getGraduateSchool());
            }
            // 学历
            if (fragment.education != null) {
                fragment.education.formValue = worker.getEducation();
                fragment.education.displayValue.setValue(worker.getEducation());
            }
            // 工作单位
            if (fragment.hospital != null) {
                // The profile pass sets only formValue and displayValue for the id-based items
                // from here on; their data keeps whatever was there before.
                fragment.hospital.formValue = worker.getHospitalId();
                fragment.hospital.displayValue.setValue(worker.getHospitalName());
            }
            // 行政科室
            if (fragment.administrativeOffice != null) {
                fragment.administrativeOffice.formValue = worker.getAdministrativeOfficeId();
                fragment.administrativeOffice.displayValue.setValue(worker.getAdministrativeOfficeName());
            }
            // 职业
            if (fragment.workerType != null) {
                fragment.workerType.formValue = worker.getProfessionId();
                fragment.workerType.displayValue.setValue(worker.getProfessionName());
            }
            // 职称
            if (fragment.title != null) {
                fragment.title.formValue = worker.getTitleId();
                fragment.title.displayValue.setValue(worker.getTitle());
            }
            // ic号码
            if (fragment.icNumber != null) {
                fragment.icNumber.formValue = worker.getCreditCardNo();
                fragment.icNumber.displayValue.setValue(worker.getCreditCardNo());
            }
            // 专业
            if (fragment.majorType != null) {
                fragment.majorType.formValue = worker.getMajorTypeId();
                fragment.majorType.displayValue.setValue(worker.getMajorTypeName());
            }
            // 政治面貌
            if (fragment.politicalId != null) {
                fragment.politicalId.formValue = worker.getPartyId();
                fragment.politicalId.displayValue.setValue(worker.getParty());
            }
            // idNumber
            final String idNumber;
            // A missing base info or ID card becomes an empty string, not null.
            if (worker.getBaseInfo() != null && worker.getBaseInfo().getIdCard() != null) {
                idNumber = worker.getBaseInfo().getIdCard();
            } else {
                idNumber = "";
            }
            if (fragment.idNumber != null) {
                fragment.idNumber.formValue = idNumber;
                fragment.idNumber.displayValue.setValue(idNumber);
            }
        }
        // Runs only with a record whose status is not not_apply. Each item's formValue, data and
        // displayValue are written; the photo, gender, mobile, native place, nation, birthday,
        // age, ID number, school and education items get data from the record, and the remaining
        // items get null.
        if (record != null && !TextUtils.equals(record.getStatus(), "not_apply")) {
            // 头像
            Image image = record.getImage();
            String imageId = null;
            String imageUrl = null;
            try {
                imageId = image.getId();
                imageUrl = (String) image.getSpecImageMap().get("default");
            } catch (Exception ignored) {
            }
            // Unlike the profile pass, this pass does not check the items for null.
            fragment.titleImage.formValue = imageId;
            fragment.titleImage.data = image;
            fragment.titleImage.displayValue.setValue(imageUrl);
            // 姓名
            fragment.name.formValue = record.getName();
            fragment.name.data = null;
            fragment.name.displayValue.setValue(record.getName());
            // 性别
            final String genderValue = record.getGender();
            imageId = TextUtils.equals(genderValue, "female") ? "女" :
                    (TextUtils.equals(genderValue, "male") ? "男" : "");
            fragment.gender.formValue = genderValue;
            fragment.gender.data = genderValue;
            fragment.gender.displayValue.setValue(imageId);
            // 联系电话
            fragment.mobile.formValue = record.getMobile();
            fragment.mobile.data = record.getMobile();
            fragment.mobile.displayValue.setValue(record.getMobile());
            // 生源地
            fragment.nativePlace.formValue = record.getNativePlace();
            fragment.nativePlace.data = record.getNativePlace();
            fragment.nativePlace.displayValue.setValue(record.getNativePlace());
            // 民族
            fragment.nation.formValue = record.getNation();
            fragment.nation.data = record.getNation();
            fragment.nation.displayValue.setValue(record.getNation());
            // 出生年月
            Date date = null;
            imageId = null;
            String age = null;
            // Same age rule as the profile pass. A null record birthday clears birthday
            // and age.
            try {
                date = record.getBirthday();
                imageId = new SimpleDateFormat("yyyy-MM-dd").format(date);
                // 计算年龄
                Calendar birth = Calendar.getInstance();
                birth.setTime(date);
                age = String.valueOf(yearsSince(birth));
            } catch (Exception ignored) {
            }
            fragment.birthday.data = date;
            fragment.birthday.formValue = imageId;
            fragment.birthday.displayValue.setValue(imageId);
            // 年龄
            fragment.age.formValue = age;
            fragment.age.displayValue.setValue(age);
            try {
                fragment.age.data = Integer.parseInt(age);
            } catch (NumberFormatException e) {
                fragment.age.data = null;
            }
            // idNumber
            fragment.idNumber.formValue = record.getIdNumber();
            fragment.idNumber.data = record.getIdNumber();
            fragment.idNumber.displayValue.setValue(record.getIdNumber());
            // 毕业学校
            fragment.school.formValue = record.getSchool();
            fragment.school.data = record.getSchool();
            fragment.school.displayValue.setValue(record.getSchool());
            // 学历
            fragment.education.formValue = record.getEducation();
            fragment.education.data = record.getEducation();
            fragment.education.displayValue.setValue(record.getEducation());
            // 政治面貌
            fragment.politicalId.formValue = record.getPoliticalId();
            // formValue takes the political id while the display takes the political text from the
            // record.
            fragment.politicalId.data = null;
            fragment.politicalId.displayValue.setValue(record.getPolitical());
            // 工作单位
            fragment.hospital.formValue = record.getHospitalId();
            fragment.hospital.data = null;
            fragment.hospital.displayValue.setValue(record.getUnitName());
            // 行政科室
            fragment.administrativeOffice.formValue = record.getAdministrativeOfficeName();
            fragment.administrativeOffice.data = null;
            fragment.administrativeOffice.displayValue.setValue(record.getAdministrativeOfficeName());
            // 职业
            fragment.workerType.formValue = record.getWorkerType();
            fragment.workerType.data = null;
            fragment.workerType.displayValue.setValue(record.getWorkerType());
            // 职称
            fragment.title.formValue = record.getTitleName();
            fragment.title.data = null;
            fragment.title.displayValue.setValue(record.getTitleName());
            // ic号码
            fragment.icNumber.formValue = record.getiCNumber();
            fragment.icNumber.data = null;
            fragment.icNumber.displayValue.setValue(record.getiCNumber());
            // 专业
            fragment.majorType.formValue = record.getProfessionName();
            fragment.majorType.data = null;
            fragment.majorType.displayValue.setValue(record.getProfessionName());
            // 缴费期
            fragment.paymentPeriod.formValue = record.getPaymentPeriodId();
            fragment.paymentPeriod.data = null;
            fragment.paymentPeriod.displayValue.setValue(record.getPaymentPeriodName());
            // 所属区域
            fragment.belongArea.formValue = record.getBelongAreaKey();
            fragment.belongArea.data = null;
            fragment.belongArea.displayValue.setValue(record.getBelongAreaValue());
        }
    }

    /**
     * Counts whole years between the birth date and now, using the device's current calendar. It
     * takes the year difference and removes one if this year's month and day come before the birth
     * month and day. E.g. born in year Y on day 20 of a month, checked on day 10 of the same month
     * in year Y+30: 30 − 1 = 29. On day 20 itself the result is 30.
     */
    public static int yearsSince(Calendar birth) {
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return years;
    }

    /**
     * 选择所属区域
     */
    public static void showBelongAreaPicker(MemberApplyFragment fragment) {
        // The picker is created once, with a height of a third of the screen, and then reused for
        // every later show.
        if (fragment.belongAreaPicker == null) {
            fragment.belongAreaPicker = new BelongAreaPicker(fragment, fragment.getActivity(), -1, ScreenMetrics.screenHeight / 3);
        }

        // With areas already loaded, the picker opens and a BelongAreaChosenListener gets the
        // choice. Otherwise loadBelongAreas is called; the uploadResult observer posts the area
        // data into belongAreas, whose observer calls this method again to show it.
        if (((MemberApplyVM) fragment.viewModel).belongAreas.getValue() != null
                && !((MemberApplyVM) fragment.viewModel).belongAreas.getValue().isEmpty()) {
            fragment.belongAreaPicker.show(((MemberApplyVM) fragment.viewModel).belongAreas.getValue(),
                    new BelongAreaChosenListener(fragment));
        } else {
            ((MemberApplyVM) fragment.viewModel).loadBelongAreas();
        }
    }

    /**
     * 选择民族
     */
    public static void showNationPicker(MemberApplyFragment fragment) {
        // A null or empty nations list starts a list query and returns without showing anything;
        // NationQueryCallback gets the response. Unlike the profession and title pickers, no
        // loading indicator is shown here.
        if (fragment.nations == null || fragment.nations.size() == 0) {
            BaseQO<String> baseQO = new BaseQO<>();
            baseQO.setResultType(BaseQO.RESULT_TYPE_LIST);

            PostEngine.requestObject("/nation/query", baseQO, new NationQueryCallback(fragment));
            return;
        }

        // A new NationPicker is built on every call, a third of the screen high.
        new NationPicker(fragment, fragment.getActivity(), -1, ScreenMetrics.screenHeight / 3)
                .show(fragment.nations, new NationChosenListener(fragment));
    }

    /**
     * 选择职业
     */
    public static void showProfessionPicker(MemberApplyFragment fragment) {
        // Only a null list triggers the query; an empty list goes straight to the picker. The
        // loading indicator is shown before the request, and ProfessionQueryCallback gets the
        // response.
        if (fragment.professions == null) {
            BaseQO<String> baseQO = new MedicalWorkerProfessionQO();
            baseQO.setResultType(BaseQO.RESULT_TYPE_LIST);

            fragment.showLoading();
            PostEngine.requestObject("/common/medical_worker_profession/query_list", baseQO,
                    new ProfessionQueryCallback(fragment));
            return;
        }

        if (fragment.professionPicker == null) {
            // Created once, half the screen high, and reused.
            fragment.professionPicker = new ProfessionPicker(fragment, fragment.getActivity(), -1, ScreenMetrics.screenHeight / 2);
        }
        fragment.professionPicker.show(fragment.professions, new ProfessionChosenListener(fragment));
    }

    /**
     * 选择职称
     */
    public static void showTitlePicker(MemberApplyFragment fragment) {
        // Titles depend on the chosen profession, so without a workerType formValue a long toast
        // asks the user to choose a profession first, and nothing is loaded.
        if (TextUtils.isEmpty(fragment.workerType.formValue)) {
            ToastUtils.show(fragment.getContext(), "请先选择职业!", Toast.LENGTH_LONG);
            return;
        }
        // A cached list for the profession id is shown right away; otherwise a title query for
        // that id is sent with a loading indicator, and TitleQueryCallback gets the response. E.g.
        // after profession P is queried once, later taps for P open the picker without a request,
        // provided the callback stored the list under P.
        if (fragment.titlesByProfession.containsKey(fragment.workerType.formValue)) {
            List<Title> titles = fragment.titlesByProfession.get(fragment.workerType.formValue);
            if (fragment.titlePicker == null) {
                fragment.titlePicker = new TitlePicker(fragment, fragment.getActivity(), -1, ScreenMetrics.screenHeight / 2);
            }
            fragment.titlePicker.show(titles, new TitleChosenListener(fragment));
        } else {
            TitleQO titleQO = new TitleQO();
            titleQO.setResultType(BaseQO.RESULT_TYPE_LIST);
            titleQO.setProfessionId(fragment.workerType.formValue);

            fragment.showLoading();
            PostEngine.requestObject("/medical_worker/title/query", titleQO, new TitleQueryCallback(fragment));
        }
    }

    /**
     * 选择专业
     */
    public static void showMajorTypePicker(MemberApplyFragment fragment) {
        // Same pattern as professions: a null list sends a query and returns, and
        // MajorTypeQueryCallback gets the response. No loading indicator is shown here, and a new
        // picker is built on every call.
        if (fragment.doctorMajorTypes == null) {
            BaseQO<String> baseQO = new DoctorMajorTypeQO();
            baseQO.setResultType(BaseQO.RESULT_TYPE_LIST);

            PostEngine.requestObject("/common/doctor_major_type/query_list", baseQO, new MajorTypeQueryCallback(fragment));
            return;
        }

        MajorTypePicker mTypePicker = new MajorTypePicker(fragment, fragment.getActivity(), -1, ScreenMetrics.screenHeight / 2);
        mTypePicker.show(fragment.doctorMajorTypes, new MajorTypeChosenListener(fragment));
    }

    /**
     * 创建单选对话框配置
     */
    public static PickerDialog.Config createPicker(MemberApplyFragment fragment, MemberApplyItemVM item, String title, String hint) {
        // Builds a single-choice dialog config whose preselected entry is the item's current
        // display text; the PickerSelectionListener is given this fragment and the item.
        PickerDialog.Config config = new SinglePickerDialog.Config(fragment.getActivity());
        config.title = title;
        config.hint = hint;
        config.selected = item.displayValue.getValue();
        config.listener = new PickerSelectionListener(fragment, item);
        return config;
    }

    // 填写子页面
    public final void addItemView(MemberApplyItemVM vm, ViewGroup layout, @Nullable MemberApplyItemVM.ItemClickListener itemClickListener) {
        // Inflates one row without attaching it (attachToRoot false); layout params are set and
        // the row is added by hand below.
        MemberItemApplyEditBinding binding = (MemberItemApplyEditBinding) DataBindingUtil.inflate(getLayoutInflater(),
                R.layout.member_item_apply_edit, layout, false);
        // Setting the lifecycle owner lets the row's LiveData-backed fields, such as displayValue,
        // refresh the row when they change.
        binding.setLifecycleOwner(this);
        binding.setItem(vm);

        // A null listener leaves the binding's listener unset, as for the age and branch rows.
        if (itemClickListener != null) {
            binding.setListener(itemClickListener);
        }

        // Rows fill the container's width and size their height to content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        binding.getRoot().setLayoutParams(layoutParams);

        // Appends to the end, so rows appear in the order addItemView is called, which is the
        // order of the configuration list.
        layout.addView(binding.getRoot());

    }

    /** The form's data again (onRetry). */
    public void fetchData() {
        ((MemberApplyVM) viewModel).fetchData();
    }

    public class ActionHandler implements MemberApplyVM.ApplyActionHandler {
    }

    /**
     * The form binding's click handler: the agreement and the submit reach this fragment.
     */
    public static class ClickHandler implements MemberApplyVM.ApplyActionHandler {
        /**
         * Holds the fragment that initBinding passes in.
         */
        public final MemberApplyFragment this$0;

        public ClickHandler(MemberApplyFragment fragment) {
            this.this$0 = fragment;
        }
    }
}
