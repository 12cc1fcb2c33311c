/*
 * Serializable holder of four values: a type string, an int typeRes, a count and sType. The second
 * constructor sets all four, the empty one leaves the defaults, and there are getters only.
 */
package com.brarerio.android.vgbox.activity.growthrecord.model;

import java.io.Serializable;

public class TypeBean implements Serializable {
    public String type;
    public int typeRes;
    public int count;
    public String sType;

    public TypeBean() {
    }

    /**
     * Takes typeRes first, then type, which differs from the field order.
     */
    public TypeBean(int typeRes, String type, int count, String sType) {
        this.typeRes = typeRes;
        this.type = type;
        this.count = count;
        this.sType = sType;
    }

    public String getType() {
        return type;
    }

    public int getTypeRes() {
        return typeRes;
    }

    public int getCount() {
        return count;
    }

    public String getsType() {
        return sType;
    }
}
