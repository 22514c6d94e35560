/*
 * Binds the Evaluate screen's views to its fields. inject looks up each layout id in source
 * through the Finder and casts the view it finds into the matching field of target. reset sets
 * those same nine fields back to null. ButterKnife.inject(this) in Evaluate.onCreate reaches this
 * class after setContentView, so every id must already be in the inflated layout.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class Evaluate$$ViewInjector {
    /**
     * findRequiredView fails with an error that names the quoted field when an id is absent, so
     * injection stops at that view rather than leaving the field null. The cast fails if the view
     * found has another type.
     */
    public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.Evaluate target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_evaluate, "field 'bt'");
        target.bt = (Button) view;
        view = finder.findRequiredView(source, R.id.civ_evaluate, "field 'civEvaluate'");
        target.civEvaluate = (CircleImageView) view;
        view = finder.findRequiredView(source, R.id.tv_evaluate_name, "field 'tvEvaluateName'");
        target.tvEvaluateName = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_evaluate_guidecode, "field 'tvEvaluateGuidecode'");
        target.tvEvaluateGuidecode = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_evaluate_phone, "field 'ivEvaluatePhone'");
        target.ivEvaluatePhone = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_evaluate_money, "field 'tvEvaluateMoney'");
        target.tvEvaluateMoney = (TextView) view;
        view = finder.findRequiredView(source, R.id.rtb_evaluate, "field 'rtbEvaluate'");
        target.rtbEvaluate = (RatingBar) view;
        view = finder.findRequiredView(source, R.id.tv_evaluate_ratingbar, "field 'tvEvaluateRatingbar'");
        target.tvEvaluateRatingbar = (TextView) view;
        view = finder.findRequiredView(source, R.id.et_evaluate, "field 'etevaluatemessage'");
        target.etevaluatemessage = (EditText) view;
    }

    /**
     * Drops only the references and leaves the views untouched. The nine fields are nulled whether
     * or not inject ran.
     */
    public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.Evaluate target) {
        target.bt = null;
        target.civEvaluate = null;
        target.tvEvaluateName = null;
        target.tvEvaluateGuidecode = null;
        target.ivEvaluatePhone = null;
        target.tvEvaluateMoney = null;
        target.rtbEvaluate = null;
        target.tvEvaluateRatingbar = null;
        target.etevaluatemessage = null;
    }
}
