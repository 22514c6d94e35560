/*
 * Shows and edits the logged-in tourist's profile. On create it logs in again with the account and
 * password saved in shared preferences, and the login response (request code 1005) stores the user
 * entity and then fills the screen from it. Rows open a photo popup, wheel dialogs for gender and
 * age, a text editor for the nickname, or the tag screen. Choices come back through
 * onActivityResult or the dialogs' OK buttons and are posted by the inner HTTP client, which also
 * uploads a new avatar (code 1006). initView runs on every onStart and registers the click
 * listeners again.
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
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

public class TourstPersonCenter extends BaseActivity {
    @InjectView(R.id.rl_center_age)
    RelativeLayout age;
    @InjectView(R.id.rl_center_gender)
    RelativeLayout gender;
    @InjectView(R.id.rl_center_name)
    RelativeLayout name;
    @InjectView(R.id.rl_center_phonenumber)
    RelativeLayout phonenumber;
    @InjectView(R.id.tv_phonenumber)
    TextView tv_phonenumber;
    @InjectView(R.id.rl_center_tag)
    RelativeLayout tag;
    @InjectView(R.id.tv_age)
    TextView tvage;
    @InjectView(R.id.tv_grade)
    TextView tv_grade;
    @InjectView(R.id.tv_nickname)
    TextView tvnickname;
    @InjectView(R.id.tv_gender)
    TextView tvgender;
    @InjectView(R.id.tv_tag)
    TextView tvtag;
    @InjectView(R.id.rl_center_grade)
    RelativeLayout grade;
    @InjectView(R.id.ivPhoto)
    ImageView ivhead;
    @InjectView(R.id.center_rl_headpicture)
    RelativeLayout rlhead;
    private View personcenterfloor;
    private CircleImageView civhead;
    /**
     * Gender choices in wheel order; position 0 is 男 and position 1 is 女, matching the sex codes 0
     * and 1 used by putdata and by the gender OK button.
     */
    private List<String> listgender;
    private PopupWindow mpopuwindow;
    /**
     * Latest avatar bitmap, reused between decoding, display and the upload stream in
     * onActivityResult.
     */
    private Bitmap bitmap;
    /**
     * The camera intent in showpopuwindow writes to the same folder and file name, so tempPicPath
     * + tempPicName is where case 101 of onActivityResult reads the photo back.
     */
    private String tempPicPath = Environment.getExternalStorageDirectory() + "/temp/";
    private String tempPicName = "head_temp.jpg";
    private String tempPicNameCrop = "head_temp_crop.jpg";
    private boolean ISFIRST = true;
    /**
     * Shared by the gender and age dialogs; each dialog resets it to 0 on opening, so a position
     * left by the other list cannot index past its end, e.g. age position 30 in the two-entry
     * gender list.
     */
    private int wheelViewSelectPosition =0; /** 滚轮选择条目*/
    private String data;
    private TourstPersonCenterHttpClient client;    /**请求数据的对象*/
    private User user;                          /**用户对象，保存请求到的数据*/
    /**
     * Ages 1 to 119 as strings, rebuilt each time the age dialog opens.
     */
    private List<String> listage ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tourst_person_center);
        // Injection must follow setContentView because it looks the views up in that layout;
        // getinfomation then starts the login whose response fills these views.
        ButterKnife.inject(this);
        getinfomation();
    }

    /**设置用户头像昵称等个人信息*/
    private void putdata() {
        // Reads back the entity that onRequestSuccess stored just before calling this, so it must
        // run after puttUserEntity.
        user = WriteinShare.getInstance().getUserEntity();
        UiUtil.MyLog(this, user.toString());
        final String headimage = user.getHeadPortrait();
        String nickname = user.getNickname();
        int sex = user.getSex();
        int age = user.getAge();
        String phone = user.getMobilePhone();
        // Masks the middle of the number: positions 3 to 6 become stars, so 13812345678 shows as
        // 138****5678; numbers shorter than 7 characters, where setCharAt(6) would be out of
        // range, are shown unmasked, and a null or empty phone becomes an empty buffer.
        StringBuffer phonetext = new StringBuffer(TextUtils.isEmpty(phone) ? "" : phone);
        if (phonetext.length() >= 7) {
            phonetext.setCharAt(3, '*');
            phonetext.setCharAt(4, '*');
            phonetext.setCharAt(5, '*');
            phonetext.setCharAt(6, '*');
        }
        String grade = user.getGrade();
        // The avatar is loaded only when a non-empty URL is present; otherwise ivhead keeps its
        // layout image.
        if (user.getHeadPortrait() != null&&user.getHeadPortrait().length() > 0) {
            Picasso.with(this).load(user.getHeadPortrait()).into(ivhead);
        }
        UiUtil.MyLog(this, user.getHeadPortrait());
        tvnickname.setText(nickname);
        if (String.valueOf(sex) != null) {
            // Sex 0 shows 男 and any other value shows 女, the same coding the gender dialog sends
            // back.
            if (sex == 0) tvgender.setText("男"); else tvgender.setText("女");
        }
        if (String.valueOf(age) != null) {
            tvage.setText(age + "");
        }
        if (phone != null) {
            tv_phonenumber.setText(phonetext);
        }

        if (!TextUtils.isEmpty(grade)) {
            // The grade gets the 级 suffix, e.g. 3 becomes 3 级; an empty or null grade leaves the
            // view's layout text.
            tv_grade.setText(grade +" 级");
        }
        // Only a non-empty label list changes the tag text; getLabelList must not return null here
        // because size() is called on it.
        if (user.getLabelList().size()>0) {
            tvtag.setText("已选择");
        }
    }

    /**
     * 请求用户个人信息
     */
    private void getinfomation() {
        // Credentials come from shared preferences with empty strings as fallback; the request is
        // asynchronous, so the progress text is shown after sending and hidden in onRequestSuccess
        // for code 1005.
        String name = SharedRrefsGuideUtil.getValue(getApplicationContext(), "name", "");
        String password = SharedRrefsGuideUtil.getValue(getApplicationContext(), "password", "");
        // The activity is passed both as context and as result listener; this client instance is
        // kept for all later updates and uploads.
        client = new TourstPersonCenterHttpClient(this, this);
        client.login(name, password);
        showProgressWithText(true, "正在登录请稍候");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Running in onStart means the listeners and gender list are set again every time the
        // activity becomes visible, e.g. after returning from the tag or nickname screen.
        initView();

    }

    private void initView() {
        // Each listener is a new MyonClick, but all share one dispatch on view id, so the back
        // button and every row go through the same switch.
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("个人信息");
        listputdata();
        personcenterfloor = findViewById(R.id.personcenterfloor);
        // tvgender and tvtag are looked up again by the same ids ButterKnife used, replacing the
        // injected references with the views found now.
        tvgender = (TextView) findViewById(R.id.tv_gender);
        tvtag = (TextView) findViewById(R.id.tv_tag);
        phonenumber.setOnClickListener(new MyonClick());
        ivhead.setOnClickListener(new MyonClick());
        tag.setOnClickListener(new MyonClick());
        age.setOnClickListener(new MyonClick());
        gender.setOnClickListener(new MyonClick());
        grade.setOnClickListener(new MyonClick());

        name.setOnClickListener(new MyonClick());
        rlhead.setOnClickListener(new MyonClick());
    }

    /**
     * 设置性别数据
     */
    private void listputdata() {
        listgender = new ArrayList<>();
        listgender.add("男");
        listgender.add("女");
    }

    /**拍照或从相册选择*/
    private void showpopuwindow() {
        // Builds a full-screen focusable popup from the picture selection layout; each of its
        // three buttons dismisses it after acting.
        View view = LayoutInflater.from(this).inflate(R.layout.headerpicture_pop_select, null);
        mpopuwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        mpopuwindow.setContentView(view);
        TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
        TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
        TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
        takephotoing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Capture is offered only with external storage mounted; the photo goes to
                // temp/head_temp.jpg under it, with the folder and an empty file created first,
                // and the result returns as request code 101.
                if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
                {
                    Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(Environment.getExternalStorageDirectory()+"/temp/");
                    if(!dir.exists()){
                        dir.mkdirs();
                    }
                    File imgFile = new File(dir,"head_temp.jpg");
                    if(!imgFile.exists()){
                        try {
                            imgFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    // EXTRA_OUTPUT makes the camera save the full image to this file instead of
                    // returning a thumbnail in the result intent, which is why case 101 reads the
                    // file and not data.
                    Uri imageUri = Uri.fromFile(imgFile);
                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intentcamera, 101);
                }else{
                    Toast.makeText(getApplicationContext(),"无内存卡",Toast.LENGTH_LONG).show();
                }
                mpopuwindow.dismiss();
            }
        });
        takephotofromphotodraw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Picks from the media store's external images; the chosen content Uri comes back
                // under request code 100.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 100);
                mpopuwindow.dismiss();
            }
        });
        canclephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopuwindow.dismiss();
            }
        });
        // This inflated layout is used only as the parent view argument for showAtLocation; the
        // popup is placed at the bottom with no offset.
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_tourist_person,
                null);
        // A background drawable together with outside touchable lets a touch outside the content
        // close the popup.
        mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopuwindow.setOutsideTouchable(true);
        mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Builds an explicit intent for the given activity class from this context.
     */
    public Intent getintent(Class classname) {
        return new Intent(this, classname);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored for every request code, so nothing is uploaded or changed
        // when the user backs out.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The gallery Uri is queried for its DATA column to turn it into a file path
                    // that ImageTools decodes at up to 500 by 600.
                    Uri selectedImage = data.getData();
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    Cursor cursor = getContentResolver().query(selectedImage,
                            filePathColumn, null, null, null);
                    String picturePath = ImageTools.picturePath(cursor, filePathColumn[0]);
                    // 图库没给出文件路径（无此列或无结果）或文件读不出时，不上传
                    bitmap = ImageTools.readBitmapAutoSize(picturePath, 500, 600);
                    if (bitmap == null) {
                        UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
                        break;
                    }
                    // The decoded bitmap is compressed before it is shown and turned into the
                    // stream for the upload, which posts under code 1006; the toast in
                    // onRequestSuccess reports success.
                    bitmap = ImageTools.compressImage(bitmap);
                    try {

                        ivhead.setImageBitmap(bitmap);
                    } catch (Exception e) {
                    }
                    client.putheadpictureup(ImageTools.Bitmap2InputStream(bitmap, 100), "act=updateUserIcon");

                    showProgressWithText(true, "正在上传头像……");
                    break;
                case 101:
                    // The rotation is read from the saved file before decoding, then applied after
                    // compression, so the shown and the uploaded image carry the same rotation.
                    int degree = ImageTools.readPictureDegree(tempPicPath + tempPicName);
                    try {
                        bitmap = ImageTools.readBitmapAutoSize(tempPicPath + tempPicName, 500, 600);
                        bitmap = ImageTools.compressImage(bitmap);
                        bitmap = ImageTools.rotaingImageView(degree,bitmap);
                        ivhead.setImageBitmap(bitmap);
                    } catch (Exception e) {}
                    client.putheadpictureup(ImageTools.Bitmap2InputStream(bitmap, 100), "act=updateUserIcon");
                    showProgressWithText(true, "正在上传头像……");
                    break;
                case 201:
                    // Code 201 carries a personality sign and 202 a nickname in the result extra;
                    // each is posted to the server and shown at once without waiting for the
                    // response.
                    client.putchangedata("personalitySign", data.getStringExtra("result"));
                    tvtag.setText(data.getStringExtra("result"));
                    break;
                case 202:
                    client.putchangedata("nickName", data.getStringExtra("result"));
                    tvnickname.setText(data.getStringExtra("result"));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Dispatches clicks by view id: the header picture rows open the photo popup, name opens
     * ForResultEditext for result 202, gender and age open wheel dialogs, tag opens the tag
     * screen, and the header back button finishes the activity.
     */
    public class MyonClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.center_rl_headpicture:
                case R.id.ivPhoto:
                    showpopuwindow();
                    break;
                case R.id.rl_center_name:
                    Intent intent = new Intent(TourstPersonCenter.this, ForResultEditext.class);
                    intent.putExtra("title", "昵称");
                    startActivityForResult(intent, 202);
                    break;
                case R.id.rl_center_gender:
                    // The dialog is shown before its window is configured; the wheel layout then
                    // becomes the window content, aligned to the bottom with the bottom dialog
                    // animation.
                    final AlertDialog dialog = new AlertDialog.Builder(TourstPersonCenter.this).create();
                    dialog.show();

                    View view = LayoutInflater.from(TourstPersonCenter.this).inflate(R
                            .layout.dialog_the_wheel, null);
                    WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
                    // With an offset of 2 the listener's index is taken as 2 above the list
                    // position, so onSelected subtracts 2: index 2 gives 男 and index 3 gives 女.
                    wheelView.setOffset(2);
                    wheelView.setItems(listgender);
                    wheelView.setSeletion(0);
                    wheelView.setTextSelectedColor(Color.parseColor("#343434"));
                    wheelView.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
                    wheelViewSelectPosition = 0;
                    wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            wheelViewSelectPosition = selectedIndex - 2;
                            Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                        }
                    });

                    TextView okBtn2 = (TextView) view.findViewById(R.id.okBtn);
                    okBtn2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The shown text and the sent code both come from the same list
                            // position: 男 sends 0 and 女 sends 1.
                            tvgender.setText(listgender.get(wheelViewSelectPosition).toString());
                            int sex = 0;
                            if (listgender.get(wheelViewSelectPosition).toString().equals("男")) sex = 0;
                            else if (listgender.get(wheelViewSelectPosition).toString().equals("女")) sex = 1;
                            client.putchangedata("sex", sex);
                            dialog.dismiss();
                        }
                    });
                    Display display2 = getWindowManager().getDefaultDisplay();
                    Window window2 = dialog.getWindow();
                    WindowManager.LayoutParams windowlayoutparams = window2.getAttributes();
                    windowlayoutparams.width = display2.getWidth();
                    window2.setGravity(Gravity.BOTTOM);
                    window2.setWindowAnimations(R.style.DialogBottomStyle);
                    window2.setContentView(view);
                    break;
                case R.id.rl_center_age:
                    listage = new ArrayList<>();

                    // Adds ages 1 through 119; position 0 is age 1, so confirming the default
                    // selection sends 1.
                    for (int i = 1; i < 120; i++) {
                        listage.add(i + "");
                    }
                    final AlertDialog ageDialog = new AlertDialog.Builder(TourstPersonCenter.this).create();
                    ageDialog.show();

                    View view2 = LayoutInflater.from(TourstPersonCenter.this).inflate(R
                            .layout.dialog_the_wheel, null);
                    WheelView wheelView1 = (WheelView) view2.findViewById(R.id.wheelView);
                    wheelView1.setOffset(2);
                    wheelView1.setItems(listage);
                    wheelView1.setSeletion(0);
                    wheelView1.setTextSelectedColor(Color.parseColor("#343434"));
                    wheelView1.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
                    wheelViewSelectPosition = 0;
                    wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                        @Override
                        public void onSelected(int selectedIndex, String item) {
                            // Same offset of 2 as the gender wheel: index 2 is age 1 and index 21
                            // is age 20.
                            wheelViewSelectPosition = selectedIndex - 2;
                            Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                        }
                    });

                    TextView okBtn = (TextView) view2.findViewById(R.id.okBtn);
                    okBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            tvage.setText(listage.get(wheelViewSelectPosition).toString());
                            // The entries are digit strings built above, so parseInt always
                            // succeeds here.
                            client.putchangedata("age", Integer.parseInt(listage.get(wheelViewSelectPosition)));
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
                case R.id.rl_center_tag:
                    // Opens the tag screen with user=tourist through startActivity, so no result
                    // comes back here; the tag text changes only in putdata or for result 201.
                    Intent intent1 = new Intent(TourstPersonCenter.this, Tags.class);
                    intent1.putExtra("user", "tourist");
                    startActivity(intent1);
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    /**
     * Wraps the server calls; each posts with a request code that onRequestSuccess uses to tell
     * the responses apart: 1005 login, 1006 avatar upload, 1007 profile update.
     */
    class TourstPersonCenterHttpClient extends HttpRequest {
        public TourstPersonCenterHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        public void login(String name, String password) {
            RequestParams params = new RequestParams();
            params.put("act", "login");
            params.put("account", name);
            params.put("password", password);
            // act=login is sent both in the query string and as a form field, along with the
            // account and password.
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=login", params, 1005);
        }

        /**上传头像*/
        public void putheadpictureup(InputStream is, String act) {
            RequestParams params = new RequestParams();
            // The user id is read from shared preferences, falling back to the string "null"; act
            // is appended to the URL, e.g. act=updateUserIcon.
            String id = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null");
            params.put("userId", id);
            params.put("fileImage", is);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?" + act, params, 1006);
        }

        /**修改个人信息*/
        public void putchangedata(String tag, String data) {
            // This overload falls back to a null user id, while the int overload below falls back
            // to the string "null".
            RequestParams params = new RequestParams();
            params.put(tag, data);
            params.put("userId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId",null));
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=userUpdateInfo", params, 1007);
        }

        /**
         * Used for numeric fields such as sex (0 or 1) and age.
         */
        public void putchangedata(String tag, int data) {
            RequestParams params = new RequestParams();
            String id = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null");
            params.put("userId", id);
            params.put(tag, data);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=userUpdateInfo", params, 1007);
        }


        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // The login response is stored as the user entity before putdata reads it, and the
            // userId from dataInfo is then saved locally; a missing key raises JSONException,
            // which is printed, but the screen has already been filled by then.
            if (requestCode == 1005) {
                try {
                    showProgress(false);
                    WriteinShare.getInstance().puttUserEntity(jsonObject);
                    putdata();
                    String id = jsonObject.getJSONObject("dataInfo").getString("userId");
                    Log.i("TAG", id);
                    WriteinShare.writeIdinLocation(getApplicationContext(), id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // An avatar upload response shows a toast; responses with code 1007 get no handling
            // here.
            if (requestCode == 1006) {
                UiUtil.showLongToast(getApplicationContext(), "上传成功");
            }
        }
    }
}
