package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.exception.DataException;
import com.calvera.baselibrary.engine.net.model.JSONResultO;

import io.reactivex.functions.Function;

/**
 * Base of the document-flow answer mappers: a refused answer fails with the server's message,
 * else map reads the data.
 */
abstract class ResultMapper<T> implements Function<JSONResultO, T> {

    abstract T map(JSONResultO result);

    @Override
    public T apply(JSONResultO result) throws Exception {
        if (!result.isSuccess()) {
            throw new DataException(result.getMessage());
        }
        return map(result);
    }
}
