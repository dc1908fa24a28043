/*
 * Turns a successful server answer into its list of remark items; ResultMapper.apply rejects a
 * refused answer before map runs.
 */
package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.oa.hainan.data.model.RemarkVO;

import java.util.List;

/**
 * The stock opinions offered.
 */
public class RemarkMapper extends ResultMapper<List<RemarkVO>> {

    @Override
    List<RemarkVO> map(JSONResultO result) {
        return result.getList(RemarkVO.class);
    }
}
