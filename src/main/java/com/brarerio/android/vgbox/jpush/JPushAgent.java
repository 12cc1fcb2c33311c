/*
 * Requests new-notice counts for the current user and broadcasts them on EventBus as JPushEvent
 * objects whose type codes match JPushConstants. findNewNoticeCount posts a sticky event for every
 * code, while findNewNoticeCount2 posts only the one that matches a screen name. Both build the
 * same request, with the auth id and a flag from UserRepository, and post nothing when the call
 * fails or the response is not marked successful.
 */
package com.brarerio.android.vgbox.jpush;

import com.common.android.applib.components.util.Debug;
import com.brarerio.android.vgbox.bean.NewNoticeBean;
import com.brarerio.android.vgbox.data.datasource.JPushDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.JPushEvent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 查询新消息数并通过EventBus分发
 */

public class JPushAgent {

    /**
     * Each agent owns its own data source, created in the constructor.
     */
    private JPushDataSource dataSource;
    private String type;

    public JPushAgent() {
        dataSource = new JPushDataSource();
    }

    public void setType(String type) {
        this.type = type;
    }


    public void findNewNoticeCount(boolean isNormal) {
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The flag is "01" for a normal user and "02" otherwise, read from UserRepository.
        map.put("flag", UserRepository.getInstance().isNormal()?"01":"02");
        dataSource.findNewNoticeCount(map, new Subscriber<NewNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            // Errors are ignored, so sticky events from an earlier fetch stay as the latest
            // values.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NewNoticeBean bean) {
                // The counts are saved to the repository before any event is posted.
                if(bean.isSucceed()){
                    // Sticky posts let a screen that registers later still receive the last event
                    // of each code; codes 07, 02, 12, 01, 04 and 05 carry the whole bean, while
                    // 08, 03 and 06 carry one part of it.
                    UserRepository.getInstance().saveNewNoticeCount(bean);
                    //消息动态
                    EventBus.getDefault().postSticky(new JPushEvent("07",bean));
                    //留言消息
                    EventBus.getDefault().postSticky(new JPushEvent("02",bean));
                    //新动态留言消息
                    EventBus.getDefault().postSticky(new JPushEvent("12",bean));
                    //访客数
                    EventBus.getDefault().postSticky(new JPushEvent("01",bean));
                    //邀请家长
                    EventBus.getDefault().postSticky(new JPushEvent("08",bean.getInvitecount()));
                    //绑定信息
                    EventBus.getDefault().postSticky(new JPushEvent("04",bean));

                    //班级管理
                    EventBus.getDefault().postSticky(new JPushEvent("03",bean.getCourseRecipeNotice()));

                    //校园圈
                    EventBus.getDefault().postSticky(new JPushEvent("05",bean));

                    //成长档案
                    EventBus.getDefault().postSticky(new JPushEvent("06",bean.getGrowthallmap()));

                }
            }
        });
    }

    /**
     * Looks up the same counts but posts only for the screen named by pageName; an unmatched name
     * still makes the request yet posts nothing, and the counts are not saved here.
     */
    public void findNewNoticeCount2(final String pageName){
        Map<String,String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("flag", UserRepository.getInstance().isNormal()?"01":"02");
        dataSource.findNewNoticeCount(map, new Subscriber<NewNoticeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(NewNoticeBean bean) {
                if(bean.isSucceed()){
                    Debug.log("JPushAgent","findNewNoticeCount2--->"+pageName);
                    switch (pageName){
                        // This case posts a plain event, unlike the sticky ones below, so only
                        // subscribers registered at that moment receive it.
                        case "NormalGrowthRecordActivity":
                            EventBus.getDefault().post(new JPushEvent("06",bean.getGrowthallmap()));
                            break;
                        case "OrgListActivity":
                            //绑定信息
                            EventBus.getDefault().postSticky(new JPushEvent("04",bean));
                            break;
                        case "SchoolCircleActivity":
                            //校园圈
                            EventBus.getDefault().postSticky(new JPushEvent("05",bean));
                            break;
                        case "TeacherClassManageActivity":
                            //班级管理
                            EventBus.getDefault().postSticky(new JPushEvent("03",bean.getCourseRecipeNotice()));
                            break;
                        case "InviteFamilyActivity":
                            //邀请家长
                            EventBus.getDefault().postSticky(new JPushEvent("08",bean.getInvitecount()));
                            break;
                        case "ChatActivity":
                            EventBus.getDefault().postSticky(new JPushEvent("07",bean));
                            break;
                        case "VisitorsActivity":
                            //访客数
                            EventBus.getDefault().postSticky(new JPushEvent("01",bean));
                            break;
                        case "LeaveMessageActivity":
                            //留言消息
                            EventBus.getDefault().postSticky(new JPushEvent("02",bean));
                            break;
                        case "MessageDynamicActivity":
                            //新动态留言消息
                            EventBus.getDefault().postSticky(new JPushEvent("12",bean));
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }
}
