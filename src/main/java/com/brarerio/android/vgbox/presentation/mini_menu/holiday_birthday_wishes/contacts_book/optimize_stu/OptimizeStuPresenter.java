/*
 * Fetches the class list and pages of students still awaiting details, and turns each result into
 * calls on the bound view. Both requests send the user's authId, and the student request adds
 * paging and an optional class filter. pageNo is the only state kept between calls: it moves with
 * each refresh or load-more and rolls back when a load-more fails.
 */
package com.brarerio.android.vgbox.presentation.mini_menu.holiday_birthday_wishes.contacts_book.optimize_stu;

import android.content.Context;
import android.text.TextUtils;

import com.common.android.applib.base.BaseMvpPresenter;
import com.common.android.applib.base.BaseView;
import com.common.android.applib.base.CommonCallback;
import com.brarerio.android.vgbox.activity.growthrecord.model.ClassInfoBean;
import com.brarerio.android.vgbox.bean.WishesStudentBean;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModel;
import com.brarerio.android.vgbox.domain.mini_menu.holiday_birthday_wishes.HolidayBirthdayWishesModelImpl;

import java.util.HashMap;
import java.util.Map;

public class OptimizeStuPresenter extends BaseMvpPresenter<OptimizeStuContact.View> implements OptimizeStuContact.Presenter {

    private Context context;
    private HolidayBirthdayWishesModel model;

    /**
     * Starts at 0, so either a refresh or a first load-more asks for page 1.
     */
    private int pageNo;

    public OptimizeStuPresenter(BaseView view, Context context) {
        super(view);
        this.context = context;
        model = new HolidayBirthdayWishesModelImpl();
    }

    @Override
    public void getClassList() {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        model.getClassList(map, new CommonCallback<ClassInfoBean>() {
            @Override
            public void onError(String message) {
                view.onFailClasssList(message);
            }

            @Override
            public void onSuccess(ClassInfoBean classInfoBean) {
                // A delivered response can still report failure, and that goes to the same fail
                // callback as a network error, carrying the response's errmsg.
                if (classInfoBean.isSucceed()){
                    view.onSuccessClassList(classInfoBean.getData());
                } else {
                    view.onFailClasssList(classInfoBean.errmsg);
                }
            }
        });
    }

    @Override
    public void getWaitingPrfectList(String claId, final boolean isLoadMore) {

        Map<String, String> map = new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // A null or empty claId leaves out the claid key entirely, while "00" sends the key with
        // an empty value, so the two filters produce different requests.
        if (!TextUtils.isEmpty(claId)) {
            if (TextUtils.equals(claId, "00")) {
                map.put("claid", "");
            }else{
                map.put("claid", claId);
            }
        }
        // Example: after pages 1 and 2, a load-more asks for page 3 and a refresh goes back to 1.
        if (isLoadMore) {
            pageNo++;
        } else {
            pageNo = 1;
        }
        map.put("pageSize", "20");
        map.put("pageNo", String.valueOf(pageNo));
        final int requestedPage = pageNo;
        model.findWaitingPrefectStuList(map, new CommonCallback<WishesStudentBean>() {
            @Override
            public void onError(String message) {
                // Undo the increment only if no later call has moved pageNo, so a failed page-3
                // load-more returns to 2 and the next load-more retries page 3; if a refresh has
                // already reset it to 1, nothing is rolled back.
                if (isLoadMore && pageNo == requestedPage) {
                    pageNo--;
                }
                view.getListDataFail(message);
            }

            @Override
            public void onSuccess(WishesStudentBean wishesStudentBean) {

                if (wishesStudentBean.isSucceed()) {
                    // An empty page ends paging on a load-more or shows the empty state on a
                    // refresh.
                    if (wishesStudentBean.getData() != null && wishesStudentBean.getData().size() > 0) {
                        view.getListDataSuccess(wishesStudentBean.getData(), isLoadMore);
                    } else {
                        if (isLoadMore) {
                            view.noMoreData();
                        } else {
                            view.noData();
                        }
                    }
                    // Reaching the last page stops load-more even when rows were just delivered,
                    // for example currentPage 3 of totalPages 3.
                    if (wishesStudentBean.getPager().getCurrentPage() == wishesStudentBean.getPager().getTotalPages()) {
                        view.noMoreData();
                    }

                } else {
                    if (isLoadMore && pageNo == requestedPage) {
                        pageNo--;
                    }
                    view.getListDataFail(wishesStudentBean.errmsg);
                }
            }
        });
    }
}
