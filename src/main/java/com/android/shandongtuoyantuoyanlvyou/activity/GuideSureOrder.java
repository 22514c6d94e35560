/*
 * Shows a trip order together with a guide's profile and lets the user confirm it. getparentdata
 * reads the guide and trip details from the launching intent and writes them into the bound views.
 * It then has the inner HttpRequest subclass post a generateOrder request, whose reply, tagged
 * 1000, sets and shows orderCode and createtime. Tapping the confirm button posts singleOrder with
 * those two values, and the reply tagged 1032 opens GuideAfterOrderOfGoods and closes this screen.
 * orderCode and createtime are the state shared by the response callback and the click handler, so
 * confirming does nothing until the first reply arrives.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.ShowTouristHeadPicparticular;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游确认订单
 */
public class GuideSureOrder extends BaseActivity {

    @InjectView(R.id.head_leftBtn)
    ImageView headLeftBtn;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.head_rightBtn)
    ImageView headRightBtn;
    @InjectView(R.id.head_rightText)
    TextView headRightText;
    @InjectView(R.id.bt_guidesureorder_sure)
    Button sure;
    @InjectView(R.id.iv_guidesureorder_call)
    ImageView ivGuidesureorderCall;
    @InjectView(R.id.civ_guidesureorder)
    CircleImageView civGuidesureorder;//头像
    @InjectView(R.id.tv_guidesureorder_name)
    TextView tvGuidesureorderName;//名字
    @InjectView(R.id.iv_guidesureorder_gender)
    ImageView ivGuidesureorderGender;//性别
    @InjectView(R.id.tv_guidesureorder_joinclubnum)
    TextView tvGuidesureorderJoinclubnum;//跟团次数
    @InjectView(R.id.tv_guidesureorder_tag1)
    TextView tvGuidesureorderTag1;
    @InjectView(R.id.tv_guidesureorder_tag2)
    TextView tvGuidesureorderTag2;
    @InjectView(R.id.tv_guidesureorder_tag3)
    TextView tvGuidesureorderTag3;
    @InjectView(R.id.tv_guidesureorder_tag4)
    TextView tvGuidesureorderTag4;
    @InjectView(R.id.tv_guidesureorder_tag5)
    TextView tvGuidesureorderTag5;
    @InjectView(R.id.rl_guidesureorder_lookparticular)
    RelativeLayout rlGuidesureorderLookparticular;//查看详情
    @InjectView(R.id.tv_guidesureorder_time)
    TextView tvGuidesureorderTime;//时间
    @InjectView(R.id.tv_guidesureorder_place)
    TextView tvGuidesureorderPlace;//地点
    @InjectView(R.id.tv_guidesureorder_daynumber)
    TextView tvGuidesureorderDaynumber;//几天
    @InjectView(R.id.tv_guidesureorder_personnumber)
    TextView tvGuidesureorderPersonnumber;//人数
    @InjectView(R.id.tv_guidesureorder_moneytop)
    TextView tvGuidesureorderMoneytop;//价格
    @InjectView(R.id.tv_guidesureorder_ordercode)
    TextView tvGuidesureorderOrdercode;//订单号
    @InjectView(R.id.guidesureorder_ordertime)
    TextView guidesureorderOrdertime;//下单时间
    @InjectView(R.id.tv_guidesureorder_moneybottom)
    TextView tvGuidesureorderMoneybottom;//价格
    /**
     * Holds the five tag views in display order, as filled by putdatatolist, so a label's index in
     * the intent list picks the view it goes into.
     */
    private List<TextView> tvlist = new ArrayList<>();
    /**
     * Mobile number from the intent. The dial icon only gets a click listener when this is
     * non-empty.
     */
    String phoneNumber;
    /**
     * Set only by the generateOrder reply. Until that reply arrives, orderCode is null and the
     * confirm button does nothing.
     */
    private String createtime;
    private String orderCode;

    private String releaseName;//地点
    private String guideId;
    private String money;
    String tripId;
    GuidesureOrderHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_sure_order);
        // Views must be bound before getparentdata runs, because it writes to them at once.
        ButterKnife.inject(this);
        client = new GuidesureOrderHttpClient(this, this);
        getparentdata();
    }

    private void setcall() {
        ivGuidesureorderCall.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in and leaves placing the
                // call to the user, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    //获取数据
    private void getparentdata() {
        Intent intent = getIntent();
        tripId = intent.getStringExtra("tripId");
        // Read as a double with 0 as the default and turned into text, so 200 becomes "200.0" and
        // a missing extra becomes "0.0". This text is both shown and posted as the order money.
        money = String.valueOf(intent.getDoubleExtra("money", 0));
        guideId = intent.getStringExtra("guideId");

        // Defaults to -1 when the extra is absent. That value matches neither gender branch, so
        // the layout's own image stays.
        int sex = intent.getIntExtra("sex", -1);
        String creatdata = intent.getStringExtra("createdata");
        String days = intent.getStringExtra("days");
        String nickName = intent.getStringExtra("nickName");
        List<labeListEntity> taglist = (List<labeListEntity>) intent.getSerializableExtra("tag");

        releaseName = intent.getStringExtra("releaseName");
        String cishu = intent.getStringExtra("cishu");
        String headPortrait = intent.getStringExtra("headPortrait");
        String peopleNum = intent.getStringExtra("peopleNum");

        phoneNumber = intent.getStringExtra("mobilePhone");
        if (!TextUtils.isEmpty(phoneNumber)) {
            setcall();
        }
        UiUtil.MyLogsmall("peopleNum+days", peopleNum + days);

        // The tag list must be built before putdatatoweiget indexes into it.
        putdatatolist();
        putdatatoweiget(tripId, money, guideId, sex, creatdata, days, nickName, taglist, releaseName, cishu, headPortrait, peopleNum);
        // Asks the server for a fresh order code only after the screen is filled. The answer
        // arrives later in onRequestSuccess with code 1000.
        client.getorder();
    }

    /**
     * 创建订单,获取订单code和时间
     */
    class GuidesureOrderHttpClient extends HttpRequest {
        public GuidesureOrderHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * The guide id posted is the "userId" kept in shared preferences, or an empty string if
         * none is stored.
         */
        public void sendSureOrder(String tripId, String guideId, String money, String orderCode, String createtime) {
            RequestParams params = new RequestParams();
            params.put("money", money);
            params.put("tripId", tripId);//行程id
            params.put("orderCode", orderCode);//订单code
            params.put("createtime", createtime);//创建时间
            params.put("guideId", SharedRrefsGuideUtil.getValue(GuideSureOrder.this.getApplicationContext(), "userId", ""));
            // The code 1032 tags this request so that onRequestSuccess can tell its reply from the
            // order-code reply.
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=singleOrder", params, 1032);
        }

        public void getorder() {
            RequestParams params = new RequestParams();
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=generateOrder", params, 1000);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // The reply body is only logged. A successful request alone moves on to
            // GuideAfterOrderOfGoods, and finish removes this screen from the back stack.
            if (requestCode == 1032) {
                UiUtil.MyLogsmall("singleorder", jsonObject.toString());
                startActivity(new Intent(GuideSureOrder.this, GuideAfterOrderOfGoods.class).putExtra("releaseName", releaseName).putExtra("orderCode", orderCode));
                finish();
            }
            // Stores the code and time before showing them, so a confirm tap uses the same values
            // the user sees. If a key is missing, the JSONException is only printed, and any
            // values read before the missing key stay set.
            if (requestCode == 1000) {
                try {
                    orderCode = jsonObject.getString("orderCode");
                    createtime = jsonObject.getString("createtime");
                    tvGuidesureorderOrdercode.setText(jsonObject.getString("orderCode"));
                    guidesureorderOrdertime.setText(jsonObject.getString("createtime"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void putdatatolist() {
        tvlist.add(tvGuidesureorderTag1);
        tvlist.add(tvGuidesureorderTag2);
        tvlist.add(tvGuidesureorderTag3);
        tvlist.add(tvGuidesureorderTag4);
        tvlist.add(tvGuidesureorderTag5);
    }

    /**
     * 把导游和行程信息填入界面
     */
    private void putdatatoweiget(String tripId, String money, final String guideId, int sex, String creatdata, String days, String nickName, List<labeListEntity> personalitySign, String releaseName, String cishu, String headPortrait, String peopleNum) {
        tvGuidesureorderName.setText(nickName);
        tvGuidesureorderJoinclubnum.setText("跟团" + cishu + "次");
        // The i-th label goes into the i-th tag view and gets the tag background. Tag views beyond
        // the list's length keep the text and background from the layout.
        for (int i = 0; i < personalitySign.size(); i++) {
            tvlist.get(i).setText(personalitySign.get(i).getLabelName().toString());
            tvlist.get(i).setBackgroundResource(R.drawable.button_guideglance);
        }
        tvGuidesureorderTime.setText(creatdata);
        tvGuidesureorderPlace.setText(releaseName);
        if (sex == 0) {
            ivGuidesureorderGender.setImageResource(R.drawable.boy);
        } else if (sex == 1) {
            ivGuidesureorderGender.setImageResource(R.drawable.girl);
        }
        tvGuidesureorderMoneytop.setText("￥" + money);
        tvGuidesureorderMoneybottom.setText("￥" + money);
        tvGuidesureorderPersonnumber.setText(peopleNum);
        tvGuidesureorderDaynumber.setText(days + " 天");

        // Picasso loads a non-empty path in the background. An empty path shows the bundled
        // default head picture at once.
        if (headPortrait.length() > 0) {
            Picasso.with(this).load(headPortrait).into(civGuidesureorder);
        } else if (headPortrait.length() == 0 || !headPortrait.toString().endsWith("jpg")) {
            civGuidesureorder.setImageResource(R.drawable._headpic);
        }
        civGuidesureorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the avatar opens the detail dialog for this guide's id through the
                // ShowTouristHeadPicparticular instance.
                ShowTouristHeadPicparticular.getinstance().showmydialog(GuideSureOrder.this, guideId);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title bar and the confirm listener are set again each time
        // the activity comes back to the foreground.
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("确认订单");
        sure.setOnClickListener(new MyonClick());
    }


    /**
     * A single handler serves both the back button and the confirm button, and tells them apart by
     * view id.
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // 返回
                case R.id.head_leftBtn:
                    GuideSureOrder.this.finish();
                    break;
                //导游确认订单（订单号生成之后）
                case R.id.bt_guidesureorder_sure:
                    // A tap before the order code arrives is ignored. After it arrives, each tap
                    // posts another singleOrder request.
                    if (orderCode != null)
                        client.sendSureOrder(tripId, guideId, money, orderCode, createtime);
                    break;

            }
        }
    }
}
