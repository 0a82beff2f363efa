/*
 * Server URLs, built once from the surveycam.server system property or else localhost port 8089.
 */
package com.talbevel.surveycam.common;

public class WebServicesApi {

    public static String BASE = System.getProperty("surveycam.server", "http://localhost:8089");

    public static String MainURL = BASE + "/service";

    public static String UploadURL = BASE + "/upload";
}
