/*
 * Binds LookMoreActivity's list, search field and search button to views by resource id in inject,
 * and nulls the same three fields in reset. Each lookup is required, so the layout must contain
 * all three ids, and the casts need a RecyclerView, an EditText and a RelativeLayout.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class LookMoreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.LookMoreActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rc_lookmore, "field 'rcLookmore'");
    target.rcLookmore = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.et_select, "field 'etSelect'");
    target.etSelect = (EditText) view;
    view = finder.findRequiredView(source, R.id.rl_sureselect, "field 'rlSureselect'");
    target.rlSureselect = (RelativeLayout) view;
  }

  /**
   * Drops the activity's references to the three bound views.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.LookMoreActivity target) {
    target.rcLookmore = null;
    target.etSelect = null;
    target.rlSureselect = null;
  }
}
