/*
 * Lets a guide fill in and publish a group trip: place, day count, start date, group size,
 * thank-you fee, up to five timed notes, notice texts and two pictures. Provinces and cities come
 * from assets city.json, parsed off the main thread. Choosing a city posts a release request whose
 * reply refills the scenic list, and the start date row posts a timeList request whose reply opens
 * the date dialog. Bottom wheel dialogs write each choice into a visible text and into fields that
 * publishing reads back. Publishing snapshots the form, validates it in checkdata, posts one
 * multipart request and, on the reply, opens PublishSuccessActivity.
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
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.City;
import com.android.shandongtuoyantuoyanlvyou.entity.DateEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.Province;
import com.android.shandongtuoyantuoyanlvyou.entity.Scenic;
import com.android.shandongtuoyantuoyanlvyou.entity.shi;
import com.android.shandongtuoyantuoyanlvyou.utils.ImageTools;
import com.android.shandongtuoyantuoyanlvyou.utils.JsonLocalUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.android.shandongtuoyantuoyanlvyou.utils.SharedRrefsGuideUtil;
import com.android.shandongtuoyantuoyanlvyou.widgets.CatalogWheelView;
import com.android.shandongtuoyantuoyanlvyou.widgets.WheelView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the focus listener of the form's text fields. Any focus change
 * on them, gained or lost, hides the soft keyboard.
 */
public class GuidePublishCreatATeam extends BaseActivity implements View.OnFocusChangeListener {

    @InjectView(R.id.rl_publishjourney_startdate)
    RelativeLayout startdate;
    @InjectView(R.id.rl_publishjourney_personnumber)
    RelativeLayout personnumber;
    @InjectView(R.id.et_guidepublishcreatateam_xingchengstate)
    EditText et_xingchengstate;
    @InjectView(R.id.et_guidepublishcreatateam_expensestate)
    EditText et_expensestate;
    @InjectView(R.id.et_guidepublishcreatateam_time_state)
    EditText et_timestate;
    @InjectView(R.id.et_guidepublishcreatateam_reservestate)
    EditText et_reservestate;
    @InjectView(R.id.iv_guidepublishcreatateam_addpic)
    ImageView addpic;
    @InjectView(R.id.rl_guidepublishcreatateam_thankmoney)
    RelativeLayout rl_thankmoney;

    @InjectView(R.id.tv_publishjourney_startdate)
    TextView tv_startdate;
    @InjectView(R.id.tv_publishjourney_personnumber)
    TextView tv_personnumber;
    @InjectView(R.id.tv_publishjourney_place)
    TextView place;
    @InjectView(R.id.bt_publishjourney_surepublish)
    Button surepublish;
    @InjectView(R.id.iv_addpic2)
    ImageView addpic2;
    @InjectView(R.id.bt_guidepublishcreatateam_time)
    Button bt_selecttime;
    @InjectView(R.id.theTimeState2)
    LinearLayout ll_thetimestate2;
    @InjectView(R.id.theTimeState3)
    LinearLayout ll_thetimestate3;
    @InjectView(R.id.theTimeState4)
    LinearLayout ll_thetimestate4;
    @InjectView(R.id.theTimeState5)
    LinearLayout ll_thetimestate5;
    @InjectView(R.id.bt_guidepublishcreatateam_time2)
    Button bt_timeadd2;
    @InjectView(R.id.bt_guidepublishcreatateam_time3)
    Button bt_timeadd3;
    @InjectView(R.id.bt_guidepublishcreatateam_time4)
    Button bt_timeadd4;
    @InjectView(R.id.bt_guidepublishcreatateam_time5)
    Button bt_timeadd5;

    @InjectView(R.id.et_guidepublishcreatateam_time_state2)
    EditText et_timestate2;
    @InjectView(R.id.et_guidepublishcreatateam_time_state3)
    EditText et_timestate3;
    @InjectView(R.id.et_guidepublishcreatateam_time_state4)
    EditText et_timestate4;
    @InjectView(R.id.et_guidepublishcreatateam_time_state5)
    EditText et_timestate5;
    @InjectView(R.id.shanchus1)
    ImageView shanchu1;
    @InjectView(R.id.shanchus2)
    ImageView shanchu2;
    @InjectView(R.id.publishjourney_moneys)
    TextView tvmoneys;

    /**
     * A new client is created in initView on every onStart. Replies to its requests arrive in its
     * own onRequestSuccess, keyed by request code.
     */
    private GuidepublishJourneyHttpClient client;
    private PopupWindow mpopuwindow;
    private int clickaddpicnum = 0;
    private String temPicNameAdd = "picguidepublish";
    //上面界面获取的数据
    String splace;
    String sdate;
    String sdaynumber;
    String speoplenumber;
    String xingchengstate;
    String expensestate;
    String reservestate;
    String timestate;
    String timestate2;
    String timestate3;
    String timestate4;
    String timestate5;
    InputStream inspic1 = null;
    InputStream inspic2 = null;
    /**
     * Holds the last decoded picture and is overwritten by each camera or gallery result.
     * Publishing reads picbitmap, not this field.
     */
    private Bitmap bitmap;
    private Bitmap btp;
    private List<String> personnumberlist;
    /**
     * Day options "1 天" to "30 天", filled once in onCreate and shown by the day count dialog.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Shared by the day count dialog and the group size dialog, and reset to 0 whenever either
     * opens. Their wheels report indexes that count two offset rows, so the listeners subtract 2.
     */
    private int wheelViewSelectPosition = 0;
    /**
     * Request code for the thank-you fee screen. It matches case 100 in onActivityResult.
     */
    private int ThanksMoneyCode = 100;
    @InjectView(R.id.iv_addtimestate)
    ImageView addtimestate;
    /**
     * Starts at 1 and is capped at 4 by the add handler. addTimeState searches lllist only up to
     * this many rows.
     */
    int timestateClicknum = 1;
    @InjectView(R.id.iv_addtimestate2)
    ImageView ivAddtimestate2;
    @InjectView(R.id.iv_addtimestate3)
    ImageView ivAddtimestate3;
    @InjectView(R.id.iv_addtimestate4)
    ImageView ivAddtimestate4;
    @InjectView(R.id.iv_addtimestate5)
    ImageView ivAddtimestate5;
    @InjectView(R.id.et_publishjourney_daynumber)
    TextView etdaynumber;
    /**
     * Time-slot rows 2 to 5 in order, so index 0 is row 2. addTimeState reads only indexes 0 to 3.
     */
    private List<LinearLayout> lllist = new ArrayList<>();
    /**
     * Time-slot rows keyed by their row number, 2 to 5.
     */
    private Map<Integer, LinearLayout> maplllist = new HashMap<>();
    /**
     * Decoded pictures under key 1 for the first slot and key 2 for the second. checkdata demands
     * two entries, and publishing streams them by key.
     */
    private Map<Integer, Bitmap> picbitmap;
    /**
     * Whether publishing sends picture slot 1 (pic2add does the same for slot 2). Each flag is set
     * by a camera or gallery result and cleared by that slot's delete icon.
     */
    private boolean pic1add;
    private boolean pic2add;
    @InjectView(R.id.ivtime)
    ImageView ivtime;
    /**
     * Thank-you fee text returned by the fee screen. While it is null or empty, checkdata blocks
     * publishing.
     */
    private String money;
    /**
     * The camera writes publish1_temp.jpg or publish2_temp.jpg into this folder, and
     * onActivityResult decodes the file from the same path.
     */
    private String tempPicPath = Environment.getExternalStorageDirectory() + "/temp/";
    private boolean isaddpic = false;

    /**
     * Scenic spots of the selected city, refilled by putarray from the release reply; the place
     * dialog shows them.
     */
    private List<Scenic> scenic = new ArrayList<>();
    /**
     * The scenic spots and raw array of the last confirmed place, kept by putpcs; index s selects
     * the spot that is published, whatever a later dialog looked at and cancelled.
     */
    private List<Scenic> placescenic = new ArrayList<>();
    /**
     * Raw scenic array that pairs with placescenic. Publishing reads releaseId at index s from it.
     */
    private JSONArray placearray;
    private CatalogWheelView wheelView1;
    private CatalogWheelView wheelView2;
    private CatalogWheelView wheelView3;
    private CatalogWheelView wheelView5;
    private CatalogWheelView wheelView6;
    /**
     * Parsed from city.json by GetCityListTask and null until that task finishes. The place dialog
     * indexes it directly.
     */
    private List<Province> provinces;
    private Province currentProvince;
    /**
     * Cities of the province last chosen on the province wheel. It starts as the first province's
     * list.
     */
    private List<City> cities;
    private City currentCity;
    /**
     * Raw scenic array from the last release reply, in the order of the scenic list.
     */
    JSONArray array;
    private CatalogWheelView wheelView7;
    private CatalogWheelView wheelView8;
    List<String> item5;
    List<String> item6;
    /**
     * Year, month, day and hour of the chosen start date, set by putselectdata. Publishing joins
     * them into the createdata value.
     */
    private String syear;
    private String syue;
    private String sri;
    private String shi;
    /**
     * Hour entries of the date now selected in the date dialog. They are replaced whenever the
     * date wheel moves.
     */
    private List<shi> timelist;
    String thetimedata;
    /**
     * Dates parsed from the timeList reply, each carrying its own hour list.
     */
    private List<DateEntity> datelist;
    List<String> daylist;
    /**
     * Time points "06 :00" to "18 :50" for the time-slot dialog. The list is rebuilt each time
     * that dialog opens.
     */
    List<String> minuedate;
    /**
     * Wheel indexes of the last confirmed province, city and spot, set by putpcs. s selects the
     * spot that gets published.
     */
    int p;
    int c;
    int s;
    /**
     * Upper bound of the chosen group size range (5, 10, 15 or 20), sent as peopleNum.
     */
    int thepersonnumber;
    /**
     * Texts of the five time buttons, read by getdatetext. time2 to time5 become null when their
     * text is empty.
     */
    String time1;
    String time2;
    String time3;
    String time4;
    String time5;

    /**
     * Clears focus from whichever of these fields holds it. That calls onFocusChange, which hides
     * the soft keyboard before a dialog or popup opens.
     */
    public void clearfocusforet() {
        if (et_xingchengstate.isFocused())
            et_xingchengstate.clearFocus();
        if (et_timestate5.isFocused())
            et_timestate5.clearFocus();
        if (et_timestate.isFocused())
            et_timestate.clearFocus();
        if (et_timestate4.isFocused())
            et_timestate4.clearFocus();
        if (et_expensestate.isFocused())
            et_expensestate.clearFocus();
        if (et_reservestate.isFocused())
            et_reservestate.clearFocus();
        if (etdaynumber.isFocused())
            etdaynumber.clearFocus();
    }

    private List<String> timedatalist;

    /**
     * picbitmap must exist before any activity result can arrive. The city file loads in the
     * background, so the place dialog works only after GetCityListTask has set provinces.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_publish_creat_ateam);
        ButterKnife.inject(this);
        picbitmap = new HashMap<>();
        new GetCityListTask().execute();
        place.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWheelView();
            }
        });
        putpersonnumberlist();
        putdatatolist();
    }

    /**
     * initView runs on every start, not only the first, so listeners and the client are rebuilt
     * each time the activity comes back to the front.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initView();
    }

    private void initView() {
        // The back button shares MyonClick, whose head_leftBtn case finishes the activity.
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        setHeadTitle("发布组团");
        timedatalist = new ArrayList<>();
        client = new GuidepublishJourneyHttpClient(this, this);
        startdate.setOnClickListener(new MyonClick());
        personnumber.setOnClickListener(new MyonClick());
        surepublish.setOnClickListener(new MyonClick());
        rl_thankmoney.setOnClickListener(new MyonClick());
        // Only the first time button is wired here. Buttons 2 to 5 get their listener from
        // setbt_timeOnclick after the first add click.
        bt_selecttime.setOnClickListener(new ThetimeaddOnclick());
        addpic.setOnClickListener(new MyonClick());
        addpic2.setOnClickListener(new MyonClick());
        addtimestate.setOnClickListener(new MyonClick());
        ivAddtimestate2.setOnClickListener(new MyonClick());
        ivAddtimestate3.setOnClickListener(new MyonClick());
        ivAddtimestate4.setOnClickListener(new MyonClick());
        ivAddtimestate5.setOnClickListener(new MyonClick());
        maplllist.put(2, ll_thetimestate2);
        maplllist.put(3, ll_thetimestate3);
        maplllist.put(4, ll_thetimestate4);
        maplllist.put(5, ll_thetimestate5);
        // Each onStart appends the four rows again. addTimeState reads only the first four
        // entries, which always name rows 2 to 5 in order.
        lllist.add(ll_thetimestate2);
        lllist.add(ll_thetimestate3);
        lllist.add(ll_thetimestate4);
        lllist.add(ll_thetimestate5);
        setEdittextlistener();
        // Opens a bottom dialog over the 30 day options. OK writes the chosen "N 天" text into the
        // day count view, and publishing later cuts the unit off that text.
        etdaynumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearfocusforet();
                //先得到构造器
                final AlertDialog dialog = new AlertDialog.Builder(GuidePublishCreatATeam.this).create();
                dialog.show();
                View view = LayoutInflater.from(GuidePublishCreatATeam.this).inflate(R.layout.dialog_the_wheel, null);
                WheelView wheelView1 = (WheelView) view.findViewById(R.id.wheelView);
                wheelView1.setOffset(2);
                wheelView1.setItems(list);
                wheelView1.setSeletion(0);
                wheelView1.setTextSelectedColor(Color.parseColor("#343434"));
                wheelView1.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
                // Reset before the wheel can report, so OK with an untouched wheel writes list
                // element 0, "1 天", which is also the initial selection.
                wheelViewSelectPosition = 0;
                wheelView1.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
                    @Override
                    public void onSelected(int selectedIndex, String item) {
                        // The reported index counts the two offset rows, so list index =
                        // selectedIndex − 2. For example, "3 天" is list index 2 and arrives as 4.
                        wheelViewSelectPosition = selectedIndex - 2;
                        Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
                    }
                });
                TextView okBtn = (TextView) view.findViewById(R.id.okBtn);
                okBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        etdaynumber.setText(list.get(wheelViewSelectPosition).toString());
                        dialog.dismiss();
                    }

                });
                // The dialog is shown before its window is configured, so the window exists when
                // its width is set to the full display width, its gravity to the bottom and its
                // content to the inflated view.
                Display display = getWindowManager().getDefaultDisplay();
                Window window = dialog.getWindow();
                WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
                windowlayoutparams.width = display.getWidth();
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.DialogBottomStyle);
                window.setContentView(view);
            }
        });
    }

    /**
     * Every form text field reports focus changes to this activity, which hides the keyboard.
     */
    private void setEdittextlistener() {
        etdaynumber.setOnFocusChangeListener(this);
        et_reservestate.setOnFocusChangeListener(this);
        et_expensestate.setOnFocusChangeListener(this);
        et_timestate.setOnFocusChangeListener(this);
        et_timestate2.setOnFocusChangeListener(this);
        et_timestate3.setOnFocusChangeListener(this);
        et_timestate4.setOnFocusChangeListener(this);
        et_timestate5.setOnFocusChangeListener(this);
        et_xingchengstate.setOnFocusChangeListener(this);
    }

    /**
     * Day options "1 天" to "30 天". On publish, " 天" is cut off, which leaves the number.
     */
    private void putdatatolist() {
        for (int i = 1; i <= 30; i++) {
            list.add(i + " 天");
        }
    }

    /**
     * Runs on both gaining and losing focus, and hides the keyboard from the focused view's window
     * either way.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        //隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Each call installs new listener objects on time buttons 2 to 5, replacing the earlier ones,
     * so calling it repeatedly is harmless.
     */
    private void setbt_timeOnclick() {
        bt_timeadd2.setOnClickListener(new ThetimeaddOnclick());
        bt_timeadd3.setOnClickListener(new ThetimeaddOnclick());
        bt_timeadd4.setOnClickListener(new ThetimeaddOnclick());
        bt_timeadd5.setOnClickListener(new ThetimeaddOnclick());
    }

    /**
     * 添加时间段
     */
    private void addTimeState() {
        for (int i = 1; i <= timestateClicknum; i++) {
            if (checkvisiable(lllist.get(i - 1))) {
                lllist.get(i - 1).setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    /**
     * Only GONE counts as hidden. A row set INVISIBLE is treated as already shown.
     */
    private boolean checkvisiable(LinearLayout linearLayout) {
        return linearLayout.getVisibility() == View.GONE ? true : false;
    }

    /**
     * Each of the five time buttons opens the same time dialog, with itself as the button that
     * receives the chosen text. Focus is cleared first so the keyboard closes.
     */
    class ThetimeaddOnclick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.bt_guidepublishcreatateam_time:
                    clearfocusforet();
                    showselectTimeWheelView(bt_selecttime, null);
                    break;
                case R.id.bt_guidepublishcreatateam_time2:
                    clearfocusforet();
                    showselectTimeWheelView(bt_timeadd2, null);
                    break;
                case R.id.bt_guidepublishcreatateam_time3:
                    clearfocusforet();
                    showselectTimeWheelView(bt_timeadd3, null);
                    break;
                case R.id.bt_guidepublishcreatateam_time4:
                    clearfocusforet();
                    showselectTimeWheelView(bt_timeadd4, null);
                    break;
                case R.id.bt_guidepublishcreatateam_time5:
                    clearfocusforet();
                    showselectTimeWheelView(bt_timeadd5, null);
                    break;
            }
        }
    }

    /**
     * 显示从图库选择的照片
     *
     * @param data
     * @param iv   要显示在的ImageView
     * @return
     */
    private Bitmap makepictureinlocalfromlocal(Intent data, ImageView iv, int num) {
        Uri selectedImage = data.getData();
        String[] filePathColumn = {MediaStore.Images.Media.DATA};

        Cursor cursor = getContentResolver().query(selectedImage,
                filePathColumn, null, null, null);
        // The path is read from the first row only, when the answer has one with that column.
        String picturePath = ImageTools.picturePath(cursor, filePathColumn[0]);
        // 此处对图片进行优化。图库没给出文件路径或文件读不出时，返回null
        bitmap = ImageTools.readBitmapAutoSize(picturePath, 500, 600);
        if (bitmap == null) {
            UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
            return null;
        }
        bitmap = ImageTools.compressImage(bitmap);
        try {
            iv.setImageBitmap(bitmap);
            picbitmap.put(num, bitmap);
        } catch (Exception e) {

        }
        return bitmap;
    }

    /**
     * 选择时间
     *
     * @param bt
     */
    private void showselectTimeWheelView(final Button bt, String datas) {
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.show();
        final View view = LayoutInflater.from(this).inflate(R.layout.item2, null);
        TextView tvitem2 = (TextView) view.findViewById(R.id.tv_item2);
        tvitem2.setText("请选择时间点");
        //添加时间数据
        wheelView7 = (CatalogWheelView) view.findViewById(R.id.wheelviews5);
        wheelView8 = (CatalogWheelView) view.findViewById(R.id.wheelviews6);
        // The day wheel must be filled before the OK handler runs, because that handler indexes
        // daylist and minuedate with the wheels' selected positions.
        initDateDayWheelView();
        initdateMinueWheelView();
        wheelView7.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
            }
        });
        wheelView8.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {

            }
        });

        //选取完成
        final TextView OkBtn = (TextView) view.findViewById(R.id.sure);
        //取消
        final TextView CancleBtn = (TextView) view.findViewById(R.id.cancle);
        OkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both wheels are indexed by getSeletedIndex directly into the lists built just
                // above, so the button text matches what the wheels show.
                bt.setText(daylist.get(wheelView7.getSeletedIndex()) + "  " + minuedate.get(wheelView8.getSeletedIndex()));
                dialog.dismiss();
            }
        });
        CancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        wheelView7.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelView7.setTextSelectedColor(Color.parseColor("#343434"));
        wheelView8.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelView8.setTextSelectedColor(Color.parseColor("#343434"));
        WindowManager.LayoutParams windowlayoutparms = window.getAttributes();
        windowlayoutparms.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomStyle);
        window.setContentView(view);
    }

    private void puttext(String s) {
        thetimedata = s;
    }

    public String gettimetext() {
        return thetimedata;
    }

    /**
     * 获取界面上的所有文字输入数据
     */
    private void getdatetext() {
        splace = place.getText().toString();
        sdaynumber = etdaynumber.getText().toString();
        sdate = tv_startdate.getText().toString();
        speoplenumber = tv_personnumber.getText().toString();

        xingchengstate = et_xingchengstate.getText().toString();
        expensestate = et_expensestate.getText().toString();
        reservestate = et_reservestate.getText().toString();
        timestate = et_timestate.getText().toString();
        timestate2 = et_timestate2.getText().toString();
        timestate3 = et_timestate3.getText().toString();
        timestate4 = et_timestate4.getText().toString();
        timestate5 = et_timestate5.getText().toString();
        time1 = bt_selecttime.getText().toString();
        time2 = bt_timeadd2.getText().toString();
        time3 = bt_timeadd3.getText().toString();
        time4 = bt_timeadd4.getText().toString();
        time5 = bt_timeadd5.getText().toString();
        if (TextUtils.isEmpty(time2))
            time2 = null;
        if (TextUtils.isEmpty(time3))
            time3 = null;
        if (TextUtils.isEmpty(time4))
            time4 = null;
        if (TextUtils.isEmpty(time5))
            time5 = null;
    }

    /**
     * 判断输入的数据是否为空
     */
    private boolean checkdata() throws JSONException {
        boolean hasneeddata = false;
        if (splace.equals("行程地点")) {
            UiUtil.showShortToast(getApplicationContext(), "景点不可为空，请选择");
        } else if (TextUtils.isEmpty(sdaynumber)) {
            UiUtil.showShortToast(getApplicationContext(), "请填写行程天数");
        } else if (sdate.equals("行程开始日期")) {
            UiUtil.showShortToast(getApplicationContext(), "开始时间不能为空，请选择");
        } else if (speoplenumber.equals("行程人数")) {
            UiUtil.showShortToast(getApplicationContext(), "行程人数不能为空，请选择");
        } else {
            // placescenic is filled only by putpcs. It is empty when no place was confirmed or the
            // confirmed city had no spots.
            if (placescenic.size() > 0) {
                // s is the spot index confirmed together with placescenic, so both refer to the
                // same reply.
                String id = placescenic.get(s).getReleaseId();
                if (TextUtils.isEmpty(id)) {
                    UiUtil.showShortToast(getApplicationContext(), "景点不可以不选择");
                } else {
                    if (TextUtils.isEmpty(xingchengstate)) {
                        UiUtil.showShortToast(getApplicationContext(), "请填写行程须知");
                    } else {
                        if (TextUtils.isEmpty(expensestate)) {
                            UiUtil.showShortToast(getApplicationContext(), "请填写费用须知");
                        } else {
                            if (TextUtils.isEmpty(reservestate)) {
                                UiUtil.showShortToast(getApplicationContext(), "请填写预定须知");
                            } else {
                                if (TextUtils.isEmpty(money)) {
                                    UiUtil.showShortToast(getApplicationContext(), "请选择感谢费");
                                } else {
                                    // "0:00" is the text a time button gets when its row is
                                    // removed. Here it means no first time has been picked.
                                    if (bt_selecttime.getText().equals("0:00")) {
                                        UiUtil.showShortToast(getApplicationContext(), "请选择时间段说明的时间");
                                    } else {
                                        // One picture passes this check and fails the later
                                        // size-below-2 check, which comes after the time note
                                        // check.
                                        if (picbitmap.size() <= 0) {
                                            UiUtil.showShortToast(getApplicationContext(), "请选择景区图片");
                                        } else {
                                            if (TextUtils.isEmpty(timestate)) {
                                                UiUtil.showShortToast(getApplicationContext(), "请填写时间说明");
                                            } else {
                                                if (picbitmap.size() < 2) {
                                                    UiUtil.showShortToast(getApplicationContext(), "请您上传两张景区相关图片");
                                                } else
                                                    hasneeddata = true;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else UiUtil.showShortToast(getApplicationContext(), "本地区暂时没有添加景点");
        }
        return hasneeddata;
    }

    /**
     * Only RESULT_OK results are handled, so a cancelled camera or picker leaves every slot as it
     * was. The codes are 100 for the fee, 500 and 600 for the camera in slots 1 and 2, and 501 and
     * 601 for the gallery in slots 1 and 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            int degree;
            switch (requestCode) {
                case 100://获得感谢费
                    // The fee screen must return extras. A non-empty fee is shown with " 元" added,
                    // e.g. "50" shows as "50 元".
                    money = data.getExtras().getString("money");
                    if (!TextUtils.isEmpty(money))
                        tvmoneys.setText(money + " 元");
                    break;
                case 500://照相
                    pic1add = true;
                    // The camera wrote to the fixed temp file set up in showpopuwindow1. The
                    // degree read from it is applied by rotaingImageView after decoding and
                    // compression.
                    degree = ImageTools.readPictureDegree(tempPicPath + "publish1_temp.jpg");
                    try {
                        bitmap = ImageTools.readBitmapAutoSize(tempPicPath
                                + "publish1_temp.jpg", 500, 600);
                        bitmap = ImageTools.compressImage(bitmap);
                        bitmap = ImageTools.rotaingImageView(degree, bitmap);
                        addpic.setImageBitmap(bitmap);
                        picbitmap.put(1, bitmap);
                        showcancel();
                    } catch (Exception e) {

                    }
                    break;
                case 501://选择照片
                    pic1add = true;
                    // 图库没给出文件路径或文件读不出时，只留之前选好的图
                    if (makepictureinlocalfromlocal(data, addpic, 1) == null) {
                        // After a failed pick, the flag stays true only if an earlier picture for
                        // slot 1 is still stored.
                        pic1add = picbitmap.containsKey(1);
                        break;
                    }
                    showcancel();
                    break;
                case 600:
                    pic2add = true;
                    degree = ImageTools.readPictureDegree(tempPicPath + "publish2_temp.jpg");
                    try {
                        bitmap = ImageTools.readBitmapAutoSize(tempPicPath
                                + "publish2_temp.jpg", 500, 600);
                        bitmap = ImageTools.compressImage(bitmap);
                        bitmap = ImageTools.rotaingImageView(degree, bitmap);
                        addpic2.setImageBitmap(bitmap);
                        picbitmap.put(2, bitmap);
                        showcance2();
                    } catch (Exception e) {

                    }
                    break;
                case 601:
                    pic2add = true;
                    // 图库没给出文件路径或文件读不出时，只留之前选好的图
                    if (makepictureinlocalfromlocal(data, addpic2, 2) == null) {
                        pic2add = picbitmap.containsKey(2);
                        break;
                    }
                    showcance2();
                    break;
            }
        }
    }

    /**
     * 显示删除
     */
    public void showcancel() {
        shanchu1.setVisibility(View.VISIBLE);
        shanchu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picbitmap.remove(1);
                shanchu1.setVisibility(View.GONE);
                addpic.setImageResource(R.drawable.add);
                pic1add = false;
            }
        });
    }

    public void showcance2() {
        shanchu2.setVisibility(View.VISIBLE);
        shanchu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picbitmap.remove(2);
                shanchu2.setVisibility(View.GONE);
                addpic2.setImageResource(R.drawable.add);
                pic2add = false;
            }
        });
    }

    /**
     * Stores the month, day and hour chosen in the start date dialog, and the year: this year, or
     * next year for a month before this one; the publish step builds "Y-M-D H:00" from these.
     */
    private void putselectdata(int selectedIndex, int selectedIndex1) {
        // Both indexes are wheel positions. selectedIndex1 indexes timelist, which the date
        // wheel's listener already set to the hours of the selected date.
        syue = datelist.get(selectedIndex).getYue();
        sri = datelist.get(selectedIndex).getRi();
        shi = timelist.get(selectedIndex1).getTime();
        // Calendar.MONTH is zero-based, hence the +1 below. In November it returns 10, so 11 is
        // compared: month 2 gives next year, and month 12 gives this year.
        Calendar calendar1 = Calendar.getInstance();//获取日期对象
        // a month before this one is next year's
        syear = String.valueOf(calendar1.get(Calendar.YEAR) + (Integer.parseInt(syue) < calendar1.get(Calendar.MONTH) + 1 ? 1 : 0));
    }

    /**
     * Labels are hour + ":00" in timelist order, so a wheel index picks the same hour in item6 and
     * in timelist.
     */
    private void initDateTimeWheelView() {
        item6 = new ArrayList<>();
        for (int i = 0; i < timelist.size(); i++) {
            item6.add(timelist.get(i).getTime() + ":00");
        }
        wheelView6.setOffset(2);
        wheelView6.setSeletion(0);
        wheelView6.setItems(item6);
    }

    /**
     * Labels are "M月D日" in datelist order, so an index means the same date in item5 and in
     * datelist.
     */
    private void initDateMonthWheelView() {
        item5 = new ArrayList<>();
        for (int i = 0; i < datelist.size(); i++) {
            item5.add(datelist.get(i).getYue() + "月" + datelist.get(i).getRi() + "日");
        }
        wheelView5.setOffset(2);
        wheelView5.setSeletion(0);
        wheelView5.setItems(item5);
    }

    /**
     * Reads city.json from the assets in the background and parses it on the main thread in
     * onPostExecute. dataInfo becomes provinces, and the first province's cities become the
     * initial city list. On a JSONException the stack trace is printed and provinces stays unset.
     */
    private class GetCityListTask extends AsyncTask<Void, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(Void... params) {
            return JsonLocalUtil.getLocalJsonFromAssets(GuidePublishCreatATeam.this, "city.json");
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            Gson gson = new Gson();
            try {
                JSONObject jsonObject = new JSONObject(result);
                provinces = gson.fromJson(
                        jsonObject.getString("dataInfo"),
                        new TypeToken<List<Province>>() {
                        }.getType());
                Log.i("TAG", provinces.toString());
                cities = provinces.get(0).getCityList();
                Log.i("TAG", cities.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows province, city and spot wheels. Changing the province resets the city wheel, clears
     * the spots and asks for the spots of its first city. Changing the city asks for that city's
     * spots. Each reply refills scenic, and onRequestSuccess then refills the spot wheel. OK
     * commits the three indexes through setplacetext. Cancel leaves the earlier confirmed place
     * untouched.
     */
    public void showWheelView() {
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.show();
        View view = LayoutInflater.from(this).inflate(R.layout.item, null);

        wheelView1 = (CatalogWheelView) view.findViewById(R.id.wheelviews1);
        wheelView2 = (CatalogWheelView) view.findViewById(R.id.wheelviews2);
        wheelView3 = (CatalogWheelView) view.findViewById(R.id.wheelviews3);

        initProvinceWheelView();// 里面的数据读取于 assets/city.json
        initCityWheelView();
        wheelView1.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Subtracts the two offset rows, as in the other wheel listeners.
                currentProvince = provinces.get(selectedIndex - 2);
                if (currentProvince != null && currentProvince.getCityList() != null && currentProvince.getCityList().size() > 0) {
                    currentCity = currentProvince.getCityList().get(0);
                    scenic.clear();
                    initAttractionsWheelView();
                } else {
                    currentCity = null;
                }
                // From here on, cities belongs to the new province, and the city wheel listener
                // indexes it.
                cities = currentProvince.getCityList();
                // Asks for the spots of the province's first city, where the city wheel is reset below.
                if (cities.size() > 0)
                    client.sendLocationPosition(provinces.get(wheelView1.getSeletedIndex()).getProvinceId().toString(), cities.get(0).getCityId().toString());
                initCityWheelView();
            }
        });

        wheelView2.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                if (currentProvince == null) {
                    currentProvince = provinces.get(0);
                }
                if (currentProvince != null) {
                    currentCity = currentProvince.getCityList().get(selectedIndex - 2);
                }
                if (currentCity != null) {
                }
                // These locals hide the fields p and c. The confirmed indexes change only through
                // putpcs.
                int p = wheelView1.getSeletedIndex();
                int c = wheelView2.getSeletedIndex();
                client.sendLocationPosition(provinces.get(p).getProvinceId().toString(), cities.get(c).getCityId().toString());
            }
        });
        //确定
        final TextView OkBtn = (TextView) view.findViewById(R.id.sure);
        //取消
        final TextView CancleBtn = (TextView) view.findViewById(R.id.cancle);
        OkBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                int p = wheelView1.getSeletedIndex();
                int c = wheelView2.getSeletedIndex();
                int s = wheelView3.getSeletedIndex();
                // The place text and the confirmed indexes are set together, so the visible place
                // and the published spot stay in step.
                setplacetext(p, c, s);
                dialog.dismiss();
            }
        });
        CancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        wheelView1.setStrokeColor(Color.parseColor("#5cb1f1"));
        wheelView2.setStrokeColor(Color.parseColor("#5cb1f1"));
        wheelView3.setStrokeColor(Color.parseColor("#5cb1f1"));

        wheelView1.setTextSelectedColor(Color.parseColor("#343434"));
        wheelView1.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelView2.setTextSelectedColor(Color.parseColor("#343434"));
        wheelView2.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelView3.setTextSelectedColor(Color.parseColor("#343434"));
        wheelView3.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomStyle);
        window.setContentView(view);
    }

    /**
     * Builds the text "province-city-spot", with an empty spot part when no spots are loaded, e.g.
     * "P-C-". sc indexes the current scenic list.
     */
    private void setplacetext(int p, int c, int sc) {
        String sp = provinces.get(p).getPname();
        String sc1 = cities.get(c).getCname();
        String ss = "";
        if (scenic == null || scenic.size() == 0)
            ;
        else {
            if (scenic.size() > 0)
                ss = scenic.get(sc).getName();
        }
        place.setText(sp + "-" + sc1 + "-" + ss);
        putpcs(p, c, sc);
    }

    /**
     * Copies scenic into a new list and keeps the current array. putarray later swaps in new
     * objects and the province listener clears scenic, but neither changes the confirmed place.
     */
    private void putpcs(int p, int c, int sc) {
        this.p = p;
        this.c = c;
        this.s = sc;
        placescenic = new ArrayList<>(scenic);
        placearray = array;
    }

    /**
     * Needs provinces loaded by GetCityListTask. The wheel starts at the first province.
     */
    public void initProvinceWheelView() {
        List<String> item1 = new ArrayList<>();
        for (int i = 0; i < provinces.size(); i++) {
            item1.add(provinces.get(i).getPname());
        }
        wheelView1.setOffset(2);
        wheelView1.setSeletion(0);
        wheelView1.setItems(item1);
    }

    public void initCityWheelView() {
        List<String> item2 = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            item2.add(cities.get(i).getCname());
        }
        Log.i("TAG", item2.toString());
        wheelView2.setOffset(2);
        wheelView2.setSeletion(0);
        wheelView2.setItems(item2);
    }

    /**
     * The activity is the client's result listener. For the release reply, the spot wheel is
     * rebuilt from whatever scenic holds at that moment.
     */
    @Override
    public void onRequestSuccess(int requestCode) {
        if (requestCode == 1015) {
            initAttractionsWheelView();
        }
    }

    private void initAttractionsWheelView() {
        List<String> item3 = new ArrayList<>();
        for (int i = 0; i < scenic.size(); i++) {
            item3.add(scenic.get(i).getName());
        }
        wheelView3.setOffset(2);
        wheelView3.setSeletion(0);
        wheelView3.setItems(item3);
    }

    /**
     * 组团人数选项
     */
    private void putpersonnumberlist() {
        personnumberlist = new ArrayList<>();
        personnumberlist.add("1-5人");
        personnumberlist.add("6-10人");
        personnumberlist.add("11-15人");
        personnumberlist.add("16-20人");

    }

    /**
     * 人数
     *
     * @param personnumberlist
     */
    private void showselectWheelView(final List<String> personnumberlist) {
        final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(this).create();
        dialog.show();
        final View view = LayoutInflater.from(this).inflate(R.layout.dialog_the_wheel_bluebutton, null);

        final WheelView wheelview4 = (WheelView) view.findViewById(R.id.wheelView);
        wheelview4.setOffset(2);
        wheelview4.setItems(personnumberlist);
        wheelview4.setSeletion(0);
        wheelview4.setTextSelectedColor(Color.parseColor("#343434"));
        wheelview4.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
        wheelViewSelectPosition = 0;
        wheelview4.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                wheelViewSelectPosition = selectedIndex - 2;
                Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
            }
        });
        TextView okBtn = (TextView) view.findViewById(R.id.okBtn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                putpersonnumberposition(wheelview4.getSeletedIndex());
                tv_personnumber.setText(personnumberlist.get(wheelview4.getSeletedIndex()));
                dialog.dismiss();
            }

        });
        Display display = getWindowManager().getDefaultDisplay();
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
        windowlayoutparams.width = display.getWidth();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.DialogBottomStyle);
        window.setContentView(view);
    }

    /**
     * Maps a range index to its upper bound. For example, index 1, "6-10人", gives 10. Any other
     * index leaves the earlier value.
     */
    private void putpersonnumberposition(int seletedIndex) {
        switch (seletedIndex) {
            case 0:
                thepersonnumber = 5;
                break;
            case 1:
                thepersonnumber = 10;
                break;
            case 2:
                thepersonnumber = 15;
                break;
            case 3:
                thepersonnumber = 20;
                break;
        }
    }

    /**
     * 分钟 以分隔符递加十分钟的时间数据
     */
    private void initdateMinueWheelView() {
        minuedate = new ArrayList<>();
        for (int i = 6; i <= 18; i++) {
            for (int j = 0; j < 60; j += 10) {
                if (i < 10) {
                    if (j == 0)
                        minuedate.add("0" + i + " :" + j + "0");
                    else minuedate.add("0" + i + " :" + j);
                } else {
                    if (j == 0)
                        minuedate.add(i + " :" + j + "0");
                    else minuedate.add(i + " :" + j);
                }
            }
        }
        wheelView8.setOffset(2);
        wheelView8.setSeletion(0);
        wheelView8.setItems(minuedate);
    }

    private void initDateDayWheelView() {//初始化时间选择
        daylist = new ArrayList<>();
        for (int i = 1; i <= 30; i++) {
            daylist.add("第" + i + "天");
        }
        wheelView7.setOffset(2);
        wheelView7.setSeletion(0);
        wheelView7.setItems(daylist);
    }

    /**
     * Each element must have releaseId, name, picture, bigPicture and an integer frequency. A
     * missing key throws JSONException and ends the loop, leaving array already replaced and
     * scenic holding the items parsed so far. The caller only prints the exception.
     */
    private void putarray(JSONArray array) throws JSONException {
        this.array = array;
        scenic = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = (JSONObject) array.get(i);
            String id = obj.getString("releaseId");
            String name = obj.getString("name");
            String picture = obj.getString("picture");
            String bigPciture = obj.getString("bigPicture");
            int frequency = obj.getInt("frequency");
            Scenic scenicitem = new Scenic(bigPciture, frequency, name, picture, id);
            scenic.add(scenicitem);
        }
    }

    /**
     * Each post carries a request code, and the reply handler dispatches on it: 1010 for dates and
     * hours, 1015 for a city's spots, 1016 for publishing.
     */
    class GuidepublishJourneyHttpClient extends HttpRequest {

        public GuidepublishJourneyHttpClient(Context context, INetResult iNetResult) {
            super(context, iNetResult);
        }

        /**
         * Sends no parameters. Every tap on the start date row fetches again, and the reply opens
         * the date dialog.
         */
        public void gettimedata() {
            RequestParams params = new RequestParams();
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=timeList", params, 1010);
        }

        /**
         * 上面的部分的数据请求
         *
         * @param provinceId
         * @param cityId
         */
        public void sendLocationPosition(String provinceId, String cityId) {
            RequestParams params = new RequestParams();
            params.put("provinceId", provinceId);
            params.put("cityId", cityId);
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=release", params, 1015);
        }

        /**
         * content1 to content5 are the time notes, and tirpTime1 to tirpTime5 the button times.
         * eps is the fee notice, rss the booking notice and xcs the itinerary. The pictures go as
         * streams in a multipart body. mapx takes the latitude and mapy the longitude of
         * LocationUtil's last location. type is always "2".
         */
        public void SendPublishMessage(String content1, String content2, String content3, String content4, String content5, String tirpTime1, String tirpTime2, String tirpTime3, String tirpTime4, String tirpTime5, InputStream tripImage1, InputStream tripImage2, String money, String eps, String rss, String xcs, String releaseId, String days, String createdata, String peopleNum) {
            RequestParams params = new RequestParams();
            params.put("releaseId", releaseId);
            params.put("days", days);
            params.put("createdata", createdata);
            params.put("peopleNum", peopleNum);
            // When no userId has been stored, guideId is sent as the text "null".
            String id = SharedRrefsGuideUtil.getValue(GuidePublishCreatATeam.this.getApplicationContext(), "userId", "null");
            params.put("guideId", id);
            params.put("money", money);
            params.put("tripImage1", tripImage1);
            params.put("tripImage2", tripImage2);
            params.put("feeNotice", eps);
            params.put("bookingNotice", rss);
            params.put("content", xcs);
            params.put("tripTime1", tirpTime1);
            params.put("tripTime2", tirpTime2);
            params.put("tripTime3", tirpTime3);
            params.put("tripTime4", tirpTime4);
            params.put("tripTime5", tirpTime5);
            params.put("content1", content1);
            params.put("content2", content2);
            params.put("content3", content3);
            params.put("content4", content4);
            params.put("content5", content5);
            params.put("mapx", LocationUtil.getInstance().getBdLocation().getLatitude());
            params.put("mapy", LocationUtil.getInstance().getBdLocation().getLongitude());
            params.put("type", "2");
            UiUtil.MyLogsmall("params", params.toString());
            postRequest("http://203.0.113.1:8188/phoneMobile.do?act=tripRelease", params, 1016);
        }

        @Override
        public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException {
            // The three codes are checked independently, and each reads its own dataInfo or
            // tripId.
            if (requestCode == 1015) {
                UiUtil.MyLogsmall("request", jsonObject.toString());
                try {
                    JSONArray array = jsonObject.getJSONArray("dataInfo");
                    putarray(array);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1010) {
                UiUtil.MyLogsmall("time", jsonObject.toString());
                try {
                    UiUtil.MyLogsmall("times", jsonObject.getJSONArray("dataInfo").toString());
                    jsonObject.getJSONArray("dataInfo");
                    Gson gson = new Gson();
                    datelist = gson.fromJson(
                            jsonObject.getString("dataInfo"),
                            new TypeToken<List<DateEntity>>() {
                            }.getType());
                    // The date wheel opens on index 0, so the hour list starts as the first date's
                    // hours. An empty datelist makes get(0) throw.
                    timelist = datelist.get(0).getShi();
                    showselectdateWheelView();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (requestCode == 1016) {
                // Hides the progress shown by the publish click, then opens the success screen
                // with tripId and closes the form. If tripId is missing, the trace is printed and
                // the screen opens without it.
                showProgress(false);
                Intent intent = new Intent(GuidePublishCreatATeam.this.getApplicationContext(), PublishSuccessActivity.class);
                try {
                    intent.putExtra("tripId", jsonObject.getString("tripId"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
                finish();
            }
        }

        /**
         * The month wheel and the hour wheel share one dialog. Moving the month swaps timelist and
         * rebuilds the hour wheel, so the hour labels always belong to the selected date.
         */
        private void showselectdateWheelView() {
            //实例化一个Builder对象
            final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(GuidePublishCreatATeam.this).create();
            dialog.show();
            final View view = LayoutInflater.from(GuidePublishCreatATeam.this).inflate(R.layout.item2, null);

            //添加时间数据
            wheelView5 = (CatalogWheelView) view.findViewById(R.id.wheelviews5);
            wheelView6 = (CatalogWheelView) view.findViewById(R.id.wheelviews6);
            initDateMonthWheelView();
            initDateTimeWheelView();
            wheelView5.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    // Offset of 2, as in the other listeners: selectedIndex 2 is datelist element
                    // 0.
                    timelist = datelist.get(selectedIndex - 2).getShi();
                    initDateTimeWheelView();
                }
            });
            wheelView6.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener() {
                @Override
                public void onSelected(int selectedIndex, String item) {
                    super.onSelected(selectedIndex, item);
                }
            });

            //选取完成
            final TextView OkBtn = (TextView) view.findViewById(R.id.sure);
            //取消
            final TextView CancleBtn = (TextView) view.findViewById(R.id.cancle);
            OkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item5 and item6 come from the same lists that putselectdata indexes, so the
                    // visible text and the stored parts agree. For example, "3月5日 9:00" stores
                    // month "3", day "5" and hour "9".
                    tv_startdate.setText(item5.get(wheelView5.getSeletedIndex()) + " " + item6.get(wheelView6.getSeletedIndex()));
                    putselectdata(wheelView5.getSeletedIndex(), wheelView6.getSeletedIndex());
                    dialog.dismiss();
                }
            });
            CancleBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            Display display = getWindowManager().getDefaultDisplay();
            Window window = dialog.getWindow();

            wheelView5.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
            wheelView5.setTextSelectedColor(Color.parseColor("#343434"));

            wheelView6.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
            wheelView6.setTextSelectedColor(Color.parseColor("#343434"));
            WindowManager.LayoutParams windowlayoutparms = window.getAttributes();
            windowlayoutparms.width = display.getWidth();//宽度自适应屏幕
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.DialogBottomStyle);
            window.setContentView(view);
        }
    }

    /**
     * Handles the header back button, the start date and group size rows, adding and removing time
     * slots, both picture slots, the fee row and publishing, each keyed by view id.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rl_publishjourney_startdate://选择日期
                    clearfocusforet();
                    // Only sends the request. The date dialog opens when the timeList reply
                    // arrives.
                    client.gettimedata();
                    break;
                case R.id.rl_publishjourney_personnumber://人数
                    clearfocusforet();
                    showselectWheelView(personnumberlist);
                    break;
                case R.id.iv_addtimestate://增加行程说明时间
                    clearfocusforet();
                    if (bt_selecttime.getText().equals("0:00")) {
                        UiUtil.showShortToast(getApplicationContext(), "请至少选择一个时间");
                    } else {
                        // For example, the first add raises the count to 2 and shows row 2, and
                        // the second raises it to 3 and shows row 3. From the third add on the
                        // count stays at 4, which covers all four rows.
                        timestateClicknum++;
                        if (timestateClicknum > 4)
                            timestateClicknum = 4;
                        addTimeState();
                        // Time buttons 2 to 5 get their listeners only now, once a row can be
                        // visible.
                        setbt_timeOnclick();
                    }
                    break;
                // Removing a row blanks its note, sets its button back to "0:00" and hides it.
                // timestateClicknum is not lowered, so the next add shows this row again.
                case R.id.iv_addtimestate2:
                    clearfocusforet();
                    et_timestate2.setText("");
                    bt_timeadd2.setText("0:00");
                    ll_thetimestate2.setVisibility(View.GONE);
                    break;
                case R.id.iv_addtimestate3:
                    clearfocusforet();
                    et_timestate3.setText("");
                    bt_timeadd3.setText("0:00");
                    ll_thetimestate3.setVisibility(View.GONE);
                    break;
                case R.id.iv_addtimestate4:
                    clearfocusforet();
                    et_timestate4.setText("");
                    bt_timeadd4.setText("0:00");
                    ll_thetimestate4.setVisibility(View.GONE);
                    break;
                case R.id.iv_addtimestate5:
                    clearfocusforet();
                    et_timestate5.setText("");
                    bt_timeadd5.setText("0:00");
                    ll_thetimestate5.setVisibility(View.GONE);
                    break;
                case R.id.iv_guidepublishcreatateam_addpic://添加图片
                    clearfocusforet();
                    showpopuwindow1();
                    break;
                case R.id.iv_addpic2:
                    clearfocusforet();
                    showpopuwindow2();
                    break;
                case R.id.rl_guidepublishcreatateam_thankmoney://感谢费
                    clearfocusforet();
                    // Returns to onActivityResult with code 100 and the fee in the "money" extra.
                    Intent intent = new Intent(getApplicationContext(), TheThanksMoney.class);
                    startActivityForResult(intent, ThanksMoneyCode);
                    break;
                case R.id.bt_publishjourney_surepublish://发布
                    clearfocusforet();
                    // The order matters: getdatetext fills the fields that checkdata reads, and
                    // only a passing check builds and sends the request.
                    getdatetext();
                    UiUtil.MyLogsmall("pic", picbitmap.toString());
                    try {
                        if (checkdata())

                        {
                            try {
                                // checkdata already required a non-empty placescenic, which only
                                // putpcs fills, and putpcs also sets placearray. The releaseId
                                // comes from the same confirmed reply.
                                JSONObject objs = (JSONObject) placearray.get(s);
                                // The date parts are joined as "Y-M-D H:00". For example, month 3,
                                // day 5 and hour 9 give "Y-3-5 9:00".
                                String st = syear + "-" + syue + "-" + sri + " " + shi + ":00";
                                String dn = etdaynumber.getText().toString();
                                // Removes " 天" from "N 天". For example, "3 天" becomes "3".
                                dn = dn.substring(0, dn.length() - 1).trim();
                                // This is one of 5, 10, 15 or 20, because checkdata requires the
                                // group size text, which only the size dialog's OK sets.
                                String sl = String.valueOf(thepersonnumber);
                                String id = objs.getString("releaseId");
                                UiUtil.MyLogsmall("id", id);
                                InputStream in1 = null;
                                InputStream in2 = null;
                                // Streams are made at quality 100 only for flagged slots. An
                                // unflagged slot sends a null stream.
                                if (pic1add) {
                                    in1 = ImageTools.Bitmap2InputStream(picbitmap.get(1), 100);
                                }
                                if (pic2add) {
                                    in2 = ImageTools.Bitmap2InputStream(picbitmap.get(2), 100);
                                }
                                showProgressWithText(true, "正在提交发布信息，请稍侯");
                                client.SendPublishMessage(timestate, timestate2, timestate3, timestate4, timestate5, time1, time2, time3, time4, time5, in1, in2, money, expensestate, reservestate, xingchengstate, id, dn, st, sl);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                UiUtil.showShortToast(getApplicationContext(), "景点不可以不选择");
                            }
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                    break;
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    /**
     * 弹出pop1选择图片
     */
    private void showpopuwindow1() {
        View view = LayoutInflater.from(this).inflate(R.layout.headerpicture_pop_select, null);
        mpopuwindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mpopuwindow.setContentView(view);
        TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
        TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
        TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
        takephotoing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent intentcamera = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(Environment.getExternalStorageDirectory()
                            + "/temp/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File imgFile = new File(dir, "publish1_temp.jpg");
                    if (!imgFile.exists()) {
                        try {
                            imgFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri imageUri = Uri.fromFile(imgFile);
                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            imageUri);
                    startActivityForResult(intentcamera, 500);
                } else {
                    Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();
                }
                mpopuwindow.dismiss();
            }
        });
        takephotofromphotodraw.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 501);
                mpopuwindow.dismiss();
            }
        });
        canclephoto.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mpopuwindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_tourist_person, null);
        mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopuwindow.setOutsideTouchable(true);
        mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Same as showpopuwindow1 but for picture slot 2: the camera writes publish2_temp.jpg and
     * returns code 600, and the gallery returns code 601.
     */
    private void showpopuwindow2() {
        View view = LayoutInflater.from(this).inflate(R.layout.headerpicture_pop_select, null);
        mpopuwindow = new PopupWindow(view,
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);
        mpopuwindow.setContentView(view);
        TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
        TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
        TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
        takephotoing.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    Intent intentcamera = new Intent(
                            MediaStore.ACTION_IMAGE_CAPTURE);
                    File dir = new File(Environment.getExternalStorageDirectory()
                            + "/temp/");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File imgFile = new File(dir, "publish2_temp.jpg");
                    if (!imgFile.exists()) {
                        try {
                            imgFile.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    Uri imageUri = Uri.fromFile(imgFile);
                    intentcamera.putExtra(MediaStore.EXTRA_OUTPUT,
                            imageUri);
                    startActivityForResult(intentcamera, 600);
                } else {
                    Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();
                }
                mpopuwindow.dismiss();
            }
        });
        takephotofromphotodraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(i, 601);
                mpopuwindow.dismiss();
            }
        });
        canclephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mpopuwindow.dismiss();
            }
        });
        View rootview = LayoutInflater.from(this).inflate(R.layout.fragment_tourist_person, null);
        mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
        mpopuwindow.setOutsideTouchable(true);
        mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
}
