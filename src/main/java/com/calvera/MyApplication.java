/*
 * Application class that clears the debug flag once it is attached to its base context. On
 * creation it reports the onCreate join point, runs the app initializer, runs the base class's
 * setup and then switches logging off. The static initializer builds the join point once, when the
 * class loads, so every onCreate call reuses the same instance.
 */
package com.calvera;

import android.content.Context;
import android.text.TextUtils;

import com.calvera.baseresource.base.BaseApplicationRes;

import app.core.startup.init.manager.AppInitializer;
import lib.log.config.settings.LogSettings;
import h.b.a.a_2;
import h.b.b.a.b_2;
import h.b.b.a.c_2;
import h.b.b.a.d_2;
import h.b.b.a.f_2;

import java.util.StringTokenizer;

public class MyApplication extends BaseApplicationRes {

    // Static join point for the execution of onCreate.
    public static final a_2.a_3 onCreateJoinPoint;

    static {
        // Builds the onCreate signature. The hex "1" modifiers parse to 1, and the return type is
        // "void". The parameter, name and exception lists are split on ':', with each array sized
        // by its token count.
        b_2 factory = new b_2("MyApplication.java", MyApplication.class);
        int modifiers = Integer.parseInt("1", 16);
        Class declaringClass = b_2.a("com.calvera.MyApplication", factory.b);
        StringTokenizer parameterTypeTokens = new StringTokenizer("", ":");
        int parameterTypeCount = parameterTypeTokens.countTokens();
        Class[] parameterTypes = new Class[parameterTypeCount];
        int index = 0;
        for (int i = 0; i < parameterTypeCount; i++) {
            parameterTypes[i] = b_2.a(parameterTypeTokens.nextToken(), factory.b);
        }
        StringTokenizer parameterNameTokens = new StringTokenizer("", ":");
        int parameterNameCount = parameterNameTokens.countTokens();
        String[] parameterNames = new String[parameterNameCount];
        for (int i = 0; i < parameterNameCount; i++) {
            parameterNames[i] = parameterNameTokens.nextToken();
        }
        StringTokenizer exceptionTypeTokens = new StringTokenizer("", ":");
        int exceptionTypeCount = exceptionTypeTokens.countTokens();
        Class[] exceptionTypes = new Class[exceptionTypeCount];
        for (; index < exceptionTypeCount; index++) {
            exceptionTypes[index] = b_2.a(exceptionTypeTokens.nextToken(), factory.b);
        }
        Class returnType = b_2.a("void", factory.b);
        d_2 signature = new d_2(modifiers, "onCreate", declaringClass, parameterTypes, parameterNames, exceptionTypes, returnType);
        onCreateJoinPoint = new c_2.a_2(factory.d++, "method-execution", signature, new f_2(factory.a, factory.c, 34));
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // The two literals are equal, so this branch runs and isDebug is set to false.
        if (TextUtils.equals("release", "release")) {
            isDebug = false;
        } else {
            isDebug = true;
        }
    }

    @Override
    public void onCreate() {
        b_2.a(onCreateJoinPoint, this, this);
        // AppInitializer runs before super.onCreate, and logging is switched off only after both
        // have returned.
        AppInitializer.getInstance().init();
        super.onCreate();
        LogSettings.setEnabled(false);
        LogSettings.setVerbose(false);
    }
}
