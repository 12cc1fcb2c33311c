/*
 * Defines the contract between the publisher editor screen and its presenter. The presenter
 * receives user actions: add, delete, next step, preview and a chosen image, video or voice file.
 * It answers by calling View methods that scroll, insert or remove entries, refresh the list,
 * update the loading label, show toasts or navigate. Entries live in the list returned by
 * getInfoList, addressed by position. View extends BaseView<Presenter>, so the presenter registers
 * itself through setPresenter.
 */
package com.brarerio.android.vgbox.presentation.publisher_new.main_publisher;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.InfoEditTypeBean;
import com.brarerio.android.vgbox.bean.ShareInformationBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;

import java.util.List;

public interface PublishContract {
    interface View extends BaseView<Presenter> {
        /**
         * 显示选择元素类型的弹出框
         */
        void showSlectItemTypePop(int position,android.view.View v);

        /**
         * 滚动scrollview
         */
        void scrollViewScorllByPosition(int distance);
        /**
         * 显示删除对话框
         */
        void showDeleteDialog(int position);
        /**
         * 添加元素到指定的位置
         */
        void insertItem(InfoEditTypeBean infoEditTypeBean, int position);
        /**
         * 直接删除元素
         */
        void moveItem(int position);
        /**
         * 获取数据源
         */
        List<InfoEditTypeBean> getInfoList();
        /**
         * 修改顶部文字
         **/

        void setHudLabel(String text);

        /**
         * Receives the organisation QR code URL that the presenter requests once, when it is
         * constructed.
         */
        void setOrgQrcodeUrl(String url);
        /**
         * 图片上传的模块名
         **/

        String getImageModule();

        /**
         * Called after the presenter has changed entries from getInfoList in place, so the list
         * redraws them.
         */
        void notifyList();
        void showToast(String msg);

        void toSetDetailActivity();

        void toPreViewActivity();

        /**
         * The duration and index are the values passed to onUserSelectVoice, handed back
         * unchanged.
         */
        void uploadVoiceSuccess(UploadImageBeanMap bean,long duration,int index);
        void uploadVoiceFail(String errorMsg);
    }

    interface Presenter {
        /**
         * 添加元素
         */
        void onUserClickAdd(int position,android.view.View v);

        void onUserClickDelete(int position);
        /**
         * 下一步
         * */
        void onUserClickNextSetp(ShareInformationBean bean);

        /**
         * 预览
         * */
        void onUserClickPreView(ShareInformationBean bean);
        /**
         * 上传图片
         * */
        void onUserSelectImg(int addIndex,List<String> imgList);
        /**
         * 上传视频
         * */
        void onUserSelectVideo(int addIndex,String recordPath);

        void onUserSelectVoice(String recordPath,long duration,int position);
    }
}
