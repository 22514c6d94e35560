/*
 * Builds a screen that, on creation, binds its layout and sends three POST requests: banner images
 * and two release lists with type 1 and type 2. It renders each response either into a ViewPager
 * with a circle indicator or into one of two groups of four image/caption slots. Responses come
 * back through onRequestSuccess on the inner HttpRequest subclass, which tells them apart by
 * request code (1014, 200, 300), parses the dataInfo string with Gson and hands the list to the
 * pager, getpic or getpic2. Filled slots open TouristGuidelist with an entry's releaseId, the
 * location tiles open it with a city or province, and the two look-more labels open
 * LookMoreActivity with a type extra. The slot lists from putimage, vp and civ are state shared
 * between onCreate and the response handlers.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.HomeViewpagerAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.FindEntity;
import com.android.shandongtuoyantuoyanlvyou.entity.Pictures;
import com.android.shandongtuoyantuoyanlvyou.utils.LocationUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.squareup.picasso.Picasso;
import com.tuoyan.asynchttp.HttpRequest;
import com.tuoyan.asynchttp.interf.INetResult;
import com.tuoyan.baselibrary.utils.UiUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TouristFind extends BaseActivity{
	
	/**
	 * Image slots for the type 1 release list (request code 200). putimage fills them in the order
	 * pic1 to pic4, so index i lines up with listtvzuiremen index i and with entry i of the
	 * response.
	 */
	private List<ImageView> listzuiremen = new ArrayList<>();
	/**
	 * Image slots for the type 2 release list (request code 300), paired by index with
	 * listtvxinfabu.
	 */
	private List<ImageView> listzuixinfabu = new ArrayList<>();
	private List<TextView> listtvzuiremen = new ArrayList<>();
	private List<TextView> listtvxinfabu = new ArrayList<>();
	/**
	 * Replaced by each banner response, and the new list is handed to a fresh pager adapter.
	 */
	private List<Pictures> listpictures = new ArrayList<>();
	/**
	 * Hold the last parsed release lists. The slot click listeners read these fields at click
	 * time, so a newer response changes which releaseId an older listener sends.
	 */
	private List<FindEntity> findentitylist =new ArrayList<>();
	private List<FindEntity> findentitylist2 =new ArrayList<>();
	
	private RelativeLayout playaround;
	private RelativeLayout playprovince;
	@InjectView(R.id.rl_touristfinditme2_lookmore)
	RelativeLayout rlTouristfinditme2Lookmore;
	/**
	 * A single Intent for LookMoreActivity, created in onCreate and reused by both look-more
	 * labels; each click overwrites its type extra before starting the activity.
	 */
	Intent intent;
	
	@InjectView(R.id.iv_touristfinditem1_pic1)ImageView ivTouristfinditem1Pic1;
	@InjectView(R.id.tv_touristfinditem_pictext1)TextView tvTouristfinditemPictext1;
	@InjectView(R.id.iv_touristfinditem1_pic2)ImageView ivTouristfinditem1Pic2;
	@InjectView(R.id.tv_touristfinditem_pictext2)TextView tvTouristfinditemPictext2;
	@InjectView(R.id.iv_touristfinditem1_pic3)ImageView ivTouristfinditem1Pic3;
	@InjectView(R.id.tv_touristfinditem_pictext3)TextView tvTouristfinditemPictext3;
	@InjectView(R.id.iv_touristfinditem1_pic4)ImageView ivTouristfinditem1Pic4;
	@InjectView(R.id.tv_touristfinditem_pictext4)TextView tvTouristfinditemPictext4;
	
	@InjectView(R.id.iv_finditem2_pic1)ImageView ivFinditem2Pic1;
	@InjectView(R.id.tv_touristfinditem2_pictext1)TextView tvTouristfinditem2Pictext1;
	@InjectView(R.id.iv_finditem2_pic2)ImageView ivFinditem2Pic2;
	@InjectView(R.id.tv_touristfinditem2_pictext2)TextView tvTouristfinditem2Pictext2;
	@InjectView(R.id.iv_finditem2_pic3)ImageView ivFinditem2Pic3;
	@InjectView(R.id.tv_touristfinditem2_pictext3)TextView tvTouristfinditem2Pictext3;
	@InjectView(R.id.iv_finditem2_pic4)ImageView ivFinditem2Pic4;
	@InjectView(R.id.tv_touristfinditem2_pictext4)TextView tvTouristfinditem2Pictext4;
	
	@InjectView(R.id.tv_touristfindlookmoreitem1)TextView lookmoreitem1;
	@InjectView(R.id.tv_touristfindLookmoreitem2)TextView lookmoreitem2;
	
	private ViewPager vp;
	CirclePageIndicator civ;
	private Gson gson;
	private TouristFindHttpClient client;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tourist_find);
		// inject must follow setContentView, because it looks up the annotated IDs in the layout
		// that was just inflated.
		ButterKnife.inject(this);
		// The activity is passed as both the context and the result listener. The handlers in
		// onRequestSuccess use vp, civ and the slot lists set below, so those must be in place
		// before any response is handled.
		client = new TouristFindHttpClient(this, this);
		client.getViewpagerimg();
		client.getfindbaseMessage();
		client.getfindbaseMessage2();
		playaround = (RelativeLayout) findViewById(R.id.rl_touristfind_playaround);
		playprovince = (RelativeLayout) findViewById(R.id.rl_touristfind_playprovince);
		vp = (ViewPager) findViewById(R.id.vp_touristfind);
		civ = (CirclePageIndicator) findViewById(R.id.civ_touristfind);
		intent = new Intent(getApplicationContext(), LookMoreActivity.class);
		// putimage must run after inject, since it copies the injected view references into the
		// slot lists.
		putimage();
	}
	
	/**
	 * Groups the injected views into four lists whose positions 0 to 3 match pic1 to pic4. getpic
	 * and getpic2 index the image and caption lists with the same i, so the order here decides
	 * which caption sits under which image.
	 */
	private void putimage() {
		listzuiremen.add(ivTouristfinditem1Pic1);
		listzuiremen.add(ivTouristfinditem1Pic2);
		listzuiremen.add(ivTouristfinditem1Pic3);
		listzuiremen.add(ivTouristfinditem1Pic4);
		
		listtvxinfabu.add(tvTouristfinditem2Pictext1);
		listtvxinfabu.add(tvTouristfinditem2Pictext2);
		listtvxinfabu.add(tvTouristfinditem2Pictext3);
		listtvxinfabu.add(tvTouristfinditem2Pictext4);
		
		listzuixinfabu.add(ivFinditem2Pic1);
		listzuixinfabu.add(ivFinditem2Pic2);
		listzuixinfabu.add(ivFinditem2Pic3);
		listzuixinfabu.add(ivFinditem2Pic4);
		
		listtvzuiremen.add(tvTouristfinditemPictext1);
		listtvzuiremen.add(tvTouristfinditemPictext2);
		listtvzuiremen.add(tvTouristfinditemPictext3);
		listtvzuiremen.add(tvTouristfinditemPictext4);
		
	}

	@Override
	protected void onStart() {
		super.onStart();
		initView();
	}

	/**
	 * Runs on every onStart, so returning to the activity sets the title again and replaces each
	 * listener with a fresh instance. playaround, playprovince and intent come from onCreate,
	 * which runs first.
	 */
	private void initView(){
		setHeadTitle("发现");
		setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
		playaround.setOnClickListener(new MyonClick());
		playprovince.setOnClickListener(new MyonClick());
		lookmoreitem1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.putExtra("type", "zuiremen");
				startActivity(intent);
			}
		});

		lookmoreitem2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				intent.putExtra("type", "zuixinfabu");
				startActivity(intent);
			}
		});
	}
	
	/**
	 * Each getter posts a type parameter with a request code, and onRequestSuccess uses that code
	 * to choose the parser and the target views. The codes must match between the getters and the
	 * handler, and a response with any other code is ignored.
	 */
	class TouristFindHttpClient extends HttpRequest{

		public TouristFindHttpClient(Context context, INetResult result) {
			super(context, result);
		}
		
		/**
		 * 获取轮播图片
		 */
		public void getViewpagerimg(){
			RequestParams params = new RequestParams();
			params.put("type", 2);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=advertList", params, 1014);
		}
		/**
		 * 获取发布数据(最热门)
		 */
		public void getfindbaseMessage(){
			RequestParams params = new RequestParams();
			// Uses the same endpoint as getfindbaseMessage2; only the type value (1 here, 2 there)
			// and the request code (200 versus 300) differ, and the code decides which slot group
			// is filled.
			params.put("type", 1);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=release", params, 200);
		}
		/**
		 * 获取发布数据(最新发布)
		 */
		public void getfindbaseMessage2(){
			RequestParams params = new RequestParams();
			params.put("type", 2);
			postRequest("http://203.0.113.1:8188/phoneMobile.do?act=release", params, 300);
		}
		
		@Override
		public void onRequestSuccess(JSONObject data, int requestCode) throws IOException {
			if(requestCode == 1014){
				// Each branch builds a new Gson, reads dataInfo as a JSON string and deserializes
				// it through a TypeToken, because a plain List class would lose the element type.
				// If dataInfo is missing, getString throws JSONException, which is only printed,
				// so the previous list and views stay as they were.
				gson = new Gson();
				try {
					listpictures = gson.fromJson(data.getString("dataInfo"), new TypeToken<List<Pictures>>(){}.getType());
					// The adapter must be set before civ.setViewPager, because the indicator reads
					// the pager's adapter when it is attached.
					vp.setAdapter(new HomeViewpagerAdapter(TouristFind.this, listpictures));
					civ.setViewPager(vp);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}
			if(requestCode == 200){
				gson = new Gson();
				try {
					// The field is assigned before getpic runs, so the click listeners set there
					// read this same list.
					findentitylist = gson.fromJson(data.getString("dataInfo"), new TypeToken<List<FindEntity>>(){}.getType());
					getpic(findentitylist);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(requestCode == 300){
				gson = new Gson();
				try {
					findentitylist2 = gson.fromJson(data.getString("dataInfo"), new TypeToken<List<FindEntity>>(){}.getType());
					getpic2(findentitylist2);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			
		}
		
	}
	private void getpic2(final List<FindEntity> findentitylist2) {
		UiUtil.MyLogsmall("findentitylist2", findentitylist2.toString());
		// Fills min(size, 4) slots. With 6 entries only entries 0 to 3 are shown; with 2 entries
		// slots 0 and 1 are filled and slots 2 and 3 keep whatever they showed before. An entry
		// whose picture string is empty is skipped, so its slot gets no new image, caption or
		// listener.
		if(findentitylist2.size()>=4){
			for(int i=0;i<4;i++){
				if(findentitylist2.get(i).getPicture().length()>0){
					// Picasso loads the URL in the background and sets the image when it arrives,
					// while the caption and listener are set at once.
					Picasso.with(TouristFind.this).load(findentitylist2.get(i).getPicture()).into(listzuixinfabu.get(i));
					listtvxinfabu.get(i).setText(findentitylist2.get(i).getName());
					setgetpic2onclick(i);
				}
				
			}
		}else{
				for(int i=0;i<findentitylist2.size();i++){
					if(findentitylist2.get(i).getPicture().length()>0){
						Picasso.with(TouristFind.this).load(findentitylist2.get(i).getPicture()).into(listzuixinfabu.get(i));
						listtvxinfabu.get(i).setText(findentitylist2.get(i).getName());
						setgetpic2onclick(i);
					}
				}
		}
	}
	
	private void getpic(final List<FindEntity> findentitylist) {
		UiUtil.MyLogsmall("findentitylist", findentitylist.toString());
		// Follows the same filling rule as getpic2, but for the type 1 list, writing into
		// listzuiremen and listtvzuiremen. The parameter shadows the field of the same name, and
		// onRequestSuccess passes that field itself.
		if(findentitylist.size()>=4){
			for(int i=0;i<4;i++){
				if(findentitylist.get(i).getPicture().length()>0){
					Picasso.with(TouristFind.this).load(findentitylist.get(i).getPicture()).into(listzuiremen.get(i));
					listtvzuiremen.get(i).setText(findentitylist.get(i).getName());
					setgetpiconclick(i);
				}
				
			}
		}else{
				for(int i=0;i<findentitylist.size();i++){
					if(findentitylist.get(i).getPicture().length()>0){
						Picasso.with(TouristFind.this).load(findentitylist.get(i).getPicture()).into(listzuiremen.get(i));
						listtvzuiremen.get(i).setText(findentitylist.get(i).getName());
						setgetpiconclick(i);
					}
				}
		}
	}

	/**
	 * The listener captures only the index i and reads findentitylist2 when tapped, so it sends
	 * the releaseId of entry i in whatever list the field holds then. getpic2 calls this only for
	 * indices below min(size, 4).
	 */
	private void setgetpic2onclick(final int i) {
		listzuixinfabu.get(i).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),TouristGuidelist.class);
				intent.putExtra("releaseId",findentitylist2.get(i).getReleaseId());
				startActivity(intent);
			}
		});
		
	}

	/**
	 * Mirrors setgetpic2onclick for the type 1 slots, reading findentitylist at click time.
	 */
	private void setgetpiconclick(final int i) {
		listzuiremen.get(i).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getApplicationContext(),TouristGuidelist.class);
				intent.putExtra("releaseId",findentitylist.get(i).getReleaseId());
				startActivity(intent);
			}
		});
	}

	/**
	 * One listener class shared by the back button and the two location tiles, which dispatches on
	 * the clicked view's ID. It holds no state, so each instance made in initView behaves the
	 * same.
	 */
	public class MyonClick implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//玩转周边
			case R.id.rl_touristfind_playaround:
				Intent intent = new Intent(getApplicationContext(),TouristGuidelist.class);
				// City and province come from the location stored in LocationUtil, read at click
				// time, and are passed as text extras named cityId and provinceId.
				String City = LocationUtil.getInstance().getBdLocation().getCity();
				intent.putExtra("cityId", City);
				startActivity(intent);
				break;
			//玩转省内
			case R.id.rl_touristfind_playprovince:
				Intent intent2 = new Intent(getApplicationContext(),TouristGuidelist.class);
				String Province = LocationUtil.getInstance().getBdLocation().getProvince();
				intent2.putExtra("provinceId", Province);
				startActivity(intent2);
				break;
			// head_leftBtn closes the activity, and clicks on any other ID do nothing.
			case R.id.head_leftBtn:
				finish();
				break;
			default:
				break;
			}
		}
	}
	
}
