package com.app.cutebabywallpaper.utils;

import android.annotation.SuppressLint;
import android.app.Application;

import b3.n_2;

import h3.b_2;
import h3.c_2;

import app.common.FontUtils;

public class MyApp extends Application {

    @SuppressLint("MissingSuperCall")
    @Override
    public void onCreate() {
        FontUtils.setCustomFont(getApplicationContext(),"SERIF","fonts/Roboto-Light.ttf");
        n_2.a(this, new c_2() {
            @Override
            public void a(b_2 initializationStatus) { }
        });
        // Not stored in a field. Its constructor registers it with the application, which keeps it
        // referenced.
        new AppOpenManager(this);
    }
}
