/*
 * Pairs a view and a presenter for uploading a HeartCustomSchemeTypeReq; the presenter sends it
 * and signals success through uploadDataCallback.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport.logic;

import com.lib.baseui.ui.mvp.IBaseMvpContract;
import com.prinero.yijian.data.req.heartdrun.HeartCustomSchemeTypeReq;

public interface IBCustomSportContract {
	
	interface IView extends IBaseMvpContract.IBaseMvpView<IPresenter> {
		
		void uploadDataCallback();
	}
	
	interface IPresenter extends IBaseMvpContract.IBaseMvpPresenter<IView> {
		
		void uploadData( HeartCustomSchemeTypeReq req);
	}
}
