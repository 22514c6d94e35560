/*
 * Shows the booking-notice tab of the guide detail screen. onCreateView inflates the layout, reads
 * the trip id from GuideListItemParticulars.gettripId() and loads that trip's server page, passed
 * through Http.address, into a WebView.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.activity.GuideListItemParticulars;
import com.android.shandongtuoyantuoyanlvyou.base.BaseFragment;
import com.tuoyan.asynchttp.Http;

public class GuidelistItemParticulars_BottomViewPagerYudingxuzhi extends BaseFragment {
    private WebView web_yudingxuzhi;
    private String tripId;

    public GuidelistItemParticulars_BottomViewPagerYudingxuzhi() {
        super();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guidelist_item_particulars__bottom_view_pager_yudingxuzhi, container, false);
        web_yudingxuzhi = (WebView) view.findViewById(R.id.web_yudingxuzhi);
        GuideListItemParticulars activity = (GuideListItemParticulars) getActivity();
        tripId = GuideListItemParticulars.gettripId();
        // The trip id is concatenated into the query unencoded, so a null id becomes the text null
        // in the address.
        web_yudingxuzhi.loadUrl(Http.address("http://203.0.113.1:8188/phoneMobile.do?act=BookingNotice&tripId=" + tripId));
        return view;
    }
}
