/*
 * Shows a web page in a WebView under a header whose back button closes the activity. onCreate
 * only binds the WebView; all other setup happens in initView, which runs on every onStart.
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

public class Publish_BottomActivity extends BaseActivity {
    @InjectView(R.id.web_publishbottom)
    WebView webPublishbottom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish__bottom);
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
        setHeadTitle("");
        String url = "";
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing links
        // to another app.
        webPublishbottom.setWebViewClient(new WebViewClient());
        webPublishbottom.loadUrl(url);
    }
}
