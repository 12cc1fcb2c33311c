/*
 * Adds one RegistrationStudentBean to ListResponseData. That bean wraps a list whose element type
 * is a nested class reached through InformationBean, so the registration entries share that type.
 */
package com.brarerio.android.vgbox.bean;

import java.io.Serializable;
import java.util.List;

public class SignedUserBean extends ListResponseData implements Serializable {
    public RegistrationStudentBean registrationStudent;

    public RegistrationStudentBean getRegistrationStudent() {
        return registrationStudent;
    }

    public static class RegistrationStudentBean implements Serializable {
        /**
         * Typed as a nested class of InformationBean, so any change to that class changes the
         * shape of these entries too.
         */
        public List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> registrationStudentInfo;

        public List<InformationBean.DataBean.RegistrationInfoBean.RegistrationResumeBean> getRegistrationStudentInfo() {
            return registrationStudentInfo;
        }
    }
}
