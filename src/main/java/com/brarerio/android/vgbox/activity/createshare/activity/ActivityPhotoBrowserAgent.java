/*
 * Loads a class's notice list from a data source, merges it with the course-table and
 * weekly-recipe entries, and passes the combined list to an onRequestListener. It also reports
 * read marks for notices, course table and recipe through a second data source. requestNoticeData
 * sends the clid, authId and listener stored in the fields to appfindClassMsgByClaid. On success,
 * handleDate reshapes the reply, dropping read entries when the caller passes 101.
 * clearRedPointRequest uses only its arguments and a freshly read authId, and discards the
 * server's answer.
 */
package com.brarerio.android.vgbox.activity.createshare.activity;

import com.brarerio.android.vgbox.bean.NoticeCourseCookListBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.datasource.ManageDataSource;
import com.brarerio.android.vgbox.data.datasource.NoticeCourseCookSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscriber;

public class ActivityPhotoBrowserAgent {
    public final static String FLAG_HAS_SEE = "01";//已读
    public final static String FLAG_NO_SEE  = "00";//未读
    private NoticeCourseCookSource courseDataSourse = new NoticeCourseCookSource();
    private String clid;//班级
    /**
     * Read once, when the object is built; clearRedPointRequest fetches the auth id again on each
     * call instead of using this field.
     */
    private String authId = UserRepository.getInstance().getAuthId();

    private ManageDataSource manageDataSource = new ManageDataSource();
    /**
     * Called with no null check in requestNoticeData, so that method needs the two-argument
     * constructor.
     */
    onRequestListener requestListener;

    public ActivityPhotoBrowserAgent(String clid, onRequestListener listener) {
        this.clid = clid;
        this.requestListener = listener;
    }

    public ActivityPhotoBrowserAgent() {
    }

    public interface onRequestListener {
        void onRequestSucess(List<NoticeCourseCookListBean.DataBean.NoticeListBean> list);

        void onRequestFailed(String msg);
    }

    /**
     * 上报通知、课程表、周食谱的已读标记
     */
    public void clearRedPointRequest(Map<String, String> nidMap,
                                     String[] flag,
                                     boolean isNotice,
                                     boolean isCourse,
                                     boolean isCookBook, String claid) {

        // Nothing is sent unless isNotice is true, even when isCourse or isCookBook is set.
        if (isNotice && manageDataSource != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("authId", UserRepository.getInstance().getAuthId());
            map.put("claid", claid);
            // Writes into the caller's array, so flag needs at least two elements and the caller
            // sees the change; e.g. {"00","00"} with isCourse true becomes {"01","00"} and is sent
            // as "01,00".
            if (isCourse) flag[0] = FLAG_HAS_SEE;
            if (isCookBook) flag[1] = FLAG_HAS_SEE;
            map.put("flag", flag[0] + "," + flag[1]);
            if (nidMap.size() > 0) {
                StringBuilder sb = new StringBuilder();
                // Joins the map's keys in key-set order, each followed by a comma; keys "5" and
                // "9" give "5,9," with the trailing comma kept. The map's values are not used.
                for (Iterator<String> iterator = nidMap.keySet().iterator(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    sb.append(key + ",");
                }
                if (!StringUtils.isEmptyString(sb.toString()))
                    map.put("nids", sb.toString());
            }
            // Fire-and-forget: completion, errors and the response are all ignored, so a failed
            // report is silent.
            manageDataSource.appSaveRedisTime(map, new Subscriber<ResponseData>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ResponseData responseData) {

                }
            });
        }
    }

    /**
     * 请求通知数据
     *
     * @param isFrag 为101时过滤掉已读的条目
     */
    public void requestNoticeData(final int isFrag) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("claid", clid);
        map.put("authId", authId);
        courseDataSourse.appfindClassMsgByClaid(map, new Subscriber<NoticeCourseCookListBean>() {

            @Override
            public void onError(Throwable e) {
                // The throwable's message is passed through unchanged and may be null.
                requestListener.onRequestFailed(e.getMessage());
            }

            @Override
            public void onNext(NoticeCourseCookListBean noticeUploadBean) {
                // Any status other than "0" is reported to the caller as a failure with that status.
                if ("0".equals(noticeUploadBean.getStatus()))
                    requestListener.onRequestSucess(
                            (List<NoticeCourseCookListBean.DataBean.NoticeListBean>) handleDate(noticeUploadBean, isFrag));
                else
                    requestListener.onRequestFailed(noticeUploadBean.getStatus());
            }

            @Override
            public void onCompleted() {

            }
        });

    }

    /**
     * Builds the list in a fixed order: course entry, then recipe, then notices. With isFrag 101,
     * each entry whose visible value is "01" is left out. Example: course "01", recipe "00" and
     * notices ["01","00"] give [recipe, second notice]. With any other isFrag value, all present
     * entries are kept. Titles are set on the reply's own objects.
     */
    private Collection<? extends NoticeCourseCookListBean.DataBean.NoticeListBean> handleDate(NoticeCourseCookListBean bean, int isFrag) {
        List<NoticeCourseCookListBean.DataBean.NoticeListBean> list = new ArrayList<>();

        if (bean.getData().getCourse() != null) {//重组课程表数据
            NoticeCourseCookListBean.DataBean.NoticeListBean data = bean.getData().getCourse();
            if (!FLAG_HAS_SEE.equals(data.getVisible()) || isFrag != 101) {
                data.setTitle("课程表");
                list.add(data);
            }
        }
        if (bean.getData().getRecipe() != null) {//重组周食谱数据
            NoticeCourseCookListBean.DataBean.NoticeListBean data = bean.getData().getRecipe();
            if (!FLAG_HAS_SEE.equals(data.getVisible()) || isFrag != 101) {
                data.setTitle("一周食谱");
                list.add(data);
            }
        }
        // A null or empty notice list adds nothing, so the result can be an empty list but is
        // never null.
        if (bean.getData().getNoticeList() != null && bean.getData().getNoticeList().size() > 0) {
            if (isFrag == 101) {
                List<NoticeCourseCookListBean.DataBean.NoticeListBean> temp = new ArrayList<>();
                for (NoticeCourseCookListBean.DataBean.NoticeListBean item : bean.getData().getNoticeList()) {
                    if (!FLAG_HAS_SEE.equals(item.getVisible())) {
                        temp.add(item);
                    }
                }
                list.addAll(temp);
            } else {
                list.addAll(bean.getData().getNoticeList());
            }
        }
        return list;
    }

}
