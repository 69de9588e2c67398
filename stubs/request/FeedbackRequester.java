// Stand-in for the client of the feedback server, which cannot be had: it takes what is sent and
// writes it to the log, as a server that accepted it.
package request;

import android.util.Log;

public class FeedbackRequester {
    private static final FeedbackRequester instance = new FeedbackRequester();

    public static FeedbackRequester getInstance() {
        return instance;
    }

    public void send(String content, String contact) {
        Log.i("feedback", content + " / " + contact);
    }
}
