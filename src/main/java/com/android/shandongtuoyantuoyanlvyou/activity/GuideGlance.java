/*
 * Shows a tour guide's profile through two loads keyed by a guide id: a web page, and a JSON
 * detail request whose result fills the header, text fields, sex icon, photo and up to five tag
 * labels. onCreate takes the id and the display mode from the Intent, injects the views, starts
 * both loads and then builds the tag view list that the response handler indexes. The integer type
 * picks either a full view of name, phone and guide code or a masked one. GuideGlanceHttpclient
 * posts the request and sends request code 1020 back into putdatatoweiget.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideGlanceEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.Http;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideGlance extends BaseActivity {
    @InjectView(R.id.webview_guideglance)
    WebView web_gllance;
    @InjectView(R.id.iv_guideglance_layoutbottom)
    ImageView ivGuideglanceLayoutbottom;
    @InjectView(R.id.head_leftBtn)
    ImageView headLeftBtn;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.head_rightBtn)
    ImageView headRightBtn;
    @InjectView(R.id.head_rightText)
    TextView headRightText;
    @InjectView(R.id.civ_guideglance_headpic)
    CircleImageView civGuideglanceHeadpic;
    @InjectView(R.id.tv_guideglance_name)
    TextView tvGuideglanceName;
    @InjectView(R.id.iv_guideglance_glance)
    ImageView ivGuideglanceGlance;
    @InjectView(R.id.tv_guideglance_age)
    TextView tvGuideglanceAge;
    @InjectView(R.id.tv_guideglance_phonenumber)
    TextView tvGuideglancePhonenumber;
    @InjectView(R.id.tv_guideglance_guidecode)
    TextView tvGuideglanceGuidecode;
    @InjectView(R.id.tv_guideglance_tag1)
    TextView tvGuideglanceTag1;
    @InjectView(R.id.tv_guideglance_tag2)
    TextView tvGuideglanceTag2;
    @InjectView(R.id.tv_guideglance_tag3)
    TextView tvGuideglanceTag3;
    @InjectView(R.id.tv_guideglance_tag4)
    TextView tvGuideglanceTag4;
    @InjectView(R.id.tv_guideglance_tag5)
    TextView tvGuideglanceTag5;
    @InjectView(R.id.tv_guideglance_hangye)
    TextView tvGuideglanceHangye;
    @InjectView(R.id.tv_guideglance_zhiye)
    TextView tvGuideglanceZhiye;
    /**
     * Holds the most recently parsed profile; each successful 1020 response replaces it.
     */
    private GuideGlanceEntity glance;
    private Gson gson;
    private List<labeListEntity> taglist = new ArrayList<labeListEntity>();
    /**
     * The five tag TextViews in display order; index i receives the i-th label from the response.
     */
    private List<TextView> tvlisttag;
    GuideGlanceHttpclient client;
    String guideId;
    /**
     * Set to -1 when the Intent has no "type" extra. A value of 1 selects the masked display, and
     * -1 or 2 select the full one.
     */
    int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_glance);
        ButterKnife.inject(this);
        //通过Intent判断是否是导游身份还是游客看到的
        Intent intent = getIntent();
        // A missing extra yields -1, and the code then reads the id from stored preferences
        // instead of the Intent.
        type = intent.getIntExtra("type", -1);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        web_gllance.setWebViewClient(new WebViewClient());
        //如果从游客那进入则更改type为不同值，
        if (type != -1) {
            // When any type is given, the guide to show comes from the caller's "guideId" extra.
            guideId = intent.getStringExtra("guideId");
        } else {
            // Without a type, the id is the stored "userId", or an empty string if none is stored;
            // either value goes into both requests unchanged.
            guideId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "");

        }
        // guideId is appended to the query string as is; for example, id 42 ends the URL with
        // "&guideId=42".
        web_gllance.loadUrl(Http.address("http://203.0.113.10:8188/phoneMobile.do?act=guideIntroduce&guideId=" + guideId));
        UiUtil.MyLogsmall("url", "http://203.0.113.10:8188/phoneMobile.do?act=guideIntroduceguideId" + guideId);
        client = new GuideGlanceHttpclient(this, this);
        // Sends the detail request; its result comes back through onRequestSuccess with code 1020.
        client.getParticular(guideId);
        //给tag标签的微件赋值
        puttagweiget();
    }

    private void puttagweiget() {
        tvlisttag = new ArrayList<TextView>();
        tvlisttag.add(tvGuideglanceTag1);
        tvlisttag.add(tvGuideglanceTag2);
        tvlisttag.add(tvGuideglanceTag3);
        tvlisttag.add(tvGuideglanceTag4);
        tvlisttag.add(tvGuideglanceTag5);

    }

    @Override
    protected void onStart() {
        super.onStart();

        // initView runs on every onStart, so the back button listener is set again each time the
        // screen becomes visible.
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());

    }

    /**
     * Sex 0 shows the boy icon and 1 the girl icon; any other value leaves the icon from the
     * layout.
     */
    private void putdatatoweiget(GuideGlanceEntity glance) {
        if (glance.getSex() == 0) {
            ivGuideglanceGlance.setImageResource(R.drawable.boy);
        } else if (glance.getSex() == 1) {
            ivGuideglanceGlance.setImageResource(R.drawable.girl);
        }


        // Full mode shows the real name in both the title and the name field, and the phone and
        // guide code exactly as received.
        if (type == -1 || type == 2) {
            setHeadTitle(glance.getRealName());
            tvGuideglanceName.setText(glance.getRealName());
            tvGuideglancePhonenumber.setText(glance.getPhone());
            tvGuideglanceGuidecode.setText(glance.getNumber());
        } else if (type == 1) {
            String name = glance.getRealName();
            // Masked mode keeps only the first character of the name and adds a title chosen by
            // sex. For "张三" with sex 0 it shows "张先生"; any sex other than 0 gives "女士". An empty
            // or null name fails here.
            String names = name.substring(0, 1);
            if (glance.getSex() == 0) {
                setHeadTitle(names + "先生");
                tvGuideglanceName.setText(names + "先生");
            } else {
                setHeadTitle(names + "女士");
                tvGuideglanceName.setText(names + "女士");
            }

            //讲电话号码变为*号
            String phone = glance.getPhone();
            StringBuffer phonetext = new StringBuffer(phone);
            // Replaces characters 3 through 6 with asterisks, so "13812345678" becomes
            // "138****5678". The phone needs at least seven characters, or setCharAt throws.
            phonetext.setCharAt(3, '*');
            phonetext.setCharAt(4, '*');
            phonetext.setCharAt(5, '*');
            phonetext.setCharAt(6, '*');
            tvGuideglancePhonenumber.setText(phonetext.toString());
            //将导游证将为*
            String guideCode = glance.getNumber();
            StringBuffer buffer = new StringBuffer(guideCode);
            StringBuffer xing = new StringBuffer();
            // Builds one asterisk per character, so a six-character code shows as "******" and an
            // empty code shows as empty text.
            for (int i = 0; i < guideCode.length(); i++) {
                xing.append("*");
            }
            buffer.replace(0, buffer.length(), xing.toString());
            tvGuideglanceGuidecode.setText(buffer.toString());
        }
        tvGuideglanceAge.setText(String.valueOf(glance.getAge() + "岁"));
        // Replaces the empty list that the field starts with; a null label list would fail in the
        // loop below.
        taglist = glance.getLabelList();
        //头像
        if (glance.getHeadPortrait().length() > 0) {
            // The photo is loaded into the bottom image view, not the circular one; an empty
            // headPortrait skips loading.
            Picasso.with(this).load(glance.getHeadPortrait()).into(ivGuideglanceLayoutbottom);
        }
        //tag数据
        for (int i = 0; i < taglist.size(); i++) {
            // Only five labels fit, because tvlisttag has five entries; a sixth would raise
            // IndexOutOfBoundsException. Tag views past the label count keep their layout text and
            // background.
            tvlisttag.get(i).setText(taglist.get(i).getLabelName());
            tvlisttag.get(i).setBackgroundResource(R.drawable.button_guideglance);
        }
        tvGuideglanceZhiye.setText(glance.getIndustry());
    }

    /**
     * Back button handler: it acts only on head_leftBtn, which closes the activity.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                default:
                    break;
            }
        }
    }

    class GuideGlanceHttpclient extends HttpRequest {

        public GuideGlanceHttpclient(Context mContext, INetResult listener) {
            super(mContext, listener);
        }

        /**
         * Posts the id as the form field guideId; request code 1020 marks the response for
         * onRequestSuccess.
         */
        public void getParticular(String id) {
            RequestParams params = new RequestParams();
            params.add("guideId", id);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=guideView", params, 1020);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1020) {
                UiUtil.MyLogsmall("guideglance", jsonObject.toString());
                gson = new Gson();
                try {
                    // The "dataInfo" value is read as a string and parsed by Gson. A missing key
                    // throws JSONException, which is only printed and leaves the screen unfilled.
                    glance = gson.fromJson(jsonObject.getString("dataInfo"), GuideGlanceEntity.class);
                    putdatatoweiget(glance);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
