/*
 * Builds the tile row of a class card inside a LinearLayout from one ClassListBean.DataBean:
 * timetable and weekly recipe pictures, notice tiles, card expiry tiles, placeholders or an
 * empty-notice bubble. loadBannerView decides which tiles to add from the item's data and the type
 * argument, and genearteView creates each ClassItemView with a share of the row width. Tapping a
 * picture or notice tile opens ActivityPhotoBrowser at that tile's index, together with a
 * comma-joined "what is new" status string. loadBannerView stores the item in a field that
 * getRedPointCount reads, and calls prehandleNotice before the notice tiles, so it must run before
 * either of them.
 */
package com.brarerio.android.vgbox.activity.manage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.createshare.activity.ActivityPhotoBrowser;
import com.brarerio.android.vgbox.activity.manage.ClassNoticeChartDealActivity;
import com.brarerio.android.vgbox.bean.ClassListBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.constant.RequestCode;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class TeacherClassMangerListAgent {
    private int imgposition;
    /**
     * An Activity rather than a plain Context, because the empty bubble starts its screen with
     * startActivityForResult, whose result comes back under RequestCode.CLASS_OPERATED.
     */
    private Activity context;

    public TeacherClassMangerListAgent(Activity context) {
        this.context = context;
    }


    /**
     * 当班级没有公告的时候这里有个小气泡提示，这里生成这个控件
     */
    private LinearLayout genearateEmptyView(final ClassListBean.DataBean item) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // It is inflated with no parent, so the root's XML layout params are not applied; the next
        // line sets MATCH_PARENT in both directions instead.
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.item_classmanager_onenews, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(context, ClassNoticeChartDealActivity.class);
                // The whole class item goes along as the "data" extra, so DataBean must be
                // Serializable or Parcelable for putExtra to accept it.
                intent.putExtra("data", item);
                context.startActivityForResult(intent, RequestCode.CLASS_OPERATED);
            }
        });
        return view;
    }

    /**
     * 生成公告控件
     *
     * @param index 在有几个控件时第index号
     */
    private ClassItemView genearteView(final ClassListBean.DataBean bean, int flag, String title, String content, float weight, int wflag, final int index, String claid, String pic, String count) {
        ClassItemView view = new ClassItemView(context);
        // The callers pass loadBannerView's type as wflag, so the boolean is true for any non-zero
        // type.
        view.setAttrs(flag, title, content, weight, wflag != 0, pic, count);
        // Width 0 with a weight makes the tiles split the row by weight: one picture tile at 1f
        // beside a notice at 2f gives the notice two thirds of the row.
        view.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, weight));
        // By the call sites, flags 1 and 2 are the timetable and recipe, 0 is a notice, and 3 to 6
        // are expiry, valid-until, empty board and placeholder tiles; only the first three get a
        // click that opens the photo browser at index.
        if (flag == 0 || flag == 2 || flag == 1) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Go2PhotoBowserActivity(bean, index);
                }
            });
        }
        return view;
    }

    public void loadBannerView(int type, LinearLayout layout, ClassListBean.DataBean item) {
        // Cleared first so that repeated calls on the same layout do not stack tiles.
        layout.removeAllViews();
        // Saved for getRedPointCount, which reads the new-notice list from this field rather than
        // from a parameter.
        this.bean = item;
        // A separate list, where a null notice list becomes an empty one; its elements are the
        // item's own notice objects, so the looked flags set later land on them.
        List<ClassListBean.DataBean.AllNoticeListBean> list = new ArrayList<>();
        if (item.getAllNoticeList() != null) {
            //添加到总的集合中
            list.addAll(item.getAllNoticeList());
        }
        // Only "00" forces the row visible here; for other values the visibility stays as it was,
        // unless the type 0 empty case sets it below.
        if ("00".equals(item.getVisible())) {
            layout.setVisibility(View.VISIBLE);
        }
        String hascourse = "00";

        // A timetable counts as present only when it has a claid; the recipe check below follows
        // the same rule.
        if (item.getCourse() != null && item.getCourse().getClaid() != null) {
            hascourse = "01";
        } else {
            hascourse = "00";
        }

        String hasrecipe = "00";

        if (item.getRecipe() != null && item.getRecipe().getClaid() != null) {
            hasrecipe = "01";
        } else {
            hasrecipe = "00";
        }
        String cardEndTime = "";
        String cardRemain = "";

        // cardRemain holds the day count, or "0" when getCompareDays gives zero or less; for
        // example 5 shows "5" and -3 shows "0". With no payment record the end time is blank and
        // the remaining days read "暂无" (none).
        if (item.getStdPay() != null) {
            cardEndTime += item.getStdPay().getEndtime();
            int days = 0;
            if (!StringUtils.isEmptyString(item.getStdPay().getEndtime()))
                days = TimeUtil.getCompareDays(item.getStdPay().getEndtime(), TimeUtil.getDateWithFormater("yyyy-MM-dd"));
            if (days > 0) {
                cardRemain += days;
            } else {
                cardRemain += "0";
            }
        } else {
            cardEndTime = "";
            cardRemain = "暂无";
        }

        // Type 0 fills three slots with indexes 0 to 2: the picture tiles come first, then the
        // notice tiles or placeholders use the slots that remain.
        if (type == 0) {
            // Counts the picture tiles added, 0 to 2; it is also the index of the next tile.
            int count = 0;
            if (hascourse.equals("01")) {
                layout.addView(genearteView(item, 1, "课程表", "" + item.getCourse().getCreatetime(), 1f, type, count, item.getClaid(), item.getCourse().getPicurl(), "01".equals(item.getNewCourse()) ? "0" : null));
                count++;
            }
            if (hasrecipe.equals("01")) {
                layout.addView(genearteView(item, 2, "一周食谱", "" + item.getRecipe().getCreatetime(), 1f, type, count, item.getClaid(), item.getRecipe().getPicurl(), "01".equals(item.getNewRecipe()) ? "0" : null));
                count++;
            }
            prehandleNotice(list, item.getNewNoticeList());
            // With no notices, the free slots are filled with flag 6 placeholders: two after one
            // picture tile, one after two, and with no pictures either the row is hidden or shows
            // the empty bubble, depending on hasvisible.
            if (list.size() == 0) {
                if (count == 0) {
                    if ("01".equals(item.getHasvisible())) {
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                        layout.addView(genearateEmptyView(item));
                    }
                } else if (count == 1) {
                    layout.addView(genearteView(item, 6, null, null, 1f, type, 1, item.getClaid(), null, null));
                    layout.addView(genearteView(item, 6, null, null, 1f, type, 2, item.getClaid(), null, null));
                } else {
                    layout.addView(genearteView(item, 6, null, null, 1f, type, 2, item.getClaid(), null, null));
                }

            } else if (list.size() == 1) {
                if (count == 0) {
                    layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, true), 1f, type, 0, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                } else if (count == 1) {
                    // One notice beside one picture gets weight 2f, so it spans the two free
                    // slots.
                    layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, true), 2f, type, 1, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                } else {
                    layout.addView(genearteView(item, 0, list.get(0).getTitle(), list.get(0).getCreatetime(), 1f, type, 2, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                }
            } else {
                // Two or more notices: without pictures, exactly three show as dated tiles, two
                // show with time and content, and more than three show two tiles plus a "更多公告"
                // (more notices) tile.
                if (count == 0) {
                    if (list.size() == 3) {
                        layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, false), 1f, type, 0, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                        layout.addView(genearteView(item, 0, list.get(1).getTitle(), getNoticeContent(list, 1, false), 1f, type, 1, item.getClaid(), list.get(1).getPicurl(), "01".equals(list.get(1).getIslooked()) ? "1" : null));
                        layout.addView(genearteView(item, 0, list.get(2).getTitle(), getNoticeContent(list, 2, false), 1f, type, 2, item.getClaid(), list.get(2).getPicurl(), "01".equals(list.get(2).getIslooked()) ? "1" : null));
                    } else if (list.size() == 2) {
                        layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, true), 1f, type, 0, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                        layout.addView(genearteView(item, 0, list.get(1).getTitle(), getNoticeContent(list, 1, true), 1f, type, 1, item.getClaid(), list.get(1).getPicurl(), "01".equals(list.get(1).getIslooked()) ? "1" : null));
                    } else {
                        layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, false), 1f, type, 0, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                        layout.addView(genearteView(item, 0, list.get(1).getTitle(), getNoticeContent(list, 1, false), 1f, type, 1, item.getClaid(), list.get(1).getPicurl(), "01".equals(list.get(1).getIslooked()) ? "1" : null));
                        // With 5 notices, getMoreNotice(2, list) gives "3", the notices beyond the
                        // two shown.
                        layout.addView(genearteView(item, 0, "更多公告", getMoreNotice(2, list), 1f, type, 2, item.getClaid(), list.get(2).getPicurl(), getRedPointCount(2, list)));
                    }
                } else if (count == 1) {
                    layout.addView(genearteView(item, 0, list.get(0).getTitle(), getNoticeContent(list, 0, false), 1f, type, 1, item.getClaid(), list.get(0).getPicurl(), "01".equals(list.get(0).getIslooked()) ? "1" : null));
                    if (list.size() == 2) {
                        layout.addView(genearteView(item, 0, list.get(1).getTitle(), getNoticeContent(list, 1, false), 1f, type, 2, item.getClaid(), list.get(1).getPicurl(), "01".equals(list.get(1).getIslooked()) ? "1" : null));
                    } else {
                        // With one picture tile and three or more notices, the more tile counts
                        // all notices after the first, for example "2" for three.
                        layout.addView(genearteView(item, 0, "更多公告", "" + getMoreNotice(1, list), 1f, type, 2, item.getClaid(), list.get(1).getPicurl(), getRedPointCount(1, list)));
                    }
                } else {
                    layout.addView(genearteView(item, 0, "更多公告", getMoreNotice(0, list), 1f, type, 2, item.getClaid(), list.get(0).getPicurl(), getRedPointCount(0, list)));
                }
            }
        } else {
            // count is the number of picture tiles, used as the photo browser position
            int count = 0;
            // Other types always end with a notice board tile: course plus recipe, course or
            // recipe plus days left, or valid-until plus days left, so each case gives three
            // tiles.
            if (hascourse.equals("01")) {
                layout.addView(genearteView(item, 1, "课程表", item.getCourse().getCreatetime(), 1f, type, count, item.getClaid(), item.getCourse().getPicurl(), "01".equals(item.getNewCourse()) ? "0" : null));
                count++;
                if (hasrecipe.equals("01")) {
                    layout.addView(genearteView(item, 2, "一周食谱", item.getRecipe().getCreatetime(), 1f, type, count, item.getClaid(), item.getRecipe().getPicurl(), "01".equals(item.getNewRecipe()) ? "0" : null));
                    count++;
                } else {
                    layout.addView(genearteView(item, 3, "到期天数", cardRemain, 1f, type, count, item.getClaid(), null, null));
                }
            } else {
                if (hasrecipe.equals("01")) {
                    layout.addView(genearteView(item, 2, "一周食谱", item.getRecipe().getCreatetime(), 1f, type, count, item.getClaid(), item.getRecipe().getPicurl(), "01".equals(item.getNewRecipe()) ? "0" : null));
                    count++;
                    layout.addView(genearteView(item, 3, "到期天数", cardRemain, 1f, type, count, item.getClaid(), null, null));
                } else {
                    layout.addView(genearteView(item, 4, "有效期至", cardEndTime, 1f, type, count, item.getClaid(), null, null));
                    layout.addView(genearteView(item, 3, "到期天数", cardRemain, 1f, type, 1, item.getClaid(), null, null));
                }

            }
            // The board tile shows the total notice count, and its badge is the size of the
            // new-notice list, or null when that list is empty.
            if (list.size() > 0) {
                String has = "";
                if (item.getNewNoticeList() != null && item.getNewNoticeList().size() > 0) {
                    has += item.getNewNoticeList().size();
                } else {
                    has = null;
                }
                layout.addView(genearteView(item, 0, "公告板", list.size() + "", 1f, type, count, item.getClaid(), list.get(0).getPicurl(), has));
            } else {
                // Flag 5 has no click listener, so an empty board cannot be tapped.
                layout.addView(genearteView(item, 5, "公告板", "0", 1f, type, count, item.getClaid(), null, null));
            }
        }
    }

    /**
     * 跳转到图片浏览界面
     */
    private void Go2PhotoBowserActivity(ClassListBean.DataBean bean, int position) {
        Intent intent = new Intent();
        intent.setClass(context, ActivityPhotoBrowser.class);
        intent.putExtra("type", 101);
        String claName = null;
        // For an organisation user the org name comes from the logged-in user's org map; if that
        // map is null, claName stays null and is sent as such.
        if (UserRepository.getInstance().isOrgIdenty()) { //当用户身份是机构时
            User.OrgMapBean map = UserRepository.getInstance().getUserBean().getOrgmap();
            if (map != null)
                claName = map.getOname() + "-" + bean.getClaname();
        } else {
            claName = bean.getOname() + "-" + bean.getClaname();
        }
        intent.putExtra("claName", claName);
        intent.putExtra("position", position);
        intent.putExtra("claid", bean.getClaid());
        // The browser receives the timetable, recipe and notice status, in that order, as a string
        // from handleStatus.
        intent.putExtra("ifClearRedPoint", handleStatus(bean));
        context.startActivity(intent);
    }

    /**
     * Each part is "00" when there is something new and "01" otherwise; a null course or recipe
     * flag stays null and shows as "null" in the joined string. For example newCourse "01",
     * newRecipe "00" and no new notices give "00,01,01".
     */
    private String handleStatus(ClassListBean.DataBean bean) {
        String hasNotice, hasCourse, hasRecipe;
        if (bean.getNewNoticeList() != null && bean.getNewNoticeList().size() > 0) {
            hasNotice = "00";
        } else {
            hasNotice = "01";
        }
        if (bean.getNewCourse() != null) {
            if ("01".equals(bean.getNewCourse()))
                hasCourse = "00";
            else
                hasCourse = "01";
        } else
            hasCourse = bean.getNewCourse();

        if (bean.getNewRecipe() != null) {
            if ("01".equals(bean.getNewRecipe()))
                hasRecipe = "00";
            else
                hasRecipe = "01";
        } else
            hasRecipe = bean.getNewRecipe();

        return hasCourse + "," + hasRecipe + "," + hasNotice;
    }

    /**
     * 初始化公告中已看的
     */
    private void prehandleNotice(List<ClassListBean.DataBean.AllNoticeListBean> listnotice, List<ClassListBean.DataBean.AllNoticeListBean> data) {
        // Every notice is reset to "00" first, so flags left from an earlier call do not carry
        // over.
        for (ClassListBean.DataBean.AllNoticeListBean bean : listnotice) {
            bean.setIslooked("00");
        }
        if (data == null || data.size() == 0)
            return;
        if (listnotice == null || listnotice.size() == 0)
            return;
        int size;
        // Only the first three notices are checked, since at most three notice tiles appear on
        // their own.
        if (listnotice.size() <= 3)
            size = listnotice.size();
        else {
            size = 3;
        }

        for (int i = 0; i < size; i++) {
            for (int j = 0; j < data.size(); j++) {
                // Matching is by nid; getNid() on each new-notice entry is dereferenced, so those
                // nids must be non-null.
                if (data.get(j).getNid().equals(listnotice.get(i).getNid())) {
                    listnotice.get(i).setIslooked("01");
                }
            }
        }
    }

    /**
     * 获取公告本体详情
     */
    private String getNoticeContent(List<ClassListBean.DataBean.AllNoticeListBean> list, int index, boolean ifShowTime) {
        StringBuffer sb = new StringBuffer();
        // With time shown and time T and content C, the result is "(T)C"; an empty time is left
        // out and empty content becomes "暂无". Without time, only the time or "暂无" is returned.
        if (ifShowTime) {
            if (!StringUtils.isEmptyString(list.get(index).getCreatetime())) {
                sb.append("(" + list.get(index).getCreatetime() + ")");
            }
            if (!StringUtils.isEmptyString(list.get(index).getContent())) {
                sb.append(list.get(index).getContent());
            } else {
                sb.append("暂无");
            }
        } else {
            if (!StringUtils.isEmptyString(list.get(index).getCreatetime())) {
                sb.append(list.get(index).getCreatetime());
            } else {
                sb.append("暂无");
            }
        }
        return sb.toString();
    }

    /**
     * Written by loadBannerView and read by getRedPointCount.
     */
    private ClassListBean.DataBean bean;

    /**
     * 获取更多公告个数
     */
    private String getMoreNotice(int count, List<ClassListBean.DataBean.AllNoticeListBean> list) {
        // The number of notices not shown as their own tiles; when this is zero or less, "1" is
        // returned.
        int moreNotesCount = list.size() - count;
        if (moreNotesCount > 0) {
            return moreNotesCount + "";
        } else {
            return "1";
        }
    }

    /**
     * Gives the badge for a more tile: new notices minus those already shown on individual tiles.
     * With 5 notices, 3 new, and both of the first 2 marked "01", it returns "1". It returns null
     * when the new list is empty, longer than the notice list, or fully shown.
     */
    private String getRedPointCount(int count, List<ClassListBean.DataBean.AllNoticeListBean> list) {
        int hasLooked = 0;
        if (count > 0) {
            for (int i = 0; i < count; i++) {
                if ("01".equals(list.get(i).getIslooked())) {
                    hasLooked++;
                }
            }
        }

        if (bean.getNewNoticeList() != null && bean.getNewNoticeList().size() > 0 && bean.getNewNoticeList().size() <= list.size()) {
            int remain = bean.getNewNoticeList().size() - hasLooked;
            if (remain > 0)
                return String.valueOf(remain);
        }
        return null;
    }

    private String authId;

}
