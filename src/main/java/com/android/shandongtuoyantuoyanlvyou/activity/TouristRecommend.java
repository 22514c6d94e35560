/*
 * Lists group trips from the server for the current city and opens GuideListItemParticulars for a
 * tapped row. The request is sent from onStart, so the list is fetched again each time the page
 * becomes visible, including on return from the detail page. Each reply replaces guidelist and
 * sets a new MyHomeGuideAdapter over it. Because the click listener reads guidelist through the
 * field, it indexes the same list that the current adapter shows.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyHomeGuideAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的推荐：推荐给游客的导游组团（所在城市的跟团游，没有定位时为全部），点击进入组团详情
 */
public class TouristRecommend extends BaseActivity {

    private ListView ls;
    /**
     * Starts empty so the field is never null before the first reply arrives.
     */
    private List<GuideList> guidelist = new ArrayList<GuideList>();
    private TouristRecommendHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist_recommend);
        ls = (ListView) findViewById(R.id.ls_touristrecommend);
        // The empty view is shown whenever the adapter has no rows, including before the first
        // reply.
        ls.setEmptyView(findViewById(R.id.tv_touristrecommend_empty));
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(TouristRecommend.this, GuideListItemParticulars.class);
                intent.putExtra("guideId", guidelist.get(i).getGuideId());
                intent.putExtra("tripId", guidelist.get(i).getTripId());
                startActivity(intent);
            }
        });
        client = new TouristRecommendHttpClient(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("我的推荐");
        // The city is read from LocationUtil's current location on each start, so a later location
        // fix changes the next request.
        client.getrecommend(LocationUtil.getInstance().getBdLocation().getCity());
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    class TouristRecommendHttpClient extends HttpRequest {

        public TouristRecommendHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**跟团游列表，有定位城市时只取该城市的（没有定位时 city 为 null，RequestParams 不发送 null 值）*/
        public void getrecommend(String city) {
            RequestParams params = new RequestParams();
            params.add("state", "2");
            params.add("status", "2");
            // Only the first page of 20 rows is requested; nothing here loads further pages.
            params.put("currentPage", 1);
            params.put("rowCountPerPage", 20);
            params.put("citysId", city);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripList", params, 1017);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1017) {
                try {
                    // The parsed list replaces the field rather than being appended to it, so a
                    // refetch does not duplicate rows.
                    guidelist = new Gson().fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<GuideList>>() {
                    }.getType());
                    ls.setAdapter(new MyHomeGuideAdapter(TouristRecommend.this, guidelist));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
