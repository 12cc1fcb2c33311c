/*
 * Defines the presenter and view pair for the background image library screen. The view supplies
 * the query values through getCategories and getImageType, and the presenter asks for the list.
 * The view then receives either the category list or an error message, with showLoading switched
 * on and off around the request.
 */
package com.brarerio.android.vgbox.presentation.bg_lib;

import android.support.annotation.NonNull;

import com.common.android.applib.base.BaseView;
import com.brarerio.android.vgbox.bean.BgImageLibInfoBean;

import java.util.List;

public interface BgImageLibContract {
    public interface Presenter{
        /**
         * 获取背景图库列表
         */
        void getBgImageList();
    }
    /**
     * The presenter reads getImageType and getCategories each time it builds a request, so their
     * values at that moment decide the query.
     */
    public interface View extends BaseView<Presenter> {
        /**
         * 显示加载进度
         * @param isLoading
         */
        @Override
        void showLoading(boolean isLoading);

        /**
         * 获取图片列表失败
         *
         * @param msg 错误信息
         */
        void getBgImageListFail(String msg);

        /**
         * 获取图片列表成功
         *
         * @param dataList 数据列表
         */
        void getBgImageListSuccess(@NonNull List<BgImageLibInfoBean.DataBean> dataList);

        /**
         * 获取图片类型
         *
         * @return
         */
        String getImageType();

        /**
         * 获取图片分类
         * @return
         */
        String getCategories();

    }
}
