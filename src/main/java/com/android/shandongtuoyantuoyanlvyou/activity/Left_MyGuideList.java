/*
 * Lists the entries the server returns for the stored userId, each carrying an order id, a name,
 * money, days and a people count. Each start sets the header, requests page 1 with up to 200 rows
 * and wires pull-to-refresh. Replies arrive in the inner client's onRequestSuccess, which records
 * the paging state, parses dataInfo into entities and shows them through MyAdapter. Tapping a row
 * opens AfterSureToGo with that row's order id. The entity list and the page counters are shared
 * between the callback, the load-more handler and the item click listener, so they reflect the
 * latest reply.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.LeftMyGuideListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Left_MyGuideList extends BaseActivity implements XListView.IXListViewListener {

    @InjectView(R.id.xlist_leftmyguidelist)
    XListView xlistLeftmyguidelist;
    private Left_MyGuideListHttpClient client;
    private boolean isrefresh = false;
    private boolean isload = false;
    private Gson gson;
    /**
     * Starts false, and while it is false each reply sets the freshly built adapter on the list.
     */
    private  boolean isnotification;
    private List<LeftMyGuideListEntity> leftmyguidelistentity;
    /**
     * Both are copied from each reply, and onLoadMore compares them. Both start at 0, so before
     * any reply onLoadMore finds no further page.
     */
    private int currentPage, totalPage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_left__my_guide_list);
        ButterKnife.inject(this);
        isrefresh = true;
        // Load-more is switched on here, but initView, which runs next from onStart, switches it
        // off again.
        xlistLeftmyguidelist.setPullLoadEnable(true);
        xlistLeftmyguidelist.setPullRefreshEnable(true);
        client = new Left_MyGuideListHttpClient(Left_MyGuideList.this, Left_MyGuideList.this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        this.setHeadTitle("我的导游");
        // The back button in the header closes the screen.
        this.setHeadLeftBtn(R.drawable.details_menu_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Left_MyGuideList.this.finish();
            }
        });
        // This runs on every onStart, so returning to the screen reloads page 1.
        client.getMyGuidelist(1);
        xlistLeftmyguidelist.setPullLoadEnable(false);
        xlistLeftmyguidelist.setPullRefreshEnable(true);
        // From here on, the list's pull gestures call onRefresh and onLoadMore.
        xlistLeftmyguidelist.setXListViewListener(this);

    }

    @Override
    public void onRefresh() {
        // A refresh always starts over from page 1.
        isrefresh = true;
        isload = false;
        client.getMyGuidelist(1);
    }

    @Override
    public void onLoadMore() {
        isrefresh = false;
        isload = true;
        // When currentPage has reached totalPage, for example 3 of 3, no request is sent; a toast
        // is shown instead and load-more is switched off.
        if (currentPage < totalPage){
            client.getMyGuidelist(currentPage);
        }else {
            UiUtil.showShortToast(getApplicationContext(), "没有更多信息了");
            xlistLeftmyguidelist.setPullLoadEnable(false);
        }
    }

    class Left_MyGuideListHttpClient extends HttpRequest {

        public Left_MyGuideListHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void getMyGuidelist(int currentpage) {
            RequestParams params = new RequestParams();
            // userId is read from the stored preferences under the key "userId".
            params.add("userId",SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",""));
            params.put("currentPage", currentpage);
            // Up to 200 rows are requested for each page.
            params.put("rowCountPerPage", 200);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=myGuide", params, 500);
        }


        @Override
        public void onRequestSuccess(JSONObject result, int requestId) throws IOException {
            // Load-more is disabled and a pull-to-refresh under way ends on any reply, including
            // ones with other request ids.
            xlistLeftmyguidelist.setPullLoadEnable(false);
            xlistLeftmyguidelist.stopRefresh();
            if (requestId == 500) {
                gson = new Gson();
                try {
                    // The paging values are saved before parsing, so onLoadMore sees them even if
                    // a later step fails.
                    currentPage = result.getInt("currentPage");
                    totalPage = result.getInt("totalPage");
                    leftmyguidelistentity = gson.fromJson(result.getString("dataInfo"), new TypeToken<List<LeftMyGuideListEntity>>() {
                    }.getType());

                    // A new adapter is built from each reply's list; the click listener below
                    // reads the activity's field holding that same list.
                    MyAdapter adapter = new MyAdapter(leftmyguidelistentity);

                    if (!isnotification){
                        xlistLeftmyguidelist.setAdapter(adapter);

                    }else {
                        adapter.notifyDataSetChanged();
                        isnotification=true;
                    }
                    // The listener reads the list field at click time, so a tap always maps to the
                    // rows of the latest reply.
                    xlistLeftmyguidelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(getApplicationContext(),AfterSureToGo.class);
                                // the list's header row takes position 0
                                intent.putExtra("orderId",leftmyguidelistentity.get(position-1).getOrderId());
                                intent.putExtra("state","查看");
                                startActivity(intent);
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        }
    }

    /**
     * The adapter works over the list given at construction. It keeps its own reference, which is
     * separate from the activity's field of the same name.
     */
    class MyAdapter extends BaseAdapter {

        private List<LeftMyGuideListEntity> leftmyguidelistentity;

        public MyAdapter(List<LeftMyGuideListEntity> leftmyguidelistentity) {
            this.leftmyguidelistentity = leftmyguidelistentity;
        }

        @Override
        public int getCount() {
            return leftmyguidelistentity.size();
        }

        @Override
        public Object getItem(int position) {
            return leftmyguidelistentity.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row id is simply the position.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Rows are inflated once and then reused. The holder is kept in the view's tag, so
            // recycled rows skip the id lookups.
            if (convertView == null) {
                convertView = LayoutInflater.from(Left_MyGuideList.this).inflate(R.layout.tourist_guide_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The picture is loaded only for a non-empty URL.
            if ((leftmyguidelistentity.get(position).getHeadPortrait().length()) > 0) {
                Picasso.with(Left_MyGuideList.this).load(leftmyguidelistentity.get(position).getHeadPortrait()).into(holder.ivTouristguidelistItemHeadpicture);
            }
            holder.tvTouristguidelistItmePlace.setText(leftmyguidelistentity.get(position).getReleaseName());
            // The money value is joined with the unit before valueOf is called, so for example a
            // money of 300 gives "300 元".
            holder.tvTouristGuidelistItemPrice.setText(String.valueOf(leftmyguidelistentity.get(position).getMoney() + " 元"));
            holder.tvTouristguidelistItemTime.setText(leftmyguidelistentity.get(position).getCreatetime());
            holder.tvTouristguidelistItemDaynumber.setText(leftmyguidelistentity.get(position).getDays() + " 天");
            int num = leftmyguidelistentity.get(position).getPeopleNum();
            String peoplenum = "";
            // The layout is made visible on every row, including recycled ones.
            holder.rl.setVisibility(View.VISIBLE);
            holder.xingchengshijian.setText(leftmyguidelistentity.get(position).getCreatedata());
            // peopleNum is a bucket upper bound, e.g. 10 shows "6-10 人"; only 5, 10, 15 and 20
            // give a label, any other value leaves it empty.
            switch (num) {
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
                default:
                    break;
            }
            holder.tvTouristguidllistItemPersonnumber.setText(peoplenum.toString());
            return convertView;
        }

        /**
         * Holds one row's views, which the constructor binds from the inflated row.
         */
        class ViewHolder {

            @InjectView(R.id.tv_touristguidelist_item_time)
            TextView tvTouristguidelistItemTime;
            @InjectView(R.id.iv_touristguidelist_item_headpicture)
            CircleImageView ivTouristguidelistItemHeadpicture;
            @InjectView(R.id.tv_touristguidelist_itme_place)
            TextView tvTouristguidelistItmePlace;
            @InjectView(R.id.tv_touristguidelist_item_daynumber)
            TextView tvTouristguidelistItemDaynumber;
            @InjectView(R.id.tv_touristguidllist_item_personnumber)
            TextView tvTouristguidllistItemPersonnumber;
            @InjectView(R.id.tv_tourist_guidelist_item_price)
            TextView tvTouristGuidelistItemPrice;
            @InjectView(R.id.rl_xingchengkaishishijian)
            RelativeLayout rl;
            @InjectView(R.id.tv_xingchengkaishishijian)
            TextView xingchengshijian;

            ViewHolder(View view) {
                ButterKnife.inject(this, view);
            }

        }
    }

}
