/*
 * Checked exception that carries a server message and a numeric status as public final fields.
 */
package com.telvotra.imlib.utils;

public class RequestFailedException extends Exception{

    public final String message;

    public final int status;

    public RequestFailedException(String message , int status) {
        this.message = message;
        this.status = status;
    }
}
