/*
 * Reads the device address book through ContactsDataSource and turns each entry into a
 * ContactsComparedBean, marking it as already added when its phone is in a given list. It also
 * pulls the non-null phone numbers out of student or teacher records. Each method builds its
 * result on an RxJava io thread and delivers it to the caller's callback on the Android main
 * thread. The student presenter chains two of these methods: handleStuList produces the phone
 * list, which then feeds doGetContactsData.
 */
package com.brarerio.android.vgbox.activity.manage.classManage.importContactsData;

import android.content.Context;

import com.brarerio.android.vgbox.bean.ContactsBean;
import com.brarerio.android.vgbox.bean.ContactsComparedBean;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.ContactsDataSource;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsBiz implements ContactsDataContact.IContactsBiz {
    /**
     * Created once per ContactsBiz from the context given to the constructor and reused for every
     * address-book read.
     */
    private ContactsDataSource contactsDataSource;

    public ContactsBiz(Context context) {
        contactsDataSource = new ContactsDataSource(context);
    }


    @Override
    public void doGetContactsData(final List<String> phones, final ContactsDataContact.OnContactsCallback callback) {
        // The read is asynchronous. The comparison only starts once the data source reports
        // success, and a read failure goes straight to the callback's failure method with the data
        // source's own message.
        contactsDataSource.getContactsData(new ContactsDataSource.OnQueryContactsData() {
            @Override
            public void onReadContactsSuccess(final List<ContactsBean> list) {
                // The copy and compare runs on Schedulers.io, and the result is observed on the
                // main thread, so the callbacks may touch views directly.
                Observable.create(new Observable.OnSubscribe<List<ContactsComparedBean>>() {
                    @Override
                    public void call(Subscriber<? super List<ContactsComparedBean>> subscriber) {
                        List<ContactsComparedBean> listNew = new ArrayList<>();
                        // A null or empty contact list is reported through onError with a fixed
                        // message, not as an empty success, so the view receives
                        // getContactsFailed.
                        if (list != null && list.size() > 0) {
                            for (ContactsBean bean : list) {
                                ContactsComparedBean bean1 = new ContactsComparedBean();
                                bean1.setName(bean.getName());
                                bean1.setPhone(bean.getPhone());
                                bean1.setFirst(bean.isFirst());
                                bean1.setLetter(bean.getLetter());
                                bean1.setBaseIndexTag(bean.getBaseIndexTag());
                                bean1.setBaseIndexPinyin(bean.getBaseIndexPinyin());
                                // Matching is exact string equality against the phones list.
                                // Appending "" makes a null phone the text "null". Example: with
                                // phones ["13800000000"], a contact with that phone gets isAdded
                                // true, and every other contact keeps the value the new bean was
                                // created with.
                                if (phones.size() > 0) {
                                    if (phones.contains(bean.getPhone() + "")) {
                                        bean1.isAdded = true;
                                    }
                                }
                                listNew.add(bean1);
                            }

                            // The whole list is emitted once and then completed, so the callback's
                            // success method runs exactly once per read.
                            subscriber.onNext(listNew);
                            subscriber.onCompleted();

                        } else {
                            subscriber.onError(new Throwable("通讯录暂无联系人"));
                        }
                    }
                })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<List<ContactsComparedBean>>() {
                            @Override
                            public void onCompleted() {
                                // By the time onCompleted runs, onNext has already delivered the
                                // list; unsubscribing releases this subscriber.
                                this.unsubscribe();
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Both the empty-list Throwable and any exception thrown inside
                                // call arrive here, and only the message is passed on.
                                callback.getContactsFailed(e.getMessage());
                            }

                            @Override
                            public void onNext(List<ContactsComparedBean> contactsBeans) {
                                callback.getContactsSuccess(contactsBeans);
                            }
                        });
            }

            @Override
            public void onReadFailed(String errMessage) {
                callback.getContactsFailed(errMessage);
            }
        });
    }

    @Override
    public void handleStuList(final List<ManageStudentBean.DataBean> beans, final ContactsDataContact.HandleDataCallback callback) {

        // A null list fails at once, on the calling thread, before any background work is
        // scheduled.
        if (beans == null) {
            callback.handleFailed("beans==null");
            return;
        }

        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> mList = new ArrayList<>();
                // Null phones are skipped, while duplicates and order are kept. An empty student
                // list still succeeds with an empty phone list, so doGetContactsData then marks no
                // contact as added.
                if (beans != null && beans.size() > 0) {
                    for (ManageStudentBean.DataBean bean : beans) {
                        if (bean.getStphone() != null) {
                            mList.add(bean.getStphone());
                        }
                    }
                }
                subscriber.onNext(mList);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {
                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.handleFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<String> beans) {
                        callback.handleSuccess(beans);
                    }
                });
    }

    @Override
    public void handleTeaList(final List<TeacherMsgBean.DataBean> temList, final ContactsDataContact.HandleDataCallback callback) {

        // Same shape as handleStuList, except that a null teacher list is not rejected up front.
        // It produces an empty phone list and still reports success.
        Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                List<String> mList = new ArrayList<>();
                if (temList != null && temList.size() > 0) {
                    for (TeacherMsgBean.DataBean bean : temList) {
                        if (bean.getTecphone() != null) {
                            mList.add(bean.getTecphone());
                        }
                    }
                }
                subscriber.onNext(mList);
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onCompleted() {

                        this.unsubscribe();
                    }

                    @Override
                    public void onError(Throwable e) {

                        callback.handleFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(List<String> beans) {

                        callback.handleSuccess(beans);
                    }
                });
    }


}
