/*
 * Declares the login screen view, adding a single navigation callback to the base view contract.
 */
package com.cyrolix.nkrx.ui.view;

import com.cyrolix.nkrx.constant.base.BaseView;

/**
 * 登录页视图
 */
public interface LoginView extends BaseView {

  void toActivityMain();

}
