/*
 * Turns follow-method list, add, edit and delete actions into server requests and sends each reply
 * to one of three views. Each request method builds a string map that always carries the current
 * user's authId. It hands that map to an EnrollManageModelImpl with a callback. On reply it calls
 * the view's success method when the response reports success; otherwise it calls the fail method
 * with the transport error or the response's errmsg. List and delete replies go to the list view,
 * edits to the edit view and adds to the add view, so the matching setView must be called before a
 * request is made.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.enroll_manage.allocate_fill_record.follow_method;

import android.content.Context;

import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.bean.FollowMethodBean;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModel;
import com.brarerio.android.vgbox.domain.mini_menu.enroll_manage.EnrollManageModelImpl;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FollowMethodPresenter implements FollowMethodContact.Presenter{

    private Context context;
    private EnrollManageModel model;
    /**
     * Each of the three view slots is filled only by the setView overload for its type, so one
     * presenter can serve the list, add and edit screens separately.
     */
    private FollowMethodContact.AddView addView;
    private FollowMethodContact.ListView mListView;
    private FollowMethodContact.EditView editView;

    public FollowMethodPresenter(Context context){
        this.context = context;
        model = new EnrollManageModelImpl();
    }
    @Override
    public void getFollowMethodList() {
        Map<String,String> params = new HashMap<>();
        params.put("authId", UserRepository.getInstance().getAuthId());
        // orgid limits the list to the organisation currently chosen in UserRepository.
        params.put("orgid",UserRepository.getInstance().getCurrentOId());
        model.findFollowMethodList(params, new CommonCallback<FollowMethodBean>() {
            @Override
            public void onError(String error) {
                mListView.onFailList(error);
            }

            @Override
            public void onSuccess(FollowMethodBean data) {
                // A reply that arrives but reports failure goes to the same fail callback as a
                // transport error, carrying the server's errmsg instead.
                if (data.isSucceed()){
                    mListView.onSuccessList(data.getList());
                }else{
                    mListView.onFailList(data.errmsg);
                }
            }
        });
    }

    @Override
    public void deleteFollowMethod(String id) {
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        // Delete needs only the server id of the entry; the caller decides which row that is.
        params.put("id",id);
        model.deleteFollowMethod(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                mListView.onFailDelete(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    mListView.onSuccessDelete();
                }else{
                    mListView.onFailDelete(data.errmsg);
                }
            }
        });
    }

    @Override
    public void editFollowMethod(String id, String description) {
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        params.put("id",id);
        // The new description replaces the stored text of the entry with this id.
        params.put("description",description);

        model.editFollowMethod(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                editView.onFailEdit(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    editView.onSuccessEdit();
                }else{
                    editView.onFailEdit(data.errmsg);
                }
            }
        });
    }

    @Override
    public void addFollowMethod(List<String> methodList) {
        Map<String,String> params = new HashMap<>();
        params.put("authId",UserRepository.getInstance().getAuthId());
        // Several methods travel in one description field, joined by CommonUtil.listToString with
        // a comma separator.
        params.put("description", CommonUtil.listToString(methodList,","));

        model.addFollowMethod(params, new CommonCallback<ResponseData>() {
            @Override
            public void onError(String error) {
                addView.onFailAdd(error);
            }

            @Override
            public void onSuccess(ResponseData data) {
                if (data.isSucceed()){
                    addView.onSuccessAdd();
                }else{
                    addView.onFailAdd(data.errmsg);
                }
            }
        });
    }


    /**
     * Java picks the overload from the argument's static type, so the caller's declared type
     * decides which slot is filled.
     */
    public void setView(FollowMethodContact.ListView listView){
        this.mListView = listView;
    }
    public void setView(FollowMethodContact.AddView addView){
        this.addView = addView;
    }
    public void setView(FollowMethodContact.EditView editView){
        this.editView = editView;
    }
}
