/*
 * Presenter for the poster cover editing screen. It takes the poster template's details, tells the
 * view which fields to show and which font sizes and date to use, and builds a flat adapterList of
 * picture rows for the view to render. When the template has default pictures, the list holds a
 * separator, a row of those default pictures at index 1, a second separator, and then custom rows
 * of type 11, each either saved pictures or a placeholder slot. setPostInfoBean must run before
 * getLastSaveInfo returns, because defaultSize decides whether picture rows are built and how many
 * slots a placeholder row gets. Changing or deleting the chosen row re-saves the picture choice
 * through EditPosterModelImpl, uploading local files first with UploadFileModelImpl, while
 * onUserClickSaveEdit does the final save and closes the screen; every callback returns early once
 * the view reports it is finished.
 */
package com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details;

import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brarerio.android.vgbox.base.BaseCallback;
import com.brarerio.android.vgbox.bean.NoticePostInfoBean;
import com.brarerio.android.vgbox.bean.UploadImageBeanMap;
import com.brarerio.android.vgbox.domain.upload_file.UploadFileModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_more_poster_details.bean.AddNoticePosterInforData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster.EditPosterModelImpl;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.DefaultImageData;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.EditPicJsonBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterDetailBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterListBean;
import com.brarerio.android.vgbox.presentation.intelligent_poster.edit_poster_details.bean.PosterMuchBean;
import com.brarerio.android.vgbox.util.CommonUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import brarerio.android.alivideo.base.BaseResponseBean;

//@Function 编辑图片封面的逻辑层类

public class EditPosterPicCoverPresenter implements EditPosterPicCoverContract.Presenter {

    /**
     * Template details set by setPostInfoBean; the save methods read mrbiid and id from it, so
     * they need it set first.
     */
    private PosterDetailBean postInfoBean;
    /**
     * Flat list rendered by the view: type 10 separators, a type 12 row of default pictures and
     * type 11 custom rows, each row carrying its own isChooed flag.
     */
    private List<PosterMuchBean.InfoBean> adapterList = new ArrayList<>();
    private EditPosterPicCoverContract.View mView;
    /**
     * Shared save payload: setPostInfoBean copies the edit flags into it, getUploadData hands it
     * out, and saveResult adds the picture fields before the final save.
     */
    private AddNoticePosterInforData mAddData = new AddNoticePosterInforData();
    /**
     * Number of default pictures; it is both the size of every placeholder row and the count named
     * in the upload prompt. It stays 0 when the template has no default pictures, and then
     * getLastSaveInfo builds no picture rows.
     */
    private int defaultSize = 0;
    private List<DefaultImageData.ListBean> mDefaultList = new ArrayList<>();
    /**
     * One ratio per default picture, taken from pictype and padded with "1"; left null if pictype
     * is empty and there are no default pictures.
     */
    private String[] scaleArray;
    /**
     * Upper bound on adapterList size with separators included; the trailing placeholder and
     * checMaxSize both stop once the list holds six entries.
     */
    private static final int MAX_LINE = 6;

    public EditPosterPicCoverPresenter(EditPosterPicCoverContract.View view) {
        mView = view;
        // Registers this presenter with the view so the view can call back into it.
        mView.setPresenter(this);
    }

    @Override
    public void onUserClickSaveEdit() {
        // Passes the shared mAddData, so anything written into it through getUploadData is saved
        // along with the picture choice.
        saveResult(getUploadData());
    }

    @Override
    public void uploadDefaultPicUrl() {
        // Records the default picture choice: empty picurl and picsurl stand for the template's
        // default images, while picJson still carries every complete custom row so those are kept
        // on the server. It dismisses the hud on either outcome without showing one here.
        AddNoticePosterInforData addData = new AddNoticePosterInforData();
        //对上传的数据进行封装
        addData.rbiid = postInfoBean.mrbiid;
        addData.fpid = postInfoBean.id;
        addData.picurl = "";
        addData.picsurl = "";
        addData.picJson = getUploadPicJson();
        new EditPosterModelImpl().saveEditPost(addData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean t) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
            }
        });
    }

    @Override
    public void getDefaultInfo(String knowSelf, int fpid) {
        mView.showHud("正在加载");
        new EditPosterModelImpl().getDefaultInfo(knowSelf, new BaseCallback<PosterListBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinish())return;
                mView.toastMsg(msg);
                mView.disMissHud();
            }

            @Override
            public void onSucceed(PosterListBean posterListBean) {
                if (mView.isViewFinish())return;
                if (posterListBean != null && posterListBean.list != null) {
                    // Only the template whose id equals fpid is used; its edit flags are computed
                    // by the bean's methods and stored into its fields before the view receives
                    // it. If nothing matches, setDefaultInfo is not called but the hud still
                    // closes.
                    for (PosterDetailBean bean : posterListBean.list) {
                        if (fpid == bean.id) {
                            bean.titleCanEdit = bean.titleCanEdit();
                            bean.contentCanEdit = bean.contentCanEdit();
                            bean.picCanEdit = bean.picCanEdit();
                            bean.timeCanEdit = bean.timeCanEdit();
                            bean.sectitleCanEdit = bean.subtitleEdit();
                            mView.setDefaultInfo(bean);
                            break;
                        }
                    }
                }
                mView.disMissHud();
            }
        });
    }

    @Override
    public void getLastSaveInfo(int rbiid, int fpid) {

        mView.showHud("正在加载");

        // On success this builds the picture rows from the last saved state, appending them to
        // adapterList, but only when defaultSize is already positive.
        new EditPosterModelImpl().getLastSaveInfo(rbiid, fpid, new BaseCallback<NoticePostInfoBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinish())return;
                mView.toastMsg(msg);
                mView.disMissHud();
            }

            @Override
            public void onSucceed(NoticePostInfoBean postInfoBean) {
                // Here postInfoBean is the callback parameter holding the last saved data, not the
                // field of the same name.
                if (mView.isViewFinish())return;
                mView.setLastInfo(postInfoBean);
                //判断该海报是否需要图片
                if (defaultSize > 0){
                    //先添加默认分隔符
                    adapterList.add(new PosterMuchBean.InfoBean(10,"默认图片"));
                    //然后再将我们所需的数据加入到展示条目中去
                    adapterList.add(new PosterMuchBean.InfoBean(12,mDefaultList));
                    //这里还要添加自定义分隔符
                    adapterList.add(new PosterMuchBean.InfoBean(10,"自定义图片"));
                    //添加真实的条目
                    if (postInfoBean.fesposdiy != null) {
                        String picjson = postInfoBean.fesposdiy.picjson;
                        // Gson returns null for a null or empty picjson, which falls through to
                        // the single-picture branch below.
                        List<EditPicJsonBean> picList =
                                new Gson().fromJson(picjson, new TypeToken<List<EditPicJsonBean>>() {
                                }.getType());
                        if (picList != null) {
                            if (picList.size() > 0) {
                                for (int i = 0;i < picList.size();i++){
                                    // A saved entry without picUrl becomes a placeholder row;
                                    // otherwise its paths are restored and the row is flagged by
                                    // whether its picUrl matches the saved picurl.
                                    if (TextUtils.isEmpty(picList.get(i).picUrl)){//加入默认条目
                                        addDefaultItem();
                                    }else {//加入真实条目
                                        addRealItem(picList.get(i).picUrl,picList.get(i).picUrls,postInfoBean.fesposdiy.picurl);
                                    }
                                }
                                //加入最后一个默认条目(除非已经达到最大值)
                                if (MAX_LINE - adapterList.size() > 0){
                                    // Example: two saved entries give 3 + 2 = 5 entries, so one
                                    // placeholder is added to reach 6; three saved entries already
                                    // reach 6 and none is added.
                                    addDefaultItem();
                                }
                                //判断所有条目是否都没有选中//如果没有任何一个选中例如默认
                                if (!checkHasChoosed()){
                                    // Falls back to the default picture row at index 1 when no
                                    // restored row matched the saved picurl.
                                    adapterList.get(1).isChooed = true;
                                }
                            } else {//给数据为空也要添加默认条目
                                // An empty saved list still gets one placeholder row, with the
                                // default row chosen.
                                addDefaultItem();
                                adapterList.get(1).isChooed = true;
                            }
                        }else {//说明没有图片surl数据或者有picurl但是没有picjson数据说明是之前的数据
                            //如果连picurl都没有数据则说明picsurl也为空，说明没有选中
                            if (TextUtils.isEmpty(postInfoBean.fesposdiy.picurl)){
                                addDefaultItem();
                                //没有任何一个选中的时候,选中第一个
                                adapterList.get(1).isChooed = true;
                            }else {//相反,这里肯定有一个是选中状态
                                // Data with only picurl and picsurl is restored as a single row;
                                // since savePic is picurl itself, the flag passed for that row is
                                // true.
                                addRealItem(postInfoBean.fesposdiy.picurl,postInfoBean.fesposdiy.picsurl,postInfoBean.fesposdiy.picurl);
                                if (MAX_LINE - adapterList.size() > 0){
                                    addDefaultItem();
                                }
                                //如果都没有被选中//找出哪一条是被选中的
                                if (!checkHasChoosed()){
                                    //没有任何一个选中的时候,选中第一个默认
                                    adapterList.get(1).isChooed = true;
                                }


                            }
                        }

                    }else {//没有数据全部是默认
                        // No saved custom data at all: one placeholder row is added and the
                        // default row is chosen.
                        addDefaultItem();
                        //为第一个条目且没有任何东西的时候,选中第一个
                        adapterList.get(1).isChooed = true;
                    }
                    mView.adapterNotifyChange();
                }
                // The hud closes even when defaultSize is 0 and no rows were built.
                mView.disMissHud();
            }
        });

    }


    @Override
    public List<PosterMuchBean.InfoBean> getAdapterList() {
        return adapterList;
    }

    @Override
    public void setPostInfoBean(PosterDetailBean postInfoBean) {
        this.postInfoBean = postInfoBean;
        //设置各个可编辑项的显示或隐藏
        setShowOrNot(postInfoBean);
        //将所有的选项都加入到上传的数据中去,同时也记录在本地
        mAddData.contentCanEdit = postInfoBean.contentCanEdit;
        mAddData.titleCanEdit = postInfoBean.titleCanEdit;
        mAddData.sectitleCanEdit = postInfoBean.sectitleCanEdit;
        mAddData.timeCanEdit = postInfoBean.timeCanEdit;
        mAddData.picCanEdit = postInfoBean.picCanEdit;
        //先将默认图片添加
        if (!TextUtils.isEmpty(postInfoBean.defautpic)) {//默认图片
            // split drops trailing empty strings, so "a,b," yields two default pictures; each
            // becomes an entry whose two paths are the same string.
            List<String> defaultPic = Arrays.asList(this.postInfoBean.defautpic.split(","));
            mDefaultList.clear();
            for (int i = 0; i < defaultPic.size(); i++) {
                mDefaultList.add(new DefaultImageData.ListBean(defaultPic.get(i),
                        defaultPic.get(i),false,false));
            }
            //对于默认图片来说,设置上限数目
            defaultSize = mDefaultList.size();
        }
        //判断字体是什么值,默认为9
        String titlesize = postInfoBean.titlesize;
        // Empty or "0" falls back to 9; any other value goes through Integer.valueOf, which throws
        // NumberFormatException on non-numeric text. The subtitle follows the same rule, and
        // content uses 150 as its fallback.
        if (!TextUtils.isEmpty(titlesize)){//这里做一个判断当它为0的时候,默认为9
            if (!TextUtils.equals(titlesize,"0")){
                mView.titleSetting(Integer.valueOf(titlesize));
            }else {
                mView.titleSetting(9);
            }
        }else {//没有值的时候加入默认值
            mView.titleSetting(9);
        }
        String sectitlesize = postInfoBean.sectitlesize;
        if (!TextUtils.isEmpty(sectitlesize)){
            if (!TextUtils.equals(sectitlesize,"0")){
                mView.sectitleSetting(Integer.valueOf(sectitlesize));
            }else {
                mView.sectitleSetting(9);
            }
        }else {
            mView.sectitleSetting(9);
        }
        String contsize = postInfoBean.contsize;
        if (!TextUtils.isEmpty(contsize)){
            if (TextUtils.equals(contsize,"0")){
                mView.contentSetting(150);
            }else {
                mView.contentSetting(Integer.valueOf(contsize));
            }
        }else {
            mView.contentSetting(150);
        }
        //设置默认时间
        mView.timeSetting(getDefaultTime());

        //图片比例数组,数量不足默认图片数时补"1"
        if (TextUtils.isEmpty(postInfoBean.pictype)){
            // With no pictype and no default pictures, scaleArray keeps its previous value, null
            // at first.
            if (defaultSize > 0) {
                scaleArray = new String[defaultSize];
                for (int i = 0; i < defaultSize; i++) {
                    scaleArray[i] = "1";
                }
            }
        } else {
            String pictype = postInfoBean.pictype;
            // Example: defaultSize 3 and pictype "2" give ["2"], padded to ["2","1","1"]; a
            // pictype with at least defaultSize entries is kept unchanged.
            scaleArray = pictype.split(",");
            if (scaleArray.length < defaultSize){
                //如果不相等需要添加几个需要添加几个
                int missingCount = defaultSize - scaleArray.length;
                List<String> stringList = new ArrayList<>(Arrays.asList(scaleArray));
                for (int i = 0;i < missingCount;i++){
                    stringList.add("1");
                }
                scaleArray = new String[stringList.size()];
                stringList.toArray(scaleArray);
            }
        }

    }

    @Override
    public String getDefaultTime() {
        // Returns the first ten characters of createtime, the whole value when it is shorter, or
        // an empty string when the bean or the value is missing.
        if (postInfoBean == null) return "";
        String createtime = postInfoBean.createtime;
        if (!TextUtils.isEmpty(createtime)){
            if (createtime.length() > 10){
                createtime = createtime.substring(0,10);
            }
            return createtime;
        }
        return "";
    }

    @Override
    public void setShowOrNot(PosterDetailBean posterDetailBean) {
        // Each edit flag maps to VISIBLE or GONE; GONE also removes the field from layout rather
        // than only hiding it.
        mView.setViewShowOrHide(posterDetailBean.titleCanEdit ? View.VISIBLE : View.GONE,
                posterDetailBean.timeCanEdit ? View.VISIBLE : View.GONE,
                posterDetailBean.contentCanEdit ? View.VISIBLE : View.GONE,
                posterDetailBean.sectitleCanEdit ? View.VISIBLE : View.GONE,
                posterDetailBean.picCanEdit ? View.VISIBLE : View.GONE);

    }

    @Override
    public String[] getScaleArray() {
        // May be null; see how setPostInfoBean fills it.
        return scaleArray;
    }

    @Override
    public void addDefaultItem() {
        // A placeholder row has defaultSize entries with empty paths, one slot per default
        // picture, so saveResult accepts a custom row only once every slot is filled.
        List<DefaultImageData.ListBean> listBens = new ArrayList<>();
        for (int i = 0;i < defaultSize;i++){
            listBens.add(new DefaultImageData.ListBean("","",true));
        }
        adapterList.add(new PosterMuchBean.InfoBean(11,listBens));
    }

    /**
     * removeUrl and noRemoveUrl are parallel comma lists: a missing one is replaced by the other,
     * and when both are missing an error toast shows and no row is added. noRemoveUrl must have at
     * least as many entries as removeUrl, since both are read at the same index. Example: "a,b"
     * and null give two entries holding (a,a) and (b,b).
     */
    private void addRealItem(String removeUrl,String noRemoveUrl,String savePic) {
        if (removeUrl == null && noRemoveUrl == null){
            mView.toastMsg("数据错误");
            return;
        }
        if (removeUrl == null){
            removeUrl = noRemoveUrl;
        }
        if (noRemoveUrl == null){
            noRemoveUrl = removeUrl;
        }
        List<String> removeList = Arrays.asList(removeUrl.split(","));
        List<String> noRemoveList = Arrays.asList(noRemoveUrl.split(","));
        List<DefaultImageData.ListBean> listBeanList = new ArrayList<>();
        for (int i = 0;i < removeList.size();i++){
            listBeanList.add(new DefaultImageData.ListBean(removeList.get(i),noRemoveList.get(i),false,true));
        }
        adapterList.add(new PosterMuchBean.InfoBean(11,removeUrl.equals(savePic),listBeanList));

    }

    /**
     * True when any entry is still a placeholder, meaning the row is incomplete.
     */
    private boolean checkItemWithDefault(int position) {
        List<DefaultImageData.ListBean> listBeans = adapterList.get(position).list;
        for (int i = 0;i < listBeans.size(); i++){
            if (listBeans.get(i).isDefault){
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean checkItemWithAllDefault(int position) {
        // An empty list counts as all placeholders, since a count of 0 equals a size of 0.
        List<DefaultImageData.ListBean> listBeans = adapterList.get(position).list;
        int size = listBeans.size();
        int defaultCount = 0;
        for (int i = 0;i < listBeans.size(); i++){
            if (listBeans.get(i).isDefault){
                defaultCount += 1;
            }
        }
        if (defaultCount == size){
            return true;
        }
        return false;
    }

    @Override
    public boolean checkListHasAllDefault() {
        // True when some custom row is entirely placeholders, which means an empty slot already
        // exists.
        for (int i = 0;i < adapterList.size();i++){
            if (adapterList.get(i).type == 11){
                if (checkItemWithAllDefault(i)){
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean checMaxSize() {
        // True while the list has fewer than MAX_LINE entries; for example 5 entries leave room
        // for one more row.
        if (MAX_LINE - adapterList.size() > 0){
            return true;
        }
        return false;
    }

    @Override
    public void deleteOperate() {
        // Removes nothing itself; it re-saves whatever selection the list now shows. When nothing
        // is chosen, index 1 is selected first; that case, a chosen default row, or a chosen row
        // with placeholders saves the default choice, while a complete chosen row is saved through
        // uploadSingleLine.
        int positionOne = -1;
        for (int i = 0;i < adapterList.size();i++){
            if (adapterList.get(i).isChooed){
                positionOne = i;
                break;
            }
        }
        if (positionOne == -1){
            //说明没有任何一个选中,这里就直接选中默认的那个
            adapterList.get(1).isChooed = true;
            mView.adapterNotifyChange();
            uploadDefaultPicUrl();
        }else if (positionOne == 1 || checkItemWithDefault(positionOne)){
            mView.adapterNotifyChange();
            uploadDefaultPicUrl();
        }else {
            mView.adapterNotifyChange();

            uploadSingleLine(adapterList.get(positionOne).list,positionOne);

        }

    }

    /**
     * Serializes every complete type 11 row as its two joined path strings, and returns an empty
     * string rather than an empty JSON array when no row qualifies.
     */
    private String getUploadPicJson(){
        List<EditPicJsonBean> listGson = new ArrayList<>();
        for (int i = 0;i < adapterList.size();i++){
            PosterMuchBean.InfoBean infoBean = adapterList.get(i);
            if (infoBean.type == 11){
                List<DefaultImageData.ListBean> itemList = infoBean.list;
                //只保存不含默认占位图片的条目
                if (!checkItemWithDefault(i)){
                    listGson.add(new EditPicJsonBean(getSingleItemPicurl(itemList,true),getSingleItemPicurl(itemList,false)));
                }
            }
        }
        if (listGson.size() > 0){
            return new Gson().toJson(listGson);
        }
        return "";
    }

    @Override
    public void uploadSingleLine(final List<DefaultImageData.ListBean> list, final int index) {
        // A shallow copy: its entries are the same objects as in list, so the path updates below
        // are also visible through list.
        final List<DefaultImageData.ListBean> newList = new ArrayList<>(list);
        List<String> litstPath = new ArrayList<>();
        for (int i = 0;i < list.size();i++){
            String path = list.get(i).defaulPath;
            // Any path not starting with "http" is treated as a local file that must be uploaded
            // first; the order is kept so the returned URLs can be matched back.
            if (!path.startsWith("http")){
                litstPath.add(path);
            }
        }
        if (litstPath.size() > 0){//说明有需要替换的
            mView.showHud("正在上传");
            new UploadFileModelImpl().uploadImage("12", "01", litstPath, new Callback<UploadImageBeanMap>() {
                @Override
                public void onResponse(Call<UploadImageBeanMap> call, Response<UploadImageBeanMap> response) {
                    // The body is read before the view check; a null body shows the response
                    // message and saves nothing.
                    UploadImageBeanMap bean = response.body();
                    if (mView.isViewFinish())return;
                    mView.disMissHud();
                    if (bean == null){
                        mView.toastMsg(response.message());
                        return;
                    }
                    // The upload returns comma lists in the order of litstPath, and each local
                    // entry takes the next value from each list. Example: entry A remote, B and C
                    // local, urls "u1,u2" gives B u1 and C u2, leaving A untouched.
                    List<String> urlRemove = Arrays.asList(bean.urls.split(","));
                    List<String> urlNoRemove = Arrays.asList(bean.suourls.split(","));
                    int urlIndexRemove = 0;
                    int urlIndexNoRemove = 0;
                    for (int i = 0;i < list.size();i++){
                        if (!list.get(i).defaulPath.startsWith("http")){//说明不是网络图片(需要替换)
                            newList.get(i).defaulPath = urlRemove.get(urlIndexRemove);
                            newList.get(i).defaultPaths = urlNoRemove.get(urlIndexNoRemove);
                            urlIndexNoRemove++;
                            urlIndexRemove++;
                        }
                    }
                    //给集合重新赋值
                    adapterList.get(index).list = newList;
                    //这里要做替换重新获取数据并保存
                    mView.adapterNotifyItem(index);
                    // Saves the updated row as the current choice together with picJson of all
                    // complete rows, which now contains this row's uploaded paths.
                    saveWithPicutl(getSingleItemPicurl(newList,true),getSingleItemPicurl(newList,false),getUploadPicJson());
                }

                @Override
                public void onFailure(Call<UploadImageBeanMap> call, Throwable t) {
                    if (mView.isViewFinish())return;
                    mView.disMissHud();
                    mView.toastMsg(t.getMessage());
                }
            });
        }else {//不需要替换则
            mView.showHud("正在切换");
            // All paths are already remote, so the row is saved directly under a different hud
            // text.
            saveWithPicutl(getSingleItemPicurl(list,true),getSingleItemPicurl(list,false),getUploadPicJson());
        }

    }

    private void saveWithPicutl(String picurl,String picsurl,String picJson){
        // Same payload shape as uploadDefaultPicUrl but with a concrete row's paths; the hud is
        // dismissed on either outcome and nothing else changes on success.
        AddNoticePosterInforData addData = new AddNoticePosterInforData();
        //对上传的数据进行封装
        addData.rbiid = postInfoBean.mrbiid;
        addData.fpid = postInfoBean.id;
        addData.picurl = picurl;
        addData.picsurl = picsurl;
        addData.picJson = picJson;
        new EditPosterModelImpl().saveEditPost(addData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean t) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
            }
        });
    }

    /**
     * @function 获取单条集合当中的路径
     * @param list 传进来的集合,boolean是判断要取的哪一种图
     */

    public String getSingleItemPicurl(List<DefaultImageData.ListBean> list,boolean isNeedRemove){
        // Collects defaulPath or defaultPaths of each entry in list order and joins the chosen
        // list with CommonUtil.listToString.
        List<String> urlRemove = new ArrayList<>();
        List<String> urlNoRemove = new ArrayList<>();
        for (int i = 0;i < list.size();i++){
            urlRemove.add(list.get(i).defaulPath);
            urlNoRemove.add(list.get(i).defaultPaths);
        }
        if (isNeedRemove){//取defaulPath路径
            return CommonUtil.listToString(urlRemove);
        }
        return CommonUtil.listToString(urlNoRemove);

    }

    @Override
    public void setItemChoosed(int position) {
        // Clears every flag before setting position, so exactly one row ends up chosen.
        for (int i = 0;i < adapterList.size();i++){
            adapterList.get(i).isChooed = false;
        }

        adapterList.get(position).isChooed = true;
        mView.adapterNotifyChange();
    }

    private void saveResult(final AddNoticePosterInforData addData){
        // Without picture editing the payload is saved as is. Otherwise the first chosen row is
        // found, falling back to position 0 when none is chosen, and a row that still has
        // placeholders blocks the save with a prompt.
        if (addData.picCanEdit){//说明带图片
            //找出选中的条目,判断其中是否还有默认占位图片
            int position = 0;
            for (int i = 0;i < adapterList.size();i++){
                if (adapterList.get(i).isChooed){
                    position = i;
                    break;
                }
            }
            boolean hasHfInside = checkItemWithDefault(position);
            if (hasHfInside){
                //toast提示
                if (defaultSize == 1){
                    // A single default picture gets the generic prompt; for example defaultSize 3
                    // asks for 3 pictures instead.
                    mView.toastMsg("请上传图片");
                }else {
                    mView.toastMsg("请上传"+defaultSize+"张图片");
                }
            }else {
                //将选中的对象传到服务器
                //判断是不是默认图片条目
                if (position == 1){
                    // Index 1 is the default picture row, sent as empty paths just as
                    // uploadDefaultPicUrl does.
                    addData.picurl = "";
                    addData.picsurl = "";
                }else {
                    addData.picurl = getSingleItemPicurl(adapterList.get(position).list,true);
                    addData.picsurl = getSingleItemPicurl(adapterList.get(position).list,false);
                }
                addData.picJson = getUploadPicJson();
                finalSavePoster(addData);
            }
        }else {
            finalSavePoster(addData);
        }
    }

    private void finalSavePoster(AddNoticePosterInforData addData){
        // Only this save closes the screen on success; an error keeps it open and shows the
        // message.
        mView.showHud("正在保存");
        new EditPosterModelImpl().saveEditPost(addData, new BaseCallback<BaseResponseBean>() {
            @Override
            public void onError(String msg) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg(msg);
            }

            @Override
            public void onSucceed(BaseResponseBean t) {
                if (mView.isViewFinish())return;
                mView.disMissHud();
                mView.toastMsg("保存成功!");
                mView.finishActivity();
            }
        });
    }

    /**
     * @des判断是否有任何一个条目被选中
     */
    private boolean checkHasChoosed(){
        for (int i = 0;i < adapterList.size();i++){
            if (adapterList.get(i).isChooed){
                return true;
            }
        }
        return false;
    }

    @Override
    public AddNoticePosterInforData getUploadData() {
        // Returns the live mAddData instance, so changes made by a caller reach
        // onUserClickSaveEdit.
        return mAddData;
    }
}
