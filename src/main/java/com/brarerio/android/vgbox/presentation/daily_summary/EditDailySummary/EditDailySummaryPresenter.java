/*
 * Gathers the summary form from the view into a string map, adds the signed-in user's auth id and
 * a fixed read value, and sends it through the daily summary model. The model's callback passes
 * success or failure back to the view. The constructor registers itself with the view, so creating
 * the presenter is enough to connect the two.
 */
package com.brarerio.android.vgbox.presentation.daily_summary.EditDailySummary;

import com.brarerio.android.vgbox.base.CommonCallback;
import com.brarerio.android.vgbox.bean.ResponseData;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.daily_summary.DailySummaryModel;
import com.brarerio.android.vgbox.domain.daily_summary.DailySummaryModelImpl;

import java.util.HashMap;
import java.util.Map;

public class EditDailySummaryPresenter implements EditDailySummaryContract.Presenter {

    private static final String TAG = "EditDailySummaryPresent";
    private EditDailySummaryContract.View view;
    private DailySummaryModel model;

    public EditDailySummaryPresenter(EditDailySummaryContract.View view) {
        this.view = view;
        view.setPresenter(this);
        model = new DailySummaryModelImpl();
    }

    @Override
    public void commit(boolean isDraft) {
        String authId = UserRepository.getInstance().getAuthId();

        Map<String, String> map = new HashMap<>();
        map.put("authId", authId);
        // Of the view's getters, only title, content and contacts are read into the request.
        map.put("title", view.getSummaryTitle());
        map.put("text", view.getContent());
        map.put("dailyContactsData", view.getContacts());

        map.put("read", "00");

        // On success the ResponseData goes to onCommitComplete unchanged; on failure the message
        // goes to commitFail.
        model.editDailySummary(map, new CommonCallback<ResponseData>() {
            @Override
            public void onSuccess(ResponseData data) {
                view.onCommitComplete(data);
            }

            @Override
            public void onError(String msg) {
                view.commitFail(msg);
            }
        });
    }

}
