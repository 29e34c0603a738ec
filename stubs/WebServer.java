/*
 * Stand-in for the web servers that the viewer's http URLs name (the station host's cameras, station
 * graphics, radar and observation feed); it is not the real service. It runs as an HTTP proxy, from the
 * project folder: java stubs/WebServer.java 8089, with the viewer started with
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=8089. It prints each request line and answers the
 * observation feed (a path ending in /obs.txt) with stubs/obs.txt as it stands at that request, and
 * every other request with a 320x240 PNG that shows the requested host, path and query.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class WebServer implements HttpHandler {
    public static void main(String[] args) throws Exception {
	System.setProperty("java.awt.headless", "true");
	HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
	server.createContext("/", new WebServer());
	server.start();
    }

    public void handle(HttpExchange ex) throws IOException {
	URI uri = ex.getRequestURI();
	System.out.println(ex.getRequestMethod() + " " + uri + " " + ex.getProtocol());
	byte[] body;
	if (uri.getPath().endsWith("/obs.txt")) {
	    body = Files.readAllBytes(Paths.get("stubs", "obs.txt"));
	    ex.getResponseHeaders().set("Content-Type", "text/plain");
	} else {
	    BufferedImage picture = new BufferedImage(320, 240, BufferedImage.TYPE_INT_RGB);
	    Graphics2D g = picture.createGraphics();
	    g.setColor(new Color(40, 70, 110));
	    g.fillRect(0, 0, 320, 240);
	    g.setColor(Color.WHITE);
	    g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 13));
	    g.drawString("host: " + ex.getRequestHeaders().getFirst("Host"), 10, 30);
	    g.drawString("path: " + uri.getPath(), 10, 60);
	    g.drawString("query: " + uri.getRawQuery(), 10, 90);
	    g.dispose();
	    ByteArrayOutputStream out = new ByteArrayOutputStream();
	    ImageIO.write(picture, "png", out);
	    body = out.toByteArray();
	    ex.getResponseHeaders().set("Content-Type", "image/png");
	}
	ex.sendResponseHeaders(200, body.length);
	ex.getResponseBody().write(body);
	ex.close();
    }
}
