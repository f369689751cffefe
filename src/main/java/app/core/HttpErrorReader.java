/*
 * Wraps an HttpURLConnection so that a failed response can be turned into a readable message, and
 * disconnects it on close. readErrorMessage returns null for any 2xx code and otherwise gives the
 * URL, status and error body text, so it has to run before close.
 */
package app.core;

import app.logging.Logger;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection connection) {
        this.connection = connection;
    }

    public final String readErrorMessage() {
        try {
            // Example: 204 / 100 gives 2 and returns null; if the code cannot be read, the
            // IOException is ignored and building the message is tried anyway.
            if (connection.getResponseCode() / 100 == 2) return null;
        } catch (IOException ignored) {
        }

        try {
            StringBuilder builder = new StringBuilder()
                    .append("Unable to fetch ").append(connection.getURL())
                    .append(". Failed with ").append(connection.getResponseCode()).append('\n');
            // A reply without an error body has no error stream: the message then ends after the
            // status.
            InputStream errorStream = connection.getErrorStream();
            if (errorStream == null) {
                return builder.toString();
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(errorStream));
            StringBuilder errorText = new StringBuilder();
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Each line keeps a trailing newline, so a 404 with a one-line body gives the
                    // status line followed by that line.
                    errorText.append(line).append('\n');
                }
            } finally {
                // Close errors are swallowed so that the text already read is still returned.
                try {
                    reader.close();
                } catch (Exception unused) {
                }
            }
            return builder.append(errorText.toString()).toString();
        } catch (IOException exception) {
            Logger.error("get error failed ", exception);
            return exception.getMessage();
        }
    }

    @Override
    public final void close() {
        // Disconnecting releases the connection, so nothing can be read from it afterwards.
        connection.disconnect();
    }
}
