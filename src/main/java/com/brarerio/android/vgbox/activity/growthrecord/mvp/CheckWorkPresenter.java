/*
 * Drives a check-in screen. It reads every field from the view and sends an attendance record
 * through GrowthRecordDataSource. On success it toasts, notifies the view and posts
 * CreateGrowthEvent and ClassManageEvent over EventBus. When the view's getTypeTea returns "07",
 * the new record's recid goes on to appUpdateStdrecordByRecid, which does the toast and events
 * instead. It also fills a dialog with a paged teacher list, from a JSON copy in preferences or
 * from ManageDataSource, and asks for later pages when the dialog refreshes; the HUD, page
 * counters and teacher list are fields shared by these flows.
 */
package com.brarerio.android.vgbox.activity.growthrecord.mvp;

import android.content.Context;
import android.content.Intent;
import android.widget.BaseAdapter;

import com.common.android.applib.components.util.HUDUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.activity.growthrecord.ScanClockInSuccessActivity;
import com.brarerio.android.vgbox.activity.growthrecord.contact.CheckWorkContact;
import com.brarerio.android.vgbox.bean.ManageStudentBean;
import com.brarerio.android.vgbox.bean.PerfectcheckBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.TeacherMsgBean;
import com.brarerio.android.vgbox.data.datasource.GrowthRecordDataSource;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ClassManageEvent;
import com.brarerio.android.vgbox.event.CreateGrowthEvent;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.DialogUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.StringUtils;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class CheckWorkPresenter implements CheckWorkContact.IPresenter {

    /**
     * Used for toasts, the HUD, dialogs and starting the success activity, and held for the
     * presenter's lifetime.
     */
    Context context;
    /**
     * One HUD shared by all requests: createAttend and lackAttend show it before sending and
     * dismiss it in both callbacks, while requestTeachersBeans only dismisses it.
     */
    KProgressHUD kProgressHUD;
    private CheckWorkContact.IView iView;
    private GrowthRecordDataSource dataSource;
    private ManageDataSource manageDataSource;
    /**
     * Reused by every requestTeachersBeans call; the same four keys are overwritten for each page
     * rather than a new map being built.
     */
    private Map<String, String> params = new HashMap<>();
    private ArrayList<String> suborglist = new ArrayList<>();
    /**
     * Set in getTeachersBeans; a second preference stored under this key plus "cachedFlg" says
     * whether a JSON teacher list is stored under the key itself.
     */
    String cacheKey;//缓存的key
    private boolean hasCached = false;
    /**
     * Taken from the server pager, or 1 when the reply has none; together with curPage it decides
     * whether a refresh asks for another page.
     */
    int allPages = 1;
    /**
     * Number of the last page loaded; getTeachersBeans resets it to 1 and each usable reply sets
     * it to the page it answered.
     */
    int curPage = 1;
    /**
     * Teacher list handed to the dialog; page 1 replaces it and later pages append to it.
     */
    List<TeacherMsgBean.DataBean> teachersBeans;

    public CheckWorkPresenter(CheckWorkContact.IView iView, Context context) {
        this.context = context;
        this.iView = iView;
        this.dataSource = new GrowthRecordDataSource();
        this.kProgressHUD = HUDUtils.create(context);
        this.manageDataSource = new ManageDataSource();
    }

    /**
     * Keys authId to stdid are always sent, even when the view returns empty values. orgid, type,
     * attendType and punchtype are sent only when non-empty. cilid and tid fall back to "" and
     * typesign to the literal "无", so those three keys are always present.
     */
    private void createAttend() {
        kProgressHUD.show();
        Map<String, String> args = new HashMap<>();
        args.put("authId", UserRepository.getInstance().getAuthId());
        args.put("stids", iView.getSids());
        args.put("claid", iView.getClaid());
        args.put("back", iView.getBack());
        // The view's value gets ":00" appended, so "08:30" would be sent as "08:30:00".
        args.put("lesdate", iView.getLesdate() + ":00");
        args.put("expendcnt", iView.getExpendcnt());
        args.put("stdid", iView.getStdid());
        // orgid comes from the logged-in user rather than the view, so getUserBean() and getUser()
        // must not return null here or this line throws.
        if (!StringUtils.isEmptyString(UserRepository.getInstance().getUserBean().getUser().getOrgid())) {
            args.put("orgid", UserRepository.getInstance().getUserBean().getUser().getOrgid());
        }

        if (!StringUtils.isEmptyString(iView.getType())) {
            args.put("type", iView.getType());
        }

        if (!StringUtils.isEmptyString(iView.getAttendType())) {
            args.put("attendType", iView.getAttendType());
        }

        if (!StringUtils.isEmptyString(iView.getCilid())) {
            args.put("cilid", iView.getCilid());
        } else {
            args.put("cilid", "");
        }

        args.put("claname", iView.getClanames());
        if (!StringUtils.isEmptyString(iView.getTid())) {
            args.put("tid", iView.getTid());
        } else {
            args.put("tid", "");
        }
        if (!StringUtils.isEmptyString(iView.getPunchType())) {
            args.put("punchtype", iView.getPunchType());
        }
        if (!StringUtils.isEmptyString(iView.getTypeSign())) {
            args.put("typesign", iView.getTypeSign());
        } else {
            args.put("typesign", "无");
        }

        dataSource.createAttend(args, new Subscriber<PerfectcheckBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The HUD is dismissed first so it does not stay up after a failed request;
                // CommonUtil builds the message from the error and the endpoint name.
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(context,
                        CommonUtil.getNetErrorMessage("CheckWorkPresenter", e, "appCreateNewAttendRecordByWeb"));
            }

            @Override
            public void onNext(PerfectcheckBean responseData) {
                kProgressHUD.dismiss();
                // Success always calls onCreateSuccess first; in the "07" branch the toast and
                // both events are left to the follow-up update request.
                if (responseData.isSucceed()) {
                    iView.onCreateSuccess();
                    if ("07".equals(iView.getTypeTea())) {
                        appUpdateStdrecordByRecid(responseData);
                    } else {
                        ToastUtil.toastCenter(context, "打卡成功!");
                        // When getCodeSuccend returns "zxing", the success screen opens with the
                        // student and class names taken from the view.
                        if ("zxing".equals(iView.getCodeSuccend())) {
                            Intent intent = new Intent(context, ScanClockInSuccessActivity.class);
                            intent.putExtra("stuName", iView.getStuname());
                            intent.putExtra("className", iView.getClaname());
                            context.startActivity(intent);
                        }

                        // The event carries the number of comma-separated ids, e.g. "12,15,20"
                        // gives 3; an empty string still gives 1 because String.split returns one
                        // empty element.
                        EventBus.getDefault().post(new CreateGrowthEvent(iView.getSids().split(",").length));
                        //刷新班级详情
                        EventBus.getDefault().post(new ClassManageEvent("attend"));
                    }
                } else {
                    // A reply with isSucceed false only shows the server's errmsg; onCreateSuccess
                    // and the events are skipped.
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    /**
     * Builds a smaller request than createAttend: the ids go under "stid" rather than "stids", and
     * punchtype is the only optional key. On success it always toasts, calls onCreateSuccess and
     * posts both events, with no "07" branch.
     */
    private void lackAttend() {
        kProgressHUD.show();
        Map<String, String> args = new HashMap<>();
        args.put("authId", UserRepository.getInstance().getAuthId());
        args.put("stid", iView.getSids());
        args.put("claid", iView.getClaid());
        args.put("back", iView.getBack());
        args.put("lesdate", iView.getLesdate() + ":00");
        args.put("expendcnt", iView.getExpendcnt());
        args.put("stdid", iView.getStdid());
        if (!StringUtils.isEmptyString(iView.getPunchType())) {
            args.put("punchtype", iView.getPunchType());
        }
        dataSource.lackNewAttend(args, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(context,
                        CommonUtil.getNetErrorMessage("CheckWorkPresenter", e, "appLackAttendRecord"));
            }

            @Override
            public void onNext(StringResponseData responseData) {
                kProgressHUD.dismiss();
                if (responseData.isSucceed()) {
                    ToastUtil.toastCenter(context, "打卡成功!");
                    iView.onCreateSuccess();
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getSids().split(",").length));
                    //刷新班级详情
                    EventBus.getDefault().post(new ClassManageEvent("attend"));
                } else {
                    ToastUtil.toastCenter(context, responseData.errmsg);
                }
            }
        });
    }

    /**
     * Returns a new list without duplicates, keeping first occurrences in order and comparing by
     * equals through contains; e.g. [a, b, a, c] gives [a, b, c]. The input is not changed, an
     * empty list gives an empty list, and a null argument throws NullPointerException. Each
     * contains scans the result, so cost grows with the square of the size.
     */
    public static ArrayList list(ArrayList arr) {
        ArrayList newarr = new ArrayList();
        for (int i = 0; i < arr.size(); i++) {
            Object o = arr.get(i);
            if (!newarr.contains(o)) {
                newarr.add(o);
            }
        }
        return newarr;
    }

    //用新建的打卡记录替换原记录
    public void appUpdateStdrecordByRecid(PerfectcheckBean responseData) {
        // Sends the view's delrecid together with the recid from the createAttend reply. No HUD is
        // shown here because createAttend dismisses its HUD before calling this.
        Map<String, String> maps = new HashMap<>();
        maps.put("authId", UserRepository.getInstance().getAuthId());
        maps.put("delrecid", iView.getDelrecid());
        maps.put("recid", responseData.getRecid());
        dataSource.appUpdateStdrecordByRecid(maps, new Subscriber<StringResponseData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.toastCenter(context,
                        CommonUtil.getNetErrorMessage("CheckWorkPresenter", e, "appUpdateStdrecordByRecid"));
            }

            @Override
            public void onNext(StringResponseData data) {
                // On success this makes the toast and posts the two events that createAttend left
                // out for the "07" case; on failure only errmsg is shown.
                if (data.isSucceed()) {
                    ToastUtil.toastCenter(context, "打卡成功！");
                    EventBus.getDefault().post(new CreateGrowthEvent(iView.getSids().split(",").length));
                    //刷新班级详情
                    EventBus.getDefault().post(new ClassManageEvent("attend"));
                } else {
                    ToastUtil.toastCenter(context, data.errmsg);
                }
            }
        });

    }

    @Override
    public void commit(ManageStudentBean.DataBean dataBean) {
        // The dataBean argument is not read; commit always goes through createAttend and never
        // through lackAttend.
        createAttend();
    }

    /**
     * 获取任课教师
     *
     * @param claid
     * @param itemCallBack
     */
    public void getTeachersBeans(final String claid, final String orgid, final DialogUtil.OnItemCallBack itemCallBack) {
        // The key joins the user id, the class id and a fixed "21", but not orgid; curPage goes
        // back to 1 so paging restarts for each dialog.
        cacheKey = "appfindTecherList" + UserRepository.getInstance().getUid() + claid + "21";
        curPage = 1;
        // The cached path needs the "cachedFlg" preference to be true. Gson gives null for an
        // empty string, which becomes an empty list so the dialog still opens.
        hasCached = (boolean) PreferenceUtil.get(cacheKey + "cachedFlg", false);
        if (hasCached) {
            String listStr = (String) PreferenceUtil.get(cacheKey, "");
            teachersBeans = new Gson().fromJson(listStr, new TypeToken<List<TeacherMsgBean.DataBean>>() {
            }.getType());
            if (teachersBeans == null) {
                teachersBeans = new ArrayList<>();
            }
            DialogUtil.showTeacherDialog(context, teachersBeans, itemCallBack, new DialogUtil.onRefreshListener() {
                @Override
                public void onRefresh(BaseAdapter adapter) {
                    // Only a page after curPage is requested, and only while curPage < allPages;
                    // allPages keeps the value from the last network reply, or 1 if there was
                    // none.
                    if (curPage < allPages) {
                        requestTeachersBeans(claid, orgid, curPage + 1, adapter, itemCallBack);
                    }
                }
            });
        } else {
            // Without a cache, page 1 is requested with a null adapter, so the reply opens the
            // dialog.
            requestTeachersBeans(claid, orgid, curPage, null, itemCallBack);
        }
    }

    public void requestTeachersBeans(final String claid, final String orgid, final int pageno, final BaseAdapter adapter, final DialogUtil
            .OnItemCallBack itemCallBack) {
        params.put("authId", UserRepository.getInstance().getAuthId());
        params.put("orgid", orgid);
        params.put("claid", claid);
        params.put("pageNo", pageno + "");
        manageDataSource.findTeacherList(params, new Subscriber<TeacherMsgBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                kProgressHUD.dismiss();
                ToastUtil.toastCenter(context,
                        CommonUtil.getNetErrorMessage("CheckWorkPresenter", e, "appfindTecherList"));
            }

            @Override
            public void onNext(TeacherMsgBean responseData) {
                kProgressHUD.dismiss();
                // A failed reply or one with null data is dropped, apart from the HUD dismiss: no
                // toast, and allPages and curPage stay as they were.
                if (responseData.isSucceed() && responseData.getData() != null) {
                    if (responseData.getPager() != null) {
                        allPages = responseData.getPager().getTotalPages();
                    } else {
                        allPages = 1;
                    }
                    // Worked case: with totalPages 3 the first reply sets curPage to 1 and opens
                    // the dialog, refreshes then request pages 2 and 3 and append them, and at
                    // curPage 3 further refreshes send nothing.
                    curPage = pageno;
                    // Page 1 starts a new list, so loading the first page again does not duplicate
                    // entries.
                    if (curPage == 1) {
                        teachersBeans = new ArrayList<>();
                    }
                    teachersBeans.addAll(responseData.getData());
                    // A null adapter means this is the first load, so the dialog is created;
                    // otherwise the dialog already exists and its adapter is only told to redraw.
                    if (adapter == null) {
                        DialogUtil.showTeacherDialog(context, teachersBeans, itemCallBack, new DialogUtil.onRefreshListener() {
                            @Override
                            public void onRefresh(BaseAdapter adapter) {
                                if (curPage < allPages) {
                                    requestTeachersBeans(claid, orgid, curPage + 1, adapter, itemCallBack);
                                }
                            }
                        });
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                }
            }
        });
    }

}
