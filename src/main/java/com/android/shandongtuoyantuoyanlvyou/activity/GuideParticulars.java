/*
 * Screen for the details of one reception order; on each onStart it sets a fixed header title and
 * a back button. An inner client can post a tripId with request code 1021 and parse the response's
 * "dataInfo" string into a GuideTouristListParticularEntity. The parsed entity is stored in
 * particular and handed to putdatatoweiget. No view injection happens in this class.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideTouristListParticularEntity;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideParticulars extends BaseActivity {
    //导游接待单具体信息
    private GuideTouristListParticularEntity particular;
    /**
     * A new instance is created for each 1021 response in onRequestSuccess.
     */
    private Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_particulars);
    }

    @Override
    protected void onStart() {
        super.onStart();

        initView();
    }

    private void initView() {
        // The title is a fixed string and is not taken from any response.
        setHeadTitle("王先生");
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
    }

    private void putdatatoweiget(GuideTouristListParticularEntity particular) {
    }


    /**
     * Acts only on head_leftBtn, which closes the activity; any other id is ignored.
     */
    public class MyonClick implements View.OnClickListener{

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

    class GuideTouristListParticularHttpClient extends HttpRequest{
        public GuideTouristListParticularHttpClient(Context mContext, INetResult listener) {
            super(mContext, listener);
        }
        /**
         * Posts the trip id under the key tripId; code 1021 marks the response.
         */
        public void getMessage(String id){
            RequestParams params = new RequestParams();
            params.add("tripId",id);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripView", params,1021);
        }
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {

            if (requestCode == 1021) {
                UiUtil.MyLogsmall("guidetouristlistparticularmessage", jsonObject.toString());
                gson = new Gson();
                try {
                    // A missing "dataInfo" raises JSONException, which is printed and leaves
                    // particular unchanged.
                    particular = gson.fromJson(jsonObject.getString("dataInfo"),GuideTouristListParticularEntity.class);
                    putdatatoweiget(particular);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
