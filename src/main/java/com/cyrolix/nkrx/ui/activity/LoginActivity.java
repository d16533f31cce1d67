/*
 * Login screen that passes the account, the password and the remember-me choice to
 * AccountPresenter, and answers the presenter through the LoginView callbacks. When remember-me
 * was saved in SharedPreferencesUtil it refills the fields on start. toActivityMain opens
 * MainActivity and finishes this screen.
 */
package com.cyrolix.nkrx.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.cyrolix.nkrx.R;
import com.cyrolix.nkrx.constant.base.BaseMvpActivity;
import com.cyrolix.nkrx.presenter.AccountPresenter;
import com.cyrolix.nkrx.ui.view.LoginView;
import com.cyrolix.nkrx.util.SharedPreferencesUtil;

/**
 * 登录页：账号、密码、记住我
 */
public class LoginActivity extends BaseMvpActivity<AccountPresenter<LoginView>> implements LoginView {

    /**
     * Looked up in initView and read again on every click.
     */
    private EditText etAccount;
    private EditText etPassword;
    private CheckBox ckRememberMe;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        // The presenter is created before the click listener that uses it is set.
        mPresenter = new AccountPresenter<>(this);
        etAccount = findViewById(R.id.et_account);
        etPassword = findViewById(R.id.et_password);
        ckRememberMe = findViewById(R.id.ck_remember_me);
        Button btnLogin = findViewById(R.id.btn_login);

        // 记住我：回填账号密码
        if (SharedPreferencesUtil.get(SharedPreferencesUtil.LOGIN_IS_REMEMBER_ME, false)) {
            // Both fields fall back to empty text when nothing was stored.
            ckRememberMe.setChecked(true);
            etAccount.setText(SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_NUM, ""));
            etPassword.setText(SharedPreferencesUtil.get(SharedPreferencesUtil.ACCOUNT_PWD, ""));
        }
        // Values are read at click time, so anything typed after the refill is sent.
        btnLogin.setOnClickListener(v -> mPresenter.doLogin(etAccount.getText().toString(),
                etPassword.getText().toString(), ckRememberMe.isChecked()));
    }

    @Override
    public void toActivityMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the login screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }

    @Override
    public void onSuccess(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        // Only the error path hides the loading indicator; onSuccess leaves it as it is.
        hideLoading();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void runOnMainThread(Runnable runnable) {
        // Lets code on other threads run UI work through the view interface.
        runOnUiThread(runnable);
    }
}
