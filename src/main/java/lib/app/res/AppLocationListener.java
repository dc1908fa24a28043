/*
 * Receives location reports and keeps only the newest one in lastLocation.
 */
package lib.app.res;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.calvera.baseresource.base.BaseApplicationRes;

/**
 * Keeps the last location that the location client reports.
 */
public class AppLocationListener extends BDAbstractLocationListener {

    /**
     * Null until the first report arrives; each later report replaces it.
     */
    public BDLocation lastLocation;
    /**
     * Only stored through the setter; the report handler here does not call it.
     */
    public BaseApplicationRes.OnLocationChangeListener onLocationListener;

    public void setOnLocationListener(BaseApplicationRes.OnLocationChangeListener listener) {
        this.onLocationListener = listener;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // No filtering is done, so a report with a failed or empty fix also replaces the last one.
        lastLocation = location;
    }
}
