/*
 * Receives a response body on the main thread, or null on failure.
 */
package com.galvera.Galvera.communication.api;

public interface ResponseHandler {
   void onResponse(String body);
}
