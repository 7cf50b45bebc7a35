package com.dalvono.commseclib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.CertificatePinner;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class CommseclibTest {
    private static final byte[] KEY = new byte[32];
    private static final String HOST = "api.example.com";

    @Test
    public void cryptoRoundTripsAndRejectsTampering() throws Exception {
        byte[] plain = "hello".getBytes(StandardCharsets.UTF_8);
        byte[] sealed = SecureCrypto.encrypt(plain, KEY);
        // A 5-byte input seals to 33 bytes, 28 bytes beyond the plain text, counted as 12 + 5 +
        // 16.
        assertEquals(12 + 5 + 16, sealed.length);
        assertArrayEquals(plain, SecureCrypto.decrypt(sealed, KEY));
        // Sealing the same input twice must give different bytes, so encrypt's output depends on
        // more than the input and the key.
        assertFalse(Arrays.equals(sealed, SecureCrypto.encrypt(plain, KEY)));
        byte[] tampered = sealed.clone();
        // Flipping one bit at byte 14, or decrypting with a 16-byte key, must throw instead of
        // returning bytes.
        tampered[14] ^= 1;
        assertThrows(GeneralSecurityException.class, () -> SecureCrypto.decrypt(tampered, KEY));
        assertThrows(GeneralSecurityException.class, () -> SecureCrypto.decrypt(sealed, new byte[16]));

        byte[] macKey = new byte[20];
        Arrays.fill(macKey, (byte) 0x0b);
        assertEquals("RFC 4231 case 1", "sDRMYdjbOFNcqK/OrwvxK4gdwgDJgz2nJuk3bC4yz/c=",
                Base64.getEncoder().encodeToString(SecureCrypto.hmacSha256("Hi There".getBytes(StandardCharsets.US_ASCII), macKey)));

        byte[] mask = {1, 2, 3};
        // The 3-byte mask is shorter than the text, and the text holds non-ASCII characters, yet
        // revealString must give back the exact string.
        assertEquals("表格 sheet", StringObfuscator.revealString(StringObfuscator.hide("表格 sheet", mask), mask));
    }

    @Test
    public void interceptorSignsEachRequest() throws Exception {
        Request request = new Request.Builder().url("https://" + HOST + "/v1/items?q=1").build();
        Request signed = proceed(new SecureInterceptor(KEY), request);
        Map<Integer, String> added = new HashMap<>();
        for (String name : signed.headers().names()) {
            String value = signed.header(name);
            // The request had no headers before, so all three were added. The all-digit value is
            // filed under 0 and the others by their length, 24 and 44; 44 is the Base64 length of
            // a 32-byte HMAC-SHA256.
            added.put(value.matches("\\d+") ? 0 : value.length(), value);
        }
        assertEquals(3, added.size());
        // The signed text is the method, the path without its query, the digit value and the
        // 24-character value, joined by newlines. The 44-character header must be the Base64 HMAC
        // of that text.
        String canon = "GET\n/v1/items\n" + added.get(0) + "\n" + added.get(24);
        assertEquals(Base64.getEncoder().encodeToString(SecureCrypto.hmacSha256(canon.getBytes(StandardCharsets.US_ASCII), KEY)), added.get(44));
    }

    /**
     * A chain call with no arguments, such as request(), gets the original request. A call with
     * one argument, proceed, has its request kept and is answered with a 200 response.
     */
    private static Request proceed(Interceptor interceptor, Request request) throws Exception {
        Request[] sent = new Request[1];
        interceptor.intercept((Interceptor.Chain) Proxy.newProxyInstance(Interceptor.Chain.class.getClassLoader(),
                new Class<?>[]{Interceptor.Chain.class}, (p, m, a) -> {
                    if (a == null) return request;
                    sent[0] = (Request) a[0];
                    return new Response.Builder().request(sent[0]).protocol(Protocol.HTTP_1_1).code(200).message("OK").build();
                }));
        return sent[0];
    }

    @Test
    public void guardReportsTamperAndBuildsPinnedSignedClients() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        List<String> found = new ArrayList<>();
        SecureGuard.Config config = new SecureGuard.Config()
                .appSignatureSha256("bm71FNOsvCGeGNDr").onTamper(found::add).aesKey(KEY).hmacKey(KEY);
        SecureGuard.init(context, config, true);
        assertTrue("debug builds check nothing", found.isEmpty());

        SecureGuard.init(context, config, false);
        // signature_mismatch comes first. The other findings depend on the host, so the expected
        // list asks TamperCheck the same questions in the same order.
        List<String> expected = new ArrayList<>(List.of("signature_mismatch"));
        if (TamperCheck.isRooted()) expected.add("rooted");
        if (TamperCheck.isFridaPresent()) expected.add("frida_detected");
        if (TamperCheck.isDebuggerAttached(context)) expected.add("debugger_attached");
        assertEquals(expected, found);
        OkHttpClient client = SecureGuard.secureClientBuilder(new OkHttpClient.Builder()).build();
        assertTrue(client.interceptors().get(0) instanceof SecureInterceptor);
        String pin = "sha256/" + Base64.getEncoder().encodeToString(new byte[32]);
        // The padded pin still pins the host, and the empty and null entries are skipped. With no
        // certificates offered, the pinned host fails, a subdomain carries no pin and passes, and
        // a list of blanks alone pins nothing.
        CertificatePinner pinner = CertPinning.build(HOST, Arrays.asList(" " + pin + " ", "", null));
        assertThrows(SSLPeerUnverifiedException.class, () -> pinner.check(HOST, List.of()));
        pinner.check("other." + HOST, List.of());
        CertPinning.build(HOST, Arrays.asList("", null)).check(HOST, List.of());

        byte[] plain = {5, 6, 7};
        assertArrayEquals(plain, SecureCrypto.decrypt(SecureGuard.encrypt(plain), KEY));
        assertArrayEquals(plain, SecureGuard.decrypt(SecureCrypto.encrypt(plain, KEY)));
    }
}
