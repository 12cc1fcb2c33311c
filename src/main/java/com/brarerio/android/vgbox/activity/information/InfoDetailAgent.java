/*
 * Sends praise toggles to the server from several detail screens, changing their UI before the
 * request goes out. Each constructor stores just one screen, leaving the other screen fields null.
 * Each add*Prise method writes the praise flag of one particular screen, so an agent must be built
 * with the constructor that matches the method it calls. Every method disables the tapped icon,
 * builds the request map, flips the screen's flag and icon at once, posts an AddPriseEvent for
 * types "02" and "03", and then sends the request through CreateShareDataSource. The response
 * re-enables the icon and either posts PraiseEvent or shows a toast.
 */
package com.brarerio.android.vgbox.activity.information;

import android.util.Log;
import android.widget.ImageView;

import com.brarerio.android.vgbox.R;
import com.brarerio.android.vgbox.bean.StringResponseData;
import com.brarerio.android.vgbox.data.datasource.CreateShareDataSource;
import com.brarerio.android.vgbox.data.repository.UserRepository;
import com.brarerio.android.vgbox.event.AddPriseEvent;
import com.brarerio.android.vgbox.event.PraiseEvent;
import com.brarerio.android.vgbox.presentation.news.CollectedCommunityDetailActivity;
import com.brarerio.android.vgbox.presentation.news.CommunityDetailActivity;
import com.brarerio.android.vgbox.presentation.news.NewsDetailActivity;
import com.brarerio.android.vgbox.util.CommonUtil;
import com.brarerio.android.vgbox.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * 详情点赞代理
 */

public class InfoDetailAgent {
    /**
     * Only the screen given to the constructor is non-null; each method below reads one specific
     * field from this set.
     */
    private CollectedCommunityDetailActivity collectedCommunityActivity;
    private NewsDetailActivity newsActivity;
    private CommunityDetailActivity communityActivity;
    private InfoDetailActivity activity;
    private com.brarerio.android.vgbox.presentation.news.CollectedNewsDetailActivity collectedNewsActivity;
    private com.brarerio.android.vgbox.presentation.news.CollectedCampaignTempletDetailActivity collectedCampaignActivity;
    private com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignTempletDetailActivity campaignTempletActivity;

    public InfoDetailAgent(InfoDetailActivity infoDetailActivity) {
        this.activity = infoDetailActivity;
    }

    public InfoDetailAgent(NewsDetailActivity newsActivity) {
        this.newsActivity = newsActivity;
    }

    public InfoDetailAgent(CommunityDetailActivity communityDetailActivity) {
        this.communityActivity = communityDetailActivity;
    }

    public InfoDetailAgent(CollectedCommunityDetailActivity collectedCommunityDetailActivity) {
        this.collectedCommunityActivity = collectedCommunityDetailActivity;
    }

    public InfoDetailAgent(com.brarerio.android.vgbox.presentation.news.CollectedNewsDetailActivity collectedNewsDetailActivity) {
        this.collectedNewsActivity = collectedNewsDetailActivity;
    }

    public InfoDetailAgent(com.brarerio.android.vgbox.presentation.news.CollectedCampaignTempletDetailActivity collectedCampaignTempletDetailActivity) {
        this.collectedCampaignActivity = collectedCampaignTempletDetailActivity;
    }

    public InfoDetailAgent(com.brarerio.android.vgbox.activity.createcampaign.activity.CampaignTempletDetailActivity campaignTempletDetailActivity) {
        this.campaignTempletActivity = campaignTempletDetailActivity;
    }

    /**
     * Requires the InfoDetailActivity constructor, since it writes activity.priseFlag and toasts
     * with activity. For example, praiseFlg "00", position 4 and pType "03" set priseFlag to "01",
     * show support_information_y and post AddPriseEvent(4, true, "03"), all before the request is
     * sent.
     */
    public void addPrise(final String praiseFlg, final int position, String toId, final String pType, final ImageView imageView, String toUid, String orgid){

        CreateShareDataSource source=new CreateShareDataSource();
        // The icon stays disabled until onNext or onError runs, so repeated taps cannot start
        // overlapping requests for the same item.
        imageView.setEnabled(false);
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        // The request carries praiseFlg exactly as passed in; the local flag set below takes the
        // opposite value.
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        // A null orgid is sent as an empty string.
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);

        Log.i("my", "addPrise: "+praiseFlg+"");
        // "00" switches the screen flag to "01" and shows support_information_y; any other value,
        // including null, switches it to "00" and shows support_information.
        if ("00".equals(praiseFlg)){
            activity.priseFlag="01";
            imageView.setImageResource(R.mipmap.support_information_y);
        }else {
            activity.priseFlag="00";
            imageView.setImageResource(R.mipmap.support_information);
        }

        // Only types "02" and "03" post AddPriseEvent, and its boolean is true when praiseFlg was
        // "00". Calling "03".equals keeps a null pType from throwing here.
        if("03".equals(pType)||"02".equals(pType)){
            EventBus.getDefault().post(new AddPriseEvent(position,"00".equals(praiseFlg),pType));
        }
        Log.i("myt", "addPrise: "+position);
        Log.i("myt", "addPrise: "+praiseFlg);
        Log.i("myt", "addPrise: "+pType);
        // The server call starts after the UI has already changed; the callbacks only re-enable
        // the icon and report the outcome.
        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                // The toast text is whatever CommonUtil.getNetErrorMessage returns for this error
                // under the "appUserPraise" label.
                ToastUtil.toastCenter(activity, CommonUtil.getNetErrorMessage("InfoDetailAgent",e,"appUserPraise"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imageView.setEnabled(true);
                // A reply can arrive and still report failure. Only when isSucceed() is true is
                // PraiseEvent posted; otherwise the server's errmsg is shown.
                if(stringResponseData.isSucceed()){
                    // PraiseEvent is built with no arguments, so it carries no item id or
                    // position.
                    EventBus.getDefault().post(new PraiseEvent());
                }else {
                    ToastUtil.toastCenter(activity, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Same steps as addPrise, but for CommunityDetailActivity: it needs that constructor and
     * writes communityActivity.priseFlg. It calls pType.equals, so pType must not be null.
     */
    public void addCommnuityPrise(final String praiseFlg, final int position, String toId, final String pType, final ImageView imageView, String toUid, String orgid){

        CreateShareDataSource source=new CreateShareDataSource();
        imageView.setEnabled(false);
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);
        if ("00".equals(praiseFlg)){
            communityActivity.priseFlg="01";
            imageView.setImageResource(R.mipmap.support_information_y);
        }else {
            communityActivity.priseFlg="00";
            imageView.setImageResource(R.mipmap.support_information);
        }

        if(pType.equals("03")||pType.equals("02")){
            EventBus.getDefault().post(new AddPriseEvent(position,"00".equals(praiseFlg),pType));
        }
        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                ToastUtil.toastCenter(communityActivity, CommonUtil.getNetErrorMessage("InfoDetailAgent",e,"appUserPraise"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imageView.setEnabled(true);
                if(stringResponseData.isSucceed()){
                    EventBus.getDefault().post(new PraiseEvent());
                }else {
                    ToastUtil.toastCenter(communityActivity, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Same steps for NewsDetailActivity: it needs that constructor and writes
     * newsActivity.priseFlg, and pType must not be null because pType.equals is called on it.
     */
    public void addNewsPrise(final String praiseFlg, final int position, String toId, final String pType, final ImageView imageView, String toUid, String orgid){

        CreateShareDataSource source=new CreateShareDataSource();
        imageView.setEnabled(false);
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);

        if ("00".equals(praiseFlg)){
            newsActivity.priseFlg="01";
            imageView.setImageResource(R.mipmap.support_information_y);
        }else {
            newsActivity.priseFlg="00";
            imageView.setImageResource(R.mipmap.support_information);
        }

        if(pType.equals("03")||pType.equals("02")){
            EventBus.getDefault().post(new AddPriseEvent(position,"00".equals(praiseFlg),pType));
        }
        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                ToastUtil.toastCenter(newsActivity, CommonUtil.getNetErrorMessage("InfoDetailAgent",e,"appUserPraise"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imageView.setEnabled(true);
                if(stringResponseData.isSucceed()){
                    EventBus.getDefault().post(new PraiseEvent());
                }else {
                    ToastUtil.toastCenter(newsActivity, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Same flow as addNewsPrise, but it updates collectedNewsActivity.priseFlg.
     */
    public void addCollectNewsPrise(final String praiseFlg, final int position, String toId, final String pType, final ImageView imageView, String toUid, String orgid){

        CreateShareDataSource source=new CreateShareDataSource();
        imageView.setEnabled(false);
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);

        if ("00".equals(praiseFlg)){
            collectedNewsActivity.priseFlg="01";
            imageView.setImageResource(R.mipmap.support_information_y);
        }else {
            collectedNewsActivity.priseFlg="00";
            imageView.setImageResource(R.mipmap.support_information);
        }

        // pType.equals requires a non-null pType here as well.
        if(pType.equals("03")||pType.equals("02")){
            EventBus.getDefault().post(new AddPriseEvent(position,"00".equals(praiseFlg),pType));
        }
        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                ToastUtil.toastCenter(collectedNewsActivity, CommonUtil.getNetErrorMessage("InfoDetailAgent",e,"appUserPraise"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imageView.setEnabled(true);
                if(stringResponseData.isSucceed()){
                    EventBus.getDefault().post(new PraiseEvent());
                }else {
                    ToastUtil.toastCenter(collectedNewsActivity, stringResponseData.errmsg);
                }
            }
        });
    }

    /**
     * Same steps for CollectedCommunityDetailActivity: it needs that constructor and writes
     * collectedCommunityActivity.priseFlg, and pType must not be null.
     */
    public void addCollectedCommnuityPrise(final String praiseFlg, final int position, String toId, final String pType, final ImageView imageView, String toUid, String orgid){

        CreateShareDataSource source=new CreateShareDataSource();
        imageView.setEnabled(false);
        Map<String,String> map=new HashMap<>();
        map.put("authId", UserRepository.getInstance().getAuthId());
        map.put("praiseflg",praiseFlg);
        map.put("toid",toId);
        map.put("touid",toUid);
        map.put("ptype",pType);
        if(orgid==null){
            orgid="";
        }
        map.put("orgid",orgid);
        if ("00".equals(praiseFlg)){
            collectedCommunityActivity.priseFlg="01";
            imageView.setImageResource(R.mipmap.support_information_y);
        }else {
            collectedCommunityActivity.priseFlg="00";
            imageView.setImageResource(R.mipmap.support_information);
        }

        if(pType.equals("03")||pType.equals("02")){
            EventBus.getDefault().post(new AddPriseEvent(position,"00".equals(praiseFlg),pType));
        }
        source.addPrise(map, new Subscriber<StringResponseData>() {

            @Override
            public void onError(Throwable e) {
                imageView.setEnabled(true);
                ToastUtil.toastCenter(collectedCommunityActivity, CommonUtil.getNetErrorMessage("InfoDetailAgent",e,"appUserPraise"));
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onNext(StringResponseData stringResponseData) {
                imageView.setEnabled(true);
                if(stringResponseData.isSucceed()){
                    EventBus.getDefault().post(new PraiseEvent());
                }else {
                    ToastUtil.toastCenter(collectedCommunityActivity, stringResponseData.errmsg);
                }
            }
        });
    }
}
