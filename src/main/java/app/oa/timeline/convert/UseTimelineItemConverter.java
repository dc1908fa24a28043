package app.oa.timeline.convert;

import app.common.convert.Converter;

import com.calvera.oa.hainan.data.model.OAUseTimeline;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineItemVM;
import com.calvera.oa.hainan.ui.timeline.OAUseTimelineListVM;

/**
 * 使用时间线数据转换为列表项
 *
 */
public class UseTimelineItemConverter implements Converter {

    public final OAUseTimelineListVM listVm;

    public UseTimelineItemConverter(OAUseTimelineListVM listVm) {
        this.listVm = listVm;
    }

    @Override
    public Object convert(Object dto) {
        // The input must be an OAUseTimeline, otherwise the cast throws.
        OAUseTimeline information = (OAUseTimeline) dto;

        // The context is read from the list view model's API client at each conversion.
        return new OAUseTimelineItemVM(listVm.apiClient.context, information);
    }
}
