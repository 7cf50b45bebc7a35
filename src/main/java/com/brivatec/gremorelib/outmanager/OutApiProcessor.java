/*
 * Sends user feedback with OkHttp to the URL that AppConfig gives.
 */
package com.brivatec.gremorelib.outmanager;

import com.google.gson.Gson;
import com.lezhi.gremoreadlib.AppConfig;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Calls to the maker's API.
 */
public class OutApiProcessor {
    /**
     * Posts the feedback as JSON; throws when the request fails or is refused.
     */
    public static void feedback(String content, String contact) throws IOException {
        Map<String, String> map = new HashMap<>();
        map.put("content", content);
        map.put("contact", contact);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(map));
        Request request = new Request.Builder().url(AppConfig.getFeedbackUrl()).post(body).build();
        // execute blocks until the reply arrives, so this must run off the main thread, and
        // try-with-resources closes the response. A 500 reply throws an IOException with the
        // message "feedback refused: 500".
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("feedback refused: " + response.code());
            }
        }
    }
}
