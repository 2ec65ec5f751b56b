// Stand-in for com.yandex.metrica.YandexMetricaConfig of AppMetrica (mobmetricalib is served, but
// its activate() rejects the API key that this build carries and it would send to the network):
// the activation settings, here only the API key.
package com.yandex.metrica;

public class YandexMetricaConfig {

    public final String apiKey;

    private YandexMetricaConfig(String apiKey) {
        this.apiKey = apiKey;
    }

    public static Builder newConfigBuilder(String apiKey) {
        return new Builder(apiKey);
    }

    /**
     * No setters here; AppMetrica's builder also offers settings such as withLogs.
     */
    public static class Builder {
        private final String apiKey;

        Builder(String apiKey) {
            this.apiKey = apiKey;
        }

        public YandexMetricaConfig build() {
            return new YandexMetricaConfig(apiKey);
        }
    }
}
