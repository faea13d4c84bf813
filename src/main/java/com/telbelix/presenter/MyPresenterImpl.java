/*
 * Presenter that asks MyModelImpl for the user's data by token and relays the success, logged-out
 * and error callbacks unchanged to the onMyView it was built with.
 */
package com.telbelix.presenter;

import com.telbelix.model.MyModel;
import com.telbelix.model.MyModelImpl;
import com.telbelix.view.onMyView;

public class MyPresenterImpl implements onMyView, MyPresenter {
    private onMyView mOnMyView;
    private MyModel mMyModel;

    public MyPresenterImpl(onMyView onMyView) {
        this.mOnMyView = onMyView;
        this.mMyModel = new MyModelImpl();
    }

    @Override
    public void onSuccess(int type, String response) {
        mOnMyView.onSuccess(type, response);
    }

    @Override
    public void onLoginOut() {
        mOnMyView.onLoginOut();
    }

    @Override
    public void onError() {
        mOnMyView.onError();
    }

    @Override
    public void getMyUrlData(String token) {
        // Passes itself to the model as the onMyView listener.
        mMyModel.getMyUrlData(token, this);
    }

}
