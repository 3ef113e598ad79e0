/*
 * Runs a blocking TCP server on port 8899 that serves one client at a time. It reads each
 * connection to its end and then passes the last chunk received to the optional listener. A chunk
 * equal to "close" shuts the server down, and any I/O error closes it and ends the thread.
 */
package com.norvenia.driver.test;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;

public class SocketServerThread extends Thread {

	private ServerSocket serverSocket;
	/**
	 * Checked only before each accept, so setting it takes effect after the current connection is
	 * handled.
	 */
	private volatile boolean stopped = false;
	private MessageListener listener;
	/**
	 * Kept across connections, so a client that sends nothing reports the previous client's
	 * message.
	 */
	private String lastMessage;
	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	@Override
	public void run() {
		try {
			serverSocket = new ServerSocket(8899);
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		while (!stopped) {
			try {
				System.out.println("socket监听线程启动！");
				try (Socket socket = serverSocket.accept()) {
					InputStream inputStream = socket.getInputStream();
					byte[] bytes = new byte[4096];
					int len = 0;
					while ((len = inputStream.read(bytes)) != -1) {
						// Each read overwrites the message: a 5000-byte payload read as 4096 and
						// then 904 bytes keeps only the 904-byte tail. Decoding uses the platform
						// charset.
						lastMessage = new String(bytes, 0, len);
						// The whole chunk must match, so "close\n" does not. This path returns
						// without notifying the listener.
						if (lastMessage.equals("close")) {
							serverSocket.close();
							return;
						}
					}
				}
				if (listener !=null){
					listener.onMessage(lastMessage);
				}
			} catch (IOException e) {
				e.printStackTrace();
				try {
					serverSocket.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
				break;
			}
		}
		System.out.println("Socket线程退出！");
	}

	public void setListener(MessageListener listener) {
		this.listener = listener;
	}

	public interface MessageListener {
		void onMessage(String msg);
	}
}
