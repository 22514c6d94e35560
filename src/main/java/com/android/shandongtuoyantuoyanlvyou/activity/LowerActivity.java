/*
 * Shows the user-agreement page in a WebView under a titled header whose back button finishes the
 * activity.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.tuoyan.asynchttp.Http;

public class LowerActivity extends BaseActivity {

    @InjectView(R.id.web_lower)
    WebView lower;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lower);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        setHeadLeftBtn(R.drawable.details_menu_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        setHeadTitle("用户协议");
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        lower.setWebViewClient(new WebViewClient());
        // The page URL goes through Http.address before loading, and because initView runs on each
        // onStart, the page reloads each time.
        lower.loadUrl(Http.address("http://203.0.113.1:8188/phoneMobile.do?"+"act=registerExplain&type=1"));
    }
}
