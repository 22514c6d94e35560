/*
 * Shows the itinerary tab of a guide's detail screen. onCreateView inflates the layout, binds the
 * views through ButterKnife, reads the trip id from the static accessor on
 * GuideListItemParticulars and has the inner HTTP client post it to the server. The client's
 * success callback parses the reply's dataInfo field into an entity with Gson and stores it in
 * xingChengEntity. While the fragment still has a view, the callback then calls putdatatoWeiget to
 * fill up to five time slots, the description and two images. The bound view fields are shared
 * between that callback and onDestroyView, which clears them.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideListParticulars_BottomXingCheng;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游详情页行程
 */
public class GuidelistItemParticulars_BottomViewPagerXingcheng extends BaseFragment {

    /**
     * Created anew in each onCreateView. As an inner class, it reaches this fragment's fields and
     * putdatatoWeiget directly.
     */
    private GuideListItemParticular_bottomViewPagerXingchengHttpClient client;
    @InjectView(R.id.tv_fragment_place)
    TextView tvFragmentPlace;
    @InjectView(R.id.tv_fragment_shuoming)
    TextView tvFragmentShuoming;
    @InjectView(R.id.tv_fragment_times1)
    TextView tvFragmentTimes1;
    @InjectView(R.id.tv_fragment_shijianshuoming1)
    TextView tvFragmentShijianshuoming1;
    @InjectView(R.id.tv_fragment_times2)
    TextView tvFragmentTimes2;
    @InjectView(R.id.rltime2)
    RelativeLayout rltime2;
    @InjectView(R.id.tv_fragment_shijianshuoming2)
    TextView tvFragmentShijianshuoming2;
    @InjectView(R.id.lltext2)
    LinearLayout lltext2;
    @InjectView(R.id.tv_fragment_times3)
    TextView tvFragmentTimes3;
    @InjectView(R.id.rl_time3)
    RelativeLayout rlTime3;
    @InjectView(R.id.tv_fragment_shijianshuoming3)
    TextView tvFragmentShijianshuoming3;
    @InjectView(R.id.ll_text3)
    LinearLayout llText3;
    @InjectView(R.id.tv_fragment_times4)
    TextView tvFragmentTimes4;
    @InjectView(R.id.rl_time4)
    RelativeLayout rlTime4;
    @InjectView(R.id.tv_fragment_shijianshuoming4)
    TextView tvFragmentShijianshuoming4;
    @InjectView(R.id.ll_text4)
    LinearLayout llText4;
    @InjectView(R.id.tv_fragment_times5)
    TextView tvFragmentTimes5;
    @InjectView(R.id.rl_time5)
    RelativeLayout rlTime5;
    @InjectView(R.id.tv_fragment_shijianshuoming5)
    TextView tvFragmentShijianshuoming5;
    @InjectView(R.id.ll_text5)
    LinearLayout llText5;
    @InjectView(R.id.iv_fragment_jinqu1)
    ImageView ivFragmentJinqu1;
    @InjectView(R.id.tv_fragment_jinqushuoming1)
    TextView tvFragmentJinqushuoming1;
    @InjectView(R.id.rl_image1)
    RelativeLayout rlImage1;
    @InjectView(R.id.iv_fragment_jinqu2)
    ImageView ivFragmentJinqu2;
    @InjectView(R.id.tv_fragment_jingqushuoming2)
    TextView tvFragmentJingqushuoming2;
    @InjectView(R.id.rl_image2)
    RelativeLayout rlImage2;
    /**
     * Last parsed reply; only the success callback writes it.
     */
    private GuideListParticulars_BottomXingCheng xingChengEntity;
    /**
     * Set from GuideListItemParticulars.gettripId() each time the view is created and sent as the
     * tripId request parameter.
     */
    private String tripId;

    public GuidelistItemParticulars_BottomViewPagerXingcheng() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guidelist_item_particulars__bottom_view_pager_xingcheng, container, false);
        // This cast and the cast to GuideListItemParticulars below throw ClassCastException unless
        // the host activity is that class and implements INetResult.
        client = new GuideListItemParticular_bottomViewPagerXingchengHttpClient(getActivity(),(INetResult)getActivity());
        // Must run before any reply is handled, because putdatatoWeiget writes straight to the
        // injected fields.
        ButterKnife.inject(this,view);
        GuideListItemParticulars activity = (GuideListItemParticulars) getActivity();
        tripId = GuideListItemParticulars.gettripId();
        // The reply arrives in onRequestSuccess, matched by request code 1024.
        client.getXingchengMessgae(tripId);

        return view;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views; a response that arrives after this point finds no view and
        // is not shown.
        ButterKnife.reset(this);
    }

    /*
       * 展示数据
       * */
    private void putdatatoWeiget(GuideListParticulars_BottomXingCheng xingChengEntitys) {
        // Slots 2 to 5 are each filled and made visible only when their trip time is non-empty.
        // Slot 1 gets its text under the same test, but its visibility is never changed here. For
        // example, with times 1 and 3 set and time 2 empty, slot 1 is filled, slot 3 is shown and
        // slot 2 is left as the layout defines it. Nothing here hides a slot.
        tvFragmentPlace.setText(xingChengEntitys.getReleaseName());
        if(!TextUtils.isEmpty(xingChengEntitys.getTripTime1())){
            tvFragmentTimes1.setText(xingChengEntitys.getTripTime1());
            tvFragmentShijianshuoming1.setText(xingChengEntitys.getContent1());
        }
        if(!TextUtils.isEmpty(xingChengEntitys.getTripTime2())) {
            lltext2.setVisibility(View.VISIBLE);
            rltime2.setVisibility(View.VISIBLE);
            tvFragmentTimes2.setText(xingChengEntitys.getTripTime2());
            tvFragmentShijianshuoming2.setText(xingChengEntitys.getContent2());
        }
        if(!TextUtils.isEmpty(xingChengEntitys.getTripTime3())) {
            llText3.setVisibility(View.VISIBLE);
            rlTime3.setVisibility(View.VISIBLE);
            tvFragmentTimes3.setText(xingChengEntitys.getTripTime3());
            tvFragmentShijianshuoming3.setText(xingChengEntitys.getContent3());
        }
        if(!TextUtils.isEmpty(xingChengEntitys.getTripTime4())) {
            llText4.setVisibility(View.VISIBLE);
            rlTime4.setVisibility(View.VISIBLE);
            tvFragmentTimes4.setText(xingChengEntitys.getTripTime4());
            tvFragmentShijianshuoming4.setText(xingChengEntitys.getContent4());
        }
        if(!TextUtils.isEmpty(xingChengEntitys.getTripTime5())) {
            llText5.setVisibility(View.VISIBLE);
            rlTime5.setVisibility(View.VISIBLE);
            tvFragmentTimes5.setText(xingChengEntitys.getTripTime5());
            tvFragmentShijianshuoming5.setText(xingChengEntitys.getContent5());
        }
        tvFragmentShuoming.setText(xingChengEntitys.getContent());
        // A missing first image hides only the ImageView. rlImage1 and its caption, which is set
        // to the release name on the next line, stay in place.
        if (!TextUtils.isEmpty(xingChengEntitys.getTripImage1())){
            Picasso.with(getActivity()).load(xingChengEntitys.getTripImage1()).into(ivFragmentJinqu1);
        }else{
            ivFragmentJinqu1.setVisibility(View.GONE);
        }
        tvFragmentJinqushuoming1.setText(xingChengEntitys.getReleaseName());
        // An empty or null second image leaves its row hidden.
        if (!TextUtils.isEmpty(xingChengEntitys.getTripImage2())){
            rlImage2.setVisibility(View.VISIBLE);
            Picasso.with(getActivity()).load(xingChengEntitys.getTripImage2()).into(ivFragmentJinqu2);
            tvFragmentJingqushuoming2.setText(xingChengEntitys.getReleaseName());
        }

    }

    /**
     * 与服务器联网请求
     */
    class GuideListItemParticular_bottomViewPagerXingchengHttpClient extends HttpRequest {
        public GuideListItemParticular_bottomViewPagerXingchengHttpClient(Context cxt, INetResult netResult) {
            super(cxt, netResult);
        }

        /**
         * 获取该导游行程信息
         */
        public void getXingchengMessgae(String tripId) {
            RequestParams params = new RequestParams();
            params.add("tripId", tripId);
            // The request code 1024 is what onRequestSuccess switches on; if it is changed here
            // and not there, the reply is ignored.
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=daoyouTripView", params, 1024);
        }


        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            switch (requestCode) {
                case 1024:
                    UiUtil.MyLogsmall("daoyoutTripView", jsonObject.toString());
                    Gson gson = new Gson();
                    try {
                        // A reply without a dataInfo field makes getString throw JSONException,
                        // which is caught below. In that case nothing is shown and xingChengEntity
                        // keeps its earlier value.
                        xingChengEntity = gson.fromJson(jsonObject.getString("dataInfo"), GuideListParticulars_BottomXingCheng.class);
                        // getView() is null before onCreateView has returned and after the view is
                        // destroyed. In those cases the entity is stored but not displayed.
                        if (getView() != null) {
                            putdatatoWeiget(xingChengEntity);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }
    }



}
