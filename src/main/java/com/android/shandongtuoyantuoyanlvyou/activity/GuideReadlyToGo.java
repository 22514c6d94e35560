/*
 * Shows one group order to the guide and lets them either depart with the group or dissolve it.
 * The order id arrives in the launching intent, and every onStart sends request 1034 for the
 * order. Its reply is parsed into guideReadlyToGoEntity and spread over the text views and twenty
 * member avatar slots. Departing asks for confirmation, reads the current location and sends
 * request 1035. Dissolving first fetches reasons with request 200 and shows them on a wheel in a
 * popup, whose confirm button sends request 100. All four replies come back to the inner client's
 * onRequestSuccess, which dispatches on the request code, and the 1035 and 100 replies close the
 * activity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideReadlyToGoEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideReadlyToGoEntity_userlist;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.ShowTouristHeadPicparticular;
import com.android.shandongtuoyantuoyanlvyou.widgets.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The view fields are package-visible rather than private because the injector class assigns them
 * directly.
 */
public class GuideReadlyToGo extends BaseActivity {

    @InjectView(R.id.tv_guidereadltogo_startgo)
    TextView starttogo;//出发按钮
    @InjectView(R.id.tv_guidereadlytogo_finish)
    TextView finished;//解散按钮
    @InjectView(R.id.tv_guidereadlytogo_ordercode)
    TextView tvGuidereadlytogoOrdercode;                      //订单编号
    @InjectView(R.id.civ_guidereadlytogo_headpic)
    CircleImageView civGuidereadlytogoHeadpic;                //行程发布者头像
    @InjectView(R.id.tv_guidereadlytogo_time)
    TextView tvGuidereadlytogoTime;                           //行程时间
    @InjectView(R.id.tv_guidereadlytogo_place)
    TextView tvGuidereadlytogoPlace;                          //行程地点
    @InjectView(R.id.tv_guidereadlytogo_daynumber)
    TextView tvGuidereadlytogoDaynumber;                      //行程天数
    @InjectView(R.id.tv_guidereadlytogo_personnumber)
    TextView tvGuidereadlytogoPersonnumber;                   //行程人数
    @InjectView(R.id.tv_guidereadltogo_joinpersonnumfenmu)
    TextView tvGuidereadltogoJoinpersonnumfenmu;              //预计团队总人数（分母）
    @InjectView(R.id.tv_guidereadltogo_joinpersonnumfenzi)
    TextView tvGuidereadltogoJoinpersonnumfenzi;              //当前团队人数（分子）
    @InjectView(R.id.guidereadlytogo_zutuanshijian)
    TextView tvguidereadlytogoZutuanshijian;                   //组团时间
    @InjectView(R.id.picture1)
    CircleImageView picture1;
    @InjectView(R.id.picture2)
    CircleImageView picture2;
    @InjectView(R.id.picture3)
    CircleImageView picture3;
    @InjectView(R.id.picture4)
    CircleImageView picture4;
    @InjectView(R.id.picture5)
    CircleImageView picture5;
    @InjectView(R.id.picture6)
    CircleImageView picture6;
    @InjectView(R.id.picture7)
    CircleImageView picture7;
    @InjectView(R.id.picture8)
    CircleImageView picture8;
    @InjectView(R.id.picture9)
    CircleImageView picture9;
    @InjectView(R.id.picture10)
    CircleImageView picture10;

    @InjectView(R.id.picture11)
    CircleImageView picture11;
    @InjectView(R.id.picture12)
    CircleImageView picture12;
    @InjectView(R.id.picture13)
    CircleImageView picture13;
    @InjectView(R.id.picture14)
    CircleImageView picture14;
    @InjectView(R.id.picture15)
    CircleImageView picture15;
    @InjectView(R.id.picture16)
    CircleImageView picture16;
    @InjectView(R.id.picture17)
    CircleImageView picture17;
    @InjectView(R.id.picture18)
    CircleImageView picture18;
    @InjectView(R.id.picture19)
    CircleImageView picture19;
    @InjectView(R.id.picture20)
    CircleImageView picture20;

    /**
     * Holds picture1 to picture20 in that order, so index i is the avatar slot of member i in
     * userlist; it has exactly twenty entries.
     */
    private List<ImageView> imagelist;                        //方便外际方法获取ui
    private GuideReadlyToGoHttpClient client;                 //client指针
    private Gson gson;                                        //gson变量
    private String orderId;                                   //订单id
    /**
     * Replaced on each 1034 reply; the avatar click listeners read it at click time, not when they
     * were set.
     */
    private List<GuideReadlyToGoEntity_userlist> userlist;     //用户列表

    @InjectView(R.id.tv_guidereadlytogo_money)
    TextView tvguidereadlytogomoney;

    /**
     * Set only when a 1034 response arrives. sendSureToGo and cancleOrder read it, so the depart
     * and dissolve buttons do nothing until that response has been parsed.
     */
    private GuideReadlyToGoEntity guideReadlyToGoEntity; //订单详情

    @InjectView(R.id.tv_guidereadltogo_creatordertime)
    TextView tvGuidereadltogoCreatordertime;                 //创建订单的时间date

    @InjectView(R.id.guidereadlytogo_addlayout)
    LinearLayout guidereadlytogoAddlayout;
    /**
     * The reason popup shown last. Its own buttons dismiss it through this field, so opening a
     * second popup replaces the reference.
     */
    PopupWindow pop;
    /**
     * Tracks the wheel's pick as an index into canclelist, and is reset to 0 each time the popup
     * opens.
     */
    int wheelViewSelectPosition;                         //选中的取消理由位置

    /**
     * The reason list from the latest 200 reply, kept alongside the popup that shows it.
     */
    List<CancleofBecauselistEntity> canclelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_readly_to_go);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // The activity itself is passed both as the context and as the INetResult that the request
        // base class takes.
        client = new GuideReadlyToGoHttpClient(this, this);
        // A missing extra leaves orderId null, and that null is what requests 1034 and 100 then
        // put into their parameters.
        orderId = intent.getStringExtra("orderId");

        // Must follow ButterKnife.inject, because the picture fields stay null until binding fills
        // them.
        putImageviewtoList();//将UI放进去ImageView集合

    }

    /**
     * 将图片放到集合
     */
    private void putImageviewtoList() {
        imagelist = new ArrayList<>();
        imagelist.add(picture1);
        imagelist.add(picture2);
        imagelist.add(picture3);
        imagelist.add(picture4);
        imagelist.add(picture5);
        imagelist.add(picture6);
        imagelist.add(picture7);
        imagelist.add(picture8);
        imagelist.add(picture9);
        imagelist.add(picture10);

        imagelist.add(picture11);
        imagelist.add(picture12);
        imagelist.add(picture13);
        imagelist.add(picture14);
        imagelist.add(picture15);
        imagelist.add(picture16);
        imagelist.add(picture17);
        imagelist.add(picture18);
        imagelist.add(picture19);
        imagelist.add(picture20);

    }

    /**
     * Runs on every start, so returning to the activity reattaches the listeners and refetches the
     * order, redrawing the screen from the fresh reply.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
        client.getGuideReadlyToGoBaseMessage(orderId);
    }

    /**
     * Each button gets its own MyonClick instance; they share no state, since the listener only
     * switches on the clicked view's id.
     */
    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("订单详情");
        starttogo.setOnClickListener(new MyonClick());
        finished.setOnClickListener(new MyonClick());
    }

    /**
     * 显示popWindow
     */
    private void showpopWindow(List<CancleofBecauselistEntity> list) {
        //放到全局list
        putlist(list);
        //填数据
        List<String> lists = new ArrayList<>();
        // Copies each reason's value into a string list in the same order, so wheel item k
        // corresponds to element k of the reason list.
        for (int i = 0; i < list.size(); i++) {
            lists.add(list.get(i).getValue());
        }
        //填数据结束
        View contentView = LayoutInflater.from(this).inflate(R.layout.cancle_of_becauselist, null);
        // Binds the popup's five widgets through ButterKnife on the freshly inflated content view.
        ViewHolder holder = new ViewHolder(contentView);
        // Both sizes are MATCH_PARENT, and the last argument makes the window focusable.
        pop = new PopupWindow(contentView, ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT, true);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setOutsideTouchable(true);

        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_guide_readly_to_go, null);


        // This offset of 2 is why the listener below subtracts 2 from the index it receives.
        holder.wheelview.setOffset(2);
        holder.wheelview.setItems(lists);
        holder.wheelview.setSeletion(0);
        holder.wheelview.setTextSelectedColor(Color.parseColor("#343434"));
        holder.wheelview.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelViewSelectPosition = 0;//默认选中第一个理由
        holder.wheelview.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Mirrors setOffset(2) above to turn the wheel index back into a list position: a
                // reported index of 2 stores 0, the first reason, and 5 stores 3.
                wheelViewSelectPosition = selectedIndex - 2;
                Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
        //全屏点击
        holder.rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        //取消oncle
        holder.rlCancleofbecauselistCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
            }
        });
        //确定oncle
        holder.tvCancleofbecauselistSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends request 100 directly, and that request carries only the order
                // and member ids.
                client.cancleOrder();
            }
        });


        // The popup is shown at the bottom, and then its content plays the push_top_in animation.
        pop.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.push_top_in);
        contentView.startAnimation(animation);
    }


    /**
     * 放到当前类
     *
     * @param list
     */
    private void putlist(List<CancleofBecauselistEntity> list) {
        canclelist = list;
    }

    /**
     * A single listener class serves the back button and both action buttons; it switches on the
     * view id, so any other view given to it does nothing.
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                // Departing and dissolving need the order from the 1034 reply.
                case R.id.tv_guidereadltogo_startgo:
                    if (guideReadlyToGoEntity != null)
                        showdialog();
                    break;
                case R.id.tv_guidereadlytogo_finish:
                    //获取取消组团理由列表
                    if (guideReadlyToGoEntity != null)
                        client.getCanclelistofBecause(SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
                    break;
            }
        }
    }

    /**
     * 点击出发弹框
     */
    private AlertDialog dialog;

    /**
     * Confirmation for departing. It leaves the layout's message views as inflated, while
     * showdialog2 overwrites them with the dissolve question.
     */
    private void showdialog() {
        dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.aftersuretogodialog_item, null);
        TextView tvsure = (TextView) view.findViewById(R.id.sure);
        TextView tvcancle = (TextView) view.findViewById(R.id.cancle);
        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value read from getLatitude is stored in weidu and sent as mapx; the value
                // from getLongitude is stored in jingdu and sent as mapy.
                double weidu = LocationUtil.getInstance().getBdLocation().getLatitude();
                double jingdu = LocationUtil.getInstance().getBdLocation().getLongitude();
                // Double.MIN_VALUE in either coordinate counts as no fix. The single | evaluates
                // both comparisons, which has no side effect here, and either match alone shows
                // the toast.
                if (weidu == Double.MIN_VALUE | jingdu == Double.MIN_VALUE) {
                    UiUtil.showShortToast(getApplicationContext(), "获取景点位置失败！");
                } else {
                    client.sendSureToGo(weidu,jingdu);
                }

                // The dialog closes whether or not a request was sent.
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
     * Uses the same layout as showdialog, but rewrites its two message lines to ask about
     * dissolving, and confirming sends request 100.
     */
    private void showdialog2() {
        dialog = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(this).inflate(R.layout.aftersuretogodialog_item, null);
        TextView tvsure = (TextView) view.findViewById(R.id.sure);
        TextView tvcancle = (TextView) view.findViewById(R.id.cancle);
        TextView message1 = (TextView) view.findViewById(R.id.dialog_message);
        TextView message2 = (TextView) view.findViewById(R.id.dialog_message2);
        // message1 and message2 hold the two halves of one question, which reads as message1
        // followed by message2.
        message2.setText("此次组团？");
        message1.setText("您确定要解散");
        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                client.cancleOrder();

                dialog.dismiss();
            }
        });
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }

    /**
     * 将数据放进去
     */
    private void putdatatoweiget(GuideReadlyToGoEntity guideReadlyToGoEntity) {
        // An empty head portrait address skips the load, so the head view keeps whatever it
        // already shows.
        if (guideReadlyToGoEntity.getHeadPortrait().length() > 0)
            Picasso.with(this).load(guideReadlyToGoEntity.getHeadPortrait()).into(civGuidereadlytogoHeadpic);  //行程发布者头像

        tvGuidereadlytogoTime.setText(guideReadlyToGoEntity.getCreatedata());                                     //行程时间
        tvGuidereadlytogoPlace.setText(guideReadlyToGoEntity.getReleaseName());                                 //行程地点
        tvGuidereadlytogoDaynumber.setText(guideReadlyToGoEntity.getDays() + " 天");                             //行程天数
        String peoplenumber = null;
        int peoplenum = guideReadlyToGoEntity.getPeopleNum();
        // peopleNum picks both the size label and which of the twenty slots are set to baiyuan:
        // every slot above peopleNum gets it. With 10, the label is 6-10 人 and slots 11 to 20 are
        // set, which leaves ten slots for members; with 20, no slot is set. Any value other than
        // 5, 10, 15 or 20 matches no case, so peoplenumber stays null and no slot changes.
        switch (peoplenum) {
            case 5:
                peoplenumber = "1-5 人";
                picture6.setImageResource(R.drawable.baiyuan);
                picture7.setImageResource(R.drawable.baiyuan);
                picture8.setImageResource(R.drawable.baiyuan);
                picture9.setImageResource(R.drawable.baiyuan);
                picture10.setImageResource(R.drawable.baiyuan);
                picture11.setImageResource(R.drawable.baiyuan);
                picture12.setImageResource(R.drawable.baiyuan);
                picture13.setImageResource(R.drawable.baiyuan);
                picture14.setImageResource(R.drawable.baiyuan);
                picture15.setImageResource(R.drawable.baiyuan);
                picture16.setImageResource(R.drawable.baiyuan);
                picture17.setImageResource(R.drawable.baiyuan);
                picture18.setImageResource(R.drawable.baiyuan);
                picture19.setImageResource(R.drawable.baiyuan);
                picture20.setImageResource(R.drawable.baiyuan);
                break;
            case 10:
                peoplenumber = "6-10 人";
                picture11.setImageResource(R.drawable.baiyuan);
                picture12.setImageResource(R.drawable.baiyuan);
                picture13.setImageResource(R.drawable.baiyuan);
                picture14.setImageResource(R.drawable.baiyuan);
                picture15.setImageResource(R.drawable.baiyuan);
                picture16.setImageResource(R.drawable.baiyuan);
                picture17.setImageResource(R.drawable.baiyuan);
                picture18.setImageResource(R.drawable.baiyuan);
                picture19.setImageResource(R.drawable.baiyuan);
                picture20.setImageResource(R.drawable.baiyuan);
                break;
            case 15:
                peoplenumber = "11-15 人";
                picture16.setImageResource(R.drawable.baiyuan);
                picture17.setImageResource(R.drawable.baiyuan);
                picture18.setImageResource(R.drawable.baiyuan);
                picture19.setImageResource(R.drawable.baiyuan);
                picture20.setImageResource(R.drawable.baiyuan);
                break;
            case 20:
                peoplenumber = "16-20 人";
                break;
        }

        tvGuidereadlytogoPersonnumber.setText(peoplenumber);//行程人数
        // The denominator is the raw peopleNum, so for 10 it shows 10 while the label above shows
        // 6-10 人.
        tvGuidereadltogoJoinpersonnumfenmu.setText(String.valueOf(guideReadlyToGoEntity.getPeopleNum()));
        tvGuidereadltogoJoinpersonnumfenzi.setText(guideReadlyToGoEntity.getNum());  //组织的人数
        tvGuidereadltogoCreatordertime.setText(guideReadlyToGoEntity.getTripCreatetime());
        tvguidereadlytogoZutuanshijian.setText(guideReadlyToGoEntity.getCreatedata());//组团时间
        tvGuidereadlytogoOrdercode.setText(guideReadlyToGoEntity.getOrderCode());//订单编号
        tvguidereadlytogomoney.setText(String.valueOf(guideReadlyToGoEntity.getMoney()));//金额

        // Must be set before putheadImage runs, because that method iterates this field rather
        // than the entity.
        userlist = guideReadlyToGoEntity.getUserlist();
        /**图片*/
        putheadImage();

        /**图片结束*/
    }


    /**
     * 放图片的
     */
    private void putheadImage() {

        //总共加入人数是userlist.size()
        //总共可以容纳人是guideReadlyToGoEntity.getPeopleNum()
        //点击查看个人信息
        for (int i = 0; i < userlist.size(); i++) {
            // Member i goes into imagelist slot i, so the user list must not be longer than the
            // twenty slots. Slots past the last member keep their earlier image and get no new
            // listener.
            if (userlist.get(i).getUserHeadPortrait().length() > 0)
                Picasso.with(this).load(userlist.get(i).getUserHeadPortrait()).into(imagelist.get(i));
            else if (userlist.get(i).getUserHeadPortrait().length() == 0 || !userlist.get(i).getUserHeadPortrait()
                    .toString().endsWith("jpg")) {
                imagelist.get(i).setImageResource(R.drawable._headpic);
            }
            //设置监听器
            setclicklistener(imagelist.get(i), i);
        }
    }

    /**
     * 设置图片监听器
     */
    private void setclicklistener(ImageView imageview, final int i) {
        // The listener captures the index, not the user, so a click looks up userlist at that
        // moment; if a later 1034 reply has replaced the list, that newer list decides which user
        // opens.
        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShowTouristHeadPicparticular.getinstance().showmydialog(GuideReadlyToGo.this, userlist.get(i).getUserId());
            }
        });
    }


    /**
     * A non-static inner class, so its methods read the activity's orderId and
     * guideReadlyToGoEntity directly. Each request is tagged with a code, and that code comes back
     * to onRequestSuccess.
     */
    class GuideReadlyToGoHttpClient extends HttpRequest {

        public GuideReadlyToGoHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * 获取组团订单基本信息
         */
        public void getGuideReadlyToGoBaseMessage(String orderId) {
            RequestParams params = new RequestParams();
            params.put("orderId", orderId);
            // Code 1034 routes the reply to the branch that fills the screen.
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=orderView", params, 1034);
        }

        /**
         * 确定出发
         * sendSureToGo()
         */
        public void sendSureToGo(double mapx, double mapy) {
            RequestParams params = new RequestParams();
            // Needs the order from the 1034 reply; the depart button opens no dialog before it.
            String orderCode = guideReadlyToGoEntity.getOrderCode();
            params.put("orderCode", orderCode);
            params.put("mapy", mapy);
            params.put("mapx", mapx);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=confirmSetOut", params, 1035);
        }

        /**
         * 获取取消组团理由列表
         */
        public void getCanclelistofBecause(String userId) {
            RequestParams params = new RequestParams();
            params.put("type", 2);
            params.put("userId", userId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=keyWordList", params, 200);
        }

        /**
         * 组团解散
         * 参数 订单ID 团成员ID
         */
        public void cancleOrder() {
            RequestParams params = new RequestParams();
            // The order id comes from the intent, while the member ids come from the 1034 reply,
            // so both have to be present.
            params.put("orderId", orderId);
            // Appends a comma after every member id, so ids 7 and 9 become "7,9," with a trailing
            // comma.
            StringBuffer userIds = new StringBuffer();
            for (int i = 0; i < guideReadlyToGoEntity.getUserlist().size(); i++) {
                userIds.append(guideReadlyToGoEntity.getUserlist().get(i).getUserId());
                userIds.append(',');
            }
            params.put("userIds", String.valueOf(userIds));
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=cancelOrder", params, 100);
        }


        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requstCode) throws IOException {

            /**
             * 获取组团订单基本信息
             */
            if (requstCode == 1034) {
                // A JSONException leaves guideReadlyToGoEntity as it was and the screen unfilled,
                // so both action buttons stay inert if no earlier reply succeeded.
                gson = new Gson();
                try {
                    guideReadlyToGoEntity = gson.fromJson(jsonObject.getString("dataInfo"), GuideReadlyToGoEntity.class);
                    putdatatoweiget(guideReadlyToGoEntity);//将数据放在组件上
                    UiUtil.MyLogsmall("act=orderview", guideReadlyToGoEntity.toString());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            /**确定出发*/
            if (requstCode == 1035) {
                UiUtil.MyLogsmall("act=confirmSerOut", jsonObject.toString());
                UiUtil.showShortToast(getApplicationContext(), "您的团队已出发");
                // finish ends the activity, so the screen is not refreshed after departing.
                finish();
            }
            /**
             * 组团解散
             */
            if (requstCode == 100) {
                UiUtil.showShortToast(getApplicationContext(), "您的组团已解散");
                finish();
            }
            /**
             * 获取取消组团理由列表
             */
            if (requstCode == 200) {
                // Starts empty so that a reply without a dataInfo string still opens the popup,
                // with an empty wheel.
                List<CancleofBecauselistEntity> list = new ArrayList<>();
                gson = new Gson();
                try {
                    // The TypeToken supplies the List<CancleofBecauselistEntity> element type,
                    // which Gson needs to build a generic list.
                    list = gson.fromJson(jsonObject.getString("dataInfo"),
                            new TypeToken<List<CancleofBecauselistEntity>>() {
                            }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                showpopWindow(list);
            }
        }
    }

    /**
     * 获取取消组团的返回集合
     */
    class CancleofBecauselistEntity {
        /**
         * value is the text put on the wheel for each reason.
         */
        private String value;
        private String wordId;

        @Override
        public String toString() {
            return "CancleofBecauselistEntity{" +
                    "value='" + value + '\'' +
                    ", wordId='" + wordId + '\'' +
                    '}';
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public String getWordId() {
            return wordId;
        }

        public void setWordId(String wordId) {
            this.wordId = wordId;
        }

        public CancleofBecauselistEntity(String value, String wordId) {
            this.value = value;
            this.wordId = wordId;
        }
    }


    /**
     * view屏幕ui
     */
    static class ViewHolder {
        @InjectView(R.id.tv_cancleofbecauselist_title)
        TextView tvCancleofbecauselistTitle;
        @InjectView(R.id.ll_cancleofbecauselist_cancle)
        RelativeLayout rlCancleofbecauselistCancle;
        @InjectView(R.id.wel_cancleofbecause_wheelview)
        WheelView wheelview;
        @InjectView(R.id.tv_cancleofbecauselist_sure)
        TextView tvCancleofbecauselistSure;
        @InjectView(R.id.rl_cancleofbecause_all)
        RelativeLayout rl_all;

        /**
         * Binds the five fields from the given popup content view, so they are usable as soon as
         * the constructor returns.
         */
        ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
