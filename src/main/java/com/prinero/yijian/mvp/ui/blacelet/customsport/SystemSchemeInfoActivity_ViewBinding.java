/*
 * Binds sixteen SSILayout views from a layout into the matching fields of
 * SystemSchemeInfoActivity, and clears them again on unbind, following Butter Knife's
 * generated-binding pattern. The one-argument constructor searches under the activity window's
 * decor view, while the two-argument one accepts any root view. The instance keeps the target
 * until unbind, which may run only once; a second call throws.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinero.yijian.R;
import com.prinero.yijian.mvp.ui.blacelet.customsport.view.SSILayout;

public class SystemSchemeInfoActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null only between construction and unbind; null afterwards marks the bindings as
	 * cleared.
	 */
	private SystemSchemeInfoActivity target;
	
	@UiThread
	public SystemSchemeInfoActivity_ViewBinding( SystemSchemeInfoActivity target) {
		// Lookups start from the window's decor view, so the activity's content view must already
		// be set before this binding is built, or the required lookups fail.
		this( target, target.getWindow().getDecorView());
	}
	
	@UiThread
	public SystemSchemeInfoActivity_ViewBinding( SystemSchemeInfoActivity target, View source) {
		this.target = target;
		
		// Each lookup throws with a message naming the field when the id is absent or the view is
		// not an SSILayout, so a layout missing any of the ids 101–104, 201–204, 301–304 or
		// 401–404 stops binding at that field.
		target.ssi_item101 = Utils.findRequiredViewAsType( source, R.id.ssi_item101, "field 'ssi_item101'", SSILayout.class);
		target.ssi_item102 = Utils.findRequiredViewAsType( source, R.id.ssi_item102, "field 'ssi_item102'", SSILayout.class);
		target.ssi_item103 = Utils.findRequiredViewAsType( source, R.id.ssi_item103, "field 'ssi_item103'", SSILayout.class);
		target.ssi_item104 = Utils.findRequiredViewAsType( source, R.id.ssi_item104, "field 'ssi_item104'", SSILayout.class);
		target.ssi_item201 = Utils.findRequiredViewAsType( source, R.id.ssi_item201, "field 'ssi_item201'", SSILayout.class);
		target.ssi_item202 = Utils.findRequiredViewAsType( source, R.id.ssi_item202, "field 'ssi_item202'", SSILayout.class);
		target.ssi_item203 = Utils.findRequiredViewAsType( source, R.id.ssi_item203, "field 'ssi_item203'", SSILayout.class);
		target.ssi_item204 = Utils.findRequiredViewAsType( source, R.id.ssi_item204, "field 'ssi_item204'", SSILayout.class);
		target.ssi_item301 = Utils.findRequiredViewAsType( source, R.id.ssi_item301, "field 'ssi_item301'", SSILayout.class);
		target.ssi_item302 = Utils.findRequiredViewAsType( source, R.id.ssi_item302, "field 'ssi_item302'", SSILayout.class);
		target.ssi_item303 = Utils.findRequiredViewAsType( source, R.id.ssi_item303, "field 'ssi_item303'", SSILayout.class);
		target.ssi_item304 = Utils.findRequiredViewAsType( source, R.id.ssi_item304, "field 'ssi_item304'", SSILayout.class);
		target.ssi_item401 = Utils.findRequiredViewAsType( source, R.id.ssi_item401, "field 'ssi_item401'", SSILayout.class);
		target.ssi_item402 = Utils.findRequiredViewAsType( source, R.id.ssi_item402, "field 'ssi_item402'", SSILayout.class);
		target.ssi_item403 = Utils.findRequiredViewAsType( source, R.id.ssi_item403, "field 'ssi_item403'", SSILayout.class);
		target.ssi_item404 = Utils.findRequiredViewAsType( source, R.id.ssi_item404, "field 'ssi_item404'", SSILayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		// Copied into a local so the field can be nulled first and the views cleared through the
		// local afterwards.
		SystemSchemeInfoActivity target = this.target;
		// A repeated unbind lands here, because the first call set target to null.
		if( target == null)
			throw new IllegalStateException( "Bindings already cleared.");
		this.target = null;
		
		// Dropping these references keeps the activity from holding the views, and any later use
		// of the fields fails with a NullPointerException.
		target.ssi_item101 = null;
		target.ssi_item102 = null;
		target.ssi_item103 = null;
		target.ssi_item104 = null;
		target.ssi_item201 = null;
		target.ssi_item202 = null;
		target.ssi_item203 = null;
		target.ssi_item204 = null;
		target.ssi_item301 = null;
		target.ssi_item302 = null;
		target.ssi_item303 = null;
		target.ssi_item304 = null;
		target.ssi_item401 = null;
		target.ssi_item402 = null;
		target.ssi_item403 = null;
		target.ssi_item404 = null;
	}
}
