package com.jalnono.eccore.model;

/**
 * Error body the login and profile requests get back when msg is "Multiple clients". The POST and
 * PUT requests parse the body a second time as this type so that case can be told apart from a
 * plain ECError; it carries the same status, code, msg and error_description keys.
 */
public class MulticlientError extends ECError {

    /**
     * Adds no fields or behaviour; only its type tells it apart from ECError.
     */
    public MulticlientError(String status, String code, String msg, String error_description) {
        super(status, code, msg, error_description);
    }
}
