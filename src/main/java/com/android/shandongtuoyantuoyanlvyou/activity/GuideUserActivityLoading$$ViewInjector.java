/*
 * Binds the intro screen's ViewPager and enter view to GuideUserActivityLoading's fields, and
 * clears them in reset.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideUserActivityLoading$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GuideUserActivityLoading target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vpGuideImages, "field 'vpGuideImages'");
    target.vpGuideImages = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tvEnterSystem, "field 'tvEnterSystem'");
    // tvEnterSystem is typed as a plain View, so no cast is needed and any widget type works under
    // this id.
    target.tvEnterSystem = view;
  }

  public static void reset(GuideUserActivityLoading target) {
    target.vpGuideImages = null;
    target.tvEnterSystem = null;
  }
}
