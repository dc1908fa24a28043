/*
 * Reads a result's data as one Integer through JSONResultO.getObject, as the map step of
 * ResultMapper.
 */
package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

/**
 * The count the server answers.
 */
public class CountMapper extends ResultMapper<Integer> {

    @Override
    Integer map(JSONResultO result) {
        return result.getObject(Integer.class);
    }
}
