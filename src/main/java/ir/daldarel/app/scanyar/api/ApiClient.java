package ir.daldarel.app.scanyar.api;

import i.G;

public class ApiClient {

    public static String baseUrl = "https://service.example/";
    private static G client;

    /**
     * Built once on first call; changing baseUrl afterwards has no effect on the cached client.
     */
    public static G getClient() {
        if (client == null) {
            G.a_2 builder = new G.a_2();
            builder.a(baseUrl);
            builder.a(i.a.a.a_2.a());
            client = builder.a();
        }

        return client;
    }
}
