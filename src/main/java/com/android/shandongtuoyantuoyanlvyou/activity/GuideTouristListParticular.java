/*
 * Shows one trip's details to a guide and lets an authenticated guide go on to confirm the order.
 * onCreate reads the tripId extra and asks the server for the trip with request code 1019. Each
 * onStart wires the header and the button and asks for the user's authentication state with code
 * 1031. Both replies arrive in the inner client's onRequestSuccess, which either stores the parsed
 * trip in particular and fills the views, or stores isAuthentication. The order button reads those
 * two fields, so it does nothing useful until both replies have arrived.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.GuideTouristListParticularAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideTouristListParticularEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.ShowTouristHeadPicparticular;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideTouristListParticular extends BaseActivity {

    @InjectView(R.id.ls_guidetouristlistparticular)
    ListView ls;
    @InjectView(R.id.bt_guidelistitemparticulars_suredownorder)
    Button suredownorder;
    @InjectView(R.id.head_leftBtn)
    ImageView headLeftBtn;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.head_rightBtn)
    ImageView headRightBtn;
    @InjectView(R.id.head_rightText)
    TextView headRightText;
    @InjectView(R.id.civ_guidelistitemparticulars)
    CircleImageView civGuidelistitemparticulars;
    @InjectView(R.id.tv_guidelistitemparticular_name)
    TextView tvGuidelistitemparticularName;
    @InjectView(R.id.iv_guidetouristlistparticular_gender)
    ImageView ivGuidetouristlistparticularGender;
    @InjectView(R.id.tv_guidetouristlistparticular_cishu)
    TextView tvGuidetouristlistparticularCishu;
    @InjectView(R.id.tv_guidelistitemparticular_tag1)
    TextView tvGuidelistitemparticularTag1;
    @InjectView(R.id.tv_guidetouristlistparticular_tag2)
    TextView tvGuidetouristlistparticularTag2;
    @InjectView(R.id.tv_guidetouristlistparticular_tag3)
    TextView tvGuidetouristlistparticularTag3;
    @InjectView(R.id.tv_guidetouristlistparticular_tag4)
    TextView tvGuidetouristlistparticularTag4;
    @InjectView(R.id.tv_guidetouristlistparticular_tag5)
    TextView tvGuidetouristlistparticularTag5;
    @InjectView(R.id.rl_guidelistitemparticulars_lookparticular)
    RelativeLayout rlGuidelistitemparticularsLookparticular;
    @InjectView(R.id.tv_guidelistitemparticular_time)
    TextView tvGuidelistitemparticularTime;
    @InjectView(R.id.rl_huidelistitmeparticuars_bottom)
    RelativeLayout rlHuidelistitmeparticuarsBottom;
    @InjectView(R.id.tv_guidelistitemparticular_place)
    TextView tvGuidelistitemparticularPlace;
    /**
     * Tag views in display order. putdatatoweiget writes label i into entry i, so initView must
     * fill this list first, and it must hold at least as many views as the trip has labels.
     */
    private List<TextView> tvlist = new ArrayList<TextView>();
    private Intent intent;
    private GuideTouristListParticularHttpClient client;
    private GuideTouristListParticularEntity particular;
    private Gson gson;
    @InjectView(R.id.tv_guidetouristlistparticualr_moneybottom) TextView moneybottom;
    @InjectView(R.id.tv_guidelistitemparticular_daynumber) TextView tvGuidelistitemparticularDaynumber;
    @InjectView(R.id.tv_guidelistitemparticular_personnumber) TextView tvGuidelistitemparticularPersonnumber;
    private User user;
    /**
     * Authentication state from the login reply: -1 until the reply arrives, then 0, 1 or 2 as
     * read in MyonClick. Any other value makes the order button do nothing.
     */
    private  int IsAuthentication=-1;
    /**
     * Group-size text set by putdatatoweiget and also sent on to GuideSureOrder. It stays empty
     * when the server value is not one of the four known sizes.
     */
    String personnum="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_tourist_list_particular);
        ButterKnife.inject(this);
        // The caller picks the trip through the tripId extra. The details request is made once per
        // creation, not on every onStart.
        String tripId=getIntent().getStringExtra("tripId");
        UiUtil.MyLogsmall("tripId",tripId);
        client = new GuideTouristListParticularHttpClient(this, this);
        client.getMessage(tripId);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every start, so the authentication state is fetched again each time the
        // screen becomes visible, for example after returning from another screen.
        initView();


    }

    private void initView() {
       setHeadTitle("详情");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        suredownorder.setOnClickListener(new MyonClick());
    client.getUserisAuthentication();


        tvlist.add(tvGuidelistitemparticularTag1);
        tvlist.add(tvGuidetouristlistparticularTag2);
        tvlist.add(tvGuidetouristlistparticularTag3);
        tvlist.add(tvGuidetouristlistparticularTag4);
        tvlist.add(tvGuidetouristlistparticularTag5);

    }

    /**
     * Called only from the 1019 reply. The picture click listener captures this trip, so the
     * dialog opened from the head picture gets this trip's guideId.
     */
    private void putdatatoweiget(final GuideTouristListParticularEntity particular) {
        tvGuidelistitemparticularName.setText(particular.getNickName());
        if (particular.getHeadPortrait().length()>0) {
            Picasso.with(this).load(particular.getHeadPortrait()).into(civGuidelistitemparticulars);

        } else if (particular.getHeadPortrait().length()==0||!particular.getHeadPortrait().toString().endsWith("jpg")) {
            civGuidelistitemparticulars.setImageResource(R.drawable._headpic);
        }
        civGuidelistitemparticulars.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
      ShowTouristHeadPicparticular.getinstance().showmydialog(GuideTouristListParticular.this,particular.getGuideId());
            }
        });
        // Sex 0 shows the boy icon; every other value, including 1, shows the girl icon.
        if (particular.getSex()==0){
            ivGuidetouristlistparticularGender.setImageResource(R.drawable.boy);

        }else {
            ivGuidetouristlistparticularGender.setImageResource(R.drawable.girl);
        }
        tvGuidetouristlistparticularCishu.setText("跟团" + particular.getCishu() + "次");
        // Labels are placed by position. With three labels, tag views 0 to 2 get the text and the
        // background, and the other two keep their layout state.
        for (int i = 0; i < particular.getLabelList().size(); i++) {

            tvlist.get(i).setText(particular.getLabelList().get(i).getLabelName().toString());
            tvlist.get(i).setBackgroundResource(R.drawable.button_guideglance);
        }
        tvGuidelistitemparticularTime.setText(particular.getCreatedata());
        tvGuidelistitemparticularPlace.setText(particular.getReleaseName());
        tvGuidelistitemparticularDaynumber.setText(particular.getDays()+" 天");//行程天数
        // Maps the server's upper bound to a range text, so "10" becomes "6-10 人". An unknown
        // value such as "8" leaves personnum as it was, which is empty on first load.
        switch (particular.getPeopleNum()){
            case "5":
                personnum="1-5 人";
                break;
            case"10":
                personnum="6-10 人";
                break;
            case"15":
                personnum="11-15 人";
                break;
            case"20":
                personnum="16-20 人";
                break;
            default:
                break;
        }
        tvGuidelistitemparticularPersonnumber.setText(personnum);//人数
        List<String> listimage = new ArrayList<String>();
        listimage.add(particular.getTripImage1());
        listimage.add(particular.getTripImage2());
        moneybottom.setText(String.valueOf(particular.getMoney())+"元");
        ls.setAdapter(new GuideTouristListParticularAdapter(GuideTouristListParticular.this, listimage,particular.getReleaseName()));

    }

    /**
     * Inner class, so the reply handler can write the activity's particular, user, gson and
     * IsAuthentication fields directly. onRequestSuccess tells the two replies apart by the
     * request code passed to postRequest.
     */
    class GuideTouristListParticularHttpClient extends HttpRequest {

        public GuideTouristListParticularHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void getMessage(String tripId) {
            RequestParams params = new RequestParams();
            params.add("tripId", tripId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=tripView", params, 1019);
        }

        /**
         * Logs in again with the account name and password kept by SharedRrefsGuideUtil, using
         * empty strings when either is not stored. The reply is used only to read the user's
         * authentication state.
         */
        public void getUserisAuthentication() {
            RequestParams params = new RequestParams();
            params.put("account", SharedRrefsGuideUtil.getValue(GuideTouristListParticular.this.getApplicationContext(),"name",""));
            params.put("password", SharedRrefsGuideUtil.getValue(GuideTouristListParticular.this.getApplicationContext(),"password",""));
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=login", params, 1031);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode==1019){
                UiUtil.MyLogsmall("guidetouristlistparticularmessage", jsonObject.toString());
                gson = new Gson();
                try {
                    // particular is set before the views are filled, so an order-button tap after
                    // this point sees the loaded trip.
                    particular = gson.fromJson(jsonObject.getString("dataInfo"),
                            GuideTouristListParticularEntity.class);
                    putdatatoweiget(particular);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1031) {
                gson = new Gson();
                try {
                   user=gson.fromJson(jsonObject.getString("dataInfo"),User.class);
                    IsAuthentication=user.getIsAuthentication();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }

        }
    }

    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_guidelistitemparticulars_suredownorder:

                    // Checks run in this order. 0 (not yet certified) and 1 (under review) only
                    // show a toast. 2 opens the confirm screen, but only once the trip reply has
                    // set particular. At -1, before the login reply, a tap does nothing.
                    if (IsAuthentication==0){
                        UiUtil.showShortToast(getApplicationContext(),"请您先进行导游认证否则无法抢单");
                    }else if (IsAuthentication==1){
                        UiUtil.showShortToast(getApplicationContext(),"您的导游信息正在审核中，请您在导游信息审核完成后再抢单");
                    }else if (IsAuthentication==2 && particular != null){
                    intent = new Intent(GuideTouristListParticular.this,GuideSureOrder.class);
                    intent.putExtra("guideId", particular.getGuideId());
                    intent.putExtra("money",particular.getMoney());
                    intent.putExtra("tripId", particular.getTripId());
                        intent.putExtra("sex",particular.getSex());//性别(0男1女）
                    intent.putExtra("nickName", particular.getNickName());
                    intent.putExtra("releaseName", particular.getReleaseName());
                    // realname is filled from the nick name as well, the same value as the
                    // nickName extra.
                    intent.putExtra("realname", particular.getNickName());
                    intent.putExtra("headPortrait", particular.getHeadPortrait());
                    intent.putExtra("createdata", particular.getCreatedata());
                    intent.putExtra("cishu",particular.getCishu());
                    // peopleNum carries the range text built in putdatatoweiget, not the raw
                    // server value, so an unknown size sends an empty string.
                    intent.putExtra("peopleNum", personnum);// 行程人数
                    intent.putExtra("days", particular.getDays());// 行程天数
                        intent.putExtra("mobilePhone",particular.getMobilePhone());
                    ArrayList<labeListEntity> tag = new ArrayList<labeListEntity>();
                    List<labeListEntity> list = particular.getLabelList();
                    // The label list travels as one Serializable extra. The cast succeeds only if
                    // the list object the entity holds is Serializable, and each labeListEntity
                    // must be serializable too for the extra to be written.
                    intent.putExtra("tag",(Serializable)list);
                    UiUtil.MyLogsmall("peoplenum", particular.getPeopleNum().toString());
                    UiUtil.MyLogsmall("days", particular.getDays().toString());
                    startActivity(intent);
                        // Finishing after startActivity removes this screen from the back stack,
                        // so going back from GuideSureOrder does not return here.
                        finish();
                      }
                    break;

            }

        }

    }


}
