/*
 * Shows a full-screen, swipeable series of three intro images, and on the last page reveals the
 * view that leads into HomeActivity. onCreate sets the fullscreen window flag, inflates the
 * layout, binds the views, and then attaches the pager adapter and the page listener.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.adapter.GuideUserPagerAdapter;

public class GuideUserActivityLoading extends AppCompatActivity {
    /**
     * Page order of the intro images. The last index, 2 here, is the page that shows the enter
     * view, so adding an image moves that page.
     */
    private int[] images={R.drawable._1_3x,R.drawable._2_3x,R.drawable._3_3x};
    @InjectView(R.id.vpGuideImages) ViewPager vpGuideImages;
    @InjectView(R.id.tvEnterSystem) View tvEnterSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_guide_user_activity_loading);
        ButterKnife.inject(this);
        setViewPager();
    }

    public void setViewPager(){
        GuideUserPagerAdapter adapter=new GuideUserPagerAdapter(this,images);
        vpGuideImages.setAdapter(adapter);
        vpGuideImages.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only page changes drive visibility: swiping to index 2 shows the view, and
                // swiping back hides it. Page 0 keeps the layout's own visibility, since this
                // callback does not fire for the initial page.
                if(position==images.length-1) tvEnterSystem.setVisibility(View.VISIBLE);
                else  tvEnterSystem.setVisibility(View.GONE);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Opens HomeActivity and finishes, so pressing Back from the home screen does not return to
     * the intro pages.
     */
    public void enterSystem(View view){
        Intent intent=new Intent(this,HomeActivity.class);
        startActivity(intent);
        finish();
    }
}
