/*
 * Binds the single XListView of Left_MyGuideList by its id and nulls it on reset. The lookup fails
 * if the view is absent, and the cast requires the view to be an XListView.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;
import com.android.shandongtuoyantuoyanlvyou.utils.XListView;

public class Left_MyGuideList$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final Left_MyGuideList target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xlist_leftmyguidelist, "field 'xlistLeftmyguidelist'");
    target.xlistLeftmyguidelist = (XListView) view;
  }

  public static void reset(Left_MyGuideList target) {
    target.xlistLeftmyguidelist = null;
  }
}
