package com.calvera.baseresource.common.viprecommend.entry;

import java.io.Serializable;

/**
 * A VIP recommendation: who recommends and the page that tells about it.
 */
public class VipRecommend implements Serializable {
    public String inviteCode;
    public String recommenderName;
    public String recommendUrl;
}
