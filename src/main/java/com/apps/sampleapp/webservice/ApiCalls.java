/*
 * Declares a Retrofit service whose two GET calls fetch up to 10000 records, latest updated first,
 * each sending an application id and REST key as headers.
 */
package com.apps.sampleapp.webservice;

import com.apps.sampleapp.model.ImagesCountResponse;
import com.apps.sampleapp.model.LyricsResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ApiCalls {
    /**
     * The leading minus in order sorts by updatedAt descending.
     */
    @GET("Yash?order=-updatedAt&limit=10000")
    Call<ImagesCountResponse> GetImages(@Header("X-Parse-Application-Id") String appId,
                                                @Header("X-Parse-REST-API-Key") String appKey);
    /**
     * Same query and headers, but reads the lyrics endpoint into a LyricsResponse.
     */
    @GET("kgf_lyrics?order=-updatedAt&limit=10000")
    Call<LyricsResponse> GetLyrics(@Header("X-Parse-Application-Id") String appId,
                                   @Header("X-Parse-REST-API-Key") String appKey);

}
