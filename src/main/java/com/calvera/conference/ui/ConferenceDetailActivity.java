/*
 * Shows one conference's detail screen. onCreate reads the conference id from the intent, then
 * starts three independent requests: share info, the conference itself (loadConference) and its
 * study files (loadStudyFiles). Their callbacks fill the cover, title, base-info fragment, action
 * buttons, live and questionnaire icons, and the flipping credit remarks. Each generated action
 * button carries its ConferenceButtonDTO as its view tag, and onClick reads that tag to route to
 * sign-up, sign-in, credit, certificate, exam and other screens. Fields such as webUrl,
 * creditRemark, signModes, hasFaceSign and studyFileCount are filled by callbacks and read by
 * later clicks or by the other request's callback.
 */
package com.calvera.conference.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.shared.base.net.ApiClient;
import lib.app.base.client.CommonService;
import base.util.ActivityStateHelper;
import shared.base.core.utils.AppUtils;
import app.core.base.util.json.JsonUtils;
import app.core.conference.ApiUrls;
import modules.shared.conference.MediaUrls;
import modules.shared.conference.data.ServerTimeHelper;
import modules.shared.conference.detail.BackHideListener;
import modules.shared.conference.detail.BackShowListener;
import modules.shared.conference.detail.CertificateMapper;
import modules.shared.conference.detail.CertificateObserver;
import modules.shared.conference.detail.CertifyClickListener;
import modules.shared.conference.detail.FileClickListener;
import modules.shared.conference.detail.LiveClickListener;
import modules.shared.conference.detail.QuestionnaireClickListener;
import modules.shared.conference.detail.RemarkClickListener;
import modules.shared.conference.detail.ShareHideListener;
import modules.shared.conference.detail.ShareOptionPopup;
import modules.shared.conference.detail.ShareResultObserver;
import modules.shared.conference.detail.ShareShowListener;
import modules.shared.conference.detail.SignModePopup;
import modules.shared.conference.detail.dialog.ConfCheckDialog;
import modules.shared.conference.detail.dialog.ConfNoticeDialog;
import modules.shared.conference.detail.popup.BottomPopup;
import modules.shared.conference.net.service.CertificateService;
import support.modules.resource.common.pay.PayCallback;
import support.modules.resource.common.pay.helper.PayResultHelper;
import app.dialog.popup.AlertPopup;
import core.common.ui.widget.base.BasePopup;

import com.calvera.baselibrary.engine.net.BaseDataObserver;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTaskListener;
import com.calvera.baselibrary.model.base.command.ShareApiCommand;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baseresource.base.BaseMedicalWorkerActivity;
import com.calvera.baseresource.view.SafeViewFlipper;
import com.calvera.baseresource.view.recyclerview.IRecyclerView;
import com.calvera.conference.R;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.model.entity.ConferenceApplyCreditRecord;
import com.calvera.conference.model.entity.ConferenceButtonDTO;
import com.calvera.conference.model.entity.ConferenceManager;
import com.calvera.conference.model.entity.ConferenceStudyFile;
import com.calvera.conference.model.entity.SignModeVO;
import com.calvera.conference.model.qo.ConferenceApplyCreditRecordQO;
import com.calvera.conference.model.qo.ConferenceLessonQO;
import com.calvera.conference.model.qo.ConferenceProveQO;
import com.calvera.conference.model.qo.ConferenceQO;
import com.calvera.conference.model.qo.ConferenceStudyFileQO;
import com.calvera.conference.ui.adapter.ConferenceStudyFileRecyclerAdapter;
import com.calvera.conference.ui.fragement.ConferenceBaseInfoFragment;
import com.calvera.conference.ui.view.JustifyTextView;
import com.calvera.conference.ui.vm.DialogConfApplyVM;
import com.calvera.conference.ui.vm.DialogConfCheckVM;
import com.calvera.conference.ui.vm.PersonalConfirmDialogVM;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The activity is itself the click listener for every enabled generated action button and the
 * listener for the personal-data confirm view model. Both the personal-data popup path and the
 * confirm callbacks end in the same webUrl check and UrlObserver fetch.
 */
public class ConferenceDetailActivity
        extends BaseMedicalWorkerActivity
        implements View.OnClickListener,
        PersonalConfirmDialogVM.PersonalConfirmListener {

    public ImageView coverImage;
    public View remarkContainer;
    public SafeViewFlipper remarkFlipper;
    public TextView titleText;
    public TextView toolbarTitle;
    public ImageView liveIcon;
    public ImageView questionnaireIcon;
    public LinearLayout buttonContainer;
    public IRecyclerView recyclerView;
    /**
     * Created once in onCreate and reused; loadStudyFiles replaces its whole data set on each
     * response rather than appending.
     */
    public ConferenceStudyFileRecyclerAdapter studyFileAdapter;
    /**
     * Replaced wholesale by the list parsed in loadStudyFiles, so after a response it may be a
     * different instance or null.
     */
    public List<ConferenceStudyFile> studyFiles = new ArrayList<>();
    /**
     * Created in onCreate but attached to its container only when loadConference succeeds, so it
     * may not be in the layout yet when the study-file response arrives.
     */
    public ConferenceBaseInfoFragment baseInfoFragment;
    /**
     * 提示对话框
     */
    public ConfNoticeDialog noticeDialog;

    /**
     * Rebuilt from scratch on every showPersonalDataPopup call; personalDataListener dismisses it
     * before routing elsewhere.
     */
    public BasePopup personalDataPopup;
    /**
     * Assigned to a new ShareOptionPopup by onClick for "show" apply buttons. remainderListener
     * dismisses it without a null check, so it must already be assigned when that listener fires.
     */
    public BasePopup remainderPopup;
    /**
     * Cached target URL. UrlObserver stores the redirect URL here, and both the personal-data
     * confirm path and the "certificate" button open it directly once it is non-empty instead of
     * requesting again.
     */
    public String webUrl;
    /**
     * Read from the "conference_id" extra. onCreate finishes before any request when it is empty,
     * so every later query can rely on it.
     */
    public String conferenceId;
    /**
     * Null until the first successful loadConference; onClick wraps reads of its status in try
     * blocks for the case of a click before that.
     */
    public Conference conference;
    /**
     * Created lazily by showCheckDialog and reused; its content is refilled on each call.
     */
    public ConfCheckDialog statusDialog;
    /**
     * Created lazily for the apply flow and reused; faceListener closes it or starts face
     * registration.
     */
    public ConfCheckDialog faceDialog;
    /**
     * Holds only the "scene" sign-in modes from the last loaded conference, rebuilt on each load.
     * The "signup" button branches on its size.
     */
    public List<SignModeVO> signModes = new ArrayList<>();
    public BasePopup signModePopup;
    /**
     * onBackPressed closes this popup when it is showing instead of leaving the screen.
     */
    public BottomPopup bottomPopup;
    /**
     * Set when any scene sign-in mode has key "face". The apply buttons then require the logged-in
     * user to have a face photo before sign-up.
     */
    public boolean hasFaceSign = false;
    /**
     * Cached credit-record remark. Once non-empty, showCreditRemark opens the notice dialog
     * without another request.
     */
    public String creditRemark;
    public String pendingUrl = null;
    /**
     * Dismissed by onModifyPersonalData and onConfirmPersonalData before they navigate.
     */
    public BasePopup confirmPopup;
    /**
     * Shared between the two independent requests because either response may arrive first.
     * loadStudyFiles stores the count here and pushes it to the fragment, and loadConference
     * pushes it again after attaching the fragment, so the later of the two responses leaves the
     * fragment with the right count.
     */
    public int studyFileCount = 0;

    /**
     * Handles the two buttons of personalDataPopup. "Modify" closes the popup and routes to the
     * doctor apply page. "Confirm" closes it and opens the cached URL, or fetches it first.
     */
    public View.OnClickListener personalDataListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.conference_dialog_personal_data_modify) {
                if (personalDataPopup != null && personalDataPopup.isShowing()) {
                    personalDataPopup.dismiss();
                }

                FragmentRouter.route("calvera://biz/doctor/apply").start(ConferenceDetailActivity.this);
            } else if (id == R.id.conference_dialog_personal_data_confirm) {
                if (personalDataPopup != null && personalDataPopup.isShowing()) {
                    personalDataPopup.dismiss();
                }
                // Without a cached URL, the redirect is fetched for this conference under domain
                // "conference"; UrlObserver caches it in webUrl and opens it, so a second confirm
                // skips the request.
                if (TextUtils.isEmpty(webUrl)) {
                    ServerTimeHelper.fetchRedirectUrl(new UrlObserver(), conferenceId, "conference");
                } else {
                    openUrl(webUrl);
                }
            }
        }
    };

    /**
     * Only the remainder popup's confirm button closes it; other ids inside that popup are ignored
     * here.
     */
    public View.OnClickListener remainderListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.conference_dialog_personal_remainder_confirm) {
                remainderPopup.dismiss();
            }
        }
    };

    /**
     * For the status dialog only confirm ("知道了") closes it; showCheckDialog hides cancel for
     * action ordinal 0, and close does nothing here.
     */
    public DialogConfCheckVM.DialogListener statusListener = new DialogConfCheckVM.DialogListener() {
        @Override
        public void onCancel(DialogConfCheckVM viewModel) {
        }

        @Override
        public void onConfirm(DialogConfCheckVM viewModel) {
            statusDialog.dismiss();
        }

        @Override
        public void onClose(DialogConfCheckVM viewModel) {
        }
    };

    /**
     * Face-photo prompt shown from the apply flow when a face sign-in mode exists but the user has
     * no face photo.
     */
    public DialogConfCheckVM.DialogListener faceListener = new DialogConfCheckVM.DialogListener() {
        @Override
        public void onCancel(DialogConfCheckVM viewModel) {
            faceDialog.dismiss();
        }

        @Override
        public void onConfirm(DialogConfCheckVM viewModel) {
            // 跳转人脸注册
            FragmentRequest request = FragmentRouter.route("calvera://biz/face/detection?face_type=register");
            // Request code 291 makes onActivityResult refresh the logged-in user and reload the
            // conference when registration returns.
            request.setRequestCode(291);
            request.start(ConferenceDetailActivity.this);
            // The dialog is closed after the route starts so it is not left on screen when the
            // user comes back.
            faceDialog.dismiss();
        }

        @Override
        public void onClose(DialogConfCheckVM viewModel) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        conferenceId = getIntent().getStringExtra("conference_id");
        // Without an id nothing can be queried, so the screen closes before any layout is set; the
        // return keeps the rest of onCreate from touching unbound views.
        if (TextUtils.isEmpty(conferenceId)) {
            showToast("未获取到会议id");
            finish();
            return;
        }

        setContentView(R.layout.activity_conference_detail);
        // Set up before the app bar listener at the end of onCreate, which reports collapse and
        // expand transitions back to the same helper.
        ActivityStateHelper.setup(this, null);

        coverImage = (ImageView) findViewById(R.id.img_conf_base_head);
        titleText = (TextView) findViewById(R.id.tv_conf_base_title);
        toolbarTitle = (TextView) findViewById(R.id.conf_toolbar_title);
        // Each back and share view gets its own listener object that holds this activity.
        findViewById(R.id.conf_img_back_bottom_show).setOnClickListener(new BackShowListener(this));
        findViewById(R.id.conf_img_back_bottom_hide).setOnClickListener(new BackHideListener(this));
        findViewById(R.id.conf_img_share_bottom_show).setOnClickListener(new ShareShowListener(this));
        findViewById(R.id.conf_img_share_bottom_hide).setOnClickListener(new ShareHideListener(this));
        toolbarTitle.setText("学术会议");
        remarkContainer = findViewById(R.id.conf_remark_container);
        remarkFlipper = findViewById(R.id.conf_flip_remark);
        liveIcon = findViewById(R.id.img_conf_detail_live);
        // Live icon starts with its layout visibility; loadConference hides or shows it per user
        // role and join status.
        liveIcon.setOnClickListener(new LiveClickListener(this));
        questionnaireIcon = findViewById(R.id.img_conf_detail_questionnaire_survey);
        questionnaireIcon.setOnClickListener(new QuestionnaireClickListener(this));
        buttonContainer = findViewById(R.id.container_conf_detail_button);
        recyclerView = findViewById(R.id.rv_conf_detail);
        // The list shows the fixed set of study files for this conference, so paging and
        // pull-to-refresh are turned off.
        recyclerView.setEnableLoadMore(false);
        recyclerView.setEnableRefresh(false);

        // The field is null on a new instance, so the adapter is built here once.
        if (studyFileAdapter == null) {
            studyFileAdapter = new ConferenceStudyFileRecyclerAdapter(this);
        }
        recyclerView.setAdapter(studyFileAdapter);
        // Inflated with a null parent, which drops the layout root's own layout params, so
        // explicit match-parent width and wrap-content height are set before it becomes the list
        // header above the study files.
        View view = LayoutInflater.from(this).inflate(R.layout.item_head_conference_detail, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);
        recyclerView.setHeadView(view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // File clicks go through FileClickListener, which holds this activity.
        studyFileAdapter.setOnFileClickListener(new FileClickListener(this));

        // Only created here; loadConference attaches it with a replace transaction once data has
        // arrived.
        if (baseInfoFragment == null) {
            baseInfoFragment = new ConferenceBaseInfoFragment();
        }

        // 查询分享信息
        ShareApiCommand shareApiCommand = new ShareApiCommand();
        shareApiCommand.setDomainType("conference");
        shareApiCommand.setDomainId(conferenceId);
        ApiClient.getInstance().getServiceFactory().create(CommonService.class)
                .share(shareApiCommand).subscribeOn(
                Schedulers.io())
                .subscribe(new ShareResultObserver(this));

        // The two loads run in parallel with no ordering between their responses; studyFileCount
        // reconciles them.
        loadConference();
        loadStudyFiles();

        AppBarLayout appBarLayout = findViewById(R.id.conf_detail_appbar);
        // Tracks whether the app bar counts as collapsed so the helper is told only on
        // transitions.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Starts false because the app bar is laid out expanded.
            public boolean actionBarCollapsed = false;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Collapsed means scrolled past a third of the bar's height, using integer
                // division. Example: height 900 gives a threshold of -300, so an offset of -301
                // calls onCollapsed once, and returning to -300 or above calls onExpanded once.
                if (verticalOffset < -(appBarLayout.getHeight() / 3)) {
                    // The flag stops repeated helper calls on every offset change inside the same
                    // state; only the crossing in each direction fires.
                    if (!actionBarCollapsed) {
                        ActivityStateHelper.onCollapsed(ConferenceDetailActivity.this);
                        actionBarCollapsed = !actionBarCollapsed;
                    }
                } else {
                    if (actionBarCollapsed) {
                        ActivityStateHelper.onExpanded(ConferenceDetailActivity.this);
                        actionBarCollapsed = !actionBarCollapsed;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean canSwipeBack() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open bottom popup; only a second press leaves the screen.
        if (null != bottomPopup && bottomPopup.isShowing()) {
            bottomPopup.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The base class handles the result first, then the request codes used by this screen are
        // dispatched.
        super.onActivityResult(requestCode, resultCode, intent);
        //支付结果
        if (requestCode == 290) {
            // Request code 290 carries a payment result. Success confirms the sign-up and opens
            // SignupInformationActivity with code 11, so returning from it reloads the conference.
            PayResultHelper.handlePayResult(intent, new PayCallback() {
                @Override
                public void onSuccess() {
                    //提示支付成功
                    showToast("报名成功！");
                    Intent it = new Intent();
                    it.putExtra("conference_id", conferenceId);
                    it.setClass(ConferenceDetailActivity.this, SignupInformationActivity.class);
                    startActivityForResult(it, 11);
                }

                @Override
                public void onFailed(String errMessage) {
                    //提示支付失败
                    showToast("支付失败:" + errMessage);
                }

                @Override
                public void onCancel() {
                    //提示取消了支付
                    showToast("您取消了支付!");
                }
            });
        } else if (requestCode == 11) {
            // Code 11 is used by most screens launched from here, and any return reloads the
            // conference whatever the result code, so join status and buttons reflect changes made
            // there.
            loadConference();
        } else if (requestCode == 291) {
            // 刷新当前登录用户
            ApiClient.getInstance().refreshUser();
            // Face registration returned (code 291): the logged-in user is refreshed and the
            // conference reloaded, since the face-photo check in the apply flow and the join
            // status may have changed.
            loadConference();
        }
    }

    /**
     * 加载会议
     */
    public void loadConference() {
        // 获取当前登录用户信息
        currentUser = getCurrentUser();
        // 查询会议基本信息
        ConferenceQO qo = new ConferenceQO();
        // Asks for a single conference including images and managers, which the cover and role
        // checks below read.
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        qo.setFetchImages(true);
        qo.setId(conferenceId);
        qo.setFetchManagers(true);
        // Join status is requested only for a logged-in user. Without an id, myJoinStatus stays
        // null, so the live icon is hidden for visitors, who also cannot match the admin or
        // manager id.
        if (!TextUtils.isEmpty(currentUser.getId())) {
            qo.setLoginUserId(currentUser.getId());
            qo.setFetchJoinStatus(true);
        }

        // 加载会议
        showLoading();
        // Content is hidden while loading and shown again only on success; every failure path
        // finishes the activity instead.
        setContentVisible(false);
        PostEngine.requestObject("/conference/query", qo, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO jsonResultO) {
                hideLoading();
                showToast(jsonResultO.getMessage());
                finish();
            }

            @Override
            public void onSuccess(JSONResultO jsonResultO) {
                hideLoading();
                setContentVisible(true);
                Conference conferenceUnique = jsonResultO.getObject(Conference.class);
                if (conferenceUnique == null) {
                    showToast("该会议已不存在!");
                    finish();
                    return;
                } else {
                    conference = conferenceUnique;
                }
                // Base info is required; title, live flag and live status below are read from it.
                if (null == conference.getBaseInfo()) {
                    showToast("会议基本信息异常");
                    finish();
                    return;
                }
                // Keeps only the "scene" sign-in modes, then marks face sign-in if any kept mode
                // has key "face". Example: modes [scene/face, online/qrcode] leave signModes =
                // [face] and hasFaceSign = true.
                if (null != signModes) {
                    signModes.clear();
                    for (SignModeVO signModeVO : conferenceUnique.getSignInWay()) {
                        if (TextUtils.equals(signModeVO.getType(), "scene")) {
                            signModes.add(signModeVO);
                        }
                    }
                    for (SignModeVO signModeVO : signModes) {
                        if (TextUtils.equals(signModeVO.getKey(), "face")) {
                            hasFaceSign = true;
                            break;
                        }
                    }
                }
                //加载封面图片
                String cover = null;
                // The cover is the "default" entry of the first image's spec map. A missing image
                // list, an empty list or a missing map throws, and the catch leaves cover null so
                // the default drawable is used.
                try {
                    Map<String, String> imageInfoMap = conferenceUnique.getImages().get(0).getSpecImageMap();
                    cover = imageInfoMap.get("default");
                } catch (Exception e) {

                }

                if (TextUtils.isEmpty(cover)) {
                    cover = "drawable://" + R.drawable.conference_default_img;
                }

                AppUtils.loadImage(coverImage, cover);

                //填充基本信息
                String title = "未知";
                try {
                    title = conferenceUnique.getBaseInfo().getTitle();
                } catch (Exception e) {
                }
                titleText.setText(title);
                // The fragment is attached only while the activity is alive;
                // commitAllowingStateLoss lets the commit go through when the response arrives
                // after the state was saved.
                if (!isDestroyed()) {
                    getSupportFragmentManager().beginTransaction().replace(R.id.conf_base_fragment, baseInfoFragment).commitAllowingStateLoss();
                }
                //填充其他信息
                baseInfoFragment.updateConference(conferenceUnique);
                // Re-sends the cached study-file count in case the file list arrived before the
                // fragment was attached.
                baseInfoFragment.updateStudyCount(studyFileCount);

                //加载功能按钮
                List<ConferenceButtonDTO> buttonDTOS = conferenceUnique.getConferenceButtonDTOList();
                // Old buttons are removed first so a reload after returning from another screen
                // does not stack a second row.
                buttonContainer.removeAllViews();
                if (null != buttonDTOS && buttonDTOS.size() != 0) {
                    // Stable partition: buttons with an icon URL come first, text buttons after,
                    // each group in server order. Example: [A text, B icon, C text] becomes [B, A,
                    // C].
                    List<ConferenceButtonDTO> positionFirst = new ArrayList<>();
                    List<ConferenceButtonDTO> positionSecond = new ArrayList<>();
                    for (ConferenceButtonDTO dto : buttonDTOS) {
                        if (!TextUtils.isEmpty(dto.getIconUrl())) {
                            positionFirst.add(dto);
                        } else {
                            positionSecond.add(dto);
                        }
                    }
                    List<ConferenceButtonDTO> list = new ArrayList<>();
                    list.addAll(positionFirst);
                    list.addAll(positionSecond);

                    int conf_ten_dp = (int) getResources().getDimension(R.dimen.conf_ten_dp);
                    for (int i = 0; i < list.size(); i++) {
                        final ConferenceButtonDTO buttonDTO = list.get(i);
                        // The row gets vertical padding once, only when there is at least one
                        // button; an empty list leaves the container without padding.
                        if (i == 0) {
                            buttonContainer.setPadding(0, conf_ten_dp, 0, conf_ten_dp);
                        }
                        if (!TextUtils.isEmpty(buttonDTO.getIconUrl())) {
                            // Icon buttons wrap their width and are as tall as the
                            // conference_sisteen_sp dimension plus twice conf_ten_dp. Example:
                            // 48px and 30px give 108px, and adjustViewBounds keeps the image's
                            // aspect inside that height.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                                    (int) (getResources().getDimension(R.dimen.conference_sisteen_sp) + conf_ten_dp * 2));
                            ImageView imageView = new ImageView(ConferenceDetailActivity.this);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            if (!TextUtils.isEmpty(MediaUrls.toFullUrl(buttonDTO.getIconUrl()))) {
                                AppUtils.loadImage(imageView, MediaUrls.toFullUrl(buttonDTO.getIconUrl()));
                            }
                            // A lone icon button gets no margin; with several buttons each icon is
                            // offset left by conf_ten_dp.
                            if (list.size() == 1) {
                                params.setMargins(0, 0, 0, 0);
                            } else {
                                params.setMargins(conf_ten_dp, 0, 0, 0);
                            }
                            imageView.setLayoutParams(params);
                            imageView.setPadding(0, (int) getResources().getDimension(R.dimen.conf_five_dp),
                                    0, (int) getResources().getDimension(R.dimen.conf_five_dp));
                            imageView.setAdjustViewBounds(true);
                            // The DTO tag is what onClick reads to decide what the button does.
                            imageView.setTag(buttonDTO);
                            // A "待退款" button opens the credit-remark dialog as soon as it is
                            // rendered, not only on tap; onClick shows it again on tap.
                            if (TextUtils.equals(buttonDTO.getButtonName(), "待退款")) {
                                showCreditRemark(buttonDTO.getMessage());
                            }
                            // Disabled buttons get no click listener and are disabled, so they
                            // never reach onClick.
                            if (TextUtils.equals(buttonDTO.getClickType(), "disabled")) {
                                if (list.size() == 1) {
                                    params.setMargins(0, 0, 0, 0);
                                }
                                imageView.setEnabled(false);
                            } else {
                                imageView.setOnClickListener(ConferenceDetailActivity.this);
                                imageView.setEnabled(true);
                            }
                            buttonContainer.addView(imageView);
                        } else {
                            TextView textView = new TextView(ConferenceDetailActivity.this);
                            textView.setTag(buttonDTO);
                            // Text buttons use zero width with weight 1, so they share the row
                            // width left after icon buttons equally.
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                            params.weight = 1f;
                            // Background depends on button type; the two replace-apply types get
                            // their own selectors and every other type the primary one.
                            if (TextUtils.equals(buttonDTO.getButtonType(), "replace_apply")) {
                                textView.setBackgroundResource(R.drawable.conf_bg_replace_apply_state_selector);
                            } else if (TextUtils.equals(buttonDTO.getButtonType(), "pay_replace_apply")) {
                                textView.setBackgroundResource(R.drawable.conf_bg_replace_apply_state_red_selector);
                            } else {
                                textView.setBackgroundResource(R.drawable.bg_corner_primary_color_selector);
                            }
                            textView.setLayoutParams(params);
                            textView.setPadding(0, conf_ten_dp, 0, conf_ten_dp);
                            buttonContainer.addView(textView);

                            // 设置单击事件
                            String name = buttonDTO.getButtonName();
                            if (TextUtils.equals(name, "待退款")) {
                                showCreditRemark(buttonDTO.getMessage());
                            }
                            String click = buttonDTO.getClickType();
                            textView.setText(name);
                            textView.setMaxLines(1);

                            // A lone disabled text button is repainted with the hint colour,
                            // replacing the type background set above.
                            if (TextUtils.equals(click, "disabled")) {
                                if (list.size() == 1) {
                                    textView.setBackgroundResource(R.color.text_global_hint);
                                }
                                textView.setEnabled(false);
                            } else {
                                textView.setOnClickListener(ConferenceDetailActivity.this);
                                textView.setEnabled(true);
                            }

                            textView.setGravity(Gravity.CENTER);
                            textView.setTextColor(ContextCompat.getColor(ConferenceDetailActivity.this, R.color.text_global_title));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.conference_sisteen_sp));

                            // Every text button gets a left margin, and the last or only one also
                            // gets a right margin so the row is inset on both sides. Example with
                            // three text buttons: (10,0), (10,0), (10,10) in conf_ten_dp units.
                            // The params object is already attached, so these changes take effect
                            // on layout.
                            if (list.size() == 1) {
                                params.setMargins(conf_ten_dp, 0, conf_ten_dp, 0);
                            } else {
                                if (list.size() - 1 == i) {
                                    params.setMargins(conf_ten_dp, 0, conf_ten_dp, 0);
                                } else {
                                    params.setMargins(conf_ten_dp, 0, 0, 0);
                                }
                            }
                        }
                    }
                }

                //判断当前用户的状态
                boolean isAdmin = false;    //是否是管理员
                boolean isManager = false;  //是否是会议管理员
                String userId = currentUser.getId();

                // Admin means the admin info's user id matches; a missing admin info throws and is
                // caught, leaving false.
                try {
                    isAdmin = TextUtils.equals(userId, conference.getAdminInfo().getUserId());
                } catch (Exception e) {
                }
                // Manager means any listed manager has the user's id; a null list throws and is
                // caught, leaving false.
                try {
                    List<ConferenceManager> managers = conference.getManagers();
                    for (int i = 0; i < managers.size(); i++) {
                        if (TextUtils.equals(managers.get(i).getUserId(), userId)) {
                            isManager = true;
                            break;
                        }
                    }
                } catch (Exception e) {
                }
                //未登录;两者均为假
                if (TextUtils.isEmpty(userId)) {
                    // TextUtils.equals treats two nulls as equal, so without this reset a
                    // logged-out user could match a missing admin or manager id.
                    isAdmin = false;
                    isManager = false;
                }

                boolean isLiveMeeting = false; //是否为直播会议
                try {
                    // A missing base info or a null live flag throws on unboxing and is caught, so
                    // such conferences count as not live.
                    isLiveMeeting = conference.getBaseInfo().getLive();
                } catch (Exception e) {

                }

                String myJoinStatus = null; //我的参会状态
                try {
                    myJoinStatus = conferenceUnique.getStatus().getMyJoinStatus();
                } catch (Exception e) {

                }
                String myJoinType = null; //我的参会类型
                try {
                    myJoinType = conferenceUnique.getStatus().getMyJoinType();
                } catch (Exception e) {

                }
                String liveStatus = null; //会议直播状态
                try {
                    liveStatus = conferenceUnique.getBaseInfo().getLiveStatus();
                } catch (Exception e) {

                }

                //默认不显示"实况"
                liveIcon.setVisibility(View.GONE);
                if (isLiveMeeting) {
                    if (isAdmin || isManager) {
                        //管理员或者管理人员都可以查看
                        liveIcon.setVisibility(View.VISIBLE);
                        // The icon picks replay or live artwork from the live status.
                        updateLiveIcon(liveStatus);
                    } else {
                        //当我的参会类型为在线参会且参会申请已通过  显示"实况"
                        if (TextUtils.equals(myJoinType, "live") &&
                                (TextUtils.equals(myJoinStatus, "apply_approved") ||
                                        TextUtils.equals(myJoinStatus, "sign_in") ||
                                        TextUtils.equals(myJoinStatus, "un_sign_in"))) {
                            liveIcon.setVisibility(View.VISIBLE);
                            updateLiveIcon(liveStatus);
                        }
                    }
                }

                // Credit remarks are split on newlines with empty lines dropped, and each line
                // becomes one flipper child. Example: "A\n\nB" gives ["A","B"], and with two lines
                // the flipper starts cycling.
                if (!TextUtils.isEmpty(conferenceUnique.getCreditRemark())) {
                    remarkContainer.setVisibility(View.VISIBLE);
                    String mSplit = conferenceUnique.getCreditRemark();
                    String[] strings = TextUtils.split(mSplit, "\n");
                    List<String> remarks = null;
                    if (null != strings && strings.length > 0) {
                        remarks = new ArrayList<>();
                        for (String string : strings) {
                            if (!TextUtils.isEmpty(string)) {
                                remarks.add(string);
                            }
                        }
                    }

                    // The icon-to-text gap in each remark row uses the global margin in pixels.
                    int marginLeft = getResources().getDimensionPixelSize(R.dimen.global_margin);
                    if (null != remarks) {
                        // 重新加载时先清除旧的备注，避免重复
                        remarkFlipper.removeAllViews();
                        for (String remark : remarks) {
                            if (TextUtils.isEmpty(remark)) {
                                continue;
                            }
                            LinearLayout container = new LinearLayout(ConferenceDetailActivity.this);
                            container.setGravity(Gravity.CENTER_VERTICAL);
                            container.setOrientation(LinearLayout.HORIZONTAL);
                            ImageView imageView = new ImageView(ConferenceDetailActivity.this);
                            imageView.setImageResource(R.drawable.conf_ic_detail_remark);
                            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            container.addView(imageView);
                            TextView textView = new TextView(ConferenceDetailActivity.this);
                            textView.setTextColor(ContextCompat.getColor(ConferenceDetailActivity.this, R.color.text_global_dark));
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_minor_big));
                            textView.setPadding(marginLeft, 0, 0, 0);
                            textView.setMaxLines(1);
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setText(remark);
                            // Each text view carries the whole remark list, not just its own line.
                            textView.setTag(remarks);
                            container.addView(textView);
                            remarkFlipper.addView(container);
                        }
                        // The click listener gets the whole list, so a tap on any flipped line
                        // works with all remarks.
                        remarkFlipper.setOnClickListener(new RemarkClickListener(ConferenceDetailActivity.this, remarks));
                        // A single remark stays still; flipping starts only with two or more
                        // lines.
                        if (remarks.size() > 1) {
                            remarkFlipper.startFlipping();
                        }
                    }
                } else {
                    remarkContainer.setVisibility(View.GONE);
                }

                // 如果存在问卷调查
                if (null != conference.getQuestionnaireInfo()) {
                    // The questionnaire icon is shown only when the conference has questionnaire
                    // info, and hidden again on reloads that lack it.
                    questionnaireIcon.setVisibility(View.VISIBLE);
                } else {
                    questionnaireIcon.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Shows a notice dialog titled with the button message and bodied with the user's
     * credit-record remark. The remark is fetched once and cached in creditRemark; later calls
     * reuse it while it is non-empty.
     */
    public void showCreditRemark(final String message) {

        if (!TextUtils.isEmpty(creditRemark)) {
            showNoticeDialog(message, creditRemark);
            return;
        }

        // May run before loadConference has set the current user, so it is read here when still
        // null.
        if (currentUser == null) {
            currentUser = getCurrentUser();
        }

        ConferenceApplyCreditRecordQO mCreditRecordQO = new ConferenceApplyCreditRecordQO();
        mCreditRecordQO.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        mCreditRecordQO.setConferenceId(conferenceId);
        // The user filter is added only for a logged-in user; otherwise the query is sent with
        // just the conference id.
        if (!TextUtils.isEmpty(currentUser.getId())) {
            mCreditRecordQO.setUserId(currentUser.getId());
        }

        showLoading();
        setContentVisible(false);
        PostEngine.requestObject(ApiUrls.CREDIT_RECORD, mCreditRecordQO, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO jsonResultO) {
                hideLoading();
                showToast(jsonResultO.getMessage());
                // A failed credit query closes the whole detail screen, as the conference query
                // does.
                finish();
            }

            @Override
            public void onSuccess(JSONResultO jsonResultO) {
                hideLoading();
                setContentVisible(true);
                ConferenceApplyCreditRecord conferenceUnique = jsonResultO.getObject(ConferenceApplyCreditRecord.class);
                // A missing record shows no dialog and leaves the cache empty, so the next call
                // queries again.
                if (conferenceUnique == null) {
                    return;
                }
                // Cached so the same remark is reused on later taps of the refund button.
                creditRemark = conferenceUnique.getRemark();
                showNoticeDialog(message, creditRemark);
            }
        });
    }

    /**
     * Only the status "end" picks the replay image; any other value, including null, shows the
     * live image.
     */
    public final void updateLiveIcon(String liveStatus) {
        if (TextUtils.equals(liveStatus, "end")) {
            liveIcon.setImageResource(R.drawable.conf_ic_detail_replay);
        } else {
            liveIcon.setImageResource(R.drawable.conf_ic_detail_live);
        }
    }

    /**
     * 加载会议文件
     */
    public void loadStudyFiles() {
        // The study-file query nests the conference id two levels deep: file QO, then lesson QO,
        // then conference QO. It requests a list with media, which startDownload needs for the
        // file URL.
        ConferenceLessonQO lessonQO = new ConferenceLessonQO();
        ConferenceQO conferenceQO = new ConferenceQO();
        conferenceQO.setId(conferenceId);
        lessonQO.setConferenceQO(conferenceQO);

        ConferenceStudyFileQO qo = new ConferenceStudyFileQO();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        qo.setFetchMedia(true);
        qo.setLessonQO(lessonQO);
        PostEngine.requestObject(ApiUrls.STUDY_FILE_LIST, qo, new NetResponseListener() {
            @Override
            public void onFailed(JSONResultO jsonResultO) {
                showToast(jsonResultO.getMessage());
                // On failure the count drops to 0 and is pushed to the fragment. The call is
                // wrapped so an exception from a fragment not yet attached by loadConference does
                // not escape the callback.
                studyFileCount = 0;
                try {
                    baseInfoFragment.updateStudyCount(studyFileCount);
                } catch (Exception e) {

                }
            }

            @Override
            public void onSuccess(JSONResultO jsonResultO) {
                studyFiles = jsonResultO.getList(ConferenceStudyFile.class);
                if (null != studyFiles && studyFiles.size() > 0) {
                    // A non-empty list replaces the adapter data and sets the count; a null or
                    // empty list clears the adapter with null and sets 0.
                    studyFileAdapter.setData(studyFiles);
                    studyFileCount = studyFiles.size();
                } else {
                    studyFileCount = 0;
                    studyFileAdapter.setData(null);
                }
                // Same guard as the failure path; loadConference pushes the count again after
                // attaching the fragment.
                try {
                    baseInfoFragment.updateStudyCount(studyFileCount);
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Besides the generated buttons, any view wired to this activity lands here after the base
        // class has handled it.
        super.onClick(v);
        Intent intent = new Intent();
        ConferenceButtonDTO buttonDTO;
        String click = null;
        String type = null;
        String url = null;
        String name = null;
        // All four values come from the DTO tag. A view without one throws inside the try and
        // leaves them null, which leads to the default branch and its update prompt.
        try {
            buttonDTO = (ConferenceButtonDTO) v.getTag();
            click = buttonDTO.getClickType();
            type = buttonDTO.getButtonType();
            url = buttonDTO.getMessage();
            name = buttonDTO.getButtonName();
        } catch (Exception e) {

        }

        // The refund button shows the credit-remark dialog whatever its click or button type.
        if (TextUtils.equals(name, "待退款")) {
            showCreditRemark(url);
            return;
        }
        // Click type "show" only displays the message: apply-type buttons in a centred popup at
        // 80% width over a half-dimmed background, others as a toast. The return keeps the
        // button-type switch from running.
        if (TextUtils.equals(click, "show")) {
            if (TextUtils.equals(type, "pay_replace_apply") || TextUtils.equals(type, "apply")) {
                remainderPopup = new ShareOptionPopup(this, this, url);
                remainderPopup.setSize(0.8f, 0);
                remainderPopup.showAtGravity(Gravity.CENTER);
                remainderPopup.setBackgroundAlpha(0.5f);
            } else {
                showToast(url);
            }
            return;
        }

        // A switch on a null String throws, so a missing type becomes "" and falls through to the
        // default case.
        if (null == type) {
            type = "";
        }

        // Join status of the last loaded conference, or null before the first load; only the
        // "signup" branch uses it.
        String joinStatus = null;
        try {
            joinStatus = conference.getStatus().getMyJoinStatus();
        } catch (Exception e) {

        }

        switch (type) {
            // 证书
            case "certificate":
                //如果已经获取到了证书地址，则直接跳转
                if (!TextUtils.isEmpty(webUrl)) {
                    openUrl(webUrl);
                } else {
                    ConferenceProveQO qo = new ConferenceProveQO();
                    qo.setProjectId(conferenceId);
                    qo.setType("conference");
                    ApiClient.getInstance().getServiceFactory().create(CertificateService.class)
                            .queryCertificate(qo).
                            subscribeOn(
                                    Schedulers.io())
                            .observeOn(
                                    Schedulers.io())
                            // 网络请求转换为业务请求
                            .map(new CertificateMapper(this))
                            .observeOn(
                                    AndroidSchedulers.mainThread())
                            // 获取到网址申请证书
                            .subscribe(new CertificateObserver(ConferenceDetailActivity.this));
                }
                break;

            //扫描二维码签到
            case "scan":
                // Without camera access nothing happens.
                if (!AppUtils.canUseCamera(this)) {
                    break;
                }
                intent = new Intent(this, ScanQRCodeActivity.class);
                intent.putExtra("conference_id", conferenceId);
                // The title extra is optional; a missing base info only skips it.
                try {
                    intent.putExtra("conference_title", conference.getBaseInfo().getTitle());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                startActivityForResult(intent, 11);
                break;

            //考试
            case "exam":
                intent = new Intent();
                intent.putExtra("conference_id", conferenceId);
                // The exam route gets the conference id copied from the intent extras into its
                // bundle and is started with code 11, so returning reloads the conference.
                FragmentRequest examRequest = FragmentRouter.build("calvera://biz/exam/main/jiaozuo");
                examRequest.bundle.putAll(intent.getExtras());
                examRequest.requestCode(11).navigate(this);
                break;

            //管理人员
            case "conference_manage":
                intent = new Intent(ConferenceDetailActivity.this, AdminPersonnelActivity.class);
                // The conference is passed as JSON, so the next screen gets the data from the last
                // load, not a live object.
                intent.putExtra("conference_data", JsonUtils.toJson(conference));
                startActivityForResult(intent, 11);
                break;

            //学术赞助
            case "sponsor":
                intent = new Intent(this, SponsorDetailActivity.class);
                intent.putExtra("conference_data", JsonUtils.toJson(conference));
                // Started without a result, so returning does not reload.
                startActivity(intent);
                break;

            // 申请报名
            case "apply":
            case "apply_record":

                // When a face sign-in mode exists and the logged-in user has no face photo, the
                // face prompt is shown instead of sign-up; its confirm leads to face registration
                // (291). In every other case sign-up opens with code 11.
                if (hasFaceSign) {
                    String photo = ApiClient.getInstance().getLoginUser().getFaceUrl();
                    // 没有人脸照片
                    if (TextUtils.isEmpty(photo)) {
                        DialogConfCheckVM.DialogAction action = DialogConfCheckVM.DialogAction.APPROVE;
                        if (faceDialog == null) {
                            faceDialog = new ConfCheckDialog(this, faceListener);
                        } else {
                            // The reused dialog is dismissed before being refilled and shown
                            // again.
                            faceDialog.dismiss();
                        }
                        // The message and both buttons are set only for the action whose ordinal
                        // is zero; other actions keep what the view model already held.
                        if (action.ordinal() == 0) {
                            faceDialog.viewModel.message.set("请先完成人脸照片的验证再报名");
                            faceDialog.viewModel.cancelVisible.set(true);
                            faceDialog.viewModel.confirmVisible.set(true);
                            faceDialog.viewModel.confirmText.set("去验证");
                        }
                        faceDialog.viewModel.action.set(action);
                        faceDialog.show();
                    } else {
                        intent = new Intent(this, SignupInformationActivity.class);
                        intent.putExtra("conference_id", conferenceId);
                        startActivityForResult(intent, 11);
                    }
                } else {
                    intent = new Intent(this, SignupInformationActivity.class);
                    intent.putExtra("conference_id", conferenceId);
                    startActivityForResult(intent, 11);
                }
                break;
            case "live_credit":
                //申请直播学分
                ConferenceCreditApplyActivity.openLiveCredit(ConferenceDetailActivity.this, conference, 11);
                break;
            case "scene_credit":
                //申请现场学分
                ConferenceCreditApplyActivity.openSceneCredit(ConferenceDetailActivity.this, conference, 11);
                break;
            case "pay_replace_apply":

                // The paid replace-apply screen returns with code 11; the unpaid one below is
                // started without a result.
                intent = new Intent(this, ConferenceTakePlaceApplyInfoActivity.class);
                intent.putExtra("conference_data", JsonUtils.toJson(conference));
                startActivityForResult(intent, 11);
                break;

            case "replace_apply":
                intent = new Intent(this, ConfReplaceApplyInfoActivity.class);
                intent.putExtra("conference_data", JsonUtils.toJson(conference));
                startActivity(intent);
                break;

            case "signup":
                // With exactly one scene mode it acts directly: "face" opens the status dialog
                // with the mode's remark, and "qrcode" opens the QR screen with sign_flag true
                // when already signed in. Several modes open the choice popup, and none does
                // nothing.
                if (1 == signModes.size()) {
                    switch (signModes.get(0).getKey()) {
                        case "face":
                            if (TextUtils.equals(signModes.get(0).getType(), "scene")) {
                                showCheckDialog(DialogConfCheckVM.DialogAction.APPROVE, signModes.get(0).getRemark());
                            }
                            break;
                        case "qrcode":
                            intent = new Intent(this, QRCodeActivity.class);
                            intent.putExtra("conference_id", conferenceId);
                            intent.putExtra("sign_flag", TextUtils.equals(joinStatus, "sign_in"));
                            startActivityForResult(intent, 11);
                            break;
                    }
                } else if (1 < signModes.size()) {
                    signModePopup = new SignModePopup(this, this, signModes, joinStatus);
                    signModePopup.setSize(0.8f, 0);
                    signModePopup.showAtGravity(Gravity.CENTER);
                    signModePopup.setBackgroundAlpha(0.5f);
                }

                break;

            case "un_login":
                // A logged-out user's button sends them to login.
                navigateToLogin();
                break;
            //跳转认证
            case "certified_medical_staff":
                // The button message is the popup body; "去认证" goes through CertifyClickListener.
                new AlertPopup
                        .Builder(this)
                        .setTitle("提示")
                        .setMessage(url)
                        .setPositiveButton("去认证", new CertifyClickListener(this))
                        .setNegativeText("取消")
                        .setNegativeColors(R.drawable.bg_corner_4dp_grey_unable, -1)
                        .create()
                        .showPopup();
                break;
            default:
                // Unknown button types show the server message, or the update prompt when there is
                // none.
                if (TextUtils.isEmpty(url)) {
                    showToast("请更新到最新版本!");
                } else {
                    showToast(url);
                }
                break;
        }
    }

    /**
     * Receives the redirect URL for the personal-data confirm paths. The value is stored even when
     * empty, so an empty result makes the next confirm fetch again.
     */
    public class UrlObserver extends BaseDataObserver<String> {

        @Override
        public void onNext(String data) {
            webUrl = data;
            if (TextUtils.isEmpty(webUrl)) {
                showToast("无法获取网址");
            } else {
                openUrl(webUrl);
            }
        }

        @Override
        public void onDataError(DataException e) {
            showToast(e.getMessage());
        }
    }

    /**
     * Hands the URL to whichever app handles a VIEW intent for it.
     */
    public final void openUrl(String webUrl) {
        Intent mIntent = new Intent("android.intent.action.VIEW");
        Uri uri = Uri.parse(webUrl);
        mIntent.setData(uri);
        startActivity(mIntent);
    }

    /**
     * 显示提示对话框
     */
    public final void showNoticeDialog(String message, String remark) {
        // Created lazily; its onConfirm does nothing, so confirming adds no action beyond what the
        // dialog does itself.
        if (null == applyListener) {
            applyListener = new NoticeDialogListener();
        }
        // One dialog is reused; if it is already showing it is dismissed before new texts are set
        // and it is shown again.
        if (noticeDialog == null) {
            noticeDialog = new ConfNoticeDialog(this, applyListener);
        } else if (noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        // The button message is the title and the credit remark the body.
        noticeDialog.viewModel.title.set(message);
        noticeDialog.viewModel.message.set(remark);
        noticeDialog.show();
    }

    public NoticeDialogListener applyListener;

    public class NoticeDialogListener implements DialogConfApplyVM.ApplyListener {

        @Override
        public void onConfirm(DialogConfApplyVM viewModel) {
        }
    }

    @Override
    public void onModifyPersonalData() {
        if (null != confirmPopup && confirmPopup.isShowing()) {
            confirmPopup.dismiss();
        }
        FragmentRouter.route("calvera://biz/doctor/apply").start(this);
    }

    @Override
    public void onConfirmPersonalData() {
        if (null != confirmPopup && confirmPopup.isShowing()) {
            confirmPopup.dismiss();
        }
        // Same URL rule as personalDataListener: open the cached URL or fetch it through
        // UrlObserver.
        if (TextUtils.isEmpty(webUrl)) {
            ServerTimeHelper.fetchRedirectUrl(new UrlObserver(), conferenceId, "conference");
        } else {
            openUrl(webUrl);
        }
    }

    /**
     * 展示会议状态提示框
     */
    public final void showCheckDialog(DialogConfCheckVM.DialogAction action, String message) {
        if (statusDialog == null) {
            statusDialog = new ConfCheckDialog(this, statusListener);
        } else {
            statusDialog.dismiss();
        }
        if (action.ordinal() == 0) {
            // 只显示"知道了"按钮
            statusDialog.viewModel.message.set(message);
            statusDialog.viewModel.cancelVisible.set(false);
            statusDialog.viewModel.confirmVisible.set(true);
            statusDialog.viewModel.confirmText.set("知道了");
        }
        statusDialog.viewModel.action.set(action);
        statusDialog.show();
    }

    /**
     * 展示个人资料确认弹窗
     */
    public final void showPersonalDataPopup(final List<List<String>> items) {
        personalDataPopup = new BasePopup(this) {
            @Override
            public View createView() {
                View view = ConferenceDetailActivity.this.getLayoutInflater()
                        .inflate(R.layout.dialog_personal_data_confirm_new, null);
                LinearLayout container = (LinearLayout) view.findViewById(R.id.conference_dialog_personal_data_container);
                // 找出最长的标题，用于对齐
                String longestLabel = "";
                // Ties go to the later row because of the <= check. Example: labels "Name" and
                // "Phone" give "Phone"; each label view is then sized against that string so the
                // value columns line up.
                for (List<String> row : items) {
                    for (int i = 0; i < row.size(); i++) {
                        if (i == 0 && longestLabel.length() <= row.get(i).length()) {
                            longestLabel = row.get(i);
                        }
                    }
                }
                for (List<String> row : items) {
                    LinearLayout rowLayout = new LinearLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // The row gap is 20 raw pixels, not a dimension resource.
                    params.topMargin = 20;
                    rowLayout.setLayoutParams(params);
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    for (int i = 0; i < row.size(); i++) {
                        if (!TextUtils.isEmpty(row.get(i))) {
                            if (i == 0) {
                                JustifyTextView labelView = new JustifyTextView(activity);
                                labelView.setText(row.get(i));
                                labelView.matchWidth(labelView, longestLabel);
                                labelView.setTextColor(ConferenceDetailActivity.this.getResources()
                                        .getColor(R.color.text_global_dark));
                                rowLayout.addView(labelView);
                            } else {
                                TextView valueView = new TextView(activity);
                                valueView.setText(" : " + row.get(i));
                                valueView.setTextColor(ConferenceDetailActivity.this.getResources()
                                        .getColor(R.color.text_global_content));
                                rowLayout.addView(valueView);
                            }
                        }
                    }
                    container.addView(rowLayout);
                }
                // Both buttons share personalDataListener, which tells them apart by view id.
                view.findViewById(R.id.conference_dialog_personal_data_modify)
                        .setOnClickListener(personalDataListener);
                view.findViewById(R.id.conference_dialog_personal_data_confirm)
                        .setOnClickListener(personalDataListener);
                return view;
            }
        };
        // 80% of the width, centred, over a half-dimmed background, like the other popups here.
        personalDataPopup.setSize(0.8f, 0);
        personalDataPopup.showAtGravity(Gravity.CENTER);
        personalDataPopup.setBackgroundAlpha(0.5f);
    }

    /**
     * 非wifi网络时先确认再下载
     */
    public final void confirmDownload(final int position) {
        if (!AppUtils.isWifiConnected(this)) {
            new AlertDialog.Builder(this).setTitle("网络")
                    .setMessage("您正在使用的是非wifi网络,是否继续下载?")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            startDownload(position);
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            startDownload(position);
        }
    }

    /**
     * Queues a download for the file at this adapter position. The task id is the file id, and the
     * save directory and name come from the local path MediaUrls maps the URL to. The position is
     * captured when the task is added, so every callback updates that adapter index.
     */
    public void startDownload(final int position) {
        ConferenceStudyFile item = (ConferenceStudyFile) studyFileAdapter.getItem(position);
        String title = item.getTitle();
        String url = item.getMedia().getUrl();
        File file = MediaUrls.toLocalFile(url);
        DownloadManager.getInstance()
                .addDownloadTask(new DownloadTask.Builder().setId(item.getId()).setUrl(url)
                        .setSaveDirPath(file.getParent()).setFileName(file.getName())
                        .setNotificationConfig(this, title, R.mipmap.ic_launcher).setListener(new DownloadTaskListener() {
                            @Override
                            public void onCancel(DownloadTask task) {
                                studyFileAdapter.refreshItem(position);
                            }

                            @Override
                            public void onDownloadSuccess(DownloadTask task, File downloadedFile) {
                                studyFileAdapter.refreshItem(position);
                            }

                            @Override
                            public void onDownloading(DownloadTask task, long currentSize, long totalSize, String speed) {
                                // Progress only updates the row's progress view; every other
                                // callback refreshes the whole row.
                                studyFileAdapter.updateProgress(recyclerView, position);
                            }

                            @Override
                            public void onError(DownloadTask task, int errorCode) {
                                String errorLog = "onError==" + errorCode;
                                studyFileAdapter.refreshItem(position);
                                // Error code 7 shows the storage read/write message, 8 the network
                                // message, and any other code the generic retry message.
                                if (errorCode != 7) {
                                    if (errorCode != 8) {
                                        showToast("下载失败!请稍后重试。");
                                    } else {
                                        showToast("下载失败!网络异常!请稍后重试。");
                                    }
                                } else {
                                    showToast("下载失败!外部存储卡读写异常!请稍后重试。");
                                }
                            }

                            @Override
                            public void onPause(DownloadTask task, long currentSize, long totalSize, String speed) {
                                studyFileAdapter.refreshItem(position);
                            }
                        }).build());
    }
}
