/*
 * Runs each request on a new thread against the shared base URL and reads the whole response body
 * as text. The body then goes to the handler on the main thread, and any failure gives a null body
 * instead of an exception.
 */
package com.galvera.Galvera.communication.api;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.apache.http.HttpEntity;

public final class HttpClient {
   /**
    * Prefix for every request path, so it must be set before the first request; the test points it
    * at a local mock server.
    */
   public static String baseUrl;

   public static void request(HttpMethod method, String path, HttpEntity entity, ResponseHandler handler) {
      new Thread(() -> {
         String body;
         try {
            HttpURLConnection connection = (HttpURLConnection)new URL(baseUrl + path).openConnection();
            connection.setRequestMethod(method.name());
            // The \A delimiter makes next() return the whole stream as one token, and an empty
            // body makes next() throw, which ends in the catch with null.
            body = new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
         } catch(Exception e) {
            body = null;
         }
         String response = body;
         if(handler != null) {
            // Posting to the main looper lets handlers touch views. With no handler, the reply is
            // read and dropped.
            new Handler(Looper.getMainLooper()).post(() -> handler.onResponse(response));
         }
      }).start();
   }
}
