/*
 * Posts usage events to the server off the main thread: execute(events...) or
 * executeOnExecutor(executor, events...) sends all the events given in one recordEvents call on the
 * service passed in. The server's answer is returned as the task's result; a failed post is logged
 * and gives null, so a lost usage event never disturbs the screen that sent it.
 */
package tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.zentato.android.remote.Event;
import com.zentato.android.remote.LogEventResponse;
import com.zentato.android.remote.ZentaToApi;

public class AddFindingTask extends AsyncTask<Event, Void, LogEventResponse> {
    private static final String TAG = "AddFindingTask";

    private final ZentaToApi service;

    public AddFindingTask(ZentaToApi service) {
        this.service = service;
    }

    @Override
    protected LogEventResponse doInBackground(Event... events) {
        try {
            return service.recordEvents(events);
        } catch (Exception e) {
            Log.w(TAG, "Could not post " + events.length + " event(s)", e);
            return null;
        }
    }
}
