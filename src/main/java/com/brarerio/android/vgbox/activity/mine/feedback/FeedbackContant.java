/*
 * Declares the contract between the feedback screen and its presenter: the view exposes form
 * values and page-count callbacks, and the presenter submits and loads page data.
 */
package com.brarerio.android.vgbox.activity.mine.feedback;

import com.brarerio.android.vgbox.bean.FeedbackHomeResponse;

import java.util.List;

public class FeedbackContant {
    public interface IView{


        void close();

        String getCallBack();

        String getContent();

        String getDescribes();

        void getFeedbackPageMsgFail(String errormsg);

        void getFeedbackPageMsgSuccess(FeedbackHomeResponse entity);

        List<String> getImages();

        String getPhone();
    }

        public interface IPresenter {
        void commint();
        void getFeedbackPageMsg();
    }
}
