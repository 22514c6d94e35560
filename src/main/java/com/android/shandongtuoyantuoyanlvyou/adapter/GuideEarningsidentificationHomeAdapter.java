/*
 * Fills an adapter view with one row per earnings entry, showing its order code, signed money and
 * release name. getView inflates the row layout only when no recycled row is given, keeps the
 * row's views in a ViewHolder stored as the view's tag, and reuses both on later calls. The type
 * string given at construction chooses the sign shown before every amount.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.entity.EarningsParticularlistEntity;

import java.util.List;

public class GuideEarningsidentificationHomeAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * Held by reference, not copied, so its current size is the row count on each call.
	 */
	private List<EarningsParticularlistEntity> particularlist;
	/**
	 * Must not be null, since getView calls equals on it; "tourist" gives a minus sign, any other
	 * value a plus.
	 */
	private String type;

	public GuideEarningsidentificationHomeAdapter(Activity activity,
			List<EarningsParticularlistEntity> particularlist,String type) {
		this.activity = activity;
		this.type=type;
		this.particularlist = particularlist;
	}

	@Override
	public int getCount() {
		return particularlist.size();
	}

	@Override
	public Object getItem(int position) {
		return particularlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids do not stay with an entry when the list changes.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
		ViewHolder holder;
		if (convertView == null) {
			// A null parent means the item root's layout params are not taken from the list.
			view = LayoutInflater.from(activity).inflate(
					R.layout.guide_earnings_particluarlist_item, null);
			// ButterKnife binds the holder's fields in its constructor; the tag lets recycled rows
			// skip that lookup.
			holder = new ViewHolder(view);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}
		// With type "tourist" and money 50 the text is "- 50"; with any other type it is "+ 50".
		if(type.equals("tourist")){
			holder.tvGuideearningsparticulatlistMoney.setText("- "+String.valueOf(particularlist.get(position).getMoney()));
		}else{
			holder.tvGuideearningsparticulatlistMoney.setText("+ "+String.valueOf(particularlist.get(position).getMoney()));
		}
		holder.tvGuideearningsparticulatlistOrdercode.setText(particularlist.get(position).getOrderCode());//订单号
		holder.tvGuideevaluatelistPlace.setText(particularlist.get(position).getReleaseName());
		return view;
	}

	static class ViewHolder {
		@InjectView(R.id.tv_guideearningsparticulatlist_ordercode)
		TextView tvGuideearningsparticulatlistOrdercode;
		@InjectView(R.id.tv_guideearningsparticulatlist_money)
		TextView tvGuideearningsparticulatlistMoney;
		@InjectView(R.id.tv_guideevaluatelist_place)
		TextView tvGuideevaluatelistPlace;

		ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
