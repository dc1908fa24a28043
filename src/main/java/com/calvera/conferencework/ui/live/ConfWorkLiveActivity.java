/*
 * Shows the live video and the vote list for one work conference whose id comes from the launching
 * intent. handleIntent stores the id on the view model, watches the detail resource to drive the
 * loading indicator and messages, then starts the fetch. Once bindDetail has published the URLs
 * and the live status, the status observer picks one URL, sets the playback-mode flag and hands
 * the URL to playUrl. The lifecycle callbacks pause, resume and release the player, and back
 * presses go to the player first.
 */
package com.calvera.conferencework.ui.live;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;

import app.oa.common.util.ScreenMetrics;
import app.shared.base.data.model.Resource;

import com.calvera.baselibrary.view.player.SimplePlayerView;
import com.calvera.conferencework.R;
import com.calvera.conferencework.databinding.ActivityConfWorkLiveBinding;
import com.calvera.conferencework.model.entity.WorkConfDetail;
import com.calvera.conferencework.mvvm.base.BaseConferenceWorkActivity;
import com.calvera.conferencework.ui.fragement.votecontainer.ConfWorkVoteContainFragmenmt;

/**
 * 会议工作 - 直播
 */
public class ConfWorkLiveActivity extends BaseConferenceWorkActivity<ActivityConfWorkLiveBinding, ConfWorkLiveVM> implements ConfWorkLiveVM.OnCloseListener {

    public boolean isTitleHidden() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_conf_work_live;
    }

    @Override
    public ConfWorkLiveVM createViewModel() {
        // The cast narrows the result of the base class's class-keyed factory to this screen's
        // view model type.
        return (ConfWorkLiveVM) createViewModel(ConfWorkLiveVM.class);
    }

    @Override
    public void handleIntent(Intent intent) {
        // The id must come under the key "workConferenceId"; if it is missing or empty, the screen
        // closes before any load starts.
        String workConferenceId = intent.getStringExtra("workConferenceId");
        if (TextUtils.isEmpty(workConferenceId)) {
            showMessage("未获取到id");
            finish();
            // finish() does not end this method, so without the return the id would be left unset
            // and the detail load would still run.
            return;
        }
        // The id is stored before loadDetail, because loadDetail reads it at call time.
        viewModel.workConferenceId.setValue(workConferenceId);
        viewModel.detailLiveData.observe(this, new Observer<Resource<WorkConfDetail>>() {

            @Override
            public void onChanged(Resource<WorkConfDetail> workConfDetailResource) {
                if (workConfDetailResource == null) {
                    return;
                }
                // Checks run in the order failed, loading, succeeded; a resource matching none of
                // them changes nothing.
                if (workConfDetailResource.isFailed()) {
                    hideLoading();
                    showMessage(workConfDetailResource.getMessage());

                } else if (workConfDetailResource.isLoading()) {
                    showLoading();
                } else if (workConfDetailResource.isSucceed()) {
                    hideLoading();
                    WorkConfDetail data = workConfDetailResource.getData();
                    if (data == null) {
                        showMessage("未获取到数据");
                    } else {
                        // bindDetail sets liveStatus after all the URLs, so the status observer
                        // below finds the URLs already in place.
                        viewModel.bindDetail(data);
                    }
                }
            }
        });

        // Results come back through detailLiveData, which is observed above.
        viewModel.loadDetail();

        // LiveData hands its latest value to a newly active observer, so a status published before
        // this registration is still delivered.
        viewModel.liveStatus.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // A null status is mapped to "" because a switch on a null String throws; null
                // therefore takes the default branch and closes the screen.
                switch (s == null ? "" : s) {
                    // Each branch sets isPlaybackMode before calling playUrl, because playUrl
                    // reads the flag to decide between live and non-live playback.
                    case "not_start":
                        // 未开始
                        // 1. 回放模式
                        viewModel.isPlaybackMode.set(true);
                        // 2. 播放头视频
                        playUrl(viewModel.filmHeadUrl.getValue());
                        break;
                    case "start":
                        // 直播中
                        viewModel.isPlaybackMode.set(false);
                        // 播放rtmp
                        playUrl(viewModel.rtmpUrl.getValue());
                        break;
                    case "pause":
                        // 暂停会议
                        // 1. 回放模式
                        viewModel.isPlaybackMode.set(true);
                        // 2. 播放中间视频
                        playUrl(viewModel.filmMiddleUrl.getValue());
                        break;
                    // Both branches use playback mode; the choice is by playBackUrl alone, e.g. a
                    // null or empty playBackUrl plays filmEndUrl instead.
                    case "end":
                        // 结束会议
                        // 有回放录屏则播放回放录屏, 否则以回放模式播放结束视频
                        if (TextUtils.isEmpty(viewModel.playBackUrl.getValue())) {
                            viewModel.isPlaybackMode.set(true);
                            playUrl(viewModel.filmEndUrl.getValue());
                        } else {
                            viewModel.isPlaybackMode.set(true);
                            playUrl(viewModel.playBackUrl.getValue());
                        }
                        break;
                    // Any status other than the four above also closes the screen.
                    default:
                        showMessage("直播状态异常!");
                        finish();

                }
            }
        });


    }

    @Override
    public void bindViewModel(ViewDataBinding binding, ViewModel viewModel) {
        // The binding argument is not used; initViews works on the activity's own binding field.
        initViews((ConfWorkLiveVM) viewModel);
    }

    public void initViews(ConfWorkLiveVM vm) {
        // Setting the lifecycle owner lets the layout's expressions follow the view model's
        // LiveData fields.
        binding.setVm(vm);
        binding.setLifecycleOwner(this);
        // This activity is the layout's close listener, so onClose below runs when the layout
        // fires it.
        binding.setListener(this);
        // The player view is new with each binding, so it is initialised each time; initPlayer sets
        // the flag that playUrl checks.
        initPlayer();

        // 投票列表
        Bundle b = new Bundle();
        // The vote fragment receives the same conference id under the same key that the intent
        // used.
        b.putString("workConferenceId", viewModel.workConferenceId.getValue());
        Fragment fragment = new ConfWorkVoteContainFragmenmt();
        fragment.setArguments(b);
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // replace swaps out any fragment already in the frame rather than stacking a new one;
        // commitAllowingStateLoss lets the commit go through even after the state has been saved.
        ft.replace(R.id.conf_work_live_frame, fragment).commitAllowingStateLoss();

    }

    @Override
    public void onClose(ConfWorkLiveVM viewModel) {
        // Closing goes through onBackPressed, so the player can consume the press first.
        onBackPressed();
    }

    public final void initPlayer() {
        binding.player.setAudioDefaultImage(R.drawable.voice_background);

        binding.player.setEventListener(new SimplePlayerView.EventListener() {
            @Override
            public void onComplete() {
            }

            @Override
            public void onMobileNetwork() {
                //移动网络
                showMessage("正在使用移到网络!");
            }

            @Override
            public void onNoNetwork() {
                //无可用网络
                showMessage("无可用网络!");
            }

            @Override
            public void onNetworkDisconnected() {
                //网络已断开
                showMessage("网络已断开!");
            }

            @Override
            public void onError(int what, String extraInfo) {
                // The message carries the player's error code and its extra text.
                String message = "pay onError what==" + what + "   extra==" + extraInfo;
                showMessage(message);
            }
        });
        // The flag is set last, so playUrl sees it as true only after the listener and audio image
        // are set.
        viewModel.playerInitialized.set(true);
    }

    private void playUrl(String url) {
        // Initialises the player here if it has not been done yet.
        if (!viewModel.playerInitialized.get()) {
            initPlayer();
        }
        try {
            // Any exception from stop is swallowed, so a new URL is still played even when
            // stopping fails.
            binding.player.stop();
        } catch (Exception e) {
            //ignore error
        }

        // With an empty URL the player is only stopped and nothing new plays.
        if (!TextUtils.isEmpty(url)) {
            binding.player.play(url);
            // The live flag is the inverse of playback mode; in playback mode the speed is also
            // reset to 1.0.
            binding.player.setLive(!viewModel.isPlaybackMode.get());
            if (viewModel.isPlaybackMode.get()) {
                binding.player.setPlaySpeed(1.0f);
            }

        }

    }

    @Override
    public void onPause() {
        // Pauses only when something is playing.
        if (binding.player.isPlaying()) {
            binding.player.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume is also called in onStart, so coming back from a stopped state calls it twice.
        binding.player.resume();
    }


    @Override
    public void onStart() {
        super.onStart();
        binding.player.resume();
    }

    @Override
    public void onStop() {
        super.onStop();
        // This pauses only while the screen is on.
        if (binding.player.isPlaying() && ScreenMetrics.isScreenOn(this)) {
            binding.player.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released after the base teardown, and no playback is possible after this.
        binding.player.release();
    }

    @Override
    public void onBackPressed() {
        // The screen closes with RESULT_OK only when the player's onBackPressed returns true;
        // otherwise this press does nothing more here.
        if (binding.player.onBackPressed()) {
            setResult(Activity.RESULT_OK);
            super.onBackPressed();
        }
    }


}
