/*
 * Lists guide entries in a RecyclerView inside a pull-to-refresh layout. On each onStart it looks
 * up both views, fills a new list with twelve hard-coded entries through putdata and binds that
 * list with TouristGuideListAdapter. The refresh callback and both item-click callbacks have empty
 * bodies.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.TouristGuideListAdapter;
import com.android.shandongtuoyantuoyanlvyou.base.BaseActivity;
import com.android.shandongtuoyantuoyanlvyou.entity.TouristGuideListitem_entity;

import java.util.ArrayList;
import java.util.List;

public class MyGuideList extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Replaced with a fresh list on every initView before putdata fills it.
     */
    private List<TouristGuideListitem_entity> list;
    private SwipeRefreshLayout layout;
    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_guide_list);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart looks the views up again and installs a new adapter.
        initView();
    }

    private void initView() {
        layout = (SwipeRefreshLayout) findViewById(R.id.wrh_touristguidelist_layout);
        recyclerView = (RecyclerView) findViewById(R.id.rcv_touristguidelist_list);
        setHeadTitle("我的导游");
        setHeadLeftBtn(R.drawable.details_menu_back, new MyonClick());
        // Starting from an empty list means repeated onStart calls do not pile up duplicate rows.
        list = new ArrayList<>();
        putdata();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The adapter gets this list object, so any later change to the list needs the adapter
        // told about it.
        final TouristGuideListAdapter tourisguideadapter = new TouristGuideListAdapter(this, list);
        // 刷新
        layout.setOnRefreshListener(this);
        // 设置下拉刷新圆圈的位置
        layout.setProgressViewOffset(false, 0, (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // 设置下拉刷新时的颜色值,颜色的值在colors.xml文件中
        layout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimary, R.color.head_color_blue, R.color.btn_green);
        // The adapter is attached only after putdata has filled the list, so the first layout pass
        // already sees all twelve rows.
        recyclerView.setAdapter(tourisguideadapter);
        tourisguideadapter.setmOnItemClickLitener(new TouristGuideListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {//单击条目监听事件
            }

            @Override
            public void onItemLongClick(View view, int position) {//长击条目监听事件
            }
        });
    }

    /**
     * Registered through setOnRefreshListener above, but does nothing when the user pulls down.
     */
    @Override
    public void onRefresh() {

    }

    /**
     * Only the header back button is routed here; any other id matches no case.
     */
    public class MyonClick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.head_leftBtn:
                    finish();
                    break;
            }
        }
    }

    /**
     * Appends twelve entries: three distinct rows, each repeated four times. Each row passes a
     * duration, a group-size limit, an avatar drawable, a place, a price and a timestamp string.
     */
    public void putdata() {
        list.add(new TouristGuideListitem_entity("2天", "少于5人", R.drawable.touxiang2, "济南千佛山", "320元", "2016-05-28 12:40"));
        list.add(new TouristGuideListitem_entity("3天", "少于10人", R.drawable.touxiang1, "济南大明湖", "370元", "2016-06-28 12:40"));
        list.add(new TouristGuideListitem_entity("12天", "少于15人", R.drawable.touxiang3, "济南故宫", "720元", "2016-08-28 12:40"));
        list.add(new TouristGuideListitem_entity("2天", "少于5人", R.drawable.touxiang2, "济南千佛山", "320元", "2016-05-28 12:40"));
        list.add(new TouristGuideListitem_entity("3天", "少于10人", R.drawable.touxiang1, "济南大明湖", "370元", "2016-06-28 12:40"));
        list.add(new TouristGuideListitem_entity("12天", "少于15人", R.drawable.touxiang3, "济南故宫", "720元", "2016-08-28 12:40"));
        list.add(new TouristGuideListitem_entity("2天", "少于5人", R.drawable.touxiang2, "济南千佛山", "320元", "2016-05-28 12:40"));
        list.add(new TouristGuideListitem_entity("3天", "少于10人", R.drawable.touxiang1, "济南大明湖", "370元", "2016-06-28 12:40"));
        list.add(new TouristGuideListitem_entity("12天", "少于15人", R.drawable.touxiang3, "济南故宫", "720元", "2016-08-28 12:40"));
        list.add(new TouristGuideListitem_entity("2天", "少于5人", R.drawable.touxiang2, "济南千佛山", "320元", "2016-05-28 12:40"));
        list.add(new TouristGuideListitem_entity("3天", "少于10人", R.drawable.touxiang1, "济南大明湖", "370元", "2016-06-28 12:40"));
        list.add(new TouristGuideListitem_entity("12天", "少于15人", R.drawable.touxiang3, "济南故宫", "720元", "2016-08-28 12:40"));
    }
}
