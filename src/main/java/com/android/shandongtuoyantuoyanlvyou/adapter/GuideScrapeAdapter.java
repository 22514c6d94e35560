/*
 * Fills a list of a guide's orders, either single-tourist orders or group tours, and lets the
 * guide start or end them. getView picks labels and visibility from the type given to the
 * constructor and from each entry's status and payment state. The action button's click handler
 * decides what to do from the label it currently shows. Ending a running tour opens a confirmation
 * dialog that posts a state change; when that succeeds with code 100, the inner client posts a
 * payment for the remembered entry and asks the host activity to reload its list.
 */
package com.android.shandongtuoyantuoyanlvyou.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.android.shandongtuoyantuoyanlvyou.activity.AfterSureToGo;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideCreatedTeam;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideGlance;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideReadlyToGo;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideScrapeOrder;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideScrapeOrderEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.ShowTouristHeadPicparticular;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import org.json.JSONObject;

public class GuideScrapeAdapter extends BaseAdapter
{
    Activity activity;
    private List<GuideScrapeOrderEntity> guidescrapeentity;
    private int type; //type1为个人订单进入，2为组团订单进入
    /**
     * Shared HTTP client; its success callback both posts the guide payment and refreshes the host
     * activity.
     */
    private OrderOfGoodsListAdapterHttpClient client;
    /**
     * Overwritten with the entry's order id on every getView call, so it holds whichever row was
     * bound last; the click handlers read the id from the list by position instead.
     */
    private String orderId;
    private AlertDialog dialog;
    private GuideScrapeOrderEntity ending;//正在结束的组团，出团状态改好后再付给导游钱

    /**
     * Set to the status of the last row bound; how each row reacts to a click depends on its
     * button label, not on this field.
     */
    int buttonwhich = 0;


    public GuideScrapeAdapter(Activity activity, List<GuideScrapeOrderEntity> guidescrapeentity,int type)
    {
        this.activity = activity;
        this.guidescrapeentity = guidescrapeentity;
        this.type=type;
        // The cast requires the host activity to implement INetResult; any other activity fails
        // here with a ClassCastException.
        client=new OrderOfGoodsListAdapterHttpClient(activity,(INetResult)activity);
    }

    @Override
    public int getCount() {
        return guidescrapeentity.size();
    }

    @Override
    public Object getItem(int position) {
        return guidescrapeentity.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        // Rows are recycled. A new row inflates the layout and stores its holder as the tag, while
        // a reused row takes the holder back from the tag, so each view touched below must be set
        // on every bind or the previous entry's values remain.
        ViewHolder holder = null;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(activity).inflate(R.layout.guidescrapelistitem, null);
           holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }


        // status drives the group labels and the action button. state is read only for personal
        // orders, where the labels treat 1 as unpaid and 2 as paid.
        final int status=guidescrapeentity.get(position).getStatus();
        final int state=guidescrapeentity.get(position).getState();
        //根据type判断订单类型,和相应的UI
        if(type==1)
        {
            // Personal orders hide the head-count row and type 2 shows it again, since a recycled
            // row may carry either setting.
            holder.llrenshuitem.setVisibility(View.GONE);

            holder.tvGuidescraptlistitemGuidename.setText(guidescrapeentity.get(position).getRealName());
            holder.tvGuidescraptlistitemOrdercode.setText("订单编号："+guidescrapeentity.get(position).getOrderCode());
            if(state==1)
            {
                holder.tvGuidescraptlistitemOrderstate.setText("未付款");
                holder.tvGuidescraptlistitemOrderstate.setTextColor(Color.parseColor("#5cb1f1"));
            }
            if(state==2)
            {
                holder.tvGuidescraptlistitemOrderstate.setText("已支付");
                holder.tvGuidescraptlistitemOrderstate.setTextColor(Color.parseColor("#5cb1f1"));
            }
        }

        if(type==2)
        {
            holder.tvGuidescraptlistitemOrdercode.setText("组团编号："+guidescrapeentity.get(position).getOrderCode());
            holder.llrenshuitem.setVisibility(View.VISIBLE);
            holder.daoyou.setText("时间：");
            holder.tvGuidescraptlistitemGuidename.setText(guidescrapeentity.get(position).getCreatedata());
            // An empty or null count is shown as zero; for example, no count with a capacity of 20
            // gives "0/20".
            String num=guidescrapeentity.get(position).getNum();
            if(TextUtils.isEmpty(num))
            {
                num="0";
            }
            holder.btguidescrapelistitem_personnum.setText(num+"/"+String.valueOf(guidescrapeentity.get(position).getPeopleNum()));
            // Group rows hide the price and show the trip length instead; for example, getDays()
            // of 3 gives "3 天".
            holder.tvGuidescraptlistitemMoney.setVisibility(View.GONE);

            holder.low. setVisibility(View.VISIBLE);
            holder.xingcheng.setText(guidescrapeentity.get(position).getDays()+" 天");
            if(status==5)
            {
                holder.tvGuidescraptlistitemOrderstate.setText("待出团");
                holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.daichuuan);
            }
            else if(status==6)
            {
                holder.tvGuidescraptlistitemOrderstate.setText("出团中");
                holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.lanchutuan);
            }

            //如果status等于7或者4
            else if(status==7| status==4)
            {
                holder.tvGuidescraptlistitemOrderstate.setText("已完成");
                holder.tvGuidescraptlistitemOrderstate.setBackgroundResource(R.drawable.wancheng);
            }
        }
        // These three fields are set for every type, so the price text is filled even when type 2
        // has hidden it.
        holder.tvguidescrapelistitem_place.setText(guidescrapeentity.get(position).getReleaseName());
        holder.tvGuidescraptlistitemMoney.setText("￥ "+guidescrapeentity.get(position).getMoney());
        holder.tvGuidescraptlistitemOrdertime.setText(guidescrapeentity.get(position).getCreatetime());

        // Picasso loads a non-empty portrait address into the circle view; an empty address falls
        // to the else branch, which shows the bundled default picture.
        if(guidescrapeentity.get(position).getHeadPortrait().length()>0) {
            //有头像图片链接地址，加载
            Picasso.with(activity).load(guidescrapeentity.get(position).getHeadPortrait()).into(holder.ivTouristguidelistItemHeadpicture);
        }else if(guidescrapeentity.get(position).getHeadPortrait().length()==0||!guidescrapeentity.get(position).getHeadPortrait().toString().endsWith("jpg")){
            //如果没有头像设置为默认头像
            holder.ivTouristguidelistItemHeadpicture.setImageResource(R.drawable._headpic);
        }

        // Personal orders pass the entry's guide id to ShowTouristHeadPicparticular's dialog;
        // group orders open GuideGlance with no extras.
        holder.ivTouristguidelistItemHeadpicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //根据订单类型决定点击头像的行为
                if(type==1) {
                    ShowTouristHeadPicparticular.getinstance().showmydialog(activity,guidescrapeentity.get(position).getGuideId());
                }else if(type==2){
                    Intent intent =new Intent(activity, GuideGlance.class);
                    activity.startActivity(intent);
                }
            }
        });

        //赋值
         orderId=guidescrapeentity.get(position).getOrderId();
        guidescrapeentity.get(position).getMobilePhone();

        guidescrapeentity.get(position).getCreatedata();


        // The label set here is also the key the click handler switches on, so a label changed in
        // one place must be changed in the other. Status 5 gives 确定出发 and 6 gives 出团中; 7 and 4
        // show labels that have no click action.
        switch(status)
        {
            case 5:
                buttonwhich=5;
                holder.btGuidescrapelistitem.setText("确定出发");
                holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.button_orange_andlargeradius);
                break;
            case 6:
                buttonwhich=6;
                holder.btGuidescrapelistitem.setText("出团中");
                holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.buttonbluelarge_angle);
                break;
            case 7:
                buttonwhich=7;
                holder.btGuidescrapelistitem.setText("已取消");
                holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.button_cancle_gray);
                break;
            case 4:
                buttonwhich=4;
                holder.btGuidescrapelistitem.setText("已完成");
                holder.btGuidescrapelistitem.setBackgroundResource(R.drawable.buttonbluelarge_angle);
                break;
            default:
                //其他状态没有按钮操作，不留复用行的文字
                holder.btGuidescrapelistitem.setText("");
                break;
        }

        // A final copy lets the anonymous listener read this row's button. The listener is
        // replaced on every bind, so it always uses the position bound last to this row.
        final ViewHolder holderForClick=holder;
        holder.btGuidescrapelistitem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A switch on a String compares with equals. Any other label, including 已取消, 已完成
                // and the empty default, does nothing.
                switch (holderForClick.btGuidescrapelistitem.getText().toString()) {
                    case "确定出发":
                        if(type==1){
                            // An unpaid personal order (state 1) only shows a toast. Any other
                            // state opens AfterSureToGo with the order id and the label text as
                            // extras.
                            if(state==1)
                            {
                                UiUtil.showShortToast(activity,"游客还未付款，待游客付款后即可出团");
                            }
                            else {
                                Intent intent = new Intent(activity, AfterSureToGo.class);
                                String orderId = guidescrapeentity.get(position).getOrderId();
                                intent.putExtra("orderId", orderId);
                                intent.putExtra("state", "确定出发");
                                activity.startActivity(intent);
                            }
                        }

                        // Group orders go straight to GuideReadlyToGo with the order id, without
                        // any payment check.
                        if(type==2) {
                            Intent intent = new Intent(activity, GuideReadlyToGo.class);
                            String orderId = guidescrapeentity.get(position).getOrderId();
                            intent.putExtra("orderId",orderId);
                            activity.startActivity(intent);
                        }
                        break;
                    case "出团中":
                      // Ending a running tour asks for confirmation first, through showdialog.
                      showdialog(position);
                        break;

                }
            }
        });
        return convertView;
    }

    /**
     * Builds the confirmation dialog for the tour at position. It is stored in the shared dialog
     * field so both button listeners can dismiss it.
     */
    private void showdialog(final int position)
    {
        dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.aftersuretogodialog_item, null);

        TextView tvsure=(TextView)view.findViewById(R.id.sure);
        TextView tvcancle=(TextView)view.findViewById(R.id.cancle);

        TextView message1=(TextView)view.findViewById(R.id.dialog_message);
        TextView message2=(TextView)view.findViewById(R.id.dialog_message2);
        message2.setText("是否结束此次组团？");

        message1.setText("您确定本次组团到此结束，");
        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts the state change under service code 100, then records the entry in ending.
                // onRequestSuccess reads ending when the code-100 response is handled, so the
                // payment uses the entry confirmed last.
                client.putchangestate(guidescrapeentity.get(position).getOrderId());
                UiUtil.MyLogsmall("orderIdposition",String.valueOf(position));
                //出团状态改好后付给导游钱
                ending=guidescrapeentity.get(position);
                UiUtil.MyLogsmall("paytoguide",guidescrapeentity.get(position).getNum()+"  "+guidescrapeentity.get(position).getMoney()+ position);
                dialog.dismiss();
            }
        });
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();

    }

    /**
     * Inner, not static, so it can use the adapter's activity, type and ending. Requests are told
     * apart by the service code passed to postRequest: 100 for the state change and 600 for the
     * payment.
     */
    class OrderOfGoodsListAdapterHttpClient extends HttpRequest
    {
        public OrderOfGoodsListAdapterHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }
        public void putchangestate ( String orderId)
        {
            RequestParams params = new RequestParams();
            params.put("orderId",orderId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=chutuan",params,100);
        }

        /**
         * The guide id comes from stored preferences under userId, or an empty string if none is
         * stored; num and money are sent as the entry's strings, unchanged.
         */
        public void putmoneytoGuide ( String num,String money)
        {
            RequestParams params = new RequestParams();
            params.put("guideId",SharedRrefsGuideUtil.getValue(activity,"userId",""));
            params.put("num",num);
            params.put("money",money);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=addMoney",params,600);
        }
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int serviceCode) throws IOException
        {
            // Only code 100 is handled; the response to the code-600 payment falls through with no
            // action.
            if(serviceCode==100)
            {
                //付给导游钱
                putmoneytoGuide(ending.getNum(),ending.getMoney());
                UiUtil.showShortToast(activity,"您的组团已出团");
                // Each host reloads its own list so the ended tour shows its new status. The
                // activity is cast to the page class that matches type, and a different host would
                // make the cast throw.
                if(type==2) {
                    //刷新组团列表页面
                    GuideCreatedTeam activitys=(GuideCreatedTeam)activity;
                    activitys.refreshthispage();
                    UiUtil.MyLogsmall("updatalist","success");
                }

                if(type==1) {
                    //刷新个人订单页面
                    GuideScrapeOrder orderactivity=(GuideScrapeOrder)activity;
                    orderactivity.refreshthispage();
                }
            }
        }
    }
    /**
     * Field names and types must match the generated injector, which assigns and clears these
     * fields by name.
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
        @InjectView(R.id.tv_guidescrapelistitem_place)
        TextView tvguidescrapelistitem_place;
        @InjectView(R.id.tv_guidescraptlistitem_money)
        TextView tvGuidescraptlistitemMoney;
        @InjectView(R.id.bt_guidescrapelistitem)
        TextView btGuidescrapelistitem;
        @InjectView(R.id.tv_guidescraptlistitem_ordertime)
        TextView tvGuidescraptlistitemOrdertime;
        @InjectView(R.id.ll_renshuitem)
        LinearLayout llrenshuitem;
        @InjectView(R.id.bt_guidescrapelistitem_personnum)
        TextView btguidescrapelistitem_personnum;
        @InjectView(R.id.tv_guidescrapelistitem_daoyou)
        TextView daoyou;
        @InjectView(R.id.tv_guidescrapelistitem_didian)
        TextView didian;
        @InjectView(R.id.ll_gudiescrapelistitem_low)
        LinearLayout low;
        @InjectView(R.id.guidescrapelistitem_xingcheng)
        TextView xingcheng;
        ViewHolder(View view)
        {
            // Fills the fields from the row view. Every binding is required, so the layout must
            // contain each annotated id.
            ButterKnife.inject(this, view);
        }
    }
}
