/*
 * Shows a two-page screen in a pager, with a radio group, two header images and two section
 * backgrounds that follow the current page. onCreate binds the views, reads the launch type and
 * fills the pager with the two fragments. onStart registers the listeners and picks the start
 * page. Swipes, image clicks and radio checks all end in the same styling, and each path can
 * trigger another until the page and the checked button agree. The fragments read the launch type
 * through gettype.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyMoneyPackageAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.fragments.Rb_left_mymoneypackage;
import com.android.shandongtuoyantuoyanlvyou.fragments.Rb_right_mymoneypackage;
import com.android.shandongtuoyantuoyanlvyou.utils.JazzyViewPager;
import com.tuoyan.baselibrary.utils.ViewPagerScroller;

import java.util.ArrayList;

public class MyMoneyPackage extends BaseActivity {

    @InjectView(R.id.rb_mymoneypackage_userresidue)
    RadioButton userresidue;
    @InjectView(R.id.rb_mymoneypackage_youhuiquan)
    RadioButton youhuiquan;
    @InjectView(R.id.vp_mymoneypackage)
    JazzyViewPager vp;
    @InjectView(R.id.rg_mymoneypackage)
    RadioGroup rg;
    /**
     * Pager pages in order: index 0 is Rb_left_mymoneypackage and index 1 is
     * Rb_right_mymoneypackage, matching the positions handled in onPageSelected.
     */
    ArrayList<Fragment> fragmentlist;
    @InjectView(R.id.iv_mymoneypackageleft)
    ImageView left;
    @InjectView(R.id.iv_mymoneypackage_right)
    ImageView right;
    private MyMoneyPackageAdapter adapter;
    @InjectView(R.id.ll_mylostmoney)
    LinearLayout lllostmoney;
    @InjectView(R.id.ll_myyouhuiquan)
    LinearLayout llyouhuiquan;

    private boolean issend=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_money_package);
        ButterKnife.inject(this);
        // Defaults to 2 when the extra is missing. Here only the value 1 changes anything, by
        // opening on page 1.
        type = getIntent().getIntExtra("type", 2);
        // The effect argument is never applied to the pager here; only the scroller and adapter
        // are set up.
        setupViewpager(JazzyViewPager.TransitionEffect.CubeOut);
        showProgress(true);
    }

    private void setupViewpager(JazzyViewPager.TransitionEffect effect) {
        fragmentlist = new ArrayList<>();
        fragmentlist.add(new Rb_left_mymoneypackage());
        fragmentlist.add(new Rb_right_mymoneypackage());

        // The custom scroller is installed before the adapter and sets a duration of 2000 for
        // animated page changes. The clicks and radio checks below pass false and skip the
        // animation.
        ViewPagerScroller vps=new ViewPagerScroller(this);
        vps.initViewPagerScroll(vp);
        vps.setScrollDuration(2000);
        adapter=new MyMoneyPackageAdapter(getSupportFragmentManager(),fragmentlist,this);
        vp.setAdapter(adapter);
    }

    //供fragment获取type的值
    private int type;
    public int gettype(){
        return type;
    }
    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        // MyonClick decides by the clicked view's id, so the header button and both images can
        // each get their own instance.
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("我的钱包");
        left.setOnClickListener(new MyonClick());
        right.setOnClickListener(new MyonClick());
        // Starts with the left section highlighted, because no page change has been reported for
        // page 0.
        lllostmoney.setBackgroundColor(Color.parseColor("#5cb1f1"));
        //监听viewpager
        vp.setOnPageChangeListener(new myOnPageChangeListener());
        //监听rg切换
        rg.setOnCheckedChangeListener(new myCheckedChangedListener());

        //type为1时直接显示第二页
        if(type==1){
            // The listeners are registered above first, so this smooth jump fires onPageSelected,
            // which styles page 1 and checks the second radio button. initView runs on every
            // onStart, so type 1 brings the pager back to page 1 each time the screen returns.
            vp.setCurrentItem(1);
        }
    }
    /**
     * An image click sets the page without animation and applies the styling itself. If the page
     * actually changed, onPageSelected then also checks the matching radio button.
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_mymoneypackageleft:
                    //false不产生滑动效果
                    vp.setCurrentItem(0,false);
                    lllostmoney.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#ffffffff"));
                    left.setImageResource(R.drawable.balance_choose);
                    right.setImageResource(R.drawable.coupon);

                    break;
                case R.id.iv_mymoneypackage_right:
                    vp.setCurrentItem(1,false);
                    lllostmoney.setBackgroundColor(Color.parseColor("#ffffffff"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    right.setImageResource(R.drawable.coupon_choose);
                    left.setImageResource(R.drawable.balance);

                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    //viewpager的滑动监听
    private class myOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Only positions 0 and 1 are handled, matching the two fragments. rg.check fires
         * myCheckedChangedListener, which sets the same page again. ViewPager does not re-select a
         * page that is already current, and RadioGroup ignores checking the button that is already
         * checked, so the chain stops there.
         */
        @Override
        public void onPageSelected(int position) {
            switch (position){
                case 0:
                    lllostmoney.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#ffffffff"));
                    rg.check(R.id.rb_mymoneypackage_userresidue);
                    left.setImageResource(R.drawable.balance_choose);
                    right.setImageResource(R.drawable.coupon);

                    break;
                case 1:
                    lllostmoney.setBackgroundColor(Color.parseColor("#ffffffff"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    rg.check(R.id.rb_mymoneypackage_youhuiquan);

                    left.setImageResource(R.drawable.balance);
                    right.setImageResource(R.drawable.coupon_choose);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }


    //rg的监听事件
    private class myCheckedChangedListener implements RadioGroup.OnCheckedChangeListener {
        /**
         * Checking a button moves the pager without animation. If that changes the page,
         * onPageSelected re-checks this same button, which RadioGroup ignores, so this method runs
         * only once per user check.
         */
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            switch (checkedId){
                case R.id.rb_mymoneypackage_userresidue:
                    //false不产生滑动效果
                    vp.setCurrentItem(0,false);
                    lllostmoney.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#ffffffff"));
                    left.setImageResource(R.drawable.balance_choose);
                    right.setImageResource(R.drawable.coupon);

                    break;
                case R.id.rb_mymoneypackage_youhuiquan:
                    vp.setCurrentItem(1,false);
                    if (!issend){
                        issend=true;
                    }
                    lllostmoney.setBackgroundColor(Color.parseColor("#ffffffff"));
                    llyouhuiquan.setBackgroundColor(Color.parseColor("#5cb1f1"));
                    right.setImageResource(R.drawable.coupon_choose);
                    left.setImageResource(R.drawable.balance);
                    break;
            }
        }
    }

}
