/*
 * Runs the live-conference screen: it plays the intro, live, pause, playback or ending video
 * according to the conference's live status. It also tracks and reports watch time and drives
 * sign-in by face detection, photo upload or a timed automatic live sign-in. onCreate parses the
 * conference passed in the intent, filters the sign-in modes and builds the pager fragments. It
 * then reads the per-user watch-time preferences and starts playback, and the base class feeds
 * watch time back through updateWatchTime, saveWatchTime and uploadWatchTime. The results of face
 * detection and of the camera come back through onActivityResult. Sign-in state from other screens
 * arrives over the conference event bus and sets faceSignDone and photoSignDone, which stop
 * further watch-time uploads and automatic sign-in attempts.
 */
package com.calvera.conference.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.shared.base.net.ApiClient;
import app.oa.common.util.ScreenMetrics;
import shared.base.core.utils.AppUtils;
import app.platform.core.util.TimeUtil;
import app.core.base.util.json.JsonUtils;
import app.core.conference.ApiUrls;
import app.core.conference.bus.ConfEventBus;
import app.core.conference.event.SignInResultEvent;
import app.core.conference.event.SignStatusEvent;
import app.core.conference.event.WatchTimeEvent;
import app.core.conference.time.ServerTimeHelper;
import app.core.conference.ui.ConfAutoSignInConsumer;
import app.core.conference.ui.ConfAutoSignInMapper;
import app.core.conference.ui.ConfIntroClickListener;
import app.core.conference.ui.ConfLivePagerAdapter;
import app.core.conference.ui.ConfPageChangeListener;
import app.core.conference.ui.ConfRefreshConsumer;
import app.core.conference.ui.ConfRefreshResultMapper;
import app.core.conference.ui.ConfTabClickListener;
import modules.shared.conference.detail.dialog.ConfCheckDialog;
import app.core.conference.ui.dialog.SignRemindPopup;
import app.core.conference.ui.popup.CreditNotePopup;
import core.common.ui.widget.base.BasePopup;
import common.util.text.builder.PaginationHelper;

import blockslot.Blockslot;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.engine.net.progress.UploadImageManager;
import com.calvera.baselibrary.engine.net.progress.UploadImageTask;
import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.organization.entity.group.Group;
import com.calvera.baselibrary.view.TopTab;
import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.baseresource.base.fragment.BaseDataPageViewFragment;
import com.calvera.conference.R;
import com.calvera.conference.model.command.user.ModifyConferenceLiveWatchTimeCommand;
import com.calvera.conference.model.command.user.OperateSignInCommand;
import com.calvera.conference.model.entity.Conference;
import com.calvera.conference.model.entity.SignModeVO;
import com.calvera.conference.model.qo.ConferenceQO;
import com.calvera.conference.model.qo.FaceConfLiveSignQO;
import com.calvera.conference.mvvm.ui.room.list.ConfRoomListFragment;
import com.calvera.conference.ui.fragement.ConfLiveSignFragment;
import com.calvera.conference.ui.fragement.ConferenceExpertListFragment;
import com.calvera.conference.ui.vm.DialogConfCheckVM;

import router.FragmentRequest;
import router.FragmentRouter;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Screen activity that also receives its own refresh and back-button clicks through onClick.
 */
public class ConfLiveVideoActivity extends BaseConfLiveVideoActivity implements View.OnClickListener {

    /**
     * Request codes that onActivityResult uses to tell face verification, face registration and
     * camera results apart; SignModePopup repeats the value 0x1003 literally when it starts face
     * verification.
     */
    private static final int REQUEST_FACE_DETECT_ONE2ONE   = 0x1003;
    private static final int REQUEST_FACE_DETECT_REGISTER  = 0x0123;
    private static final int REQUEST_CODE_CAMERA_NEW_PHOTO = 0X1002;
    /**
     * 头部试图
     */
    public TextView        eligibleTimeText, liveTimeText;
    public ImageView       liveStatusImage;
    /**
     * Opens the conference introduction through ConfIntroClickListener.
     */
    public View            introView;              //介绍按钮
    /**
     * 头部Tab
     */
    public TopTab tab;
    /**
     * Pages hold the fragments list in order, and the titles in tabTitles follow the same order so
     * each tab index matches its page.
     */
    public ViewPager viewPager;
    // 签到方式：live 或 review
    public String         joinType;

    public TextView refreshText;
    public ImageView  backImage;
    /**
     * Copied from conference in onCreate and sent with every sign-in, face-detection and query
     * request.
     */
    public String     conferenceId;
    public Conference conference;
    // 直播可用的签到方式
    public List<SignModeVO> signModes     = new ArrayList<>();
    // 是否支持人脸签到
    public boolean hasFaceSignIn = false;
    // 是否允许上报观看时长
    public boolean watchTimeReportable = true;
    // Page Fragments
    public List<Fragment>             fragments;
    public List<String>               tabTitles;
    // Page Fragments Adapter
    public FragmentPagerAdapter       pagerAdapter;
    public ConfLiveSignFragment       signInFragment;
    public ConferenceExpertListFragment expertListFragment;
    public ConfRoomListFragment         roomListFragment;
    public BaseDataPageViewFragment   dataPageFragment;
    /**
     * Subscription of the per-minute automatic sign-in check, disposed in onDestroy.
     */
    public Disposable timerDisposable;
    public BasePopup                  signModePopup;
    /**
     * When true the automatic sign-in timer skips its work on every tick.
     */
    public Boolean                    signInBlocked     = false;
    /**
     * Filled from SignStatusEvent; once either is true, watch-time uploads and automatic sign-in
     * attempts stop.
     */
    public boolean                    faceSignDone, photoSignDone;
    public SimplePlayerView           playerView;
    /**
     * Per-user preferences file that stores the accumulated watch time under the key conferenceId
     * + "_live_total_time".
     */
    public SharedPreferences          livePrefs;
    public String                     liveStatus;
    public String                     playBackUrl;
    /**
     * Sign-in windows from the conference apply info; each inner list is read as a start date at
     * index 0 and an end date at index 1.
     */
    public List<List<Date>>           signInDates;
    public CreditNotePopup            creditNoteHelper;
    public SignRemindPopup            signWindow;
    public ConfCheckDialog            faceCheckDialog, registerDialog;
    public SharedPreferences          conferenceIdPrefs;
    /**
     * Temporary camera output file, set in takePhoto and deleted after the upload finishes,
     * whether it succeeds or fails.
     */
    public File                       photoFile;
    public Disposable eventSubscription;
    /**
     * Handles the sign button in the reminder popup: it closes the popup, and when face sign-in is
     * offered but the user has no face photo yet, it asks for face registration instead of signing
     * in.
     */
    public View.OnClickListener          signClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.tv_sign) {

                if (null != signWindow && signWindow.isShowing()) {
                    signWindow.dismiss();
                }

                if (hasFaceSignIn) {
                    if (TextUtils.isEmpty(ApiClient.getInstance().getLoginUser().getFaceUrl())) {
                        showFaceCheckDialog(DialogConfCheckVM.DialogAction.APPROVE, "请先完成人脸照片的验证再报名");
                    } else {
                        onSignClick(ConfLiveVideoActivity.this);
                    }
                } else {
                    onSignClick(ConfLiveVideoActivity.this);
                }
            }
        }
    };
    /**
     * Listener for the dialog shown after a failed face sign-in; confirming starts one-to-one face
     * detection for this conference, and the result comes back to onActivityResult under
     * REQUEST_FACE_DETECT_ONE2ONE.
     */
    public DialogConfCheckVM.DialogListener faceCheckListener = new DialogConfCheckVM.DialogListener() {

        @Override
        public void onConfirm(DialogConfCheckVM viewModel) {
            faceCheckDialog.dismiss();
            FragmentRequest request = FragmentRouter.build("calvera://biz/face/detection?face_type=one2one");
            request.requestCode(REQUEST_FACE_DETECT_ONE2ONE);
            request.extras.putString("conference_id", conferenceId);
            request.navigate(ConfLiveVideoActivity.this);
        }

        @Override
        public void onCancel(DialogConfCheckVM viewModel) {
            faceCheckDialog.dismiss();
        }

        @Override
        public void onClose(DialogConfCheckVM viewModel) {

        }
    };
    /**
     * Listener for the face registration prompt; confirming starts face registration, and
     * onActivityResult then refreshes the login user and reloads the conference.
     */
    public DialogConfCheckVM.DialogListener registerCheckListener = new DialogConfCheckVM.DialogListener() {
        @Override
        public void onConfirm(DialogConfCheckVM viewModel) {
            FragmentRequest request = FragmentRouter.build("calvera://biz/face/detection?face_type=register");
            request.requestCode(REQUEST_FACE_DETECT_REGISTER);
            request.navigate(ConfLiveVideoActivity.this);
            registerDialog.dismiss();
        }

        @Override
        public void onCancel(DialogConfCheckVM viewModel) {
            registerDialog.dismiss();
        }

        @Override
        public void onClose(DialogConfCheckVM viewModel) {

        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conf_live_video);

        // The conference arrives as JSON in the intent; without it, or without an id, the screen
        // cannot work and closes at once.
        String conferenceJson = getIntent().getStringExtra("conference_data");
        conference = JsonUtils.fromJson(conferenceJson, Conference.class);
        if (conference == null || TextUtils.isEmpty(conference.getId())) {
            showToast("未获取到会议信息!");
            finish();
            return;
        }
        conferenceId = conference.getId();

        // Sign-in modes must be filtered before any sign action can run; the event subscription is
        // made this early so sign status updates are not missed.
        initSignMode();
        setEventListener();

        // Watch time is kept per user, because the preferences file name includes the current
        // user's id; this must be set before updateWatchTime and loadPlaybackUrls, which read and
        // clear it.
        livePrefs = getSharedPreferences(PaginationHelper.newBuilder("conference_live", "_").append(currentUser.getId()).toString(), MODE_PRIVATE);

        Group group = null;
        // Any missing link in the conference-to-group chain is caught here, leaving group null so
        // the screen closes below.
        try {
            group = conference.getBaseInfo().getGroup();
        } catch (Exception ignored) {
        }
        if (group == null) {
            showToast("");
            finish();
            return;
        } else {
            // The page order is fixed: sign-in, expert list, then the optional data page and the
            // optional room list, and tabTitles grows under the same conditions so tabs and pages
            // stay aligned.
            if (fragments == null) {
                fragments = new ArrayList<>();
                Bundle signInBundle = new Bundle();
                signInFragment = new ConfLiveSignFragment();
                signInBundle.putString("conference_data", JsonUtils.toJson(conference));
                signInFragment.setArguments(signInBundle);
                fragments.add(signInFragment);
                Bundle expertListBundle = new Bundle();
                expertListFragment = new ConferenceExpertListFragment();
                expertListBundle.putString("conference_id", conference.getId());
                expertListFragment.setArguments(expertListBundle);
                fragments.add(expertListFragment);

                Bundle dataPageBundle = new Bundle();
                dataPageBundle.putString("conference_id", conference.getId());
                dataPageBundle.putString("group_data", JsonUtils.toJson(group));
                dataPageBundle.putBoolean("show_head_view", false);

                dataPageFragment = null;
                try {
                    // The data page fragment is created through Blockslot and may be absent; if
                    // the call fails or returns null, both its page and its tab title are left
                    // out.
                    dataPageFragment = (BaseDataPageViewFragment) Blockslot.invokeS("", dataPageBundle);
                } catch (Exception ignored) {
                }
                if (dataPageFragment != null) {
                    fragments.add(dataPageFragment);
                }
                if (hasRoomList()) {
                    Bundle roomListBundle = new Bundle();
                    roomListBundle.putString("conference_id", conference.getId());
                    roomListFragment = new ConfRoomListFragment();
                    roomListFragment.setArguments(roomListBundle);
                    fragments.add(roomListFragment);
                }
                tabTitles = new ArrayList<>();
                tabTitles.add("");
                tabTitles.add("");
                if (dataPageFragment != null) {
                    tabTitles.add("");
                }
                if (hasRoomList()) {
                    tabTitles.add("");
                }
            }

            pagerAdapter = new ConfLivePagerAdapter(this, getSupportFragmentManager());

        }

        liveTimeText = (TextView) findViewById(R.id.tv_conf_live_video_time);
        liveStatusImage = (ImageView) findViewById(R.id.img_conf_live_time_status);
        introView = findViewById(R.id.tv_conference_intro);

        eligibleTimeText = (TextView) findViewById(R.id.tv_conf_eligible_time);

        tab = (TopTab) findViewById(R.id.tab_conf_live_video);
        viewPager = (ViewPager) findViewById(R.id.vp_conf_live_video);
        refreshText = (TextView) findViewById(R.id.tv_conf_live_refresh);
        backImage = (ImageView) findViewById(R.id.video_conf_live_back);

        initPlayer();

        introView.setOnClickListener(new ConfIntroClickListener(this));

        viewPager.setAdapter(pagerAdapter);
        tab.setTabList(tabTitles);
        viewPager.addOnPageChangeListener(new ConfPageChangeListener(this));
        tab.setOnItemClickListener(new ConfTabClickListener(this));
        refreshText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        // Shows the stored watch time at once; this also fires a WatchTimeEvent and may start the
        // one-time watch-time upload.
        updateWatchTime(livePrefs.getInt(conference.getId() + "_live_total_time", 0));

        // A missing watch-time flag is treated as not yet qualified.
        boolean watchTime = false;
        try {
            watchTime = conference.getWatchTime();
        } catch (Exception ignored) {
        }

        if (watchTime) {
            liveStatusImage.setImageResource(R.drawable.conf_ic_learning_state_eligible);
        } else {
            liveStatusImage.setImageResource(R.drawable.conf_ic_learning_state_noeligible);
        }


        // 格式化要求的观看时长（秒）
        int demandWatchTime = 0;
        try {
            demandWatchTime = conference.getBaseInfo().getDemandWatchTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String formatWatchTime;
        if (demandWatchTime < 0) {
            formatWatchTime = "";
        } else if (demandWatchTime < 60) {
            formatWatchTime = PaginationHelper.numberText(demandWatchTime, "");
        } else if (demandWatchTime < 60 * 60) {
            int minus = demandWatchTime / 60;
            formatWatchTime = PaginationHelper.numberBuilder(minus, "")
                    .append(demandWatchTime - minus * 60).append("").toString();
        } else {
            int hours = demandWatchTime / 3600;
            int minus = (demandWatchTime - hours * 3600) / 60;
            int second = demandWatchTime - minus * 60 - hours * 3600;
            formatWatchTime = hours + "" + minus + "" + second + "";
        }
        eligibleTimeText.setText(formatWatchTime);

        // liveStatus must be read before loadPlaybackUrls, which picks the video from it.
        liveStatus = null;
        try {
            liveStatus = conference.getBaseInfo().getLiveStatus();
        } catch (Exception ignored) {
        }

        loadPlaybackUrls();

        // Posted to the tab so it runs after layout; the first time this user opens this
        // conference, its id is added to a JSON list stored under userId + "conferenceIdList" and
        // the credit note is shown, so later visits skip it.
        tab.post(new Runnable() {
            @Override
            public void run() {
                // 首次进入该会议时记录会议ID并弹出学分说明
                conferenceIdPrefs = getSharedPreferences("CONFERENCEIDLIST", MODE_PRIVATE);
                String conferenceIdListString = conferenceIdPrefs.getString(currentUser.getId() + "conferenceIdList", "[]");
                List<String> conferenceIdList = JsonUtils.listFromJson(conferenceIdListString, String.class);

                if (!conferenceIdList.contains(conferenceId)) {
                    conferenceIdList.add(conferenceId);
                    conferenceIdListString = JsonUtils.toJson(conferenceIdList);
                    SharedPreferences.Editor conferenceIdEditor = conferenceIdPrefs.edit();
                    conferenceIdEditor.putString(currentUser.getId() + "conferenceIdList", conferenceIdListString);
                    // commit writes synchronously, so the id is already saved before the note
                    // appears.
                    conferenceIdEditor.commit();

                    creditNoteHelper = new CreditNotePopup(ConfLiveVideoActivity.this, conference.getBaseInfo().getApplyCreditNote());
                    creditNoteHelper.showNote();
                }
            }
        });

    }

    // 监听签到状态事件
    private void setEventListener() {
        // Listens only for SignStatusEvent on the main thread; the subscription is released in
        // onDestroy through ConfEventBus.unsubscribe.
        eventSubscription = ConfEventBus.Holder.INSTANCE.relay.ofType(SignStatusEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        SignStatusEvent ev = (SignStatusEvent) o;
                        faceSignDone = ev.faceSigned;
                        photoSignDone = ev.photoSigned;
                        // The learning-status icon stays visible only while neither face nor photo
                        // sign-in is done.
                        if (!faceSignDone && !photoSignDone) {
                            liveStatusImage.setVisibility(View.VISIBLE);
                        } else {
                            liveStatusImage.setVisibility(View.GONE);
                        }
                    }
                })
                .subscribe();
    }

    // 筛选直播签到方式，并记录是否有人脸签到
    private void initSignMode() {
        // Two passes are made: the first keeps only "live" modes for the sign actions, and the
        // second scans every mode, whatever its type, for a face key.
        if (this.signModes != null) {
            this.signModes.clear();
            for(SignModeVO v : conference.getSignInWay()){
                if(TextUtils.equals(v.getType(), "live")) {
                    this.signModes.add(v);
                }
            }
            for (SignModeVO signModeVO :conference.getSignInWay()) {
                if(TextUtils.equals(signModeVO.getKey(), "face")){
                    this.hasFaceSignIn = true;
                    break;
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the camera returns, the photo is used only when storage is mounted and the file
        // was actually written; otherwise compressImage receives null and does nothing.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CAMERA_NEW_PHOTO) {
            String sdStatus = Environment.getExternalStorageState();
            if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
                showToast("未找到存储卡，无法存储照片！");
            } else {
                if (photoFile != null && photoFile.exists()) {
                    compressImage(photoFile);
                } else {
                    compressImage(null);
                }
            }

        } else if (resultCode == RESULT_OK && requestCode == REQUEST_FACE_DETECT_ONE2ONE) {

            /*
             人脸签到回调
             */
            String imageId = data.getStringExtra("image_id");
            FaceConfLiveSignQO faceConfSignQO = new FaceConfLiveSignQO();
            faceConfSignQO.setConferenceId(conferenceId);
            faceConfSignQO.setImageId(imageId);
            faceConfSignQO.setJoinType(joinType);
            showProgress();
            PostEngine.requestObject(ApiUrls.FACE_SIGN_IN, faceConfSignQO, new NetResponseListener() {
                @Override
                public void onFailed(JSONResultO jsonResultO) {
                    hideProgress();
                    DialogConfCheckVM.DialogAction action = DialogConfCheckVM.DialogAction.APPROVE;
                    String message = jsonResultO.getMessage();
                    // The failure dialog is created once and reused; an already created one is
                    // dismissed before its texts are reset and it is shown again.
                    if (null == faceCheckDialog) {
                        faceCheckDialog = new ConfCheckDialog(ConfLiveVideoActivity.this, faceCheckListener);
                    } else {
                        faceCheckDialog.dismiss();
                    }
                    if (action.ordinal() == 0) {
                        faceCheckDialog.viewModel.confirmText.set("");
                        faceCheckDialog.viewModel.message.set(message);
                        faceCheckDialog.viewModel.title.set("");
                    }
                    faceCheckDialog.viewModel.action.set(action);
                    faceCheckDialog.show();
                }

                @Override
                public void onSuccess(JSONResultO jsonResultO) {
                    hideProgress();
                    showToast("");
                    // Other screens learn of the successful sign-in through the event bus, and the
                    // reload refreshes the watch-time flag and the sign-in image.
                    ConfEventBus.Holder.INSTANCE.relay.accept(new SignInResultEvent(true));
                    reloadConference();
                }
            });
        } else if (resultCode == RESULT_OK && requestCode == REQUEST_FACE_DETECT_REGISTER) {
            // After face registration, the login user is refreshed so its face photo is seen by
            // the next sign-in check.
            ApiClient.getInstance().refreshUser();
            reloadConference();
        }
    }

    // 重新拉取会议数据
    public void reloadConference() {
        // Re-reads the current user so the query carries the latest login; join status is
        // requested only when a user id is present.
        currentUser = loadCurrentUser();
        ConferenceQO qo = new ConferenceQO();
        qo.setResultType(BaseQO.RESULT_TYPE_UNIQUE);
        qo.setFetchImages(true);
        qo.setId(conferenceId);
        qo.setFetchManagers(true);
        if (!TextUtils.isEmpty(currentUser.getId())) {
            qo.setLoginUserId(currentUser.getId());
            qo.setFetchJoinStatus(true);
        }
        showProgress();
        setLoading(false);

        PostEngine.requestObject("/conference/query", qo,
                new NetResponseListener() {
                    @Override
                    public void onFailed(JSONResultO jsonResultO) {
                        // 关闭等待弹出框
                        hideProgress();
                        showToast(jsonResultO.getMessage());
                        setLoading(true);
                        ConfLiveVideoActivity.this.watchTimeReportable = true;
                    }

                    @Override
                    public void onSuccess(JSONResultO result) {
                        hideProgress();
                        setLoading(true);
                        // This local variable shadows the field; only the watch-time flag and the
                        // sign-in image are taken from the fresh data, and the stored conference
                        // keeps its other values.
                        Conference conference = result.getObject(Conference.class);
                        if (conference == null) {
                            showToast("该会议已不存在!");
                            finish();
                        } else {
                            boolean watchTime = false;
                            try {
                                ConfLiveVideoActivity.this.conference.setWatchTime(conference.getWatchTime());
                                watchTime = ConfLiveVideoActivity.this.conference.getWatchTime();
                            } catch (Exception ignored) {
                            }

                            if (watchTime) {
                                liveStatusImage.setImageResource(R.drawable.conf_ic_learning_state_eligible);
                            } else {
                                liveStatusImage.setImageResource(R.drawable.conf_ic_learning_state_noeligible);
                            }
                            // Reopens watch-time reporting after a fresh flag has been read; the
                            // failure branch above does the same.
                            watchTimeReportable = true;

                            signInFragment.showSignInImage(conference.getSignInImage());
                        }
                    }
                });
    }


    /**
     * Uploads the photo scaled to at most 640 by 640 pixels and 500 KB; on success the returned
     * image is shown in the sign-in fragment and used for the photo sign-in.
     */
    public final void uploadImage(File photoFile) {
        // 上传头像
        UploadImageTask uploadImageTask = new UploadImageTask.Builder()
                .setFile(photoFile)
                .setMaxWidth(640)
                .setMaxHeight(640)
                .setMaxByteSize(500 * 1024)
                .setNetResponseListener(new NetResponseListener() {
                    @Override
                    public void onFailed(JSONResultO jsonResultO) {
                        hideProgress();
                        // The field photoFile, not the parameter, is deleted, so the original
                        // camera file is removed whatever file was uploaded.
                        if (ConfLiveVideoActivity.this.photoFile != null && ConfLiveVideoActivity.this.photoFile.exists()) {
                            ConfLiveVideoActivity.this.photoFile.delete();
                        }
                        showToast(jsonResultO.getMessage());
                    }

                    @Override
                    public void onSuccess(JSONResultO jsonResultO) {
                        hideProgress();
                        showToast("头像上传成功");
                        if (ConfLiveVideoActivity.this.photoFile != null && ConfLiveVideoActivity.this.photoFile.exists()) {
                            ConfLiveVideoActivity.this.photoFile.delete();
                        }
                        Image image = jsonResultO.getObject(Image.class);
                        String imageId = image.getId();
                        //刷新显示
                        signInFragment.showSignInImage(image);
                        //执行签到
                        signInWithImage(imageId);
                    }
                }).build();
        showProgressWithText("");
        UploadImageManager.getInstance().addUploadImageTask(uploadImageTask);
    }


    @Override
    public void updateWatchTime(int totalWatchTime) {

        ConfEventBus.Holder.INSTANCE.relay.accept(new WatchTimeEvent(totalWatchTime));

        // If the requirement cannot be read it stays 0, so any watch time counts as reaching it.
        int demandWatchTime = 0;
        try {
            demandWatchTime = conference.getBaseInfo().getDemandWatchTime();
        } catch (Exception ignored) {
        }

        boolean watchTime = false;
        try {
            watchTime = conference.getWatchTime();
        } catch (Exception ignored) {
        }

        // 达到要求时长且尚未合格时，只上报一次
        if (demandWatchTime <= totalWatchTime && !watchTime && watchTimeReportable) {
            watchTimeReportable = false;
            uploadWatchTime(getTotalLiveTime() + pendingWatchTime);
        }

        liveTimeText.setText(ServerTimeHelper.formatDuration(totalWatchTime));
    }

    @Override
    public int getTotalLiveTime() {
        return livePrefs.getInt(conference.getId() + "_live_total_time", 0);
    }

    @Override
    public SimplePlayerView getPlayerView() {
        // The player view is looked up lazily on first use and then cached.
        if (playerView == null) {
            playerView = findViewById(R.id.video_conf_live_video);
        }
        return playerView;
    }

    // 将未保存的观看时长累加到本地记录
    @Override
    public void saveWatchTime() {
        // Adds the unsaved seconds to the stored total and resets the counter; for example, a
        // stored 300 plus a pending 45 saves 345, and pending goes back to 0.
        int currentTotalTime = livePrefs.getInt(conference.getId() + "_live_total_time", 0);
        int totalTime = currentTotalTime + pendingWatchTime;
        livePrefs.edit().putInt(conference.getId() + "_live_total_time", totalTime).apply();
        pendingWatchTime = 0;
    }

    /**
     * Removes this conference's stored watch time; used when the live broadcast has not started
     * yet.
     */
    public void clearLiveTotalTime() {
        livePrefs.edit().remove(conference.getId() + "_live_total_time").apply();
    }

    // 每分钟检查一次：签到时段开始两分钟后自动提交直播签到
    @Override
    public void startSignInChecker() {
        // The first tick fires at once, then every 60 seconds on the main thread; nothing happens
        // once a face or photo sign-in is done or signInBlocked is set.
        timerDisposable = Observable
                .interval(0, 60, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (faceSignDone || photoSignDone || signInBlocked) {
                            return;
                        } else {
                            signInDates = conference.getApplyInfo().getSignInDates();
                            List<Date> at = null;
                            // Picks the first window that contains the current time; windows that
                            // have not started yet or have already ended are skipped.
                            for (List<Date> times : signInDates) {
                                long start = times.get(0).getTime();
                                long end = times.get(1).getTime();

                                if (start > TimeUtil.now() || TimeUtil.now() > end) {
                                    continue;
                                } else {
                                    at = times;
                                    break;
                                }
                            }
                            if (at != null && at.size() != 0 && at.size() == 2) {
                                long start = at.get(0).getTime();
                                long end = at.get(1).getTime();
                                // Signs in only from two minutes after the window opens; for a
                                // window from 9:00 to 10:00, a tick at 9:01 does nothing, while a
                                // tick at 9:02 posts the automatic live sign-in.
                                if (start + 2 * 60 * 1000 <= TimeUtil.now() && TimeUtil.now() <= end) {
                                    OperateSignInCommand command = new OperateSignInCommand();
                                    command.setConferenceId(conferenceId);
                                    command.setJoinType("live");
                                    PostEngine.getNetPOSTResultObservable(ApiUrls.LIVE_AUTO_SIGN_IN, command)
                                            .map(new ConfAutoSignInMapper(ConfLiveVideoActivity.this))
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new ConfAutoSignInConsumer(ConfLiveVideoActivity.this));

                                    return;
                                }
                                // Outside the two-minute mark, or with no current window, any open
                                // sign reminder is closed and dropped.
                                if (signWindow != null && signWindow.isShowing()) {
                                    signWindow.dismiss();
                                    signWindow = null;
                                }
                                return;
                            }
                            if (signWindow != null && signWindow.isShowing()) {
                                signWindow.dismiss();
                                signWindow = null;
                            }
                        }
                    }
                }).subscribe();

    }

    @Override
    public void onDestroy() {
        // Stops the sign-in timer, the reminder and the bus subscription before the base class
        // tears down, so no callback touches a destroyed screen.
        if (timerDisposable != null) {
            if (!timerDisposable.isDisposed()) {
                timerDisposable.dispose();
            }
            timerDisposable = null;
        }

        if (signWindow != null && signWindow.isShowing()) {
            signWindow.dismiss();
        }
        signWindow = null;

        ConfEventBus.Holder.INSTANCE.unsubscribe(eventSubscription);

        super.onDestroy();

        // Any popups and dialogs still shown are closed so they do not outlive the window.
        if (creditNoteHelper != null && creditNoteHelper.isShowing()) {
            creditNoteHelper.dismiss();
        }

        if (null != signModePopup && signModePopup.isShowing()) {
            signModePopup.dismiss();
        }

        if (null != faceCheckDialog && faceCheckDialog.isShowing()) {
            faceCheckDialog.dismiss();
        }

        if (null != registerDialog && registerDialog.isShowing()) {
            registerDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_conf_live_refresh == v.getId()) {

            BaseQO qo = new BaseQO();
            qo.setId(conferenceId);
            // Asks for the latest live info; subscribeOn is placed before map, so the mapper also
            // runs on the io thread and the consumer runs on the main thread.
            PostEngine.getNetPOSTResultObservable(ApiUrls.CONFERENCE_LIVE_INFO, qo)
                    .subscribeOn(Schedulers.io())
                    .map(new ConfRefreshResultMapper(this))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ConfRefreshConsumer(ConfLiveVideoActivity.this));

        } else if (R.id.video_conf_live_back == v.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes the sign-in fragment's open panel first, and leaves the screen only when no
        // panel is open.
        if (signInFragment.isPanelOpen()) {
            signInFragment.closePanel();
        } else {
            super.onBackPressed();
        }
    }

    public final boolean hasRoomList() {
        // Returns false when the conference or its status is missing, so the room list tab is left
        // out.
        return null != conference && null != conference.getStatus() && conference.getStatus().isShowRoom();
    }

    /*
           照片的签到
         */
    public void takePhoto() {
        // Stops silently when the camera cannot be used.
        if (!AppUtils.canUseCamera(ConfLiveVideoActivity.this)) {
            return;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断是否挂载了sd
        String sdStatus = Environment.getExternalStorageState();
        // The output file is set only when storage is mounted; otherwise the camera starts without
        // EXTRA_OUTPUT and photoFile keeps its previous value.
        if (sdStatus.equals(Environment.MEDIA_MOUNTED)) { // 检测sd是否可用
            String path = ScreenMetrics.getCachePath(this, "tempCache");
            photoFile = new File(path, "sign_live_tem.jpg");
            // A leftover photo from an earlier attempt is deleted so the exists check in
            // onActivityResult only sees a new capture.
            if (photoFile != null && photoFile.exists()) {
                try {
                    photoFile.delete();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // the camera app writes the photo through a content address it is granted
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile));
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        startActivityForResult(intent, REQUEST_CODE_CAMERA_NEW_PHOTO);
    }

    // 根据直播状态选择播放地址
    public final void loadPlaybackUrls() {
        // Each address is read in its own try block, so a missing one leaves only that value null.
        String liveUrl = null;
        try {
            liveUrl = conference.getBaseInfo().getRtmpUrl();
        } catch (Exception ignored) {
        }


        String playUrl = null;
        try {
            playUrl = conference.getBaseInfo().getFilmHeadUrl();
        } catch (Exception ignored) {
        }

        playBackUrl = null;
        try {
            playBackUrl = conference.getBaseInfo().getPlayBackUrl();
        } catch (Exception ignored) {
        }

        String pauseUrl = null;
        try {
            pauseUrl = conference.getBaseInfo().getFilmMiddleUrl();
        } catch (Exception ignored) {
        }

        String endUrl = null;
        try {
            endUrl = conference.getBaseInfo().getFilmEndUrl();
        } catch (Exception ignored) {
        }
        // joinType is "live" in every case except a playback after the end, where it becomes
        // "review"; sign-in requests carry it.
        joinType = "live";
        // Before the start, the intro video plays and any stored watch time for this conference is
        // cleared.
        if (TextUtils.equals(liveStatus, "not_start")) {
            // 播放片头
            playVideo(playUrl, true, false);
            // 清除观看时长
            clearLiveTotalTime();
            ConfLiveVideoActivity.this.preparePlayer();
        } else if (TextUtils.equals(liveStatus, "start")) {
            playVideo(liveUrl, true, true);
            ConfLiveVideoActivity.this.preparePlayer();
        } else if (TextUtils.equals(liveStatus, "pause")) {
            // 播放片中
            playVideo(pauseUrl, true, false);
            ConfLiveVideoActivity.this.preparePlayer();
        } else if (TextUtils.equals(liveStatus, "end")) {
            // 判断是否有回播
            if (!TextUtils.isEmpty(playBackUrl)) {
                joinType = "review";
                playVideo(playBackUrl, false, true);
                ConfLiveVideoActivity.this.preparePlayer();
                // 未签到时在播放回播时弹出提示框
                try {
                    if (!conference.getSignIn()) {
                        showNeedSignDialog();
                    }
                } catch (Exception ignored) {
                }
            } else {
                // 播放片尾
                playVideo(endUrl, true, false);
            }
        } else {
            // An unknown or missing live status closes the screen.
            showToast("");
            finish();
        }
    }

    /**
     * Submits a photo sign-in with the uploaded image id and the current joinType; on success the
     * result is broadcast on the event bus, and unlike face sign-in no reload follows.
     */
    public final void signInWithImage(String imageId) {

        // 提交数据
        OperateSignInCommand command = new OperateSignInCommand();
        command.setConferenceId(conferenceId);
        command.setImageId(imageId);
        command.setJoinType(joinType);
        showProgress();
        PostEngine.requestObject(ApiUrls.SIGN_IN, command,
                new NetResponseListener() {
                    @Override
                    public void onFailed(JSONResultO jsonResultO) {
                        hideProgress();
                        showToast(jsonResultO.getMessage());
                    }

                    @Override
                    public void onSuccess(JSONResultO result) {
                        hideProgress();
                        showToast("");
                        ConfEventBus.Holder.INSTANCE.relay.accept(new SignInResultEvent(true));
                    }
                });

    }

    public final void showNeedSignDialog() {
        new AlertDialog.Builder(this)
                .setTitle("")
                .setMessage("由于您未满足申请学分的要求，请观看回播前，先拍照签到。")
                .setNegativeButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming follows the same path as the sign button: face registration
                        // first when face sign-in is offered without a face photo, otherwise
                        // onSignClick.
                        dialog.dismiss();
                        if (hasFaceSignIn) {
                            if (TextUtils.isEmpty(ApiClient.getInstance().getLoginUser().getFaceUrl())) {
                                showFaceCheckDialog(DialogConfCheckVM.DialogAction.APPROVE, "请先完成人脸照片的验证再报名");
                            } else {
                                onSignClick(ConfLiveVideoActivity.this);
                            }
                        } else {
                            onSignClick(ConfLiveVideoActivity.this);
                        }
                    }
                })
                .create().show();
    }

    @Override
    public void uploadWatchTime(final int newTotalLiveTime) {

        if (faceSignDone || photoSignDone) {
            return;
        }

        if (newTotalLiveTime == 0) {
            return;
        }

        ModifyConferenceLiveWatchTimeCommand command = new ModifyConferenceLiveWatchTimeCommand();
        command.setConferenceId(conference.getId());
        command.setLiveWatchTime(newTotalLiveTime);
        PostEngine.requestObject("/conference/watch/time", command, new NetResponseListener() {

            @Override
            public void onFailed(JSONResultO result) {
                showToast(result.getMessage());
                // A failed upload reopens reporting so the next updateWatchTime can try again.
                watchTimeReportable = true;
            }

            @Override
            public void onSuccess(JSONResultO jsonResultO) {
                boolean watchTime = false;
                try {
                    watchTime = conference.getWatchTime();
                } catch (Exception ignored) {
                }
                // While still unqualified, the conference is reloaded to pick up the new
                // watch-time flag, which also sets watchTimeReportable again.
                if (!watchTime) {
                    reloadConference();
                }
            }
        });
    }

    public void showSignModePopup(List<SignModeVO> signModes, String joinType) {
        // Only one chooser is kept; a showing one is closed before it is replaced.
        if (signModePopup != null && signModePopup.isShowing()) {
            signModePopup.dismiss();
        }

        signModePopup = new SignModePopup(this, this, signModes, joinType);
        signModePopup.setSize((float) 0.8, 0);
        signModePopup.showAtGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
        signModePopup.setBackgroundAlpha(0.5f);
    }

    /**
     * With exactly one live mode, the action starts at once: face mode opens one-to-one face
     * detection, and photo mode shows the photo prompt; with several modes a chooser pops up, and
     * with none nothing happens.
     */
    public static void onSignClick(ConfLiveVideoActivity activity) {
        if (activity.signModes.size() == 1) {

            String key = activity.signModes.get(0).getKey();
            switch (key) {
                case "face":
                    if(TextUtils.equals(activity.signModes.get(0).getType(), "live")) {
                        FragmentRequest request = FragmentRouter.build("calvera://biz/face/detection?face_type=one2one");
                        request.requestCode(REQUEST_FACE_DETECT_ONE2ONE);
                        request.extras.putString("conference_id", activity.conferenceId);
                        request.navigate(activity);
                    }
                    if (null != activity.signModePopup) {
                        activity.signModePopup.dismiss();
                    }
                    break;
                case "photo":
                    activity.showPhotoSignPrompt(activity.joinType);
                    if (null != activity.signModePopup) {
                        activity.signModePopup.dismiss();
                    }
                    break;
            }
        } else if (activity.signModes.size() > 1) {
            activity.showSignModePopup(activity.signModes, activity.joinType);
        }
    }

    /**
     * Rotates the photo on the io thread, then checks the network and uploads on the main thread;
     * a null file returns at once.
     */
    public final void compressImage(File file) {
        if (file == null) {
            return;
        }
        Observable
                .just(file)
                .map(new Function<File, File>() {
                    @Override
                    public File apply(File file) throws Exception {
                        String comPath = AppUtils.rotateImage(file.getPath(), ConfLiveVideoActivity.this, true);
                        return new File(comPath);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(File file) {
                        checkNetworkAndUpload(file);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("图片处理失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void showPhotoSignPrompt(String joinType) {
        // Keeps the join type so the later photo sign-in sends it; confirming opens the camera.
        this.joinType = joinType;
        new AlertDialog.Builder(ConfLiveVideoActivity.this)
                .setTitle("")
                .setMessage("签到需要上传您当前的照片，以确认为本人签到")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        takePhoto();
                    }

                })
                .create().show();
    }

    public void showFaceCheckDialog(DialogConfCheckVM.DialogAction action, String message) {
        // The registration dialog is created once and reused; its message and buttons are set only
        // when action has ordinal 0.
        if (null == registerDialog) {
            registerDialog = new ConfCheckDialog(this, registerCheckListener);
        } else {
            registerDialog.dismiss();
        }
        if (action.ordinal() == 0) {
            registerDialog.viewModel.message.set(message);
            registerDialog.viewModel.cancelVisible.set(true);
            registerDialog.viewModel.confirmVisible.set(true);
            registerDialog.viewModel.confirmText.set("");
        }
        registerDialog.viewModel.action.set(action);
        registerDialog.show();
    }

    // 根据网络类型决定直接上传还是先提示
    public final void checkNetworkAndUpload(File imgFile) {
        // A network type of 0 only shows a toast, a type above 1 asks before uploading, and 1
        // uploads straight away; cancelling the prompt calls compressImage with null, which
        // returns at once, so nothing is uploaded.
        int netState = AppUtils.getNetworkType(ConfLiveVideoActivity.this);
        if (netState == 0) {
            showToast("");
        } else if (netState > 1) {
            new AlertDialog.Builder(ConfLiveVideoActivity.this)
                    .setTitle("")
                    .setMessage("现在是非wifi环境，是否继续上传照片！")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            uploadImage(imgFile);
                        }
                    })
                    .setNegativeButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            compressImage(null);
                        }
                    }).create().show();
        } else {
            uploadImage(imgFile);
        }
    }

}
