/*
 * Pairs a view and a presenter for loading scheme data: getData takes an agency id, and
 * getDataCallback returns the HeartDriveRunTypeResp to the view.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;

public interface ISystemSchemeInfoContract {
	
	interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
		
		void getDataCallback( HeartDriveRunTypeResp data);
	}
	
	interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
		
		void getData( String cgAgencyId);
	}
}
