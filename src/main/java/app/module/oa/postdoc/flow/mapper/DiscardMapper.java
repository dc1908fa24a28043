package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;

/**
 * Whether the server carried the action out.
 */
public class DiscardMapper extends ResultMapper<Boolean> {

    @Override
    Boolean map(JSONResultO result) {
        return result.getObject(Boolean.class);
    }
}
