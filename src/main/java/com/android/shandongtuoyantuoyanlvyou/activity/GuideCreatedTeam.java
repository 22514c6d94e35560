/*
 * Shows a guide's own team orders in a pull-to-refresh list, filtered by a status picked from a
 * radio group or a popup. Each filter change, pull, load-more and onStart calls the inner client's
 * getsomeMessage. Its onRequestSuccess parses the reply, replaces or extends entitylist, and then
 * rebuilds or notifies the adapter. The flags isRefresh, isOnload and isnotification are set just
 * before each request and tell that handler what to do with the reply. SelectWhich remembers the
 * status so that refresh and paging repeat the same filter.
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

/*
* 发团页面
* */
public class GuideCreatedTeam extends BaseActivity implements XListView.IXListViewListener{
    @InjectView(R.id.ls_guidecreatedteam)
    XListView ls;
    @InjectView(R.id.rb_guidescrapeorder_all)
    RadioButton rbGuidescrapeorderAll;
    @InjectView(R.id.rb_guidecreatedteam_chutuanzhong)
    RadioButton rbGuidecreatedteamChutuanzhong;
    @InjectView(R.id.rb_guidecreatedteam_daichutuan)
    RadioButton rbGuidecreatedteamDaichutuan;
    @InjectView(R.id.rb_guidevreatedteam_lookmore)
    RadioButton rbOrderofgoodslistLookmore;
    @InjectView(R.id.rg_guidescrapeorder)
    RadioGroup rgGuidescrapeorder;
    /**
     * Status code of the current filter. 0 means all and sends no status; 4, 5 and 6 are sent as
     * the status parameter.
     */
    private int SelectWhich=0;
    private PopupWindow pop;
    /**
     * True until the first reply arrives, so until then onStart asks for everything, and that
     * first load shows no "refresh done" toast.
     */
    private boolean isfirst=true;
    private GuideScrapeOrderHttpClient client;
    /**
     * When true, the reply handler keeps the attached adapter and only notifies it. Only
     * onLoadMore sets it true.
     */
    private boolean isnotification=false;
    private GuideScrapeAdapter adapter;
    /**
     * The last page parsed from dataInfo. On a refresh it becomes entitylist itself; on load-more
     * it is appended to it.
     */
    private  List<GuideScrapeOrderEntity> guidescrapeentity;
    /**
     * Copied from every reply. onLoadMore asks for currentPager + 1 only while it is below
     * totalPager.
     */
    private  int currentPager;
    private int totalPager;
    private Gson gson;
    private boolean isRefresh=true;
    private boolean isOnload=false;
    /**
     * The list the adapter and the item clicks read. Each refresh reply replaces it, and load-more
     * grows it in place.
     */
    List<GuideScrapeOrderEntity> entitylist = new ArrayList<GuideScrapeOrderEntity>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_created_team);
        // Views must be injected here, before onStart uses them.
        ButterKnife.inject(this);
        //客户端
        client = new GuideScrapeOrderHttpClient(this,this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the header, the list listener and the radio listeners are set
        // again each time the activity comes back to the foreground.
        initView();
        setrefresh();
        //是否可刷新
        ls.setPullRefreshEnable(true);
        ls.setPullLoadEnable(true);
        //判断是否是第一次进入
        if (!isfirst) {
            //刷新数据
            isnotification=false;
            isRefresh=true;
            isOnload=false;
            // Status 0 goes with isAll true, so that request carries no status parameter; every
            // other filter sends its code.
            if(SelectWhich==0){client.getsomeMessage(SelectWhich, 1, true);}
            else {client.getsomeMessage(SelectWhich, 1, false);}
        } else {
            client.getsomeMessage(0, 1, true);
        }
        setrg();
    }
/**
 * Reloads page 1 of the current filter with the same flags as a pull-to-refresh, but leaves the
 * refresh time label alone.
 */
public void refreshthispage () {
    isnotification=false;
    isRefresh=true;
    isOnload=false;
    if(SelectWhich==0)
    {client.getsomeMessage(SelectWhich, 1, true);
    }else
    {client.getsomeMessage(SelectWhich, 1, false);
    }
}
    private void setrefresh() {
        ls.setXListViewListener(this);
    }

    @Override
    public void onRefresh() {
        isnotification=false;
        isRefresh=true;
        isOnload=false;
        // The time label is updated before the reply arrives.
        ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
        if(SelectWhich==0){client.getsomeMessage(SelectWhich, 1, true);}
        else {client.getsomeMessage(SelectWhich, 1, false);}
    }

    @Override
    public void onLoadMore() {
        isnotification=true;
        isOnload=true;
        isRefresh=false;
        // Example: after a reply with currentPage 1 and totalPage 3, this asks for page 2. Once
        // currentPager equals totalPager, it shows the no-more toast and stops the footer instead
        // of sending a request.
        if(currentPager<totalPager){
            currentPager=currentPager+1;
        if(SelectWhich==0){client.getsomeMessage(SelectWhich, currentPager, true);}
        else {client.getsomeMessage(SelectWhich, currentPager,false);}
        }else{
            UiUtil.showLongToast(getApplicationContext(), "没有更多信息了");
            ls.stopLoadMore();
        }
    }

    /**
     * Builds a new full-screen, focusable popup on each call with two more filters: 待出发 sends
     * status 5 and 已完成 sends status 4. Picking either one requests page 1 of that status and
     * closes the popup.
     */
    private void showpopWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.orderofgoodslistpop_item, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setContentView(view);
        RadioGroup rgitem = (RadioGroup) view.findViewById(R.id.rg_popitem);
        RadioButton rbreadytoevaluate = (RadioButton) view.findViewById(R.id.rb_orderofgoodsliistpop_readlytoevaluate);
        RadioButton rbascendingorder = (RadioButton) view.findViewById(R.id.rb_orderofgoodslistitem_alreadfinish);
        rbreadytoevaluate.setText("待出发");
        rbascendingorder.setText("已完成");
        rgitem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_orderofgoodsliistpop_readlytoevaluate:
                        SelectWhich=5;
                        isnotification=false;
                        isRefresh=true;
                        client.getsomeMessage(5, 1, false);
                        pop.dismiss();
                        break;

                    case R.id.rb_orderofgoodslistitem_alreadfinish:
                        SelectWhich=4;
                        isnotification=false;
                        isRefresh=true;
                        client.getsomeMessage(4,1, false);
                        pop.dismiss();
                        break;
                }
            }
        });
        // Tapping the popup's backdrop layout closes it without changing the filter.
        RelativeLayout rlpop = (RelativeLayout) view.findViewById(R.id.rl_popitemparent);
        rlpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // The background drawable is set together with setOutsideTouchable so that touches outside
        // the content close the popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(rbOrderofgoodslistLookmore);
    }

    /**
     * "All" sends no status, and the other two buttons send 6 and 5; each choice reloads page 1
     * and builds a new adapter. A check of the look-more button falls to default and requests
     * nothing, because its click opens the popup instead.
     */
    private void setrg () {
        rbOrderofgoodslistLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showpopWindow();
            }
        });
        rgGuidescrapeorder.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_guidescrapeorder_all:
                        SelectWhich=0;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(0, 1, true);
                        break;
                    case R.id.rb_guidecreatedteam_chutuanzhong:
                        SelectWhich=6;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(6, 1, false);
                        break;
                    case R.id.rb_guidecreatedteam_daichutuan:
                        SelectWhich=5;
                        isRefresh=true;
                        isnotification=false;
                        client.getsomeMessage(5, 1, false);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initView () {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("我的组团");
    }
    /**
     * Appends the new page's entities to entitylist in order and returns that same list. An empty
     * page leaves it unchanged.
     */
    private List makedata(List<GuideScrapeOrderEntity> guidescrapeentity) {

        for(int i=0;i<guidescrapeentity.size();i++){
            entitylist.add(guidescrapeentity.get(i));
        }
        return entitylist;
    }

   /**
    * Request helper that reads and writes this activity's fields. It builds the order-list
    * request, and its reply comes back to onRequestSuccess on the same object.
    */
   class GuideScrapeOrderHttpClient extends HttpRequest {
        /**
         * Instantiates a new Http client.
         *
         * @param context  the context
         * @param listener the listener
         */
        public GuideScrapeOrderHttpClient(Context context, INetResult listener) {
            super(context, listener);
        }
    //获得订单列表
       public void getsomeMessage(int status,int currentPage,boolean isAll){
           RequestParams params=new RequestParams();
           if(!isAll){
               params.put("status",status);
           }
           params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
           params.put("type", 2);
           params.put("currentPage", currentPage);
           params.put("rowCountPerPage", 100);
           postRequest("http://203.0.113.1:8188/phoneMobile.do?act=orderList", params, 1033);
       }
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
               switch (requestCode){
                case 1033:
                    UiUtil.MyLogsmall("singl feorderlist", jsonObject.toString());
                    if (isRefresh) {//如果是加载更多不给提示刷新完成了
                        if(!isfirst) {
                            UiUtil.showShortToast(getApplicationContext(), "刷新完成");
                        }
                    }
                    isfirst=false;
                    gson = new Gson();
                    try {
                        // Both the footer and the header are stopped before parsing, so even a
                        // JSONException below ends the loading animations.
                        ls.stopLoadMore();
                        ls.stopRefresh();
                        currentPager = jsonObject.getInt("currentPage");
                        totalPager = jsonObject.getInt("totalPage");
                        guidescrapeentity= gson.fromJson(jsonObject.getString("dataInfo"),new TypeToken<List<GuideScrapeOrderEntity>>(){}.getType());
                        // On load-more the page is appended. On a refresh the page list replaces
                        // entitylist, so the adapter built below holds that very list object.
                        if(isOnload){
                            makedata(guidescrapeentity);
                        }
                        if(isRefresh){
                            entitylist =  new ArrayList<GuideScrapeOrderEntity>();
                            entitylist=guidescrapeentity;
                        }
                        // With fewer than 5 rows in total (for example 3), pulling up to load more
                        // is switched off. Five or more rows switch it back on.
                        if(entitylist.size()<5){
                            ls.setPullLoadEnable(false);//不可上拉加载，下一页
                            ls.setFooterDividersEnabled(false);
                        }else{
                            ls.setPullLoadEnable(true);
                            ls.setFooterDividersEnabled(true);
                        }
                        // A new adapter is built and attached, except on load-more, where the
                        // attached adapter, which holds the same list object that grew, is notified.
                        if(!isnotification){
                            adapter=new GuideScrapeAdapter(GuideCreatedTeam.this,entitylist,2);
                            ls.setAdapter(adapter);
                        }else{

                            adapter.notifyDataSetChanged();
                        }
                        //得到对应的orderid进行下一个action
                        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent=new Intent(getApplicationContext(),AfterSureToGo.class);
                                // List positions are one ahead of entitylist indices: tapping
                                // position 1 opens entitylist.get(0). The order id and head
                                // picture go to AfterSureToGo along with fixed name and state
                                // extras.
                                intent.putExtra("orderId",entitylist.get(position-1).getOrderId());
                                intent.putExtra("headpic", entitylist.get(position - 1).getHeadPortrait());
                                intent.putExtra("name", 1);
                                intent.putExtra("state", "查看");
                                startActivity(intent);
                            }
                        });

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
            }
        }

    /**
     * Only the header's back button is handled; it closes the screen.
     */
    public class MyonClick implements View.OnClickListener{
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

}
