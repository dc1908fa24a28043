package lib.core.base.account;

import android.content.Context;
import android.text.TextUtils;

import app.shared.base.net.ApiClient;

import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baselibrary.model.user.entity.User;

import java.io.File;

/**
 * The logged-in user as a screen asks about it (getUserManager()): logged in or not, a medical
 * worker or not, the worker's profile, and where images are staged for upload. It reads the
 * login that {@link LoginChecker} knows.
 */
public class UserManager {

    public static class Config {
        /** The folder where images are staged before upload. */
        public String imageTempPath;
    }

    public final Context context;
    public final Config config = new Config();

    public UserManager(Context context) {
        this.context = context;
        String cachePath = ApiClient.getInstance().config.cachePath;
        config.imageTempPath = cachePath == null ? null : new File(cachePath, "image_temp").getAbsolutePath();
    }

    public boolean isLogin() {
        return LoginChecker.isLoggedIn(context);
    }

    /** A doctor or medical worker account. */
    public boolean isMedicalWorker() {
        User user = LoginChecker.getLoginUser(context);
        String userType = user == null ? null : user.getUserType();
        return TextUtils.equals(userType, "doctor") || TextUtils.equals(userType, "medical_worker");
    }

    /** The medical-worker profile is certified. */
    public boolean isWorkerCertified() {
        MedicalWorker worker = getWorker();
        return worker != null && worker.certified;
    }

    /** The medical-worker profile; null when the user has none. */
    public MedicalWorker getWorker() {
        User user = LoginChecker.getLoginUser(context);
        return user == null ? null : user.medicalWorker;
    }
}
