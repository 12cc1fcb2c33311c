/*
 * Checked exception for the request package, with an optional message.
 */
package com.common.android.applib.components.request;

public class RequestException extends Exception {

    public RequestException(){

    }

    public RequestException(String msg){
        super(msg);
    }
}
