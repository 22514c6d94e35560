/*
 * Runs the settings screen. Each onStart wires the header back button, the logout button and three
 * rows to a click listener that switches on view id. Logout closes the activities through
 * ActivityControl, clears the stored userId, name and password, sets writenotfirst to false and
 * opens Loading. The cache row asks for confirmation in a dialog. On confirm it deletes everything
 * under the app cache directory and shows a full-width success toast.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.ActivityControl;
import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.WriteinShare;

import java.io.File;

public class Setting extends BaseActivity {
    @InjectView(R.id.bt_exit)
    Button exit;
    @InjectView(R.id.rl_accountnumberandsatefy)
    RelativeLayout accountnumberandsatefy;
    @InjectView(R.id.rl_alterpassword)
    RelativeLayout changepassword;
    @InjectView(R.id.rl_callmessageset)
    RelativeLayout callmessageset;
    @InjectView(R.id.rl_removecache)
    RelativeLayout removecache;
    private AlertDialog dialog;
    private AlertDialog dialogclearsuccess;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourist_setting);
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {

        setHeadTitle("设置");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        exit.setOnClickListener(new MyonClick());
        changepassword.setOnClickListener(new MyonClick());
        callmessageset.setOnClickListener(new MyonClick());
        removecache.setOnClickListener(new MyonClick());
    }

    public class MyonClick implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.bt_exit:
                    // clossAll runs first, the stored login values are cleared next, and Loading
                    // is started last.
                    ActivityControl.clossAll();
                    WriteinShare.getInstance().writenotfirst(getApplicationContext(), false);
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "userId", null);
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "name", null);
                    SharedRrefsGuideUtil.putValue(getApplicationContext(), "password", null);
                    Intent intent=new Intent(getApplicationContext(),Loading.class);
                    startActivity(intent);
                    break;
                case R.id.rl_alterpassword:
                    Intent changePasswordIntent=new Intent(Setting.this,ChangePassword.class);
                    startActivity(changePasswordIntent);
                    break;
                case R.id.rl_callmessageset:
                    Intent callMessageSetIntent=new Intent(getApplicationContext(),Setting_callmessageset.class);
                    startActivity(callMessageSetIntent);
                    break;
                case R.id.rl_removecache:
                    showDialogs();
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    //刪除的dialog
    private void showDialogs() {
        // A new dialog is built on each tap and kept in the field, so the button listeners can
        // dismiss it.
        dialog=new AlertDialog.Builder(this).create();
        View view= LayoutInflater.from(getApplicationContext()).inflate(R.layout.aftersuretogodialog_item,null);
        TextView tvsure=(TextView)view.findViewById(R.id.sure);
        TextView tvcancle=(TextView)view.findViewById(R.id.cancle);
        TextView tvmessage1=(TextView)view.findViewById(R.id.dialog_message);
        TextView tvmessage2=(TextView)view.findViewById(R.id.dialog_message2);
        TextView tvmessage3=(TextView)view.findViewById(R.id.dialog_message3);
        // Only the title and the third message line are shown; the first two message views are
        // hidden.
        tvmessage3.setVisibility(View.VISIBLE);
        TextView tvtitle=(TextView)view.findViewById(R.id.dialog_title);
        tvtitle.setText("温馨提示");
        tvmessage1.setVisibility(View.GONE);
        tvmessage2.setVisibility(View.GONE);

        tvsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses the dialog, then deletes on the calling thread, then shows the success
                // toast.
                dialog.dismiss();
                deleteFiles(getCacheDir());
          showsuccesscachepop();
            }
        });
        tvcancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
    }
    //删除目录下的所有文件
    private void deleteFiles(File dir){
        // Works depth first, emptying each subdirectory before deleting it, because File.delete
        // removes only empty directories. dir itself is kept, so the cache directory still exists
        // afterwards.
        for (File file : dir.listFiles()) {
            if (file.isDirectory()) {
                deleteFiles(file);
            }
            file.delete();
        }
    }
    private void showsuccesscachepop(){

        Toast toast=new Toast(this);
        View view=LayoutInflater.from(this).inflate(R.layout.setting_clearsuccess_pop,null);
        toast.setView(view);
        // FILL_HORIZONTAL stretches the toast across the screen width, and the y offset of -1000
        // moves it up from its default spot.
        toast.setGravity(Gravity.FILL_HORIZONTAL, 0, -1000);
        toast.show();
    }

}
