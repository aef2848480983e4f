/*
 * Background task that FirstActivity starts when no api_key is stored; it requests this app's
 * Firebase instance ID and passes the result to TokenSuccessListener, which is built with this
 * task.
 */
package com.evnetor.bhoo.abhilekh.landrecords.MPLandRecordsBhooAbhilekhi.Activities;

import android.os.AsyncTask;

import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.FirebaseInstanceId;

public class TokenFetchTask extends AsyncTask<Void, Void, Void> {
    public final FirstActivity activity;

    public TokenFetchTask(FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... voids) {
        FirebaseInstanceId.getInstance(FirebaseApp.getInstance()).getInstanceId().addOnSuccessListener(new TokenSuccessListener(this));
        return null;
    }
}
