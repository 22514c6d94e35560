/*
 * Shows the current user's product orders in a pull-to-refresh list, filtered by a status picked
 * in a bottom radio group or in a popup. Every filter change, refresh or page load goes through
 * getsomeMessage, which posts the request. onRequestSuccess then parses dataInfo, stores the
 * paging numbers, and either replaces or extends the accumulated list. The flags isrefresh, isload
 * and isnotification are set by the caller before each request and read by the success callback,
 * so they must be set before getsomeMessage is called. Tapping a row opens AfterSureToGo with that
 * order's details.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.OrderOfGoodsListAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.OrderOfGoodsListEntity;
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
 * 我的订单）产品订单
 */
public class OrderOfGoodsList extends BaseActivity {
    @InjectView(R.id.ls_orderofgoodslist)
    XListView ls;
    @InjectView(R.id.head_rightText)
    TextView headRightText;
    @InjectView(R.id.rb_orderofgoodslist_all)
    RadioButton rbOrderofgoodslistAll;
    @InjectView(R.id.rb_orderofgoodslist_NotPay)
    RadioButton rbOrderofgoodslistNotPay;
    @InjectView(R.id.rb_orderofgoodslist_readytogo)
    RadioButton rbOrderofgoodslistReadytogo;
    @InjectView(R.id.rb_orderofgoodslist_lookmore)
    RadioButton rbOrderofgoodslistLookmore;
    @InjectView(R.id.rg_orderofgoodslist)
    RadioGroup rgorderofgoodslist;

    OrderOfGoodsListHttpClient client;
    /**
     * With 0, every call passes isAll=true, so the status parameter is left out of the request.
     */
    int SelectWhich = 0;//选择点击的状态（0-全部，1-待付款，5-待出行，3-待评价，4-已完成）
    private boolean isrefresh = true;//刷新时用新数据替换累加的数据
    private PopupWindow pop;//弹出框控件
    private Gson gson;
    private List<OrderOfGoodsListEntity> orderofgoodslist;//本次查询的订单列表数据
    /**
     * When true, the next response is appended to AllOrderofGoods; only onLoadMore sets it to
     * true.
     */
    private boolean isload = false;//分段上拉加载与刷新的
    /**
     * currentPage and totalPage come from the server response via putdatatooutside; onLoadMore
     * compares them to decide whether another page exists.
     */
    private int currentPage;//页码
    private int totalPage;
    private boolean isnotification=false;//为true时只通知数据变化，不重新设置adapter
    /**
     * Keeps the first initView from repeating the request that onCreate already sent.
     */
    private boolean isfirst=true;
    private List<OrderOfGoodsListEntity> AllOrderofGoods = new ArrayList<>();//累加的数据
    private OrderOfGoodsListAdapter adapter;//列表上的adapter

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_of_goods_list);
        // Must run before initView, because the listeners and the refresh setup use the injected
        // views.
        ButterKnife.inject(this);
        client = new OrderOfGoodsListHttpClient(this, this);
        // The first load asks for page 1 of all statuses; isrefresh starts as true, so the
        // response replaces the list.
        client.getsomeMessage(0, 1, true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // initView runs on every onStart, so the listeners are attached again, and after the first
        // start the current filter is reloaded each time the screen comes back into view.
        initView();
    }

    private void initView() {
        setHeadTitle("订单列表");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        rbOrderofgoodslistLookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!pop.isShowing()) {
                    showpopWindow();
                }
            }
        });
        setradiogroup();
        setrefresh();

        // On later starts, page 1 of the current filter is fetched again in replace mode, so the
        // list shows fresh statuses after the user returns from another screen.
        if (!isfirst){
            isnotification = false;
            isrefresh=true;
            isload = false;
            ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
            if (SelectWhich == 0) {
                client.getsomeMessage(SelectWhich, 1, true);
            } else {
                client.getsomeMessage(SelectWhich, 1, false);
            }
        }else {
            isnotification = false;
        }
        isfirst=false;
    }

    private void setrefresh() {
        isnotification = false;
        // Both pull directions start enabled; onRequestSuccess turns pull-load off when fewer than
        // five orders are held.
        ls.setPullLoadEnable(true);
        ls.setPullRefreshEnable(true);
        ls.setXListViewListener(new XListView.IXListViewListener() {

            @Override
            public void onRefresh() {
                isnotification =false;
                // A refresh always restarts at page 1, replaces the list and builds a new adapter.
                isrefresh = true;
                isload = false;
                ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
                if (SelectWhich == 0) {
                    client.getsomeMessage(SelectWhich, 1, true);
                } else {
                    client.getsomeMessage(SelectWhich, 1, false);
                }

            }

            @Override
            public void onLoadMore() {
                isrefresh = false;
                isload = true;
                // A load more appends the results and only notifies the existing adapter instead
                // of replacing it.
                isnotification = true;
                // Example: with currentPage 1 and totalPage 3, page 2 is requested; once
                // currentPage equals totalPage, a toast is shown and stopLoadMore ends the
                // footer's loading state.
                if (currentPage < totalPage) {
                    currentPage = currentPage + 1;
                    if (SelectWhich == 0) {
                        client.getsomeMessage(SelectWhich, currentPage, true);
                    } else {
                        client.getsomeMessage(SelectWhich, currentPage, false);
                    }
                } else {
                    UiUtil.showShortToast(getApplicationContext(), "暂时没有更多信息了");
                    ls.stopLoadMore();

                }
            }
        });
    }

    /**
     * 底部RadioGroup的选择后响应
     * 0全部，1待付款，3待评价，4已完成，5待出行
     */
    private void setradiogroup() {
        rgorderofgoodslist.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The first three buttons each reset to page 1 in replace mode for their status;
                // the lookmore button instead opens the popup with further statuses.
                switch (checkedId) {
                    case R.id.rb_orderofgoodslist_all:
                        SelectWhich = 0;
                        isrefresh = true;
                        isnotification =false;
                        client.getsomeMessage(0, 1, true);
                        break;
                    case R.id.rb_orderofgoodslist_NotPay:
                        SelectWhich = 1;
                        isrefresh = true;
                        isnotification =false;
                        client.getsomeMessage(SelectWhich, 1, false);
                        break;
                    case R.id.rb_orderofgoodslist_readytogo:
                        isnotification =false;
                        SelectWhich = 5;
                        isrefresh = true;
                        client.getsomeMessage(5, 1, false);
                        break;
                    case R.id.rb_orderofgoodslist_lookmore:
                        showpopWindow();
                        break;
                }
            }
        });
    }

    /**
     * 显示查看更多按钮popwindow
     */
    private void showpopWindow() {
        // A new view and a new popup are built on each call, and pop then points to the newest
        // popup, which the listeners below dismiss.
        View view = LayoutInflater.from(this).inflate(R.layout.orderofgoodslistpop_item, null);
        pop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pop.setContentView(view);
        RadioGroup rgitem = (RadioGroup) view.findViewById(R.id.rg_popitem);
        rgitem.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // The popup's statuses 3 and 4 follow the same replace flow as the bottom
                    // group, and the popup closes once a request is sent.
                    case R.id.rb_orderofgoodsliistpop_readlytoevaluate:
                        SelectWhich = 3;
                        isrefresh = true;
                        isnotification =false;
                        client.getsomeMessage(3, 1, false);
                        pop.dismiss();
                        break;
                    case R.id.rb_orderofgoodslistitem_alreadfinish:
                        SelectWhich = 4;
                        isrefresh = true;
                        isnotification =false;
                        client.getsomeMessage(4, 1, false);
                        pop.dismiss();
                        break;
                }
            }
        });
        // The full-screen parent receives taps around the content and closes the popup.
        RelativeLayout rlpop = (RelativeLayout) view.findViewById(R.id.rl_popitemparent);
        rlpop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        // On older Android versions, a background is needed for setOutsideTouchable to dismiss the
        // popup.
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(rbOrderofgoodslistLookmore);
    }

    /**
     * 添加数据
     */
    public void putadapter(List<OrderOfGoodsListEntity> list) {
        // Appends in order to the accumulated list; an empty page leaves it unchanged.
        for (int i = 0; i < list.size(); i++) {
            AllOrderofGoods.add(list.get(i));
        }
    }

    /**
     * Keeps the server's paging state for the next onLoadMore check.
     */
    private void putdatatooutside(int current, int total) {
        currentPage = current;
        totalPage = total;
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the header's left button is handled, and it closes the activity.
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;

            }
        }
    }

    /**
     * 订单列表接口请求
     */
    class OrderOfGoodsListHttpClient extends HttpRequest {

        public OrderOfGoodsListHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * The currentPage parameter shadows the activity field of the same name. With isAll true,
         * status is omitted; the page size is fixed at 100, and request code 1033 routes the reply
         * to the branch in onRequestSuccess.
         */
        public void getsomeMessage(int status, int currentPage, boolean isAll) {
            RequestParams params = new RequestParams();
            if (!isAll) {
                params.put("status", status);
            }
            // The user id is read from shared preferences.
            params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
            params.put("type", 1);
            params.put("currentPage", currentPage);
            params.put("rowCountPerPage", 100);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=orderList", params, 1033);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Only replies tagged 1033 are processed.
            if (requestCode == 1033) {
                isfirst=false;
                gson = new Gson();
                try {
                    // Both indicators are stopped first, whichever gesture started the request.
                    ls.stopLoadMore();
                    ls.stopRefresh();
                    // dataInfo holds a JSON array string; the TypeToken keeps the element type so
                    // that Gson builds OrderOfGoodsListEntity objects.
                    orderofgoodslist = gson.fromJson(jsonObject.getString("dataInfo"),
                            new TypeToken<List<OrderOfGoodsListEntity>>() {
                            }.getType());
                    putdatatooutside(jsonObject.getInt("currentPage"), jsonObject.getInt("totalPage"));
                    // In append mode the new page is added to what is already held; in replace
                    // mode the accumulated list becomes the freshly parsed one.
                    if (isload) {
                        putadapter(orderofgoodslist);
                    }
                    if (isrefresh) {
                        AllOrderofGoods = new ArrayList<>();
                        AllOrderofGoods = orderofgoodslist;
                    }
                    // Example: with 3 orders held, pull-load and the footer dividers are turned
                    // off; with 5 or more, they are turned on.
                    if (AllOrderofGoods.size()<5){
                        ls.setPullLoadEnable(false);
                        ls.setFooterDividersEnabled(false);
                    }else {
                        ls.setPullLoadEnable(true);
                        ls.setFooterDividersEnabled(true);
                    }
                    // Outside notification mode, a new adapter is built over AllOrderofGoods; in
                    // notification mode, the existing adapter is told that its data changed.
                    if (!isnotification){
                        adapter = new OrderOfGoodsListAdapter(OrderOfGoodsList.this, AllOrderofGoods);
                        ls.setAdapter(adapter);
                    }else {
                        adapter.notifyDataSetChanged();
                    }

                    // The listener is set again after every reply. The code subtracts one from
                    // position, treating the first row as the pull-refresh header, so row 1 maps
                    // to index 0.
                    ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position <= AllOrderofGoods.size()) {
                                Intent intent = new Intent(getApplicationContext(), AfterSureToGo.class);
                                intent.putExtra("orderId", AllOrderofGoods.get(position - 1).getOrderId());
                                intent.putExtra("headpic",AllOrderofGoods.get(position-1).getHeadPortrait());
                                intent.putExtra("type", "tourist");
                                intent.putExtra("status",AllOrderofGoods.get(position-1).getStatus());
                                intent.putExtra("state","查看");
                                intent.putExtra("phone",AllOrderofGoods.get(position-1).getPhone());
                                // A single type of "1" becomes extra 1; any other value becomes 2.
                                if (AllOrderofGoods.get(position-1).getSingleType().equals("1")){
                                    intent.putExtra("singletype",1);
                                }else {
                                    intent.putExtra("singletype",2);
                                }
                                startActivity(intent);
                            }

                        }
                    });
                } catch (JSONException e) {
                    // JSON errors are only logged; the indicators are already stopped, and the
                    // list and adapter stay as they were if parsing fails before the assignment.
                    e.printStackTrace();
                }
            }

        }
    }

}
