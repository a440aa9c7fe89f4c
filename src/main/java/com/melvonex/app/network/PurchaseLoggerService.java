/*
 * IntentService that posts one log entry per intent: the "extra_log_info" string and the current
 * user's manager name go as form fields to a fixed endpoint, and the reply body is written to the
 * debug log.
 */
package com.melvonex.app.network;

import android.app.IntentService;
import android.content.Intent;

import com.melvonex.app.features.auth.UserSession;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import logging.Logger;

public class PurchaseLoggerService extends IntentService {

    public PurchaseLoggerService() {
        super("PurchaseLoggerService");
    }
    @Override
    public void onCreate() {
        super.onCreate();

    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String info = intent.getStringExtra("extra_log_info");
        // A new client is built for each intent, so requests share no connection pool.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();

        FormBody formBody = new FormBody.Builder()
                .add("data[log]", info)
                .add("data[user]", UserSession.getCurrentUser().getManagerName())
                .build();
        Request request = new Request.Builder()
                .url("https://www.vodservice.example/api/fa/v1/app/app/log")
                .post(formBody)
                .build();
        try {
            // The blocking execute runs on the IntentService worker thread, which handles intents
            // one at a time; any failure is caught and printed.
            Response response = client.newCall(request).execute();
            Logger.debug("log response:[%s]",response.body().string());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
