package mrouter.compiler.generator;

import com.calvera.user.ui.common.LoginActivity;
import com.calvera.user.ui.common.MyFavouriteActivity;
import com.calvera.user.ui.common.PasswordModifyActivity;
import com.calvera.user.ui.hospital.DoctorCityActivity;
import com.calvera.user.ui.hospital.DoctorHospitalActivity;
import com.calvera.user.ui.hospital.HospitalDetailActivity;
import com.calvera.user.ui.hospital.HospitalMapActivity;
import com.calvera.user.ui.hospital.OrganizationDetailActivity;
import com.calvera.user.ui.hospital.OrganizationNearbyActivity;
import com.calvera.user.ui.hospital.OrganizationSearchActivity;
import com.calvera.user.ui.location.CurrentCityActivity;
import com.calvera.user.ui.location.SelectAreaActivity;
import com.calvera.user.ui.mail.MsgActivity;
import com.calvera.user.ui.pay.AccountBillActivity;
import com.calvera.user.ui.pay.AccountDonateRecActivity;
import com.calvera.user.ui.pay.DoctorWalletActivity;
import com.calvera.user.ui.pay.PayProtocolHtmlActivity;
import com.calvera.user.ui.pay.point.AccountPointBillActivity;
import com.calvera.user.ui.wechat.BindWXResultActivity;
import com.calvera.user.ui.wechat.ToBindWeChatActivity;

import java.util.HashMap;
import java.util.Map;

public class user
{
    /**
     * Lookup is an exact match on the full url, so no prefix or partial match happens. A url
     * missing from the map, or a null url, returns null. A new map is built on every call.
     */
    public static Class findActivity(String url)
    {
        Map map = new HashMap();
        map.put("calvera://biz/user/mail/entry", MsgActivity.class);
        map.put("calvera://biz/user/location/select/area", SelectAreaActivity.class);
        map.put("calvera://biz/user/pay/donate/account", AccountDonateRecActivity.class);
        map.put("calvera://biz/user/pay/point/bill", AccountPointBillActivity.class);
        map.put("calvera://biz/user/pay/protocol", PayProtocolHtmlActivity.class);
        map.put("calvera://biz/user/wallet", DoctorWalletActivity.class);
        // "pay/bill" and "pay/point/bill" are separate keys; each must be requested in full.
        map.put("calvera://biz/user/pay/bill", AccountBillActivity.class);
        map.put("calvera://biz/user/wx/bind", ToBindWeChatActivity.class);
        // This key extends "wx/bind" but resolves to a different class; the shorter url never
        // falls through to it.
        map.put("calvera://biz/user/wx/bind/result", BindWXResultActivity.class);
        map.put("calvera://biz/user/favorite", MyFavouriteActivity.class);
        map.put("calvera://biz/user/password/modify", PasswordModifyActivity.class);
        map.put("calvera://biz/user/hospital/city", DoctorCityActivity.class);
        // Callers must pass the full "search/apply" path. "organization/search" alone finds
        // nothing.
        map.put("calvera://biz/user/organization/search/apply", OrganizationSearchActivity.class);
        map.put("calvera://biz/user/organization/nearby", OrganizationNearbyActivity.class);
        map.put("calvera://biz/user/hospital/search/map", HospitalMapActivity.class);
        map.put("calvera://biz/user/hospital/detail", HospitalDetailActivity.class);
        map.put("calvera://biz/user/hospital/doctor", DoctorHospitalActivity.class);
        map.put("calvera://biz/user/organization/detail", OrganizationDetailActivity.class);
        // A repeated url would overwrite the earlier entry, because the last put wins. Keep every
        // url in this map unique.
        map.put("calvera://biz/user/login", LoginActivity.class);
        map.put("calvera://biz/user/location/change", CurrentCityActivity.class);
        return (Class)map.get(url);
    }
}
