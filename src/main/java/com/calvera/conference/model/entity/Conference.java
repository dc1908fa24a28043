/*
 * Holds one conference as parsed from the server's JSON; the list, for one, reads it with Gson out
 * of a Pagination. It and its nested classes implement Serializable, so a whole conference can be
 * serialized. The getters only return fields and set no defaults, so any part the answer lacks
 * reads as null, and callers must check each level, as the list does with getBaseInfo. Boxed
 * fields (Boolean, Long, Integer) keep "absent" apart from false or zero, while the two
 * primitives, demandWatchTime and showRoom, read 0 and false when absent.
 */
package com.calvera.conference.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.organization.entity.group.Group;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * An academic conference as the server sends it: its base info (what the lists show, the live
 * addresses and rules), the sign-in ways and windows, the user's own join and pay state, the
 * buttons the detail shows, and who runs it.
 */
public class Conference implements Serializable {

    /**
     * Passed by the list as the conference_id extra when a row opens the detail.
     */
    public String id;
    public BaseInfo baseInfo;
    /** Whether the user has watched long enough (the demanded watch time). */
    public Boolean watchTime;
    /**
     * One entry per sign-in way. It reads null, not an empty list, when the answer has none.
     */
    public List<SignModeVO> signInWay;
    public ApplyInfo applyInfo;
    public Status status;
    public Boolean signIn;
    public Image signInImage;
    public PayInfo payInfo;
    public String applyRemark;
    public List<Image> images;
    /**
     * Built on the server. Each entry's clickType decides how a tap acts, so the client only shows
     * what it gets.
     */
    public List<ConferenceButtonDTO> conferenceButtonDTOList;
    public AdminInfo adminInfo;
    /**
     * The managers screen skips a null list and adds one text line per manager's name, in this
     * order.
     */
    public List<ConferenceManager> managers;
    public String creditRemark;
    public QuestionnaireInfo questionnaireInfo;

    public String getId() {
        return id;
    }

    public BaseInfo getBaseInfo() {
        return baseInfo;
    }

    public Boolean getWatchTime() {
        return watchTime;
    }

    /**
     * watchTime is the only field with a setter. All fields are public, though, so any field can
     * be changed directly after parsing.
     */
    public void setWatchTime(Boolean watchTime) {
        this.watchTime = watchTime;
    }

    public List<SignModeVO> getSignInWay() {
        return signInWay;
    }

    public ApplyInfo getApplyInfo() {
        return applyInfo;
    }

    public Status getStatus() {
        return status;
    }

    public Boolean getSignIn() {
        return signIn;
    }

    public Image getSignInImage() {
        return signInImage;
    }

    public PayInfo getPayInfo() {
        return payInfo;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public List<Image> getImages() {
        return images;
    }

    public List<ConferenceButtonDTO> getConferenceButtonDTOList() {
        return conferenceButtonDTOList;
    }

    public AdminInfo getAdminInfo() {
        return adminInfo;
    }

    public List<ConferenceManager> getManagers() {
        return managers;
    }

    public String getCreditRemark() {
        return creditRemark;
    }

    public QuestionnaireInfo getQuestionnaireInfo() {
        return questionnaireInfo;
    }

    public static class BaseInfo implements Serializable {
        public String title;
        public String address;
        /**
         * Epoch milliseconds: the list passes it to DateFormat.format, which reads a long as a
         * millisecond time.
         */
        public Long beginDate;
        /**
         * May be null. The list then shows only the begin date.
         */
        public Long endDate;
        public Boolean live;
        public Group group;
        /** Seconds of watching that earn the live credit. */
        public int demandWatchTime;
        /** not_start, start, pause or end. */
        public String liveStatus;
        public String applyCreditNote;
        public String rtmpUrl;
        public String filmHeadUrl;
        public String playBackUrl;
        public String filmMiddleUrl;
        public String filmEndUrl;
        public Boolean liveOnlineSale;
        public Boolean onlineSale;
        public Boolean isMustChooseStaySituation;
        public String sponsor;

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public Long getBeginDate() {
            return beginDate;
        }

        public Long getEndDate() {
            return endDate;
        }

        public Boolean getLive() {
            return live;
        }

        public Group getGroup() {
            return group;
        }

        public int getDemandWatchTime() {
            return demandWatchTime;
        }

        public String getLiveStatus() {
            return liveStatus;
        }

        public String getApplyCreditNote() {
            return applyCreditNote;
        }

        public String getRtmpUrl() {
            return rtmpUrl;
        }

        public String getFilmHeadUrl() {
            return filmHeadUrl;
        }

        public String getPlayBackUrl() {
            return playBackUrl;
        }

        public String getFilmMiddleUrl() {
            return filmMiddleUrl;
        }

        public String getFilmEndUrl() {
            return filmEndUrl;
        }

        public Boolean getLiveOnlineSale() {
            return liveOnlineSale;
        }

        public Boolean getOnlineSale() {
            return onlineSale;
        }

        public Boolean getIsMustChooseStaySituation() {
            return isMustChooseStaySituation;
        }

        public String getSponsor() {
            return sponsor;
        }
    }

    /** The sign-in windows and the numbers of those who applied (live, on site) and may. */
    public static class ApplyInfo implements Serializable {
        /**
         * Each inner list is one sign-in window of Dates. This type does not fix the inner lists'
         * size.
         */
        public List<List<Date>> signInDates;
        /**
         * The three counts are boxed, so an absent count reads null, and unboxing it straight into
         * an int would throw.
         */
        public Integer liveNum;
        public Integer sceneNum;
        public Integer allowJoinNum;

        public List<List<Date>> getSignInDates() {
            return signInDates;
        }

        public Integer getLiveNum() {
            return liveNum;
        }

        public Integer getSceneNum() {
            return sceneNum;
        }

        public Integer getAllowJoinNum() {
            return allowJoinNum;
        }
    }

    /** The user's own state in the conference, and whether it shows rooms. */
    public static class Status implements Serializable {
        /**
         * A primitive, so an absent value reads false and the rooms are not shown.
         */
        public boolean showRoom;
        public String myJoinStatus;
        public String myJoinType;
        public String livePayStatus;
        public String payStatus;

        public boolean isShowRoom() {
            return showRoom;
        }

        public String getMyJoinStatus() {
            return myJoinStatus;
        }

        public String getMyJoinType() {
            return myJoinType;
        }

        public String getLivePayStatus() {
            return livePayStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }

    /** Whether joining online (live) or on site (scene) is paid. */
    public static class PayInfo implements Serializable {
        /**
         * Null means the answer left it out. It is not false, so a plain unboxing test would throw
         * on it.
         */
        public Boolean liveService;
        public Boolean sceneService;

        public Boolean getLiveService() {
            return liveService;
        }

        public Boolean getSceneService() {
            return sceneService;
        }
    }

    public static class AdminInfo implements Serializable {
        public String userId;

        public String getUserId() {
            return userId;
        }
    }

    /** The conference's questionnaire page. */
    public static class QuestionnaireInfo implements Serializable {
        public String title;
        public String url;

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
