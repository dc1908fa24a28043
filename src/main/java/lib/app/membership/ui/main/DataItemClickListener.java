package lib.app.membership.ui.main;

import android.view.View;

import com.calvera.baselibrary.model.user.entity.MedicalWorker;
import com.calvera.baseresource.view.recyclerview.BaseHeadAndFootRecyclerView;
import com.calvera.membership.data.model.entity.MemberEntry;
import com.calvera.membership.ui.main.MemberMainActivity;
import com.calvera.membership.ui.main.MemberMainVM;

import router.FragmentRouter;

/**
 * A tap on an entry of the member home: a medical-worker entry asks for a medical worker, a
 * members' entry for a member; then the special-committee entry checks the user's unit, any other
 * opens its page.
 */
public class DataItemClickListener implements BaseHeadAndFootRecyclerView.OnDataItemClickListener {
    public final MemberMainActivity activity;

    public DataItemClickListener(MemberMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataItemClick(View view, int position) {
        MemberEntry entry = activity.entryAdapter.getData().get(position).entry;
        if (entry.yesNoMedical && !MemberMainActivity.isDoctorVerified(activity)) {
            return;
        }
        if (entry.yesNoMember && !MemberMainActivity.checkMembership(activity)) {
            return;
        }
        if (MemberEntry.TYPE_SPECIAL_COMMITTEE.equals(entry.type)) {
            MedicalWorker worker = activity.getUserManager().getWorker();
            ((MemberMainVM) MemberMainActivity.viewModelOf(activity))
                    .checkMemberUnit(entry, worker == null ? null : worker.getHospitalId());
            return;
        }
        FragmentRouter.build(entry.url).navigate(MemberMainActivity.contextOf(activity));
    }
}
