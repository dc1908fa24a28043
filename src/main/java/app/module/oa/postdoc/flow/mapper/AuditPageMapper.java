/*
 * Parses a result's data as a Pagination of AuditVO with the shared Gson and rebuilds it as a
 * Page, copying the paging fields and the list.
 */
package app.module.oa.postdoc.flow.mapper;

import com.calvera.baselibrary.engine.net.model.JSONResultO;
import com.calvera.baselibrary.model.common.Pagination;
import com.calvera.bind.model.Page;
import com.calvera.oa.hainan.data.model.AuditVO;
import com.google.gson.reflect.TypeToken;

import app.core.base.util.json.JsonUtils;

/**
 * A page of documents, from the server's pagination.
 */
public class AuditPageMapper extends ResultMapper<Page<AuditVO>> {

    @Override
    Page<AuditVO> map(JSONResultO result) {
        // The TypeToken keeps the AuditVO element type, so Gson builds real AuditVO items instead
        // of maps.
        Pagination<AuditVO> pagination = JsonUtils.gson.fromJson(result.data, new TypeToken<Pagination<AuditVO>>() {
        }.getType());
        // The fourth argument is the negation of isLastPage: page 2 of 3 gives true, and the last
        // page gives false.
        Page<AuditVO> page = new Page<>(pagination.getPageNo(), pagination.getNextPage(), pagination.isFirstPage(), !pagination.isLastPage());
        // A null list from the server is not copied, so the page keeps the list it was created
        // with.
        if (pagination.getList() != null) {
            page.setList(pagination.getList());
        }
        return page;
    }
}
