/*
 * Binds the four views of GuideAfterOrderOfGoods to its fields. inject finds each id in source
 * through the Finder and casts the view into the target's field, and reset nulls the same four
 * fields. It runs from ButterKnife.inject in that activity's onCreate, so the ids must be in the
 * layout set just before.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

public class GuideAfterOrderOfGoods$$ViewInjector {
    /**
     * A missing id makes findRequiredView fail with the quoted field name, and a view of another
     * type fails the cast.
     */
    public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuideAfterOrderOfGoods target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.bt_guideafterorderofgoods_seeorderlist, "field 'seeorderlist'");
        target.seeorderlist = (Button) view;
        view = finder.findRequiredView(source, R.id.bt_guideafterorderofgoods_backhome, "field 'backhome'");
        target.backhome = (Button) view;
        view = finder.findRequiredView(source, R.id.tv_guideafterorderofgoods_place, "field 'tvGuideafterorderofgoodsPlace'");
        target.tvGuideafterorderofgoodsPlace = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_guideafterorderofgoods_ordercode, "field 'tvGuideafterorderofgoodsOrdercode'");
        target.tvGuideafterorderofgoodsOrdercode = (TextView) view;
    }

    public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuideAfterOrderOfGoods target) {
        target.seeorderlist = null;
        target.backhome = null;
        target.tvGuideafterorderofgoodsPlace = null;
        target.tvGuideafterorderofgoodsOrdercode = null;
    }
}
