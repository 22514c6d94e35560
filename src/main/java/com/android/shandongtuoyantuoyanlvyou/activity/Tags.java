/*
 * Lets a tourist or guide pick up to MAXTAGS personal labels and save them to the server. The
 * preset list is chosen from the "user" extra. The stored name and password are then posted to the
 * login action (request code 1005), so the returned User's labelList can be merged into the list
 * and checked. Save joins the checked labels with commas and posts them (request code 1007).
 * onRequestSuccess tells the two replies apart by request code and hides the progress shown when
 * each request was sent.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 标签页面：选择个人标签（最多3个，侧滑栏只显示3个），保存到服务器，个人中心和侧滑栏从login的labelList读回
 * extra "user"："tourist" 游客标签 / "guide" 导游标签
 */
public class Tags extends BaseActivity {

    /**
     * Enforced in the item click listener, which undoes any check that pushes the count above it.
     */
    private static final int MAXTAGS = 3;
    private static final String[] TOURISTTAGS = {"美食", "摄影", "购物", "自驾", "户外", "徒步", "历史文化", "自然风光", "休闲度假", "亲子游"};
    private static final String[] GUIDETAGS = {"热情", "专业", "幽默", "耐心", "细心", "健谈", "守时", "知识渊博", "擅长摄影", "熟悉路线"};

    private ListView ls;
    private Button btsave;
    private List<String> taglist;
    private ArrayAdapter<String> adapter;
    private TagsHttpClient client;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tags);
        ls = (ListView) findViewById(R.id.ls_tags);
        btsave = (Button) findViewById(R.id.bt_tags_save);
        String user = getIntent().getStringExtra("user");
        // Any value other than "guide", including a missing extra, selects the tourist presets.
        if ("guide".equals(user)) {
            // Copied into an ArrayList because the list returned by Arrays.asList has a fixed
            // size, and putdatatoweiget appends saved labels that are not presets.
            taglist = new ArrayList<String>(Arrays.asList(GUIDETAGS));
        } else {
            taglist = new ArrayList<String>(Arrays.asList(TOURISTTAGS));
        }
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_multiple_choice, taglist);
        ls.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        ls.setAdapter(adapter);
        ls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The ListView has already toggled row i when this runs, so the count includes the
                // new check: with three rows checked, tapping a fourth gives 4 > 3 and that row is
                // unchecked again. Unchecking a row is never blocked.
                if (ls.isItemChecked(i) && getselectedtags().size() > MAXTAGS) {
                    ls.setItemChecked(i, false);
                    UiUtil.showShortToast(getApplicationContext(), "最多选择" + MAXTAGS + "个标签");
                }
            }
        });
        client = new TagsHttpClient(this, this);
        //读取已选择的标签
        client.login(SharedRrefsGuideUtil.getValue(getApplicationContext(), "name", ""),
                SharedRrefsGuideUtil.getValue(getApplicationContext(), "password", ""));
        // The progress stays until the login reply arrives in onRequestSuccess.
        showProgress(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("标签");
        btsave.setOnClickListener(new MyonClick());
    }

    private List<String> getselectedtags() {
        // Collects checked rows in list order, so the saved string follows the order of the list,
        // not the order of the taps.
        List<String> selected = new ArrayList<String>();
        for (int i = 0; i < taglist.size(); i++) {
            if (ls.isItemChecked(i)) {
                selected.add(taglist.get(i));
            }
        }
        return selected;
    }

    /**标出用户已有的标签*/
    private void putdatatoweiget(User user) {
        List<labeListEntity> labels = user.getLabelList();
        for (int i = 0; i < labels.size(); i++) {
            String name = labels.get(i).getLabelName();
            // A saved label that is not a preset is appended as a new row; the contains check
            // keeps a label that is already listed from appearing twice.
            if (!taglist.contains(name)) {
                taglist.add(name);
            }
        }
        // The adapter must see the appended rows before they are checked below.
        adapter.notifyDataSetChanged();
        for (int i = 0; i < labels.size(); i++) {
            // indexOf always finds the label here, because the loop above added any that were
            // missing.
            ls.setItemChecked(taglist.indexOf(labels.get(i).getLabelName()), true);
        }
    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_tags_save:
                    List<String> selected = getselectedtags();
                    // Example: checked 美食 and 摄影 give "美食,摄影"; with nothing checked the joined
                    // string is empty.
                    StringBuffer labelName = new StringBuffer();
                    for (int i = 0; i < selected.size(); i++) {
                        if (i > 0) {
                            labelName.append(",");
                        }
                        labelName.append(selected.get(i));
                    }
                    client.putlabels(labelName.toString());
                    showProgressWithText(true, "正在保存");
                    break;
            }
        }
    }

    class TagsHttpClient extends HttpRequest {

        public TagsHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * Used here only to read the user's saved labels: the reply's dataInfo is parsed as a User
         * in onRequestSuccess.
         */
        public void login(String name, String password) {
            RequestParams params = new RequestParams();
            params.put("account", name);
            params.put("password", password);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=login", params, 1005);
        }

        /**保存标签，多个标签用逗号隔开*/
        public void putlabels(String labelName) {
            RequestParams params = new RequestParams();
            params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
            params.put("labelName", labelName);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userUpdateInfo", params, 1007);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            if (requestCode == 1005) {
                showProgress(false);
                try {
                    // A JSONException is only printed, which leaves the presets unchecked; the
                    // progress was already hidden above.
                    User user = new Gson().fromJson(jsonObject.getString("dataInfo"), User.class);
                    putdatatoweiget(user);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1007) {
                showProgress(false);
                UiUtil.showShortToast(getApplicationContext(), "保存成功");
                finish();
            }
        }
    }
}
