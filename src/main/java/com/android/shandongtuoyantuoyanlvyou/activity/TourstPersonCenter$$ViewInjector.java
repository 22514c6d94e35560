/*
 * Connects TourstPersonCenter's view fields to its layout: inject looks up fourteen views by
 * resource id and casts each to the field's declared type, and reset clears the same fourteen
 * fields. inject must run after the layout is set, since the lookups search the already inflated
 * view tree of source.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class TourstPersonCenter$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error naming the quoted field when its id is absent,
   * so a missing view stops injection at that point instead of leaving a null field; the cast then
   * fails if the view's class differs, e.g. if ivPhoto were not an ImageView.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.TourstPersonCenter target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_rl_headpicture, "field 'rlhead'");
    target.rlhead = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_age, "field 'age'");
    target.age = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_gender, "field 'gender'");
    target.gender = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_name, "field 'name'");
    target.name = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_phonenumber, "field 'phonenumber'");
    target.phonenumber = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_grade, "field 'grade'");
    target.grade = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_center_tag, "field 'tag'");
    target.tag = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tvnickname'");
    target.tvnickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvgender'");
    target.tvgender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvtag'");
    target.tvtag = (TextView) view;
    view = finder.findRequiredView(source, R.id.ivPhoto, "field 'ivhead'");
    target.ivhead = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tv_phonenumber'");
    target.tv_phonenumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvage'");
    target.tvage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'tv_grade'");
    target.tv_grade = (TextView) view;
  }

  /**
   * Sets every field filled by inject back to null so the activity no longer holds those views.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.TourstPersonCenter target) {
    target.rlhead = null;
    target.age = null;
    target.gender = null;
    target.name = null;
    target.phonenumber = null;
    target.grade = null;
    target.tag = null;
    target.tvnickname = null;
    target.tvgender = null;
    target.tvtag = null;
    target.ivhead = null;
    target.tv_phonenumber = null;
    target.tvage = null;
    target.tv_grade = null;
  }
}
