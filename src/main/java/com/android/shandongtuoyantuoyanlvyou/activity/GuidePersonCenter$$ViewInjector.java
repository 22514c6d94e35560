/*
 * Connects the views of a GuidePersonCenter screen to its fields and later disconnects them.
 * inject finds each view by resource id in the given source, casts it to the field's declared type
 * and stores it on the target. reset clears the same 18 fields to null. ButterKnife.inject(this)
 * in the activity's onCreate drives inject, so the fields are usable only after that call.
 */
package com.android.shandongtuoyantuoyanlvyou.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.android.shandongtuoyantuoyanlvyou.R;

import de.hdodenhof.circleimageview.CircleImageView;

/** Generated class from Butter Knife. Do not modify! */
public class GuidePersonCenter$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted "field '…'" description if the
   * layout lacks that id, instead of leaving the field null. The cast after it fails if the id
   * belongs to a view of another class, so layout ids and field types must stay in step.
   */
  public static void inject(ButterKnife.Finder finder, final com.android.shandongtuoyantuoyanlvyou.activity.GuidePersonCenter target, Object source) {
    View view;
    // The one local view is reused for every lookup, and each result is assigned before the next
    // lookup runs.
    view = finder.findRequiredView(source, R.id.civ_guidecenter_headpicture, "field 'headpicture'");
    target.headpicture = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.rlguidecenter_gender, "field 'gender'");
    target.gender = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidercenter_age, "field 'age'");
    target.age = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_profession, "field 'profession'");
    target.profession = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_job, "field 'job'");
    target.job = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_phonenumber, "field 'phonenumber'");
    target.phonenumber = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_tag, "field 'tag'");
    target.tag = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_identification, "field 'identification'");
    target.identification = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenter_aboutself, "field 'aboutself'");
    target.aboutself = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_age, "field 'tvage'");
    target.tvage = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_gender, "field 'tvgender'");
    target.tvgender = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phonenumber, "field 'tvphonenumber'");
    target.tvphonenumber = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvtag'");
    target.tvtag = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_hangye, "field 'tvhangye'");
    target.tvhangye = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_presentation, "field 'tvpresentation'");
    target.tvpresentation = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profession, "field 'tvprofession'");
    target.tvprofession = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_guidecenterfloor_headpic, "field 'rlheadpic'");
    target.rlheadpic = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_guidecenterfloor_renzhengstate, "field 'renzhengstate'");
    target.renzhengstate = (TextView) view;
  }

  /**
   * Nulls the same 18 fields that inject sets, so the activity holds no view references
   * afterwards; a field added to inject needs a matching line here.
   */
  public static void reset(com.android.shandongtuoyantuoyanlvyou.activity.GuidePersonCenter target) {
    target.headpicture = null;
    target.gender = null;
    target.age = null;
    target.profession = null;
    target.job = null;
    target.phonenumber = null;
    target.tag = null;
    target.identification = null;
    target.aboutself = null;
    target.tvage = null;
    target.tvgender = null;
    target.tvphonenumber = null;
    target.tvtag = null;
    target.tvhangye = null;
    target.tvpresentation = null;
    target.tvprofession = null;
    target.rlheadpic = null;
    target.renzhengstate = null;
  }
}
