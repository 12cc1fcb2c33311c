/*
 * Response that adds a single id string to what it inherits.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class CreateDraftBean extends ResponseData implements Serializable {
    public String id;

    public String getId() {
        return id;
    }
}
