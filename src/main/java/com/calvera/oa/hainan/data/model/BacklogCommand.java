package com.calvera.oa.hainan.data.model;

import com.calvera.baselibrary.model.common.BaseCommand;

/**
 * Request on one to-do entry (withdraw), named by id.
 */
public class BacklogCommand extends BaseCommand {

    public String id;

    public void setId(String id) {
        this.id = id;
    }
}
