/*
 * Fills BaseFragment's four template hooks with no work: layout id 0, empty view and data setup,
 * and a null presenter.
 */
package com.prinero.yijian.mvp.ui.my.bodydata.weightrecord;

import com.prinero.yijian.base.BaseFragment;
import com.prinero.yijian.base.BasePresenter;

public class WeightRecordYearFragment extends BaseFragment {

    @Override
    protected int setLayoutResourceID() {
        return 0;
    }

    @Override
    protected void setUpView() {

    }

    @Override
    protected void setUpData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

}
