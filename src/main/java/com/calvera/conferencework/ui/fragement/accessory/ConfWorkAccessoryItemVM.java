/*
 * Backs one attachment row: the constructor turns a Multimedia into display text and works out its
 * initial download state. That state comes from the file on disk and from DownloadManager.
 * download registers a task keyed by multimediaId that saves to CommonUtils.getLocalFile(url). Its
 * listener then drives downloadState and progress, and pause2 pauses the task with that same id.
 * The fragment reaches these methods through ConfWorkAccessoryItemListener.
 */
package com.calvera.conferencework.ui.fragement.accessory;

import androidx.databinding.ObservableInt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.shared.base.net.ApiClient;
import shared.base.core.utils.AppUtils;
import core.common.base.util.NumberUtils;
import conference.work.model.DownloadStatus;
import core.common.tools.CommonUtils;

import com.calvera.baselibrary.engine.net.okhttp.download.DownloadManager;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTask;
import com.calvera.baselibrary.engine.net.okhttp.download.DownloadTaskListener;
import com.calvera.conferencework.R;
import com.calvera.conferencework.model.entity.Multimedia;

import java.io.File;
import java.text.SimpleDateFormat;

public class ConfWorkAccessoryItemVM extends ViewModel {

    public MutableLiveData<String> multimediaId = new MutableLiveData<>();
    public MutableLiveData<String> title = new MutableLiveData<>();
    public MutableLiveData<String> fileExt = new MutableLiveData<>();
    public MutableLiveData<String> sizeText = new MutableLiveData<>();
    public MutableLiveData<String> createDateText = new MutableLiveData<>();
    public MutableLiveData<String> actionText = new MutableLiveData<>();
    public MutableLiveData<String> url = new MutableLiveData<>();
    public ObservableInt progress = new ObservableInt(0);

    public MutableLiveData<DownloadStatus> downloadState = new MutableLiveData<>();

    public ConfWorkAccessoryItemVM(Multimedia multimedia) {

        String multimediaIdTmp = "";
        try {
            multimediaIdTmp = multimedia.getId();
        } catch (Exception e) {
        }
        multimediaId.setValue(multimediaIdTmp);

        String fileExtTmp = "";
        String titleTmp = "";
        try {
            titleTmp = multimedia.getTitle();
            // The extension keeps the dot and is lowercased: "Report.PDF" gives ".pdf", and a
            // title with no dot gives "".
            int i = titleTmp.lastIndexOf(".");
            if (i >= 0) {
                fileExtTmp = titleTmp.substring(i, titleTmp.length()).toLowerCase();
            }
        } catch (Exception e) {
        }
        title.setValue(titleTmp);
        fileExt.setValue(fileExtTmp);

        String sizeTextTmp = "";
        int size = 0;
        try {
            // Integer division drives the unit choice. 500 gives kb 0, so "500B"; 2048 gives
            // "2KB"; 5242880 gives kb 5120, so 5120/1024 = 5.0 is formatted with "M". -2048 gives
            // kb -2 and the no-size text, but -1 truncates to kb 0 and shows "-1B".
            size = multimedia.getStorageInfoMap().getSize();
            int kb = size / 1024;
            if (kb < 0) {
                sizeTextTmp = "暂无大小";
            } else if (kb < 1) {
                sizeTextTmp = size + "B";
            } else if (kb < 1024) {
                sizeTextTmp = kb + "KB";
            } else if (kb < 1024 * 1024) {
                sizeTextTmp = NumberUtils.format(kb / (float) 1024) + "M";
            } else {
                sizeTextTmp = NumberUtils.format(kb / (float) (1024 * 1024)) + "G";
            }
        } catch (Exception e) {
        }
        sizeText.setValue(sizeTextTmp);

        // The action text is fixed here; nothing in this class updates it as the state changes.
        String actionTextTmp = "下载";
        actionText.setValue(actionTextTmp);


        String createDateTmp = "";
        try {
            createDateTmp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(multimedia.getCreateDate());
        } catch (Exception e) {
        }
        createDateText.setValue(createDateTmp);

        String urlTmp = "";
        try {
            urlTmp = multimedia.getUrl();
        } catch (Exception e) {
        }
        url.setValue(urlTmp);


        //判断状态
        DownloadStatus d = resolveState(multimediaIdTmp, urlTmp, size);

        downloadState.setValue(d);

    }

    /**
     * Pauses by the same id that download registered; the task's onPause callback then sets
     * PAUSE_DOWN_LOAD.
     */
    public void pause2(){
        DownloadManager.getInstance().pause(multimediaId.getValue());

    }

    public void download() {
        // Same path as resolveState and the fragment's onOpen, split into parent directory and
        // file name for the task.
        File fileDir = CommonUtils.getLocalFile(url.getValue());

        DownloadTask downloadTask = new DownloadTask
                .Builder()
                .setId(multimediaId.getValue())
                .setUrl(url.getValue())
                .setSaveDirPath(fileDir.getParent())
                .setFileName(fileDir.getName())
                .setNotificationConfig(ApiClient.getInstance().context, title.getValue(), R.mipmap.ic_launcher)
                .setListener(new DownloadTaskListener() {

                    @Override
                    public void onDownloadSuccess(DownloadTask task, File outFile) {
                        downloadState.setValue(DownloadStatus.COMPLETED_DOWN_LOAD);
                    }

                    @Override
                    public void onDownloading(DownloadTask task, long completedSize, long totalSize, String percent) {
                        // Each progress callback re-asserts DOWN_LOADING, so a row that was
                        // resumed shows the right state again.
                        downloadState.setValue(DownloadStatus.DOWN_LOADING);
                        String logInfo = "completedSize :" + completedSize + "  totalSize :" + totalSize + "  percent :" + percent;

                        // percent must be an integer string, or parseInt throws.
                        progress.set(Integer.parseInt(percent));
                    }

                    @Override
                    public void onPause(DownloadTask task, long completedSize, long totalSize, String percent) {
                        downloadState.setValue(DownloadStatus.PAUSE_DOWN_LOAD);
                    }

                    // A cancel leaves downloadState as it was.
                    @Override
                    public void onCancel(DownloadTask task) {

                    }

                    @Override
                    public void onError(DownloadTask task, int errorMsgId) {
                        String errorInfo = "onError==" + errorMsgId;
                        // Any error resets the state, so the row offers download again. Codes 8
                        // and 7 get their own toast texts, and any other code gets the generic
                        // one.
                        downloadState.setValue(DownloadStatus.UN_DOWN_LOAD);
                        switch (errorMsgId) {
                            case 8:
                                String message = "下载失败!网络异常!请稍后重试。";
                                AppUtils.showToast(ApiClient.getInstance().context, message);
                                break;
                            case 7:
                                String message2 = "下载失败!外部存储卡读写异常!请稍后重试。";
                                AppUtils.showToast(ApiClient.getInstance().context, message2);
                                break;
                            default:
                                String message3 = "下载失败!请稍后重试。";
                                AppUtils.showToast(ApiClient.getInstance().context, message3);
                                break;
                        }
                    }
                })
                .build();


        DownloadManager.getInstance().addDownloadTask(downloadTask);

    }

    /**
     * Complete means the file exists, size and file length are both positive, and length is at
     * least size. For example, with size 1000 and length 400, the manager decides: no task gives
     * UN_DOWN_LOAD, status 2 gives DOWN_LOADING, and anything else gives PAUSE_DOWN_LOAD. A length
     * of 1000 or more gives COMPLETED_DOWN_LOAD.
     */
    public DownloadStatus resolveState(String multimediaId, String url, int size) {

        DownloadStatus d;

        File fileDir = CommonUtils.getLocalFile(url);
        if (fileDir.exists() && size > 0 && fileDir.length() > 0) {
            if (fileDir.length() < size) {

                //没有下载完毕(状态 未下载,下载中,暂停中)
                DownloadTask downloadTask = DownloadManager.getInstance().getDownloadTask(multimediaId);
                if (downloadTask == null) {
                    d = DownloadStatus.UN_DOWN_LOAD;
                } else {
                    int downloadStatus = DownloadManager.getInstance().getDownloadTask(multimediaId).getDownloadStatus();
                    //状态2为下载中
                    if (downloadStatus == 2) {
                        d = DownloadStatus.DOWN_LOADING;
                    } else {
                        d = DownloadStatus.PAUSE_DOWN_LOAD;
                    }
                }
            } else {
                //已下载完成
                d = DownloadStatus.COMPLETED_DOWN_LOAD;
            }
        } else {
            d = DownloadStatus.UN_DOWN_LOAD;
        }
        return d;
    }

    /**
     * Implemented by ConfWorkAccessoryFragment, which each row binding receives as its handler.
     */
    public interface ConfWorkAccessoryItemListener {
        void onOpen(ConfWorkAccessoryItemVM item);

        void onDownload(ConfWorkAccessoryItemVM item);
    }

}
