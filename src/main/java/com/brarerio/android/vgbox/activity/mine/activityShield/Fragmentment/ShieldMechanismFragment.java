/*
 * Shows a paged list of blocked organizations for the current user and lets the user lift the
 * block on any row. initData builds the list view and adapter, shows the list cached for this user
 * id in preferences, then requests page 1. Scrolling to the bottom while idle requests the next
 * page. Each response appends to the list field, which the inner adapter reads directly, and page
 * 1 also replaces the cache. A successful unblock removes the row, reloads from page 1, updates
 * the stored user's org entries and posts events with the new count. The scroll listener and the
 * request callbacks share pageNo, loading and noMore.
 */
package com.brarerio.android.vgbox.activity.mine.activityShield.Fragmentment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.common.android.applib.components.util.HUDUtils;
import com.common.android.applib.components.util.PicassoUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.ShieldBean;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.datasource.ShieldDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.ReLoginEvent;
import com.brarerio.android.vgbox.event.ShieldEvent;
import com.brarerio.android.vgbox.event.UpdateUserUnLikeEvent;
import com.brarerio.android.vgbox.fragment.FragmentBase;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.ToastUtil;
import com.brarerio.android.vgbox.widget.AutoLoadDataListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public class ShieldMechanismFragment extends FragmentBase {
    @BindView(R.id.auto_shiel_mec)
    AutoLoadDataListView autoShielMec;
    @BindView(R.id.img_no_mechanism)
    ImageView imgNoMechanism;
    @BindView(R.id.tv_no_mechanism)
    TextView tvNoMechanism;
    /**
     * Loading panel: visible only when nothing was cached, and hidden once a response or error
     * arrives.
     */
    @BindView(R.id.pb)
    RelativeLayout pb;
    private Context context;

    //适配器
    ShieldMechanismAdapter adapter;
    //ViewHolder的作用是缓存listView中的item的view，提高效率
    ViewHolder holder = null;
    //网络请求参数
    Map<String, String> requestParams;
    /**
     * Filled by toPostData just before each unblock request; one map serves every row, so each
     * click overwrites the previous parameters.
     */
    Map<String, String> relieveParams;
    //适配器中的数据源
    private List<ShieldBean.DataBean> list;

    //分页的参数
    private int pageNo = 1;
    /**
     * True from the moment a page is requested until onNext or onError runs, so the scroll
     * listener cannot start a second request meanwhile.
     */
    private boolean loading = false;
    /**
     * Set once a page returns null data or fewer than 10 rows; only a successful unblock clears it
     * again.
     */
    private boolean noMore = false;
    /**
     * Last total reported by the server's pager; it is posted as the header count and lowered by
     * one after each successful unblock.
     */
    int totalRows = 0;
    KProgressHUD progressHud;
    @Override
    protected Unbinder bindViews(View view) {
        return ButterKnife.bind(this, view);
    }

    @Override
    protected void initData() {
        list = new ArrayList<>();
        context = getActivity();
        progressHud = HUDUtils.create(getActivity());
        dataSource = new ShieldDataSource();
        initListView();
        showCache();
        toGetData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shield_mechanism;
    }


    private void initListView() {
        adapter = new ShieldMechanismAdapter();
        autoShielMec.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                // Only going idle with the last row visible, no request pending and the last page
                // not yet loaded advances pageNo by one and requests again.
                if (i == AbsListView.OnScrollListener.SCROLL_STATE_IDLE && !loading && !noMore && absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                    autoShielMec.loadingHint();
                    //滑动到底部，加载数据
                    pageNo++;
                    toGetData();
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {

            }
        });
        autoShielMec.setAdapter(adapter);
    }

    String cachedJson;
    /**
     * Evaluated when the fragment is constructed, so the cache entry is keyed by the uid current
     * at that moment; each user id gets its own entry.
     */
    String cacheKey = "appfindUserUnlikeOrgList" + UserRepository.getInstance().getUid();
    /**
     * 从缓存中读取数据
     */
    private void showCache() {
        // The cache holds the JSON of the data array from the last page-1 response; a null parse
        // result takes the else branch, which starts an empty list and shows the loading panel.
        cachedJson = (String) PreferenceUtil.get(cacheKey, "");
        list = new Gson().fromJson(cachedJson, new TypeToken<List<ShieldBean.DataBean>>() {
        }.getType());
        if (list != null) {
            adapter.notifyDataSetChanged();
            if (pb != null) {
                pb.setVisibility(View.GONE);
            }
        } else {
            list = new ArrayList<>();
            if (pb != null) {
                pb.setVisibility(View.VISIBLE);
            }
        }
    }


    ShieldDataSource dataSource;
    /**
     * Reads pageNo as it stands, so callers set or advance it first; the scroll listener
     * increments it and an unblock resets it to 1.
     */
    private void toGetData() {
        requestParams = new HashMap<>();
        requestParams.put("authId", UserRepository.getInstance().getAuthId());
        requestParams.put("pageNo", String.valueOf(pageNo));
        // The page size is 50, but end detection below uses 10: a full page of 50 keeps paging on,
        // while a page of 7 rows stops it.
        requestParams.put("pageSize", "50");
        loading = true;
        dataSource.shieldBean(requestParams, new Subscriber<ShieldBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                loading = false;
                // Rolls back the page that failed so the next scroll retries it; for example, a
                // failed page 3 leaves pageNo at 2, and the next idle-at-bottom scroll raises it
                // to 3 again. A failed page 1 is not decremented.
                if (pageNo > 1) {
                    pageNo--;
                }
                progressHud.dismiss();
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                ToastUtil.toastCenter(context, CommonUtil.getNetErrorMessage("ShieldMechanismFragment", e, "appfindUserUnlikeOrgList"));
            }

            @Override
            public void onNext(ShieldBean shieldBean) {
                loading = false;
                progressHud.dismiss();
                if (pb != null) {
                    pb.setVisibility(View.GONE);
                }
                if (shieldBean.isSucceed() && shieldBean.getData() != null) {
                    // Page 1 replaces the rows and rewrites the cache, while later pages only
                    // append, so the cache only ever holds the first page.
                    if(pageNo==1){
                        list.clear();
                        PreferenceUtil.put(cacheKey, new Gson().toJson(shieldBean.getData()));
                    }
                    list.addAll(shieldBean.getData());
                    adapter.notifyDataSetChanged();
                }
                // A short page shows the end hint and sets noMore, which stops the scroll listener
                // from requesting further pages.
                if(shieldBean.getData()==null||shieldBean.getData().size()<10){
                    autoShielMec.noMoreHint();
                    noMore = true;
                }
                // A total of 0 swaps the list for the placeholder image and text.
                if(shieldBean.getPager().getTotalRows()==0){
                    autoShielMec.setVisibility(View.GONE);
                    imgNoMechanism.setVisibility(View.VISIBLE);
                    tvNoMechanism.setVisibility(View.VISIBLE);
                }
                totalRows=shieldBean.getPager().getTotalRows();
                // The flag "ShieldMechanism" makes ShieldActivity.handleEvent write this count
                // into its organization tab header.
                EventBus.getDefault().post(new ShieldEvent("ShieldMechanism",totalRows+""));
            }
        });


    }


    //适配器
    class ShieldMechanismAdapter extends BaseAdapter {


        @Override
        public int getCount() {
            // Reads the fragment's list field on each call, so any change to that list must be
            // followed by notifyDataSetChanged.
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position rather than the bean; getView reads the bean from list itself.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A new row inflates the layout and looks up its three views once, then stores them as
            // the tag; a recycled row takes them back from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(getActivity()).inflate(R.layout.list_shield_mec, null);
                holder.headImage = (ImageView) convertView.findViewById(R.id.img_head_manager);
                holder.relationText = (TextView) convertView.findViewById(R.id.tv_relation);
                holder.removeText = (TextView) convertView.findViewById(R.id.tv_remove_shield);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Captured as final so the click listener acts on this row's item; removal later goes
            // by object, not by position.
            final ShieldBean.DataBean dataBean = list.get(position);
            PicassoUtil.showImage(context, dataBean.getLogo(), holder.headImage);
            holder.relationText.setText(dataBean.getOname());
            // The listener is replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            holder.removeText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                 // Must run before the request below, because the request reads relieveParams.
                 toPostData(dataBean.getOrgid());
                    progressHud.show();
                    dataSource.relieveshieldBean(relieveParams, new Subscriber<StringResponseData>() {
                        @Override
                        public void onCompleted() {
                            progressHud.dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            progressHud.dismiss();
                            ToastUtil.toastCenter(getActivity(), CommonUtil.getNetErrorMessage("ShieldMechanismFragment", e, "appCancelUserUnlikeId"));
                        }

                        @Override
                        public void onNext(StringResponseData stringResponseData) {
                            if (pb != null) {
                                pb.setVisibility(View.GONE);
                            }
                            if (stringResponseData.isSucceed()) {
                                ToastUtil.toastCenter(getActivity(), "\u89e3\u9664\u5c4f\u853d\u6210\u529f");
                                // Removes the row at once; if it was the last one, the placeholder
                                // replaces the list.
                                list.remove(dataBean);
                                notifyDataSetChanged();
                                if (list.size() == 0) {
                                    autoShielMec.setVisibility(View.GONE);
                                    imgNoMechanism.setVisibility(View.VISIBLE);
                                    tvNoMechanism.setVisibility(View.VISIBLE);
                                }
                                progressHud.show();
                                // Restarts paging from page 1 with noMore cleared, so the list and
                                // the total are refreshed from the server.
                                pageNo = 1;
                                noMore = false;
                                toGetData();


                              // Marks every org entry of the stored user whose orgid matches the
                              // removed row with flg "00", the same value sent in the request,
                              // then stores the user back; the local list here shadows the field.
                              User user=UserRepository.getInstance().getUserBean();
                              List <User.OrguserroleKeyBean>  list=user.getOrguserroleKey();
                              for (User.OrguserroleKeyBean b:list){
                                 if(dataBean.getOrgid().equals( b.getOrgid())){
                                     b.flg = "00";
                                 }
                              }
                            user.setOrguserroleKey(list);
                              UserRepository.getInstance().setUserBean(user);

                                EventBus.getDefault().post(new ReLoginEvent());
                                EventBus.getDefault().post(new UpdateUserUnLikeEvent());
                                // Runs only when the removal succeeded. The counter shows
                                // totalRows-1 before the field is decremented; for example, 5 becomes
                                // 4.
                                EventBus.getDefault().post(new ShieldEvent("ShieldMechanism",(totalRows-1)+""));
                                totalRows--;
                            } else {
                                // On failure the server's errmsg is shown and the row stays in
                                // place.
                                ToastUtil.toastCenter(context, stringResponseData.errmsg);
                            }

                        }
                    });
                }
            });

            return convertView;
        }
        /**
         * Builds the unblock parameters: the auth id, flg "00", and the organization id sent as
         * nid.
         */
        private void toPostData(String orgid) {
            relieveParams = new HashMap<>();
            relieveParams.put("authId", UserRepository.getInstance().getAuthId());
            relieveParams.put("flg", "00");
            relieveParams.put("nid", orgid);
        }
    }

    //ViewHolder对象在自定义的Adapter中的getView()中的作用
    //对于被显示过item的对象，缓存下来，这样节省对象的加载，节省内存的占用
    class ViewHolder {
        /**
         * Views of one list row, looked up once in getView and reused when the row is recycled.
         */
        ImageView headImage;
        TextView relationText;
        TextView removeText;
    }
}
