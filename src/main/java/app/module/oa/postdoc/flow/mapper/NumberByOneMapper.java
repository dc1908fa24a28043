/*
 * Reads a result's data as a list of SimpleVO through JSONResultO.getList, as the map step of
 * ResultMapper, giving the choices for one number part.
 */
package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.oa.hainan.data.model.SimpleVO;

import java.util.List;

/**
 * The choices of a document-number part.
 */
public class NumberByOneMapper extends ResultMapper<List<SimpleVO>> {

    @Override
    List<SimpleVO> map(JSONResultO result) {
        return result.getList(SimpleVO.class);
    }
}
