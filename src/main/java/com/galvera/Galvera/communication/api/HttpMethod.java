/*
 * Verbs passed by name as the connection's request method.
 */
package com.galvera.Galvera.communication.api;

public enum HttpMethod {
   GET,
   POST
}
