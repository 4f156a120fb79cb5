/*
 * Encodes HTTP requests and decodes responses over a connection. Headers and an optional body sink
 * are written and the request is flushed and finished; then the response headers are read and the
 * body source is opened.
 */
package net.jalvovia.codec;

import okio.Sink;
import okio.Source;

import okhttp3.Request;
import okhttp3.Response;

import okhttp3.internal.connection.RealConnection;

public interface ExchangeCodec {
	RealConnection getConnection();

	Sink createRequestBody(Request request, long contentLength);

	void writeRequestHeaders(Request request);

	void flushRequest();

	void finishRequest();

	Response.Builder readResponseHeaders(boolean expectContinue);

	long reportedContentLength(Response response);

	Source openResponseBody(Response response);

	void cancel();
}
