/*
 * Screen where a guide submits identity verification: phone, address and four photos (guide card,
 * head with ID card, ID front, ID back) are collected and posted as one multipart request. Tapping
 * a photo opens a bottom popup that starts the camera or the gallery with a pair of request codes.
 * onActivityResult maps the returned code back to the matching ImageView, bitmap field and ready
 * flag. On submit the text fields are read, checkdata checks them and all four flags in a fixed
 * order, and only then does the inner HTTP client upload. A success for code 1012 shows a toast
 * and closes the screen.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.utils.ImageTools;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.json.JSONObject;

public class GuideSelfIdentification extends BaseActivity {
    @InjectView(R.id.tv_guideselfidentification_name)
    TextView tv_name;
    @InjectView(R.id.et_guideselfidentification_phone)
    EditText et_phone;
    @InjectView(R.id.et_guideidentification_address)
    EditText et_address;
    @InjectView(R.id.iv_guideselfidentification_frontguidecode)
    ImageView iv_frontguidecode;
    @InjectView(R.id.iv_guideselfidentification_frontidentity)
    ImageView iv_frontidentity;
    @InjectView(R.id.iv_guideselfidentification_backidtntity)
    ImageView iv_backidentity;
    @InjectView(R.id.iv_guideselfidentification_frontheadwithidentity)
    ImageView iv_frontheadwithhidentity;
    @InjectView(R.id.bt_guideselfidentification_submit)
    Button bt_submit;
    /**
     * Created in initView with this activity as both context and result listener.
     */
    GuideSelfIdentitiFicationHttpClient client;
    private PopupWindow mpopuwindow;
    /**
     * Folder for camera captures. showpopuwindow builds the same path on its own, so both must
     * stay in step for makepictureinlocal to find the captured file.
     */
    private String tempPicPath = Environment.getExternalStorageDirectory() + "/temp/";
    /**
     * Scratch bitmap written by both decode helpers; the per-slot fields below keep each slot's
     * result.
     */
    private Bitmap bitmap;
    /**
     * Fixed file name per photo slot, so a new camera shot for a slot overwrites the previous one.
     */
    private String tempPicName1 = "frontguidecode.jpg";
    private String tempPicName2 = "fronttheadwithidentity.jpg";
    private String tempPicName3 = "frontidentity.jpg";
    private String tempPicName4 = "backidentity.jpg";
    /**
     * Ready flags for the four photo slots, set in onActivityResult and checked by checkdata
     * before any upload.
     */
    private boolean isputfg = false;
    private boolean isputfi = false;
    private boolean isputbi = false;
    private boolean isputfhwi = false;

    /**
     * Last decoded bitmap per slot; these are turned into upload streams on submit.
     */
    Bitmap btpifg;
    Bitmap btpifi;
    Bitmap btpibi;
    Bitmap btpifhwi;
    private String name;
    private String daoyouId;
    private String userId;
    private String phone;
    private String address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_self_identification);
        // Must come after setContentView so the annotated fields resolve against this layout.
        ButterKnife.inject(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every onStart, so listeners, the client and the intent extras are set again each
        // time the screen becomes visible.
        initView();
    }


    private void initView() {
        setHeadTitle("信息认证");
        // The back button shares MyonClick, which finishes the activity for the head_leftBtn id.
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        iv_backidentity.setOnClickListener(new MyonClick());
        iv_frontguidecode.setOnClickListener(new MyonClick());
        iv_frontheadwithhidentity.setOnClickListener(new MyonClick());
        iv_frontidentity.setOnClickListener(new MyonClick());
        client = new GuideSelfIdentitiFicationHttpClient(GuideSelfIdentification.this, GuideSelfIdentification.this);
        Intent intent = getIntent();
        // getStringExtra gives null when the launching intent lacks the extra, and both name and
        // daoyouId are later sent as they are.
        name = intent.getStringExtra("name");
        tv_name.setText(name);
        daoyouId = intent.getStringExtra("guidecode");
        getdata();
        bt_submit.setOnClickListener(new MyonClick());
    }

    private void getdata() {
        // Falls back to the literal text "null" when no userId is stored, so userId is never a
        // Java null here.
        userId = SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null");
    }

    /**
     * cameraCode and galleryCode are the request codes onActivityResult uses to tell which slot a
     * result belongs to, and picname is the file the camera writes. Example: the guide card slot
     * passes 103, 102 and frontguidecode.jpg.
     */
    private void showpopuwindow(final int cameraCode, final int galleryCode, final String picname) {
        View view = LayoutInflater.from(this).inflate(R.layout.headerpicture_pop_select, null);
        mpopuwindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, true);
        mpopuwindow.setContentView(view);
        TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
        TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
        TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
        takephotoing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs mounted external storage because the capture target lives
                // there; otherwise only a toast is shown.
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(Environment.getExternalStorageDirectory() + "/temp/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File imgFile = new File(dir, picname);      //将要保存图片的路径
                    if (!imgFile.exists()) {
                        try {
                            // An IOException here is only printed, and the capture intent is still
                            // sent with this file as its target.
                            imgFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri imageUri = Uri.fromFile(imgFile);
                    // EXTRA_OUTPUT makes the camera write the full image to this file, which is
                    // why the camera cases in onActivityResult read the file instead of the result
                    // intent.
                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intentcamera, cameraCode);
                } else {
                    Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();
                }
                // The popup closes whether or not the camera was started.
                mpopuwindow.dismiss();
            }
        });
        takephotofromphotodraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_PICK on the external images URI returns a content Uri in the result data,
                // which makepictureinlocalfromlocal resolves to a file path.
                Intent i = new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

                startActivityForResult(i, galleryCode);
                mpopuwindow.dismiss();
            }
        });
        canclephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopuwindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_guide_self_identification, null);
        // Setting a background drawable together with setOutsideTouchable lets a touch outside the
        // popup dismiss it.
        mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopuwindow.setOutsideTouchable(true);
        mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Stops at the first failed check and shows one toast for it; returns true only when every
     * check passes. Photos are checked in the order ID front, ID back, guide card, head with ID.
     * Relies on gettextdata having filled phone and address first.
     */
    private boolean checkdata() {
        boolean ischeck = false;
        if (TextUtils.isEmpty(phone)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写联系电话");
        } else if (!UiUtil.isValidMobileNo(phone)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写正确的手机号码");
        } else if (TextUtils.isEmpty(address)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写能联系到您的地址");
        } else if (!isputfi) {
            UiUtil.showShortToast(getApplicationContext(), "请选择身份证正面照");
        } else if (!isputbi) {
            UiUtil.showShortToast(getApplicationContext(), "请选择身份证背面照");
        } else if (!isputfg) {
            UiUtil.showLongToast(getApplicationContext(), "请选择导游证正面照");
        } else if (!isputfhwi) {
            UiUtil.showShortToast(getApplicationContext(), "请选择手持身份证头部照");
        } else {
            ischeck = true;
        }

        return ischeck;
    }

    /**
     * Must run before checkdata, because checkdata reads these fields and not the widgets.
     */
    private void gettextdata() {
        name = tv_name.getText().toString();
        phone = et_phone.getText().toString();
        address = et_address.getText().toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave that slot's bitmap and flag unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Odd codes are camera captures read back from the slot's temp file, and even
                // codes are gallery picks. Camera cases set the flag to true outright. Gallery
                // cases set it only when a bitmap was decoded.
                case 103://导游照
                    btpifg = makepictureinlocal(tempPicName1, iv_frontguidecode);
                    isputfg = true;
                    break;
                case 102://选择本地导游照
                    btpifg = makepictureinlocalfromlocal(data, iv_frontguidecode);
                    isputfg = btpifg != null;
                    break;
                case 107://身份证正面
                    btpifi = makepictureinlocal(tempPicName3, iv_frontidentity);
                    isputfi = true;
                    break;
                case 106://选择本地身份证正面
                    btpifi = makepictureinlocalfromlocal(data, iv_frontidentity);
                    isputfi = btpifi != null;
                    break;
                case 109://身份证背面
                    btpibi = makepictureinlocal(tempPicName4, iv_backidentity);
                    isputbi = true;
                    break;
                case 108://选择本地身份证背面
                    btpibi = makepictureinlocalfromlocal(data, iv_backidentity);
                    isputbi = btpibi != null;
                    break;
                case 105://头部带身份证
                    btpifhwi = makepictureinlocal(tempPicName2, iv_frontheadwithhidentity);
                    isputfhwi = true;
                    break;
                case 104://选择本地头部带身份证
                    btpifhwi = makepictureinlocalfromlocal(data, iv_frontheadwithhidentity);
                    isputfhwi = btpifhwi != null;
                    break;

            }


        }
    }

    /**
     * Resolves the gallery Uri to a file path through the DATA column, decodes it with 500 and 600
     * as the size arguments, compresses it, shows it in iv and returns it. Returns null after a
     * toast when decoding gives no bitmap.
     */
    private Bitmap makepictureinlocalfromlocal(Intent data, ImageView iv) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};
        Cursor cursor = GuideSelfIdentification.this.getContentResolver().query(selectedImage, filePathColumn, null, null, null);
        String picturePath = ImageTools.picturePath(cursor, filePathColumn[0]);
        // 图库没给出文件路径（无此列或无结果）或文件读不出时，返回null，不算已选
        bitmap = ImageTools.readBitmapAutoSize(picturePath, 500, 600);
        if (bitmap == null) {
            UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
            return null;
        }
        bitmap = ImageTools.compressImage(bitmap);
        try {
            // A failure while showing the image is ignored; the bitmap is still returned, so the
            // slot still counts as chosen.
            iv.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * Reads the rotation degree of the captured file first, then decodes, compresses and rotates
     * by that degree before showing the result. If any step throws, the method returns whatever
     * the shared bitmap field held at that point.
     */
    private Bitmap makepictureinlocal(String temppicname, ImageView iv) {
        int degree = ImageTools.readPictureDegree(tempPicPath + temppicname);
        try {
            bitmap = ImageTools.readBitmapAutoSize(tempPicPath + temppicname, 500, 600);
            bitmap = ImageTools.compressImage(bitmap);
            bitmap = ImageTools.rotaingImageView(degree, bitmap);
            iv.setImageBitmap(bitmap);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * One listener serves the four photo views, the header back button and submit, switching on
     * the view id.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.iv_guideselfidentification_frontguidecode:
                    // Each photo slot passes its own camera code, gallery code and temp file name;
                    // the same pairs appear in onActivityResult.
                    showpopuwindow(103, 102, tempPicName1);
                    break;
                case R.id.iv_guideselfidentification_frontheadwithidentity:
                    showpopuwindow(105, 104, tempPicName2);
                    break;
                case R.id.iv_guideselfidentification_frontidentity:
                    showpopuwindow(107, 106, tempPicName3);
                    break;
                case R.id.iv_guideselfidentification_backidtntity:
                    showpopuwindow(109, 108, tempPicName4);
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
                case R.id.bt_guideselfidentification_submit:
                    // Text is read first so checkdata sees the current input. The upload starts
                    // only when the check passes, with a progress message shown before the request
                    // goes out.
                    gettextdata();
                    if (checkdata()) {
                        showProgressWithText(true, "正在上传认证信息请稍后");
                        // Streams are passed in the order guide card, head with ID, ID front, ID
                        // back, matching auImgPath1 to auImgPath4 in senddataofAll.
                        client.senddataofAll(userId, name, ImageTools.Bitmap2InputStream(btpifg, 100), ImageTools.Bitmap2InputStream(btpifhwi, 100),
                                ImageTools.Bitmap2InputStream(btpifi, 100),
                                ImageTools.Bitmap2InputStream(btpibi, 100), daoyouId, phone, address);
                    }

                    break;
            }
        }
    }


    /**
     * Wraps the shared HttpRequest base for this screen's single upload call; results come back
     * through the overridden callback.
     */
    class GuideSelfIdentitiFicationHttpClient extends HttpRequest {

        public GuideSelfIdentitiFicationHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * Puts the text fields and the four image streams into one RequestParams and posts it with
         * request code 1012, which onRequestSuccess matches.
         */
        public void senddataofAll(String userId, String realName, InputStream fg, InputStream fhwi, InputStream fi, InputStream bi, String daoyouId, String phone, String address) {
            RequestParams params = new RequestParams();
            params.put("userId", userId);
            params.put("realName", realName);
            params.put("auImgPath1", fg);
            params.put("auImgPath2", fhwi);
            params.put("auImgPath3", fi);
            params.put("auImgPath4", bi);
            params.put("daoyouId", daoyouId);
            params.put("phone", phone);
            params.put("address", address);
            postRequest("http://203.0.113.10:8188/phoneMobile.do?act=AnRealNameAuthentication", params, 1012);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // Only code 1012 is handled here: it shows a toast saying the data is awaiting review
            // and closes the activity.
            if (requestCode == 1012) {
                UiUtil.showShortToast(GuideSelfIdentification.this.getApplicationContext(), "上传成功，工作人员将尽快对您的信息进行审核");
                GuideSelfIdentification.this.finish();
            }
        }


    }


}
