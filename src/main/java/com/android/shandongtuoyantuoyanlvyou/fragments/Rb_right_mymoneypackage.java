/*
 * Shows the user's coupons in a pull-to-refresh list and, when the host's type is 1, hands the
 * tapped coupon back to the screen that opened it. onCreateView reads the type from the host
 * MyMoneyPackage activity, wires the pull gesture and starts the first load through the inner HTTP
 * client. Each reply tagged 1013 is parsed into listyouhuiquan, a fresh adapter is attached and
 * the spinner is stopped. The adapter and the client share listyouhuiquan: the adapter renders the
 * first coupon of each entry and forwards taps to the client, which is also the item listener.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;
import com.android.shandongtuoyantuoyanlvyou.entity.Coupon;
import com.android.shandongtuoyantuoyanlvyou.entity.Youhuiquan;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ValidFragment")
public class Rb_right_mymoneypackage  extends BaseFragment{
    /**
     * List view for the coupons; it receives a new adapter on every successful load.
     */
    private RecyclerView ls;
    /**
     * Read from the host activity when the view is created; only the value 1 makes a tap return
     * the coupon to the caller.
     */
    private int type;
    /**
     * Assigned after the refresh listener is registered; the listener only uses it once the user
     * pulls, by which time it is set.
     */
    private  MyMoneyPackageHttpClient client;
    /**
     * Parsed reply shared by the adapter and the click handler; each load replaces it whole rather
     * than editing it.
     */
    private List<Youhuiquan> listyouhuiquan;
    /**
     * Overwritten in every onBindViewHolder call with the coupon of the row being bound.
     */
    private Coupon currentcoupon;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_rb_right_mymoneypackage, container, false);
        ls = (RecyclerView) view.findViewById(R.id.ls_rb_right_mymoneypackages);
        ls.setLayoutManager(new LinearLayoutManager(getActivity()));
        type =((MyMoneyPackage)getActivity()).gettype();
        swipeRefreshLayout= (SwipeRefreshLayout) view.findViewById(R.id.srl_rbrightmymoneypackage);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reloads with the same request; the reply handler stops the spinner.
                client.getyouhuiquan();
            }
        });
        //下拉刷新样式
        swipeRefreshLayout.setProgressViewOffset(false, 0,(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,getResources().getDisplayMetrics()));
        // With the offset set just before, the spinner ends 24 dp below the top edge, e.g. 48 px
        // at a density of 2; these four colors are cycled while it spins.
        swipeRefreshLayout.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);

        // The host activity serves as both context and result callback, so it must be a
        // MyMoneyPackage that also implements INetResult; both casts are unchecked.
        client = new MyMoneyPackageHttpClient(getActivity(), (INetResult) getActivity());
        // First load; later loads come only from the pull gesture.
        client.getyouhuiquan();



        return view;
    }
    /**
     * Reads listyouhuiquan at bind time; it is built only after the list is parsed, so
     * getItemCount always sees the current list.
     */
    class myadapter extends RecyclerView.Adapter<MyViewHolder>
    {
        private OnItemClickListener mOnItemClickLitener;
        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
        {

            MyViewHolder holder = new MyViewHolder(LayoutInflater.from(getActivity()).inflate(R.layout.rb_right_mymoneypackage_item, null));

            return holder;
        }



        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @Override
        public void onBindViewHolder(MyViewHolder holder, int position)
        {
            // Status "1" and "2" pick the two backgrounds; any other value leaves the row's
            // background untouched.
            switch (listyouhuiquan.get(position).getStauts()) {
                case "1":
                    //未使用
                    holder.layout.setBackground(getResources().getDrawable(R.drawable.weishiy));
                    break;
                case "2":

                    holder.layout.setBackground(getResources().getDrawable(R.drawable.yong));
                    break;


            }

            // Assumes each entry carries at least one coupon; only the first one is displayed.
            currentcoupon = listyouhuiquan.get(position).getCoupon().get(0);
            UiUtil.MyLogsmall("currentcoupon", currentcoupon.toString()+"");
            UiUtil.MyLogsmall("currentyouhuiquan", listyouhuiquan.toString());

            // Shows the start time and the expiry time joined by 至.
            holder.usedate.setText(currentcoupon.getStartTime() + "至" + currentcoupon.getExcepTime());
            // Amount prefixed with a full-width yen sign, as produced by String.valueOf of
            // getMoney.
            holder.balance.setText("￥" + String.valueOf(currentcoupon.getMoney()));
            holder.title.setText(currentcoupon.getTitle());
            // Listeners are attached only when one is set; the client sets itself immediately
            // after setAdapter.
            if (mOnItemClickLitener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read when the tap happens instead of being captured at
                        // bind time, so it matches the row's current layout position.
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int pos = holder.getLayoutPosition();
                        mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed.
                        return false;
                    }
                });

            }
        }
        /**
         * Registered by the client in onRequestSuccess, right after the adapter is attached.
         */
        public void setmOnItemClickLitener(OnItemClickListener mOnItemClickLitener) {
            this.mOnItemClickLitener = mOnItemClickLitener;
        }

        @Override
        public int getItemCount()
        {
            return listyouhuiquan.size();
        }
    }
    /**
     * Holds the row's background container and its three text views, looked up once per inflated
     * row.
     */
    class MyViewHolder extends RecyclerView.ViewHolder
    {
        LinearLayout layout;
        TextView balance,title,usedate;

        public MyViewHolder(View itemView)
        {
            super(itemView);
            layout= (LinearLayout) itemView.findViewById(R.id.rl_youhuiquan);
            balance= (TextView) itemView.findViewById(R.id.tv_rbrightmymoneypackageitem_balance);
            title= (TextView) itemView.findViewById(R.id.tv_rbrightmymoneypackageitem_title);
            usedate= (TextView) itemView.findViewById(R.id.tv_rbrightmymoneypackageitem_userdate);

        }
    }
    //---------------------------- 网络请求----------------------------------------------------------

    class MyMoneyPackageHttpClient extends HttpRequest implements OnItemClickListener {
        public MyMoneyPackageHttpClient(Context context, INetResult result) {
            super(context,result);
        }

        public void getyouhuiquan()
        {
            // Reads the stored user id; with none stored, the literal string "null" is sent.
            String id = SharedRrefsGuideUtil.getValue(getActivity(), "userId", "null");
            RequestParams params=new RequestParams();
            params.put("userId",id);
            // Request code 1013 tags this call so onRequestSuccess can recognise its reply.
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=couponList", params, 1013);

        }

        @Override
        public void onRequestSuccess(JSONObject json,int requestCode) throws IOException
        {
            // Only replies tagged 1013 are handled here.
            if (requestCode == 1013) {
                Gson gson=new Gson();
                try {
                    // dataInfo holds a JSON array decoded into Youhuiquan objects; a missing key
                    // throws JSONException, which is printed and leaves the previous list and
                    // adapter in place.
                    listyouhuiquan = gson.fromJson(json.getString("dataInfo"), new TypeToken<List<Youhuiquan>>() {}.getType());
                    UiUtil.MyLogsmall("listyouhuiquan", listyouhuiquan.toString()+"");
                    // A new adapter is attached for each load instead of notifying the old one,
                    // and the client registers itself as its click listener.
                    myadapter adapter = new myadapter();
                    ls.setAdapter(adapter);
                    adapter.setmOnItemClickLitener(this);
                    // Inside this branch isRefreshing() is true, so the call passes false and
                    // stops the spinner; the first load, which has no pull, leaves the spinner
                    // untouched.
                    if(swipeRefreshLayout.isRefreshing())
                        swipeRefreshLayout.setRefreshing(!swipeRefreshLayout.isRefreshing());

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }


        @Override
        public void onItemClick(View view, int position) {

            // With type 1, the tapped coupon's amount and id go back under result code 1 and the
            // host activity closes; any other type only logs it.
            if (type==1)
            {
                //修改相应的订单价格和使用优惠券
                Intent i = new Intent();
                // The amount is sent as text, following the same first-coupon rule as the row.
                i.putExtra("money",String.valueOf(listyouhuiquan.get(position).getCoupon().get(0).getMoney()));
                i.putExtra("couponId",listyouhuiquan.get(position).getCoupon().get(0).getCouponId());
                getActivity().setResult(1, i);
                getActivity().finish();
            }else
            {
                UiUtil.MyLogsmall("money",String.valueOf(type));
            }

        }

        @Override
        public void onItemLongClick(View view, int position) {

        }
    }
    /**
     * Tap callbacks from the adapter; position is the row's layout position at the moment of the
     * tap.
     */
    public  interface  OnItemClickListener{

        void onItemClick(View view,int position);
        void onItemLongClick(View view,int position);

    }

}
