/*
 * Reads phone numbers and names from the Android contacts provider and turns them into
 * ContactsBean lists, each with an index letter taken from the pinyin of the name's first
 * character. getContactList does one query over phone rows and keeps numbers that are 11
 * characters long after stripping a leading +86 or 86. It then removes duplicate numbers and sorts
 * by letter. getAContactList instead walks every contact with per-contact Data queries and does
 * not remove duplicates. getContactsData runs getContactList off the calling thread and reports to
 * an OnQueryContactsData listener.
 */
package com.brarerio.android.vgbox.data.datasource;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.common.android.applib.components.util.Debug;
import com.github.promeg.pinyinhelper.Pinyin;
import com.brarerio.android.vgbox.bean.ContactsBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactsDataSource {


    /**
     * 获取手机通讯录数据的的回调监听
     */
    public interface OnQueryContactsData {

        /**
         * 读取通讯录成功
         * @param contactList
         */
        void onReadContactsSuccess(List<ContactsBean> contactList);

        /**
         * 读取通讯录失败
         * @param msg
         */
        void onReadFailed(String msg);
    }

    /**
     * Used only by getContactsData; the static methods take their own Context.
     */
    private Context context;

    public ContactsDataSource(Context context){
        this.context = context;
    }

    private static String TAG = "ContactsDataSource";
    /**
     * 通讯录按手机号去重
     *
     * @param list
     * @return
     */
    private static ArrayList<ContactsBean> distinct(ArrayList<ContactsBean> list) {
        // Removes, in place, every later entry whose phone equals an earlier one, so the first
        // occurrence wins. The inner loop runs downward so a removal never shifts an index still
        // to be visited: for phones [A, B, A, A], i=0 removes index 3 and then index 2, leaving
        // [A, B]. A null list yields a new empty list instead.
        if (list == null) {
            return new ArrayList<>();
        }
        if (list.size() <= 1) {
            return list;
        } else {
            for (int i = 0; i < list.size() - 1; i++) {
                for (int j = list.size() - 1; j > i; j--) {
                    if (list.get(j).getPhone().equals(list.get(i).getPhone())) {
                        list.remove(j);
                    }
                }
            }
            return list;
        }
    }

    /**
     * Visits each contact id and fetches its phone rows and structured-name rows with getData1. It
     * emits one bean per phone, all sharing that contact's id and name. This costs two extra
     * queries per contact, and the result is sorted but not deduplicated.
     */
    public static ArrayList<ContactsBean> getAContactList(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[]{ContactsContract.Contacts._ID}, null, null, null);
        ArrayList<ContactsBean> contactsBeans = new ArrayList<>();
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
                    List<String> phoneNumbers = getData1(resolver, contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                    if (phoneNumbers.isEmpty()) {
                        // Inside a do-while, continue jumps to the moveToNext condition, so
                        // contacts without a phone are skipped while the cursor still advances.
                        continue;
                    }
                    String name;
                    List<String> names = getData1(resolver, contactId, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
                    if (names.isEmpty()) {
                        // With no structured name, the first phone number is used as the name and
                        // so also decides the index letter.
                        name = phoneNumbers.get(0);
                    } else {
                        name = names.get(0);
                    }
                    for (String phoneNumber : phoneNumbers) {
                        ContactsBean bean = new ContactsBean();
                        bean.setId(contactId);
                        bean.setName(name);
                        bean.setPhone(phoneNumber.replace("-", "").replace(" ", ""));
                        // The first character of the name is converted to pinyin, uppercased, and
                        // its first character kept: a name starting with 张 gives "ZHANG" and then
                        // "Z". Anything outside A–Z is filed under "#".
                        String letter = String.valueOf(Pinyin.toPinyin(name.charAt(0)).toUpperCase().charAt(0));
                        if (isLetter(letter)) {
                            bean.setLetter(letter);
                        } else {
                            bean.setLetter("#");
                        }
                        contactsBeans.add(bean);
                    }

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        //对集合中的联系人按字母顺序进行排序
        compare(contactsBeans);
        Debug.log(TAG,contactsBeans.toString());
        return contactsBeans;
    }

    /**
     * Single query over phone rows. Ids are negative counters (-1, -2, …), unique within the
     * returned list but unrelated to provider contact ids.
     */
    public static ArrayList<ContactsBean> getContactList(Context context){
        int myId = -1;
        ArrayList<ContactsBean> list = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        long timeConsume = System.currentTimeMillis();
        Cursor cursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID, numcol, namecol, ContactsContract.CommonDataKinds.Phone.PHOTO_ID}, null, null, null);
        if (cursor != null && cursor.getCount() > 0) {
                while (cursor.moveToNext()) {
                    // Columns are read by position, so these indexes follow the projection order:
                    // contact id, number, display name, photo id.
                    String rawNum = cursor.getString(1);
                    String name = cursor.getString(2);
                    // Example: "+86 138-0013-8000" loses "+86", then its dashes and spaces, giving
                    // "13800138000". Only results exactly 11 characters long are kept; other
                    // lengths are dropped.
                    String num = rawNum.replaceAll("^(\\+86)","").replaceAll("^(86)","")
                            .replaceAll("-","").replaceAll(" ","").trim();
                    if(num.length() == 11) {
                        ContactsBean bean = new ContactsBean();
                        bean.setId(String.valueOf(myId--));
                        bean.setName(name);
                        bean.setPhone(num);
                        String letter = String.valueOf(Pinyin.toPinyin(name.charAt(0)).toUpperCase().charAt(0));
                        if (isLetter(letter)) {
                            bean.setLetter(letter);
                        } else {
                            bean.setLetter("#");
                        }
                        list.add(bean);
                    }
                }
        }
        if (cursor != null) {
            cursor.close();
        }
        Debug.log(TAG,"-------------------------\n通讯录数据获取完成；\n" +
                "耗时："+(System.currentTimeMillis()-timeConsume)+"\n"+
                "共"+list.size()+"条数据");
        // Both calls change the list in place and their return values are ignored, which works
        // here because list is never null.
        distinct(list);
        compare(list);
        return list;
    }

    private final static String namecol = ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME;
    private final static String numcol = ContactsContract.CommonDataKinds.Phone.NUMBER;


    /**
     * Returns the non-empty string DATA1 values of one contact's rows of the given MIME type: the
     * number for phone rows and the display name for structured-name rows. The contact id is a
     * bound argument, while the MIME type is concatenated into the selection. Rows whose DATA1 is
     * not a string are skipped, and a null cursor gives an empty list.
     */
    private static List<String> getData1(ContentResolver resolver, String contactId, String mimeType) {
        List<String> list = new ArrayList<>();
        Cursor cursor = resolver.query(ContactsContract.Data.CONTENT_URI,
                new String[]{ContactsContract.Contacts.Data.DATA1}, "contact_id=? AND mimetype='" + mimeType + "'",
                new String[]{String.valueOf(contactId)},
                null);
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                do {
                    int index1 = cursor.getColumnIndex(ContactsContract.Contacts.Data.DATA1);
                    int type = cursor.getType(index1);
                    if (type == Cursor.FIELD_TYPE_STRING) {
                        String num = cursor.getString(index1);
                        if (!TextUtils.isEmpty(num)) {
                            list.add(num);
                        }
                    }

                } while (cursor.moveToNext());
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return list;
    }
    /**
     * Checks only the first character, and only ASCII A–Z or a–z counts; callers pass
     * one-character strings.
     */
    public static boolean isLetter(String letter) {
        char c = letter.charAt(0);
        return (c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z');
    }

    /**
     * 通讯录对象实体类的比较器，定义了先按照字母顺序进行排序，以"@"开头的放在最前，以"#"开头的放在最尾部
     *
     * @param list
     * @return
     */
    private static ArrayList<ContactsBean> compare(ArrayList<ContactsBean> list) {
        // A null or empty list returns a fresh empty list; callers here ignore the return value.
        if (list == null || list.size() < 1) {
            return new ArrayList<>();
        }
        // Collections.sort is stable, so beans with equal letters keep the order in which they
        // were read. "@" ranks before every other letter and "#" after; other letters compare as
        // strings, so "A" < "B" < "Z".
        Collections.sort(list, new Comparator<com.brarerio.android.vgbox.bean.ContactsBean>() {
            @Override
            public int compare(com.brarerio.android.vgbox.bean.ContactsBean o1, com.brarerio.android.vgbox.bean.ContactsBean o2) {
                if (o1.getLetter().equals(o2.getLetter())) {
                    return 0;
                } else if (o1.getLetter().equals("@") || o2.getLetter().equals("#")) {
                    return -1;
                } else if (o1.getLetter().equals("#") || o2.getLetter().equals("@")) {
                    return 1;
                } else {
                    return o1.getLetter().compareTo(o2.getLetter());
                }
            }
        });
        return list;
    }
    /**
     * Flags the first bean and each bean whose letter differs from the one before it, marking
     * where every letter group starts. For letters [A, A, B, #], indexes 0, 2 and 3 are flagged.
     * The list must already be sorted so that groups are contiguous, and flags are only ever set
     * true, never cleared.
     */
    private static void markFirstLetter(ArrayList<ContactsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            ContactsBean bean = list.get(i);
            if (i == 0) {
                bean.setFirst(true);
            }
            if (i != list.size() - 1) {
                ContactsBean compareBean = list.get(i + 1);
                if (!bean.getLetter().equals(compareBean.getLetter())) {
                    compareBean.setFirst(true);
                }
            }
        }
    }

    /**
     * A null listener returns at once without reading. Only the subscribeOn nearest the source
     * takes effect in RxJava, so getContactList runs on an io thread. The chain has no observeOn,
     * so the listener is also called on that io thread.
     */
    public void getContactsData(final OnQueryContactsData listener) {
        if (listener == null) {
            return;
        }
        //获取手机通讯录耗时操作，放在子线程进行操作


        Observable.create(new Observable.OnSubscribe<ArrayList<ContactsBean>>() {
            @Override
            public void call(Subscriber<? super ArrayList<ContactsBean>> subscriber) {
                // An exception thrown while reading, such as a SecurityException when contacts
                // permission is missing, is routed by RxJava to onError, which passes its message
                // to onReadFailed.
                subscriber.onNext(getContactList(context));
                subscriber.onCompleted();
            }
        })
                .subscribeOn(Schedulers.io())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<ContactsBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onReadFailed(e.getMessage());
                    }

                    @Override
                    public void onNext(ArrayList<ContactsBean> list) {
                        listener.onReadContactsSuccess(list);
                    }
                });
    }
}
