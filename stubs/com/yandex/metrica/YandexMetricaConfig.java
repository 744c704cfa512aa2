// Stand-in for the analytics vendor's SDK (see YandexMetrica): the configuration the app activates with.
package com.yandex.metrica;

public final class YandexMetricaConfig {
  final String apiKey;

  private YandexMetricaConfig(String apiKey) {
    this.apiKey = apiKey;
  }

  public static Builder newConfigBuilder(String apiKey) {
    return new Builder(apiKey);
  }

  /**
   * Keeps only the key; the real builder also takes further settings.
   */
  public static final class Builder {
    private final String apiKey;

    private Builder(String apiKey) {
      this.apiKey = apiKey;
    }

    public YandexMetricaConfig build() {
      return new YandexMetricaConfig(apiKey);
    }
  }
}
