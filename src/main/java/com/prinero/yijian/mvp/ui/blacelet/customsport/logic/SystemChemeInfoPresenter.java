/*
 * Loads scheme information for one agency id by posting a HeartSystemSchemeInfoReq built from that
 * id, then passes the returned HeartDriveRunTypeResp to the attached view. On error the message is
 * shown as a toast and the view gets no callback.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.req.heartdrun.HeartSystemSchemeInfoReq;
import com.prinero.yijian.data.resp.heartdrun.HeartDriveRunTypeResp;

import io.reactivex.disposables.Disposable;

public class SystemChemeInfoPresenter extends AbsBasePresenter<ISystemSchemeInfoContract.IView> implements ISystemSchemeInfoContract.IPresenter{
	
	@Override
	public void getData( String cgAgencyId) {
		HttpLoader.getInstance().postJson( new HeartSystemSchemeInfoReq( cgAgencyId), new HttpCallback<HeartDriveRunTypeResp>() {
			
			@Override
			public void onSubscribe( Disposable d) {
			
			}
			
			@Override
			public void onSuccess( HeartDriveRunTypeResp data, int code, String msg) {
				// Delivery is skipped if the view has already detached, so a late response cannot
				// reach a destroyed screen.
				if( getView() != null)
					getView().getDataCallback( data);
			}
			
			@Override
			public void onError( int code, Throwable e) {
				ToastUtils.show(e.getMessage());
			}
		});
	}
}
