/*
 * Lazily builds one shared Retrofit instance that points at baseUrl and converts bodies with Gson,
 * for creating the API service interfaces.
 */
package ir.daldarel.app.scanyar.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static String baseUrl = "https://service.example/";
    private static Retrofit client;

    public static Retrofit getClient() {
        // baseUrl is read only on the first call, so changing it after the client is built has no
        // effect.
        if (client == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl);
            builder.addConverterFactory(GsonConverterFactory.create());
            client = builder.build();
        }

        return client;
    }
}
