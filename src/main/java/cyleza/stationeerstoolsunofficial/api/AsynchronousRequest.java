/*
 * Thin wrapper that runs the APIService app.json request in the background.
 */
package cyleza.stationeerstoolsunofficial.api;

import cyleza.stationeerstoolsunofficial.models.AppResponse;

import retrofit2.Callback;

public class AsynchronousRequest {

    APIService apiService;

    /**
     * Package-private, so instances come from within the api package, as getAsynchronous does.
     */
    AsynchronousRequest(APIService apiService) {
        this.apiService = apiService;
    }

    //this method is used to get the response asynchronously
    public void getResponse(Callback<AppResponse> callback)throws NullPointerException {
        apiService.getResponse().enqueue(callback);
    }

}
