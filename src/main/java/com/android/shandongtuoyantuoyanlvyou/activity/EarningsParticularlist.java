/*
 * Paged list of guide earnings or user spending, chosen by the "type" intent extra. A swipe on the
 * outer container, or each onStart, requests page 1 and replaces the list. Scrolling to the end of
 * the XListView requests the next page and appends it. Both requests share one response handler,
 * which uses the isfresh, isload and isnotification flags set just before each request to decide
 * whether to replace or append and whether to build a new adapter or notify the existing one.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.TypedValue;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.GuideEarningsidentificationHomeAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.EarningsParticularlistEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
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
 * 导游收入和消费明细页面
 */
public class EarningsParticularlist extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
	/**
	 * Outer swipe gesture drives page-1 reloads; the XListView's own pull refresh is turned off in
	 * onCreate, so it only serves load-more.
	 */
	@InjectView(R.id.swrl_guideearnings_particalualist)
	SwipeRefreshLayout swrl;
	@InjectView(R.id.ls_guideearningsparticularlist)
	XListView ls; 
	/**
	 * Both are overwritten from each response, so paging follows the server's numbers.
	 */
	private int currentpage;// 当前页码
	private int totalpage;// 总页码
	
	private Gson gson;
	private GuideEarningsidentificationhomeAdapterHttpClient client;
	/**
	 * "guide" selects the earnings endpoint and title; any other value selects the spending ones.
	 */
	private String type="";
	private List<EarningsParticularlistEntity> particularlist;//返回的收益集合
	/**
	 * isfresh makes the next response replace the list, isload makes it append, and isnotification
	 * reuses the current adapter instead of creating a new one.
	 */
	private boolean isfresh=false;
	private boolean isload=false;
	private boolean isnotification=false;
	/**
	 * List bound to the adapter; replaced on refresh and grown on load-more.
	 */
	private List<EarningsParticularlistEntity> earningslist=new ArrayList<EarningsParticularlistEntity>();
	private GuideEarningsidentificationHomeAdapter adapter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_earnings_particularlist);
		client = new GuideEarningsidentificationhomeAdapterHttpClient(this,this);
		ButterKnife.inject(this);
		swrl.setOnRefreshListener(this);
		// End offset of 24dp converted to pixels; at a density of 2.0 that is 48px.
		swrl.setProgressViewOffset(false, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
		swrl.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
		ls.setPullRefreshEnable(false);
		ls.setPullLoadEnable(true);
		
		// onStart sets the same flags again before its first request.
		isfresh=true;
		type=getIntent().getStringExtra("type");
	}

	@Override
	protected void onStart() {
		super.onStart();
		initView();
		// 回到本页重读第一页：替换列表，不追加在已加载的页后
		isfresh=true;
		isload=false;
		isnotification=false;
		// Every return to this screen reloads from page 1.
		if (type.equals("guide")) {			
			client.getlistMessageGuide(1);
		}else {
			client.getlistMessage(1);
		}
		
	}

	private void initView() {
		if (type.equals("guide")) {
			setHeadTitle("收益明细");// 设置标题
		}else{
			setHeadTitle("消费明细");// 设置标题
		}
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		
		ls.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
				
			}

			@Override
			public void onLoadMore() {
				// Set before the request so the reply is appended and shown through the existing
				// adapter.
				isfresh=false;
				isload=true;
				isnotification=true;				
				// For example, with currentpage 2 and totalpage 3 page 3 is requested; at 3 of 3 a
				// no-more toast shows and the footer's loading state is stopped, since no reply
				// will do it.
				if (currentpage < totalpage) {
					currentpage = currentpage + 1;
					if (type.equals("guide")) {
						client.getlistMessageGuide(currentpage);
					}else{						
						client.getlistMessage(currentpage);
					}
				}else {			
					UiUtil.showShortToast(getApplicationContext(), "没有更多信息了");
					ls.stopLoadMore();
				}
			}
		});
		
	}

	@Override
	public void onRefresh() {
		// Same replace path as onStart, triggered by the swipe gesture.
		isfresh=true;	
		isload=false;
		isnotification=false;
		if (type.equals("guide")) {
			client.getlistMessageGuide(1);
		}else {
			client.getlistMessage(1);
		}
		
	}
	
	public class MyonClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.head_leftBtn:
				finish();
				break;

			default:
				break;
			}

		}
	}
	
	class GuideEarningsidentificationhomeAdapterHttpClient extends HttpRequest {
		public GuideEarningsidentificationhomeAdapterHttpClient(Context context, INetResult iNetResult) {
			super(context, iNetResult);
		}
		
		// 用户消费明细
		public void getlistMessage(int page) {
			// The two requests differ only in action and id key (userId here, guideId below), both
			// filled from the stored userId; both use request code 500 so one handler serves them.
			RequestParams params = new RequestParams();
			params.add("userId",SharedRrefsGuideUtil.getValue(EarningsParticularlist.this, "userId", ""));
			params.put("currentPage", page);
			// Fixed page size of 50 rows.
			params.put("rowCountPerPage", 50);
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=yhMoneyList", params, 500); // 发送POST请求
		}
		// 导游收益明细
		public void getlistMessageGuide(int page) {
			RequestParams params = new RequestParams();
			params.add("guideId",SharedRrefsGuideUtil.getValue(EarningsParticularlist.this, "userId", ""));
			params.put("currentPage", page);
			params.put("rowCountPerPage", 50);
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userMoneyList", params, 500); // 发送POST请求
		}

		@Override
		public void onRequestSuccess(JSONObject response, int requestCode) throws IOException {
			if (requestCode == 500) {
				// Indicators are stopped before parsing, so they stop even if the JSON turns out
				// to be malformed.
				ls.stopLoadMore();
				swrl.setRefreshing(false);
				if(swrl.isRefreshing()){
					UiUtil.showShortToast(getApplicationContext(), "刷新完成");
				}
				swrl.setRefreshing(false);
				UiUtil.MyLogsmall("act=userMoneyList", response.toString());
					
				gson = new Gson();
				try {
					currentpage = response.getInt("currentPage");
					totalpage = response.getInt("totalPage");
					// dataInfo holds a JSON string; the TypeToken keeps the element type so Gson
					// builds EarningsParticularlistEntity objects.
					particularlist = gson.fromJson(response.getString("dataInfo"), new TypeToken<List<EarningsParticularlistEntity>>(){}.getType());

					if(isfresh){
						// Takes the parsed page list itself as the displayed list.
						earningslist=particularlist;
					}
					if(isload){
						putdatatoearnlist(particularlist);
					}
					// With no rows the load-more footer is turned off; any rows turn it back on.
					if(earningslist.size()<1){
						ls.setFooterDividersEnabled(false);
						ls.setPullLoadEnable(false);
					}else {
						ls.setFooterDividersEnabled(true);
						ls.setPullLoadEnable(true);
					}									

					// Refresh replies bind a new adapter to the replaced list; load-more replies
					// only notify the existing adapter of the appended rows.
					if(!isnotification){						
						adapter=new GuideEarningsidentificationHomeAdapter(EarningsParticularlist.this,earningslist,type);
						ls.setAdapter(adapter);
					}else {						
						adapter.notifyDataSetChanged();
					}

				} catch (JSONException e) {
					// On a parse error the displayed list and adapter stay as they were.
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Appends the page's rows to the displayed list in order, keeping the existing rows.
	 */
	private void putdatatoearnlist(List<EarningsParticularlistEntity> pagelist) {
		for (int i = 0; i < pagelist.size(); i++) {
			earningslist.add(pagelist.get(i));
		}
	}
}
