/*
 * Turns a result's data into one AuditVO through JSONResultO.getObject, as the map step of
 * ResultMapper.
 */
package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.oa.hainan.data.model.AuditVO;

/**
 * One document with its flow state.
 */
public class AuditDetailMapper extends ResultMapper<AuditVO> {

    @Override
    AuditVO map(JSONResultO result) {
        return result.getObject(AuditVO.class);
    }
}
