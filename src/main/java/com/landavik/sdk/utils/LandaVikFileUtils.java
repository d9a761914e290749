/*
 * Reads manifest meta-data and keeps small text files in the app's private storage. Failures
 * become "" for a missing package or key, a log line for a failed write, and null for a failed
 * read.
 */
package com.landavik.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class LandaVikFileUtils {

    /**
     * 读取manifest中的meta-data, 没有时返回""
     */
    public static String getMainChannel(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest has no meta-data; non-string values such as
            // integers come back through toString.
            Object value = info.metaData == null ? null : info.metaData.get(key);
            return value == null ? "" : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void writeFile(Context context, String name, String text) {
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            ALog.e(e.toString());
        }
    }

    /**
     * 没有文件时返回null
     */
    public static String readFile(Context context, String name) {
        try (FileInputStream in = context.openFileInput(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            // Decoding once, after every chunk is joined, keeps a UTF-8 character that is split
            // across two 1024-byte reads whole. An existing empty file gives "", not null.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        }
    }
}
