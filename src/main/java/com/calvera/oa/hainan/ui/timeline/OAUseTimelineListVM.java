/*
 * Loads the usage timeline for a business type and number and exposes it as item view models. load
 * records the inputs and hands timelineResult to the repository. timelineItems maps each new
 * timelineResult value into a Resource of OAUseTimelineItemVM.
 */
package com.calvera.oa.hainan.ui.timeline;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import app.oa.audit.OaApprovalRepository;
import app.oa.timeline.convert.UseTimelineItemConverter;

import app.shared.base.net.ApiClient;
import app.shared.base.data.model.Resource;

import com.calvera.bind.base.mvvm.BaseVM;
import com.calvera.oa.hainan.data.model.OAUseTimeline;

import java.util.List;

public class OAUseTimelineListVM extends BaseVM<OaApprovalRepository> {

    public OAUseTimelineListVM(@NonNull ApiClient apiClient, @NonNull OaApprovalRepository repository) {
        super(apiClient, repository);
    }

    public MutableLiveData<String> businessNumber = new MutableLiveData<>();
    public MutableLiveData<Resource<List<OAUseTimeline>>> timelineResult = new MutableLiveData<>();

    /**
     * Transformations.map runs the function only while timelineItems has an active observer. A
     * null input yields null, and a resource with null data is converted with null data. Otherwise
     * each entry goes through UseTimelineItemConverter, which receives this view model.
     */
    public LiveData<Resource<List<OAUseTimelineItemVM>>> timelineItems =
            Transformations.map(timelineResult, new Function<Resource<List<OAUseTimeline>>, Resource<List<OAUseTimelineItemVM>>>() {
                @Override
                public Resource<List<OAUseTimelineItemVM>> apply(Resource<List<OAUseTimeline>> input) {
                    Resource<List<OAUseTimelineItemVM>> output = null;
                    if (input != null) {
                        if (input.getData() == null) {
                            output = Resource.convert(input, null);
                        } else {
                            output = Resource.convertList(input, new UseTimelineItemConverter(OAUseTimelineListVM.this));
                        }
                    }
                    return output;
                }
            });
    public String type;

    /**
     * Must be called on the main thread, since setValue requires it; the type is kept in a plain
     * field while the number goes into LiveData.
     */
    public void load(String type, String num) {
        this.type = type;
        businessNumber.setValue(num);
        repository.listUseTimeline(type, num, timelineResult);
    }

}
