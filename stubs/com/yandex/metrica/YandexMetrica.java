// A plain stand-in for the analytics vendor's SDK, whose service can't be reached from here.
// It keeps the activation, logs what the app reports, and hands out a device id of its own: a
// random id made once and kept in the app's preferences, delivered later on the main thread.
package com.yandex.metrica;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public final class YandexMetrica {
  private static final String TAG = "YandexMetrica";

  private static Context context;

  private YandexMetrica() {
  }

  public static void activate(Context context, YandexMetricaConfig config) {
    YandexMetrica.context = context.getApplicationContext();
    Log.i(TAG, "activated with key " + config.apiKey);
  }

  public static void enableActivityAutoTracking(Application application) {
    // This stub only logs resume and pause; the real SDK tracks sessions from these callbacks.
    application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
      @Override
      public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
      }

      @Override
      public void onActivityStarted(Activity activity) {
      }

      @Override
      public void onActivityResumed(Activity activity) {
        Log.i(TAG, "resumed " + activity.getClass().getSimpleName());
      }

      @Override
      public void onActivityPaused(Activity activity) {
        Log.i(TAG, "paused " + activity.getClass().getSimpleName());
      }

      @Override
      public void onActivityStopped(Activity activity) {
      }

      @Override
      public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
      }

      @Override
      public void onActivityDestroyed(Activity activity) {
      }
    });
  }

  public static void reportAppOpen(Activity activity) {
    // This stub only logs the open; the real SDK reports it to its service as an event.
    Log.i(TAG, "app open: " + activity.getClass().getSimpleName());
  }

  public static void requestAppMetricaDeviceID(AppMetricaDeviceIDListener listener) {
    final Context activated = context;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (activated == null) {
        listener.onError(AppMetricaDeviceIDListener.Reason.NOT_ACTIVATED);
        return;
      }
      SharedPreferences preferences = activated.getSharedPreferences(TAG, Context.MODE_PRIVATE);
      String deviceId = preferences.getString("device_id", null);
      if (deviceId == null) {
        deviceId = UUID.randomUUID().toString().replace("-", "");
        preferences.edit().putString("device_id", deviceId).apply();
      }
      listener.onLoaded(deviceId);
    });
  }
}
