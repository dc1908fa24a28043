/*
 * Serializable holder of a document's current state: who handles its present node and the document
 * status, both plain strings.
 */
package com.calvera.oa.hainan.data.model;

import java.io.Serializable;

/**
 * 公文当前状态：当前节点办理人与公文状态
 */
public class AuditStatus implements Serializable {

    public String nodePersonnelName;
    public String documentStatus;

    public String getNodePersonnelName() {
        return nodePersonnelName;
    }

    public String getDocumentStatus() {
        return documentStatus;
    }
}
