/*
 * Confirms that an order was taken, showing its route name and order code from the intent.
 * onCreate injects the views and fills the two texts once. onStart sets the header and two
 * buttons: one opens GuideScrapeOrder and closes this screen, the other goes back to HomeActivity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;

public class GuideAfterOrderOfGoods extends BaseActivity {

    @InjectView(R.id.bt_guideafterorderofgoods_seeorderlist)
    Button seeorderlist;
    @InjectView(R.id.bt_guideafterorderofgoods_backhome)
    Button backhome;
    @InjectView(R.id.tv_guideafterorderofgoods_place)
    TextView tvGuideafterorderofgoodsPlace;
    @InjectView(R.id.tv_guideafterorderofgoods_ordercode)
    TextView tvGuideafterorderofgoodsOrdercode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_after_order_of_goods);
        ButterKnife.inject(this);
        Intent intent = getIntent();
        String releaseName = intent.getStringExtra("releaseName");
        String orderCode = intent.getStringExtra("orderCode");
        // Must run after ButterKnife.inject because it writes to injected fields. A missing extra
        // is shown as null after its label.
        putdatatoweiget(releaseName,orderCode);
    }

    private void putdatatoweiget(String releaseName, String orderCode) {
        tvGuideafterorderofgoodsOrdercode.setText("订单号："+orderCode);
        tvGuideafterorderofgoodsPlace.setText("行程："+releaseName);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    /**
     * Runs on every onStart, so the header and listeners are applied again when the screen comes
     * back.
     */
    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back,new MyonClick());
        setHeadTitle("抢单成功");
        seeorderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideAfterOrderOfGoods.this,GuideScrapeOrder.class);
                startActivity(intent);
                finish();
            }
        });
        backhome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GuideAfterOrderOfGoods.this,HomeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // CLEAR_TOP removes the activities above an existing HomeActivity, including this
                // one; with SINGLE_TOP that HomeActivity is kept as it was.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Only the header back button is handled; any other id falls through with no effect.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            int id = view.getId();
            switch (id){
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }
}
