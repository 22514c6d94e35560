/*
 * Shows a paged list of guide trips for a release, city or province passed in by Intent, sorted by
 * a type the user picks from a popup. Each load posts a trip-list request through the inner
 * HttpRequest client. onRequestSuccess parses each page into GuideList rows and appends them to
 * Allguidelist, the list the adapter shows. Reloads (on start, on pull-to-refresh and on a new
 * sort choice) ask for page 1 with ischongzhi set, so the rows are rebuilt. Load-more asks for the
 * next page with isnotification set, so the attached adapter is only notified. Tapping a row opens
 * its details, or the login screen when no userId is stored.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyHomeGuideAdapter;
import com.android.shandongtuoyantuoyanlvyou.adapter.PopupwindowAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.TimeUtils;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游列表
 */
public class TouristGuidelist extends BaseActivity implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener, XListView.IXListViewListener {
    private XListView ls;
    private RelativeLayout rlselectorcondition;
    /**
     * Ids read from the Intent in onCreate. They only narrow the query when releaseId is empty,
     * and the city takes priority over the province.
     */
    private String City, Province;
    private List<GuideList> guidelist;
    private Gson gson;
    /**
     * Sort code sent as the request's type parameter. It starts as moneybestlow and is replaced by
     * the popup choice.
     */
    private String tag;
    /**
     * Page number and page count as last reported by the server. onLoadMore advances currentPage
     * before it asks for the next page.
     */
    int currentPage;
    int totalPage;
    private String releaseId;
    /**
     * All rows shown so far across pages. It is recreated on each reload response and appended to
     * by putadapter.
     */
    private List<GuideList> Allguidelist;
    private MyHomeGuideAdapter adapter;
    /**
     * When true, the next successful response notifies the attached adapter instead of setting a
     * new one. onLoadMore sets it and reloads clear it.
     */
    private boolean isnotification = false;
    private List<String> popdatalist;
    private PopupWindow mpopupwindow;
    private ListView poplist;
    /**
     * Type codes sent to the server: the first is used for the highest-price choice, the second
     * for lowest price, and the third for earliest departure.
     */
    private String moneybesttop = "1";
    private String moneybestlow = "2";
    private String gofirst = "3";

    @InjectView(R.id.tv_tourist_guidelist_pricemostlow)
    TextView tv_select;
    /**
     * True while the pending request is a reload of page 1, so the response discards the old rows
     * and may show a refresh-finished toast.
     */
    private boolean ischongzhi = true;
    private boolean isloaddata = true;
    private boolean isMaxNum = false;
    private boolean isfirst=true;//开始请求时,不显示Toast

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist_guide_list);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        releaseId = intent.getStringExtra("releaseId");
        City = intent.getStringExtra("cityId");
        Province = intent.getStringExtra("provinceId");
        // The default sort is the lowest-price code until the popup picks another.
        tag = moneybestlow;

    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }


    /**
     * Runs from onStart, so each return to this screen rebuilds the client and listeners and
     * reloads page 1 again, as a refresh does.
     */
    private void initView() {
        setHeadTitle("导游列表");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        client = new TouristGuideActivityHttpClient(this, this);

        ls = (XListView) findViewById(R.id.ls_touristguidelist);
        ls.setXListViewListener(this);
        ls.setPullRefreshEnable(true);
        ls.setPullLoadEnable(true);
        rlselectorcondition = (RelativeLayout) findViewById(R.id.rl_touristguidelist_selectercondition);
        rlselectorcondition.setOnClickListener(new MyonClick());

        // Set before the request so the response treats it as a reload and starts a fresh row
        // list. This also makes sure Allguidelist exists before putadapter appends to it.
        ischongzhi = true;
        isnotification = false;
        if (!TextUtils.isEmpty(releaseId)) {
            client.GetdataGuidelist(City, Province, releaseId, tag, 1);
        } else {
            client.GetdataGuidelist(City, Province, "", tag, 1);
        }

    }

    private TouristGuideActivityHttpClient client;

    /**
     * Inner class, so its callback can read and change the activity's paging flags and views
     * directly.
     */
    class TouristGuideActivityHttpClient extends HttpRequest {


        public TouristGuideActivityHttpClient(Context context, INetResult netResult) {
            super(context, netResult);
        }

        /**
         * Builds the trip-list query: state 2, page currentpage, 20 rows per page and the sort
         * type. It adds at most one filter, chosen in the order releaseId, then citysId, then
         * provincesId. With all three empty, no filter is sent.
         */
        public void GetdataGuidelist(String City, String Province, String releaseId, String type, int currentpage) {
            RequestParams params = new RequestParams();
            params.add("state", "2");
            params.put("currentPage", currentpage);
            params.put("rowCountPerPage", 20);
            params.put("type", type);
            if (!TextUtils.isEmpty(releaseId)) {
                params.put("releaseId", releaseId);
            } else if (!TextUtils.isEmpty(City)) {
                params.put("citysId", City);
            } else if (!TextUtils.isEmpty(Province)) {
                params.put("provincesId", Province);
            }
            // Request code 1017 is the value onRequestSuccess checks to recognise this response.
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripList", params, 1017);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1017) {
                // The toast is skipped for the very first load, because isfirst is only cleared
                // after this check.
                if(ischongzhi&&!isfirst) {
                    UiUtil.showShortToast(getApplicationContext(), "刷新完成");
                }
                isfirst=false;
                UiUtil.MyLogsmall("guidelist", jsonObject.toString());
                gson = new Gson();

                try {
                    // The server's page counters overwrite the local ones, so onLoadMore continues
                    // from the page actually returned.
                    currentPage = jsonObject.getInt("currentPage");
                    totalPage = jsonObject.getInt("totalPage");
                    // dataInfo holds a JSON array string, which Gson turns into GuideList objects
                    // using the TypeToken's generic type.
                    guidelist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<GuideList>>() {
                    }.getType());
                    if (ischongzhi) {
                        Allguidelist = new ArrayList<GuideList>();
                    }
                    // isloaddata is set false once the last page was reached; after that only a
                    // reload (with isMaxNum set) adds rows here. The page is appended once.
                    if (isloaddata) {
                        putadapter(guidelist);
                    } else if (ischongzhi && isMaxNum) {
                        putadapter(guidelist);
                    }


                    // Fewer than 5 rows in total turn pull-to-load-more off; for example, a reload
                    // that returns 3 rows disables it. Five or more rows turn it back on.
                    if(Allguidelist.size()<5){
                        ls.setPullLoadEnable(false);
                        ls.setFooterDividersEnabled(false);
                    }else {
                        ls.setPullLoadEnable(true);
                        ls.setFooterDividersEnabled(true);
                    }

                    // A reload builds and sets a new adapter. On load-more the rows were added to
                    // the list that the attached adapter holds, so that adapter is notified.
                    if (!isnotification) {
                        adapter = new MyHomeGuideAdapter(TouristGuidelist.this, Allguidelist);
                        ls.setAdapter(adapter);
                    } else {
                        adapter.notifyDataSetChanged();
                    }

                    // After every parsed response the item listener is set again and both the
                    // refresh and load-more indicators are stopped.
                    ls.setOnItemClickListener(TouristGuidelist.this);
                    ls.stopRefresh();
                    ls.stopLoadMore();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        }
    }

    /**
     * 选择条件
     */
    private void setpopupwindow() {
        // A new popup, option list and adapter are built each time the condition bar is clicked.
        popdatalist = new ArrayList<String>();
        popdatalist.add("价格最高");
        popdatalist.add("最早出发");
        popdatalist.add("价格最低");
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindowselect_item, null);
        // The popup fills its parent and is focusable, so it takes touches until it is dismissed.
        mpopupwindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopupwindow.setContentView(contentView);
        poplist = (ListView) contentView.findViewById(R.id.popupwindow_list);
        PopupwindowAdapter adapter = new PopupwindowAdapter(this, popdatalist);
        poplist.setAdapter(adapter);
        //判断如果点到PopupWindow边上时，也会让PopupWindow消失
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mpopupwindow.dismiss();
                return false;
            }
        });
        mpopupwindow.setTouchable(true);
        poplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each position maps to a sort code: 0 (highest price) gives 1, 1 (earliest
                // departure) gives 3, and 2 (lowest price) gives 2. The chosen text goes on
                // tv_select, and onRefresh reloads page 1 with the new code.
                switch (position) {
                    case 0:
                        tag = moneybesttop;
                        tv_select.setText(popdatalist.get(position));
                        onRefresh();
                        break;
                    case 1:
                        tag = gofirst;
                        tv_select.setText(popdatalist.get(position));
                        onRefresh();
                        break;
                    case 2:
                        tag = moneybestlow;
                        tv_select.setText(popdatalist.get(position));
                        onRefresh();
                        break;

                }

                mpopupwindow.dismiss();
            }
        });
        mpopupwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopupwindow.setOutsideTouchable(true);
        mpopupwindow.showAsDropDown(rlselectorcondition);
        mpopupwindow.setBackgroundDrawable(new BitmapDrawable());

    }

    /**
     * 点击事件
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // One handler serves two views: the condition bar opens the sort popup, and the header
            // back button closes the activity.
            switch (v.getId()) {
                case R.id.rl_touristguidelist_selectercondition:
                    setpopupwindow();
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }


    /**
     * 加载数据
     */
    private void putadapter(List<GuideList> guidellist) {
        // Appends the page's rows in order. Allguidelist must already exist, which a reload
        // response ensures by creating it first.
        for (int i = 0; i < guidellist.size(); i++) {
            Allguidelist.add(guidellist.get(i));
        }
        UiUtil.MyLogsmall("alltourstlist", Allguidelist.toString());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows are read at position - 1, so list position 1 is the first entry of Allguidelist.
        if (position<=Allguidelist.size()) {
            // A missing or empty stored userId means the user is not logged in. They get a toast
            // and the Loading screen instead of the details.
            String userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", null);
            if (TextUtils.isEmpty(userId)) {
                UiUtil.showShortToast(getApplicationContext(), "请您先登录之后再查看导游订单详情");
                Intent intentlogin = new Intent(getApplicationContext(), Loading.class);
                startActivity(intentlogin);
            } else {
                String tripId = Allguidelist.get(position-1).getTripId();
                Intent intent = new Intent(this, GuideListItemParticulars.class);
                // The details screen receives the row's guideId and tripId as extras.
                intent.putExtra("guideId", Allguidelist.get(position-1).getGuideId());
                intent.putExtra("tripId", tripId);
                startActivity(intent);
            }
        }
    }

    @Override
    public void onRefresh() {
        // A reload asks for page 1 with the current releaseId, city or province and sort code.
        // isnotification is cleared so the response installs a new adapter.
        ischongzhi = true;
        if (!TextUtils.isEmpty(releaseId)) {
            client.GetdataGuidelist(City, Province, releaseId, tag, 1);
        } else {
            client.GetdataGuidelist(City, Province, "", tag, 1);
        }
        // The pull header's time label is set to the current time when the request is sent.
        ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
        isnotification = false;
    }

    @Override
    public void onLoadMore() {
        ischongzhi = false;
        isnotification = true;
        // Example: after page 2 of 3, currentPage becomes 3 and page 3 is requested. Once
        // currentPage equals totalPage, nothing is requested, a no-more-data toast shows and the
        // footer stops loading.
        if (currentPage < totalPage) {
            isloaddata = true;
            currentPage = currentPage + 1;
            if (!TextUtils.isEmpty(releaseId)) {
                client.GetdataGuidelist(City, Province, releaseId, tag, currentPage);
            } else {
                client.GetdataGuidelist(City, Province, "", tag, currentPage);
            }
        } else {
            isloaddata = false;
            isMaxNum = true;
            UiUtil.showShortToast(getApplicationContext(), "暂时没有更多信息了");
            ls.stopLoadMore();
        }

    }
}
