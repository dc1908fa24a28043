package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.oa.hainan.data.model.SignChiefVO;

import java.util.List;

/**
 * The staff the server offers for a flow step.
 */
public class NextPointMapper extends ResultMapper<List<SignChiefVO>> {

    @Override
    List<SignChiefVO> map(JSONResultO result) {
        return result.getList(SignChiefVO.class);
    }
}
