/*
 * Shows the logged-in guide's profile in a side drawer and opens the guide's other screens from
 * its entries. onCreateView binds the views and builds the HTTP client. onStart reads stored
 * credentials and, when both are present, sends a login request; the response handler parses the
 * returned user and fills the head image, name, sex, age and up to three tags. Clicks on the bound
 * entries arrive in doClick, which starts one activity per entry id.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideCreatedTeam;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.activity.GuidePersonCenter;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideScrapeOrder;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristOwnMessage;
import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.android.shandongtuoyantuoyanlvyou.entity.labeListEntity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 导游个人中心的左边抽屉
 */
public class GuideCenter_left_draw extends Fragment {
    @InjectView(R.id.civ_guideleft_head)
    CircleImageView civGuideleftHead;
    @InjectView(R.id.tv_guideleft_name)
    TextView tvGuideleftName;
    @InjectView(R.id.tv_guideleft_phonenumber)
    TextView tvGuideleftPhonenumber;
    @InjectView(R.id.guidecenter_myownmessage)
    RelativeLayout guidecenterMyownmessage;
    @InjectView(R.id.guidecenterfloor_myownscrape)
    LinearLayout guidecenterfloorMyownscrape;
    @InjectView(R.id.guidecenter_myteam)
    LinearLayout guidecenterMyteam;
    @InjectView(R.id.guidecenter_mymoneypackage)
    LinearLayout guidecenterMymoneypackage;
    @InjectView(R.id.guidecenter_mymessage)
    LinearLayout guidecenterMymessage;
    @InjectView(R.id.guidecenter_set)
    LinearLayout guidecenterSet;
    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.iv_guidecenterleftdraw_sex)
    ImageView ivGuidecenterleftdrawSex;
    @InjectView(R.id.tv_guidecnterleftdraw_age)
    TextView tvGuidecnterleftdrawAge;
    @InjectView(R.id.tv_guidecenterleftdraw_tag1)
    TextView tvGuidecenterleftdrawTag1;
    @InjectView(R.id.tv_guidecenterleftdraw_tag2)
    TextView tvGuidecenterleftdrawTag2;
    @InjectView(R.id.tv_guidecenterleftdraw_tag3)
    TextView tvGuidecenterleftdrawTag3;
    /**
     * Last user parsed from a login response; null until the first successful response, and
     * written only by the response handler.
     */
    private User user;
    String password;
    String name;
    boolean notfirstload;
    /**
     * Created in onCreateView, which the fragment lifecycle runs before onStart, the method that
     * uses it.
     */
    private GuideCenterLeftdrawHttpClient client;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guide_center_left_draw, container, false);
        ButterKnife.inject(this, view);
        headTitle.setText("个人中心");
        // The hosting activity must implement INetResult or this cast throws; that activity is
        // handed to the client as its INetResult.
        client = new GuideCenterLeftdrawHttpClient(getActivity(), (INetResult) getActivity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each start rereads the stored values, so credentials changed by other screens while this
        // one was stopped are used here.
        notfirstload = SharedRrefsGuideUtil.getValue(getActivity(), "notfirstload", false);
        name = SharedRrefsGuideUtil.getValue(getActivity(), "name", "");
        password = SharedRrefsGuideUtil.getValue(getActivity(), "password", "");
        // Empty is the default for both keys, so a guide with no stored credentials sends no
        // request and the drawer keeps its layout defaults.
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(password)) {
            client.login(name, password);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    @OnClick({R.id.guidecenter_myownmessage, R.id.guidecenter_myteam, R.id.guidecenter_mymoneypackage, R.id.guidecenter_mymessage, R.id.guidecenterfloor_myownscrape, R.id.guidecenter_set})
    public void doClick(View view) {
        // Each case starts one activity from the hosting activity's context; the drawer fragment
        // itself stays in place.
        switch (view.getId()) {
            case R.id.guidecenter_myownmessage:
                startActivity(new Intent(getActivity(), GuidePersonCenter.class));
                break;
            case R.id.guidecenterfloor_myownscrape:
                startActivity(new Intent(getActivity(), GuideScrapeOrder.class));
                break;
            case R.id.guidecenter_myteam:
                startActivity(new Intent(getActivity(), GuideCreatedTeam.class));
                break;
            case R.id.guidecenter_mymoneypackage:
                startActivity(new Intent(getActivity(), GuideMoneyPackage.class));
                break;
            case R.id.guidecenter_mymessage:
                startActivity(new Intent(getActivity(), TouristOwnMessage.class));
                break;
        }
    }

    /**
     * Called only from the response handler after its view check, so the bound fields are non-null
     * here.
     */
    private void putdatatoweiget(User user) {
        // A non-empty portrait string is loaded by Picasso into the circle image; an empty one
        // shows the bundled default picture.
        if (user.getHeadPortrait().length() > 0) {
            Picasso.with(getActivity()).load(user.getHeadPortrait()).into(civGuideleftHead);
        } else {
            civGuideleftHead.setImageResource(R.drawable._headpic);
        }
        if (!TextUtils.isEmpty(user.getNickname())) {
            tvGuideleftName.setText(user.getNickname());
        } else
            tvGuideleftName.setText("新用户");
        List<labeListEntity> taglist = user.getLabelList();
        // Sex 0 shows the boy icon and 1 the girl icon; any other value leaves the image as the
        // layout set it.
        if (user.getSex() == 0) {
            ivGuidecenterleftdrawSex.setImageResource(R.drawable.boy);
        } else if (user.getSex() == 1) {
            ivGuidecenterleftdrawSex.setImageResource(R.drawable.girl);
        }
        // The concatenation happens before valueOf, so an age of 25 displays as "25 岁".
        tvGuidecnterleftdrawAge.setText(String.valueOf(user.getAge() + " 岁"));
        puttag(taglist);
    }

    /**
     * Fills the three tag views in order from the label list. With two labels, tag1 and tag2 get
     * their names and tag3 keeps its earlier text; with five labels only the first three are
     * shown.
     */
    private void puttag(List<labeListEntity> taglists) {
        List<TextView> taglist = new ArrayList<>();
        taglist.add(tvGuidecenterleftdrawTag1);
        taglist.add(tvGuidecenterleftdrawTag2);
        taglist.add(tvGuidecenterleftdrawTag3);
        if (taglists.size() > 0) {
            // only as many tags as there are tag views
            for (int i = 0; i < taglists.size() && i < taglist.size(); i++) {
                taglist.get(i).setText(taglists.get(i).getLabelName());
            }
        }
    }


    class GuideCenterLeftdrawHttpClient extends HttpRequest {

        public GuideCenterLeftdrawHttpClient(Context context, INetResult inet) {
            super(context, inet);
        }

        /**
         * Sends account and password as form parameters and tags the request with 1005, the code
         * onRequestSuccess matches on.
         */
        public void login(String account, String password) {
            RequestParams params = new RequestParams();
            params.put("act", "login");
            params.put("account", account);
            params.put("password", password);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=login", params, 1005);
        }


        @Override
        public void onRequestSuccess(JSONObject result, int request) throws IOException {
            // Responses with any other request code are ignored.
            if (request == 1005) {
                Gson gson = new Gson();
                try {
                    // The dataInfo member holds the user as a JSON string; if it is missing,
                    // getString throws JSONException, which is only printed, leaving user and the
                    // views unchanged.
                    user = gson.fromJson(result.getString("dataInfo"), User.class);
                    // The response can arrive after onDestroyView has reset the bound fields;
                    // skipping the update when there is no view avoids writing to null fields.
                    if (getView() != null) {
                        putdatatoweiget(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
