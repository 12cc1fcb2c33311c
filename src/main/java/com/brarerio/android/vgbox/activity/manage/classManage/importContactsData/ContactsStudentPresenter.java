/*
 * Imports contacts for students in two asynchronous steps. First it asks the biz layer to pull
 * phone numbers out of the view's student list. It then passes those phones, with the view as
 * callback, to doGetContactsData, so the view receives the compared contacts. A failure in the
 * first step is logged and sent to the view's getContactsFailed.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.importContactsData;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.ManageStudentBean;

import java.util.List;

public class ContactsStudentPresenter implements ContactsDataContact.IContactsPresenter{
    private final String TAG = "ContactsStudentPresenter";
    ContactsBiz contactsBiz;
    ContactsDataContact.IStuContactsView stuContactsView;

    public ContactsStudentPresenter(ContactsDataContact.IStuContactsView stuContactsView) {
        this.stuContactsView = stuContactsView;
        // The view's context is read here, in the constructor, so getmContext must already return
        // a valid context when the presenter is created.
        contactsBiz = new ContactsBiz(stuContactsView.getmContext());
    }

    @Override
    public void getContactsData() {
        List<ManageStudentBean.DataBean> temList = stuContactsView.getStudent();

        contactsBiz.handleStuList(temList, new ContactsDataContact.HandleDataCallback() {
            @Override
            public void handleSuccess(List<String> beans) {
                // The address-book read starts only after the phone list has been built. The view
                // itself receives the final success or failure.
                contactsBiz.doGetContactsData(beans, stuContactsView);
            }

            @Override
            public void handleFailed(String statusDesc) {
                Debug.log(TAG,statusDesc);
                stuContactsView.getContactsFailed(statusDesc);
            }
        });
    }
}
