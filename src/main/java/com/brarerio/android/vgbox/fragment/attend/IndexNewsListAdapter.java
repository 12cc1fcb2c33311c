/*
 * List adapter that renders information items in one of five layouts, chosen by each item's
 * showtype code. Recycled rows are reused through a ViewHolder stored as the view tag.
 * getItemViewType maps the code to a type number, and getView dispatches to the matching builder.
 * Each builder inflates and caches views on first use, then binds the title, place, time and
 * images for the current position. Image sizes are read from SizeUtil in the constructor into
 * static fields shared by every instance. Delete icons appear, with a toast handler, only when
 * indexFlag is set, and tapping a shop row opens the logged-in user's organisation page.
 */
package com.brarerio.android.vgbox.fragment.attend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.android.applib.components.util.PicassoUtil;
import com.common.android.applib.components.util.TimeUtil;
import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.activity.shopdetail.OrgMainPageBiz;
import com.brarerio.android.vgbox.bean.InformationBean;
import com.brarerio.android.vgbox.bean.User;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.util.SizeUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.List;

public class IndexNewsListAdapter extends BaseAdapter {
    /**
     * These sizes are static, so constructing any adapter overwrites them for all instances;
     * initImgSize fills them from the constructor's context.
     */
    private static int BIG_IMG_WIDTH;
    private static int BIG_IMG_HEIGHT;
    private static int SMALL_IMG_WIDTH;
    private static int SMALL_IMG_HEIGHT;

    /**
     * Held by reference, not copied, so changes the caller makes to this list are what getCount
     * and the builders read; a null list makes getCount throw.
     */
    private List<InformationBean.DataBean> list;
    private Context context;
    /**
     * 是否是首页
     */
    private boolean indexFlag;
    /**
     * Used only by orgClickListener to open an organisation main page.
     */
    private OrgMainPageBiz orgMainPageBiz;

    public IndexNewsListAdapter(Context context, List<InformationBean.DataBean> list, boolean indexFlag) {
        this.context = context;
        this.indexFlag = indexFlag;
        this.list = list;
        // Must run before any getView call, because every builder reads the static image sizes.
        initImgSize();
        orgMainPageBiz = new OrgMainPageBiz(context);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay attached to an item when the list
        // changes.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Seven types are declared while getItemViewType returns values 0 to 4; the count must
        // stay above the largest returned value, or ListView recycling breaks.
        return 7;
    }

    @Override
    public int getItemViewType(int position) {
        String showType = list.get(position).getShowtype();
        // A missing showtype is treated as "00", the image-with-text layout.
        showType = showType == null ? "00" : showType;
        // Mapping: "00" gives 4, "04" gives 3, "02" gives 2, "01" gives 0, and any other code
        // gives 1, the notice layout; for example, "03" renders as a notice row.
        if (showType.equals("00"))
            return 4;
        if (showType.equals("04"))
            return 3;
        if (showType.equals("02"))
            return 2;
        if (showType.equals("01"))
            return 0;

        return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each type number must match the layout its builder inflates, because ListView hands a
        // recycled convertView only to rows of the same type and its tag is then cast to
        // ViewHolder.
        switch (getItemViewType(position)) {
            case 0:
                return getThreeImgView(position, convertView, parent);
            case 1:
                return getNoticeView(position, convertView, parent);
            case 2:
                return getNewsWithBigImgView(position, convertView, parent);
            case 3:
                return getShopWithImgView(position, convertView, parent);
            case 4:
                return getNewsWithImgView(position, convertView, parent);
            default:
                return getNewsWithImgView(position, convertView, parent);
        }



    }

    /**
     * 获取三张图的模式的view
     * type==01
     * @return
     */
    private View getThreeImgView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Inflated with a null parent, so the layout's root params from XML are dropped and
            // the list applies default ones.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_information_three_img, null);
            vh = new ViewHolder();
            vh.title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.imgOne = (ImageView) convertView.findViewById(R.id.img_one);
            vh.imgTwo = (ImageView) convertView.findViewById(R.id.img_two);
            vh.imgThree = (ImageView) convertView.findViewById(R.id.img_three);
            vh.body = (LinearLayout) convertView.findViewById(R.id.body);
            vh.deleteImg = (ImageView) convertView.findViewById(R.id.img_del);
            // Delete visibility is set once at inflation; indexFlag is fixed per adapter, so
            // reused rows need no reset.
            isShowDelete(vh.deleteImg);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        InformationBean.DataBean data = list.get(position);
        vh.title.setText(data.getTitle());
        vh.shopName.setText(data.getAddress());
        vh.time.setText(TimeUtil.InformationTime(data.getCreatetime()));

        // One params object is applied to all three images, giving each the small size; the cast
        // requires the images to sit inside a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) vh.imgOne.getLayoutParams();
        params.width = SMALL_IMG_WIDTH;
        params.height = SMALL_IMG_HEIGHT;
        vh.imgOne.setLayoutParams(params);
        vh.imgTwo.setLayoutParams(params);
        vh.imgThree.setLayoutParams(params);

        String picurl = data.getPicurl();
        // Expects up to three comma-separated URLs. Images without a URL are cleared.
        String[] imgUrls = picurl == null ? new String[0] : picurl.split(",");
        ImageView[] imgs = {vh.imgOne, vh.imgTwo, vh.imgThree};
        // With two URLs, slots 0 and 1 load them and slot 2 is cleared so a recycled row does not
        // keep an older picture; any URLs after the third are ignored.
        for (int i = 0; i < imgs.length; i++) {
            if (i < imgUrls.length)
                PicassoUtil.showImage(context, imgUrls[i], imgs[i]);
            else
                imgs[i].setImageDrawable(null);
        }


        return convertView;
    }

    /**
     * 获取公告view
     */
    private View getNoticeView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Notice rows have no image: only title, address and time are bound.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_notice, null);
            vh = new ViewHolder();
            vh.title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.body = (LinearLayout) convertView.findViewById(R.id.body);
            vh.deleteImg = (ImageView) convertView.findViewById(R.id.img_del);
            isShowDelete(vh.deleteImg);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        InformationBean.DataBean data = list.get(position);
        vh.title.setText(data.getTitle());
        vh.shopName.setText(data.getAddress());
        vh.time.setText(TimeUtil.InformationTime(data.getCreatetime()));

        return convertView;
    }

    /**
     * 机构信息
     * type==04
     * @return
     */
    private View getShopWithImgView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            // Shop rows never call isShowDelete, so their delete icon keeps whatever visibility
            // the layout XML gives it.
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_shaop_with_img, null);
            vh = new ViewHolder();
            vh.shopImg = (ImageView) convertView.findViewById(R.id.img_diagram);
            vh.shopNameView = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.classmate = (TextView) convertView.findViewById(R.id.tv_classmate);

            vh.commentImg = (ImageView) convertView.findViewById(R.id.img_comment);
            vh.commentNum = (TextView) convertView.findViewById(R.id.tv_comment_num);
            vh.address = (TextView) convertView.findViewById(R.id.tv_address);

            vh.classifyBig = (TextView) convertView.findViewById(R.id.tv_classify_big);
            vh.line = (TextView) convertView.findViewById(R.id.tv_line);
            vh.classifySmall = (TextView) convertView.findViewById(R.id.tv_classify_small);

            vh.rightPanel = (LinearLayout) convertView.findViewById(R.id.ll_right);
            vh.body = (LinearLayout) convertView.findViewById(R.id.body);
            vh.deleteImg = (ImageView) convertView.findViewById(R.id.img_del);
            // The shared listener does not read this row's data; it opens the organisation taken
            // from the logged-in user's record.
            vh.body.setOnClickListener(orgClickListener);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        InformationBean.DataBean data = list.get(position);
        vh.shopNameView.setText(data.getOname());
        // Numbers get a fixed suffix; for example, a cmtcnt of 12 and a juli of 350 show as "12粉丝"
        // and "350m".
        vh.commentNum.setText(String.valueOf(data.getCmtcnt()) + "粉丝");
        vh.address.setText(String.valueOf(data.getJuli()) + "m");

        // The shop image is made square using SMALL_IMG_HEIGHT for both sides, and the right panel
        // gets the same height so both line up; both casts require a RelativeLayout parent.
        RelativeLayout.LayoutParams shopImgParams = (RelativeLayout.LayoutParams) vh.shopImg.getLayoutParams();
        shopImgParams.width = SMALL_IMG_HEIGHT;
        shopImgParams.height = SMALL_IMG_HEIGHT;
        vh.shopImg.setLayoutParams(shopImgParams);

        RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams) vh.rightPanel.getLayoutParams();
        rightParams.height = SMALL_IMG_HEIGHT;
        vh.rightPanel.setLayoutParams(rightParams);

        return convertView;
    }

    /**
     * 初始化高宽的数据
     */
    private void initImgSize() {
        // Values come from SizeUtil for the given context and are stored in the static fields,
        // replacing any earlier adapter's values.
        BIG_IMG_WIDTH = SizeUtil.getBigIonformationImgWidth(context);
        BIG_IMG_HEIGHT = SizeUtil.getBigIonformationImgHeight(context);
        SMALL_IMG_HEIGHT = SizeUtil.getSmallIonformationImgHeight(context);
        SMALL_IMG_WIDTH = SizeUtil.getSmallIonformationImgWidth(context);
    }


    /**
     * 获取大图的样式
     * type==02
     * @return
     */
    private View getNewsWithBigImgView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_news_with_big_img, null);
            vh = new ViewHolder();
            vh.bigTitle = (TextView) convertView.findViewById(R.id.tv_title);
            vh.bigImg = (ImageView) convertView.findViewById(R.id.img_big);
            vh.time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.body = (LinearLayout) convertView.findViewById(R.id.body);
            vh.deleteImg = (ImageView) convertView.findViewById(R.id.img_del);
            isShowDelete(vh.deleteImg);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        InformationBean.DataBean data = list.get(position);
        vh.bigTitle.setText(data.getTitle());
        vh.time.setText(TimeUtil.InformationTime(data.getCreatetime()));
        vh.shopName.setText(data.getAddress());

        // The cast requires the big image to sit in a LinearLayout; the size is reapplied on every
        // bind.
        LinearLayout.LayoutParams bigImgParams = (LinearLayout.LayoutParams) vh.bigImg.getLayoutParams();
        bigImgParams.width = BIG_IMG_WIDTH;
        bigImgParams.height = BIG_IMG_HEIGHT;
        vh.bigImg.setLayoutParams(bigImgParams);

        String picurl = data.getPicurl();
        // The whole picurl string is passed as a single URL here, unlike the three-image layout,
        // which splits it on commas.
        PicassoUtil.showImage(context, picurl, vh.bigImg);

        return convertView;
    }


    /**
     * 获取带图的模式的view
     * type==00
     * @return
     */
    private View getNewsWithImgView(int position, View convertView, ViewGroup parent) {
        ViewHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.list_item_news_with_img, null);
            vh = new ViewHolder();
            vh.smallImg = (ImageView) convertView.findViewById(R.id.img_diagram);
            vh.title = (TextView) convertView.findViewById(R.id.tv_title);
            vh.time = (TextView) convertView.findViewById(R.id.tv_time);
            vh.smallShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            vh.body = (LinearLayout) convertView.findViewById(R.id.body);
            vh.deleteImg = (ImageView) convertView.findViewById(R.id.img_del);
            isShowDelete(vh.deleteImg);

            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        // The size is reapplied on every bind, although the values stay the same for the adapter's
        // lifetime; the cast requires a RelativeLayout parent.
        RelativeLayout.LayoutParams smallImgParams = (RelativeLayout.LayoutParams) vh.smallImg.getLayoutParams();
        smallImgParams.width = SMALL_IMG_WIDTH;
        smallImgParams.height = SMALL_IMG_HEIGHT;
        vh.smallImg.setLayoutParams(smallImgParams);


        InformationBean.DataBean data = list.get(position);
        vh.title.setText(data.getTitle());
        // This layout shows the organisation name (oname), where the other news layouts show the
        // address.
        vh.smallShopName.setText(data.getOname());
        vh.time.setText(TimeUtil.InformationTime(data.getCreatetime()));

        String picurl = data.getPicurl();
        PicassoUtil.showImage(context, picurl, vh.smallImg);

        return convertView;
    }

    View.OnClickListener orgClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The user is read at click time; nothing happens if there is no user or the user has
            // no organisation map.
            User bean = UserRepository.getInstance().getUserBean();
            if (bean != null && bean.getOrgmap() != null)
                orgMainPageBiz.go2OrgMainPage(bean.getOrgmap().getOrgid(),bean.getOrgmap().getOname(),bean.getOrgmap().getLogo());

        }
    };

    /**
     * One holder type serves every layout: each builder fills only the fields its layout has, and
     * the rest stay null.
     */
    static class ViewHolder {
        TextView
                title,// 标题
                shopName,//机构名称
                line,
                spare,
                time,//时间
                commentNum,
                bigTitle,
                smallShopName,
                classmate,//同班同学
                address,//地址
                classifyBig,//标签1
                classifySmall;//标签2
        ImageView deleteImg,
                imgOne,//非大图的布局图片
                imgTwo,
                imgThree,
                bigImg,//大图的布局
                smallImg,
                shopImg,//机构图片
                commentImg;//留言信息图片
        LinearLayout
                body,//总的布局
                rightPanel;//机构图片右边的布局
        RelativeLayout rightLayout;
        TextView shopNameView;
    }

    /**
     * Does nothing for a null view, so layouts without an img_del view are tolerated.
     */
    private void isShowDelete(ImageView deleteImg) {
        if (deleteImg == null)
            return;

        // Only an adapter built with indexFlag true shows the icon, and tapping it just shows a
        // centred toast.
        if (indexFlag) {
            deleteImg.setVisibility(View.VISIBLE);
            deleteImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtil.toastCenter(context, "屏蔽");
                }
            });
        } else {
            deleteImg.setVisibility(View.GONE);
        }

    }
}
