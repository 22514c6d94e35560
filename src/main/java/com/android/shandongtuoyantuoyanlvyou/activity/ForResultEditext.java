/*
 * Shows a single text-entry screen that hands its text back to the caller. The title extra sets
 * the header, decides whether the hint view is shown, and selects the length limit checked on
 * save. Save returns the text in the extra result with RESULT_OK and finishes. Back finishes
 * without setting a result.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.tuoyan.baselibrary.utils.UiUtil;

public class ForResultEditext extends BaseActivity {
	String text = null;
	private EditText etinput;

	String title;
	private TextView reminder;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forresulteditext);
		// Found here so that initView, which runs from onStart, can use them.
		etinput = (EditText) findViewById(R.id.et_personalized_lables);
		reminder = (TextView) findViewById(R.id.tv_forresulteditext_tishi);
	}

	@Override
	protected void onStart() {
		super.onStart();
		initView();
	}

	private void initView() {
		Intent intent = getIntent();
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		setHeadRightText("保存", new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				text = etinput.getText().toString();
				// Empty input does nothing: no toast, no result, and the screen stays open.
				if (!TextUtils.isEmpty(text)) {
					Intent intent = new Intent();
					intent.putExtra("result", text);
					if (checkdata(text)){
						setResult(RESULT_OK, intent);
						finish();
					}
				}
			}
		});

		title = intent.getStringExtra("title");
		if (title.equals("标签")){
			reminder.setVisibility(View.VISIBLE);
		}
		setHeadTitle(title);
	}

	/**
	 * The limit depends on the exact title: over 500 characters fails for the first title, over 15
	 * for the second, and any other title has no limit. For example, 16 characters under the
	 * second title shows its toast and returns false.
	 */
	private boolean checkdata(String text) {
		boolean flags = false;

		if (title.equals("自我简介") && text.length()>500){
			UiUtil.showShortToast(getApplicationContext(),"自我介绍最多500字");
		}else if (title.equals("昵称") && text.length()>15){
			UiUtil.showShortToast(getApplicationContext(),"您的昵称太长了，最多15个字");
		}else {
			flags = true;
		}

			return flags;

	}
	public class MyonClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			int id = view.getId();
			switch (id){
				case R.id.head_leftBtn:
					finish();
					break;
			}
		}
	}
}
