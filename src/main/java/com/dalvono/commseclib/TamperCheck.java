/*
 * Runs four independent yes/no checks on the current process: whether a signing certificate hashes
 * to an expected SHA-256, whether root traces exist, whether frida's port answers or its library
 * is mapped, and whether a debugger is attached or the app is debuggable. The methods share no
 * state and need no call order. Inside a check, failures read as "not found", or as a mismatch for
 * the signature.
 */
package com.dalvono.commseclib;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.os.Debug;
import android.util.Base64;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;

/** 运行环境检测：签名、Root、Frida、调试器。 */
public final class TamperCheck {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su",
            "/system/sd/xbin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"};
    private static final int FRIDA_PORT = 27042;

    private TamperCheck() {}

    /**
     * True when the SHA-256 (Base64, no wrap) of one of the package's current signing certificates
     * equals the expected value. Any lookup failure counts as a mismatch.
     */
    @SuppressWarnings("deprecation")
    public static boolean verifySignature(Context ctx, String expectedSha256B64) {
        try {
            PackageManager pm = ctx.getPackageManager();
            Signature[] sigs;
            // From API 28 signers come through signingInfo, while older releases fill only the
            // signatures array, so each branch asks for the flag its release understands.
            if (Build.VERSION.SDK_INT >= 28) {
                sigs = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES)
                        .signingInfo.getApkContentsSigners();
            } else {
                sigs = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (sigs == null) return false;
            // Trimming lets a pasted value with stray spaces or a newline still match; a null
            // expected value throws here and the catch turns it into false.
            String expected = expectedSha256B64.trim();
            for (Signature s : sigs) {
                byte[] hash = MessageDigest.getInstance("SHA-256").digest(s.toByteArray());
                // NO_WRAP matters: without it the encoder adds a trailing newline, so the string
                // would never equal the expected value.
                if (Base64.encodeToString(hash, Base64.NO_WRAP).equals(expected)) return true;
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }

    /** test-keys build tags, or an su binary in one of the usual places. */
    public static boolean isRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String p : SU_PATHS) {
            if (new File(p).exists()) return true;
        }
        return false;
    }

    /** The frida server's default port open on this device, or a frida library mapped into us. */
    public static boolean isFridaPresent() {
        return localPortOpen(FRIDA_PORT) || mapsContain("frida");
    }

    /** A debugger connected now, or the app built debuggable. */
    public static boolean isDebuggerAttached(Context ctx) {
        return Debug.isDebuggerConnected()
                || (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * Probes on a short-lived thread, because init may run on the main thread where Android
     * forbids socket calls. Gives up after about half a second.
     */
    private static boolean localPortOpen(int port) {
        AtomicBoolean open = new AtomicBoolean();
        // The connect runs on its own thread, and the result comes back through the AtomicBoolean
        // so the write is visible to the waiting thread.
        Thread t = new Thread(() -> {
            try (Socket s = new Socket()) {
                s.connect(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 300);
                open.set(true);
            } catch (IOException ignored) {
                // Closed port: nothing listening.
            }
        });
        t.start();
        try {
            // The join waits 500 ms against a 300 ms connect timeout; if the thread is still
            // running then, false is returned even if the connect succeeds later.
            t.join(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return open.get();
    }

    private static boolean mapsContain(String word) {
        try (BufferedReader r = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = r.readLine()) != null) {
                // Each line is lowercased, so a match ignores case only when the word passed in is
                // itself lowercase, as "frida" is.
                if (line.toLowerCase().contains(word)) return true;
            }
        } catch (IOException ignored) {
            // No maps file (not Linux): nothing found.
        }
        return false;
    }
}
