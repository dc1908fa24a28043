package com.calvera.baselibrary.model.base.qo;

import com.calvera.baselibrary.model.common.BaseQO;

/**
 * Query of the professions.
 */
public class MedicalWorkerProfessionQO extends BaseQO<String> {
}
