/*
 * Binds three views from a layout source to the fields of Guide_Evaluate_List, and clears them
 * again. inject looks up each id through the finder, which fails if the view is absent, and casts
 * the result to a ListView, a TextView and a RatingBar in turn. reset sets the same three fields
 * back to null.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class Guide_Evaluate_List$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Guide_Evaluate_List target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ls_guideevaluate, "field 'ls'");
    target.ls = (ListView) view;
    view = finder.findRequiredView(source, R.id.tv_guideevaluatelist_evaluatenum, "field 'tv_evaluatenum'");
    target.tv_evaluatenum = (TextView) view;
    view = finder.findRequiredView(source, R.id.evaluatelist_ratingbar, "field 'rtb_evaluatelist'");
    target.rtb_evaluatelist = (RatingBar) view;
  }

  public static void reset(Guide_Evaluate_List target) {
    target.ls = null;
    target.tv_evaluatenum = null;
    target.rtb_evaluatelist = null;
  }
}
