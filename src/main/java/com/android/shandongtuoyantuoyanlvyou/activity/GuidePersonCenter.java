/*
 * Shows and edits a tour guide's own profile: avatar, gender, age, phone, tags, profession,
 * self-introduction and verification state. Each onStart logs in again with the name and password
 * from SharedRrefsGuideUtil, and the login reply is parsed with Gson into a User that putdata
 * writes into the views. Edits come from bottom wheel dialogs, a photo popup and child screens
 * started for a result. Each edit is posted through the inner GuidePersonCenterHttpClient, and a
 * successful upload or update triggers another login so the views refresh from server data. The
 * user, client, bitmap and wheel position fields are shared state between these paths.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.User;
import com.android.shandongtuoyantuoyanlvyou.utils.ImageTools;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.WriteinShare;
import com.android.shandongtuoyantuoyanlvyou.widgets.WheelView;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidePersonCenter extends BaseActivity {
    // 头像
    @InjectView(R.id.civ_guidecenter_headpicture)
    CircleImageView headpicture;
    // 性别
    @InjectView(R.id.rlguidecenter_gender)
    RelativeLayout gender;
    // 年龄
    @InjectView(R.id.rl_guidercenter_age)
    RelativeLayout age;
    // 手机号
    @InjectView(R.id.rl_guidecenter_phonenumber)
    RelativeLayout phonenumber;
    // tag
    @InjectView(R.id.rl_guidecenter_tag)
    RelativeLayout tag;
    @InjectView(R.id.rl_guidecenter_profession)
    RelativeLayout profession;
    @InjectView(R.id.rl_guidecenter_job)
    RelativeLayout job;
    // 认证
    @InjectView(R.id.rl_guidecenter_identification)
    RelativeLayout identification;
    // 关于自己
    @InjectView(R.id.rl_guidecenter_aboutself)
    RelativeLayout aboutself;
    // 年龄显示布局
    @InjectView(R.id.tv_age)
    TextView tvage;
    // 性别
    @InjectView(R.id.tv_gender)
    TextView tvgender;
    // 手机号
    @InjectView(R.id.tv_phonenumber)
    TextView tvphonenumber;
    // tag
    @InjectView(R.id.tv_tag)
    TextView tvtag;
    // 行业
    @InjectView(R.id.tv_hangye)
    TextView tvhangye;
    // 自我介绍
    @InjectView(R.id.tv_presentation)
    TextView tvpresentation;
    @InjectView(R.id.tv_profession)
    TextView tvprofession;
    // 修改头像
    @InjectView(R.id.rl_guidecenterfloor_headpic)
    RelativeLayout rlheadpic;
    // 性别 年龄 选项数据
    private List<String> listgender;
    /**
     * Holds the strings "1" to "119" that the age wheel shows, built by listputdata.
     */
    private List<String> listage;
    // 修改头像 照相 照相图片UIl
    private String tempPicPath = Environment.getExternalStorageDirectory() + "/temp/";
    private String tempPicName = "head_temp.jpg";
    private Bitmap bitmap;// 压缩后的头像图片
    /**
     * Created anew by each getinfomation call, so it stays null until the first onStart; the
     * dialogs and onActivityResult all post through it.
     */
    private GuidePersonCenterHttpClient client;
    // 认证状态
    @InjectView(R.id.tv_guidecenterfloor_renzhengstate)
    TextView renzhengstate;
    /**
     * Set only when a login reply with code 1005 is parsed; it stays null if no login has
     * succeeded yet.
     */
    private User user;
    private Gson gson;
    private boolean ISFIRST = true;
    // wheelview标记上下位置
    private int wheelViewSelectPosition = 0;
    /**
     * Kept as a field so the popup's own click handlers can dismiss it.
     */
    private PopupWindow mpopuwindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_person_center);
        // Must follow setContentView, because the views are looked up in the layout that
        // setContentView has just installed.
        ButterKnife.inject(this);
    }

    /**
     * @中心用户的个人信息
     */
    private void getinfomation() {
        // The stored credentials are read with "" as the fallback, so a missing value is sent as
        // an empty account or password.
        String name = SharedRrefsGuideUtil.getValue(getApplicationContext(), "name", "");
        String password = SharedRrefsGuideUtil.getValue(getApplicationContext(), "password", "");
        client = new GuidePersonCenterHttpClient(this, this);
        client.login(name, password);
        // The progress overlay is hidden again only in the 1005 and 1006 branches of
        // onRequestSuccess.
        showProgressWithText(true, "正在登录请稍候");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including a return from the camera, gallery or an edit screen, so
        // the profile is fetched again and every listener is set again each time.
        getinfomation();
        initView();
    }

    private void initView() {
        // MyonClick also handles the header buttons through the head_leftBtn and head_rightText
        // cases.
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("个人信息");
        setHeadRightText("阅览", new MyonClick());
        // The wheel lists must exist before any gender or age row can be tapped.
        listputdata();
        View view = findViewById(R.id.fmguidepersoncenter_1);
        setLayoutLongClickable(view);
        headpicture.setOnClickListener(new MyonClick());
        gender.setOnClickListener(new MyonClick());
        age.setOnClickListener(new MyonClick());
        phonenumber.setOnClickListener(new MyonClick());
        tag.setOnClickListener(new MyonClick());
        profession.setOnClickListener(new MyonClick());
        job.setOnClickListener(new MyonClick());
        aboutself.setOnClickListener(new MyonClick());
        identification.setOnClickListener(new MyonClick());
        // 修改头像

        rlheadpic.setOnClickListener(new MyonClick());
    }

    /**
     * @中心数据
     */
    private void putdata(User user) {
        // Called from the login reply, so user holds the server's current profile.
        UiUtil.MyLog(this, user.toString());
        int sex = user.getSex();
        int age = user.getAge();
        String phone = user.getMobilePhone();
        String profession = user.getIndustryId();
        int textrenzhengstate = user.getIsAuthentication();
        // The avatar is loaded only for a non-empty URL; otherwise the current image stays.
        if (user.getHeadPortrait() != null && user.getHeadPortrait().length() > 0) {
            Picasso.with(this).load(user.getHeadPortrait()).into(headpicture);
        }
        UiUtil.MyLog(this, user.getHeadPortrait());
        // Masks the middle digits when there are at least seven characters; for example
        // "12345678901" is shown as "123****8901". Shorter or empty values are shown unchanged.
        StringBuffer phonetext = new StringBuffer(TextUtils.isEmpty(phone) ? "" : phone);
        if (phonetext.length() >= 7) {
            phonetext.setCharAt(3, '*');
            phonetext.setCharAt(4, '*');
            phonetext.setCharAt(5, '*');
            phonetext.setCharAt(6, '*');
        }
        // A sex of 0 shows "男" and any other value shows "女".
        if (String.valueOf(sex) != null) {
            if (sex == 0) {
                tvgender.setText("男");
            } else {
                tvgender.setText("女");
            }
        }
        if (String.valueOf(age) != null) {
            // Concatenating with "" turns the int into text, because setText(int) would treat it
            // as a resource id.
            tvage.setText("" + age);
        }
        if (!TextUtils.isEmpty(phone)) {
            tvphonenumber.setText(phonetext);
            // The unmasked number is saved for other screens, but only when it is not empty.
            SharedRrefsGuideUtil.putValue(getApplicationContext(), "phone", phone);
        }
        if (profession != null) {
            tvprofession.setText(profession);
        }
        // Shows only whether any labels exist, not the labels themselves.
        if (user.getLabelList().size() > 0) {
            tvtag.setText("已选择");
        }
        if (!TextUtils.isEmpty(user.getIntroduce())) {
            tvpresentation.setText("已填写");
        }
        // 认证状态
        if (textrenzhengstate == 0) {
            // Codes 0 to 3 map to four labels; any other code leaves the previous text in place.
            renzhengstate.setText("未认证");
        } else if (textrenzhengstate == 1) {
            renzhengstate.setText("认证中");
        } else if (textrenzhengstate == 2) {
            renzhengstate.setText("认证成功");
        } else if (textrenzhengstate == 3) {
            renzhengstate.setText("认证失败");
        }
        // Clears the presentation text whenever the introduction is empty, which undoes an earlier
        // "已填写" from a local edit.
        if (TextUtils.isEmpty(user.getIntroduce())) {
            tvpresentation.setText("");
        }
    }

    /**
     * @listView数据
     */
    private void listputdata() {
        listgender = new ArrayList<String>(); // 性别
        listgender.add("男");
        listgender.add("女");

        listage = new ArrayList<String>();
        // Ages run from 1 to 119, so list position p holds the age p + 1.
        for (int i = 1; i < 120; i++) {
            listage.add("" + i);
        }
    }

    /**
     * @修改头像 底部 的 pop
     */
    private void showpopuwindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.headerpicture_pop_select, null);
        // Focusable and full screen, so the popup takes input until it is dismissed.
        mpopuwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopuwindow.setContentView(view);
        TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing); // 拍摄
        TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
        TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
        // 点击事件
        takephotoing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String status = Environment.getExternalStorageState();
                // The camera is started only when external storage is mounted; otherwise a toast
                // is shown instead.
                if (status.equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(Environment.getExternalStorageDirectory() + "/temp/");
                    if (!dir.exists()) { // 如果保存路径不存在,则新建一个
                        dir.mkdirs();
                    }
                    // The camera writes to this fixed file through EXTRA_OUTPUT, and code 101 in
                    // onActivityResult reads the same path, so each new photo overwrites the last
                    // one.
                    File imgFile = new File(dir, "head_temp.jpg");
                    if (!imgFile.exists()) {
                        try {
                            imgFile.createNewFile();// 创建新文件
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri imageUri = Uri.fromFile(imgFile);

                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    // Request code 101 is handled as the camera result in onActivityResult.
                    startActivityForResult(intentcamera, 101);
                } else {
                    Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();// 提示没有内存卡
                }

                mpopuwindow.dismiss();
            }
        });
        takephotofromphotodraw.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Request code 100 is handled as the gallery pick in onActivityResult.
                Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 100);

                mpopuwindow.dismiss();
            }
        });
        canclephoto.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopuwindow.dismiss();
            }
        });
        // This freshly inflated layout serves only as the parent view argument for showAtLocation.
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_tourist_person, null);
        // A background drawable together with setOutsideTouchable lets a touch outside the content
        // dismiss the popup.
        mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopuwindow.setOutsideTouchable(true);
        mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);// 从底部弹出
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child activity changes nothing, and the data of each case is read
        // only for RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // 相册
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = { MediaStore.Images.Media.DATA };

                    Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null,
                            null, null);
                    String picturePath = ImageTools.picturePath(cursor, filePathColumn[0]);
                    // 图库没给出文件路径（无此列或无结果）或文件读不出时，不上传
                    bitmap = ImageTools.readBitmapAutoSize(picturePath, 500, 600);
                    // Returning here skips the preview and the upload, so nothing is sent for an
                    // unreadable pick.
                    if (bitmap == null) {
                        UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
                        break;
                    }
                    // The image is first read at a size bounded by 500 and 600, then compressed,
                    // and the result is both shown and uploaded.
                    bitmap = ImageTools.compressImage(bitmap);
                    try {
                        headpicture.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                    // The avatar upload replies with code 1006, which shows a toast and then logs
                    // in again.
                    client.putheadpictureup(ImageTools.Bitmap2InputStream(bitmap, 100),
                            "act=updateUserIcon");
                    break;
                case 101:
                    // 拍照
                    int degree = ImageTools.readPictureDegree(tempPicPath + tempPicName);
                    try {
                        // The rotation is read from the file's metadata before decoding and
                        // applied after compressing, so the preview and upload come out upright.
                        bitmap = ImageTools.readBitmapAutoSize(tempPicPath + tempPicName, 500, 600);
                        bitmap = ImageTools.compressImage(bitmap);
                        bitmap = ImageTools.rotaingImageView(degree, bitmap);
                        headpicture.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                    // The upload runs after the try block, so it is attempted even when decoding
                    // threw.
                    client.putheadpictureup(ImageTools.Bitmap2InputStream(bitmap, 100),
                            "act=updateUserIcon");
                    break;
                case 251:
                    // 行业上传
                    tvprofession.setText(data.getStringExtra("result"));
                    client.putchangedata("industryId", data.getStringExtra("result"));
                    break;
                case 253:
                    // 自我介绍
                    client.putchangedata("introduce", data.getStringExtra("result"));
                    tvpresentation.setText("已填写");
                    break;
                case 254:
                    // 行业
                    tvhangye.setText(data.getStringExtra("result"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Each postRequest call tags its request with a code that onRequestSuccess branches on: 1005
     * for login, 1006 for the avatar and 1007 for a profile field.
     */
    class GuidePersonCenterHttpClient extends HttpRequest {
        public GuidePersonCenterHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * The act is sent both in the URL and as a form parameter.
         */
        public void login(String name, String password) {
            RequestParams params = new RequestParams();
            params.put("act", "login");
            params.put("account", name);
            params.put("password", password);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=login", params, 1005);
        }

        /**
         * The act string is appended to the URL query; the caller passes "act=updateUserIcon".
         */
        public void putheadpictureup(InputStream is, String act) {
            RequestParams params = new RequestParams();
            // The userId falls back to the text "null" when none has been stored.
            String id = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null");
            params.put("userId", id);
            params.put("fileImage", is);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?" + act, params, 1006);
        }

        // 修改用户信息userUpdateInfo;String类型
        public void putchangedata(String tag, String data) {
            // Sends one field per request; the String form is used for the age, since listage
            // holds strings.
            RequestParams params = new RequestParams();
            params.put(tag, data);
            params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId",
                    null));
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userUpdateInfo", params, 1007);
        }

        // 修改用户信息userUpdateInfo;int类型
        public void putchangedata(String tag, int data) {
            // The int form is used for sex, which the gender dialog maps to 0 or 1.
            RequestParams params = new RequestParams();
            String id = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null");
            params.put("userId", id);
            params.put(tag, data);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=userUpdateInfo", params, 1007);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Successful replies are handled by request code; other codes are ignored.
            if (requestCode == 1005) {
                try {
                    gson = new Gson();
                    // The profile is read from the dataInfo object; a JSONException skips the rest
                    // of this branch, including hiding the progress overlay and storing the
                    // userId.
                    user = gson.fromJson(jsonObject.getString("dataInfo"), User.class);
                    showProgress(false);
                    WriteinShare.getInstance().puttUserEntity(jsonObject);
                    putdata(user);
                    // 写入userid
                    String id = jsonObject.getJSONObject("dataInfo").getString("userId");
                    Log.i("TAG", id);
                    // Saves the userId that later avatar and field updates read from
                    // SharedRrefsGuideUtil.
                    WriteinShare.writeIdinLocation(getApplicationContext(), id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A successful avatar upload hides the progress overlay and shows a toast.
            if (requestCode == 1006) {
                showProgress(false);
                UiUtil.showLongToast(getApplicationContext(), "上传成功");
            }
            // For example, choosing age 30 posts 1007, and the login that follows repaints tvage
            // from the server's copy.
            if (requestCode == 1006 || requestCode == 1007) {
                // onStart的重新读取先于onActivityResult里的修改发出，其回复可能是修改前的资料，保存后再读一次
                login(SharedRrefsGuideUtil.getValue(getApplicationContext(), "name", ""),
                        SharedRrefsGuideUtil.getValue(getApplicationContext(), "password", ""));
            }
        }
    }

    /**
     * One listener class serves every row and both header buttons, choosing by view id; new
     * instances are made for each view.
     */
    public class MyonClick implements OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The avatar and the avatar row fall through to the same popup.
                case R.id.civ_guidecenter_headpicture:
                    // 头像
                case R.id.rl_guidecenterfloor_headpic:
                    // 修改头像
                    showpopuwindow();
                    break;
                case R.id.rlguidecenter_gender:
                    // show() comes before window.setContentView, because AlertDialog sets up its
                    // own content on first show, and that would replace a view set earlier.
                    final AlertDialog dialog = new AlertDialog.Builder(GuidePersonCenter.this).create();
                    dialog.show();
                    View view1 = LayoutInflater.from(GuidePersonCenter.this).inflate(R.layout.dialog_the_wheel, null);
                    WheelView wheelView = (WheelView) view1.findViewById(R.id.wheelView);

                    // The offset of 2 is subtracted again in onSelected below.
                    wheelView.setOffset(2);
                    wheelView.setItems(listgender);
                    wheelView.setSeletion(0);
                    wheelView.setTextSelectedColor(Color.parseColor("#343434"));
                    wheelView.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));

                    // Reset so that pressing OK without scrolling picks the first entry, "男".
                    wheelViewSelectPosition = 0;
                    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            // Turns the wheel index back into a list position; when the listener
                            // reports 3, position 1 is read, which is "女".
                            wheelViewSelectPosition = selectedIndex - 2;
                            Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex+ ", item: " + item);
                        }
                    });

                    TextView okBtn2 = (TextView) view1.findViewById(R.id.okBtn);
                    okBtn2.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            tvgender.setText(listgender.get(wheelViewSelectPosition).toString());
                            // The chosen text maps to 0 or 1, the same coding putdata reads back
                            // from user.getSex().
                            int sex = 0;
                            if (listgender.get(wheelViewSelectPosition).toString().equals("男")) {
                                sex = 0;
                            } else if (listgender.get(wheelViewSelectPosition).toString().equals("女")) {
                                sex = 1;
                            }
                            client.putchangedata("sex", sex);
                            dialog.dismiss();
                        }
                    });

                    // Full display width with bottom gravity makes the dialog sit as a sheet along
                    // the bottom edge.
                    Display display2 = getWindowManager().getDefaultDisplay();
                    Window window2 = dialog.getWindow();
                    WindowManager.LayoutParams windowlayoutparams = window2.getAttributes();
                    windowlayoutparams.width = display2.getWidth();
                    window2.setGravity(Gravity.BOTTOM);
                    window2.setWindowAnimations(R.style.DialogBottomStyle);
                    window2.setContentView(view1);

                    break;
                case R.id.rl_guidercenter_age:
                    final AlertDialog ageDialog = new AlertDialog.Builder(GuidePersonCenter.this).create();
                    ageDialog.show();
                    View view2 = LayoutInflater.from(GuidePersonCenter.this).inflate(R.layout.dialog_the_wheel, null);
                    WheelView wheelView1 = (WheelView) view2.findViewById(R.id.wheelView);

                    wheelView1.setOffset(2);
                    // With offset 2, a reported index of 31 gives position 29, which is age "30".
                    wheelView1.setItems(listage);
                    wheelView1.setSeletion(0);
                    wheelView1.setTextSelectedColor(Color.parseColor("#343434"));
                    wheelView1.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));

                    // Reset so that OK without scrolling picks age "1".
                    wheelViewSelectPosition = 0;
                    wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            wheelViewSelectPosition = selectedIndex - 2;
                            Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex+", item: " + item);
                        }
                    });

                    TextView okBtn = (TextView) view2.findViewById(R.id.okBtn);
                    okBtn.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                            // The text is shown at once and then sent as a string; the relogin
                            // after 1007 overwrites it with the server's value.
                            tvage.setText(listage.get(wheelViewSelectPosition).toString());
                            client.putchangedata("age", listage.get(wheelViewSelectPosition));
                            ageDialog.dismiss();
                        }
                    });

                    Display display = getWindowManager().getDefaultDisplay();
                    Window window = ageDialog.getWindow();
                    WindowManager.LayoutParams windowlayoutparams1 = window.getAttributes();
                    windowlayoutparams1.width = display.getWidth();
                    window.setGravity(Gravity.BOTTOM);
                    window.setWindowAnimations(R.style.DialogBottomStyle);
                    window.setContentView(view2);

                    break;
                case R.id.rl_guidecenter_tag:

                    // Started without a result code, so tag changes show up here only through the
                    // next login on onStart.
                    Intent intent3 = new Intent(getApplicationContext(),Tags.class);
                    intent3.putExtra("user", "guide");
                    startActivity(intent3);

                    break;
                case R.id.rl_guidecenter_profession:
                    Intent intent2 = new Intent(getApplicationContext(),ForResultEditext.class);
                    intent2.putExtra("title", "行业");
                    // The result returns as code 254, which updates tvhangye only.
                    startActivityForResult(intent2, 254);
                    break;
                case R.id.rl_guidecenter_job:
                    Intent intent = new Intent(getApplicationContext(),GuideProfession.class);
                    // The result returns as code 251, which is posted as industryId.
                    startActivityForResult(intent, 251);
                    break;
                case R.id.rl_guidecenter_aboutself:
                    Intent intent1 = new Intent(getApplicationContext(),ForResultEditext.class);
                    // 设置标题
                    intent1.putExtra("title", "自我简介");
                    startActivityForResult(intent1, 253);
                    break;
                case R.id.rl_guidecenter_identification:
                    // 登录未回复或失败时不知认证状态
                    if (user == null) {
                        break;
                    }
                    // Only states 0 and 3, shown as "未认证" and "认证失败" in putdata, open the
                    // verification screen; states 1 and 2 get a toast.
                    if (user.getIsAuthentication() == 0
                            || user.getIsAuthentication() == 3) {
                        startActivity(new Intent(getApplicationContext(), GuideidentIficationHome.class));
                    } else {
                        UiUtil.showShortToast(getApplicationContext(), "您已经认证过了");
                    }

                    break;
                // 左边返回按钮
                case R.id.head_leftBtn:

                    // Closes the screen with no save step, because each edit has already been
                    // posted.
                    finish();

                    break;
                // 右边阅览按钮
                case R.id.head_rightText:

                    // Opens the preview screen with no extras.
                    Intent i = new Intent(getApplicationContext(), GuideGlance.class);
                    startActivity(i);

                    break;
                default:
                    break;
            }
        }
    }
}
