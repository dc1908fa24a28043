/*
 * Describes one tile on the member-home screen: its label, icon, target page and type, plus flags
 * limiting it to members or medical staff. The change type and prompt fields serve entries of the
 * specialCommittee type.
 */
package com.calvera.membership.data.model.entity;

import com.calvera.baselibrary.model.base.entity.Image;
import com.calvera.baselibrary.model.common.StringIdBaseEntity;

/**
 * 会员之家入口
 */
public class MemberEntry extends StringIdBaseEntity {
    /** 专委会入口的类型：先查会员单位状态，再选专委会 */
    public static final String TYPE_SPECIAL_COMMITTEE = "specialCommittee";

    public String name;
    public Image icon;
    /** 打开的页面（路由地址或类名） */
    public String url;
    public String type;
    /** 仅会员可用 */
    public boolean yesNoMember;
    /** 仅医务人员可用 */
    public boolean yesNoMedical;
    /** 专委会变更类型 */
    public String changeType;
    /** 专委会选择页的提示语 */
    public String markedWords;
}
