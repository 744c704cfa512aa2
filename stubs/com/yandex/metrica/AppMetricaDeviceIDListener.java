// Stand-in for the analytics vendor's SDK (see YandexMetrica): the answer to a device-id request.
package com.yandex.metrica;

public interface AppMetricaDeviceIDListener {
  void onLoaded(String deviceId);

  void onError(Reason reason);

  enum Reason {
    /** The id was asked for before YandexMetrica.activate. */
    NOT_ACTIVATED
  }
}
