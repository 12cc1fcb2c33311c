/*
 * Holds one public urls string with a getter.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class UploadImageBeanNew implements Serializable {
    public String urls;

    public String getUrls() {
        return urls;
    }
}
