/*
 * Shows the signed-in guide's wallet: balance, monthly billing, monthly tour count and total
 * orders. onCreate builds the HTTP client once, and every onStart sets up the header and click
 * handlers and posts a balance request for the stored userId. A 1008 response is parsed from its
 * "dataInfo" string into an entity and written to the text views. The balance is also kept as a
 * string so the withdraw button can pass it to Tixian. The earnings row opens
 * EarningsParticularlist with type "guide".
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.GuideMoneyPackageEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class GuideMoneyPackage extends BaseActivity {
    //我的钱包界面

    @InjectView(R.id.ll_guidemoneypackage_eamingsdetail)
    LinearLayout ll;

    private MyMoneyPackageHttpClient client;
    private GuideMoneyPackageEntity mypackage;
    @InjectView(R.id.tv_guidemymoneypackage_residue)
    TextView tvGuidemymoneypackageResidue;
    @InjectView(R.id.tv_guidemymoneypackage_journeyquantum)
    TextView tvGuidemymoneypackageJourneyquantum;
    @InjectView(R.id.tv_guidemymoneypackage_putorderquantum)
    TextView tvGuidemymoneypackagePutorderquantum;
    @InjectView(R.id.tv_guidemymoneypackage_monthpayquantum)
    TextView tvGuidemymoneypackageMonthpayquantum;
    @InjectView(R.id.tv_guidemymoneypackage_detail)
    TextView tvGuidemymoneypackageDetail;
    /**
     * The balance as text for the "money" extra; it stays null until the first 1008 response has
     * been shown.
     */
    String money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_money_package);
        ButterKnife.inject(this);
        // Built once here and reused by the request that each onStart sends.
        client = new MyMoneyPackageHttpClient(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();

        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("我的钱包");
        // If the button is tapped before the balance arrives, the "money" extra is null.
        setHeadRightText("提现", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), Tixian.class);
                intent.putExtra("money", money);
                startActivity(intent);
            }
        });
        // One MyonClick class handles both the back button and this row by switching on the view
        // id.
        ll.setOnClickListener(new MyonClick());


        // If no userId is stored, an empty string is sent as guideId.
        String userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "");
        // Because this runs from onStart, returning from Tixian or the detail list fetches the
        // figures again.
        client.getMyMoneypackageInformation(userId);

    }

    /**
     * Throws JSONException when "dataInfo" is absent; the value must be JSON text that matches the
     * entity's fields.
     */
    public GuideMoneyPackageEntity getentity(JSONObject jsonObject) throws JSONException {
        Gson gson = new Gson();
        GuideMoneyPackageEntity moneypackage = gson.fromJson(jsonObject.getString("dataInfo"), GuideMoneyPackageEntity.class);
        UiUtil.MyLogsmall("getentity",moneypackage.toString());
        return moneypackage;
    }

    private void putdatatoweiget(GuideMoneyPackageEntity mypackage) {
        // Each value is joined with a unit before display; for example, balance 120.5 shows as
        // "120.5 元" and total 3 as "3 单".
        money = String.valueOf(mypackage.getBalance());
        tvGuidemymoneypackageResidue.setText(String.valueOf(mypackage.getBalance()+" 元"));
        tvGuidemymoneypackageMonthpayquantum.setText(String.valueOf(mypackage.getBilling()+" 元"));
        tvGuidemymoneypackageJourneyquantum.setText(String.valueOf(mypackage.getMonthTour()+" 次"));
        tvGuidemymoneypackagePutorderquantum.setText(mypackage.getTotal()+" 单");
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.ll_guidemoneypackage_eamingsdetail:
                    Intent intent = new Intent(getApplicationContext(), EarningsParticularlist.class);
                    // After startActivity, control runs on into default, which does nothing.
                    intent.putExtra("type", "guide");
                    startActivity(intent);
                default:
                    break;
            }
        }
    }

    class MyMoneyPackageHttpClient extends HttpRequest {
        public MyMoneyPackageHttpClient(Context mContext, INetResult listener) {
            super(mContext, listener);
        }

        /**
         * Posts the id under the key guideId; code 1008 marks the response.
         */
        public void getMyMoneypackageInformation(String userId) {
            RequestParams params = new RequestParams();
            params.put("guideId", userId);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=guideBalance", params, 1008);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1008) {
                UiUtil.MyLogsmall("getentity",String.valueOf(requestCode));
                try {
                    // A parse failure is only printed, and the texts already on screen stay as
                    // they were.
                    mypackage = getentity(jsonObject);
                    UiUtil.MyLogsmall("getentity",mypackage.toString());
                    putdatatoweiget(mypackage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}
