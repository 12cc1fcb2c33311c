/*
 * Imports contacts for teachers in one step: the phone list the view already holds goes straight
 * to doGetContactsData, with the view as the result callback.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.importContactsData;

import java.util.ArrayList;

public class ContactsTeaPresenter implements ContactsDataContact.IContactsPresenter{
    private final String TAG = "ContactsTeaPresenter";
    ContactsBiz contactsBiz;
    ContactsDataContact.ITeaContactsView teaContactsView;
    public ContactsTeaPresenter(ContactsDataContact.ITeaContactsView teaContactsView) {
        this.teaContactsView = teaContactsView;
        contactsBiz = new ContactsBiz(teaContactsView.getmContext());
    }


    @Override
    public void getContactsData() {
        // Passed on unchanged; doGetContactsData calls size on it during the comparison.
        ArrayList<String> phonesList = teaContactsView.getTeaInfo();

        contactsBiz.doGetContactsData(phonesList, teaContactsView);
    }
}
