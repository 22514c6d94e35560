/*
 * Side-drawer personal-center fragment. It binds its views with ButterKnife and, on every start,
 * reads the stored account name and password; when both are present it logs in through the nested
 * HttpRequest subclass. The success callback parses the response's "dataInfo" JSON into a User and
 * fills the avatar, nickname, up to three tags and the sex icon. Taps on the menu rows start the
 * matching activity. The client is built in onCreateView, so onStart depends on that having run,
 * and the host activity must implement INetResult.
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
import com.android.shandongtuoyantuoyanlvyou.activity.Left_MyGuideList;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMessage;
import com.android.shandongtuoyantuoyanlvyou.activity.MyMoneyPackage;
import com.android.shandongtuoyantuoyanlvyou.activity.OrderOfGoodsList;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristFind;
import com.android.shandongtuoyantuoyanlvyou.activity.TouristRecommend;
import com.android.shandongtuoyantuoyanlvyou.activity.TourstPersonCenter;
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
 * 侧滑栏页面显示
 */
public class Left_Draw extends Fragment {

    @InjectView(R.id.head_title)
    TextView headTitle;
    @InjectView(R.id.civ_leftdraw_head)
    CircleImageView civLeftdrawHead;
    //昵称
    @InjectView(R.id.tv_leftdraw_nickname)
    TextView tvLeftdrawNickname;
    //手机号码
    @InjectView(R.id.tv_leftdraw_phonenumber)
    TextView tvLeftdrawPhonenumber;
    //标签
    @InjectView(R.id.tv_leftdraw_tag1)
    TextView tvLeftdrawTag1;
    @InjectView(R.id.tv_leftdraw_tag2)
    TextView tvLeftdrawTag2;
    @InjectView(R.id.tv_leftdraw_tag3)
    TextView tvLeftdrawTag3;
    @InjectView(R.id.iv_leftdraw_sex)
    ImageView iv_sex;
    //我的个人信息
    @InjectView(R.id._person_myownmessage)
    RelativeLayout PersonMyownmessage;
    //我的行程
    @InjectView(R.id._person_journey)
    LinearLayout PersonJourney;
    //我的钱包
    @InjectView(R.id._person_mymoneypackage)
    LinearLayout PersonMymoneypackage;
    //我的消息
    @InjectView(R.id._person_mymessage)
    LinearLayout PersonMymessage;
    //我的推荐
    @InjectView(R.id._person_myreconnend)
    LinearLayout PersonMyreconnend;
    //我的导游
    @InjectView(R.id._person_myguide)
    LinearLayout PersonMyguide;
    //我的发现
    @InjectView(R.id._person_find)
    LinearLayout PersonFind;

    /**
     * Last User parsed from a login response; it keeps its previous value when parsing fails.
     */
    private User user;
    String name, password;


    private LeftdrawHttpClient client;

    /**
     * Rebuilt on every puttag call as the fixed, ordered list of the three tag views.
     */
    List<TextView> taglist;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_left__draw, container, false);
        // Injection must come before headTitle is used, since the bound fields are null until
        // then.
        ButterKnife.inject(this, view);
        headTitle.setText("个人中心");
        // The host activity is cast to INetResult, so a host that does not implement it throws
        // ClassCastException here.
        client = new LeftdrawHttpClient(getActivity(), (INetResult) getActivity());
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The empty-string defaults mean missing preferences skip the login below.
        name = SharedRrefsGuideUtil.getValue(getActivity(), "name", "");
        password = SharedRrefsGuideUtil.getValue(getActivity(), "password", "");
        // Both values must be non-empty. Otherwise no request is sent and the views keep their
        // layout defaults.
        if ((!TextUtils.isEmpty(name)) && (!TextUtils.isEmpty(password))) {
            client.login(name, password);
        }
        notfirstload = SharedRrefsGuideUtil.getValue(getActivity(), "notfirstload", false);
    }

    boolean notfirstload = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, which is why the response handler checks getView
        // before writing to them.
        ButterKnife.reset(this);
    }

    /**
     * 根据点击的按钮进入相应的activity
     * @param view
     */
    @OnClick({R.id._person_myownmessage, R.id._person_journey, R.id._person_mymoneypackage, R.id._person_mymessage
            , R.id._person_myreconnend, R.id._person_myguide, R.id._person_find, R.id._person_set, })
    public void onClick(View view) {
        // Any id without a case, including _person_set, starts no activity.
        switch (view.getId()) {
            case R.id._person_myownmessage:
                startActivity(getintent(TourstPersonCenter.class));
                break;
            case R.id._person_journey:
                startActivity(getintent(OrderOfGoodsList.class));
                break;
            case R.id._person_mymoneypackage:
                startActivity(getintent(MyMoneyPackage.class));
                break;
            case R.id._person_mymessage:
                startActivity(getintent(MyMessage.class));
                break;
            case R.id._person_myreconnend:
                startActivity(getintent(TouristRecommend.class));
                break;
            case R.id._person_myguide:
                startActivity(getintent(Left_MyGuideList.class));
                break;
            case R.id._person_find:
                startActivity(getintent(TouristFind.class));
                break;
        }
    }

    /**
     * Builds an explicit Intent using the host activity as context. getActivity returns null once
     * the fragment is detached.
     */
    private Intent getintent(Class classname) {
        Intent intent = new Intent(getActivity(), classname);
        return intent;
    }

    class LeftdrawHttpClient extends HttpRequest {

        public LeftdrawHttpClient(Context context, INetResult libListener) {
            super(context, libListener);
        }

        /**
         * Sends the credentials as POST form fields along with act=login. Request code 1005 is
         * what routes the reply to onRequestSuccess below.
         */
        public void login(String name, String password) {
            RequestParams params = new RequestParams();
            params.put("act", "login");
            params.put("account", name);
            params.put("password", password);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=login", params, 1005);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Only the login reply is handled here; other request codes are ignored.
            if (requestCode == 1005) {
                Gson gson = new Gson();
                try {
                    // getString throws JSONException when "dataInfo" is absent. The exception is
                    // caught below and user is left unchanged.
                    user = gson.fromJson(jsonObject.getString("dataInfo"), User.class);
                    // getView is null once the view has been destroyed, and the bound widgets were
                    // reset to null by then, so the update is skipped.
                    if (getView() != null) {
                        putdatatoweiget(user);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void putdatatoweiget(User user) {
        // A non-empty portrait URL is loaded by Picasso. An empty one falls back to the bundled
        // default head picture.
        if (user.getHeadPortrait().length() > 0) {
            Picasso.with(getActivity()).load(user.getHeadPortrait()).into(civLeftdrawHead);
        } else {
            civLeftdrawHead.setImageResource(R.drawable._headpic);
        }
        // A nickname that is null or empty is shown as the fixed new-user label instead.
        if (!TextUtils.isEmpty(user.getNickname())) {
            tvLeftdrawNickname.setText(user.getNickname());
        } else {
            tvLeftdrawNickname.setText("新用户");
        }
        List<labeListEntity> taglists = user.getLabelList();
        puttag(taglists);
        // Sex code 0 selects the boy icon and 1 the girl icon. Any other value leaves the icon as
        // it was.
        if (user.getSex() == 0) {
            iv_sex.setImageResource(R.drawable.boy);
        } else if (user.getSex() == 1) {
            iv_sex.setImageResource(R.drawable.girl);
        }
    }

    /**
     * Writes label names into the tag views by position.
     */
    private void puttag(List<labeListEntity> taglists) {
        taglist = new ArrayList<TextView>();
        taglist.add(tvLeftdrawTag1);
        taglist.add(tvLeftdrawTag2);
        taglist.add(tvLeftdrawTag3);

        if (taglists.size() > 0) {
            // Bounded by both lists. With 5 labels only the first three are shown; with 2 labels,
            // tag views 1 and 2 are set and tag view 3 keeps its earlier text.
            for (int i = 0; i < taglists.size() && i < taglist.size(); i++) {
                taglist.get(i).setText(taglists.get(i).getLabelName());
            }
        }
    }
}
