/*
 * Binds the GuideProfession screen's fourteen label fields and fourteen row fields to their views,
 * and sends every row click to the screen's one onClick handler; reset clears the same fields.
 * inject has to run after the target's layout is in place, because each lookup goes through
 * findRequiredView, which fails with an error quoting the description string when the view is
 * absent. Each row repeats one pattern: look up the label, look up the row, cast the row to
 * LinearLayout, then attach a debouncing listener that passes the tapped view to target.onClick,
 * which tells the rows apart by view ID. reset is the counterpart that drops those references.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Has only static methods and keeps no state of its own; every value it looks up is written into
 * the GuideProfession instance passed in.
 */
public class GuideProfession$$ViewInjector {
  /**
   * For GuideProfession, source is the activity itself, because onCreate calls
   * ButterKnife.inject(this); target is final so that the anonymous listeners below can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideProfession target, Object source) {
    // One local is reused for every lookup; each result is stored or given a listener before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, 2131689746, "field 'tvGuideprofession1'");
    // The cast is unchecked, so a view of another type under this ID fails here with
    // ClassCastException rather than later in onClick.
    target.tvGuideprofession1 = (TextView) view;
    view = finder.findRequiredView(source, 2131689745, "field 'rlGuideprofession1' and method 'onClick'");
    target.rlGuideprofession1 = (LinearLayout) view;
    // The debouncing listener drops a second tap that arrives before the first tap's handling has
    // been released, so a quick double tap on a row does not run setResult and finish twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // p0 is the row that was tapped, so view.getId() in GuideProfession.onClick yields this
          // row's ID and picks the label with the same number.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689748, "field 'tvGuideprofession2'");
    target.tvGuideprofession2 = (TextView) view;
    // Row two follows the same label-then-row pattern as row one; only the IDs, the description
    // strings and the field names change from pair to pair.
    view = finder.findRequiredView(source, 2131689747, "field 'rlGuideprofession2' and method 'onClick'");
    target.rlGuideprofession2 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689750, "field 'tvGuideprofession3'");
    target.tvGuideprofession3 = (TextView) view;
    // As in every pair, the row lookup comes after its label and the row is cast to LinearLayout,
    // which must match the field type declared in GuideProfession.
    view = finder.findRequiredView(source, 2131689749, "field 'rlGuideprofession3' and method 'onClick'");
    target.rlGuideprofession3 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689752, "field 'tvGuideprofession4'");
    target.tvGuideprofession4 = (TextView) view;
    view = finder.findRequiredView(source, 2131689751, "field 'rlGuideprofession4' and method 'onClick'");
    target.rlGuideprofession4 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689754, "field 'tvGuideprofession5'");
    target.tvGuideprofession5 = (TextView) view;
    view = finder.findRequiredView(source, 2131689753, "field 'rlGuideprofession5' and method 'onClick'");
    target.rlGuideprofession5 = (LinearLayout) view;
    // Every row gets its own listener instance; all of them share the captured target and call the
    // same method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689756, "field 'tvGuideprofession6'");
    target.tvGuideprofession6 = (TextView) view;
    view = finder.findRequiredView(source, 2131689755, "field 'rlGuideprofession6' and method 'onClick'");
    target.rlGuideprofession6 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689758, "field 'tvGuideprofession7'");
    target.tvGuideprofession7 = (TextView) view;
    view = finder.findRequiredView(source, 2131689757, "field 'rlGuideprofession7' and method 'onClick'");
    target.rlGuideprofession7 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689760, "field 'tvGuideprofession8'");
    target.tvGuideprofession8 = (TextView) view;
    view = finder.findRequiredView(source, 2131689759, "field 'rlGuideprofession8' and method 'onClick'");
    target.rlGuideprofession8 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // A missing view in any pair stops inject at that point, so fields from later pairs stay unset
    // on the target.
    view = finder.findRequiredView(source, 2131689762, "field 'tvGuideprofession9'");
    target.tvGuideprofession9 = (TextView) view;
    view = finder.findRequiredView(source, 2131689761, "field 'rlGuideprofession9' and method 'onClick'");
    target.rlGuideprofession9 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689764, "field 'tvGuideprofession10'");
    target.tvGuideprofession10 = (TextView) view;
    view = finder.findRequiredView(source, 2131689763, "field 'rlGuideprofession10' and method 'onClick'");
    target.rlGuideprofession10 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689766, "field 'tvGuideprofession11'");
    target.tvGuideprofession11 = (TextView) view;
    view = finder.findRequiredView(source, 2131689765, "field 'rlGuideprofession11' and method 'onClick'");
    target.rlGuideprofession11 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689768, "field 'tvGuideprofession12'");
    target.tvGuideprofession12 = (TextView) view;
    view = finder.findRequiredView(source, 2131689767, "field 'rlGuideprofession12' and method 'onClick'");
    target.rlGuideprofession12 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, 2131689770, "field 'tvGuideprofession13'");
    target.tvGuideprofession13 = (TextView) view;
    view = finder.findRequiredView(source, 2131689769, "field 'rlGuideprofession13' and method 'onClick'");
    target.rlGuideprofession13 = (LinearLayout) view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // The last pair. A fifteenth row would need a matching lookup pair here, a null pair in reset,
    // fields and an @OnClick ID in GuideProfession, and a case in its switch.
    view = finder.findRequiredView(source, 2131689772, "field 'tvGuideprofession14'");
    target.tvGuideprofession14 = (TextView) view;
    view = finder.findRequiredView(source, 2131689771, "field 'rlGuideprofession14' and method 'onClick'");
    target.rlGuideprofession14 = (LinearLayout) view;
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
   * Sets to null every field that inject assigned, in the same label-then-row order, so the target
   * keeps no view references afterward; the listeners already attached to the views are left in
   * place.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideProfession target) {
    target.tvGuideprofession1 = null;
    target.rlGuideprofession1 = null;
    target.tvGuideprofession2 = null;
    target.rlGuideprofession2 = null;
    target.tvGuideprofession3 = null;
    target.rlGuideprofession3 = null;
    target.tvGuideprofession4 = null;
    target.rlGuideprofession4 = null;
    target.tvGuideprofession5 = null;
    target.rlGuideprofession5 = null;
    target.tvGuideprofession6 = null;
    target.rlGuideprofession6 = null;
    target.tvGuideprofession7 = null;
    target.rlGuideprofession7 = null;
    target.tvGuideprofession8 = null;
    target.rlGuideprofession8 = null;
    target.tvGuideprofession9 = null;
    target.rlGuideprofession9 = null;
    target.tvGuideprofession10 = null;
    target.rlGuideprofession10 = null;
    target.tvGuideprofession11 = null;
    target.rlGuideprofession11 = null;
    target.tvGuideprofession12 = null;
    target.rlGuideprofession12 = null;
    target.tvGuideprofession13 = null;
    target.rlGuideprofession13 = null;
    // The last pair cleared, matching the fourteenth pair that inject bound.
    target.tvGuideprofession14 = null;
    target.rlGuideprofession14 = null;
  }
}
