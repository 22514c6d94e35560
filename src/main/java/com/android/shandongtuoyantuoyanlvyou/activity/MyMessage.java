/*
 * Shows the user's push messages in a ListView. Each onStart posts a pushList request carrying the
 * userId read through SharedRrefsGuideUtil, with an empty string as the default. On success, Gson
 * parses the response's dataInfo string into MyMessageEntity objects, which are shown through
 * MyMessageListAdapter. Tapping a row opens MyMessageListItemActivity with that row's pushId.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.MyMessageListAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.MyMessageEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MyMessage extends BaseActivity {
    @InjectView(R.id.ls_mymessage)
    ListView ls;
    private MyMessageHttpClient client;
    /**
     * Each successful response replaces this list; the click listener indexes the same list the
     * adapter was built from, so row positions line up.
     */
    private List<MyMessageEntity> list = new ArrayList<>();
    Gson gson;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message);
        ButterKnife.inject(this);
        // The client is created once here, while the request itself is repeated on every onStart.
        client = new MyMessageHttpClient(this,this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadTitle("我的消息");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        // Sending the request on every onStart refreshes the messages whenever the screen comes
        // back.
        client.getPushMessagelist();
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }
    class MyMessageHttpClient extends HttpRequest{

        public MyMessageHttpClient(Context context, INetResult callBack) {
            super(context, callBack);
        }
        public void getPushMessagelist(){
            RequestParams params=new RequestParams();
            params.put("userId",SharedRrefsGuideUtil.getValue(MyMessage.this.getApplicationContext(),"userId",""));
            // Request code 100 marks this reply in onRequestSuccess; other codes are ignored
            // there.
            postRequest("http://203.0.113.1:8188/phoneMobile.do?"+"act=pushList",params,100);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if(requestCode==100){
                gson= new Gson();
                try {
                    // dataInfo has to hold a JSON array string. A missing key throws JSONException
                    // before the assignment, so the list and any earlier adapter stay as they
                    // were.
                    list=gson.fromJson(jsonObject.getString("dataInfo"),new TypeToken<List<MyMessageEntity>>(){}.getType());
                    ls.setAdapter(new MyMessageListAdapter(MyMessage.this, list));
                    ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                            Intent intent = new Intent(MyMessage.this.getApplicationContext(), MyMessageListItemActivity.class);

                            intent.putExtra("pushId", list.get(i).getPushId());
                            MyMessage.this.startActivity(intent);

                        }
                    });
                } catch (JSONException e) {
                    // A parse failure is only printed, and the screen keeps whatever it showed
                    // before.
                    e.printStackTrace();
                }
            }
        }
    }
}
