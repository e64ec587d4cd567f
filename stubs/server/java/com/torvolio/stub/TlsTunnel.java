/*
 * Stand-in for the TLS side of the Aliyun OSS object storage (https://<bucket>.oss-cn-*.aliyuncs.com)
 * and of the base stations' upload service (https://upload-service.example).
 * The app reaches it as its HTTPS proxy (https.proxyHost/https.proxyPort): each `CONNECT host:443` is
 * answered 200, TLS is ended here with the stand-in's self-signed *.aliyuncs.com key (the key store
 * that the app trusts, javax.net.ssl.trustStore), and the plain HTTP inside is relayed to BackendStub's
 * server, which routes it by its Host header.
 */
package com.torvolio.stub;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

final class TlsTunnel {
    private final ServerSocket server;
    private final KeyManager[] keys;
    private final int target;

    private TlsTunnel(int port, int target) throws IOException, GeneralSecurityException {
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "").toCharArray();
        KeyStore store = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            store.load(in, pass);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(store, pass);
        keys = kmf.getKeyManagers();
        this.target = target;
        server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        daemon(() -> {
            while (!server.isClosed()) {
                try {
                    Socket client = server.accept();
                    daemon(() -> serve(client));
                } catch (IOException closed) {
                    return;
                }
            }
        });
    }

    /** A tunnel on https.proxyPort to the server on this port, or null if https.proxyPort is not set. */
    static TlsTunnel open(int target) throws IOException {
        String port = System.getProperty("https.proxyPort");
        try {
            return port == null ? null : new TlsTunnel(Integer.parseInt(port), target);
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    void close() {
        try {
            server.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void serve(Socket client) {
        try {
            InputStream in = client.getInputStream();
            String request = line(in);
            while (!line(in).isEmpty()) ; // the proxy headers
            // Unlike a real HTTPS proxy, which tunnels to any host it can reach, this one answers
            // 502 to every other CONNECT target and opens no connection.
            if (!request.matches("CONNECT ([^ ]+\\.aliyuncs\\.com|upload-service\\.example):443 .*")) { // the object storage and the upload service
                client.getOutputStream().write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                client.close();
                return;
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
            // the first TLS provider now: Conscrypt under Robolectric (the JDK's own TLS cannot start beside it)
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(keys, null, null);
            SSLSocket secure = (SSLSocket) context.getSocketFactory().createSocket(client, null, client.getPort(), true);
            secure.setUseClientMode(false);
            Socket plain = new Socket(InetAddress.getLoopbackAddress(), target);
            daemon(() -> pipe(secure, plain));
            pipe(plain, secure);
        } catch (IOException | GeneralSecurityException e) {
            close(client);
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; b.write(c)) if (c < 0) throw new IOException("closed");
        return b.toString("ISO-8859-1").trim();
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
            // the other side closed
        }
        close(from);
        close(to);
    }

    private static void close(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "tls-tunnel");
        t.setDaemon(true);
        t.start();
    }
}
