/*
 * Builds the request body for one consultation update from the view's getters and hands it to
 * EditConsultBiz, passing the view itself as the result callback. It holds no state beyond the
 * view and the biz it creates.
 */
package com.brarerio.android.vgbox.activity.campaign_survey;

import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class EditConsultPresenter implements EditConsultContact.IEditConsultPresenter{
    private EditConsultContact.IEditConsultView iEditConsultView;
    private EditConsultContact.IEditConsultBiz iEditConsultBiz;

    public EditConsultPresenter(EditConsultContact.IEditConsultView iEditConsultView) {
        this.iEditConsultView = iEditConsultView;
        iEditConsultBiz=new EditConsultBiz();
    }

    @Override
    public void saveData() {
        //保存数据
        Map map=new HashMap();
        // authId comes from the logged-in user; nid and uid go in as the view returns them, while
        // the other fields pass through StringUtils.handleString first.
        map.put("authId",UserRepository.getInstance().getAuthId());
        map.put("nid",iEditConsultView.getNid());
        map.put("uid",iEditConsultView.getUid());
        map.put("age", StringUtils.handleString(iEditConsultView.getAge()));
        map.put("sex",StringUtils.handleString(iEditConsultView.getSex()));
        map.put("realname",StringUtils.handleString(iEditConsultView.getRealname()));
        map.put("nickname",StringUtils.handleString(iEditConsultView.getNickname()));
        map.put("backup",StringUtils.handleString(iEditConsultView.getBackup()));
        // The view doubles as the callback, so the result arrives in
        // EditConsultActivity.onUpdataSuccess or onUpdataFailed.
        iEditConsultBiz.updataConsult(map,iEditConsultView);
    }
}
