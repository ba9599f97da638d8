/*
 * Builds a new Retrofit client on each getApiCalls call, reading baseUrl at that moment, with a
 * Gson converter turning JSON answers into the model classes.
 */
package com.apps.sampleapp.webservice;

import com.apps.sampleapp.config.Configuration;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Creates the Retrofit implementation of ApiCalls on the base URL set here.
 */
public class ApiClient {

    /**
     * Where the Parse classes are served; the start and tests point it at this machine.
     */
    public static String baseUrl = Configuration.BASE_URL;

    /**
     * Because baseUrl is read here, a change takes effect for the next caller only. Retrofit
     * requires it to end in a slash, as the tests' "/classes/" does.
     */
    public static ApiCalls getApiCalls() {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiCalls.class);
    }
}
