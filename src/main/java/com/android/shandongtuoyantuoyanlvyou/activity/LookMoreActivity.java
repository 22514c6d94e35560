/*
 * Shows a two-column grid of releases of the kind named by the type intent extra and lets the user
 * search them by name. initView, run from onStart, picks the list request by type: zuiremen posts
 * type 1 and zuixinfabu posts type 2. It also sets the header title and wires the search button to
 * selectmessage. Every successful response, with request codes 200, 300 or 400, is decoded from
 * dataInfo into findentitylist and shown through a new LookMoreAdapter. dostart then adds a click
 * handler that opens TouristGuidelist with the item's releaseId, and whichever response arrives
 * last decides what the grid shows.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.LookMoreAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.FindEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.Pictures;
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

public class LookMoreActivity extends BaseActivity {
    @InjectView(R.id.rc_lookmore)
    RecyclerView rcLookmore;
    @InjectView(R.id.et_select)
    EditText etSelect;
    @InjectView(R.id.rl_sureselect)
    RelativeLayout rlSureselect;
    /**
     * Read once in onCreate; initView calls equals on it, so the type extra must be present.
     * Values other than zuiremen and zuixinfabu set no title and send no list request.
     */
    private String type;
    private List<Pictures> listpictures = new ArrayList<>();
    /**
     * Replaced by the decoded list on each successful response.
     */
    private List<FindEntity> findentitylist = new ArrayList<>();
    private LookMoreHttpClient client;
    /**
     * Created in the response handlers, not in onCreate.
     */
    private Gson gson;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_more);
        ButterKnife.inject(this);
        type = getIntent().getStringExtra("type");
        client = new LookMoreHttpClient(this, this);
    }


    /**
     * initView runs on every onStart, so the list request is sent again each time the activity
     * returns to the foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        if (type.equals("zuiremen")) {
            setHeadTitle("最热门");
            client.getfindbaseMessage();
        } else if (type.equals("zuixinfabu")) {
            setHeadTitle("最新发布");
            client.getfindbaseMessage2();
        }
        setHeadLeftBtn(R.drawable.details_menu_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rcLookmore.setLayoutManager(new LinearLayoutManager(this));
        rcLookmore.setItemAnimator(new DefaultItemAnimator());
        // This call replaces the LinearLayoutManager set above, so the items are laid out in a
        // grid with two columns.
        rcLookmore.setLayoutManager(new GridLayoutManager(this, 2));
        rlSureselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches for the text typed in the field at the time of the tap.
                client.selectmessage(etSelect.getText().toString());
            }
        });
    }

    class LookMoreHttpClient extends HttpRequest {
        public LookMoreHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }
        /**
         * Same endpoint as the other two requests; only the type value and the request code (200)
         * differ.
         */
        public void getfindbaseMessage() {
            RequestParams requestParams = new RequestParams();
            requestParams.put("type", 1);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=release", requestParams, 200);
        }
        /**
         * Sends the search text as releName with page 1 and up to 100 rows; the result comes back
         * with request code 400.
         */
        public void selectmessage(String releName) {
            RequestParams requestParams = new RequestParams();
            requestParams.put("currentPage", 1);
            requestParams.put("rowCountPerPage", 100);
            requestParams.put("releName", releName);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=release", requestParams, 400);
        }
        /**
         * Requests type 2 releases; the result comes back with request code 300.
         */
        public void getfindbaseMessage2() {
            RequestParams requestParams = new RequestParams();
            requestParams.put("type", 2);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=release", requestParams, 300);
        }
        /**
         * The three branches decode the same way; a missing dataInfo raises JSONException, which
         * is only printed, so the grid keeps its previous adapter.
         */
        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 200) {
                gson = new Gson();
                try {
                    findentitylist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<FindEntity>>() {
                    }.getType());
                    LookMoreAdapter adapter = new LookMoreAdapter(LookMoreActivity.this,
                            findentitylist);
                    rcLookmore.setAdapter(adapter);
                    dostart(adapter, findentitylist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 300) {
                gson = new Gson();
                try {
                    findentitylist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<FindEntity>>() {
                    }.getType());
                    LookMoreAdapter adapter = new LookMoreAdapter(LookMoreActivity.this,
                            findentitylist);
                    rcLookmore.setAdapter(adapter);
                    dostart(adapter, findentitylist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 400) {
                // 搜索结果可能先于列表请求返回
                if (gson == null) {
                    gson = new Gson();
                }
                try {
                    findentitylist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<FindEntity>>() {
                    }.getType());
                    LookMoreAdapter adapter = new LookMoreAdapter(LookMoreActivity.this,
                            findentitylist);
                    rcLookmore.setAdapter(adapter);
                    dostart(adapter, findentitylist);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * The listener holds the list passed in, which is the same list the adapter shows, so a
     * clicked position indexes the item on screen. Long clicks do nothing.
     */
    private void dostart(LookMoreAdapter adapter, final List<FindEntity> findentitylist) {
        adapter.setOnItemClickLitener(new LookMoreAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(LookMoreActivity.this, TouristGuidelist.class);
                // The clicked item's releaseId is passed to TouristGuidelist under the key
                // releaseId.
                intent.putExtra("releaseId", findentitylist.get(position).getReleaseId());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        });
    }
}
