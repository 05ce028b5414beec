/*
 * Posts a custom-scheme request as JSON through the shared HttpLoader and, on success, notifies
 * the attached view through uploadDataCallback. A failure only shows the exception message as a
 * toast, and the response string is not read.
 */
package com.prinero.yijian.mvp.ui.blacelet.customsport.logic;

import com.lib.baseui.ui.mvp.presenter.AbsBasePresenter;
import com.lib.http.callback.HttpCallback;
import com.lib.http.load.HttpLoader;
import com.lib.utils.toast.ToastUtils;
import com.prinero.yijian.data.req.heartdrun.HeartCustomSchemeTypeReq;

import io.reactivex.disposables.Disposable;

public class BCustomSportPresenter extends AbsBasePresenter<IBCustomSportContract.IView> implements IBCustomSportContract.IPresenter{
	
	@Override
	public void uploadData( HeartCustomSchemeTypeReq req) {
		HttpLoader.getInstance().postJson( req, new HttpCallback<String>() {
			
			@Override
			public void onSubscribe( Disposable d) {
			
			}
			
			@Override
			public void onSuccess( String data, int code, String msg) {
				// The view may have detached before the response arrives, so the callback is
				// skipped when getView() is null.
				if( getView() != null)
					getView().uploadDataCallback();
			}
			
			@Override
			public void onError( int code, Throwable e) {
				ToastUtils.show(e.getMessage());
			}
		});
	}
}
