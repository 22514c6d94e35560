/*
 * Shows the trip name and order code passed in as the extras "place" and "orderCode", and offers
 * three exits: the header back button closes the page, the order-list button opens
 * OrderOfGoodsList in its place, and the home button returns to HomeActivity. One MyonClick class
 * serves every button by switching on the clicked view's id. Listeners are attached in onStart,
 * after onCreate has bound the views they use.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

/**
 * 支付成功页面：游客在SureOrderOfGoods付款成功后进入，显示行程和订单号
 */
public class AfterOrderofGoods extends BaseActivity {

    private Button seeorderlist;
    private Button backhome;
    private TextView tvplace;
    private TextView tvordercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_orderof_goods);
        seeorderlist = (Button) findViewById(R.id.bt_afterorderofgoods_seeorderlist);
        backhome = (Button) findViewById(R.id.bt_afterorderofgoods_backhome);
        tvplace = (TextView) findViewById(R.id.tv_afterorderofgoods_place);
        tvordercode = (TextView) findViewById(R.id.tv_afterorderofgoods_ordercode);
        Intent intent = getIntent();
        String place = intent.getStringExtra("place");
        String orderCode = intent.getStringExtra("orderCode");
        putdatatoweiget(place, orderCode);
    }

    private void putdatatoweiget(String place, String orderCode) {
        tvplace.setText("行程：" + place);
        tvordercode.setText("订单号：" + orderCode);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("支付成功");
        seeorderlist.setOnClickListener(new MyonClick());
        backhome.setOnClickListener(new MyonClick());
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            Intent intent;
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_afterorderofgoods_seeorderlist:
                    //我的行程
                    intent = new Intent(AfterOrderofGoods.this, OrderOfGoodsList.class);
                    startActivity(intent);
                    // Finishing right after the start means Back from the order list does not
                    // return to this success page.
                    finish();
                    break;
                case R.id.bt_afterorderofgoods_backhome:
                    intent = new Intent(AfterOrderofGoods.this, HomeActivity.class);
                    // With CLEAR_TOP and SINGLE_TOP, if HomeActivity is already in the back stack,
                    // the activities above it, this page included, are finished and that existing
                    // instance receives the intent instead of a new one being created, so this
                    // branch calls no finish() of its own.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                    break;
            }
        }
    }
}
