/*
 * Binds Left_Draw's views and click handling from an inflated layout through ButterKnife's Finder.
 * Each view is looked up by id, cast to its field's type and stored on the target. Clickable rows
 * also get a listener that forwards to target.onClick. reset nulls the same fields again, and
 * Left_Draw reaches it through ButterKnife.reset in onDestroyView, so the fragment stops holding
 * views once its view is torn down.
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

public class Left_Draw$$ViewInjector {
  /**
   * findRequiredView fails with an error that quotes the given description when the id is not in
   * source. A layout lacking any of these ids therefore stops inflation of the drawer instead of
   * leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final Left_Draw target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.civ_leftdraw_head, "field 'civLeftdrawHead'");
    target.civLeftdrawHead = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.tv_leftdraw_nickname, "field 'tvLeftdrawNickname'");
    target.tvLeftdrawNickname = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftdraw_phonenumber, "field 'tvLeftdrawPhonenumber'");
    target.tvLeftdrawPhonenumber = (TextView) view;
    // The same view is stored in a field and given a listener. The listener captures the final
    // target, so every row reports to the one onClick, which picks the action by the clicked
    // view's id.
    view = finder.findRequiredView(source, R.id._person_myownmessage, "field 'PersonMyownmessage' and method 'onClick'");
    target.PersonMyownmessage = (RelativeLayout) view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick double tap does not
    // start the same activity twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_journey, "field 'PersonJourney' and method 'onClick'");
    target.PersonJourney = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_mymoneypackage, "field 'PersonMymoneypackage' and method 'onClick'");
    target.PersonMymoneypackage = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_mymessage, "field 'PersonMymessage' and method 'onClick'");
    target.PersonMymessage = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_myreconnend, "field 'PersonMyreconnend' and method 'onClick'");
    target.PersonMyreconnend = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_myguide, "field 'PersonMyguide' and method 'onClick'");
    target.PersonMyguide = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id._person_find, "field 'PersonFind' and method 'onClick'");
    target.PersonFind = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.head_title, "field 'headTitle'");
    target.headTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftdraw_tag1, "field 'tvLeftdrawTag1'");
    target.tvLeftdrawTag1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftdraw_tag2, "field 'tvLeftdrawTag2'");
    target.tvLeftdrawTag2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_leftdraw_tag3, "field 'tvLeftdrawTag3'");
    target.tvLeftdrawTag3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_leftdraw_sex, "field 'iv_sex'");
    target.iv_sex = (ImageView) view;
    // This row is bound only for its click and has no field, which is why reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id._person_set, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears the same 15 fields inject assigns. Listeners stay on the views but are dropped along
   * with the views themselves.
   */
  public static void reset(Left_Draw target) {
    target.civLeftdrawHead = null;
    target.tvLeftdrawNickname = null;
    target.tvLeftdrawPhonenumber = null;
    target.PersonMyownmessage = null;
    target.PersonJourney = null;
    target.PersonMymoneypackage = null;
    target.PersonMymessage = null;
    target.PersonMyreconnend = null;
    target.PersonMyguide = null;
    target.PersonFind = null;
    target.headTitle = null;
    target.tvLeftdrawTag1 = null;
    target.tvLeftdrawTag2 = null;
    target.tvLeftdrawTag3 = null;
    target.iv_sex = null;
  }
}
