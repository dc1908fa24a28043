/*
 * Reads and writes app settings and cached models as SharedPreferences entries, mostly JSON
 * strings built and parsed through JsonUtils, in files such as config_base, user_info, vip_info,
 * history_keywords and a separate pay-rule file. The three static preference fields are created
 * lazily by whichever method first needs them, using the Context passed in, and are then shared by
 * all later calls. Alongside the cache it holds small helpers: a superclass-walking annotation
 * lookup, a log-level mapper, a picker animation selector, an area-list network request and a
 * recursive folder-size calculator with human-readable formatting.
 */
package app.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import lib.core.base.account.LoginChecker;
import lib.base.core.account.ResponseListenerWrapper;
import lib.base.core.annotation.marker.ValueMarker;
import app.core.base.util.json.JsonUtils;

import com.bigkoo.pickerview.R;
import com.calvera.baselibrary.engine.net.NetResponseListener;
import com.calvera.baselibrary.engine.net.PostEngine;
import com.calvera.baselibrary.model.base.entity.City;
import com.calvera.baselibrary.model.base.qo.AreaQO;
import com.calvera.baselibrary.model.base.qo.CityQO;
import com.calvera.baselibrary.model.common.BaseQO;
import com.calvera.baselibrary.model.entry.MainEntry;
import com.calvera.baselibrary.model.expert.ApplyAuthMedicalExpertCommand;
import com.calvera.baselibrary.model.expert.MedicalExpertAuthApplyRecord;
import com.calvera.baselibrary.model.operating.entity.PayTypeRule;
import com.calvera.baselibrary.model.user.entity.Doctor;
import com.calvera.baselibrary.model.user.entity.User;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * 本地配置缓存助手
 */
public class LocalConfigCache {

    /**
     * Shared handle to the config_base file; each config method sets it from its own Context if
     * still null, so no setup call is needed first.
     */
    public static SharedPreferences configPrefs;
    /**
     * Lazily opened user_info file; only the visitor id lookup reads it here.
     */
    public static SharedPreferences userPrefs;
    /**
     * Lazily opened vip_info file holding per-user dialog timestamps; cleared wholesale by
     * clearVipInfo.
     */
    public static SharedPreferences vipPrefs;

    /**
     * Resolves a class by its fully qualified name and returns its ValueMarker value, or 0 when
     * the class cannot be loaded or carries no marker anywhere in its superclass chain.
     */
    public static int getAnnotationValueByClassName(String className) {
        Class cls = null;
        try {
            cls = Class.forName(className);
        } catch (ClassNotFoundException e) {
            String message = "Class " + className + " not found in dex";
            cls = null;
        }
        if (cls != null) {
            return getAnnotationValue(cls);
        }
        return 0;
    }

    // 在类及其父类上查找注解的值
    public static int getAnnotationValue(Class<?> cls) {
        // The class's own marker wins over any marker on a superclass.
        ValueMarker useAuthor = cls.getAnnotation(ValueMarker.class);
        if (useAuthor != null) {
            return useAuthor.value();
        }
        // Walks superclasses explicitly so a marker on an ancestor is found even if the annotation
        // is not declared inheritable; the loop ends after Object, whose superclass is null, and
        // interfaces are never searched.
        while (cls.getSuperclass() != null) {
            cls = cls.getSuperclass();
            useAuthor = cls.getAnnotation(ValueMarker.class);
            if (useAuthor != null) {
                return useAuthor.value();
            }
        }
        // 0 doubles as the "no marker" result, so a marker whose value is 0 cannot be told apart
        // from a missing one.
        return 0;
    }


    /**
     * Only level 4 is logged at INFO; any other value, whatever its meaning, falls to WARNING.
     */
    public static void logMessage(int level, String tag, String str) {
        switch (level) {
            case 4:
                Logger.getLogger(tag).log(Level.INFO, str);
                break;
            default:
                Logger.getLogger(tag).log(Level.WARNING, str);
                break;
        }
    }

    /**
     * Returns null both when the key is absent and when it holds an empty or unparseable list, so
     * callers need only one null check.
     */
    public static List<MainEntry> getMainEntries(Context context, String key) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        String entryStr = configPrefs.getString(key, null);
        if (entryStr == null) {
            return null;
        }
        List<MainEntry> entries = JsonUtils.listFromJson(entryStr, MainEntry.class);
        if (entries == null || entries.size() == 0) {
            return null;
        }
        return entries;
    }

    /**
     * Pay rules live in their own file under the caller's key plus a suffix, e.g. key "order" is
     * read from "order_pay_rule"; this file is opened on each call rather than cached in a field.
     */
    public static List<PayTypeRule> getPayRules(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("config_base_payrule", Context.MODE_PRIVATE);
        String ruleStr = prefs.getString(key + "_" + "pay_rule", null);
        if (ruleStr == null) {
            return null;
        }
        List<PayTypeRule> rules = JsonUtils.listFromJson(ruleStr, PayTypeRule.class);
        if (rules == null || rules.size() == 0) {
            return null;
        }
        return rules;
    }

    /**
     * True as soon as any rule for one of the six listed channels has allow set to true; a null
     * allow counts as false, and no rules at all gives false.
     */
    public static boolean isOnlinePayAllowed(Context context, String key) {
        List<PayTypeRule> rules = getPayRules(context, key);
        boolean hasOnlinePay = false;
        if (rules == null) {
            return hasOnlinePay;
        }
        for (PayTypeRule t : rules) {
            String payType = t.getPayChannel();
            boolean isOnlinePay = TextUtils.equals(payType, "alipay") ||
                    TextUtils.equals(payType, "alipay_wap") ||
                    TextUtils.equals(payType, "wx") ||
                    TextUtils.equals(payType, "wx_wap") ||
                    TextUtils.equals(payType, "offlinePay") ||
                    TextUtils.equals(payType, "balance");
            // Once a match is found it is kept, so a later disallowed rule of the same kind cannot
            // turn the result back to false, while an earlier disallowed one does not stop the
            // search.
            if (!hasOnlinePay && isOnlinePay) {
                hasOnlinePay = t.getAllow() != null && t.getAllow();
            }
        }
        return hasOnlinePay;
    }

    /**
     * Same scan as the online check, restricted to the "point" channel.
     */
    public static boolean isPointPayAllowed(Context context, String key) {
        List<PayTypeRule> rules = getPayRules(context, key);
        boolean hasPointPay = false;
        if (rules == null) {
            return hasPointPay;
        }
        for (PayTypeRule t : rules) {
            String payType = t.getPayChannel();
            boolean isPointPay = TextUtils.equals(payType, "point");
            if (!hasPointPay && isPointPay) {
                hasPointPay = t.getAllow() != null && t.getAllow();
            }
        }
        return hasPointPay;
    }

    /**
     * 保存历史搜索关键字
     *
     * @param historyList 关键字List
     * @param key         存储的key
     * @param context     上下文
     */
    public static void saveHistoryKeywords(List<String> historyList, String key, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("history_keywords", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        // An empty or null list removes only this key from the history file, before
        // the put below still runs.
        if (historyList == null || historyList.size() == 0) {
            editor.remove(key).apply();
        }
        String content = JsonUtils.toJson(historyList);
        editor.putString(key, content);
        editor.apply();
    }

    /**
     * 获取历史搜索关键字
     *
     * @param context 上下文
     * @param key     key
     * @return keywords
     */
    public static List<String> getHistoryKeywords(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("history_keywords", Context.MODE_PRIVATE);
        String content = prefs.getString(key, "");
        // The missing-key default is an empty string, so what comes back for an unknown key is
        // whatever JsonUtils yields when parsing "".
        List<String> historyKeywords = JsonUtils.listFromJson(content, String.class);
        return historyKeywords;
    }

    /**
     * A null city removes the stored entry instead of writing JSON for null, so getCachedCity then
     * reads the null default.
     */
    public static void saveCity(Context context, City city) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        if (city == null) {
            configPrefs.edit().remove("city_id").apply();
        } else {
            configPrefs.edit().putString("city_id", JsonUtils.toJson(city)).apply();
        }
    }

    /**
     * Parses the JSON written by saveCity; a missing entry passes null to the parser.
     */
    public static City getCachedCity(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        String city = configPrefs.getString("city_id", null);
        City citys = JsonUtils.fromJson(city, City.class);
        return citys;
    }

    /**
     * Reads a separate location entry with an empty-string default, kept apart from the city
     * chosen through saveCity.
     */
    public static City getLocationCity(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        String city = configPrefs.getString("location_city_id", "");
        City citys = JsonUtils.fromJson(city, City.class);
        return citys;
    }

    public static String getVisitorId(Context context){
        if (userPrefs == null) {
            userPrefs = context.getSharedPreferences("user_info", Context.MODE_PRIVATE);
        }
        // An empty string, not null, means no visitor id has been stored.
        return userPrefs.getString("visitor_id", "");
    }

    /**
     * Values below -1 delete the entry so the getter falls back to 0; -1 itself and anything
     * larger are stored as given.
     */
    public static void saveUpdatePackageStartPoint(Context context, long p) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = configPrefs.edit();
        if (p < -1L) {
            editor.remove("update_package_start_point").apply();
        } else {
            editor.putLong("update_package_start_point", p).apply();
        }
    }

    public static long getUpdatePackageStartPoint(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return configPrefs.getLong("update_package_start_point", 0);
    }

    public static void saveVipDialogShowTime(Context context) {
        if (vipPrefs == null) {
            vipPrefs = context.getSharedPreferences("vip_info", Context.MODE_PRIVATE);
        }
        // The timestamp key embeds the logged-in user's id, so each account on the device keeps
        // its own last-shown time; it assumes a user is logged in.
        vipPrefs.edit().putLong("vip_dialog_show_time" + LoginChecker.getLoginUser(context).getId(), System.currentTimeMillis()).apply();
    }

    /**
     * Shows the dialog when no user is logged in, when this user has no recorded time (-1), or
     * when at least seven whole days have passed since the last showing.
     */
    public static boolean shouldShowVipDialog(Context context) {
        if (vipPrefs == null) {
            vipPrefs = context.getSharedPreferences("vip_info", Context.MODE_PRIVATE);
        }
        User user = LoginChecker.getLoginUser(context);
        if (user != null) {
            long showTime = vipPrefs.getLong("vip_dialog_show_time" + LoginChecker.getLoginUser(context).getId(), -1);
            if (showTime == -1) {
                return true;
            }
            // Elapsed milliseconds are divided by 86,400,000 ms per day and truncated, e.g. 6 days
            // 23 hours gives 6 and the dialog stays hidden until day 7.
            int interval = (int) ((System.currentTimeMillis() - showTime) / 86400000);
            return interval >= 7;
        }
        return true;
    }

    public static void clearVipInfo(Context context) {
        if (vipPrefs == null) {
            vipPrefs = context.getSharedPreferences("vip_info", Context.MODE_PRIVATE);
        }
        // Removes the show times of every account at once, not just the current user's.
        vipPrefs.edit().clear().apply();
    }

    public static String getVersionName(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return configPrefs.getString("version_name", null);
    }

    public static String getApiUrl(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return configPrefs.getString("api", "");
    }

    public static String getHealthSpecialId(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return configPrefs.getString("app_healthspecialid", "");
    }

    public static void clearNoticeCache(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("notice_cache", Context.MODE_PRIVATE);
        preferences.edit().clear().apply();
    }

    /**
     * The cast to Doctor and the user-type call sit in one try, so a user of another class or no
     * logged-in user both end in a null type and a null result.
     */
    public static Doctor getDoctor(Context context) {
        Doctor doctor = null;
        String type;
        try {
            doctor = (Doctor) LoginChecker.getLoginUser(context);
            type = doctor.getUserType();
        } catch (Exception e) {
            type = null;
        }
        // Only the doctor and medical_worker user types are returned; any other type yields null
        // even when the cast succeeded.
        if (TextUtils.equals("doctor", type) || TextUtils.equals("medical_worker", type)) {
            return doctor;
        } else {
            return null;
        }
    }

    /**
     * Uses the same type test as getDoctor, so the session is cleared only for doctor or
     * medical_worker users and silently skipped otherwise.
     */
    public static void clearDoctorSession(Context context) {
        String type;
        try {
            Doctor doctor = (Doctor) LoginChecker.getLoginUser(context);
            type = doctor.getUserType();
        } catch (Exception e) {
            type = null;
        }
        if (TextUtils.equals("doctor", type) || TextUtils.equals("medical_worker", type)) {
            LoginChecker.clearDoctorSession(context);
        }
    }

    public static int getUseCount(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        return configPrefs.getInt("use_count_v2", 0);
    }

    public static int getPickerSlideAnim(int gravity, boolean isInAnim) {
        int res = -1;
        switch (gravity) {
            // 80 is the value of Android's Gravity.BOTTOM; every other gravity leaves the result
            // at -1.
            case 80:  //for PickerView
                res = isInAnim ? R.anim.pickerview_slide_in_bottom : R.anim.pickerview_slide_out_bottom;
                break;
        }
        return res;
    }

    /**
     * Mirrors saveCity: null removes the stored command, otherwise it is kept as JSON under a
     * fixed key.
     */
    public static void saveExpertCommand(Context context, ApplyAuthMedicalExpertCommand model) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = configPrefs.edit();
        if (model == null) {
            editor.remove("expert_command_id").apply();
        } else {
            editor.putString("expert_command_id", JsonUtils.toJson(model)).apply();
        }
    }


    public static ApplyAuthMedicalExpertCommand getExpertCommand(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        // The empty-string default is handed to JsonUtils when no command has been saved.
        String str = configPrefs.getString("expert_command_id", "");
        return JsonUtils.fromJson(str, ApplyAuthMedicalExpertCommand.class);
    }

    public static MedicalExpertAuthApplyRecord getExpertQueryRecord(Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        String str = configPrefs.getString("expert_query_id", "");
        return JsonUtils.fromJson(str, MedicalExpertAuthApplyRecord.class);
    }

    /**
     * Empty or null data only removes the key, unlike saveHistoryKeywords, which also writes after
     * removing.
     */
    public static void saveConfigList(List<String> data, String key, Context context) {
        if (configPrefs == null) {
            configPrefs = context.getSharedPreferences("config_base", Context.MODE_PRIVATE);
        }
        SharedPreferences.Editor editor = configPrefs.edit();
        if (data == null || data.size() == 0) {
            editor.remove(key).apply();
        } else {
            editor.putString(key, JsonUtils.toJson(data)).apply();
        }
    }

    /**
     * Builds a list-type area query whose nested city query carries the given id, and posts it
     * with the caller's listener wrapped in ResponseListenerWrapper.
     */
    public static void requestAreaList(String id, final NetResponseListener listener) {
        AreaQO qo = new AreaQO();
        qo.setResultType(BaseQO.RESULT_TYPE_LIST);
        CityQO cityQO = new CityQO();
        cityQO.setId(id);
        qo.setCityQO(cityQO);
        PostEngine.requestObject("/address/area/query", qo, new ResponseListenerWrapper(listener));
    }


    /**
     * Adds file lengths recursively through subdirectories; any exception, including the one
     * raised when listFiles returns null for a non-directory or unreadable path, is printed and
     * the total gathered so far is returned.
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            for (int i = 0; i < fileList.length; i++) {
                // 如果下面还有文件
                if (fileList[i].isDirectory()) {
                    // Recursion means a very deep tree adds one stack frame per directory level.
                    size = size + getFolderSize(fileList[i]);
                } else {
                    size = size + fileList[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    // 计算指定文件夹的大小并格式化
    public static String getFormattedSize(File f) throws Exception {
        long size = getFolderSize(f);
        // Converts the long byte count to a double so the unit divisions below keep their
        // fractions.
        double size2 = Double.parseDouble(String.valueOf(size));
        double kiloByte = size2 / 1024;
        String formattedSize;
        if (kiloByte < 1) {
            // Byte values keep the double's own text form, e.g. 500 bytes gives "500.0Byte".
            formattedSize = size2 + "Byte";
            return formattedSize;
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Rounded half up to two places, e.g. 1536 bytes is 1.5 KB and prints "1.50KB"; going
            // through Double.toString rounds the short decimal text rather than the double's
            // binary expansion.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            formattedSize = result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
            return formattedSize;
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            // Example: 5,242,880 bytes is 5120 KB, then 5 MB, printed as "5.00MB".
            formattedSize = result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
            return formattedSize;
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            formattedSize = result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
            return formattedSize;
        }
        // Anything from 1024 GB upward lands in the TB branch; this one builds the BigDecimal
        // straight from the double, which still rounds to two places before printing.
        BigDecimal result4 = new BigDecimal(teraBytes);
        formattedSize = result4.setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString() + "TB";
        return formattedSize;
    }
}
