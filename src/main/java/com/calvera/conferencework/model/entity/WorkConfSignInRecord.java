package com.calvera.conferencework.model.entity;

import java.io.Serializable;
import java.util.Map;

/**
 * The answer to a sign-in: who signed in and the result ("success", or why not).
 */
public class WorkConfSignInRecord implements Serializable {

    /** The avatar's addresses by size ("default"). */
    public Map<String, String> specImageMap;

    public String userName;

    public String workUnit;

    public String title;

    public String mobile;

    public String signInResult;

    public Map<String, String> getSpecImageMap() {
        return specImageMap;
    }

    public String getUserName() {
        return userName;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getTitle() {
        return title;
    }

    public String getMobile() {
        return mobile;
    }

    public String getSignInResult() {
        return signInResult;
    }
}
