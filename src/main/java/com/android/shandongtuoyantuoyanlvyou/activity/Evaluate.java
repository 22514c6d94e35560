/*
 * Runs the screen where the user rates and comments on another person, whose profile comes from
 * the server. onCreate injects the views, builds EvaluateHttpClient with this activity as both
 * context and result listener, and reads the intent extras. Reading bplUserId immediately posts
 * the profile request (code 200); its reply fills the header and wires the dial icon. On submit,
 * the comment text and the whole-star rating are read into fields, validated, and posted (code
 * 1036). Success of that post opens AfterEvaluate and closes this screen.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class Evaluate extends BaseActivity{

    @InjectView(R.id.bt_evaluate)
    Button bt;
    @InjectView(R.id.civ_evaluate)
    CircleImageView civEvaluate;
    @InjectView(R.id.tv_evaluate_name)
    TextView tvEvaluateName;
    @InjectView(R.id.tv_evaluate_guidecode)
    TextView tvEvaluateGuidecode;
    @InjectView(R.id.iv_evaluate_phone)
    ImageView ivEvaluatePhone;
    @InjectView(R.id.tv_evaluate_money)
    TextView tvEvaluateMoney;
    @InjectView(R.id.rtb_evaluate)
    RatingBar rtbEvaluate;
    /**
     * Created in onCreate before getintentdata, which already sends a request through it.
     */
    private EvaluateHttpClient client;
    String bplUserId;
    String orderId;
    String status;
    /**
     * Whole stars taken from the RatingBar by getdata; checkdata rejects 0.
     */
    int starnum;
    @InjectView(R.id.tv_evaluate_ratingbar)
    TextView tvEvaluateRatingbar;
    @InjectView(R.id.et_evaluate)
    EditText etevaluatemessage;
    String comment;
    /**
     * Amount from the intent extra, shown in the header; the server reply does not supply it.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate);
        ButterKnife.inject(this);
        client = new EvaluateHttpClient(this,this);
        // Must follow ButterKnife.inject, because it sets a listener on rtbEvaluate and the
        // profile reply writes to the injected views.
        getintentdata();
    }

    private void getintentdata() {
        Intent intent = getIntent();
         bplUserId = intent.getStringExtra("bplUserId");
        client.getbaseMessage(bplUserId);
        orderId = intent.getStringExtra("orderId");
        status = intent.getStringExtra("status");
        money = intent.getStringExtra("money");
        // Picks one of three labels: below 2 gives the first, 2 to 4 inclusive the second, above 4
        // up to 5 the third. For example, 1.5 gives the first, 4 the second and 4.5 the third.
        rtbEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                if (v<2){
                    tvEvaluateRatingbar.setText("一般");
                }else if (2<=v&&v<=4){
                    tvEvaluateRatingbar.setText("满意");
                }else if (v>4&&v<=5){
                    tvEvaluateRatingbar.setText("很满意");
                }
            }
        });
    }

    /**
     * Fills the header from the profile reply. money is the intent extra, so a missing extra is
     * shown as ￥ followed by null.
     */
    private void putdatatoweiget(String headportrait, String daoyouId, String money, String phone, String realName) {
        // A missing or empty headPortrait skips the image load and keeps the placeholder.
        if (!TextUtils.isEmpty(headportrait)){
            Picasso.with(getApplicationContext()).load(headportrait).into(civEvaluate);
        }
        UiUtil.MyLogsmall("daoyouId",daoyouId);
        // A missing daoYouId leaves the guide code empty.
        tvEvaluateGuidecode.setText(daoyouId);
        tvEvaluateMoney.setText("￥"+money);
        tvEvaluateName.setText(realName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadTitle("评价");
        // Called from onStart, so the header and listeners are set again each time the screen
        // comes back. The back button and submit share MyonClick, which tells them apart by view
        // id.
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        bt.setOnClickListener(new MyonClick());
    }

    /**
     * Checks in order: an empty or null comment fails first, then a zero star count. Each failure
     * shows its own toast, and the method returns true only when both checks pass.
     */
    private boolean checkdata() {
       boolean flag=false;
        if (TextUtils.isEmpty(comment)){
            UiUtil.showShortToast(getApplicationContext(),"请填写评论内容");
        }else if (starnum==0){
            UiUtil.showShortToast(getApplicationContext(),"最低给一星评价分数");
        }else {
            flag=true;
        }
        return flag;
    }

    private void getdata() {
        comment = etevaluatemessage.getText().toString();
        // The cast truncates: 0.5 becomes 0 and is rejected by checkdata, while 3.5 becomes 3.
        starnum = (int) rtbEvaluate.getRating();
    }
    /**
     * Ids other than the two cases below do nothing.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id){
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_evaluate:
                    rtbEvaluate.getNumStars();
                    getdata();
                    // The request is sent and the progress text shown only after a passed check; a
                    // failed check has already shown its toast.
                    if (checkdata()){
                        client.sendEvaluateMessage(  starnum,
                         comment,   bplUserId,   orderId,   status);
                        showProgressWithText(true,"正在提交评论，请稍后");
                    }
            }
        }
    }

    /**
     * Runs on the code-200 reply. The dial listener keeps a reference to the entity, so it dials
     * the phone number from that reply.
     */
    private void putdatatoweights(final EvaluateEntity evaluateEntity) {

        putdatatoweiget(evaluateEntity.getHeadPortrait(),evaluateEntity.getDaoYouId(),money,evaluateEntity.getPhone(),evaluateEntity.getRealName());
        ivEvaluatePhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call.
                Intent intent = new Intent(Intent.ACTION_DIAL,
                        Uri.parse("tel:" + evaluateEntity.getPhone()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    /**
     * Replies return through onRequestSuccess with the request code that was given to postRequest;
     * that code is how the two requests are told apart.
     */
    class EvaluateHttpClient extends HttpRequest{

        public EvaluateHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * starnum is sent under the key type. plUserId is the userId value read through
         * SharedRrefsGuideUtil, and its default null is sent if nothing is stored.
         */
        public void sendEvaluateMessage(int starnum, String comment, String bplUserId, String orderId, String status) {
            RequestParams params = new RequestParams();
            params.put("bplUserId",bplUserId);
            params.put("orderId",orderId);
            // the status argument is ignored; the server always receives 1
            params.put("status",1);
            params.put("comment",comment);
            params.put("type",starnum);
            params.put("plUserId", SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",null));
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=comment", params, 1036);

        }


        public void getbaseMessage(String guideId){
            RequestParams params = new RequestParams();
            // Requests the profile for the id passed in, sent under the key guideId.
            params.add("guideId",guideId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=guideCommentView", params, 200);
        }

        @Override
        public void onRequestSuccess(JSONObject response, int requestCode) throws IOException {
            if (requestCode==1036){
                UiUtil.showShortToast(getApplicationContext(),"评论成功");
                Intent intent = new Intent(Evaluate.this,AfterEvaluate.class);
                startActivity(intent);
                finish();
            }

            if (requestCode==200){
                Gson gson = new Gson();

                try {
                    // Gson maps keys in dataInfo by name onto EvaluateEntity's private fields; any
                    // of the four names absent from the reply stays null.
                    EvaluateEntity evaluateEntity = gson.fromJson(response.getString("dataInfo"), EvaluateEntity.class);
                    putdatatoweights(evaluateEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

        }
    }


    /**
     * Profile parsed from dataInfo; this file reads only its getters.
     */
    class EvaluateEntity {
        private String daoYouId,headPortrait,phone,realName;

        @Override
        public String toString() {
            return "EvaluateEntity{" +
                    "daoYouId='" + daoYouId + '\'' +
                    ", headPortrait='" + headPortrait + '\'' +
                    ", phone='" + phone + '\'' +
                    ", realName='" + realName + '\'' +
                    '}';
        }

        public String getDaoYouId() {
            return daoYouId;
        }

        public void setDaoYouId(String daoYouId) {
            this.daoYouId = daoYouId;
        }

        public String getHeadPortrait() {
            return headPortrait;
        }

        public void setHeadPortrait(String headPortrait) {
            this.headPortrait = headPortrait;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public EvaluateEntity(String daoYouId, String headPortrait, String phone, String realName) {

            this.daoYouId = daoYouId;
            this.headPortrait = headPortrait;
            this.phone = phone;
            this.realName = realName;
        }

    }

}
