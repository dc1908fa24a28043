package com.calvera.baselibrary.engine.net.exception;

/**
 * A request that the server answered with an error, or whose answer held no usable data.
 */
public class DataException extends Exception {
    public DataException(String message) {
        super(message);
    }

    public String getMsg() {
        return getMessage();
    }
}
