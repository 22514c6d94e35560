/*
 * Shows a summary of a trip that was just published. onCreate binds the views and at once posts
 * the tripId extra from the launching intent. The reply's dataInfo object goes to putdatatoweiget,
 * which fills in the people range, day count, place, avatar, creation time and price. The header
 * title and back button are set in initView on every onStart.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class PublishSuccessActivity extends BaseActivity {
    @InjectView(R.id.iv_touristguidelist_item_headpicture)
    CircleImageView ivTouristguidelistItemHeadpicture;
    @InjectView(R.id.tv_touristguidelist_item_time)
    TextView tvTouristguidelistItemTime;
    @InjectView(R.id.tv_touristguidelist_itme_place)
    TextView tvTouristguidelistItmePlace;
    @InjectView(R.id.tv_touristguidelistitem_xingchengt)
    TextView tvTouristguidelistitemXingchengt;
    @InjectView(R.id.tv_touristguidelist_item_daynumber)
    TextView tvTouristguidelistItemDaynumber;
    @InjectView(R.id.tv_touristguidllist_item_personnumber)
    TextView tvTouristguidllistItemPersonnumber;
    @InjectView(R.id.tv_tourist_guidelist_item_price)
    TextView tvTouristGuidelistItemPrice;
    PublishSuccessHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_success);
        ButterKnife.inject(this);
        client = new PublishSuccessHttpClient(this, this);
        Intent intent = getIntent();
        // getStringExtra returns null when the intent has no tripId, and that null is passed on to
        // the request unchanged.
        String tripId = intent.getStringExtra("tripId");
        client.getPublishMessage(tripId);


    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();

    }

    private void initView() {
        setHeadTitle("发布成功");
        setHeadLeftBtn(R.drawable.details_menu_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void putdatatoweiget(JSONObject jsonObject) throws JSONException {
        // peopleNum names the top of a range: 5, 10, 15 and 20 show as 1-5, 6-10, 11-15 and 16-20
        // people. Any other value, such as 8, leaves the text as it was.
        int peoplenum = jsonObject.getInt("peopleNum");
        switch (peoplenum) {
            case 5:
                tvTouristguidllistItemPersonnumber.setText("1-5 人");
                break;
            case 10:
                tvTouristguidllistItemPersonnumber.setText("6-10 人");
                break;
            case 15:
                tvTouristguidllistItemPersonnumber.setText("11-15 人");
                break;
            case 20:
                tvTouristguidllistItemPersonnumber.setText("16-20 人");
                break;

        }
        // days and money are shown exactly as sent, with a unit suffix added; days 3, for example,
        // appears as 3 天.
        tvTouristguidelistItemDaynumber.setText(jsonObject.getString("days")+" 天");
        tvTouristguidelistItmePlace.setText(jsonObject.getString("releaseName"));
        // An empty headPortrait skips Picasso and leaves the avatar unchanged. A missing
        // headPortrait key throws before the time and price are set.
        if (jsonObject.getString("headPortrait").length()>0){
            Picasso.with(PublishSuccessActivity.this).load(jsonObject.getString("headPortrait")).into(ivTouristguidelistItemHeadpicture);

        }
        tvTouristguidelistItemTime.setText(jsonObject.getString("createdata"));
        tvTouristGuidelistItemPrice.setText(jsonObject.getString("money") + " 元");
    }

    class PublishSuccessHttpClient extends HttpRequest {

        public PublishSuccessHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void getPublishMessage(String tripId) {
            RequestParams paramspublishsuccess = new RequestParams();
            paramspublishsuccess.put("tripId", tripId);
            // Request code 100 is how onRequestSuccess recognises the reply to this call.
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=tripView", paramspublishsuccess, 100);

        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 100) {
                try {
                    // A missing dataInfo, or a missing field inside putdatatoweiget, is caught
                    // here and printed; any views already filled keep their values.
                    JSONObject jsonObjectdata = jsonObject.getJSONObject("dataInfo");
                    putdatatoweiget(jsonObjectdata);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
