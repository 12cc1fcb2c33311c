/*
 * Event reporting an ifSuccess outcome flag and an optional Throwable e. Both can still change
 * through their setters after construction.
 */
package com.brarerio.android.vgbox.event;

public class ExitEvent extends BaseEvent {

    private boolean ifSuccess;

    private Throwable e;

    /**
     * Leaves e null; use the two-argument constructor or setE to attach the error.
     */
    public ExitEvent(boolean ifSuccess) {
        this.ifSuccess = ifSuccess;
    }

    public Throwable getE() {
        return e;
    }

    public boolean isIfSuccess() {
        return ifSuccess;
    }

    public void setE(Throwable e) {
        this.e = e;
    }

    public void setIfSuccess(boolean ifSuccess) {
        this.ifSuccess = ifSuccess;
    }

    public ExitEvent(boolean ifSuccess, Throwable e) {
        this.ifSuccess = ifSuccess;
        this.e = e;
    }
}
