/*
 * Reads an InputStream to its end in 8 KB chunks into a byte array, and closes the stream in every
 * case, including when a read fails.
 */
package com.seldenix.space.zh3721.supplier.netutils.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 描    述:IO 工具
 */
public class IOUtils {

    /**
     * 读完整个流并关闭它（响应体读完后即可释放连接）
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        try {
            ByteArrayOutputStream output = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = input.read(buffer)) != -1) {
                output.write(buffer, 0, len);
            }
            return output.toByteArray();
        } finally {
            // If both a read and close throw, the exception from close propagates and the read
            // error is lost, as Java's finally rules dictate.
            input.close();
        }
    }
}
