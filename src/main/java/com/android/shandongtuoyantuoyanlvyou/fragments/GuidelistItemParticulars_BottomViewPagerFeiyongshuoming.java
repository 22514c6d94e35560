/*
 * Shows a trip's fee notice by loading a server page for the current trip into a web view.
 * onCreateView inflates the layout, takes the trip id from a static getter on the detail activity
 * and loads the page at once, logging the same URL.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;
import com.tuoyan.asynchttp.Http;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONObject;

public class GuidelistItemParticulars_BottomViewPagerFeiyongshuoming extends BaseFragment {


    String tripId;
    private WebView web_feiyongshuoming;

    public GuidelistItemParticulars_BottomViewPagerFeiyongshuoming() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_guidelist_item_particulars__bottom_view_pager_feiyongshuoming, container, false);
        GuideListItemParticulars activity = (GuideListItemParticulars) getActivity();
        // The id comes from a static getter on GuideListItemParticulars, so that activity must
        // already hold the current trip's id when this fragment creates its view.
        tripId = GuideListItemParticulars.gettripId();
        web_feiyongshuoming = (WebView) view.findViewById(R.id.web_feiyongshuoming);
        putdata();
        return view;
    }


    private void putdata() {
        // The URL passes through Http.address before loading, while the log line below records the
        // URL as built here.
        web_feiyongshuoming.loadUrl(Http.address("http://203.0.113.1:8188/phoneMobile.do?act=FeeNotice&tripId=" + tripId));
        UiUtil.MyLogsmall("postfeiyongshuoming", "http://203.0.113.1:8188/phoneMobile.do?act=FeeNotice&tripId=" + tripId);
    }


    class FeiyongxuzhiHttpClient extends HttpRequest {
        public FeiyongxuzhiHttpClient(Context context, INetResult inet) {
            super(context, inet);
        }


        @Override
        public void onRequestSuccess(JSONObject result, int request) throws IOException {

        }
    }
}
