/*
 * Shows one pushed message in a WebView. onCreate inflates the layout, binds the view and reads
 * pushId from the launching intent. onStart then builds the message URL from pushId, loads it, and
 * sets a header back button that closes the screen.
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

public class MyMessageListItemActivity extends BaseActivity {

    @InjectView(R.id.web_mymessagelistitem)
    WebView webMymessagelistitem;
    
    private String pushId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_message_list_item);
        ButterKnife.inject(this);
        // Without a pushId extra this is null, and the string concatenation then puts the text
        // null into the query.
        pushId=getIntent().getStringExtra("pushId");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back to this screen reloads the page and sets the back
        // button again.
        initView();
    }

    private void initView() {
        setHeadTitle("我的消息");
        webMymessagelistitem.loadUrl(Http.address("http://203.0.113.10:8188/phoneMobile.do?act=pushView&pushId="+pushId));
        webMymessagelistitem.setWebViewClient(new WebViewClient());
        setHeadLeftBtn(R.drawable.details_menu_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
