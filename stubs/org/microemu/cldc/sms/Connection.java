/*
 * Stand-in for the SMS centre. MicroEmulator's own sms:// connection (microemu-jsr-120) opens as
 * null; this class, first on the test and run class paths, takes its place, so Connector.open
 * returns it for sms:// addresses. It takes text messages and records the number and the text of
 * the last one sent (and prints them) and how many connections are open; an address without a
 * number is refused.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;
import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;
import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {
    public static String lastNumber;
    public static String lastText;
    public static int openConnections;
    private String address;

    public javax.microedition.io.Connection open(String name) {
        Connection connection = new Connection();
        connection.address = name;
        openConnections++;
        return connection;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    public Message newMessage(String type, String address) {
        if (!TEXT_MESSAGE.equals(type)) {
            throw new IllegalArgumentException("the stand-in takes text messages only: " + type);
        }
        Text message = new Text();
        message.setAddress(address);
        return message;
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    /**
     * Always throws here, whereas under JSR 120 receive blocks until a message arrives.
     */
    public Message receive() throws IOException {
        throw new IOException("the SMS centre stand-in receives nothing");
    }

    public void send(Message message) throws IOException {
        String number = message.getAddress().substring("sms://".length());
        if (number.length() == 0) {
            throw new IOException("no number to send to");
        }
        lastNumber = number;
        lastText = ((TextMessage) message).getPayloadText();
        System.out.println("SMS centre stand-in: to " + lastNumber + ": " + lastText);
    }

    /**
     * The listener is dropped here, unlike JSR 120, which calls it when messages arrive.
     */
    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
        openConnections--;
    }

    private static final class Text implements TextMessage {
        private String address;
        private String text;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Date getTimestamp() {
            return null;
        }

        public String getPayloadText() {
            return text;
        }

        public void setPayloadText(String text) {
            this.text = text;
        }
    }
}
