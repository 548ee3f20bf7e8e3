/*
 * Sends JSON strings as single GBK-encoded UDP datagrams, through one shared DatagramSocket, to
 * the host and port taken from Prop.IP_PORT. It only sends: no reply is ever read, and sendMessage
 * always returns an empty string.
 */
package cn.com.velvafen.caserver.api;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public class UdpClient {

	private final static String GBK = "GBK";

	/**
	 * The constructor overwrites this initial value, as it does PORT, with the value split from
	 * IP_PORT.
	 */
	private String IP = "203.0.113.10";

	private int PORT = 8025;

	public final static String IP_PORT = Prop.IP_PORT;

	private DatagramSocket ds = null;

	/**
	 * Declared after IP_PORT, so static initialisation assigns IP_PORT before this constructor
	 * reads it.
	 */
	private static UdpClient udpClient = new UdpClient();

	public static UdpClient getInstance() {
		return udpClient;
	}

	private UdpClient() {
		// Expects host:port; for example "localhost:8025" gives IP localhost and PORT 8025. A
		// value without a colon makes ip_port[1] throw, and class initialisation fails.
		String[] ip_port = IP_PORT.split(":");
		IP = ip_port[0];
		PORT = Integer.parseInt(ip_port[1]);
		try {
			// If this fails, ds stays null and each later send throws NullPointerException, which
			// the generic catch in sendMessage prints.
			ds = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
		}
	}

	public String sendMessage(String json) {
		try {

			byte[] data = json.getBytes(GBK);

			// The host name is resolved again on every call.
			DatagramPacket requestPacket = new DatagramPacket(data, data.length, InetAddress.getByName(IP), PORT);
			ds.send(requestPacket);

		} catch (UnknownHostException e) {
			System.err.println("Exception: host could not be found");
			e.printStackTrace();
		} catch (Exception e) {
			System.err.println("Exception: " + e);
			e.printStackTrace();
		}
		return "";
	}

	public static void main(String[] args) {

	}
}
