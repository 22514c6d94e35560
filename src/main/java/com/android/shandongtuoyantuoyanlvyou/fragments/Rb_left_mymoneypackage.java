/*
 * Side-drawer wallet fragment. onCreateView first calls getInformation, which reads the stored
 * userId and posts a balance request, then inflates the layout and looks up the text views. A
 * reply with request code 1008 is parsed from its "dataInfo" JSON into a
 * TouristMoneyPackageEntity, kept in mypackage and written into four text views. putdatatoweiget
 * uses view fields that are assigned later in onCreateView, so those views must exist by the time
 * the reply is handled. Tapping the fee-detail row opens EarningsParticularlist with type
 * "tourist".
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.EarningsParticularlist;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristMoneyPackageEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 侧滑栏显示个人钱包页面
 */
public class Rb_left_mymoneypackage extends Fragment {
    private TextView tvbalance;
    private TextView tvbilling;
    private TextView tvtrip;
    private TextView tvtotal;
    /**
     * Cached in getInformation and later used as the Intent context for the fee-detail click.
     */
    private Activity activity;
    private TouristMoneyPackageEntity mypackage;
    private MyMoneyPackageHttpClient client;
    private String id;
    private LinearLayout ll_feedetail;
    //    余额
    private double balance;
    //    月账单
    private double billing;
    //    行程
    private String trip;
    //    总订单
    private String total;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The request is sent before the layout is inflated and before any view field is assigned.
        getInformation();
        View view = inflater.inflate(R.layout.fragment_rb_left_mymoneypackage, container, false);
        tvbalance = (TextView) view.findViewById(R.id.tv_mymoneypackage_residue);
//    月账单
        tvbilling = (TextView) view.findViewById(R.id.tv_mymoneypackage_monthpayquantum);
//    行程
        tvtrip = (TextView) view.findViewById(R.id.tv_mymoneypackage_journeyquantum);
//    总订单
        tvtotal = (TextView) view.findViewById(R.id.tv_mymoneypackage_putorderquantum);
        ll_feedetail = (LinearLayout) view.findViewById(R.id.ll_fragmentrbleftmoneypackage_feedetail);
        ll_feedetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, EarningsParticularlist.class);
                //传分潤明细的获取收入数据
                intent.putExtra("type", "tourist");
                getActivity().startActivity(intent);
            }
        });
        return view;
    }

    /**
     * 把获取到的数据填入控件
     * @param mypackage
     */
    private void putdatatoweiget(TouristMoneyPackageEntity mypackage) {
        // The amounts are doubles, so String.valueOf always shows a decimal part: 12.5 becomes
        // "12.5 元" and 12 becomes "12.0 元".
        balance = mypackage.getBalance();
        billing = mypackage.getBilling();
        total = mypackage.getTotal();
        trip = mypackage.getTrip();
        tvbalance.setText(String.valueOf(balance)+" 元");
        tvbilling.setText(String.valueOf(billing)+" 元");
        // total and trip are strings shown as received, with the order count followed by its unit.
        tvtotal.setText(total +" 单");
        tvtrip.setText(String.valueOf(trip));
    }

    public void getInformation() {
        activity = getActivity();
        // Casts the host activity to INetResult, so the host must implement it.
        client = new MyMoneyPackageHttpClient(activity, (INetResult) getActivity());
        // When no userId is stored, the literal text "null" is sent as the id.
        id = SharedRrefsGuideUtil.getValue(activity, "userId", "null");
        client.getMyMoneypackageInformation(id);
    }

    class MyMoneyPackageHttpClient extends HttpRequest {

        public MyMoneyPackageHttpClient(Context context, INetResult libListener) {
            super(context, libListener);
        }

        /**
         * The userId goes as a POST form field. Request code 1008 ties the reply to
         * onRequestSuccess.
         */
        public void getMyMoneypackageInformation(String id) {
            RequestParams params = new RequestParams();
            params.put("userId", id);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userBalance", params, 1008);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {

            // Only the balance reply is handled; other request codes are ignored.
            if (requestCode == 1008) {
                UiUtil.MyLogsmall("getentity", String.valueOf(requestCode));
                try {
                    // A reply without "dataInfo" throws JSONException in getentity. It is caught
                    // below, so mypackage and the views stay unchanged.
                    mypackage = getentity(jsonObject);
                    UiUtil.MyLogsmall("getentity", mypackage.toString());
                    putdatatoweiget(mypackage);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gson maps the "dataInfo" string onto TouristMoneyPackageEntity, and the result is logged
     * before being returned.
     */
    public TouristMoneyPackageEntity getentity(JSONObject obj) throws JSONException {
        Gson gson = new Gson();
        TouristMoneyPackageEntity moneypackage = gson.fromJson(obj.getString("dataInfo"), TouristMoneyPackageEntity.class);
        UiUtil.MyLogsmall("getentity", moneypackage.toString());
        return moneypackage;
    }


}
