/*
 * Shows the detail page for one guide's trip and lets the user join it and go on to order
 * confirmation. onCreate reads tripId and guideId from the launching Intent and sends two requests
 * through the inner HttpRequest subclass: trip details (code 1022) and evaluation tags (code 100).
 * onStart then wires the click listeners and builds a three-page ViewPager whose pages stay in
 * step with a RadioGroup. Each server reply comes back to onRequestSuccess, which branches on its
 * request code. The order flow chains two replies: joining the trip (200) and, unless the server
 * reports a repeat join, generating an order code (500), which opens SureOrderOfGoods and closes
 * this page.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.GuidelistItemParticulars_BottomViewpagerAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideListItemParticularsEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.fragments.GuidelistItemParticulars_BottomViewPagerFeiyongshuoming;
import com.android.shandongtuoyantuoyanlvyou.fragments.GuidelistItemParticulars_BottomViewPagerXingcheng;
import com.android.shandongtuoyantuoyanlvyou.fragments.GuidelistItemParticulars_BottomViewPagerYudingxuzhi;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
 * The views below are bound by ButterKnife.inject in onCreate, so none of them can be used before
 * that call. The network replies and the initView helpers all read these fields directly.
 */
public class GuideListItemParticulars extends BaseActivity {
    private RelativeLayout lookparticular;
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
    @InjectView(R.id.tv_guidelistitemparticular_tag1)
    TextView tvGuidelistitemparticularTag1;
    @InjectView(R.id.tv_guidelistitemparticular_tag2)
    TextView tvGuidelistitemparticularTag2;
    @InjectView(R.id.tv_guidelistitemparticular_tag3)
    TextView tvGuidelistitemparticularTag3;
    @InjectView(R.id.tv_guidelistitemparticular_tag4)
    TextView tvGuidelistitemparticularTag4;
    @InjectView(R.id.tv_guidelistitemparticular_tag5)
    TextView tvGuidelistitemparticularTag5;
    @InjectView(R.id.tv_guidelistitemparticular_moneytop)
    TextView tvGuidelistitemparticularMoneytop;
    @InjectView(R.id.rl_guidelistitemparticulars_lookparticular)
    RelativeLayout rlGuidelistitemparticularsLookparticular;
    @InjectView(R.id.tv_guidelistitemparticular_time)
    TextView tvGuidelistitemparticularTime;
    @InjectView(R.id.tv_guidelistitemparticular_place)
    TextView tvGuidelistitemparticularPlace;
    @InjectView(R.id.tv_guidelistitemparticular_daynumber)
    TextView tvGuidelistitemparticularDaynumber;
    @InjectView(R.id.tv_guidelistitemparticular_personnumber)
    TextView tvGuidelistitemparticularPersonnumber;
    @InjectView(R.id.tv_guidelistitemparticular_joinclubpersonnumber)
    TextView tvGuidelistitemparticularJoinclubpersonnumber;
    @InjectView(R.id.guidelistitemparticular_evaluate)
    TextView tvguidelistitemparticularEvaluate;
    @InjectView(R.id.rl_guidelistitemparticular_lookmoreevaluate)
    RelativeLayout rlGuidelistitemparticularLookmoreevaluate;
    @InjectView(R.id.rd_xingcheng)
    RadioButton rdXingcheng;
    @InjectView(R.id.rd_feiyongshuoming)
    RadioButton rdFeiyongshuoming;
    @InjectView(R.id.rd_yudingxuzhi)
    RadioButton rbYudingxuzhi;
    @InjectView(R.id.rg_orderofgoodslist)
    RadioGroup rgOrderofgoodslist;
    @InjectView(R.id.tv_guidelistitemparticulars_moneybottom)
    TextView tvGuidelistitemparticularsMoneybottom;
    @InjectView(R.id.rl_huidelistitmeparticuars_bottom)
    RelativeLayout rlHuidelistitmeparticuarsBottom;
    @InjectView(R.id.tv_guidelistiemtparticular_goodevaluategreen)
    TextView tvgoodevaluategreen;
    @InjectView(R.id.vp_guidelistitemparticular_vp)
    ViewPager vp_guidelistitemparticular_vp;
    @InjectView(R.id.ll_bottom1)
    LinearLayout llBottom1;
    @InjectView(R.id.ll_bottom2)
    LinearLayout llBottom2;
    @InjectView(R.id.ll_bottom3)
    LinearLayout llBottom3;
    @InjectView(R.id.tv_guidelistitemparticular_evaluatetag1)
    TextView tvGuidelistitemparticularEvaluatetag1;
    @InjectView(R.id.tv_guidelistitemparticular_evaluatetag2)
    TextView tvGuidelistitemparticularEvaluatetag2;
    @InjectView(R.id.tv_guidelistitemparticular_evaluatetag3)
    TextView tvGuidelistitemparticularEvaluatetag3;
    @InjectView(R.id.tv_guidelistitemparticular_evaluatetag4)
    TextView tvGuidelistitemparticularEvaluatetag4;
    private Gson gson;
    /**
     * Null until the 1022 reply is parsed; the click handlers test it to tell whether trip details
     * have loaded yet.
     */
    private GuideListItemParticularsEntity particularbase;
    /**
     * Filled from the 100 reply by Gson and then copied into the four evaluation-tag views.
     */
    private List<EvaluateTagEntity> evaluatetaglist;
    private String guideId;

    private boolean ISFIRST = true;
    /**
     * Static so that other classes can read the current trip through gettripId() without holding
     * this activity; each new launch overwrites it.
     */
    static String tripId;
    /**
     * Both lists are filled by puttagdatatolist() in initView, and their order matches the
     * numbered views. putdatatoweiget can only write into as many tag views as tagweigetlist holds
     * at that moment.
     */
    private List<TextView> tvevaluatelist = new ArrayList<TextView>();
    private List<TextView> tagweigetlist = new ArrayList<TextView>();
    private List<BaseFragment> fraglist;
    /**
     * Created in onCreate with this activity as both the Context and the INetResult callback, so
     * every reply lands in its onRequestSuccess.
     */
    private GuideListItemParticularHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list_item_particulars);
        Intent intent = getIntent();
        tripId = intent.getStringExtra("tripId");
        guideId = intent.getStringExtra("guideId");
        client = new GuideListItemParticularHttpClient(GuideListItemParticulars.this, this);
        // Both requests are asynchronous; their replies are handled later in onRequestSuccess by
        // request code, 1022 for details and 100 for tags.
        client.getBaseData(tripId);
        client.getEvaluateTag();
        // View injection runs after the requests are sent, so the reply handlers rely on it having
        // finished before a reply is delivered.
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The views are set up here rather than in onCreate, so the listener wiring, pager adapter
        // and view lists are all rebuilt on every onStart.
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("详情");
        lookparticular = (RelativeLayout) findViewById(R.id.rl_guidelistitemparticulars_lookparticular);
        lookparticular.setOnClickListener(new MyonClick());
        suredownorder.setOnClickListener(new MyonClick());

        rlGuidelistitemparticularLookmoreevaluate.setOnClickListener(new MyonClick());

        // The pager must exist before the two select listeners are attached, because both of them
        // move or read the pager.
        setViewpager(tripId);
        setRadiogroupselects();
        setviewpagerselects();
        puttagdatatolist();
    }

    /**
     * Adds the view lists in the same order as the numbered layout views, so list index i matches
     * server item i when a reply fills them.
     */
    private void puttagdatatolist() {
        tagweigetlist.add(tvGuidelistitemparticularTag1);
        tagweigetlist.add(tvGuidelistitemparticularTag2);
        tagweigetlist.add(tvGuidelistitemparticularTag3);
        tagweigetlist.add(tvGuidelistitemparticularTag4);
        tagweigetlist.add(tvGuidelistitemparticularTag5);
        tvevaluatelist.add(tvGuidelistitemparticularEvaluatetag1);
        tvevaluatelist.add(tvGuidelistitemparticularEvaluatetag2);
        tvevaluatelist.add(tvGuidelistitemparticularEvaluatetag3);
        tvevaluatelist.add(tvGuidelistitemparticularEvaluatetag4);
    }

    /**
     * Keeps the radio buttons and underline bars in step with swiping. Page indices 0, 1 and 2
     * match the fragment order set in setViewpager.
     */
    private void setviewpagerselects() {
        vp_guidelistitemparticular_vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
            @Override
            public void onPageSelected(int position) {
                // For example, swiping to page 1 checks the fee-description radio button and
                // highlights only llBottom2. Indices outside 0 to 2 change nothing.
                switch (position) {
                    case 0: {
                        rgOrderofgoodslist.check(R.id.rd_xingcheng);
                        setbottomlinecolorwhite();
                        // The bars are reset first so that exactly one underline carries the
                        // highlight color after each page change.
                        llBottom1.setBackgroundColor(Color.parseColor("#5cb1f1"));
                        break;
                    }
                    case 1: {

                        rgOrderofgoodslist.check(R.id.rd_feiyongshuoming);
                        setbottomlinecolorwhite();
                        llBottom2.setBackgroundColor(Color.parseColor("#5cb1f1"));
                        break;
                    }
                    case 2: {
                        rgOrderofgoodslist.check(R.id.rd_yudingxuzhi);
                        setbottomlinecolorwhite();
                        llBottom3.setBackgroundColor(Color.parseColor("#5cb1f1"));
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Paints all three underline bars opaque white; the caller then recolours the one for the
     * selected page.
     */
    public void setbottomlinecolorwhite() {
        llBottom1.setBackgroundColor(Color.parseColor("#ffffffff"));
        llBottom2.setBackgroundColor(Color.parseColor("#ffffffff"));
        llBottom3.setBackgroundColor(Color.parseColor("#ffffffff"));
    }

    /**
     * Saves tripId in shared preferences before the three fragments are created, so it is already
     * stored when they are built. The order in which fragments are added defines the page indices
     * used by both select listeners.
     */
    private void setViewpager(String tripId) {
        fraglist = new ArrayList<BaseFragment>();
        SharedRrefsGuideUtil.putValue(getApplicationContext(), "tripId", tripId);
        fraglist.add(new GuidelistItemParticulars_BottomViewPagerXingcheng());
        fraglist.add(new GuidelistItemParticulars_BottomViewPagerFeiyongshuoming());
        fraglist.add(new GuidelistItemParticulars_BottomViewPagerYudingxuzhi());
        vp_guidelistitemparticular_vp.setAdapter(new GuidelistItemParticulars_BottomViewpagerAdapter(getSupportFragmentManager(),
                fraglist));
    }

    /**
     * Returns the static tripId of the most recently created instance, or null if none has set it
     * yet.
     */
    public static String gettripId() {
        return tripId;
    }

    /**
     * Mirrors the page listener: checking a radio button moves the pager to the matching page. Any
     * id other than the three radio buttons is ignored.
     */
    private void setRadiogroupselects() {
        rgOrderofgoodslist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rd_xingcheng: {
                        vp_guidelistitemparticular_vp.setCurrentItem(0);
                        break;
                    }
                    case R.id.rd_feiyongshuoming: {
                        vp_guidelistitemparticular_vp.setCurrentItem(1);
                        break;
                    }
                    case R.id.rd_yudingxuzhi: {
                        vp_guidelistitemparticular_vp.setCurrentItem(2);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Writes each evaluation tag as its type, a space, then its value into the four fixed
     * evaluation views. A local list is used, so this works even before initView has filled
     * tvevaluatelist.
     */
    private void putdatatoweiget(List<EvaluateTagEntity> evaluatetaglist) {
        List<TextView> tvlist = new ArrayList<TextView>();
        tvlist.add(tvGuidelistitemparticularEvaluatetag1);
        tvlist.add(tvGuidelistitemparticularEvaluatetag2);
        tvlist.add(tvGuidelistitemparticularEvaluatetag3);
        tvlist.add(tvGuidelistitemparticularEvaluatetag4);
        // Stops at the shorter of the two lists. Six tags from the server fill only the four
        // views, and two tags fill the first two while the rest keep their layout text.
        for (int i = 0; i < evaluatetaglist.size() && i < tvlist.size(); i++) {
            tvlist.get(i).setText(evaluatetaglist.get(i).getType() + " " + evaluatetaglist.get(i).getValue());
        }
    }

    /**
     * Copies the parsed trip details into the header, price, info rows and tag views. The money
     * value is shown twice: alone at the top and with the currency suffix at the bottom.
     */
    private void putdatatoweiget(GuideListItemParticularsEntity particularbase) {
        tvGuidelistitemparticularName.setText(particularbase.getRealname());
        // The avatar is loaded with Picasso only when the portrait string is non-empty; otherwise
        // the CircleImageView keeps its layout image.
        if (particularbase.getHeadPortrait().length() > 0) {
            Picasso.with(GuideListItemParticulars.this).load(particularbase.getHeadPortrait()).into(civGuidelistitemparticulars);
        }
        tvGuidelistitemparticularMoneytop.setText(String.valueOf(particularbase.getMoney()));
        // Tag1 shows the personality sign, but it is also the first entry in tagweigetlist. So
        // when the label list is non-empty, the first label overwrites this text below.
        tvGuidelistitemparticularTag1.setVisibility(View.VISIBLE);
        tvGuidelistitemparticularTag1.setText(particularbase.getPersonalitySign());
        tvGuidelistitemparticularTime.setText(particularbase.getCreatedata());
        tvGuidelistitemparticularPlace.setText(particularbase.getReleaseName());
        tvGuidelistitemparticularDaynumber.setText(particularbase.getDays() + " 天");
        tvGuidelistitemparticularJoinclubpersonnumber.setText(particularbase.getNumber());
        String personnum = "";
        // Maps the group capacity code to a range label. For example, "10" gives "6-10 人". Any
        // value other than 5, 10, 15 or 20 leaves the text empty.
        switch (particularbase.getPeopleNum()) {
            case "5": {
                personnum = "1-5 人";
                break;
            }
            case "10": {
                personnum = "6-10 人";
                break;
            }
            case "15": {
                personnum = "11-15 人";
                break;
            }
            case "20": {
                personnum = "16-20 人";
                break;
            }
        }
        tvGuidelistitemparticularPersonnumber.setText(personnum);
        tvguidelistitemparticularEvaluate.setText("评论" + particularbase.getSum() + "条");
        tvGuidelistitemparticularsMoneybottom.setText(String.valueOf(particularbase.getMoney()) + "元");
        List<labeListEntity> taglist = particularbase.getLabelList();
        // Bounded by both sizes, so at most five labels are shown. If initView has not yet run,
        // tagweigetlist is empty and no label is written.
        for (int i = 0; i < taglist.size() && i < tagweigetlist.size(); i++) {
            tagweigetlist.get(i).setText(taglist.get(i).getLabelName());
            tagweigetlist.get(i).setBackgroundResource(R.drawable.button_guideglance);
        }
    }

    /**
     * One listener class serves every clickable view and dispatches on the view id. initView
     * creates a separate instance for each view.
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.rl_guidelistitemparticulars_lookparticular: {
                    // Opens the guide profile page with this guide's id and type 1.
                    Intent intent2 = new Intent(GuideListItemParticulars.this, GuideGlance.class);
                    intent2.putExtra("guideId", guideId);
                    intent2.putExtra("type", 1);
                    startActivity(intent2);
                    break;
                }
                case R.id.rl_guidelistitemparticular_lookmoreevaluate: {
                    /**
                     * 点击进入查看的评论列表
                     */
                    Intent intent = new Intent(getApplicationContext(), Guide_Evaluate_List.class);
                    intent.putExtra("guideId", guideId);
                    // The evaluation count is passed only once the details reply has arrived;
                    // before that the list page is opened without it.
                    if (particularbase != null) {
                        intent.putExtra("evaluatenum", String.valueOf(particularbase.getSum()));
                    }
                    startActivity(intent);
                    break;
                }
                case R.id.bt_guidelistitemparticulars_suredownorder: {
                /*
                判断参团人数
                 */
                    if (particularbase == null) {
                        break;
                    }
                    // Both counts are strings that must parse as integers. For example, 3 joined
                    // against a capacity of 5 submits the join request, while 5 against 5 shows
                    // the full-group toast.
                    if (Integer.valueOf(particularbase.getNumber()) < Integer.valueOf(particularbase.getPeopleNum())) {
                        client.suretheorder(
                                tripId,
                                SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "")
                        );
                        // The progress dialog covers the chained 200 and 500 replies that follow.
                        showProgressWithText(true, "正在提交订单，请稍后");
                    } else {
                        UiUtil.showShortToast(getApplicationContext(), "参团人数已满，请您选择其他组团");
                    }
                    break;
                }
                // The header back button closes this page without any request.
                case R.id.head_leftBtn: {
                    finish();
                    break;
                }
            }
        }
    }

    /**
     * The element type Gson builds from the 100 reply's dataInfo array, filling type and value by
     * field name. toString is only used for display of the object itself.
     */
    class EvaluateTagEntity {
        String type, value;

        @Override
        public String toString() {
            return "EvaluateTagEntity{" +
                    "type='" + type + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public EvaluateTagEntity(String type, String value) {
            this.type = type;
            this.value = value;
        }
    }

    /**
     * Each method posts form parameters to one server action and tags the call with a request
     * code. onRequestSuccess uses that code to tell the replies apart.
     */
    class GuideListItemParticularHttpClient extends HttpRequest {
        public GuideListItemParticularHttpClient(Context context, INetResult interf) {
            super(context, interf);
        }

        /**
         * Sends the current guideId; the reply is code 100 and fills the evaluation tags.
         */
        public void getEvaluateTag() {
            RequestParams params = new RequestParams();
            params.put("guideId", guideId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=pjLabel", params, 100);
        }

        /**
         * The reply is code 1022, the trip details shown on this page.
         */
        public void getBaseData(String tripId) {
            RequestParams params = new RequestParams();
            params.add("tripId", tripId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=daoyouView", params, 1022);
        }

        /**
         * Sends no parameters; the reply is code 500, which carries the order code and creation
         * time for the confirmation page.
         */
        public void getordercode() {
            RequestParams params = new RequestParams();
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=generateOrder", params, 500);
        }

        /**
         * Reads userId from shared preferences with an empty-string default. The reply is code
         * 1025, which carries an orderId.
         */
        public void getSureOrderofGoods(String money, String tripId) {
            RequestParams params = new RequestParams();
            params.add("userId", SharedRrefsGuideUtil.getValue(GuideListItemParticulars.this.getApplicationContext(), "userId", ""));
            params.add("money", money);
            params.add("tripId", tripId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=Payatonce", params, 1025);
        }

        /**
         * Registers the user on the trip. The reply is code 200, which decides whether an order
         * code is requested next.
         */
        public void suretheorder(String tripId, String UserId) {
            RequestParams params = new RequestParams();
            params.add("userId", UserId);
            params.add("tripId", tripId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=xzTrip", params, 200);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Each block handles one request code. A JSONException skips only the rest of that
            // block and leaves the page as it was.
            if (requestCode == 1022) {
                UiUtil.MyLogsmall("guidelistitemparticulars", jsonObject.toString());
                gson = new Gson();
                try {
                    // dataInfo is read as a JSON string and parsed into the entity. If the hpl
                    // field is missing, the details are still shown but the rating line is not.
                    particularbase = gson.fromJson(jsonObject.getString("dataInfo"), GuideListItemParticularsEntity.class);
                    putdatatoweiget(particularbase);
                    // hpl is read as an integer and shown as a percentage. For example, 96 gives
                    // "96%好评度".
                    tvgoodevaluategreen.setText(String.valueOf(jsonObject.getInt("hpl")) + "%好评度");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Hides the progress dialog, then opens SureOrderOfGoods with the returned orderId and
            // closes this page. If orderId is missing, the page stays open with the progress
            // dialog already hidden.
            if (requestCode == 1025) {
                UiUtil.MyLogsmall("act=Payatonce", jsonObject.toString());
                GuideListItemParticulars.this.showProgress(false);
                Intent intentpay = new Intent(GuideListItemParticulars.this, SureOrderOfGoods.class);
                try {
                    intentpay.putExtra("orderId", jsonObject.getString("orderId"));
                    intentpay.putExtra("type", 1);
                    intentpay.putExtra("tripId", tripId);
                    GuideListItemParticulars.this.startActivity(intentpay);
                    GuideListItemParticulars.this.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 200) {

                try {
                    // Only an exact match of sucInfo with the repeat-join message stops the flow
                    // with a toast. Any other text counts as success and moves on to order-code
                    // generation.
                    if (jsonObject.getString("sucInfo").equals("您不能重复跟团")) {
                        UiUtil.showShortToast(GuideListItemParticulars.this.getApplicationContext(), "您不能重复跟团");
                    } else {
                        client.getordercode();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Passes orderCode, createtime, type 1 and the static tripId to the confirmation page,
            // then finishes so that going back does not return here.
            if (requestCode == 500) {
                try {
                    Intent intentpay = new Intent(GuideListItemParticulars.this, SureOrderOfGoods.class);
                    intentpay.putExtra("orderCode", jsonObject.getString("orderCode"));
                    intentpay.putExtra("createtime", jsonObject.getString("createtime"));
                    intentpay.putExtra("type", 1);
                    intentpay.putExtra("tripId", tripId);
                    GuideListItemParticulars.this.startActivity(intentpay);
                    GuideListItemParticulars.this.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode == 100) {
                gson = new Gson();
                try {
                    // A TypeToken is needed so that Gson builds a list of EvaluateTagEntity rather
                    // than a list of untyped maps.
                    evaluatetaglist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<EvaluateTagEntity>>() {
                    }.getType());
                    putdatatoweiget(evaluatetaglist);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
