package net.jalvovia.codec;

import streams.PlayerManager;
import streams.VideoResultHolder;

import messages.MusicRadioHolder;
import messages.Response;
import messages.ResponseHeaders;

import connection.LoaderEntry;

public interface ExchangeCodec {
	LoaderEntry getConnection();

	VideoResultHolder createRequestBody(MusicRadioHolder request, long contentLength);

	void writeRequestHeaders(MusicRadioHolder request);

	void flushRequest();

	void finishRequest();

	ResponseHeaders readResponseHeaders(boolean expectContinue);

	long reportedContentLength(Response response);

	PlayerManager openResponseBody(Response response);

	void cancel();
}
