/*
 * Declares the presenter and view contract for drafts. A single Presenter interface covers
 * creating and updating each draft type, loading the list, reading one draft and deleting.
 * Separate view interfaces serve each editor and the list screen. Views supply content through
 * getters (title and HTML, collage or share beans, draft id) and receive success or failure
 * callbacks. Only NewsDraftView and CustomCampaignDraftView receive the new draft id on creation
 * and have an update callback.
 */
package com.brarerio.android.vgbox.presentation.news_drafts;

import com.brarerio.android.vgbox.bean.CollageCourseCommitBean;
import com.brarerio.android.vgbox.bean.NewsDraftBean;
import com.brarerio.android.vgbox.bean.NewsDraftsListBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;

public class NewsDraftsContact {

    /**
     * readDraft and getNewsDraftsList take no argument; NewsDraftsListView exposes getDraftid and
     * getActivityflg as the source of that input.
     */
    public interface Presenter{
        /**
         * 创建资讯（文章）类型草稿
         */
        void createNewsDraft();

        /**
         * 创建拼团活动类型草稿
         */
        void createCollageCourseDraft();

        /**
         * 创建转发链接类型草稿
         */
        void createWebDraft();

        /**
         * 创建招生报名类型草稿
         */
        void createCampaignDraft();

        /**
         * 创建自定义活动类型草稿
         */
        void createCustomCampaignDraft();

        /**
         * 更新资讯（文章）类型草稿
         * @param draftid   草稿id
         */
        void updateNewsDraft(String draftid);

        /**
         * 更新拼团活动类型草稿
         * @param draftid 草稿id
         */
        void updateCollageCourseDraft(String draftid);

        /**
         * 更新转发链接类型草稿
         * @param draftid   草稿id
         */
        void updateWebDraft(String draftid);

        /**
         * 更新招生报名类型草稿
         * @param draftid   草稿id
         */
        void updateCampaignDraft(String draftid);

        /**
         * 更新自定义活动类型草稿
         * @param draftid   草稿id
         */
        void updateCustomCampaignDraft(String draftid);

        /**
         * 获取草稿列表
         */
        void getNewsDraftsList();

        /**
         * 读取草稿内容
         */
        void readDraft();

        /**
         * 删除草稿
         * @param draftid   草稿id
         */
        void deleteDraft(String draftid);

        /**
         * 删除草稿在列表中的数据
         * @param position  列表position
         */
        void deleteDraft(int position);
    }

    /**
     * Receives the new draft id on creation, which is the argument updateNewsDraft takes.
     */
    public interface NewsDraftView {
        /**
         * 创建草稿成功后
         */
        void onCreateDraftSuccess(String draftid);

        /**
         * 创建草稿失败
         */
        void onCreateDraftFail(String errorMsg);

        /**
         * 更新草稿成功
         */
        void onUpdateDraftSuccess();


        /**
         * 获取标题
         * @return  标题
         */
        String getDraftTitle();

        /**
         * 获取文章富文本
         * @return  文章富文本
         */
        String getDraftHtmlText();

    }

    /**
     * Its create callback carries no id and it has no update callback, although Presenter declares
     * updateCollageCourseDraft.
     */
    public interface CollageCourseView{
        /**
         * 创建草稿成功后
         */
        void onCreateDraftSuccess();

        /**
         * 创建草稿失败
         */
        void onCreateDraftFail(String errorMsg);

        /**
         * 获取拼团数据
         * @return  拼团数据
         */
        CollageCourseCommitBean getCollageCourseCommitBean();
    }

    /**
     * Link drafts supply a ShareInformationBean, the same type the campaign views return.
     */
    public interface WebLinkView{
        /**
         * 创建草稿成功后
         */
        void onCreateDraftSuccess();

        /**
         * 创建草稿失败
         */
        void onCreateDraftFail(String errorMsg);

        /**
         * 获取转发链接封装数据
         * @return  转发链接封装数据
         */
        ShareInformationBean getDraftShareInformationBean();
    }

    /**
     * Has the same shape as WebLinkView; its getter serves both campaign and custom activity
     * drafts.
     */
    public interface CampaignDraftView {
        /**
         * 创建草稿成功后
         */
        void onCreateDraftSuccess();

        /**
         * 创建草稿失败
         */
        void onCreateDraftFail(String errorMsg);

        /**
         * 获取招生报名+自定义活动草稿封装数据
         */
        ShareInformationBean getDraftShareInformationBean();
    }

    /**
     * Returns the same getter type as CampaignDraftView but, like NewsDraftView, receives the id
     * and an update callback.
     */
    public interface CustomCampaignDraftView {
        /**
         * 创建草稿成功后
         */
        void onCreateDraftSuccess(String draftid);


        /**
         * 创建草稿失败
         */
        void onCreateDraftFail(String errorMsg);

        /**
         * 更新草稿成功
         */
        void onUpdateDraftSuccess();

        /**
         * 获取招生报名+自定义活动草稿封装数据
         */
        ShareInformationBean getDraftShareInformationBean();
    }

    /**
     * Implemented by NewNewsDraftsListActivity, which treats the argument of onDeleteDraftSuccess
     * as the list position to remove and uses onDraftFail for both read and delete failures.
     */
    public interface NewsDraftsListView{
        /**
         * 获取草稿箱列表成功后回调
         */
        void onGetNewsDraftsListSuccess(NewsDraftsListBean bean);

        /**
         * 获取草稿箱列表失败后回调
         */
        void onGetNewsDraftsListFail(String msg);

        /**
         * 读取草稿内容后回调
         */
        void onReadDraftSuccess(NewsDraftBean bean);

        /**
         * 获取草稿id
         * @return  草稿id
         */
        String getDraftid();
        
        /**
         * 获取草稿类型
         * @return  草稿类型（活动类型）
         */
        String getActivityflg();

        /**
         * 删除草稿成功后回调
         */
        void onDeleteDraftSuccess(int arg);

        /**
         * 读取或删除草稿失败后回调
         */
        void onDraftFail(String msg);
    }
}
