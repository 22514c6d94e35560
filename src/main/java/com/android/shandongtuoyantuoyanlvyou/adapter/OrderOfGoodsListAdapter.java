/*
 * Backs a ListView of purchased orders from OrderOfGoodsListEntity items. Each row shows the time,
 * portrait, order code, real name, journey name, price, payment state and an action button.
 * getView reuses rows through a ButterKnife-injected ViewHolder kept in the view tag, then sets
 * each field from the item at that position. The button's label is picked from the order status,
 * and its click handler dispatches on that label text: the pay label opens SureOrderOfGoods, the
 * evaluate label opens Evaluate and the not-taken label shows a toast. Tapping a portrait opens
 * GuideGlance with a type derived from the status.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.Evaluate;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.activity.SureOrderOfGoods;
import com.android.shandongtuoyantuoyanlvyou.entity.OrderOfGoodsListEntity;
import com.squareup.picasso.Picasso;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class OrderOfGoodsListAdapter extends BaseAdapter {
    private List<OrderOfGoodsListEntity> orderofgoodslist;

    private Activity activity;
    /**
     * Overwritten on each getView call with the order id of the row just bound, so it holds only
     * the most recently bound row's id.
     */
    private String orderId;

    public OrderOfGoodsListAdapter(Activity activity, List<OrderOfGoodsListEntity> orderofgoodslist) {
        this.activity = activity;
        this.orderofgoodslist = orderofgoodslist;
    }

    @Override
    public int getCount() {
        return orderofgoodslist.size();
    }

    @Override
    public Object getItem(int position) {
        return orderofgoodslist.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as row ids.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        final ViewHolder holder;
        // A new row is inflated and its views are injected once; a recycled row reuses the holder
        // from its tag.
        if (convertView == null) {

            // With a null parent, the root's XML layout parameters are not applied against the
            // list.
            view = LayoutInflater.from(activity).inflate(R.layout.orderofgoodslist_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.tvOrderofgoodslistItemTime.setText(orderofgoodslist.get(position).getCreatetime());
        // Portrait clicks are wired only when there is a portrait address, and an empty one shows
        // the default head picture; getHeadPortrait must not return null.
        if (orderofgoodslist.get(position).getHeadPortrait().length() > 0) {
            Picasso.with(activity).load(orderofgoodslist.get(position).getHeadPortrait()).into(holder.ivOrderofgoodslistItemHeadpicture);
            holder.ivOrderofgoodslistItemHeadpicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, GuideGlance.class);
                    // Values are read at click time from the list, using the captured position.
                    intent.putExtra("guideId", orderofgoodslist.get(position).getGuideId());

                    int status = orderofgoodslist.get(position).getStatus();
                    // Statuses 3 to 6 open GuideGlance with type 2; every other status, for
                    // example 1 or 7, uses type 1.
                    if (status == 3 || status == 4 || status == 5 || status == 6) {
                        //状态为去评价，已完成，待出团，出团中
                        intent.putExtra("type", 2);
                    } else {
                        intent.putExtra("type", 1);

                    }

                    activity.startActivity(intent);

                }
            });
        } else {
            holder.ivOrderofgoodslistItemHeadpicture.setImageResource(R.drawable._headpic);
        }
        // Money "150" shows as "￥ 150 元"; String.valueOf only wraps the string that is already
        // concatenated.
        holder.tvOrderofgoodslistMoney.setText("￥ " +
                String.valueOf(orderofgoodslist.get(position).getMoney() + " 元"));
        holder.tvOrderofgoodslistItemOrdercode.setText(orderofgoodslist.get(position).getOrderCode());
        holder.tvOrderofgoodslistItmename.setText(orderofgoodslist.get(position).getRealName());
        holder.tvOrderofgoodslistItemjourney.setText(orderofgoodslist.get(position).getReleaseName());
        orderId = orderofgoodslist.get(position).getOrderId();
        //订单支付状态
        int state = orderofgoodslist.get(position).getState();
        //订单状态
        int status = orderofgoodslist.get(position).getStatus();

        // Payment state 1 reads awaiting payment and 2 reads paid. Any other value sets nothing,
        // so a recycled row keeps the label of its previous item.
        if (state == 1) {
            holder.tv_state.setText("待付款");
        }
        if (state == 2) {
            holder.tv_state.setText("已付款");
        }

        // Statuses 2 and any value above 8 have no case of their own: the button is cleared, so a
        // recycled row keeps neither the text nor the background of the row it showed before.
        switch (status) {
            // Status 1 is the only one that offers payment, and its label is the exact key the
            // click handler below matches.
            case 1:
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_orange_andlargeradius);
                //未交纳费用，字变为立即付款
                holder.tvOrderofgoodslitItemPrice.setText("立即付款");
                break;
            // Statuses 3 to 6 share the blue background; of their labels, only status 3's leads
            // anywhere when clicked.
            case 3:
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_blue_and15radius);
                holder.tvOrderofgoodslitItemPrice.setText("去评价");
                break;
            case 4:
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_blue_and15radius);
                holder.tvOrderofgoodslitItemPrice.setText("已完成");
                break;
            case 5:
                holder.tvOrderofgoodslitItemPrice.setText("待出团");
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_blue_and15radius);
                break;
            case 6:
                holder.tvOrderofgoodslitItemPrice.setText("出团中");
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_blue_and15radius);
                break;
            // Statuses 7 and 8 use the gray cancel background; only status 8's label has a click
            // action, a toast.
            case 7:
                holder.tvOrderofgoodslitItemPrice.setText("已取消");
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_cancle_gray);
                break;
            case 8:
                holder.tvOrderofgoodslitItemPrice.setText("未被抢单");
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(R.drawable.button_cancle_gray);
                break;
            default:
                holder.tvOrderofgoodslitItemPrice.setText("");
                holder.tvOrderofgoodslitItemPrice.setBackgroundResource(0);
                break;
        }
        // A new listener is set on each bind, replacing the one from the row's previous item.
        holder.tvOrderofgoodslitItemPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dispatch goes by the visible label, not the status, so changing a label in the
                // switch above also turns off its action here; labels with no case do nothing when
                // clicked.
                switch (holder.tvOrderofgoodslitItemPrice.getText().toString()) {
                    case "立即付款":
                        // Opens the confirmation page with the order code, phone, order id and
                        // type 2.
                        Intent intent = new Intent(activity, SureOrderOfGoods.class);
                        //点击付款进入订单确认页面
                        String orderId = orderofgoodslist.get(position).getOrderId();
                        String phone = orderofgoodslist.get(position).getPhone();
                        intent.putExtra("orderCode", orderofgoodslist.get(position).getOrderCode());
                        intent.putExtra("phone", phone);
                        intent.putExtra("orderId", orderId);
                        intent.putExtra("type", 2);
                        activity.startActivity(intent);
                        break;
                    case "去评价":
                        //进入评价页面
                        Intent intent1 = new Intent(activity, Evaluate.class);
                        //未完成评价，点击跳到评价界面
                        String bplUserId = orderofgoodslist.get(position).getGuideId();
                        String orderid = orderofgoodslist.get(position).getOrderId();
                        String type = orderofgoodslist.get(position).getSingleType();
                        String realname = orderofgoodslist.get(position).getRealName();
                        String guideid = orderofgoodslist.get(position).getDaoyouId();
                        String money = orderofgoodslist.get(position).getMoney();
                        String headpic = orderofgoodslist.get(position).getHeadPortrait();
                        String orderphone = orderofgoodslist.get(position).getPhone();
                        // Some extra keys differ from the getters they carry: bplUserId holds
                        // getGuideId, status holds getSingleType and daoyouId holds getDaoyouId.
                        intent1.putExtra("bplUserId", bplUserId);
                        intent1.putExtra("orderId", orderid);
                        intent1.putExtra("status", type);
                        intent1.putExtra("realName", realname);
                        intent1.putExtra("daoyouId", guideid);
                        intent1.putExtra("money", money);
                        intent1.putExtra("phone", orderphone);
                        intent1.putExtra("headPortrait", headpic);
                        activity.startActivity(intent1);
                        break;

                    case "未被抢单":
                        // Status 8 means no guide has taken the order, so payment is refused with
                        // a short toast.
                        UiUtil.showShortToast(activity, "你的订单尚未被导游抢单，无法完成付款");
                        break;
                }
            }
        });

        return view;
    }


    /**
     * Static, so it holds no reference to the adapter; ButterKnife fills its eight fields from the
     * annotated ids.
     */
    static class ViewHolder {
        @InjectView(R.id.tv_orderofgoodslist_item_ordercode)
        TextView tvOrderofgoodslistItemOrdercode;
        @InjectView(R.id.tv_orderofgoodslist_item_time)
        TextView tvOrderofgoodslistItemTime;
        @InjectView(R.id.iv_orderofgoodslist_item_headpicture)
        CircleImageView ivOrderofgoodslistItemHeadpicture;
        @InjectView(R.id.tv_orderofgoodslist_itme_name)
        TextView tvOrderofgoodslistItmename;
        @InjectView(R.id.tv_orderofgoodslist_item_journey)
        TextView tvOrderofgoodslistItemjourney;
        @InjectView(R.id.tv_orderofgoodslist_money)
        TextView tvOrderofgoodslistMoney;
        @InjectView(R.id.tv_orderofgoodslit_item_price)
        TextView tvOrderofgoodslitItemPrice;
        @InjectView(R.id.tv_orderofgoodslistitem_state)
        TextView tv_state;

        ViewHolder(View view) {
            // Must run before any field is read, because it fills every annotated field from the
            // given row view.
            ButterKnife.inject(this, view);
        }
    }
}
