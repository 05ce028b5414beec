/*
 * Fills the six view fields of an AllCoachAdapter item holder from that item's view, and clears
 * them on unbind. Each lookup is required and type-checked against the given class, and failure
 * raises an exception naming the field. unbind nulls the holder reference first, so a repeated
 * call throws.
 */
package com.prinero.yijian.mvp.ui.home.coach.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.prinero.yijian.R;

public class AllCoachAdapter$IAbsViewHolder_ViewBinding implements Unbinder {
  private AllCoachAdapter.IAbsViewHolder target;

  @UiThread
  public AllCoachAdapter$IAbsViewHolder_ViewBinding(AllCoachAdapter.IAbsViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only under the item view passed in, so these ids must exist in the row layout
    // rather than in the screen's layout.
    target.mRivImage = Utils.findRequiredViewAsType(source, R.id.riv_image, "field 'mRivImage'", RoundedImageView.class);
    target.mTvItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'mTvItemTitle'", TextView.class);
    target.mTvItemTime1 = Utils.findRequiredViewAsType(source, R.id.tv_item_time1, "field 'mTvItemTime1'", TextView.class);
    target.mTvItemPersonName = Utils.findRequiredViewAsType(source, R.id.tv_item_person_name, "field 'mTvItemPersonName'", TextView.class);
    target.mTvItemAppointmentCount = Utils.findRequiredViewAsType(source, R.id.tv_item_appointment_count, "field 'mTvItemAppointmentCount'", TextView.class);
    target.mTvCoachHome = Utils.findRequiredViewAsType(source, R.id.tv_coach_home, "field 'mTvCoachHome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllCoachAdapter.IAbsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These are the same fields the constructor filled. A field added to one block belongs in the
    // other.
    target.mRivImage = null;
    target.mTvItemTitle = null;
    target.mTvItemTime1 = null;
    target.mTvItemPersonName = null;
    target.mTvItemAppointmentCount = null;
    target.mTvCoachHome = null;
  }
}
