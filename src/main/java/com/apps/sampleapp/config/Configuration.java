/*
 * Constants for the Parse service: the base address of its classes endpoint, an app id and a
 * master key.
 */
package com.apps.sampleapp.config;

public class Configuration {

    public static final String BASE_URL = "https://parseapi.back4app.com/classes/";
    public static final String PARSE_APP_ID = "YOUR_PARSE_APP_ID";
    public static final String PARSE_MASTER_KEY = "YOUR_PARSE_MASTER_KEY";
}
