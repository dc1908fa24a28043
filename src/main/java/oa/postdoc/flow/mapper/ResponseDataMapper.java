package oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.functions.Function;

/**
 * The yes/no data of an answer; a refused answer fails with the server's message.
 */
public class ResponseDataMapper implements Function<JSONResultO, Boolean> {

    @Override
    public Boolean apply(JSONResultO result) throws Exception {
        if (!result.isSuccess()) {
            throw new DataException(result.getMessage());
        }
        return result.getObject(Boolean.class);
    }
}
