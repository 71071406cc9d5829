/*
 * Builds the Retrofit client for the remote API and keeps one shared instance. getInstance creates
 * a default instance on first use, and setInstance replaces it with one that uses a given
 * OkHttpClient. getAsynchronous lazily wraps that instance's APIService in an AsynchronousRequest.
 */
package cyleza.stationeerstoolsunofficial.api;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class StationeersTools {

    /**
     * Retrofit requires the base URL to end with a slash, so relative paths like app.json resolve
     * under it.
     */
    private static final String API = "http://appdata.example/StationeersToolsUnofficial/";


    private APIService apiService;
    private static volatile StationeersTools instance;
    private volatile AsynchronousRequest asynchronous;


    public static StationeersTools getInstance() {
        if (instance == null) {
            instance = new StationeersTools();
        }

        return instance;
    }

    public static void setInstance(OkHttpClient client) {
        // Replaces any existing instance; references taken earlier keep using the old one.
        instance = new StationeersTools(client);
    }

    public StationeersTools(){
        // Gson converts the JSON body into the declared response types.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    private StationeersTools(OkHttpClient client) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }

    private StationeersTools(Cache cache) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(API)
                .client(new OkHttpClient.Builder()
                        .cache(cache)
                        .build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        apiService = retrofit.create(APIService.class);
    }


    public AsynchronousRequest getAsynchronous() {
        if (asynchronous == null) {
            // Built once per instance and bound to this instance's apiService.
            asynchronous = new AsynchronousRequest(apiService);
        }
        return asynchronous;
    }
}
