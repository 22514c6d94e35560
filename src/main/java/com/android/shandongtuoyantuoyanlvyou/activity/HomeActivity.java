/*
 * Runs the app's home screen: a picture pager plus two paged trip lists, one shown for the tourist
 * role and one for the guide role. Radio groups set the role (PersonTag), the travel mode
 * (leixing) and, for guides, city or scenic listing (listType), and each choice shows the matching
 * views and may request page 1. All requests go through the inner HomeActivityHttpClient, whose
 * onRequestSuccess dispatches on the request code, updates the page counters, and either replaces
 * or appends to the adapter list. The is*refresh and is*notification flags are written by the
 * listeners just before a request and read when its response arrives. onStart rebuilds the client
 * and listeners and reloads whatever listType currently holds.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cn.jpush.android.api.JPushInterface;

import com.android.shandongtuoyantuoyanlvyou.ActivityControl;
import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.HomeViewpagerAdapter;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyHomeGuideAdapter;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyHomeTouristListAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideList;
import com.android.shandongtuoyantuoyanlvyou.entity.Pictures;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristList;
import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description:首页
 */

public class HomeActivity extends BaseActivity implements
        RadioGroup.OnCheckedChangeListener,AdapterView.OnItemClickListener{

    @InjectView(R.id.rb_touristhome_gentuanxing)
    RadioButton rbgowithteam;
    @InjectView(R.id.bt_tourist_home)
    Button puttourist;
    @InjectView(R.id.rb_touristhome_ziyouxing)
    RadioButton gowithyourself;
    @InjectView(R.id.rb_touristhome_tourist)
    RadioButton tourist;
    @InjectView(R.id.rb_touristhome_guide)
    RadioButton guide;
    @InjectView(R.id.vp_touristhome)
    ViewPager vp;
    @InjectView(R.id.rg_touristhometop)
    RadioGroup top;
    @InjectView(R.id.rg_touristhomeperson)
    RadioGroup person;
    @InjectView(R.id.rg_touristhomeguidegowithyourself)
    RadioGroup rgguide;

    @InjectView(R.id.bt_tourist_home_guide)
    Button guidepubishcreatateam;
    @InjectView(R.id.rb_touristhome_guidetongcheng)
    RadioButton guidetongcheng;
    @InjectView(R.id.rb_touristhome_guidetongjingdian)
    RadioButton guidetongjingdian;

    @InjectView(R.id.swrl_home_guide)
    SwipeRefreshLayout swrl_hometouristslookguide;
    @InjectView(R.id.swrl_home_tourist)
    SwipeRefreshLayout swrl_homeguideslooktourist;
    @InjectView(R.id.ls_touristguide)
    XListView touristguidelist;
    @InjectView(R.id.ls_touristhome)
    XListView ls;

    @InjectView(R.id.guidecenter_set)
    LinearLayout set;
    @InjectView(R.id._person_set)
    LinearLayout TouristSet;
    @InjectView(R.id.rl_homebottom)
    RelativeLayout rl_bottom;
    @InjectView(R.id.bt_homelookmore)
    Button lookmore;
    @InjectView(R.id.rl_touristhome_guidegowithyouself)
    RelativeLayout rlguiderg;



    /**
     * Stays 0 until a list radio button is picked, so onStart's switch requests no list on the
     * first start.
     */
    private int listType;//30,40,50分别为游客跟团游，导游通城游，导游通景点对应的type;
    String userId;//用户userId
    View fragment;
    private User user;
    /**
     * Filled only by the code 1031 response; it stays 0 when that request is never made.
     */
    private int IsAuthentication;//1代表审核中，2代表已认证，0代表未认证

    private int type=0;//0为通城，1为通景点
    private int PersonTag=0;//0为游客，1为导游
    private CirclePageIndicator cpi;
    private List<Pictures> listpictures;//存放图片的集合
    private LinearLayout ll;//上拉加载等view
    /**
     * When true, the next code 1017 response calls notifyDataSetChanged on the existing
     * guideadapter instead of building a new adapter; load-more sets it and every reload clears
     * it.
     */
    private boolean isguidelistnotification=false;
    private boolean istouristlistnotification=false;
    private boolean isguideload =false;
    /**
     * When true, the next code 1017 response replaces guidelistadapterlist with the page it
     * received; when false, that page is appended to the current list.
     */
    private boolean isguiderefresh=true;//isguidefresh判断是否为刷新
    private boolean istouristload=false;
    /**
     * Plays the same role for code 1018 responses and touristadapterlist that isguiderefresh plays
     * for guidelistadapterlist.
     */
    private boolean istouristfresh=true;
    private DrawerLayout draw;
    /**
     * Set true in onCreate when no userId is saved; onStart then retries the JPush registration
     * and decides the drawer lock, clearing the flag once a userId is found.
     */
    private boolean isnotjpush;



    /**
     * Holds the time of the last back press that showed the exit prompt; see onKeyDown for the
     * two-second window.
     */
    private long touchTime=0;//再按一次退出的变量
    private long waitTime=2000;
    private List<TouristList> touristlist;//请求下来每一页的数据 存入touristlist
    private List<GuideList> guidelist;//请求下来每一页guide的数据，存入guidelist
    List<TouristList> touristadapterlist;
    List<GuideList> guidelistadapterlist;
    /**
     * Holds the same list object as guidelistadapterlist, which is why appending to that list and
     * calling notifyDataSetChanged shows the new rows.
     */
    private MyHomeGuideAdapter guideadapter;//列表上的adapter，上拉加载时通知它
    private MyHomeTouristListAdapter touristadapter;
    /**
     * lscurrentpage and lstotalpage are copied from each code 1017 response and gate onLoadMore;
     * for example, current 2 of total 3 lets one more page be requested.
     */
    private int lscurrentpage;
    private int lstotalpage;
    private int touristguidelistcurrentpage;
    private int touristguidelisttotalpage;

    private HomeActivityHttpClient client;
    private Gson gson;

    private String city;
    private String scenicId;
    private String cityId;

    private final int ZIYOUXING=10;
    private final int GENTUANXING=20;
    private final int touristgentuanxing=30;
    private final int guideziyouxingtongcheng=40;
    private final int guideziyouxingtongjingdian=50;
    /**
     * Holds ZIYOUXING or GENTUANXING, set by the top radio group; the role buttons read it to
     * decide which views to show.
     */
    private int leixing=ZIYOUXING;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        ActivityControl.removeactivity(this);
        setContentView(R.layout.activity_tourist_home);
        ButterKnife.inject(this);
        fragment=findViewById(R.id.leftdrawfragment);
        // Reads the city once here; later guide requests reuse it, and only the city-mode button
        // reads the location again. This relies on LocationUtil already holding a location.
        city=LocationUtil.getInstance().getBdLocation().getCity();
        // Opens a different list screen depending on the role currently chosen; a PersonTag other
        // than 0 or 1 does nothing.
        lookmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PersonTag==1) {
                    Intent intent=new Intent(getApplicationContext(),GuideTouristList.class);
                    startActivity(intent);
                }else if (PersonTag==0){
                    Intent intent=new Intent(getApplicationContext(),TouristGuidelist.class);
                    startActivity(intent);
                }

            }
        });
        // With a saved userId, registers with JPush using that userId as both the alias and the
        // only tag; otherwise isnotjpush makes onStart retry.
        if (TextUtils.isEmpty(SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId",""))){
            isnotjpush=true;
        }else{
            String userids =SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId","");
            Set<String>tag=new HashSet<String>();
            tag.add(userids);
            JPushInterface.setAliasAndTags(getApplicationContext(),userids,tag);

        }
    }
    /**
     * Lists load more by pulling up only. Pull-down refresh comes from the SwipeRefreshLayouts set
     * up in setswrl, so the XListView onRefresh hooks stay empty.
     */
    private void setXlspull(){
        ls.setPullLoadEnable(true);
        touristguidelist.setPullLoadEnable(true);

        ls.setPullRefreshEnable(false);
        touristguidelist.setPullRefreshEnable(false);

        ls.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // These flags make the code 1017 response append the new page and notify the
                // existing adapter rather than replace it.
                isguidelistnotification=true;
                isguideload=true;
                isguiderefresh=false;
                    //*********此处需要有加载更多的控制，当最大页面大于等请求下来的currentpage的时候，就在加

                if (lscurrentpage<lstotalpage) {
                    // The page is advanced before the request; the response then overwrites
                    // lscurrentpage with the server's own value.
                    lscurrentpage+=1;
                    client.getdatatouristgentuanxing(lscurrentpage);
                }else{
                    // At the last page no request is sent, so the footer is stopped here;
                    // otherwise its loading state would never end.
                    UiUtil.showShortToast(getApplicationContext(),"暂时没有更多信息了");
                    ls.stopLoadMore();
                }
            }
        });
        touristguidelist.setXListViewListener(new XListView.IXListViewListener() {
            @Override
            public void onRefresh() {

            }

            @Override
            public void onLoadMore() {
                // These flags make the code 1018 response append to touristadapterlist and notify
                // the existing touristadapter.
                istouristlistnotification=true;
                istouristfresh=false;
                istouristload=true;
                if (touristguidelistcurrentpage<touristguidelisttotalpage) {
                    touristguidelistcurrentpage+=1;
                    // 与下拉刷新一致：通城游按城市加载，通景点按位置加载
                    client.getdataguideziyouxing(listType==guideziyouxingtongcheng ? 0 : 1, city, touristguidelistcurrentpage);
                }else{
                    UiUtil.showShortToast(getApplicationContext(),"暂时没有更多信息了");
                    touristguidelist.stopLoadMore();
                }
            }
        });
    }
    /**
     * Each swipe refresh resets its flags so the response replaces the list with page 1 and builds
     * a fresh adapter.
     */
    private void setswrl(){
        swrl_hometouristslookguide.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                isguidelistnotification=false;
                isguideload=false;
                isguiderefresh=true;
                client.getdatatouristgentuanxing(1);
            }
        });
        swrl_homeguideslooktourist.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                istouristlistnotification=false;
                istouristfresh=true;
                istouristload=false;
                // Chooses city mode (0) or coordinate mode (1) from listType, matching the request
                // onStart and the radio buttons would send.
                if (listType==guideziyouxingtongcheng){
                    client.getdataguideziyouxing(0,city,1);
                }else{
                    client.getdataguideziyouxing(1,city,1);
                }
            }
        });
        // Moves each refresh spinner's end position 24dp down, converted to pixels for this
        // screen; at a density of 2.0 that is 48 px.
        swrl_homeguideslooktourist.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        swrl_hometouristslookguide.setProgressViewOffset(false, 0,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        24, getResources().getDisplayMetrics()));
        swrl_homeguideslooktourist.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);
        swrl_hometouristslookguide.setColorSchemeResources(R.color.color1, R.color.color2, R.color.color3, R.color.color4);

    }
    /**
     * Both settings entries close the drawer before opening Setting, so the drawer is already shut
     * when the user comes back.
     */
    private void setset(){
        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draw.closeDrawer(Gravity.LEFT);
                startActivity(new Intent(getApplicationContext(), Setting.class));
            }
        });
        TouristSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                draw.closeDrawer(Gravity.LEFT);
                startActivity(getintent(Setting.class));
            }
        });

    }

    /**
     * Runs on every start, including a return from another screen, so views, listeners and the
     * client are set up again and the current list reloads from page 1.
     */
    @Override
    protected void onStart() {
        super.onStart();

        initView();
        setswrl();
        // A fresh client replaces the previous one on each start; the pager's pictures are
        // requested again right after.
        client=new HomeActivityHttpClient(HomeActivity.this,this);
        // 以下为请求页面Picture数据
        client.getPictureforpager();
        // Only retries when onCreate found no userId. The drawer stays locked closed until a
        // userId has been saved, and JPush registration is done once one is found.
        if (isnotjpush){
            if (TextUtils.isEmpty(SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",""))){
                draw.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                isnotjpush=true;
            }else {
                draw.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
                String userids =SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId","");
                Set<String>tag=new HashSet<String>();
                tag.add(userids);
                JPushInterface.setAliasAndTags(getApplicationContext(),userids,tag);
                isnotjpush=false;
            }
        }
        // The authentication status is fetched only when the notfirstload flag is set; otherwise
        // IsAuthentication stays at its last value.
        if (SharedRrefsGuideUtil.getValue(getApplicationContext(),"notfirstload",false)){
            client.getUserisAuthentication();
        }
        // Reloads page 1 of the list last chosen, resetting that list's flags so the response
        // replaces the list and builds a new adapter.
        switch (listType){

            case touristgentuanxing:
                isguidelistnotification = false;
                isguiderefresh = true;
                isguideload = false;
                client.getdatatouristgentuanxing(1);
                break;
            case guideziyouxingtongcheng:

                istouristfresh=true;
                istouristload=false;
                istouristlistnotification=false;
                client.getdataguideziyouxing(0, city, 1);
                break;
                case guideziyouxingtongjingdian:

                    istouristfresh=true;
                    istouristload=false;
                    istouristlistnotification=false;
                    client.getdataguideziyouxing(1,city,1);
                    break;
            default:
                break;
        }
        // The settings and pull-load listeners are attached after the first requests are sent.
        setset();
        setXlspull();
    }

    /**
     * Wires the header buttons, the three radio groups and the buttons handled by MyonClick, and
     * finds the pager indicator, the ll view and the drawer.
     */
    private void initView(){
        setHeadTitle("自由行");
        setHeadLeftBtn(R.drawable.me, new MyonClick());
        setHeadRightBtn(R.drawable.inform, new MyonClick());
        draw= (DrawerLayout) findViewById(R.id.homecenterdraw);

        // All three radio groups share this activity as listener; onCheckedChanged tells them
        // apart by the checked button's id.
        person.setOnCheckedChangeListener(this);
        rgguide.setOnCheckedChangeListener(this);
        top.setOnCheckedChangeListener(this);
        // Each button gets its own MyonClick instance; they behave the same because onClick
        // switches on the clicked view's id.
        rl_bottom.setOnClickListener(new MyonClick());
        puttourist.setOnClickListener(new MyonClick());
        guidepubishcreatateam.setOnClickListener(new MyonClick());
        cpi = (CirclePageIndicator)findViewById(R.id.indicator_home);
        ll= (LinearLayout) findViewById(R.id.ll_touristhome);
    }
    // 实现连按两次返回键退出应用程序功能
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (event.getAction()==KeyEvent.ACTION_DOWN) {
            if (KeyEvent.KEYCODE_BACK==keyCode) {
                // Example: a press at 10000 ms shows the prompt and stores 10000; a press at 11500
                // ms is 1500 ms later, under waitTime, so the app exits; a press at 12500 ms
                // instead would prompt again.
                long currentTime=System.currentTimeMillis();
                if ((currentTime-touchTime)>=waitTime) {
                    UiUtil.showShortToast(getApplicationContext(), "再按一次退出程序");
                    touchTime = currentTime;
                } else {
                    // Location updates are stopped before exiting; any exception is ignored so
                    // finish and exit still run.
                    try{
                        if (LocationUtil.getInstance() != null){
                            LocationUtil.getInstance().stopLocation();
                        }
                    }catch (Exception e){

                    }

                    finish();
                    // After finishing the activity, the whole process is ended.
                    System.exit(0);
                }
                handled=true;
            }else{
                // Keys other than back go to the normal handling.
                handled=super.onKeyDown(keyCode, event);
            }

        } else {
            handled=super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Role buttons set PersonTag and mode buttons set leixing. The guide's city and scenic buttons
     * set listType and request page 1. Each branch first hides every switchable view through
     * setAllViewGone and then shows only what the current role and mode need.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId){
            case R.id.rb_touristhome_ziyouxing:
                    leixing=ZIYOUXING;

                // Tourist in free mode sees only the publish-journey button; the guide-side
                // refresh spinner is also stopped.
                if (PersonTag==0){
                    setAllViewGone();
                    puttourist.setVisibility(View.VISIBLE);

                    swrl_homeguideslooktourist.setRefreshing(false);
                }
                // Guide in free mode sees the city/scenic selector with neither option checked, so
                // no list loads until one is picked.
                if (PersonTag==1){
                    setAllViewGone();
                    rlguiderg.setVisibility(View.VISIBLE);
                    setRadiobuttonunchecked();
                }
                break;
            case R.id.rb_touristhome_gentuanxing:
                leixing=GENTUANXING;

                if (PersonTag==0){
                    // Tourist group mode stores listType, so later starts and refreshes reload
                    // this list, and page 1 is requested with the replace flags set.
                    listType=touristgentuanxing;
                    setAllViewGone();
                    isguidelistnotification = false;
                    isguiderefresh = true;
                    ll.setVisibility(View.VISIBLE);
                    rl_bottom.setVisibility(View.VISIBLE);
                    if (listType==touristgentuanxing) {
                        isguidelistnotification = false;
                        isguiderefresh = true;
                        isguideload = false;
                        client.getdatatouristgentuanxing(1);
                    }

                    UiUtil.MyLogsmall("youkegentuanxing", String.valueOf(istouristlistnotification));
                }
                // Guide in group mode sees only the create-team button.
                if (PersonTag==1){
                    setAllViewGone();
                    guidepubishcreatateam.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.rb_touristhome_tourist:

                PersonTag=0;
                setAllViewGone();
                // Switching to the tourist role restores the views for the mode already chosen.
                if (leixing==ZIYOUXING){
                    puttourist.setVisibility(View.VISIBLE);
                }else{
                    ll.setVisibility(View.VISIBLE);
                }
                // The group list is reloaded only if it was the last list chosen.
                if (listType==touristgentuanxing) {
                    rl_bottom.setVisibility(View.VISIBLE);
                    isguidelistnotification = false;
                    isguiderefresh = true;
                    isguideload = false;
                    client.getdatatouristgentuanxing(1);
                }

                swrl_homeguideslooktourist.setRefreshing(false);

                break;
            case R.id.rb_touristhome_guide:
                PersonTag=1;
                setAllViewGone();
                // Switching to the guide role clears the city/scenic choice, so the guide must
                // pick one again to load a list.
                setRadiobuttonunchecked();
                if (leixing==ZIYOUXING) {
                    rlguiderg.setVisibility(View.VISIBLE);
                }else{

                    swrl_homeguideslooktourist.setVisibility(View.GONE);
                    rlguiderg.setVisibility(View.GONE);
                    rl_bottom.setVisibility(View.GONE);
                    guidepubishcreatateam.setVisibility(View.VISIBLE);
                }

                swrl_homeguideslooktourist.setRefreshing(false);

                break;

//导游通城游
            case R.id.rb_touristhome_guidetongcheng:
                // City mode reads the city again from the location, then requests page 1 by city
                // name; the flags make the response replace the list with a new adapter.
                istouristfresh=true;
                istouristlistnotification=false;
                listType=guideziyouxingtongcheng;
                setAllViewGone();
                guidetongcheng.setChecked(true);
                rl_bottom.setVisibility(View.VISIBLE);
                rlguiderg.setVisibility(View.VISIBLE);
                swrl_homeguideslooktourist.setVisibility(View.VISIBLE);
                type=0;
                city= LocationUtil.getInstance().getBdLocation().getCity();
                client.getdataguideziyouxing(0,city,1);
                break;
            case R.id.rb_touristhome_guidetongjingdian:
                istouristfresh=true;
                istouristlistnotification=false;
                listType=guideziyouxingtongjingdian;
                setAllViewGone();

                guidetongjingdian.setChecked(true);
                rl_bottom.setVisibility(View.VISIBLE);
                swrl_homeguideslooktourist.setVisibility(View.VISIBLE);
                rlguiderg.setVisibility(View.VISIBLE);
               type=1;
                // Scenic mode passes the stored city, but mode 1 makes the request send
                // coordinates instead of the city.
                client.getdataguideziyouxing(1,city,1);
                break;
        }
    }

    /**
     * Hides the six views whose visibility depends on role and mode; callers then make visible
     * only the ones they need.
     */
    public void setAllViewGone(){
        rl_bottom.setVisibility(View.GONE);
        puttourist.setVisibility(View.GONE);
        guidepubishcreatateam.setVisibility(View.GONE);
        rlguiderg.setVisibility(View.GONE);
        ll.setVisibility(View.GONE);
        swrl_homeguideslooktourist.setVisibility(View.GONE);

    }
    /**
     * Clears whichever of the city and scenic buttons is checked.
     */
    public void setRadiobuttonunchecked(){
        if (guidetongcheng.isChecked()){
            guidetongcheng.setChecked(false);
        }
        if (guidetongjingdian.isChecked()){
            guidetongjingdian.setChecked(false);
        }
    }

    /**
     * List positions are one ahead of guidelistadapterlist indexes, so position p maps to index p
     * - 1; for example, position 1 opens the first trip. Without a saved userId the user is sent
     * to Loading instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position<=guidelistadapterlist.size()) {
            String userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", null);
            if (TextUtils.isEmpty(userId)) {
                UiUtil.showShortToast(getApplicationContext(), "请您先登录之后再查看导游订单详情");
                Intent intent = new Intent(getApplicationContext(), Loading.class);
                startActivity(intent);
            } else {
                String tripId = guidelistadapterlist.get(position -   1).getTripId();
                Intent intent = new Intent(this, GuideListItemParticulars.class);
                intent.putExtra("guideId", guidelistadapterlist.get(position - 1).getGuideId());
                intent.putExtra("tripId", tripId);
                startActivity(intent);
            }
        }


    }
    /**
     * Builds an intent from this activity to the given screen.
     */
    public Intent getintent(Class classname){
        Intent intent=new Intent(this,classname);
        return intent;
    }

    /**
     * Each request method posts with its own request code, and onRequestSuccess branches on that
     * code. Codes 1017 and 1018 call the same trip list action with different parameters.
     */
    class HomeActivityHttpClient extends HttpRequest{

        public HomeActivityHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }
        public void getPictureforpager(){
            RequestParams params = new RequestParams();
            params.put("type",1);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=advertList", params, 1014);
        }
        /**
         * Sends the saved account name and password as a login request (code 1031). The user in
         * the response supplies IsAuthentication.
         */
        public void getUserisAuthentication(){

            RequestParams params = new RequestParams();
            params.put("account", SharedRrefsGuideUtil.getValue(getApplicationContext(),"name",""));
            params.put("password", SharedRrefsGuideUtil.getValue(getApplicationContext(),"password",""));
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=login", params, 1031);
        }
        //首页下拉列表行程数据（游客跟团游请求）
        public void getdatatouristgentuanxing(int currentpage){
            // Requests 30 rows of the given page with state and status both set to 2; callers pass
            // 1 for a reload.
            RequestParams params = new RequestParams();
            params.add("state", "2");
            params.add("status","2");
            params.put("currentPage", currentpage);
            params.put("rowCountPerPage", 30);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripList", params, 1017);
        }
//首页listview页面请求网络数据（根据参数传入type不同的值）
        public void getdataguideziyouxing(int which,String cityname,int currentpage){
            // State and status are 1 here. Mode 0 adds the city name as citysId. Mode 1 adds
            // with=1, latitude as mapx and longitude as mapy. Any other mode sends neither.
            RequestParams params = new RequestParams();
            params.put("state", 1);
            params.put("status", 1);
            params.put("currentPage", currentpage);
            params.put("rowCountPerPage", 30);
            switch (which){

                case 0:
                    params.put("citysId", cityname);
                    break;
                case 1:
                    params.put("with", 1);
                    params.put("mapx", LocationUtil.getInstance().getBdLocation().getLatitude());
                    params.put("mapy", LocationUtil.getInstance().getBdLocation().getLongitude());
                    break;
            }
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=tripList", params, 1018);
        }



        /**
         * Each code is checked separately, so an unknown code does nothing. A JSONException is
         * printed and the rest of that branch is skipped, leaving the earlier lists and adapters
         * as they were.
         */
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode==1014){
                UiUtil.MyLogsmall("jsonobject",jsonObject.toString());
                Gson gson=new Gson();
                try {
                    // The indicator is bound only after the pager has its adapter, because
                    // CirclePageIndicator.setViewPager rejects a pager without one.
                    listpictures=gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<Pictures>>() {
                    }.getType());
                    vp.setAdapter(new HomeViewpagerAdapter(HomeActivity.this, listpictures));
                    cpi.setViewPager(vp);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
//if语句块执行的时候，进行了4个判断
// 1：根据isguidelistnotification = true标志是否为上拉加载
// 2：根据isguiderefresh = true 为刷新标志，如果是刷新，直接接管adapterlist集合数组
// 3.4重点对Adapter进行了更新
            if (requestCode==1017){
                //游客跟团
                gson=new Gson();
                try {
                    // Both list states are stopped before parsing, so the footer or header never
                    // stays in its loading state after a reply.
                    ls.stopLoadMore();
                    ls.stopRefresh();
                    // These server values gate the next onLoadMore; for example, currentPage 1
                    // with totalPage 4 allows three more loads.
                    lscurrentpage=jsonObject.getInt("currentPage");
                    lstotalpage=jsonObject.getInt("totalPage");
                    Type type=new TypeToken<List<GuideList>>(){}.getType();
                    guidelist = gson.fromJson(jsonObject.getString("dataInfo"), type);

                    UiUtil.MyLogsmall("guidelist", guidelist.toString());

                    swrl_hometouristslookguide.setRefreshing(false);
                    // A refresh makes the received page the adapter list. Load-more appends into
                    // the existing list, which therefore must already hold an earlier refresh
                    // result.
                    if (isguiderefresh){
                        guidelistadapterlist=guidelist;
                    }else{
                        putdataguidelist(guidelist);
                    }


                    // An empty list turns off pull-to-load and the footer divider; any rows turn
                    // them back on.
                    if (guidelistadapterlist.size()<1){
                        ls.setPullLoadEnable(false);
                        ls.setFooterDividersEnabled(false);
                    }else{
                        ls.setPullLoadEnable(true);
                        ls.setFooterDividersEnabled(true);
                    }
                    // A new adapter is built only for a reload; load-more just notifies, since the
                    // adapter already holds the list that was appended to.
                    if (!isguidelistnotification) {
                        guideadapter = new MyHomeGuideAdapter(HomeActivity.this, guidelistadapterlist);
                        ls.setAdapter(guideadapter);
                    }else{
                        guideadapter.notifyDataSetChanged();
                    }
                    // Item clicks on this list go to the activity's onItemClick.
                    ls.setOnItemClickListener(HomeActivity.this);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode==1018){
                //通城导游
                gson=new Gson();
                try {
                    touristguidelist.stopLoadMore();
                    touristguidelist.stopRefresh();
                    touristguidelistcurrentpage=jsonObject.getInt("currentPage");
                    touristguidelisttotalpage=jsonObject.getInt("totalPage");
                    Type type=new TypeToken<List<TouristList>>(){}.getType();

                    touristlist= gson.fromJson(jsonObject.getString("dataInfo"),type);

                    UiUtil.MyLogsmall("touristlist",touristlist.toString());
                    swrl_homeguideslooktourist.setRefreshing(false);
                    // Same replace-or-append rule as code 1017, applied to touristadapterlist.
                    if (istouristfresh){
                        touristadapterlist=touristlist;
                    }else{
                        putdatatouristlist(touristlist);
                    }

                    if (touristadapterlist.size()<1){
                        touristguidelist.setPullLoadEnable(false);
                        touristguidelist.setFooterDividersEnabled(false);
                    }else{
                        touristguidelist.setPullLoadEnable(true);
                        touristguidelist.setFooterDividersEnabled(true);
                    }
                    // A reload gets a new touristadapter; load-more notifies the existing one.
                    if (!istouristlistnotification) {
                        touristadapter=new MyHomeTouristListAdapter(HomeActivity.this,touristadapterlist);
                        touristguidelist.setAdapter(touristadapter);
                    }else{
                        touristadapter.notifyDataSetChanged();
                    }

                    // The click listener is set again on every response. It uses the same position
                    // - 1 mapping as onItemClick and passes only the tripId.
                    touristguidelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            if (position <= touristadapterlist.size()) {
                                String userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", null);
                                if (TextUtils.isEmpty(userId)) {
                                    UiUtil.showShortToast(getApplicationContext(), "请您先登录之后再查看导游订单详情");
                                    Intent intent = new Intent(getApplicationContext(), Loading.class);
                                    startActivity(intent);
                                } else {
                                    String tripId = touristadapterlist.get(position - 1).getTripId();
                                    Intent intent = new Intent(getApplicationContext(), GuideTouristListParticular.class);
                                    UiUtil.MyLogsmall("tripid", tripId);
                                    intent.putExtra("tripId", tripId);
                                    startActivity(intent);
                                }
                            }
                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            if (requestCode==1031) {
                gson = new Gson();
                try {
                    // The parsed user's IsAuthentication is what MyonClick checks before a guide
                    // may create a team.
                    user = gson.fromJson(jsonObject.getString("dataInfo"), User.class);
                    IsAuthentication=user.getIsAuthentication();

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Handles the header buttons and both publish buttons, branching on the clicked view's id.
     */
    public class MyonClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.head_leftBtn:
                    // The drawer opens only when notfirstload is set. Its content depends on the
                    // role: fragment for the tourist and leftdrawfragment_2 for the guide.
                    // Otherwise the user is sent to Loading.
                    if (SharedRrefsGuideUtil.getValue(getApplicationContext(),"notfirstload",false)) {
                        View fragment2 = findViewById(R.id.leftdrawfragment_2);
                        if (PersonTag == 0) {
                            fragment2.setVisibility(View.GONE);
                            fragment.setVisibility(View.VISIBLE);
                            draw.openDrawer(Gravity.LEFT);
                        } else if (PersonTag == 1) {
                            fragment.setVisibility(View.GONE);
                            fragment2.setVisibility(View.VISIBLE);
                            draw.openDrawer(Gravity.LEFT);
                        }
                    }else{
                        draw.closeDrawer(Gravity.LEFT);
                        Intent intent=new Intent(getApplicationContext(), Loading.class);
                        startActivity(intent);

                    }
                    break;
                case R.id.head_rightBtn:
                    startActivity(getintent(MyMessage.class));
                    break;
                case R.id.bt_tourist_home:
                    // Publishing a journey needs a saved userId; without one the user is sent to
                    // Loading.
                    if (!TextUtils.isEmpty(SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",null))) {
                        startActivity(getintent(PublishJourney.class));
                    }else{
                        UiUtil.showShortToast(getApplicationContext(),"请您先登录后再发布旅游");
                        Intent intent=new Intent(getApplicationContext(), Loading.class);
                        startActivity(intent);
                    }

                    break;
                case R.id.bt_tourist_home_guide:
                    if (!TextUtils.isEmpty(SharedRrefsGuideUtil.getValue(getApplicationContext(),"userId",null))) {
                        // A logged-in guide may create a team only when IsAuthentication is 2;
                        // values 0 and 1 show a message, and any other value does nothing.
                        if (IsAuthentication==0){
                            UiUtil.showShortToast(getApplicationContext(),"请您先进行导游认证后才可以发布组团信息");
                        }else if (IsAuthentication==1){
                            UiUtil.showShortToast(getApplicationContext(),"您的导游认证信息正在审核中，再确认信息之前不能发布组团信息，请您谅解");
                        }else if (IsAuthentication==2){
                            startActivity(new Intent(HomeActivity.this,GuidePublishCreatATeam.class));
                        }
                    }else{
                        UiUtil.showShortToast(getApplicationContext(),"请您先登录后再发布组团");
                        Intent intent=new Intent(getApplicationContext(), Loading.class);
                        startActivity(intent);
                    }

                    break;
            }
        }
    }

    /**
     * Appends each row of the page in order to the list the adapter already holds, so
     * notifyDataSetChanged then shows the new rows.
     */
    private void putdatatouristlist(List<TouristList> touristlist){
        for (int i=0;i<touristlist.size();i++){
            touristadapterlist.add(touristlist.get(i));
        }
    }
    /**
     * Appends each guide row in order into guidelistadapterlist, the list guideadapter was built
     * on.
     */
    private void putdataguidelist(List<GuideList> guidelist){
        for (int i=0;i<guidelist.size();i++){
            guidelistadapterlist.add(guidelist.get(i));
        }
    }
}
