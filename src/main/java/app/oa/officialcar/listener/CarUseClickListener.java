/*
 * Opens the use-timeline list for the clicked car, passing a fixed useCar type and the car number
 * taken from the view's OfficialCar tag.
 */
package app.oa.officialcar.listener;

import android.view.View;

import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListFragment;

import router.FragmentRequest;
import router.FragmentRouter;

/**
 * 车辆使用记录点击事件
 *
 */
public class CarUseClickListener implements View.OnClickListener {

    public final OAOfficialCarsDetailFragment fragment;

    public CarUseClickListener(OAOfficialCarsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OfficialCar car = (OfficialCar) v.getTag();

        FragmentRequest request = FragmentRouter.build(OAUseTimelineListFragment.class.getCanonicalName());
        request.bundle.putString("type", "useCar");
        request.bundle.putString("business_number", car.getCarNumber());
        // The host fragment only supplies the context here; the car is read just for its number.
        request.start(fragment.getContext());
    }
}
