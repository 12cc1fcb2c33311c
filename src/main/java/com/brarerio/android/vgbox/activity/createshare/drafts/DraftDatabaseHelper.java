/*
 * Wraps DBFlow queries for the two draft tables, and each query filters by user id so one user's
 * drafts are not read, changed or deleted through another id. Share drafts and event drafts each
 * have list, count, add, delete-by-id, delete-auto-saved, promote-auto-saved and fetch-by-id
 * operations. Two converters copy a stored draft back into a ShareInformationBean for an editing
 * screen. The autoSave column marks automatically written drafts with "01" and kept ones with
 * "00", and the delete and promote methods act on those states.
 */
package com.brarerio.android.vgbox.activity.createshare.drafts;

import com.common.android.applib.components.util.Debug;
import com.common.android.applib.components.util.TimeUtil;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.brarerio.android.vgbox.bean.ShareInformationBean;

import java.util.List;

public class DraftDatabaseHelper {

    protected static final String TAG = DraftDatabaseHelper.class.getSimpleName();
    private static DraftDatabaseHelper instance = null;

    /**
     * Lazily creates the single instance; synchronized so two threads calling it first cannot
     * create two helpers.
     */
    public static synchronized DraftDatabaseHelper getInstance() {
        if (instance == null) {
            instance = new DraftDatabaseHelper();
        }
        return instance;
    }

    private DraftDatabaseHelper() {

    }

    //获取用户草稿箱中的信息
    public List<UserDrafts> getDraftList(String uid) {
        //只返回没有自动保存的内容
        return SQLite.select()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .and(UserDrafts_Table.autoSave.notEq("01"))
                .orderBy(UserDrafts_Table.id,false).queryList();
    }

    //获取用户草稿箱中的内容数量，取自动保存和不自动保存的
    public int getDraftListSize(String uid,boolean result) {
        // When result is true, only drafts not flagged "01" are counted, the same set getDraftList
        // returns; when false, every draft of the user is counted. Example: 3 drafts, 1 of them
        // auto-saved, gives 2 or 3. The ordering has no effect on the count.
        return result ? SQLite.select()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .and(UserDrafts_Table.autoSave.notEq("01"))
                .orderBy(UserDrafts_Table.id,false).queryList().size():SQLite.select()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .orderBy(UserDrafts_Table.id,false).queryList().size();
    }

    //添加一份草稿
    public boolean addDraftList(String uid, ShareInformationBean shareInformationBean, boolean postFlag) {
        boolean result = false;
        // Returns false without saving when either argument is null.
        if (uid == null || shareInformationBean == null)
            return result;
        UserDrafts draft = new UserDrafts();
        draft.auther = shareInformationBean.auther;
        // Stores the save day as formatted text rather than a timestamp.
        draft.data = TimeUtil.getDateWithFormater("yyyy年MM月dd日");
        draft.onePath = shareInformationBean.onePath;
        draft.twoPath = shareInformationBean.twoPath;
        draft.threePath = shareInformationBean.threePath;
        draft.title = shareInformationBean.title;
        draft.uid = uid;
        draft.typePosition = shareInformationBean.typePosition;
        draft.linkurl = shareInformationBean.linkurl;
        draft.rangePosition = shareInformationBean.rangePosition;
        draft.singleFilePath = shareInformationBean.singleFilePath;
        draft.summary = shareInformationBean.summary;
        // For share drafts the boolean sets the postFlag column; autoSave is not assigned here.
        if (postFlag){
           draft.postFlag = "01";
        }else
            draft.postFlag = "00";
        Debug.log("DraftDatabaseHelper",draft.toString());
        // DBFlow's save inserts or updates the row and reports whether it succeeded, which becomes
        // this method's result.
        return draft.save();
    }

    //删除草稿并返回删除后的list
    public List<UserDrafts> deleteDraft(String uid, long id) {
        // Deletes only rows matching both uid and id, so an id stored under another user deletes
        // nothing.
        SQLite.delete()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .and(UserDrafts_Table.id.eq(id))
                .query();
        // Returns the refreshed list of drafts not flagged as auto-saved, highest id first.
        return getDraftList(uid);
    }

    //删除自动保存的草稿
    public List<UserDrafts> deleteAutoSaveDraft(String uid) {
        // Removes every share draft of the user whose autoSave is "01".
        SQLite.delete()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .and(UserDrafts_Table.autoSave.eq("01"))
                .query();
        Debug.log(TAG,"删除自动保存的draft");
        return getDraftList(uid);
    }

    //将自动保存的草稿变为已保存
    public void transferAutoSaveDraft(String uid){
        // Sets autoSave to "00" on all of the user's share drafts, so previously auto-saved ones
        // start appearing in getDraftList and in the filtered count.
        SQLite.update(UserDrafts.class)
                .set(UserDrafts_Table.autoSave.eq("00"))
                .where(UserDrafts_Table.uid.eq(uid))
                .execute();
        Debug.log(TAG,"自动保存的draft变为已保存");
    }


    //通过ID获取draft
    public UserDrafts getDraftById(String uid, long id) {
        // querySingle yields null when no row matches; Draft2ShareBean accepts that null.
        return SQLite.select()
                .from(UserDrafts.class)
                .where(UserDrafts_Table.uid.eq(uid))
                .and(UserDrafts_Table.id.eq(id))
                .querySingle();
    }

    //获取用户活动草稿箱中的信息
    public List<EventsDrafts> getEventsDraftList(String uid) {
        // Unlike getDraftList, this returns event drafts whatever their autoSave value, highest id
        // first.
        return SQLite.select()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .orderBy(EventsDrafts_Table.id,false).queryList();
    }

    //获取用户活动草稿箱中的内容数量，取自动保存和不自动保存的
    public int getEventsDraftListSize(String uid,boolean result) {
        // Mirrors getDraftListSize for event drafts: true excludes those flagged "01", false
        // counts all of the user's event drafts.
        return result ? SQLite.select()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .and(EventsDrafts_Table.autoSave.notEq("01"))
                .orderBy(UserDrafts_Table.id,false).queryList().size():SQLite.select()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .orderBy(EventsDrafts_Table.id,false).queryList().size();
    }

    //添加一份活动草稿
    public boolean addEventsDraftList(String uid, ShareInformationBean shareInformationBean, boolean postFlag) {
        boolean result = false;
        // Returns false without saving when either argument is null.
        if (uid == null || shareInformationBean == null)
            return result;
        EventsDrafts draft = new EventsDrafts();
        draft.auther = shareInformationBean.auther;
        draft.data = TimeUtil.getDateWithFormater("yyyy年MM月dd日");
        draft.person = shareInformationBean.person;
        draft.phone = shareInformationBean.phone;
        draft.endtime = shareInformationBean.endtime;
        draft.title = shareInformationBean.title;
        draft.uid = uid;
        draft.typePosition = shareInformationBean.typePosition;
        draft.linkurl = shareInformationBean.linkurl;
        draft.rangePosition = shareInformationBean.rangePosition;
        // postFlag is copied from the bean, while the boolean parameter sets autoSave below: true
        // stores "01" (auto-saved), false stores "00".
        draft.postFlag = shareInformationBean.postFlag;
        draft.money = shareInformationBean.money;
        draft.summary = shareInformationBean.summary;
        if (postFlag){
            draft.autoSave = "01";
        }else
            draft.autoSave = "00";
        Debug.log("DraftDatabaseHelper","发布活动草稿箱：\n"+draft.toString());
        // Returns whether DBFlow's save succeeded.
        return draft.save();
    }

    //删除草稿并返回删除后的list
    public List<EventsDrafts> deleteEventsDraft(String uid, long id) {
        // Uses the same uid-and-id guard as deleteDraft, then returns the event list including
        // auto-saved entries.
        SQLite.delete()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .and(EventsDrafts_Table.id.eq(id))
                .query();
        return getEventsDraftList(uid);
    }

    //删除自动保存的草稿
    public List<UserDrafts> deleteAutoSaveEventsDraft(String uid) {
        // Removes every event draft of the user flagged "01".
        SQLite.delete()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .and(EventsDrafts_Table.autoSave.eq("01"))
                .query();
        Debug.log(TAG,"删除自动保存的draft");
        return getDraftList(uid);
    }

    //将自动保存的活动草稿变为已保存
    public void transferAutoSaveEventsDraft(String uid){
        // Marks all of the user's event drafts as kept by setting autoSave to "00".
        SQLite.update(EventsDrafts.class)
                .set(EventsDrafts_Table.autoSave.eq("00"))
                .where(EventsDrafts_Table.uid.eq(uid))
                .execute();
        Debug.log(TAG,"自动保存的EventsDraft变为已保存");
    }

    //通过ID获取EventsDraft
    public EventsDrafts getEventsDraftById(String uid, long id) {
        // Returns null when uid and id do not match a stored event draft.
        return SQLite.select()
                .from(EventsDrafts.class)
                .where(EventsDrafts_Table.uid.eq(uid))
                .and(EventsDrafts_Table.id.eq(id))
                .querySingle();
    }

    //将草稿变成需要的bean
    public ShareInformationBean Draft2ShareBean(UserDrafts draft){
        ShareInformationBean bean = new ShareInformationBean();
        // A null draft yields a bean with default field values, so callers always get a non-null
        // bean.
        if (draft != null){
            bean.summary = draft.summary;
            bean.title = draft.title;
            bean.auther = draft.auther;
            bean.onePath = draft.onePath;
            bean.twoPath = draft.twoPath;
            bean.threePath = draft.threePath;
            bean.singleFilePath = draft.singleFilePath;
            bean.typePosition = draft.typePosition;
            bean.rangePosition = draft.rangePosition;
            bean.linkurl = draft.linkurl;
        }
        return bean;
    }

    //将草稿变成需要的bean
    public ShareInformationBean EventsDraft2ShareBean(EventsDrafts draft){
        // Copies the event fields (money, phone, endtime, person, postFlag) instead of the image
        // paths; a null draft again yields a bean with default values.
        ShareInformationBean bean = new ShareInformationBean();
        if (draft != null){
            bean.summary = draft.summary;
            bean.title = draft.title;
            bean.auther = draft.auther;
            bean.money = draft.money;
            bean.phone = draft.phone;
            bean.endtime = draft.endtime;
            bean.person = draft.person;
            bean.postFlag = draft.postFlag;
            bean.typePosition = draft.typePosition;
            bean.rangePosition = draft.rangePosition;
            bean.linkurl = draft.linkurl;
        }
        return bean;
    }
}
