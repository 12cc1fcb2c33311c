/*
 * Response holding a single invalid string beside the fields inherited from ResponseData; nothing
 * here reads or interprets it.
 */
package com.brarerio.android.vgbox.bean;

public class TimeLimitBean extends ResponseData {
    private String invalid;

    public String getInvalid() {
        return invalid;
    }

    public void setInvalid(String invalid) {
        this.invalid = invalid;
    }
}
