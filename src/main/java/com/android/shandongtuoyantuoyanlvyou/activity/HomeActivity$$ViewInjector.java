/*
 * Binds the home screen's views to the fields of a HomeActivity. inject looks up each view by its
 * resource id through the ButterKnife finder and casts it to the field's type. reset sets every
 * one of those fields back to null. HomeActivity calls ButterKnife.inject in onCreate just after
 * setContentView, so the layout holding these ids already exists when the lookups run and the
 * fields are filled before any listener touches them.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class HomeActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a view missing from the source makes the finder
   * fail instead of leaving a null field, and the quoted string names that field in the failure.
   * The cast on the following line must match the view's real class or a ClassCastException is
   * thrown. One local view variable is reused for all 21 lookups.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_gentuanxing, "field 'rbgowithteam'");
    target.rbgowithteam = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.bt_tourist_home, "field 'puttourist'");
    target.puttourist = (Button) view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_ziyouxing, "field 'gowithyourself'");
    target.gowithyourself = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_tourist, "field 'tourist'");
    target.tourist = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_guide, "field 'guide'");
    target.guide = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.vp_touristhome, "field 'vp'");
    target.vp = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.rg_touristhometop, "field 'top'");
    target.top = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.rg_touristhomeperson, "field 'person'");
    target.person = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.bt_tourist_home_guide, "field 'guidepubishcreatateam'");
    target.guidepubishcreatateam = (Button) view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_guidetongcheng, "field 'guidetongcheng'");
    target.guidetongcheng = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_touristhome_guidetongjingdian, "field 'guidetongjingdian'");
    target.guidetongjingdian = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.swrl_home_guide, "field 'swrl_hometouristslookguide'");
    target.swrl_hometouristslookguide = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.swrl_home_tourist, "field 'swrl_homeguideslooktourist'");
    target.swrl_homeguideslooktourist = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.ls_touristguide, "field 'touristguidelist'");
    target.touristguidelist = (XListView) view;
    view = finder.findRequiredView(source, R.id.ls_touristhome, "field 'ls'");
    target.ls = (XListView) view;
    view = finder.findRequiredView(source, R.id.guidecenter_set, "field 'set'");
    target.set = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id._person_set, "field 'TouristSet'");
    target.TouristSet = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rl_homebottom, "field 'rl_bottom'");
    target.rl_bottom = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.bt_homelookmore, "field 'lookmore'");
    target.lookmore = (Button) view;
    view = finder.findRequiredView(source, R.id.rl_touristhome_guidegowithyouself, "field 'rlguiderg'");
    target.rlguiderg = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rg_touristhomeguidegowithyourself, "field 'rgguide'");
    target.rgguide = (RadioGroup) view;
  }

  /**
   * Clears the same 21 fields that inject fills, so the activity no longer holds references to its
   * views. Any later use of those fields sees null until inject runs again.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.HomeActivity target) {
    target.rbgowithteam = null;
    target.puttourist = null;
    target.gowithyourself = null;
    target.tourist = null;
    target.guide = null;
    target.vp = null;
    target.top = null;
    target.person = null;
    target.guidepubishcreatateam = null;
    target.guidetongcheng = null;
    target.guidetongjingdian = null;
    target.swrl_hometouristslookguide = null;
    target.swrl_homeguideslooktourist = null;
    target.touristguidelist = null;
    target.ls = null;
    target.set = null;
    target.TouristSet = null;
    target.rl_bottom = null;
    target.lookmore = null;
    target.rlguiderg = null;
    target.rgguide = null;
  }
}
