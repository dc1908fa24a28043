/*
 * Opens the driver picker for a car row, refusing with a message until the car has been checked,
 * and lists its drivers with the currently chosen one marked.
 */
package app.oa.officialcar.listener;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.calvera.oa.hainan.data.model.LeaveTypeDTO;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.data.model.OfficialDriver;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆司机选择器点击事件
 *
 */
public class CarDriverClickListener implements View.OnClickListener {

    public final OAOfficialCarsDetailFragment fragment;

    public CarDriverClickListener(OAOfficialCarsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        OfficialCar car = (OfficialCar) v.getTag();
        // Unchecked cars never reach the picker; the fragment shows the prompt and no list is
        // built.
        if (!car.isChecked()) {
            OAOfficialCarsDetailFragment.showMessage(fragment, "请先选择车辆！");
            return;
        }


        List<LeaveTypeDTO> items = new ArrayList<>();

        List<OfficialDriver> drivers = car.getDrivers();
        for (OfficialDriver driver : drivers) {
            LeaveTypeDTO type = new LeaveTypeDTO();
            type.setId(driver.getId());
            type.setContent(driver.getName());
            // A driver is marked when its id equals the car's chosen option; e.g. drivers d1 and
            // d2 with option d2 mark only d2, and a null option marks none unless a driver id is
            // also null.
            type.setScale(TextUtils.equals(car.getChooseOption(), driver.getId()));
            items.add(type);
        }


        OAOfficialCarsDetailFragment.showDriverPicker(fragment, items, car, (TextView) v);
    }
}
