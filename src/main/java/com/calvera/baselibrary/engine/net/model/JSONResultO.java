package com.calvera.baselibrary.engine.net.model;

import com.google.gson.JsonElement;

import app.core.base.util.json.JsonUtils;

import java.util.List;

/**
 * The server's answer with its data left as JSON, read by the caller as the type it expects.
 */
public class JSONResultO {
    public boolean success;
    public int code;
    public String message;
    public JsonElement data;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public <T> T getObject(Class<T> cls) {
        return data == null ? null : JsonUtils.gson.fromJson(data, cls);
    }

    public <T> List<T> getList(Class<T> cls) {
        return data == null ? null : JsonUtils.listFromJson(data.toString(), cls);
    }
}
