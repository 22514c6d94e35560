/*
 * Shows the reviews of one guide. onCreate binds the views, reads the guide id and a preset count
 * text from the intent, and posts one request for the first page of comments. The reply arrives in
 * the inner client's onRequestSuccess, which parses the dataInfo array into entities, hands them
 * to the list's adapter, and overwrites the count text and the rating bar. The count string is
 * shared between that callback and initView, so a later onStart shows the server's count rather
 * than the one from the intent.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.Guide_EvaluateAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.EvaluateEntity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Guide_Evaluate_List extends BaseActivity {

    @InjectView(R.id.ls_guideevaluate)
    ListView ls;
    @InjectView(R.id.tv_guideevaluatelist_evaluatenum)
    TextView tv_evaluatenum;
    @InjectView(R.id.evaluatelist_ratingbar)
    RatingBar rtb_evaluatelist;
    private String evaluatenum;
    private Guide_Evaluate_ListHttpClient client;
    private Gson gson;
    private List<EvaluateEntity> evaluatelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide__evaluate__list);
        ButterKnife.inject(this);
        client = new Guide_Evaluate_ListHttpClient(Guide_Evaluate_List.this, Guide_Evaluate_List.this);
        Intent intent = getIntent();
        // This text is shown by initView until the server reply replaces it.
        evaluatenum = intent.getStringExtra("evaluatenum");
        String guideid = intent.getStringExtra("guideId");
        client.getEvaluageMessage(guideid);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so title, back button and the count last shown are
        // reapplied each time.
        initView();
    }

    private void initView() {
        this.setHeadTitle("评价");
        this.setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        tv_evaluatenum.setText(evaluatenum);
    }

    /**
     * Only the header's back button is handled; any other id does nothing.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    Guide_Evaluate_List.this.finish();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Replies are matched to requests through the id passed to postRequest, which is 1023 here, so
     * onRequestSuccess ignores any other id.
     */
    class Guide_Evaluate_ListHttpClient extends HttpRequest {

        public Guide_Evaluate_ListHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void getEvaluageMessage(String guideid) {
            RequestParams params = new RequestParams();
            params.put("bplUserId", guideid);
            // Only the first page, of up to 10 comments, is ever requested.
            params.put("currentPage", 1);
            params.put("rowCountPerPage", 10);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=commentList", params, 1023);
        }

        @Override
        public void onRequestSuccess(JSONObject result, int requestId) throws IOException {
            if (requestId == 1023) {
                UiUtil.MyLogsmall("getevaluatelist", result.toString());
                gson = new Gson();
                try {
                    // dataInfo holds a JSON array as a string, and Gson turns it into the list the
                    // adapter shows.
                    evaluatelist = gson.fromJson(result.getString("dataInfo"), new TypeToken<List<EvaluateEntity>>() {
                    }.getType());
                    Guide_EvaluateAdapter evaluateAdapter = new Guide_EvaluateAdapter(Guide_Evaluate_List.this, evaluatelist);
                    ls.setAdapter(evaluateAdapter);
                    // For example, a sum of 12 gives "(12条)". The field is stored as well, so a
                    // later onStart keeps this text.
                    evaluatenum = "(" + result.getInt("sum") + "条)";
                    tv_evaluatenum.setText(evaluatenum);
                    // Integer division truncates, so an hpl of 87 sets progress 8 and an hpl of 9
                    // sets 0.
                    int hpl = result.getInt("hpl");
                    rtb_evaluatelist.setClickable(false);
                    rtb_evaluatelist.setProgress(hpl / 10);
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }
}
