package com.talrarex.sdk.example;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.talrarex.sdk.client.ApiApplication;

import org.robolectric.Shadows;

import xbh.platform.middleware.MiddleWareService;

/**
 * The example app's Application. It does only the host's part: on a panel, Android finds the
 * middleware service for ApiApplication's bind. Here Robolectric is told to hand ApiApplication the
 * stand-in's binder, before onCreate binds.
 */
public class ExampleApplication extends ApiApplication {
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        Intent intent = new Intent("xbh.platform.middleware.MiddleWareService").setPackage("xbh.platform.middleware");
        Shadows.shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName("xbh.platform.middleware", MiddleWareService.class.getName()),
                new MiddleWareService().onBind(intent));
    }
}
