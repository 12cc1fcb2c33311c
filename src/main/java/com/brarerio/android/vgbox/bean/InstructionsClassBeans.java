/*
 * Wraps the class list, which stays null until setClassList is called.
 */
package com.brarerio.android.vgbox.bean;

import java.util.List;

public class InstructionsClassBeans extends ResponseData {
    private List<InstructionsClassBean> classList;

    public List<InstructionsClassBean> getClassList() {
        return classList;
    }

    public void setClassList(List<InstructionsClassBean> classList) {
        this.classList = classList;
    }
}
