/*
 * Shows one trip order's details and lets the user confirm departure with the current location or
 * cancel the order. onCreate reads the order id and display flags from the launching Intent. Each
 * onStart wires the buttons and requests the order, and the reply fills the widgets from one of
 * two entity types, chosen by state. The loaded GuideReadlyToGoEntity is shared state: the confirm
 * and cancel requests read its order code and first user id, so they do nothing until it arrives.
 * A successful confirm or cancel shows a toast and closes the activity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideReadlyToGoEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.OrderParticularEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterSureToGo extends BaseActivity {

	@InjectView(R.id.btaftersuretogo_suretogo)
	Button suretogo;
	@InjectView(R.id.civ_aftersuretogo_headpic)
	CircleImageView civAftersuretogoHeadpic;
	@InjectView(R.id.tv_aftersuretogo_time)
	TextView tvAftersuretogoTime;
	@InjectView(R.id.tv_aftersuretogo_place)
	TextView tvAftersuretogoPlace;
	@InjectView(R.id.tv_aftersuretogo_daynumber)
	TextView tvAftersuretogoDaynumber;
	@InjectView(R.id.tv_aftersuretogo_personnumber)
	TextView tvAftersuretogoPersonnumber;
	@InjectView(R.id.iv_guidesureorder_call)
	ImageView ivGuidesureorderCall;
	@InjectView(R.id.tv_aftersuretogo_money)
	TextView tvAftersuretogoMoney;
	@InjectView(R.id.tv_aftersuretogo_creattime)
	TextView tvAftersuretogoCreattime;
	@InjectView(R.id.tv_aftersuretogo_aftertime)
	TextView tvAftersuretogoAftertime;
	@InjectView(R.id.bt_aftersuretogo_finish)
	Button btAftersuretogoFinish;
	@InjectView(R.id.tvaftersuretogo_ordercode)
	TextView tvaftersuretogoordercode;
	@InjectView(R.id.civ_aftersuretogo_guideheadpic)
	CircleImageView civ_guidehead;
	@InjectView(R.id.tv_aftersuretogo_guidename)
	TextView tvguidename;
	@InjectView(R.id.iv_aftersuretogo_guidesex)
	ImageView ivsex;
	@InjectView(R.id.tv_aftersuretogo_age)
	TextView tvguideage;
	@InjectView(R.id.tv_aftersuretogo_guidecode)
	TextView tvguidecode;
	@InjectView(R.id.iv_aftersuretogo_guidephone)
	ImageView ivguidephone;
	@InjectView(R.id.ll_aftersuretogo_touristllook)
	LinearLayout touristllook;
	@InjectView(R.id.ll_chengjiaoshijian)
	LinearLayout llchengjiaoshijian;
	/**
	 * -1 when the Intent lacks the extra; 1 and 2 change which guide and tourist sections are
	 * shown.
	 */
	private int singletype;
	/**
	 * Created once in onCreate with this activity passed as the INetResult; replies are handled in
	 * its onRequestSuccess.
	 */
	private AfterSurdToGoHttpClient client;

	private String orderId;
	/**
	 * Launch extra; the value 查看 hides both action buttons and selects the OrderParticularEntity
	 * parsing path.
	 */
	String state;
	/**
	 * Never null after onCreate, because an absent or empty extra becomes an empty string; the
	 * later type.equals calls rely on that.
	 */
	String type;
	/**
	 * Number the call icons dial. Each fill method overwrites it, and the guide branch of
	 * putdatatoweigets then replaces the mobile number with the guide's phone.
	 */
	String phoneNum;
	private Gson gson;
	/**
	 * Set only on the non-查看 reply path; cancleOrder and sendSureToGo return early while it is
	 * null.
	 */
	private GuideReadlyToGoEntity guideReadlyToGoEntity;
	/**
	 * Holds whichever confirmation dialog was shown last, so the dismiss listeners close that one.
	 */
	private AlertDialog dialog;
	/**
	 * -1 when absent; in the 查看 path with an empty type, 1 hides the order call icon.
	 */
	private int name;
	/**
	 * -1 when absent; 8 hides the deal-time row and the tourist section and, with singletype,
	 * decides whether the guide block is filled.
	 */
	private int status;
	String headpic;
	private OrderParticularEntity orderparticularentity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_after_sure_to_go);
		// Must follow setContentView, since the injector finds the widgets in the view hierarchy
		// that call installs.
		ButterKnife.inject(this);
		Intent intent = getIntent();
		orderId = intent.getStringExtra("orderId");
		state = intent.getStringExtra("state");
		headpic = intent.getStringExtra("headpic");
		type = intent.getStringExtra("type");
		name = intent.getIntExtra("name", -1);
		if (TextUtils.isEmpty(type)) {
			type = "";
		}
		client = new AfterSurdToGoHttpClient(this, this);
		status = getIntent().getIntExtra("status", -1);
		singletype = getIntent().getIntExtra("singletype",-1);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Runs on every start, so listeners and button visibility are reapplied each time the
		// activity returns to the foreground.
		initView();

		if (!TextUtils.isEmpty(type) && type.equals("tourist")) {
			// The tourist section is shown only when type is tourist, status is not 8 and
			// singletype is 2. For example, status 3 with singletype 2 shows it, while singletype
			// 1 or status 8 leaves it untouched.
			if (status != 8 && singletype != 1) {
				if (singletype == 2) {
					touristllook.setVisibility(View.VISIBLE);
				}
			}
		}
		// Refetched on every start, so the page reflects the order's current data after returning
		// from elsewhere.
		client.getGuideReadlyToGoBaseMessage(orderId);
	}

	private void initView() {

		setHeadTitle("订单详情");
		// One MyonClick class serves both the back button and the confirm button, telling them
		// apart by view id.
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		suretogo.setOnClickListener(new MyonClick());

		btAftersuretogoFinish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				showcancledialog();
			}
		});
		// Only the 查看 state changes visibility; any other or empty state leaves both buttons
		// shown.
		if (!TextUtils.isEmpty(state)) {
			switch (state) {

			case "查看":
				btAftersuretogoFinish.setVisibility(View.GONE);
				suretogo.setVisibility(View.GONE);
				break;
			}
		}
	}

	public class MyonClick implements OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.btaftersuretogo_suretogo:
				// Coordinates are read when the button is pressed and captured by the dialog, so
				// the values sent are the ones checked here.
				double jingdu = LocationUtil.getInstance().getBdLocation().getLongitude();
				double weidu = LocationUtil.getInstance().getBdLocation().getLatitude();
				// Double.MIN_VALUE marks a location that has not been obtained
				if (weidu == Double.MIN_VALUE | jingdu == Double.MIN_VALUE) {
					UiUtil.showShortToast(getApplicationContext(), "获取景点位置失败！");
				} else {
					showdialog(weidu, jingdu);
				}
				break;
			case R.id.head_leftBtn:
				finish();
				break;
			default:
				break;
			}
		}
	}

	private void showcancledialog() {
		// Uses the same layout as the departure dialog but sets its own two message lines.
		dialog = new AlertDialog.Builder(this).create();
		View view = LayoutInflater.from(this).inflate(R.layout.aftersuretogodialog_item, null);
		TextView tvsure = (TextView) view.findViewById(R.id.sure);
		TextView tvcancle = (TextView) view.findViewById(R.id.cancle);
		TextView message1 = (TextView) view.findViewById(R.id.dialog_message);
		TextView message2 = (TextView) view.findViewById(R.id.dialog_message2);
		message2.setText("此订单？");
		message1.setText("您是否确认取消");
		tvsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The dialog is not dismissed here; a successful cancel finishes the activity from
				// onRequestSuccess.
				client.cancleOrder();
			}
		});
		tvcancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.show();
	}

	private void showdialog(final double weidu, final double jingdu) {
		dialog = new AlertDialog.Builder(this).create();
		View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aftersuretogodialog_item, null);
		TextView tvsure = (TextView) view.findViewById(R.id.sure);
		TextView tvcancle = (TextView) view.findViewById(R.id.cancle);
		tvsure.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Arguments go in as (longitude, latitude), matching sendSureToGo's parameter
				// order, which then sends latitude as mapy and longitude as mapx.
				client.sendSureToGo(jingdu, weidu);
				dialog.dismiss();
			}
		});
		tvcancle.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.setView(view);
		dialog.show();
	}

	class AfterSurdToGoHttpClient extends HttpRequest {

		public AfterSurdToGoHttpClient(Context context, INetResult iNetResult) {
			super(context, iNetResult);
		}

		/**
		 * The reply comes back under request code 1034.
		 */
		public void getGuideReadlyToGoBaseMessage(String orderId) {
			RequestParams params = new RequestParams();
			params.put("orderId", orderId);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=userOrderView", params, 1034);
		}

		/**
		 * Sends only the order code, without coordinates, under the same code 1035 as the located
		 * overload.
		 */
		public void sendSureToGo() {
			RequestParams params = new RequestParams();
			String code = guideReadlyToGoEntity.getOrderCode();
			params.put("orderCode", code);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=confirmSetOut", params, 1035);
		}

		public void cancleOrder() {
			// Nothing to cancel with until the order's page has loaded.
			if (guideReadlyToGoEntity == null) {
				return;
			}
			RequestParams params = new RequestParams();
			params.put("orderId", orderId);
			// Only the first entry of the order's user list is sent as userIds.
			String userIds = guideReadlyToGoEntity.getUserlist().get(0).getUserId();
			params.put("userIds", userIds);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=cancelOrder", params, 100);
		}

		public void sendSureToGo(double jingdu, double weidu) {
			// No order code to send until the order's page has loaded.
			if (guideReadlyToGoEntity == null) {
				return;
			}
			RequestParams params = new RequestParams();
			String code = guideReadlyToGoEntity.getOrderCode();
			params.put("orderCode", code);
			params.put("mapy", Double.valueOf(weidu));
			params.put("mapx", Double.valueOf(jingdu));
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=confirmSetOut", params, 1035);
		}

		@Override
		public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
			// The request code routes the reply: 1034 is the order load, 1035 the departure
			// confirmation and 100 the cancellation.
			if (requestCode == 1034) {
				gson = new Gson();
				try {
					// In the 查看 state the reply is parsed as OrderParticularEntity, otherwise as
					// GuideReadlyToGoEntity. Only the latter is kept for later confirm and cancel
					// requests.
					if (state.endsWith("查看")) {
						orderparticularentity = gson.fromJson(jsonObject.getString("dataInfo"),
								OrderParticularEntity.class);
						putdatatoweigets(orderparticularentity);
					} else {
						guideReadlyToGoEntity = gson.fromJson(jsonObject.getString("dataInfo"),
								GuideReadlyToGoEntity.class);
						putdatatoweiget(guideReadlyToGoEntity);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if (requestCode == 1035) {
				UiUtil.MyLogsmall("act=confirmSerOut", jsonObject.toString());
				UiUtil.showShortToast(getApplicationContext(), "您的团队已出发");
				finish();
			}
			if (requestCode == 100) {
				UiUtil.showShortToast(getApplicationContext(), "您的订单已取消");
				finish();
			}
		}
	}

	private void putdatatoweigets(final OrderParticularEntity orderparticularentity) {
		tvaftersuretogoordercode.setText(orderparticularentity.getOrderCode());
		tvAftersuretogoTime.setText(orderparticularentity.getCreatedata());
		tvAftersuretogoPlace.setText(orderparticularentity.getReleaseName());
		tvAftersuretogoDaynumber.setText(orderparticularentity.getDays() + " 天");
		String peoplenum = "";
		// getPeopleNum holds the top of a band. For example, 10 shows 6-10 人, and any value other
		// than 5, 10, 15 or 20 leaves the text empty.
		switch (orderparticularentity.getPeopleNum()) {
		case 5:
			peoplenum = "1-5 人";
			break;
		case 10:
			peoplenum = "6-10 人";
			break;
		case 15:
			peoplenum = "11-15 人";
			break;
		case 20:
			peoplenum = "16-20 人";
			break;
		}
		if (status == 8) {
			llchengjiaoshijian.setVisibility(View.GONE);
		}
		tvAftersuretogoPersonnumber.setText(peoplenum.toString());
		tvAftersuretogoMoney.setText(String.valueOf(orderparticularentity.getMoney()));
		tvAftersuretogoCreattime.setText(orderparticularentity.getTripCreatetime());
		tvAftersuretogoAftertime.setText(orderparticularentity.getOrderCreatetime());
		phoneNum = orderparticularentity.getMobilePhone();
		// Any non-empty type hides the order call icon. With an empty type it is hidden only when
		// name is 1; otherwise it dials the order's mobile phone.
		if (!TextUtils.isEmpty(type)) {
			ivGuidesureorderCall.setVisibility(View.GONE);
		} else {
			// Copied into a final local so this listener keeps the mobile number even after
			// phoneNum is replaced below.
			final String phoneNums = orderparticularentity.getMobilePhone();
			if (name == 1) {
				ivGuidesureorderCall.setVisibility(View.GONE);
			} else {
				ivGuidesureorderCall.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNums));
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						startActivity(intent);
					}
				});
			}
		}
		// Since -1 is not 8, the guide block is filled for every status except 8, and for status 8
		// only when singletype is 1.
		if (status != 8 || status == -1 || singletype == 1) {
			if (orderparticularentity.getGuideHeadPortrait().length() > 0) {
				// With singletype 1, a non-empty portrait URL is not loaded and the view keeps its
				// layout image.
				if(singletype!=1){
					Picasso.with(this).load(orderparticularentity.getGuideHeadPortrait()).into(civ_guidehead);
				}
			} else {
				civ_guidehead.setImageResource(R.drawable._headpic);
			}
			tvguidename.setText(orderparticularentity.getRealName());
			switch (orderparticularentity.getSex()) {
			case 0:
				ivsex.setImageResource(R.drawable.boy);
				break;
			case 1:
				ivsex.setImageResource(R.drawable.girl);
				break;
			}
			tvguideage.setText(String.valueOf(orderparticularentity.getAge() + " 岁"));
			tvguidecode.setText(orderparticularentity.getDaoyouId());
			phoneNum = orderparticularentity.getPhone();
			// This listener reads the phoneNum field at click time, so it dials the guide's phone
			// set just above.
			ivguidephone.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}
			});
		}
		// For tourists, the passed-in headpic is replaced with the order's own portrait before the
		// 查看 check below.
		if (type.equals("tourist")) {
			headpic = orderparticularentity.getHeadPortrait();
		}
		// In 查看, a missing or empty headpic leaves the image as laid out; in any other state the
		// order's portrait is loaded directly.
		if (state.equals("查看")) {
			if (headpic != null && headpic.length() > 0) {
				Picasso.with(getApplicationContext()).load(headpic).into(civAftersuretogoHeadpic);
			}
		} else {
			Picasso.with(getApplicationContext()).load(orderparticularentity.getHeadPortrait())
					.into(civAftersuretogoHeadpic);
		}
	}

	private void putdatatoweiget(final GuideReadlyToGoEntity guideReadlyToGoEntity) {
		tvaftersuretogoordercode.setText(guideReadlyToGoEntity.getOrderCode());
		tvAftersuretogoTime.setText(guideReadlyToGoEntity.getCreatedata());
		tvAftersuretogoPlace.setText(guideReadlyToGoEntity.getReleaseName());
		tvAftersuretogoDaynumber.setText(guideReadlyToGoEntity.getDays() + " 天");
		// Unlike putdatatoweigets, the people count is shown raw with 人 rather than as a band.
		tvAftersuretogoPersonnumber.setText(String.valueOf(guideReadlyToGoEntity.getPeopleNum() + " 人"));
		tvAftersuretogoMoney.setText(String.valueOf(guideReadlyToGoEntity.getMoney()));
		tvAftersuretogoCreattime.setText(guideReadlyToGoEntity.getTripCreatetime());
		tvAftersuretogoAftertime.setText(guideReadlyToGoEntity.getOrderCreatetime());
		phoneNum = guideReadlyToGoEntity.getMobilePhone();
		// Reads phoneNum when clicked, so it dials whatever number the field holds at that moment.
		ivGuidesureorderCall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(intent);
			}
		});
		if (state.equals("查看")) {
			if (headpic != null && headpic.length() > 0) {
				Picasso.with(getApplicationContext()).load(headpic).into(civAftersuretogoHeadpic);
			}
		} else if (!TextUtils.isEmpty(guideReadlyToGoEntity.getHeadPortrait())) {
			Picasso.with(getApplicationContext()).load(guideReadlyToGoEntity.getHeadPortrait())
					.into(civAftersuretogoHeadpic);
		}
	}

}
