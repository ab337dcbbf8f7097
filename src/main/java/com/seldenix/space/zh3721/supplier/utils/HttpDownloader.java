/*
 * Downloads a URL into a file through a plain HttpURLConnection, skipping the request when the
 * target file already exists, and reports the outcome as an int code.
 */
package com.seldenix.space.zh3721.supplier.utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class HttpDownloader {
    private URL url = null;
    FileUtils fileUtils = new FileUtils();

    /**
     * 根据URL下载文件，
     */
    public int downfile(String urlStr, String path, String fileName) {

        // path and fileName are joined without a separator, so path must end with one. The method
        // returns 1 when the file exists, -1 when writing yields null or an IOException occurs,
        // and 0 otherwise.
        if (fileUtils.isFileExist(path + fileName)) {
            return 1;//文件已存在
        } else {
            try {
                InputStream is = getInputStream(urlStr);
                File resultFile = fileUtils.write2SDFromInput(path, fileName, is);
                if (resultFile == null) {
                    return -1;//下载失败
                }
            } catch (IOException e) {
                e.printStackTrace();
                return -1;//下载失败
            }
        }
        return 0;
    }


    public InputStream getInputStream(String urlStr) throws IOException {
        InputStream is = null;
        HttpURLConnection connection = null;
        try {
            // A malformed URL is logged and yields null instead of throwing; other I/O failures
            // propagate to the caller.
            url = new URL(urlStr);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestProperty("Connection", "close");
            connection.connect();

            is = connection.getInputStream();
        } catch (MalformedURLException e1) {
            e1.printStackTrace();
        }
        return is;
    }
}
