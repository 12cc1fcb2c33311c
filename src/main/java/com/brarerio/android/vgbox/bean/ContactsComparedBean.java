/*
 * Extends ContactsBean with two public boolean flags and implements ISuspensionInterface. Its
 * toString returns only the isAdded value followed by a separator line.
 */
package com.brarerio.android.vgbox.bean;

import com.brarerio.android.vgbox.widget.index_bar.suspension.ISuspensionInterface;

public class ContactsComparedBean extends ContactsBean implements ISuspensionInterface {

    public boolean isSelected;
    public boolean isAdded;//是否已经签到

    @Override
    public String toString() {
        super.toString();
        StringBuffer details = new StringBuffer();
        details.append("isAdded=").append(isAdded).append("\n");
        details.append("==============");
        return details.toString();
    }
}
