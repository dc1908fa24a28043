/*
 * Toggles a car's checked flag on click and swaps the clicked TextView's left drawable between the
 * checked and unchecked icons.
 */
package app.oa.officialcar.listener;

import android.view.View;
import android.widget.TextView;

import com.calvera.oa.hainan.R;
import com.calvera.oa.hainan.data.model.OfficialCar;
import com.calvera.oa.hainan.ui.officialcarsdetail.OAOfficialCarsDetailFragment;

/**
 * 车辆选择点击事件
 *
 */
public class CarCheckClickListener implements View.OnClickListener {

    public CarCheckClickListener(OAOfficialCarsDetailFragment fragment) {
    }

    @Override
    public void onClick(View v) {
        // The clicked view must be a TextView tagged with its OfficialCar, otherwise the casts
        // here and below throw.
        OfficialCar car = (OfficialCar) v.getTag();
        car.setChecked(!car.isChecked());

        int res = R.drawable.oa_hainan_ic_multiple_unchecked;
        if (car.isChecked()) {
            res = R.drawable.oa_hainan_ic_multiple_checked;
        }
        ((TextView) v).setCompoundDrawablesWithIntrinsicBounds(res, 0, 0, 0);
    }
}
