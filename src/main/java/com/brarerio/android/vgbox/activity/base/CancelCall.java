package com.brarerio.android.vgbox.activity.base;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A request that BaseViewModel refused (offline, or the same request still running): it is never
 * sent and fails at once with "Canceled".
 */
public class CancelCall implements Call<Object> {

    private static final String MESSAGE = "Canceled";

    @Override
    public Response<Object> execute() throws IOException {
        throw new IOException(MESSAGE);
    }

    @Override
    public void enqueue(Callback<Object> callback) {
        callback.onFailure(this, new IOException(MESSAGE));
    }

    @Override
    public boolean isExecuted() {
        return true;
    }

    @Override
    public void cancel() {
    }

    @Override
    public boolean isCanceled() {
        return true;
    }

    @Override
    public Call<Object> clone() {
        return new CancelCall();
    }

    /**
     * Stands for no request: its address is never called.
     */
    @Override
    public Request request() {
        return new Request.Builder().url("http://localhost/").build();
    }
}
