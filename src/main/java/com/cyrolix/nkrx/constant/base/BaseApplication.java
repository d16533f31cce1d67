/*
 * Application subclass with no members, keeping the platform's default behavior.
 */
package com.cyrolix.nkrx.constant.base;

import android.app.Application;

public class BaseApplication extends Application{
}
