/*
 * Shows a paged, sortable list of tourist trips loaded from a server. onStart, onRefresh,
 * onLoadMore and the sort popup all request a page through the inner HttpRequest client. Its
 * onRequestSuccess reads currentPage, totalPage and dataInfo, then either starts Alltouristlist
 * over or appends to it. It then attaches a new adapter or notifies the current one. The flags
 * ischongzhi, isnotification, isloaddata and isMaxNum are set before each request and read in that
 * callback, so they must be set before GetdataTouristlist is called. Tapping a row opens its trip
 * details if a userId is stored, and otherwise opens the login screen.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyHomeTouristListAdapter;
import com.android.shandongtuoyantuoyanlvyou.adapter.PopupwindowAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristList;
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

public class GuideTouristList extends BaseActivity implements AdapterView.OnItemClickListener, XListView.IXListViewListener {
	@InjectView(R.id.ls_guidetouristlist)
	XListView ls;
	@InjectView(R.id.rl_guidetouristlist_selectercondition)
	RelativeLayout rl_select;
	@InjectView(R.id.tv_tourist_guidelist_pricemostlow)
	TextView tv_select;
	private List<TouristList> touristlist;
	private PopupWindow mpopupwindow;
	private List<String> popdatalist;
	private ListView poplist;
	private GuideTouristListActivityHttpClient client;
	private Gson gson;
	private List<TouristList> Alltouristlist;
	private MyHomeTouristListAdapter adapter;// 列表正在用的适配器
	private int type;// 得到是市级游还是景点游的值
	private String whichselectbeforeId;// 通过上一个页面得到城市id或景点id
	private boolean ischongzhi = true;// 用来判断是否刷新
	private boolean isMaxNum = false;// 判断是否到达最大页数
	private boolean isnotification = false;// 判断是否加载更多后才刷新
	private boolean isloaddata = true;// 判断加载的数据还有没有
	private String tag;
	/**
	 * These tag strings are sent as the "type" parameter: "1" is picked by 价格最高, "2" by 价格最低 and
	 * as the default, and "3" by 最早出发.
	 */
	private String moneybesttop = "1";
	private String moneybestlow = "2";
	private String gofirst = "3";
	/**
	 * Both values are overwritten from every response, and onLoadMore compares them to decide
	 * whether another page exists.
	 */
	private int totalPage;
	private int currentPage = 1;
	private boolean isfirst = true;// 判断是否是在第一次进入该界面

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide_tourist_list);
		ButterKnife.inject(this);
		// Runs before the first request in onStart, so the first list is requested with the
		// moneybestlow tag.
		tag = moneybestlow;
		// With both pulls enabled, XListView calls back into onRefresh and onLoadMore on this
		// activity.
		ls.setXListViewListener(this);
		ls.setPullLoadEnable(true);
		ls.setPullRefreshEnable(true);

	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every onStart, so returning to this screen rebuilds the client and reloads page
		// 1 with the current sort, as a refresh does.
		initView();
	}

	private void initView() {
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		setHeadTitle("游客列表");
		client = new GuideTouristListActivityHttpClient(this, this);
		Intent intent = getIntent();
		// When the extra is absent, type is 100, so neither branch runs and whichselectbeforeId
		// keeps its earlier value.
		type = intent.getIntExtra("type", 100);
		if (type == 0) {
			whichselectbeforeId = intent.getStringExtra("cityId");
		} else if (type == 1) {
			whichselectbeforeId = intent.getStringExtra("scenicId");
		}
		ischongzhi = true;
		isnotification = false;
		// Page 1 is requested with ischongzhi true, so the callback starts a new list and attaches
		// a new adapter.
		client.GetdataTouristlist(tag, 1);
		rl_select.setOnClickListener(new MyonClick());
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// 假如position没有超出数组的最大，则可以进行以后的操作，假如超出，则就是其他选项，就不需要有效
		// position 0 是列表头部
		if (position >= 1 && position <= Alltouristlist.size()) {
			// 每次进入详情必判断用户是否存在
			String userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", null);
			// The userId is read with a null default, so a missing or empty value both lead to the
			// login screen.
			if (TextUtils.isEmpty(userId)) {
				UiUtil.showShortToast(getApplicationContext(), "请您先登录之后再查看导游订单详情");
				Intent intent = new Intent(getApplicationContext(), Loading.class);
				startActivity(intent);
			} else {
				// Rows are shifted by one for the header; for example, position 1 reads
				// Alltouristlist index 0.
				String tripId = Alltouristlist.get(position - 1).getTripId();
				Intent intent = new Intent(GuideTouristList.this, GuideTouristListParticular.class);
				UiUtil.MyLogsmall("tripid", tripId);
				intent.putExtra("tripId", tripId);
				startActivity(intent);
			}
		}

	}

	public class MyonClick implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// One listener type serves both the back button and the sort bar, choosing by view id.
			switch (v.getId()) {
			case R.id.rl_guidetouristlist_selectercondition:
				setpopupwindow();
				break;
			case R.id.head_leftBtn:
				finish();
				break;
			default:
				break;
			}
		}
	}

	@Override
	public void onRefresh() {
		ischongzhi = true;
		isnotification = false;
		ls.setRefreshTime(TimeUtils.getCurrentTimeInString());
		// currentPage is not reset here; the response's currentPage replaces it when the page
		// arrives.
		client.GetdataTouristlist(tag, 1);

	}

	@Override
	public void onLoadMore() {
		ischongzhi = false;
		// For example, with currentPage 2 and totalPage 3, page 3 is requested; at 3 of 3, no
		// request is sent and the footer is stopped with a toast.
		if (currentPage < totalPage) {
			isloaddata = true;
			currentPage = currentPage + 1;
			isnotification = true;
			client.GetdataTouristlist(tag, currentPage);
		} else {
			isloaddata = false;
			isMaxNum = true;
			UiUtil.showShortToast(getApplicationContext(), "暂时没有更多信息了");
			ls.stopLoadMore();
		}
	}

	private void setpopupwindow() {
		// The list is rebuilt on every opening; its positions 0 to 2 match the cases in the item
		// listener below.
		popdatalist = new ArrayList<String>();
		popdatalist.add("价格最高");
		popdatalist.add("最早出发");
		popdatalist.add("价格最低");
		View view = LayoutInflater.from(this).inflate(R.layout.popupwindowselect_item, null);
		mpopupwindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
		mpopupwindow.setContentView(view);
		poplist = (ListView) view.findViewById(R.id.popupwindow_list);
		poplist.setAdapter(new PopupwindowAdapter(this, popdatalist));
		// Any touch on the popup's own content view dismisses it; returning false lets the touch
		// continue to the views beneath.
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				mpopupwindow.dismiss();
				return false;
			}
		});
		poplist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Each case sets the sort tag and the label, then calls onRefresh, which requests
				// page 1 again with the new tag.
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
				default:
					break;
				}
				mpopupwindow.dismiss();
			}
		});
		// A background drawable together with setOutsideTouchable lets touches outside the popup
		// dismiss it.
		mpopupwindow.setBackgroundDrawable(new BitmapDrawable());
		mpopupwindow.setOutsideTouchable(true);
		mpopupwindow.showAsDropDown(rl_select);
	}

	class GuideTouristListActivityHttpClient extends HttpRequest {
		public GuideTouristListActivityHttpClient(Context context, INetResult iNetResult) {
			super(context, iNetResult);
		}

		public void GetdataTouristlist(String tag, int currentpage) {
			RequestParams params = new RequestParams();
			params.add("state", "1");
			params.add("status", "1");
			// Pages are requested 20 rows at a time, using the page number the caller passed.
			params.put("currentPage", currentpage);
			params.put("rowCountPerPage", 20);
			params.put("type", tag);

			// The request code 1017 is the one onRequestSuccess matches; responses with any other
			// code are ignored.
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripList", params, 1017);

		}

		@Override
		public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
			if (requestCode == 1017) {
				UiUtil.MyLogsmall("guidelist", jsonObject.toString());
				// The toast appears only for refreshes after the first load, because isfirst is
				// cleared just below.
				if (ischongzhi && !isfirst) {
					UiUtil.showShortToast(getApplicationContext(), "刷新完成");
				}
				isfirst = false;
				gson = new Gson();
				try {
					// If any of these keys is missing, a JSONException skips everything below,
					// including stopping the refresh and load-more indicators.
					currentPage = jsonObject.getInt("currentPage");
					totalPage = jsonObject.getInt("totalPage");
					touristlist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<TouristList>>() {
					}.getType());
					UiUtil.MyLogsmall("isloaddata", String.valueOf(isloaddata));
					if (ischongzhi) {
						// Only a refresh starts a new list; a load-more page is appended to the
						// existing one.
						Alltouristlist = new ArrayList<TouristList>();
					}
					// After load-more has hit the last page, isloaddata stays false, so a later
					// refresh adds its page only through the isMaxNum branch below. The page is
					// appended once.
					if (isloaddata) {
						putadapter(touristlist);
					} else if (ischongzhi) {
						if (isMaxNum) {
							putadapter(touristlist);
						}
					}
					// Fewer than 5 items turns off pull-up loading and the footer dividers; for
					// example, a 3-item list cannot be pulled up.
					if (Alltouristlist.size() < 5) {
						ls.setPullLoadEnable(false);
						ls.setFooterDividersEnabled(false);
					} else {
						ls.setPullLoadEnable(true);
						ls.setFooterDividersEnabled(true);
					}
					// A refresh builds and attaches a new adapter; after load-more the attached
					// adapter, which holds Alltouristlist, is notified.
					if (isnotification == false) {
						adapter = new MyHomeTouristListAdapter(GuideTouristList.this, Alltouristlist);
						ls.setAdapter(adapter);
					} else
						adapter.notifyDataSetChanged();
					// The row listener is set again after every successful response, whichever
					// adapter is attached.
					ls.setOnItemClickListener(GuideTouristList.this);
					ls.stopLoadMore();
					ls.stopRefresh();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		}
	}

	private void putadapter(List<TouristList> touristlist) {
		// Items are appended in server order, with no check for duplicates.
		for (int i = 0; i < touristlist.size(); i++) {
			Alltouristlist.add(touristlist.get(i));
		}
		UiUtil.MyLogsmall("alltourstlist", Alltouristlist.toString());
	}
}
