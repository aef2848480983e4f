package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.content.Context;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.InstanceIdResult;

import unnamed.HomeNewsLoader;

/**
 * Keeps the instance-ID token as "api_key" in the "GCM" preferences; the news API sends it as its
 * Apikey. The home's news strips are then loaded again with it.
 */
public class TokenSuccessListener implements OnSuccessListener<InstanceIdResult> {
    public final TokenFetchTask task;

    public TokenSuccessListener(TokenFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        task.activity.getSharedPreferences("GCM", Context.MODE_PRIVATE).edit()
                .putString("api_key", result.getToken()).apply();
        HomeNewsLoader.load(task.activity);
    }
}
