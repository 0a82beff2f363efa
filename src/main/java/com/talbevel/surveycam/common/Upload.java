/*
 * Sends one local file to the upload endpoint as a multipart/form-data POST with two parts, the
 * stored user id and the file bytes, and returns the server's reply body as UTF-8 text. A missing
 * file, a status other than 200 and any exception all return the same "Could not upload" text, so
 * callers can only tell success from failure by comparing against that string.
 */
package com.talbevel.surveycam.common;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Upload {

    /**
     * Part delimiter named in the Content-Type header. Each part opens with "--" plus this value,
     * and the body ends with "--", this value and "--".
     */
    private static final String BOUNDARY = "----SurveyCamBoundary7MA4YWxkTrZu0gW";
    private static final String LINE_END = "\r\n";
    private static final String TWO_HYPHENS = "--";

    String strTime;
    String strKind;

    public Upload() {
    }

    public Upload(String strTime, String strKind) {
        this.strTime = strTime;
        this.strKind = strKind;
    }

    /**
     * The whole exchange blocks the calling thread until the reply has been read.
     */
    public String upLoad2Server(String filePath, Activity activity) {
        File file = new File(filePath);
        // A missing path or a directory returns before any connection is opened.
        if (!file.isFile()) {
            return "Could not upload";
        }
        String userId = new Shared_Preferences(activity).getUserId();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(WebServicesApi.UploadURL).openConnection();
            connection.setDoInput(true);
            connection.setDoOutput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);

            DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
            dos.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
            dos.writeBytes("Content-Disposition: form-data; name=\"user_id\"" + LINE_END + LINE_END);
            // Written as UTF-8 bytes because writeBytes keeps only the low byte of each char.
            dos.write(userId.getBytes("UTF-8"));
            dos.writeBytes(LINE_END);

            dos.writeBytes(TWO_HYPHENS + BOUNDARY + LINE_END);
            dos.writeBytes("Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"" + LINE_END);
            dos.writeBytes("Content-Type: application/octet-stream" + LINE_END + LINE_END);
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] buffer = new byte[8192];
            int bytesRead;
            // The inner finally closes the file even when writing to the connection throws.
            try {
                while ((bytesRead = fileInputStream.read(buffer)) != -1) {
                    dos.write(buffer, 0, bytesRead);
                }
            } finally {
                fileInputStream.close();
            }
            dos.writeBytes(LINE_END);
            dos.writeBytes(TWO_HYPHENS + BOUNDARY + TWO_HYPHENS + LINE_END);
            dos.flush();
            dos.close();

            // getResponseCode sends the buffered request and waits for the reply. Any other
            // status, 201 or 204 included, returns the failure text.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return "Could not upload";
            }
            InputStream inputStream = connection.getInputStream();
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                reply.write(buffer, 0, bytesRead);
            }
            inputStream.close();
            return reply.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return "Could not upload";
        } finally {
            // Runs on every path once openConnection has succeeded, including the non-200 return.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
