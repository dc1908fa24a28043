package com.calvera.baseresource.common.viprecommend;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Asks who an invite code belongs to.
 */
public class VipRecommendQO extends BaseCommand {
    public String inviteCode;

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }
}
