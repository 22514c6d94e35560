/*
 * Shows one row per team entry: code, creation data, place, total price, order time, head picture,
 * headcount, a state label and an action button. getView inflates or recycles a row, binds it
 * through a ViewHolder kept as the view's tag, then fills it from the entity at that position. The
 * status picks both the button text and the state label, and the click handler later reads the
 * button text back to choose its action, so both switches must use the same strings.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideReadlyToGoEntity;
import com.squareup.picasso.Picasso;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GuideMyTeamAdapter extends BaseAdapter {
	/**
	 * Held by reference; its current size is the row count.
	 */
	private List<GuideReadlyToGoEntity> guidescrapeentity;
	Activity activity;

	public GuideMyTeamAdapter(Activity activity, List<GuideReadlyToGoEntity> guidescrapeentity) {
		this.guidescrapeentity = guidescrapeentity;
		this.activity = activity;

	}

	@Override
	public int getCount() {
		return guidescrapeentity.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed as an Integer, not the entity at it.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		// Final so the click listener below can read the holder's button text.
		final ViewHolder holder;
		if (convertView == null) {
			// A null parent means the item root's layout params are not taken from the list.
			view = LayoutInflater.from(activity).inflate(R.layout.guidescrapelistitem, null);
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		holder.tvGuidescraptlistitemOrdercode.setText("组团编号："+guidescrapeentity.get(position)
				.getOrderCode());// 订单 编号
		// The label is fixed text; the time value beside it is the creation data set next.
		holder.daoyou.setText("时间：");
		holder.tvGuidescraptlistitemGuidename.setText(guidescrapeentity.get(
				position).getCreatedata());
		holder.tvguidescrapelistitem_place
		.setText(guidescrapeentity.get(position).getReleaseName());
		// Example: money 200 shows "￥ 200".
		holder.tvGuidescraptlistitemMoney.setText("￥ "
				+ guidescrapeentity.get(position).getMoney());// 总价
		holder.tvGuidescraptlistitemOrdertime
		.setText(guidescrapeentity.get(position).getOrderCreatetime());
		
		// An empty or null value shows the default picture, so a recycled row keeps none of the
		// previous row's.
		if (!TextUtils.isEmpty(guidescrapeentity.get(position).getHeadPortrait())) {
			Picasso.with(activity)
			.load((guidescrapeentity.get(position).getHeadPortrait()))
			.into(holder.ivTouristguidelistItemHeadpicture);
		} else {
			Picasso.with(activity).load(R.drawable._headpic).into(holder.ivTouristguidelistItemHeadpicture);
		}
		guidescrapeentity.get(position).getCreatedata();
		int status = guidescrapeentity.get(position).getStatus();
		// Set on every bind, so the headcount block is shown for all rows.
		holder.llrenshuitem.setVisibility(View.VISIBLE);
		// Example: num 3 and peopleNum 10 give "3/10".
		holder.btguidescrapelistitem_personnum.setText(guidescrapeentity.get(position).getNum()+"/"+guidescrapeentity.get(position).getPeopleNum());
		// Statuses 4, 5 and 6 set the button; any other status clears its text, so a recycled row
		// keeps no action, though it keeps the background.
		switch (status) {
		case 4:
			holder.btGuidescrapelistitem.setText("查看");
			holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.buttonbluelarge_angle);
			break;
		case 5:
			holder.btGuidescrapelistitem.setText("确定出发");
			holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.button_orange_andlargeradius);
			break;
		case 6:
			holder.btGuidescrapelistitem.setText("出团中");
			holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.buttonbluelarge_angle);
			break;
		default:
			holder.btGuidescrapelistitem.setText("");
			break;
		}
		// For statuses other than 4, 5 and 6 the state label is left untouched, so a recycled row
		// shows the previous row's label and background.
		if(status==5){
			holder.tvGuidescraptlistitemOrderstate.setText("待出团");
			holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.daichuuan);
		}else if(status==6){
			holder.tvGuidescraptlistitemOrderstate.setText("出团中");
			holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.lanchutuan);
		}else if(status==4){
			holder.tvGuidescraptlistitemOrderstate.setText("已完成");
			holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.wancheng);
		}
		// A new listener replaces the old one on each bind, so a recycled button acts on its
		// current text.
		holder.btGuidescrapelistitem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Switches on the text the status switch set; empty text falls to default and does
				// nothing.
				switch (holder.btGuidescrapelistitem.getText().toString()) {
				case "查看":
					UiUtil.showLongToast(activity, "查看");
					break;
				case "确定出发":
					// Starts GuideReadlyToGo with no extras, so that screen receives nothing about
					// this row.
					Intent intentto = new Intent(activity, GuideReadlyToGo.class);
					activity.startActivity(intentto);
					break;
				case "出团中":
					UiUtil.showLongToast(activity, "出团中");
					break;
				default:
					break;
				}
			}
		});
		return view;
	}

	/**
	 * Fields are bound by ButterKnife from the row view passed to the constructor, so every id
	 * must exist in the inflated layout.
	 */
	static class ViewHolder {

		@InjectView(R.id.tv_guidescraptlistitem_ordercode)
		TextView tvGuidescraptlistitemOrdercode;

		@InjectView(R.id.tv_touristguidelist_item_time)
		TextView tvTouristguidelistItemTime;

		@InjectView(R.id.tv_guidescraptlistitem_orderstate)
		TextView tvGuidescraptlistitemOrderstate;

		@InjectView(R.id.iv_touristguidelist_item_headpicture)
		CircleImageView ivTouristguidelistItemHeadpicture;

		@InjectView(R.id.tv_guidescraptlistitem_guidename)
		TextView tvGuidescraptlistitemGuidename;
		@InjectView(R.id.tv_guidescraptlistitem_ordertime)
		TextView tvGuidescraptlistitemOrdertime;

		@InjectView(R.id.tv_guidescraptlistitem_money)
		TextView tvGuidescraptlistitemMoney;

		@InjectView(R.id.bt_guidescrapelistitem)
		TextView btGuidescrapelistitem;
		@InjectView(R.id.tv_guidescrapelistitem_place)
		TextView tvguidescrapelistitem_place;
		@InjectView(R.id.ll_renshuitem)
		LinearLayout llrenshuitem;
		@InjectView(R.id.bt_guidescrapelistitem_personnum)
		TextView btguidescrapelistitem_personnum;
		@InjectView(R.id.tv_guidescrapelistitem_daoyou)
		TextView daoyou;

		
		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
