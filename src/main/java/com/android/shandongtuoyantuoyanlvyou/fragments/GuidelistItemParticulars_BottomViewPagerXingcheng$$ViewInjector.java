/*
 * Binds and unbinds the view fields of the itinerary fragment for the ButterKnife library. inject
 * looks up each layout id in the source through the finder and casts the result into the matching
 * fragment field, and reset writes null back to those same fields. The fragment's
 * ButterKnife.inject call after inflation and its ButterKnife.reset call in onDestroyView lead
 * here, so the fields are non-null only between those two calls.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuidelistItemParticulars_BottomViewPagerXingcheng$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, whose last argument names the field in the error
   * raised when an id is absent, so a layout missing any of these 26 ids fails during injection
   * instead of leaving a null field. The cast on the following line fails in the same way if the
   * view under an id has another type, for example if rl_image2 were not a RelativeLayout.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.fragments.GuidelistItemParticulars_BottomViewPagerXingcheng target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_fragment_place, "field 'tvFragmentPlace'");
    target.tvFragmentPlace = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shuoming, "field 'tvFragmentShuoming'");
    target.tvFragmentShuoming = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_times1, "field 'tvFragmentTimes1'");
    target.tvFragmentTimes1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shijianshuoming1, "field 'tvFragmentShijianshuoming1'");
    target.tvFragmentShijianshuoming1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_times2, "field 'tvFragmentTimes2'");
    target.tvFragmentTimes2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rltime2, "field 'rltime2'");
    target.rltime2 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shijianshuoming2, "field 'tvFragmentShijianshuoming2'");
    target.tvFragmentShijianshuoming2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.lltext2, "field 'lltext2'");
    target.lltext2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_times3, "field 'tvFragmentTimes3'");
    target.tvFragmentTimes3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_time3, "field 'rlTime3'");
    target.rlTime3 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shijianshuoming3, "field 'tvFragmentShijianshuoming3'");
    target.tvFragmentShijianshuoming3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_text3, "field 'llText3'");
    target.llText3 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_times4, "field 'tvFragmentTimes4'");
    target.tvFragmentTimes4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_time4, "field 'rlTime4'");
    target.rlTime4 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shijianshuoming4, "field 'tvFragmentShijianshuoming4'");
    target.tvFragmentShijianshuoming4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_text4, "field 'llText4'");
    target.llText4 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_times5, "field 'tvFragmentTimes5'");
    target.tvFragmentTimes5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_time5, "field 'rlTime5'");
    target.rlTime5 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_shijianshuoming5, "field 'tvFragmentShijianshuoming5'");
    target.tvFragmentShijianshuoming5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_text5, "field 'llText5'");
    target.llText5 = (LinearLayout) view;
    // The remaining six lookups cover the two picture rows: for each row, an image view, its
    // caption and the enclosing layout.
    view = finder.findRequiredView(source, R.id.iv_fragment_jinqu1, "field 'ivFragmentJinqu1'");
    target.ivFragmentJinqu1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_jinqushuoming1, "field 'tvFragmentJinqushuoming1'");
    target.tvFragmentJinqushuoming1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_image1, "field 'rlImage1'");
    target.rlImage1 = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.iv_fragment_jinqu2, "field 'ivFragmentJinqu2'");
    target.ivFragmentJinqu2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_fragment_jingqushuoming2, "field 'tvFragmentJingqushuoming2'");
    target.tvFragmentJingqushuoming2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_image2, "field 'rlImage2'");
    target.rlImage2 = (RelativeLayout) view;
  }

  /**
   * Nulls every field that inject fills, dropping references to the views of a destroyed layout.
   * Any use of these fields after this and before the next inject throws NullPointerException.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.fragments.GuidelistItemParticulars_BottomViewPagerXingcheng target) {
    target.tvFragmentPlace = null;
    target.tvFragmentShuoming = null;
    target.tvFragmentTimes1 = null;
    target.tvFragmentShijianshuoming1 = null;
    target.tvFragmentTimes2 = null;
    target.rltime2 = null;
    target.tvFragmentShijianshuoming2 = null;
    target.lltext2 = null;
    target.tvFragmentTimes3 = null;
    target.rlTime3 = null;
    target.tvFragmentShijianshuoming3 = null;
    target.llText3 = null;
    target.tvFragmentTimes4 = null;
    target.rlTime4 = null;
    target.tvFragmentShijianshuoming4 = null;
    target.llText4 = null;
    target.tvFragmentTimes5 = null;
    target.rlTime5 = null;
    target.tvFragmentShijianshuoming5 = null;
    target.llText5 = null;
    target.ivFragmentJinqu1 = null;
    target.tvFragmentJinqushuoming1 = null;
    target.rlImage1 = null;
    target.ivFragmentJinqu2 = null;
    target.tvFragmentJingqushuoming2 = null;
    target.rlImage2 = null;
  }
}
