/*
 * Lets the user compose and submit a trip: a place picked on province, city and attraction wheels,
 * a day count from 1 to 30, a start day and hour offered by the server, a group size, a thank-you
 * fee returned by another screen, and two photos from camera or gallery. Provinces and cities come
 * from an asset JSON loaded in the background at creation. Picking a province or city posts a
 * request whose reply (code 1009) refills the attraction list. The date row's request (1010) opens
 * the date dialog only when its reply arrives, and a successful submit (1011) opens the success
 * screen. Dialog choices are kept in shared fields (indexes p, c and s, the date parts,
 * thepersonnumber and picbitmap), which checkdata validates and the submit branch of MyonClick
 * turns into request parameters.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.app.Activity;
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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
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

public class PublishJourney extends BaseActivity
{

	/**
	 * Raw attraction array from the latest 1009 reply. putarray builds scenic from it in the same
	 * order, so index s fits both, and at submit the releaseId is read from this array's entry at
	 * s.
	 */
	JSONArray array;
	@InjectView(R.id.et_publishjourney_daynumber)
	TextView daynumber;
	@InjectView(R.id.rl_publishjourney_startdate)
	RelativeLayout startdate;
	@InjectView(R.id.rl_publishjourney_personnumber)
	RelativeLayout personnumber;
	@InjectView(R.id.rl_publishjourney_journey1)
	RelativeLayout rl1;
	@InjectView(R.id.rl_publishjourney_journey2)
	RelativeLayout rl2;
	@InjectView(R.id.bt_publishjourney_surepublish)
	Button     surepublish;
	@InjectView(R.id.tv_publishjourney_place)
	TextView   place;
	@InjectView(R.id.tv_publishjourney_startdate)
	TextView   tv_startdate;
	@InjectView(R.id.tv_publishjourney_personnumber)
	TextView   tv_personnumber;
	@InjectView(R.id.tv_publishjourney_getmoney)
	TextView   getmoney;

	// 感谢费页面的请求码
	private int    ThanksMoneyCode = 100;
	/**
	 * Fee text returned by the fee screen under request code 100. It stays null until that screen
	 * returns, which checkdata rejects, and it is sent unchanged as the money parameter.
	 */
	private String money;
	String speoplenumber;
	String sdaynumber;
	String splace;
	String sdate;

	private String syear;
	private String syue;
	private String sri;
	private String shi;
	private List<DateEntity> datelist;
	private List<shi> timelist;
	/**
	 * Upper bound of the chosen group-size range (5, 10, 15 or 20), set by
	 * putpersonnumberposition. It stays 0 until a range is confirmed.
	 */
	int thepersonnumber;
	/**
	 * Province, city and attraction wheel indexes, stored by putpcs only when the place dialog is
	 * confirmed. s also selects the attraction in checkdata and in the submit step.
	 */
	int c;
	int p;
	int s;
	/**
	 * Display texts of the date and hour wheels. The date dialog's OK button reads them with the
	 * wheels' selected indexes, so each is rebuilt whenever its wheel gets new items.
	 */
	List<String> item5;
	List<String> item6;

	private PopupWindow            mpopuwindow;
	@InjectView(R.id.iv_publish_journey_addpic)
	ImageView                      journeyaddpic1;
	@InjectView(R.id.iv_publish_journey_addpic2)
	ImageView                      journeyaddPic2;
	@InjectView(R.id.shanchu1)
	ImageView                      shanchu1;
	@InjectView(R.id.shanchu2)
	ImageView                      shanchu2;
	private              Bitmap    bitmap;
	private              boolean   pic1add;
	private              boolean   pic2add;
	private              Bitmap    btp;
	@InjectView(R.id.publishjourney_money)
	TextView                       publishmoney;
	/**
	 * Chosen photos keyed 1 and 2 for the two slots. A delete removes the key, so the map's size
	 * counts the filled slots, and checkdata requires both.
	 */
	private Map<Integer, Bitmap> picbitmap;
	private String temPicNameAdd      = "touristpublishpicguidepublish";
	private int    clickaddpicnum     = 0;
	private boolean isaddpic          = false;
	/**
	 * Directory where the camera branches write publish1_temp.jpg and publish2_temp.jpg.
	 * onActivityResult reads the shots back from here, so this path and the directory built in the
	 * popups must stay the same.
	 */
	private String  tempPicPath       = Environment.getExternalStorageDirectory() + "/temp/";
	/**
	 * Written by both single-wheel dialogs, each of which resets it to 0. Only the day-count
	 * dialog's OK button reads it, as an index into list, so confirming without scrolling gives
	 * the first entry.
	 */
	private int     wheelViewSelectPosition = 0;
	/**
	 * Day-count options from "1 天" to "30 天", filled once in onCreate.
	 */
	private List<String> list         = new ArrayList<String>();


	private Province currentProvince;
	private City currentCity;
	private List<Province> provinces;
	private List<City>     cities;
	/**
	 * Attractions of the city last requested. putarray replaces the list on each 1009 reply, and
	 * it is cleared when a province is picked; it feeds the third wheel.
	 */
	private List<Scenic> scenic  = new ArrayList<Scenic>();

	private CatalogWheelView       wheelView1;
	private CatalogWheelView       wheelView2;
	private CatalogWheelView       wheelView3;
	/**
	 * Recreated in initView each time the activity starts. It reports results back to this
	 * activity, which is passed as its INetResult.
	 */
	private publishJourneyHttpClient client;
	private List<String> personnumberlist;
	private CatalogWheelView wheelView5;
	private CatalogWheelView wheelView6;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_journey);
		ButterKnife.inject(this);
		// 获取省市区数据
		new GetCityListTask().execute();
		picbitmap = new HashMap<>();

		place.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View view)
			{
				showWheelView();
			}
		});

		// Both lists are built once here rather than in onStart, because putdatatolist appends and
		// a second call would duplicate every entry.
		putpersonnumberlist();
		putdatatolist();


	}

	private void putdatatolist()
	{
		// Appends 30 entries, with index i-1 holding i days; for example, index 2 is "3 天".
		for (int i = 1; i <= 30; i++)
		{
			list.add(i + " 天");
		}
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Wiring runs on every start, so the listeners and the HTTP client are replaced each time
		// the activity starts again.
		initView();
	}

	private void initView()
	{
		setHeadTitle("发布行程");
		// A single MyonClick handler type serves the header button and the rows below, telling
		// them apart by view id.
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		client = new publishJourneyHttpClient(this, this);

		startdate.setOnClickListener(new MyonClick());
		personnumber.setOnClickListener(new MyonClick());
		getmoney.setOnClickListener(new MyonClick());
		rl1.setOnClickListener(new MyonClick());
		rl2.setOnClickListener(new MyonClick());
		surepublish.setOnClickListener(new MyonClick());
		journeyaddpic1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showpopuwindow1();

			}
		});
		journeyaddPic2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				showpopuwindow2();

			}
		});



		daynumber.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// show() comes first so that the dialog's window exists when its width, gravity
				// and content are replaced below.
				final AlertDialog dialog = new AlertDialog.Builder(PublishJourney.this).create();
				dialog.show();
				View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.dialog_the_wheel, null);
				WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
				// The offset of 2 is why the listener below subtracts 2 from the index it is
				// given.
				wheelView.setOffset(2);
				wheelView.setItems(list);
				wheelView.setSeletion(0);
				wheelView.setTextSelectedColor(Color.parseColor("#343434"));
				wheelView.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
				wheelViewSelectPosition = 0;
				wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener()
				{
					@Override
					public void onSelected(int selectedIndex, String item)
					{
						// For example, a reported index of 4 becomes 2, and OK then shows
						// list.get(2), which is "3 天".
						wheelViewSelectPosition = (selectedIndex - 2);
						Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
					}
				});

				TextView okBtn = (TextView) view.findViewById(R.id.okBtn);
				okBtn.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						daynumber.setText(list.get(wheelViewSelectPosition).toString());
						dialog.dismiss();
					}
				});
				Display display = getWindowManager().getDefaultDisplay();
				Window window = dialog.getWindow();
				final WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
				// Stretches the dialog to the full display width and docks it at the bottom with
				// the DialogBottomStyle animations.
				windowlayoutparams.width = display.getWidth();
				window.setGravity(Gravity.BOTTOM);
				window.setWindowAnimations(R.style.DialogBottomStyle);
				window.setContentView(view);
			}
		});



	}

	/**
	 * Opens a full-screen chooser for photo slot 1. Camera results come back as request 500 and
	 * gallery picks as 501, and onActivityResult handles both.
	 */
	private void showpopuwindow1()
	{
		View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.headerpicture_pop_select, null);
		mpopuwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mpopuwindow.setContentView(view);
		TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
		TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
		TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
		takephotoing.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{


				// The camera writes to external storage, so without a mounted card only a toast is
				// shown and no request starts.
				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// 存到自定义的路径里面
					File dir = new File(Environment.getExternalStorageDirectory() + "/temp/");
					if (!dir.exists())
					{
						dir.mkdirs(); // 创建文件夹
					}

					// Fixed file name for slot 1: each new shot overwrites it, and case 500 reads
					// it back through tempPicPath.
					File imgFile = new File(dir, "publish1_temp.jpg");

					// A failed createNewFile is only logged; the camera is still launched with
					// this URI.
					if (!imgFile.exists())
					{
						try
						{
							imgFile.createNewFile();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					Uri imageUri = Uri.fromFile(imgFile);
					// EXTRA_OUTPUT makes the camera save the full image to this file instead of
					// returning it in the intent, so case 500 reads the file and ignores data.
					intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(intentcamera, 500);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();
				}
				// The popup closes whichever branch ran.
				mpopuwindow.dismiss();
			}
		});
		takephotofromphotodraw.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 调用系统图库
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 501);
				mpopuwindow.dismiss();
			}
		});
		canclephoto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mpopuwindow.dismiss();

			}
		});
		View rootview = LayoutInflater.from(PublishJourney.this).inflate(R.layout.fragment_tourist_person, null);
		// A background drawable together with outside-touchable lets a tap outside the popup
		// dismiss it.
		mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
		mpopuwindow.setOutsideTouchable(true);
		mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * The same chooser for photo slot 2; it differs only in the file name publish2_temp.jpg and
	 * the request codes 600 and 601.
	 */
	private void showpopuwindow2()
	{
		View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.headerpicture_pop_select, null);
		mpopuwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
		mpopuwindow.setContentView(view);
		TextView takephotoing = (TextView) view.findViewById(R.id.takephotoing);
		TextView takephotofromphotodraw = (TextView) view.findViewById(R.id.takephotofromphotodraw);
		TextView canclephoto = (TextView) view.findViewById(R.id.cancle);
		takephotoing.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{


				if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
				{
					Intent intentcamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
					// 存到自定义的路径里面
					File dir = new File(Environment.getExternalStorageDirectory() + "/temp/");
					if (!dir.exists())
					{
						dir.mkdirs(); // 创建文件夹
					}

					File imgFile = new File(dir, "publish2_temp.jpg");

					if (!imgFile.exists())
					{
						try
						{
							imgFile.createNewFile();
						}
						catch (IOException e)
						{
							e.printStackTrace();
						}
					}
					Uri imageUri = Uri.fromFile(imgFile);
					intentcamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
					startActivityForResult(intentcamera, 600);
				}
				else
				{
					Toast.makeText(getApplicationContext(), "无内存卡", Toast.LENGTH_LONG).show();
				}
				mpopuwindow.dismiss();
			}
		});
		takephotofromphotodraw.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// 调用系统图库
				Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				startActivityForResult(i, 601);
				mpopuwindow.dismiss();
			}
		});
		canclephoto.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				mpopuwindow.dismiss();

			}
		});
		View rootview = LayoutInflater.from(PublishJourney.this).inflate(R.layout.fragment_tourist_person, null);
		mpopuwindow.setBackgroundDrawable(new BitmapDrawable());
		mpopuwindow.setOutsideTouchable(true);
		mpopuwindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);

	}

	/**
	 * Handles the fee screen and the four photo requests. A result other than RESULT_OK changes
	 * nothing.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode)
			{
				// Code 100 is the value of ThanksMoneyCode. An empty returned fee leaves the label
				// as it was but still overwrites money, so checkdata will reject it.
				case 100:
					money = data.getExtras().getString("money");
					if (!TextUtils.isEmpty(money))
					{
						publishmoney.setText(money + " 元");
					}

					break;
				case 500:
					// Camera photo for slot 1: the rotation degree is read from the file first,
					// then the image is decoded within 500 by 600, quality-compressed and rotated
					// by that degree.
					int degree1 = ImageTools.readPictureDegree(tempPicPath + "publish1_temp.jpg");
					// Any exception while decoding or showing the image is swallowed, leaving slot
					// 1, its flag and picbitmap as they were.
					try
					{
						bitmap = ImageTools.readBitmapAutoSize(tempPicPath + "publish1_temp.jpg", 500, 600);                //压缩图片比例
						bitmap = ImageTools.compressImage(bitmap);                    //质量压缩
						bitmap = ImageTools.rotaingImageView(degree1, bitmap);            //图片旋转角度

						journeyaddpic1.setImageBitmap(bitmap);
						// pic1add marks the slot for the submit step, which only turns flagged
						// slots into upload streams.
						pic1add = true;
						picbitmap.put(1, bitmap);
						// Shows the slot's delete icon, whose click undoes these three steps.
						showcancel();

					}
					catch (Exception e)
					{
					}
					break;
				// 这是图库的
				case 501:
					// Gallery pick: the returned content URI is turned into a file path through
					// the MediaStore DATA column before decoding.
					Uri selectedImage = data.getData();
					String[] filePathColumn = {MediaStore.Images.Media.DATA};

					Cursor cursor = getContentResolver().query(selectedImage,
							filePathColumn, null, null, null);
					String picturePath = ImageTools.picturePath(cursor, filePathColumn[0]);


					// 图库没给出文件路径（无此列或无结果）或文件读不出时，不算已选
					bitmap = ImageTools.readBitmapAutoSize(picturePath, 500, 600);
					if (bitmap == null) {
						UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
						break;
					}
					// Unlike the camera case, no rotation is applied to gallery images.
					bitmap = ImageTools.compressImage(bitmap);
					try
					{
						journeyaddpic1.setImageBitmap(bitmap);
						picbitmap.put(1, bitmap);
						pic1add = true;
						showcancel();


					}
					catch (Exception e)
					{
					}
					break;
				case 600:


					// Slot 2 counterpart of case 500: the same steps, keyed 2 in picbitmap and
					// flagged by pic2add.
					int degree2 = ImageTools.readPictureDegree(tempPicPath + "publish2_temp.jpg");
					try
					{
						bitmap = ImageTools.readBitmapAutoSize(tempPicPath + "publish2_temp.jpg", 500, 600);                //压缩图片比例
						bitmap = ImageTools.compressImage(bitmap);                    //质量压缩
						bitmap = ImageTools.rotaingImageView(degree2, bitmap);            //图片旋转角度

						journeyaddPic2.setImageBitmap(bitmap);
						picbitmap.put(2, bitmap);
						pic2add = true;
						showcancel2();
					}
					catch (Exception e)
					{
					}
					break;
				case 601:


					// Slot 2 counterpart of case 501.
					Uri selectedImage2 = data.getData();
					String[] filePathColumn2 = {MediaStore.Images.Media.DATA};

					Cursor cursor2 = getContentResolver().query(selectedImage2,
							filePathColumn2, null, null, null);
					String picturePath2 = ImageTools.picturePath(cursor2, filePathColumn2[0]);


					// 图库没给出文件路径（无此列或无结果）或文件读不出时，不算已选
					bitmap = ImageTools.readBitmapAutoSize(picturePath2, 500, 600);
					if (bitmap == null) {
						UiUtil.showShortToast(getApplicationContext(), "图片读取失败，请重新选择");
						break;
					}
					bitmap = ImageTools.compressImage(bitmap);
					try
					{
						journeyaddPic2.setImageBitmap(bitmap);
						picbitmap.put(2, bitmap);
						pic2add = true;
						showcancel2();


					}
					catch (Exception e)
					{
					}
					break;

			}
		}
	}

	/**
	 * Shows slot 1's delete icon and binds its click to remove photo key 1, clear pic1add, hide
	 * the icon and restore the add image, so the next check sees the slot as empty.
	 */
	public void showcancel()
	{
		shanchu1.setVisibility(View.VISIBLE);
		shanchu1.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				picbitmap.remove(1);
				pic1add = false;
				shanchu1.setVisibility(View.GONE);
				journeyaddpic1.setImageResource(R.drawable.add);
			}
		});
	}

	/**
	 * Slot 2 version of showcancel; it clears key 2 and pic2add.
	 */
	public void showcancel2()
	{
		shanchu2.setVisibility(View.VISIBLE);
		shanchu2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				picbitmap.remove(2);
				pic2add = false;
				shanchu2.setVisibility(View.GONE);
				journeyaddPic2.setImageResource(R.drawable.add);
			}
		});
	}

	// 人数选择对话框里的选项
	private void putpersonnumberlist()
	{
		// Four ranges whose positions 0 to 3 putpersonnumberposition maps to 5, 10, 15 and 20.
		personnumberlist = new ArrayList<String>();

		personnumberlist.add("1-5人");
		personnumberlist.add("6-10人");
		personnumberlist.add("11-15人");
		personnumberlist.add("16-20人");
	}

	/**
	 * Validates the snapshot taken by getdatetext, plus money, the chosen attraction and the
	 * photos. It stops at the first problem with a toast and returns true only when every check
	 * passes and both photo slots hold a bitmap. It must run after getdatetext, since splace,
	 * sdaynumber, sdate and speoplenumber are set only there.
	 */
	private boolean checkdata() throws JSONException
	{
		boolean isvalid = false;
		// 景点
		// 行程天数
		// 日期
		//	 人数
		// 价格
		// 图片
		if (splace.equals("行程地点"))
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "景点不可为空，请选择");

		}
		else if (TextUtils.isEmpty(sdaynumber))
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "请填写行程天数");
		}
		else if (sdate.equals("行程开始日期"))
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "开始时间不能为空，请选择");
		}
		else if (speoplenumber.equals("行程人数"))
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "行程人数不能为空，请选择");
		}


		else if (TextUtils.isEmpty(money))
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "请选择感谢费");
		}
		else if (scenic.size() > 0)
		{
			if (TextUtils.isEmpty(scenic.get(s).getReleaseId()))
			{
				isvalid = false;
				UiUtil.showShortToast(getApplicationContext(), "景点不可以不选择");

			}
			else
			{
				// 图片
				if (picbitmap.size() <= 0)
				{
					isvalid = false;
					UiUtil.showShortToast(getApplicationContext(), "请选择景区图片");
				}
				else if (picbitmap.size() < 2)
				{
					isvalid = false;
					UiUtil.showShortToast(getApplicationContext(), "请您上传两张景区相关图片");
				}
				else
				{
					isvalid = true;
				}
			}
		}
		else if (scenic.size() <= 0)
		{
			isvalid = false;
			UiUtil.showShortToast(getApplicationContext(), "本地区暂时没有添加景点");
		}
		return isvalid;

	}

	/**
	 * Copies the four displayed choices into fields, so checkdata compares exactly what the user
	 * sees; the submit branch calls it first.
	 */
	private void getdatetext()
	{
		splace = place.getText().toString();
		sdaynumber = daynumber.getText().toString();
		sdate = tv_startdate.getText().toString();
		speoplenumber = tv_personnumber.getText().toString();
	}

	// 日期选择对话框
	private void showselectdateWheelView()
	{

		// Opened from the 1010 reply once datelist and timelist hold the server's days and hours.
		// The left wheel lists the days and the right wheel lists the hours of the chosen day.
		final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(PublishJourney.this).create();
		dialog.show();
		View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.item2, null);

		wheelView5 = (CatalogWheelView) view.findViewById(R.id.wheelviews5);
		wheelView6 = (CatalogWheelView) view.findViewById(R.id.wheelviews6);
		// The day wheel is filled before its listener is attached. The hour wheel starts with the
		// first day's hours, as set by the reply handler.
		initDateMonthWheelView();
		initDateTimeWheelView();
		// 给月份控件添加监听
		wheelView5.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener()
		{

			public void onSelected(int selectedIndex, String month)
			{
				// Picking a day swaps in that day's hours and rebuilds the hour wheel, which
				// resets it to its first hour. For example, a reported index of 3 selects datelist
				// entry 1.
				timelist = datelist.get(selectedIndex - 2).getShi();  // 减去滚轮的偏移量
				initDateTimeWheelView();


			}
		});

		wheelView6.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener()
		{

			public void onSelected(int selectedIndex, String mm)
			{
				// Only forwards to the default handling; the hour is read from the wheel when OK
				// is pressed.
				super.onSelected(selectedIndex, mm);
			}
		});


		TextView OkBtn = (TextView) view.findViewById(R.id.sure);
		TextView CancleBtn = (TextView) view.findViewById(R.id.cancle);

		OkBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// getSeletedIndex is used directly as a list index here, unlike the listener
				// indexes, which include the offset of 2. For month 5, day 3 and hour "9" the
				// label reads "5月3日 9:00".
				tv_startdate.setText(item5.get(wheelView5.getSeletedIndex()) + " " + item6.get(wheelView6.getSeletedIndex()));

				// Stores the raw month, day and hour, which the submit step later joins into the
				// start time.
				putselectdata(wheelView5.getSeletedIndex(), wheelView6.getSeletedIndex());
				dialog.dismiss();
			}
		});

		CancleBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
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
		windowlayoutparms.width = display.getWidth();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.DialogBottomStyle);
		window.setContentView(view);
	}


	/**
	 * Reads month and day from the chosen datelist entry and the hour from timelist, which at this
	 * point holds the hours of the day last picked.
	 */
	private void putselectdata(int seletedIndex, int seletedIndex2)
	{
		syue = datelist.get(seletedIndex).getYue();
		sri = datelist.get(seletedIndex).getRi();
		shi = timelist.get(seletedIndex2).getTime();
		// For example, with the current month at Calendar.MONTH 10 (plus 1 gives 11), month "2"
		// satisfies 2 < 11 and gets next year, while month "11" keeps this year. A non-numeric
		// month makes parseInt throw.
		Calendar today = Calendar.getInstance();
		// a month before this one is next year's
		syear = String.valueOf(today.get(Calendar.YEAR) + (Integer.parseInt(syue) < today.get(Calendar.MONTH) + 1 ? 1 : 0));
	}

	private void initDateTimeWheelView()
	{

		// Each hour is shown as "H:00", so "9" appears as "9:00".
		item6 = new ArrayList<String>();


		for (int i = 0; i < (timelist.size()); i++)
		{
			item6.add(timelist.get(i).getTime() + ":00");
		}

		// Offset and selection are set before the items, the same order every catalog wheel here
		// uses.
		wheelView6.setOffset(2);
		wheelView6.setSeletion(0); // 设置下标
		wheelView6.setItems(item6);

	}

	private void initDateMonthWheelView()
	{

		item5 = new ArrayList<String>();


		for (int i = 0; i < (datelist.size()); i++)
		{
			// Entries read month 月 day 日, for example "5月3日".
			item5.add(datelist.get(i).getYue() + "月" + datelist.get(i).getRi() + "日");
		}

		wheelView5.setOffset(2);
		wheelView5.setSeletion(0); // 设置下标
		wheelView5.setItems(item5);

	}

	/**
	 * Group-size dialog: on OK, the wheel's selected index both sets thepersonnumber and picks the
	 * range text to show.
	 */
	private void showselectWheelView(final List<String> personnumberlist)
	{
		final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(PublishJourney.this).create();
		dialog.show();
		View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.dialog_the_wheel_bluebutton, null);
		final WheelView wheelView = (WheelView) view.findViewById(R.id.wheelView);
		wheelView.setOffset(2);
		wheelView.setItems(personnumberlist);
		wheelView.setSeletion(0);
		wheelView.setTextSelectedColor(Color.parseColor("#343434"));
		wheelView.setTextUnSelectedColor(Color.parseColor("#a1a1a1"));
		wheelViewSelectPosition = 0;
		wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener()
		{
			@Override
			public void onSelected(int selectedIndex, String item)
			{
				wheelViewSelectPosition = (selectedIndex - 2);
				Log.d("mylog", "[Dialog]selectedIndex: " + selectedIndex + ", item: " + item);
			}
		});

		TextView okBtn = (TextView) view.findViewById(R.id.okBtn);
		okBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// For example, the second row, index 1, gives thepersonnumber 10 and the label
				// "6-10人".
				putpersonnumberposition(wheelView.getSeletedIndex());
				tv_personnumber.setText(personnumberlist.get(wheelView.getSeletedIndex()).toString());
				dialog.dismiss();
			}
		});
		Display display = getWindowManager().getDefaultDisplay();
		Window window = dialog.getWindow();
		final WindowManager.LayoutParams windowlayoutparams = window.getAttributes();
		windowlayoutparams.width = display.getWidth();
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.DialogBottomStyle);
		window.setContentView(view);


	}

	private void putpersonnumberposition(int seletedIndex)
	{
		// Indexes outside 0 to 3 keep the previous value.
		switch (seletedIndex)
		{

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

			default:
				break;
		}
	}

	/**
	 * Activity-side callback for finished requests. For 1009 it rebuilds the attraction wheel from
	 * scenic, which the client's handler for the same code refills through putarray.
	 */
	@Override
	public void onRequestSuccess(int requestCode)
	{
		if (requestCode == 1009)
		{

			initAttractionsWheelView();

		}


	}


	// 省、市、景点选择对话框
	public void showWheelView()
	{

		// Place dialog with three wheels: the province, the cities of that province, and the
		// attractions of that city as last fetched from the server. It reads provinces and cities,
		// which GetCityListTask sets.
		final android.support.v7.app.AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(PublishJourney.this).create();

		dialog.show();
		View view = LayoutInflater.from(PublishJourney.this).inflate(R.layout.item, null);

		wheelView1 = (CatalogWheelView) view.findViewById(R.id.wheelviews1);
		wheelView2 = (CatalogWheelView) view.findViewById(R.id.wheelviews2);
		wheelView3 = (CatalogWheelView) view.findViewById(R.id.wheelviews3);


		// The city wheel is filled from the current cities list, which starts as the first
		// province's and later follows the last picked province.
		initCityWheelView();
		initProvinceWheelView();

		wheelView1.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener()
		{

			public void onSelected(int selectedIndex, String item)
			{
				// The reported index includes the offset of 2, so index 2 is the first province.
				currentProvince = provinces.get(selectedIndex - 2);
				if (currentProvince != null && currentProvince.getCityList() != null && currentProvince.getCityList().size() > 0)
				{

					currentCity = currentProvince.getCityList().get(0);
					// Old attractions are dropped and the third wheel is emptied at once, so it
					// stays blank until the reply for the new city arrives.
					scenic.clear();
					initAttractionsWheelView();
				}
				else
				{
					currentCity = null;
				}
				cities = currentProvince.getCityList();
				if (cities.size() > 0)
				{ // 默认请求第一个城市的景点
					// Requests the attractions of the first city, because initCityWheelView below
					// resets the city wheel to its first entry.
					client.sendLocationPosition(provinces.get(wheelView1.getSeletedIndex()).getProvinceId().toString(), cities.get(0).getCityId().toString());

				}

				initCityWheelView();
			}
		});

		wheelView2.setOnWheelViewListener(new CatalogWheelView.OnWheelViewListener()
		{

			public void onSelected(int selectedIndex, String mm)
			{

				if (currentProvince == null)
					currentProvince = provinces.get(0);
				// Takes the city from the province picked most recently. Only currentCity is set
				// here; the request uses the wheels' own indexes.
				if (currentProvince != null)
					currentCity = currentProvince.getCityList().get(selectedIndex - 2);
				// These locals shadow the fields p and c; the fields change only on OK, through
				// putpcs.
				int p = wheelView1.getSeletedIndex();
				int c = wheelView2.getSeletedIndex();

				client.sendLocationPosition(provinces.get(p).getProvinceId().toString(), cities.get(c).getCityId().toString());
			}
		});

		TextView OkBtn = (TextView) view.findViewById(R.id.sure);
		TextView CancleBtn = (TextView) view.findViewById(R.id.cancle);

		OkBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				dialog.dismiss();
				// The three indexes reach the fields through setplacetext and putpcs. checkdata
				// and the submit step later use s to pick the attraction.
				int p = wheelView1.getSeletedIndex();
				int c = wheelView2.getSeletedIndex();
				int s = wheelView3.getSeletedIndex();
				setplacetext(p, c, s);

				dialog.dismiss();
			}
		});

		CancleBtn.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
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
	 * Shows "province-city-attraction", leaving the last part empty when no attractions are loaded
	 * (for example "A-B-"), then records the three indexes.
	 */
	private void setplacetext(int p, int c, int s)
	{

		String sp;
		String sc;
		String ss;

		// c indexes cities, the list of the province last picked, which holds the same items as
		// wheelView2.
		sp = provinces.get(p).getPname();
		sc = cities.get(c).getCname();
		if (scenic != null && scenic.size() != 0)
		{
			if (scenic.size() > 0)
			{
				ss = scenic.get(s).getName();
			}
			else
			{
				ss = "";
			}
		}
		else
		{
			ss = "";
		}
		place.setText(sp + "-" + sc + "-" + ss);
		putpcs(p, c, s);

	}

	private void putpcs(int p, int c, int s)
	{
		this.p = p;
		this.c = c;
		this.s = s;
	}

	/**
	 * Fills the first wheel with province names in list order, so the wheel index and the
	 * provinces index match.
	 */
	public void initProvinceWheelView()
	{

		List<String> item1 = new ArrayList<String>();
		for (int i = 0; i < provinces.size(); i++)
		{
			item1.add(provinces.get(i).getPname());
		}
		wheelView1.setOffset(2);
		wheelView1.setSeletion(0); // 设置下标
		wheelView1.setItems(item1);
	}

	public void initCityWheelView()
	{
		// Rebuilt whenever a province is picked, which also resets the wheel to the first city.
		List<String> item2 = new ArrayList<String>();
		for (int i = 0; i < cities.size(); i++)
		{
			item2.add(cities.get(i).getCname());
		}
		Log.i("TAG", item2.toString());

		wheelView2.setOffset(2);
		wheelView2.setSeletion(0); // 设置下标
		wheelView2.setItems(item2);

	}

	// 景点
	private void initAttractionsWheelView()
	{

		// Rebuilds the attraction wheel from scenic, so it is empty right after a province change
		// and filled after the 1009 reply.
		List<String> item3 = new ArrayList<String>();
		for (int i = 0; i < scenic.size(); i++)
		{
			item3.add(scenic.get(i).getName());
		}

		wheelView3.setOffset(2);
		wheelView3.setSeletion(0); // 设置下标
		wheelView3.setItems(item3);

	}

	/**
	 * Keeps the raw array for the releaseId lookup at submit and rebuilds scenic in the same
	 * order. A missing key throws JSONException midway, leaving scenic with only the entries
	 * before it.
	 */
	private void putarray(JSONArray array) throws JSONException
	{
		this.array = array;
		scenic = new ArrayList<Scenic>();

		for (int i = 0; i < array.length(); i++)
		{

			JSONObject obj = (JSONObject) array.get(i);

			String id = obj.getString("releaseId");
			String name = obj.getString("name");
			String picture = obj.getString("picture");
			String bigPicture = obj.getString("bigPicture");
			int frequency = obj.getInt("frequency");
			Scenic scenicitem = new Scenic(bigPicture, frequency, name, picture, id);
			scenic.add(scenicitem);


		}
	}

	/**
	 * Reads city.json from assets on a worker thread and parses it on the main thread, where
	 * provinces and the initial cities list are set.
	 */
	private class GetCityListTask extends AsyncTask<Void, Void, String>
	{

		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
		}

		@Override
		protected String doInBackground(Void... params)
		{
			// 读取本地 json，string
			return JsonLocalUtil.getLocalJsonFromAssets(PublishJourney.this, "city.json");
		}

		@Override
		protected void onPostExecute(String result)
		{

			super.onPostExecute(result);
			Gson gson = new Gson();
			try
			{
				// The provinces are the dataInfo string of the root object, which Gson parses into
				// Province objects with their city lists. A JSONException is only logged and
				// leaves both lists unset.
				JSONObject jsonObject = new JSONObject(result);
				// 获取省
				provinces = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<Province>>()
				{
				}.getType());
				Log.i("TAG", provinces.toString());
				// The city wheel starts with the first province's cities, matching the province
				// wheel's initial selection.
				cities = provinces.get(0).getCityList();
				Log.i("TAG", cities.toString());

			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}

	}

	/**
	 * Posts the three form requests. Each is tagged with a code (1009 for attractions, 1010 for
	 * dates, 1011 for publishing) that onRequestSuccess below dispatches on.
	 */
	class publishJourneyHttpClient extends HttpRequest
	{

		public publishJourneyHttpClient(Context context, INetResult iNetResult)
		{
			super(context, iNetResult);
		}

		// 向服务器发请求城市ID 和省级ID
		public void sendLocationPosition(String Pid, String Cid)
		{
			RequestParams params = new RequestParams();

			// Both ids come from the city.json lists and are sent as strings.
			params.put("provinceId", Pid);
			params.put("cityId", Cid);
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=release", params, 1009);

		}


		// ————————————————————————————————————————————————————————————
		// 获取可选的日期和时间
		// ————————————————————————————————————————————————————————————
		public void gettimedata()
		{
			// Sends no parameters; the reply's dataInfo lists the selectable days with their
			// hours.
			RequestParams params = new RequestParams();
			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=timeList", params, 1010);

		}

		// ————————————————————————————————————————————————————————————
		// 发布行程
		// ————————————————————————————————————————————————————————————
		public void SendPublishMessage(InputStream file1, InputStream file2, String releaseId,
				String days, String createdata, String peopleNum)
		{

			RequestParams params = new RequestParams();
			// money is the activity's field, set by the fee screen's result.
			params.put("money", money);  //钱
			// Sends the stored userId, or the text "null" when none is saved.
			params.put("guideId", SharedRrefsGuideUtil.getValue(getApplicationContext(), "userId", "null"));
			params.put("releaseId", releaseId);
			params.put("days", days);  //这是天数
			params.put("createdata", createdata);
			params.put("peopleNum", peopleNum);
			params.put("type", "1");// 行程为1
			// A stream is null when its slot has no photo, though checkdata lets a submission
			// through only with both slots filled.
			params.put("tripImage1", file1);
			params.put("tripImage2", file2);
			// mapx carries the longitude and mapy the latitude of the location currently held by
			// the shared LocationUtil.
			params.put("mapx", LocationUtil.getInstance().getBdLocation().getLongitude());
			params.put("mapy", LocationUtil.getInstance().getBdLocation().getLatitude());
			UiUtil.MyLogsmall("params", params.toString());

			postRequest("http://203.0.113.10:8188/phoneMobile.do?act=releaseTourism", params, 1011);

		}

		@Override
		public void onRequestSuccess(JSONObject jsonObject, int requestCode) throws IOException
		{
			// 1009 replaces the attraction list; an empty reply still clears it and shows a toast.
			if (requestCode == 1009)
			{
				UiUtil.MyLogsmall("request", jsonObject.toString());
				try
				{
					JSONArray array = jsonObject.getJSONArray("dataInfo");
					putarray(array);

					if (array.length() == 0)
					{
						UiUtil.showShortToast(getApplicationContext(), "本地区暂时未添加景点");
					}


				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
			}


			if (requestCode == 1010)//timelist
			{
				UiUtil.MyLogsmall("time", jsonObject.toString());
				try
				{

					UiUtil.MyLogsmall("times", jsonObject.getJSONArray("dataInfo").toString());
					jsonObject.getJSONArray("dataInfo");
					Gson gson = new Gson();
					// dataInfo is parsed with Gson into DateEntity days. The first day's hours
					// seed the hour wheel before the dialog opens.
					datelist = gson.fromJson(jsonObject.getString("dataInfo"), new TypeToken<List<DateEntity>>()
					{
					}.getType());

					timelist = datelist.get(0).getShi();
					showselectdateWheelView();
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}

			}

			if (requestCode == 1011)
			{
				// 1011 hides the progress shown at submit, opens the success screen with the
				// returned tripId and closes this one. If tripId is absent, only the extra is
				// missing.
				showProgress(false);
				// 跳转到发布成功界面
				Intent intent = new Intent(getApplicationContext(), PublishSuccessActivity.class);
				try
				{
					intent.putExtra("tripId", jsonObject.getString("tripId"));
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				startActivity(intent);
				finish();
			}

		}

	}

	//点击事件的交互逻辑
	public class MyonClick implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			// Dispatches on view id. The journey2 row falls through to the publish button, so both
			// rows submit.
			switch (v.getId())
			{
				case R.id.rl_publishjourney_startdate:
					//请求可选择的日期列表
					client.gettimedata();
					break;
				case R.id.rl_publishjourney_personnumber:
					showselectWheelView(personnumberlist);
					break;
				case R.id.rl_publishjourney_journey1:

					//跳到感谢费界面，返回后在onActivityResult里更新金额
					Intent intent = new Intent(getApplicationContext(), TheThanksMoney.class);
					startActivityForResult(intent, ThanksMoneyCode);

					break;
				case R.id.rl_publishjourney_journey2:
				case R.id.bt_publishjourney_surepublish:
					// Takes the snapshot first, since checkdata reads the fields it sets.
					getdatetext();
					try
					{
						boolean isvalid = checkdata();
						if (isvalid)
						{

							InputStream in1 = null;
							InputStream in2 = null;
							try
							{

								if(pic1add){
									// Converts at quality 100; the bitmaps were already compressed
									// when picked, and only flagged slots are converted.
									in1 =ImageTools.Bitmap2InputStream(picbitmap.get(1), 100);
									UiUtil.MyLogsmall("in1", in1.toString());
								}
								if(pic2add){
									in2 =ImageTools.Bitmap2InputStream(picbitmap.get(2), 100);
									UiUtil.MyLogsmall("in2", in2.toString());
								}
								showProgressWithText(true, "正在提交发布信息，请稍侯");
								// The attraction entry at s in the raw array supplies releaseId. A
								// JSON error from here on shows the attraction toast, and nothing
								// is sent.
								JSONObject objs = array.getJSONObject(s);

								// Built from the parts stored by putselectdata, so a date picked
								// with month 5, day 3 and hour 9 gives for example
								// "2024-5-3 9:00".
								String st = syear+"-"+syue+"-"+sri+" "+shi+":00";
								// The displayed day count, for example "12 天", is reduced to "12"
								// below.
								String dn = daynumber.getText().toString();

								// 去掉末尾的“天”字
								dn = dn.substring(0, dn.length()-1).trim();

								// Sent as the upper bound of the chosen range, for example "10"
								// for 6-10人.
								String sl = String.valueOf(thepersonnumber);
								String id =  objs.getString("releaseId");
								UiUtil.MyLogsmall("id",id);
								client.SendPublishMessage(in1, in2, id , dn , st , sl);
							}
							catch (JSONException e1)
							{

								e1.printStackTrace();
								UiUtil.showShortToast(getApplicationContext(), "景点不可以不选择");
							}
						}
					}
					catch (JSONException e1)
					{
						e1.printStackTrace();
					}
					break;

				// The header back button registered in initView closes the screen without sending
				// anything.
				case R.id.head_leftBtn:
					finish();
					break;

			}
		}
	}


}
