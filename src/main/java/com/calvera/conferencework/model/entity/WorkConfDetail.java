package com.calvera.conferencework.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A work conference as the server sends it, in the list and in the detail: its base and live
 * information, cover, sign-in windows, attachments, the buttons to show and the user's rights.
 */
public class WorkConfDetail implements Serializable {

    public String id;

    /** "workConference" for a work conference. */
    public String type;

    /** Pinned at the top of the list. */
    public boolean showTop;

    public Image image;

    /** Whether the conference has votes to show. */
    public Boolean vote;

    /** Whether the user manages the conference. */
    public Boolean manager;

    public Boolean canWatchLive;

    public List<WorkConfDetailSignInTimeDTO> signInTimeList;

    public List<Multimedia> mediaList;

    public List<WorkConfDetailButtonDTO> buttonDTOList;

    public BaseInfo baseInfo;

    public LiveInfo liveInfo;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public boolean isShowTop() {
        return showTop;
    }

    public Image getImage() {
        return image;
    }

    public Boolean getVote() {
        return vote;
    }

    public Boolean getManager() {
        return manager;
    }

    public Boolean getCanWatchLive() {
        return canWatchLive;
    }

    public List<WorkConfDetailSignInTimeDTO> getSignInTimeList() {
        return signInTimeList;
    }

    public List<Multimedia> getMediaList() {
        return mediaList;
    }

    public List<WorkConfDetailButtonDTO> getButtonDTOList() {
        return buttonDTOList;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public LiveInfo getLiveInfo() {
        return liveInfo;
    }

    /**
     * Title, sponsor, place, times, introduction and live state.
     */
    public static class BaseInfo implements Serializable {

        public String title;

        public String sponsor;

        public String address;

        /** The introduction, as HTML. */
        public String intro;

        /** not_start, start, pause or end. */
        public String liveStatus;

        /** Whether the conference is broadcast. */
        public Boolean live;

        public Date beginDate;

        public Date endDate;

        public Date createDate;

        public String getTitle() {
            return title;
        }

        public String getSponsor() {
            return sponsor;
        }

        public String getAddress() {
            return address;
        }

        public String getIntro() {
            return intro;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public Boolean getLive() {
            return live;
        }

        public Date getBeginDate() {
            return beginDate;
        }

        public Date getEndDate() {
            return endDate;
        }

        public Date getCreateDate() {
            return createDate;
        }
    }

    /**
     * The streams and films of the live broadcast and its replay.
     */
    public static class LiveInfo implements Serializable {

        /** Seconds of replay a viewer must watch. */
        public int demandWatchTime;

        public String filmHeadUrl;

        public String filmMiddleUrl;

        public String filmEndUrl;

        public String flvUrl;

        public String hlsUrl;

        public Date liveStartDate;

        public String playBackUrl;

        public String pushUrl;

        public String rtmpUrl;

        public int getDemandWatchTime() {
            return demandWatchTime;
        }

        public String getFilmHeadUrl() {
            return filmHeadUrl;
        }

        public String getFilmMiddleUrl() {
            return filmMiddleUrl;
        }

        public String getFilmEndUrl() {
            return filmEndUrl;
        }

        public String getFlvUrl() {
            return flvUrl;
        }

        public String getHlsUrl() {
            return hlsUrl;
        }

        public Date getLiveStartDate() {
            return liveStartDate;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public String getPushUrl() {
            return pushUrl;
        }

        public String getRtmpUrl() {
            return rtmpUrl;
        }
    }
}
