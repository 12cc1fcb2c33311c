/*
 * Shows a horizontal strip of a student's organization heads on the home page, visible only when
 * the user is not in the organization identity. The constructor inflates the layout into the bar,
 * binds the list and wires an adapter to orgItems. loadCache and loadData then refill that same
 * list in place and notify the adapter. loadCache reads a JSON org list saved per user in
 * preferences and hands it to loadData, which trims the list and appends one local entry.
 */
package com.brarerio.android.vgbox.presentation.home;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StuOrgListResponse;
import com.brarerio.android.vgbox.constant.Constants;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.presentation.home.adapter.StuOrgHeadAdapter;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.PreferenceUtil;
import com.brarerio.android.vgbox.util.SizeUtil;

import java.util.ArrayList;
import java.util.List;

public class StuHomeTopBar extends FrameLayout {

    /**
     * Inflating with this bar as root returns the bar itself, so hiding this view hides the whole
     * strip.
     */
    private final View view;
    Context context;
    @BindView(R.id.rv_org_list)
    RecyclerView mRvOrgList;
    /**
     * This list is shared with orgAdapter and is cleared and refilled in place, never replaced, so
     * the adapter always sees the current items.
     */
    List<StuOrgListResponse.OrgListBean> orgItems;
    StuOrgHeadAdapter orgAdapter;

    public StuHomeTopBar(@NonNull Context context) {
        this(context, null);
    }

    public StuHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StuHomeTopBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.stu_title_bar, this);
        // Binding must come before initRecyclerView, which uses mRvOrgList.
        ButterKnife.bind(view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        orgItems = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRvOrgList.setLayoutManager(linearLayoutManager);
        orgAdapter = new StuOrgHeadAdapter(context, orgItems);
        mRvOrgList.setAdapter(orgAdapter);
    }

    public void loadCache() {
        // The key ends with the current user's cache suffix, so each account reads its own cached
        // list. The empty-string default means nothing is cached, and then nothing changes.
        String result = (String) PreferenceUtil.get(Constants.KEY_STU_ORG_LIST + UserRepository.getInstance().getCacheKeySuffix(), "");
        if (!TextUtils.isEmpty(result)) {
            try {
                StuOrgListResponse object = new Gson().fromJson(result, StuOrgListResponse.class);
                // A response that did not succeed, or that has no org list, is ignored and the
                // items shown stay as they were.
                if (object != null && object.isSucceed()) {
                    List<StuOrgListResponse.OrgListBean> orgList = object.orgList;
                    if (orgList != null) {
                        loadData(orgList);
                    }
                }
            } catch (JsonSyntaxException e) {
                // Malformed cache text is only logged, and the list keeps its previous contents.
                e.printStackTrace();
            }
        }
    }

    public void loadData(List<StuOrgListResponse.OrgListBean> datas) {
        // A list that CommonUtil reports as empty leaves the current items and decoration
        // untouched.
        if (!CommonUtil.isListEmpty(datas)) {
            orgItems.clear();
            // More than five orgs keeps only the first four, e.g. 8 orgs give 4 cells plus the 全部
            // entry. Five or fewer orgs are kept whole.
            if (datas.size() > 5) {
                orgItems.addAll(datas.subList(0, 4));
            } else {
                orgItems.addAll(datas);
            }
            //本地添加周边机构入口或者全部机构入口
            if (orgItems.size() < 5 && datas.size() <= 5) {
                // With four or fewer orgs a 周边机构 entry is appended, e.g. 3 orgs become 4 cells.
                // Exactly five orgs get no extra entry.
                StuOrgListResponse.OrgListBean addOrg = new StuOrgListResponse.OrgListBean();
                addOrg.oname = "周边机构";
                orgItems.add(addOrg);
            } else if (datas.size() > 5) {
                StuOrgListResponse.OrgListBean addOrg = new StuOrgListResponse.OrgListBean();
                addOrg.oname = "全部";
                // The 全部 entry carries a local logo marker instead of a real logo URL; how that
                // marker is drawn is left to the adapter.
                addOrg.logosurl = "local";
                orgItems.add(addOrg);
            }

            // Only one spacing decoration is kept. The previous one is removed first, so repeated
            // loads do not stack their offsets.
            if (mRvOrgList.getItemDecorationCount() > 0) {
                mRvOrgList.removeItemDecorationAt(0);
            }
            // Spacing is added only when fewer than five cells show, e.g. 3 orgs plus 周边机构 make 4
            // cells. A full row of five keeps no decoration.
            if (orgItems.size() < 5) {
                mRvOrgList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        if (parent.getChildAdapterPosition(view) == 0) {
                            // The first cell gets a 15dp left inset and every later cell 5dp,
                            // converted to pixels with the item's context.
                            outRect.set(SizeUtil.dip2px(view.getContext(), 15), 0, 0, 0);
                        } else {
                            outRect.set(SizeUtil.dip2px(view.getContext(), 5), 0, 0, 0);
                        }
                    }
                });
            }
            orgAdapter.notifyDataSetChanged();
        }
    }

    public void onIdentityChange() {
        // Hides the whole bar for the organization identity and shows it otherwise, so callers
        // invoke this after the identity changes.
        view.setVisibility(UserRepository.getInstance().isOrgIdenty() ? View.GONE : View.VISIBLE);
    }
}
