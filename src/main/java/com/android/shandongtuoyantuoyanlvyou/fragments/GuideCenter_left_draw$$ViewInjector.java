/*
 * Binds the views of the guide center drawer layout to the fragment's fields and routes clicks
 * back to it. inject looks up each id in source, casts the view to the field's declared type and
 * stores it on target. Six of the entries also get a click listener that forwards to
 * target.doClick, which picks the screen by view id. reset nulls the same fifteen fields so the
 * fragment holds no views after its view is destroyed. The fragment calls inject right after
 * inflating and reset in onDestroyView, so the fields are only usable between those two calls.
 */
package com.android.shandongtuoyantuoyanlvyou.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GuideCenter_left_draw$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it; source is the inflated root
   * view the fragment passes in.
   */
  public static void inject(ButterKnife.Finder finder, final GuideCenter_left_draw target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so every id here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.civ_guideleft_head, "field 'civGuideleftHead'");
    // The cast throws ClassCastException if the layout declares a different widget type for this
    // id.
    target.civGuideleftHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guideleft_name, "field 'tvGuideleftName'");
    target.tvGuideleftName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guideleft_phonenumber, "field 'tvGuideleftPhonenumber'");
    target.tvGuideleftPhonenumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.guidecenter_myownmessage, "field 'guidecenterMyownmessage' and method 'doClick'");
    target.guidecenterMyownmessage = (RelativeLayout) view;
    // The debouncing listener ignores a click that follows another before the next main-thread
    // post re-enables it, so a quick double tap starts one activity rather than two.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // All six listeners call the same method; doClick tells them apart by the id of p0.
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guidecenterfloor_myownscrape, "field 'guidecenterfloorMyownscrape' and method 'doClick'");
    target.guidecenterfloorMyownscrape = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guidecenter_myteam, "field 'guidecenterMyteam' and method 'doClick'");
    target.guidecenterMyteam = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guidecenter_mymoneypackage, "field 'guidecenterMymoneypackage' and method 'doClick'");
    target.guidecenterMymoneypackage = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guidecenter_mymessage, "field 'guidecenterMymessage' and method 'doClick'");
    target.guidecenterMymessage = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.guidecenter_set, "field 'guidecenterSet' and method 'doClick'");
    target.guidecenterSet = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.doClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_guidecenterleftdraw_sex, "field 'ivGuidecenterleftdrawSex'");
    target.ivGuidecenterleftdrawSex = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_guidecnterleftdraw_age, "field 'tvGuidecnterleftdrawAge'");
    target.tvGuidecnterleftdrawAge = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidecenterleftdraw_tag1, "field 'tvGuidecenterleftdrawTag1'");
    target.tvGuidecenterleftdrawTag1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidecenterleftdraw_tag2, "field 'tvGuidecenterleftdrawTag2'");
    target.tvGuidecenterleftdrawTag2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_guidecenterleftdraw_tag3, "field 'tvGuidecenterleftdrawTag3'");
    target.tvGuidecenterleftdrawTag3 = (TextView) view;
  }

  /**
   * Must clear exactly the fields inject sets; a field left out would keep a destroyed view
   * reachable through the fragment.
   */
  public static void reset(GuideCenter_left_draw target) {
    target.civGuideleftHead = null;
    target.tvGuideleftName = null;
    target.tvGuideleftPhonenumber = null;
    target.guidecenterMyownmessage = null;
    target.guidecenterfloorMyownscrape = null;
    target.guidecenterMyteam = null;
    target.guidecenterMymoneypackage = null;
    target.guidecenterMymessage = null;
    target.guidecenterSet = null;
    target.headTitle = null;
    target.ivGuidecenterleftdrawSex = null;
    target.tvGuidecnterleftdrawAge = null;
    target.tvGuidecenterleftdrawTag1 = null;
    target.tvGuidecenterleftdrawTag2 = null;
    target.tvGuidecenterleftdrawTag3 = null;
  }
}
