/*
 * Shows a guide's grabbed orders in a pull-to-refresh list, filtered by status tabs and a popup
 * menu, and opens an order's detail screen on tap. Tab changes, popup choices, pull-refresh,
 * load-more and onStart each set three mode flags (isRefresh, isOnload, isnotification) and the
 * status in SelectWhich, then call the inner client's getsomeMessage. The response reaches
 * onRequestSuccess, which reads those flags to replace or extend entitylist and to either build a
 * new adapter or notify the existing one. currentPager and totalPager are copied from each
 * response and decide whether load-more asks for another page.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.GuideScrapeAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideScrapeOrderEntity;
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

public class GuideScrapeOrder extends BaseActivity implements XListView.IXListViewListener{

    @InjectView(R.id.ls_guidescrapeorder)
    XListView ls;
    @InjectView(R.id.rb_guidescrapeorder_all)
    RadioButton rbGuidescrapeorderAll;
    @InjectView(R.id.rb_guidescrapeorder_daichufa)
    RadioButton rbGuidescrapeorderDaichufa;
    @InjectView(R.id.rb_guidescrapeorder_alreadfinish)
    RadioButton rbGuidescrapeorderAlreadfinish;
    @InjectView(R.id.rb_orderofgoodslist_lookmore)
    RadioButton rbOrderofgoodslistLookmore;
    @InjectView(R.id.rg_guidescrapeorder)
    RadioGroup rgGuidescrapeorder;
    /**
     * Lets onStart skip its reload on the first start, since onCreate has already requested page
     * 1; onStart clears it at the end of every call.
     */
    boolean isfirst=true;
    /**
     * Status of the current tab: 0 sends no status (all orders), while 4, 5 and 6 are sent as the
     * status parameter for the other tabs and popup choices.
     */
    private int SelectWhich;
    private GuideScrapeOrderHttpClient client;
    /**
     * Chooses the result handling: false installs a fresh adapter, true calls notifyDataSetChanged
     * on the installed one instead.
     */
    private boolean isnotification=false;
    private GuideScrapeAdapter adapter;
    /**
     * When true, the next response replaces entitylist with the received page.
     */
    private boolean isRefresh=true;
    /**
     * When true, the next response appends the received page to entitylist through makedata.
     */
    private boolean isOnload=false;
    private List<GuideScrapeOrderEntity> guidescrapeentity;
    private boolean isfirsts=true;
    /**
     * Page counts from the last response; onLoadMore compares them to decide whether another page
     * exists.
     */
    private int totalPager;
    private  int currentPager;
     /**
      * Rows the adapter shows and the item-click handler reads; a refresh points it at the parsed
      * page, and load-more appends to it.
      */
     List<GuideScrapeOrderEntity> entitylist=new ArrayList<GuideScrapeOrderEntity>();
    private PopupWindow pop;
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_scrape_order);
        ButterKnife.inject(this);
        // The client is built before any request or listener can use it; this activity serves as
        // both its context and its result listener.
        client=new GuideScrapeOrderHttpClient(this,this);
        // First load is page 1 of all orders; onStart does not repeat it on the first start
        // because isfirst is still true then.
        client.getsomeMessage(0,1,true);
        ls.setPullRefreshEnable(true);
        ls.setPullLoadEnable(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // View setup and listener registration run on every start, not only the first.
        initView();
        setrg();
        setrefresh();
        // On later starts, such as returning from the detail screen, page 1 of the current tab is
        // reloaded as a full replacement.
        if (!isfirst){
            isnotification=false;
            isRefresh=true;
            isOnload=false;
            ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
            if (SelectWhich==0){
                client.getsomeMessage(SelectWhich, 1, true);
            }else {
                client.getsomeMessage(SelectWhich,1,false);
            }
        }else{
            isnotification=false;
        }
        isfirst=false;
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        setHeadTitle("我的抢单");
    }
    private void setrefresh() {
        ls.setXListViewListener(this);
    }

    /**
     * Reloads page 1 of the current tab, as onRefresh does.
     */
    public void refreshthispage() {
            isnotification=false;
            isRefresh=true;
            isOnload=false;
        ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
        // Tab 0 passes isAll as true, so no status filter is sent; every other tab filters by
        // SelectWhich.
        if (SelectWhich==0){
            client.getsomeMessage(SelectWhich,1,true);
        }else{
            client.getsomeMessage(SelectWhich,1,false);
        }
    }

    @Override
    public void onRefresh() {
        isnotification=false;
        isRefresh=true;
        isOnload=false;
        ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
        if (SelectWhich==0){
            client.getsomeMessage(SelectWhich,1,true);
        }else{
            client.getsomeMessage(SelectWhich,1,false);
        }
    }

    @Override
    public void onLoadMore() {
        // Marks an append: the response is added to the existing list, and the installed adapter
        // is notified instead of being replaced.
        isnotification=true;
        isOnload=true;
        isRefresh=false;
        // Example: with currentPager 2 and totalPager 3, page 3 is requested; at 3 of 3, a toast
        // is shown and the footer stops loading without a request.
        if (currentPager<totalPager){
            currentPager++;
            if (SelectWhich==0){
                client.getsomeMessage(SelectWhich,currentPager,true);
            }else {
                client.getsomeMessage(SelectWhich,currentPager,false);
            }
        }else {
            UiUtil.showLongToast(getApplicationContext(),"没有更多信息了");
            ls.stopLoadMore();
        }
    }

    private void setrg() {
        // The look-more button opens a popup with more status choices instead of acting as a tab.
        rbOrderofgoodslistLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopWindow();
            }
        });
        rgGuidescrapeorder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each tab stores its status and reloads page 1, so the response installs a new
                // adapter.
                switch (checkedId){
                    case R.id.rb_guidescrapeorder_all:
                        SelectWhich=0;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(SelectWhich,1,true);
                        break;
                    case R.id.rb_guidescrapeorder_alreadfinish :
                        SelectWhich=4;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(SelectWhich,1,false);
                        break;
                    case R.id.rb_guidescrapeorder_daichufa:
                        SelectWhich=5;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(SelectWhich,1,false);
                        break;
                }
            }
        });
    }

    private void showpopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.orderofgoodslistpop_item,null);
        // Full-screen, focusable popup; touching its background layout, rlpop, closes it.
        pop = new PopupWindow(view,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setContentView(view);
        final RadioGroup rgitem= (RadioGroup) view.findViewById(R.id.rg_popitem);
        RadioButton radioButton= (RadioButton) view.findViewById(R.id.rb_orderofgoodsliistpop_readlytoevaluate);
        // The popup layout's two buttons are relabelled with this screen's status names.
        radioButton.setText("待出团");
        RadioButton radioButton1= (RadioButton) view.findViewById(R.id.rb_orderofgoodslistitem_alreadfinish);
        radioButton1.setText("出团中");
        rgitem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    // Popup choices map to statuses 5 and 6 and close the popup once the reload
                    // has been sent.
                    case R.id.rb_orderofgoodsliistpop_readlytoevaluate:
                        SelectWhich=5;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(SelectWhich,1,false);
                        pop.dismiss();
                        break;
                    case R.id.rb_orderofgoodslistitem_alreadfinish:
                        SelectWhich=6;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(SelectWhich,1,false);
                        pop.dismiss();
                        break;

                }
            }
        });
        RelativeLayout rlpop= (RelativeLayout) view.findViewById(R.id.rl_popitemparent);
        rlpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // A background drawable together with setOutsideTouchable lets touches outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(rbOrderofgoodslistLookmore);

    }
    /**
     * Sends the order-list request; its response comes back to onRequestSuccess under request code
     * 1033.
     */
    class GuideScrapeOrderHttpClient extends HttpRequest {
        public GuideScrapeOrderHttpClient(Context ctx, INetResult listener) {
            super(ctx, listener);
        }
        public void getsomeMessage(int status,int currentPage,boolean isAll){
            RequestParams params = new RequestParams();
            // The all-orders tab leaves out the status parameter entirely.
            if (!isAll){
                params.put("status",status);
            }
            // guideId comes from the stored userId preference; results are requested 10 rows per
            // page with type 2.
            params.put("guideId",SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",""));
            params.put("type",2);
            params.put("currentPage",currentPage);
            params.put("rowCountPerPage",10);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=singleOrderList", params, 1033);

        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Only responses tagged with request code 1033 are handled.
            if (requestCode==1033){
                UiUtil.MyLogsmall("singleorderlist", jsonObject.toString());
                isfirsts=false;
                gson=new Gson();
                try {
                    // Both the footer and header loading states are stopped, whichever gesture
                    // triggered the request.
                    ls.stopLoadMore();
                    ls.stopRefresh();
                    // Paging state is taken from the server and overwrites the increment made in
                    // onLoadMore.
                    currentPager=jsonObject.getInt("currentPage");
                    totalPager=jsonObject.getInt("totalPage");
                    guidescrapeentity=gson.fromJson(jsonObject.getString("dataInfo"),new TypeToken<List<GuideScrapeOrderEntity>>(){}.getType());
                    // A load-more response is appended through makedata, while a refresh response
                    // makes entitylist the parsed list itself.
                    if (isOnload){
                        makedata(guidescrapeentity);
                    }
                    if (isRefresh){
                        entitylist=new ArrayList<>();
                        entitylist=guidescrapeentity;
                    }
                    int type=1;
                    // Pull-load is turned off when fewer than 5 rows are held; for example, a
                    // first page of 3 rows hides load-more, while 10 rows keep it.
                    if (entitylist.size()<5){
                        ls.setPullLoadEnable(false);
                        ls.setFooterDividersEnabled(false);
                    }else{
                        ls.setPullLoadEnable(true);
                        ls.setFooterDividersEnabled(true);
                    }
                    // Refreshes and tab changes build a new adapter over entitylist; load-more
                    // only notifies the adapter already set, so an earlier response must have
                    // installed one.
                    if (!isnotification){
                        adapter=new GuideScrapeAdapter(GuideScrapeOrder.this,entitylist,type);
                        ls.setAdapter(adapter);
                    }else{
                        adapter.notifyDataSetChanged();
                    }
                    // The listener is attached again on every response and reads entitylist at tap
                    // time, so it uses the rows held then.
                    ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                           // position 0 is the list header
                           Intent intent=new Intent(getApplicationContext(),AfterSureToGo.class);
                            // Passes the tapped order's id and portrait, plus fixed mode and
                            // source labels, to the detail screen.
                            intent.putExtra("orderId",entitylist.get(position-1).getOrderId());
                            intent.putExtra("headpic",entitylist.get(position-1).getHeadPortrait());
                            intent.putExtra("state","查看");
                            intent.putExtra("name","GuideScrapeOrder");
                            startActivity(intent);
                        }
                    });

                } catch (JSONException e) {
                    // A missing or wrongly typed field ends processing here, after the loading
                    // states have been stopped; only the stack trace is printed.
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Appends each entry of the page to entitylist in order and returns that same list.
     */
    private List makedata(List<GuideScrapeOrderEntity> guidescrapeentity) {
        for (int i=0;i<guidescrapeentity.size();i++){
            entitylist.add(guidescrapeentity.get(i));
        }
        return entitylist;
    }

    public class MyonClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            // Only the header back button is handled, and it closes the activity.
            switch (v.getId()){
                case R.id.head_leftBtn:
                    finish();
                    break;
            }

        }
    }
}
