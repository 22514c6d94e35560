/*
 * Screen where a signed-in user changes their password. Clicking confirm copies the three text
 * boxes into fields, checks that none is empty, checks that both new entries match, and only then
 * posts the old and new password with the stored user id. A success callback with the matching
 * request code toasts, saves the new password to shared preferences and closes the screen. The
 * forgot-password link opens LosePassword and closes this screen, and the header back button only
 * closes it.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.IOException;

import org.json.JSONObject;

public class ChangePassword extends BaseActivity {
	/**
	 * Filled by the generated injector when ButterKnife.inject runs in onCreate, so these are null
	 * before that call.
	 */
	@InjectView(R.id.bt_change_seurset)
	Button btchange;// 确定
	@InjectView(R.id.tv_change_lostpassword)
	TextView lostpassword;// 忘记密码
	@InjectView(R.id.et_change_orginalpassword)
	EditText orginalpassword;// 原密码
	@InjectView(R.id.et_change_newpassword1)
	EditText newpassword1;// 新密码1
	@InjectView(R.id.et_changepassword_newpassword2)
	EditText newpassword2;// 新密码2
	/**
	 * Snapshot taken by getdatatext on each confirm click; datanewpassword is read again in
	 * onRequestSuccess, so the value saved is the one from the click that sent the request.
	 */
	private String dataorginalpassword;
	private String datanewpassword;// 新密码1
	private String datanewpassword2;// 新密码2

	/**
	 * Rebuilt in initView, which runs on every onStart.
	 */
	private ChangePasswordHttpClient client; // HTTP请求类

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_password);
		// Must come after setContentView because the view lookups search the inflated layout.
		ButterKnife.inject(this);

	}

	@Override
	protected void onStart() {
		super.onStart();
		setHeadTitle("修改密码");// 设置标题
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		// Runs on each return to the foreground, so listeners and the HTTP client are recreated
		// each time.
		initView();
	}

	private void initView() {
		btchange.setOnClickListener(new MyonClick());
		lostpassword.setOnClickListener(new MyonClick());
		// The activity is passed both as the Context and as the result callback.
		client = new ChangePasswordHttpClient(this, this);
	}

	/**
	 * 
	 * 判断输入的密码是否为空
	 * 
	 */
	private boolean checkdata(String password, String password1, String password2) {
		// Checks run in field order and stop at the first empty one, so only one toast shows; for
		// example, a filled original box with an empty first new box shows only the
		// enter-new-password toast and returns false.
		boolean result = false;
		if (TextUtils.isEmpty(password)) {
			UiUtil.showLongToast(getApplicationContext(), "请输入原密码");
		} else if (TextUtils.isEmpty(password1)) {
			UiUtil.showLongToast(getApplicationContext(), "请输入新密码");
		} else if (TextUtils.isEmpty(password2)) {
			UiUtil.showLongToast(getApplicationContext(), "请再次输入密码");
		} else {
			result = true;
		}
		return result;

	}

	/**
	 * 判断密码是否一致
	 */
	private boolean checkpassword(String datapassword1, String datapassword2) {
		boolean result = false;
		// Exact, case-sensitive comparison with no trimming, so "abc " and "abc" count as
		// different; getdatatext always supplies non-null strings from getText().toString().
		if (datapassword1.equals(datapassword2)) {
			result = true;
		} else {
			result = false;
		}
		return result;

	}

	/**
	 * 获取editText内容
	 */
	public void getdatatext() {
		// Must run before the checks on each click, otherwise they would test values from an
		// earlier click.
		dataorginalpassword = orginalpassword.getText().toString();
		datanewpassword = newpassword1.getText().toString();
		datanewpassword2 = newpassword2.getText().toString();
	}

	/**
	 * One handler type for all clickable views; behaviour depends only on the clicked view's id,
	 * so separate instances act the same.
	 */
	public class MyonClick implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			// Back button in the shared header set up by setHeadLeftBtn.
			case R.id.head_leftBtn:
				finish();
				break;
			case R.id.bt_change_seurset:
				getdatatext();
				if (checkdata(dataorginalpassword, datanewpassword, datanewpassword2)) {
					if (checkpassword(datanewpassword, datanewpassword2)) {
						// Only the first new-password entry is sent; the second exists only for
						// the match check.
						client.sendHttpRequest(dataorginalpassword, datanewpassword);

					} else {
						UiUtil.showLongToast(getApplicationContext(), "两次输入的新密码不一致");
					}

				}
				break;
			case R.id.tv_change_lostpassword:
				Intent intent = new Intent(getApplicationContext(), LosePassword.class);
				startActivity(intent);
				// Finishing here keeps this screen off the back stack under LosePassword.
				finish();
				break;
			default:
				break;
			}
		}

	}

	/**
	 * 修改密码同步
	 */
	class ChangePasswordHttpClient extends HttpRequest {
		public ChangePasswordHttpClient(Context context, INetResult iNetResult) {
			super(context, iNetResult);

		}

		// 发起网络请求
		public void sendHttpRequest(String oldPassword, String newPassword) {
			RequestParams params = new RequestParams();
			// User id comes from the shared preferences entry saved under "userId".
			params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", ""));
			params.put("oldPassword", oldPassword);
			params.put("newPassword", newPassword);

			// Request code 1003 is what onRequestSuccess matches to recognise this call's reply.
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userUpdatePassword", params, 1003); // 发送POST请求

		}

		@Override
		public void onRequestSuccess(JSONObject response, int requestCode) throws IOException {
			// The response body is not read; any success callback carrying this code is treated as
			// a completed change.
			if (1003 == requestCode) {
				UiUtil.showLongToast(getApplicationContext(), "修改密码成功");
				SharedRrefsGuideUtil.putValue(getApplicationContext(), "password", datanewpassword);
				finish();
			}

		}

	}
}
