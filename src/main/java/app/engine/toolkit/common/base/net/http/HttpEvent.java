/*
 * Empty event type that HttpClient.dispatch creates and hands to HttpHandler.onEvent.
 */
package app.engine.toolkit.common.base.net.http;

public class HttpEvent {
}
