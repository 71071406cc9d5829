/*
 * Retrofit interface with one GET of app.json, parsed into AppResponse.
 */
package cyleza.stationeerstoolsunofficial.api;

import cyleza.stationeerstoolsunofficial.models.AppResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface APIService {

    @GET("app.json")
    Call<AppResponse> getResponse();

}
