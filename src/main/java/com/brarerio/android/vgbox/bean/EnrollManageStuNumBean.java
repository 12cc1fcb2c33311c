/*
 * Response adding one int count, which is zero when left unset.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;

public class EnrollManageStuNumBean extends ResponseData implements Serializable {
    public int num;

    public int getNum() {
        return num;
    }
}
