/*
 * Holds a form id, the entries and a listener. The inner SubmitTask, an AsyncTask tied to its
 * FormSubmission, reads entries on its background thread, posts them and reports whether the
 * server answered with a 2xx status. The list must not change while the task runs, because the
 * loop reads it as it is.
 */
package app.form;

import android.content.Context;
import android.os.AsyncTask;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * The answers of one poll, sent to a web form as a url-encoded POST (key=value pairs, one per
 * entry; a key may repeat).
 */
public final class FormSubmission {
    /** True while entries are being collected. */
    public boolean preparing;
    public String formId;
    public ArrayList<FormEntry> entries;
    public FormSubmitListener listener;

    /**
     * Posts the entries to the address given to execute; the result is true for an HTTP 2xx
     * answer.
     */
    public final class SubmitTask extends AsyncTask<String, Void, Boolean> {
        public final Context context;

        public SubmitTask(Context context) {
            this.context = context;
        }

        @Override
        protected Boolean doInBackground(String... urls) {
            HttpURLConnection connection = null;
            try {
                // Such as "entry.1=4&entry.2=Too+hard"
                StringBuilder body = new StringBuilder();
                // An empty list sends an empty body.
                for (FormEntry entry : entries) {
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    // URLEncoder turns spaces into '+' and escapes '&' and '=', so a value "a&b"
                    // goes out as "a%26b" and can't split into two pairs. A null key or value
                    // throws here and the post returns false.
                    body.append(URLEncoder.encode(entry.key, "UTF-8")).append('=').append(URLEncoder.encode(entry.value, "UTF-8"));
                }
                connection = (HttpURLConnection) new URL(urls[0]).openConnection();
                connection.setRequestMethod("POST");
                // setDoOutput lets the request carry a body; getOutputStream then opens the
                // connection for writing.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream output = connection.getOutputStream();
                output.write(body.toString().getBytes("UTF-8"));
                output.close();
                int code = connection.getResponseCode();
                // 3xx and error codes count as failure, just like the exceptions caught below.
                return code >= 200 && code < 300;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            } finally {
                if (connection != null) {
                    // Runs in finally, so the connection is released after success and failure
                    // alike.
                    connection.disconnect();
                }
            }
        }
    }
}
