// Stand-in for a network receipt printer (ESC/POS over raw TCP), which this machine has none of.
package com.obraro.stub.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/** Accepts connections on 127.0.0.1 and keeps, in order, every byte the app sends it. */
public final class Printer {
    /** The raw printing port printers listen on. */
    public static final int RAW_PORT = 9100;

    private final ServerSocket server;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();

    private Printer(ServerSocket server) {
        this.server = server;
    }

    /** Starts on 127.0.0.1:port (0 = any free port). */
    public static Printer start(int port) throws IOException {
        ServerSocket server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Printer printer = new Printer(server);
        Thread accept = new Thread(printer::accept, "printer-accept");
        accept.setDaemon(true);
        accept.start();
        return printer;
    }

    /** The address to give the app as its printer. */
    public String host() { return server.getInetAddress().getHostAddress(); }

    public int port() { return server.getLocalPort(); }

    /** All that was received so far. */
    public byte[] received() {
        synchronized (received) {
            return received.toByteArray();
        }
    }

    public void stop() throws IOException { server.close(); }

    private void accept() {
        while (!server.isClosed()) {
            try {
                Socket socket = server.accept();
                Thread read = new Thread(() -> read(socket), "printer-read");
                read.setDaemon(true);
                read.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void read(Socket socket) {
        byte[] buffer = new byte[4096];
        try (InputStream in = socket.getInputStream()) {
            int n;
            while ((n = in.read(buffer)) > 0) {
                synchronized (received) {
                    received.write(buffer, 0, n);
                }
            }
        } catch (IOException ignored) {
            // the app closed its side
        } finally {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void main(String[] args) throws Exception {
        Printer printer = start(args.length > 0 ? Integer.parseInt(args[0]) : RAW_PORT);
        System.out.println("printer on " + printer.host() + ":" + printer.port());
        int printed = 0;
        while (true) {
            Thread.sleep(500);
            byte[] bytes = printer.received();
            if (bytes.length > printed) {
                System.out.println("received " + (bytes.length - printed) + " bytes");
                printed = bytes.length;
            }
        }
    }
}
