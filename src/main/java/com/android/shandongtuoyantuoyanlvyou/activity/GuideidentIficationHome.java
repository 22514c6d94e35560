/*
 * Collects a guide's name and guide number before the next identification step. Pressing submit
 * copies both inputs into fields and checks that neither is empty. It then starts
 * GuideSelfIdentification with them as the "name" and "guidecode" extras and closes this screen.
 * Validation stops at the first empty field and shows a short toast.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.tuoyan.baselibrary.utils.UiUtil;

public class GuideidentIficationHome extends BaseActivity {

    @InjectView(R.id.bt_guideidentificationhome)
    Button submit;
    @InjectView(R.id.et_guideidentification_name)
    EditText etname;
    @InjectView(R.id.et_guideidentification_guidecode)
    EditText etguidecode;
    private String name;
    private String guidecode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideident_ification_home);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The listeners are set here, so they are attached again each time the screen starts.
        initView();
    }

    private void initView() {
        this.setHeadTitle("导游认证");
        this.setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        submit.setOnClickListener(new MyonClick());

    }

    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.head_leftBtn:
                    GuideidentIficationHome.this.finish();
                    break;
                case R.id.bt_guideidentificationhome:
                    // This must run before checkdata, which reads the fields filled here rather
                    // than the inputs themselves.
                    getweigetdata();
                    if (checkdata()) {
                        Intent intent = new Intent(getApplicationContext(), GuideSelfIdentification.class);
                        intent.putExtra("name",name);
                        intent.putExtra("guidecode",guidecode);
                        startActivity(intent);
                        // Because this screen is finished, going back from the next screen skips
                        // the form.
                        finish();
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * The name is checked first, so when both inputs are empty only the name toast appears. The
     * method returns true only when both are non-empty, and whitespace counts as content.
     */
    private boolean checkdata() {
        boolean isdata = false;
        if (TextUtils.isEmpty(name)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写姓名");
        } else {
            if (TextUtils.isEmpty(guidecode)) {
               UiUtil.showShortToast(getApplicationContext(),"请填写导游证号");
            } else {
                isdata = true;
            }
        }
        return isdata;
    }

    /**
     * Copies the current input text into name and guidecode for checkdata and the intent extras.
     */
    public void getweigetdata() {
        name = etname.getText().toString();
        guidecode=etguidecode.getText().toString();
    }
}
