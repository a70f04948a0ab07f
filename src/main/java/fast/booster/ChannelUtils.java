/*
 * Static helpers that sort ads by their network name and turn a request payload string into UTF-8
 * bytes.
 */
package fast.booster;

import java.io.UnsupportedEncodingException;

public class ChannelUtils {
    public static boolean isFacebookChannel(AdObject ad) {
        if (ad == null) {
            return false;
        }
        if (ad.getNetworkName().equals("fb")) {
            return true;
        }
        return false;
    }

    public static byte[] decodePayload(String requestPayload) throws UnsupportedEncodingException {
        // Needs at least 40 characters, otherwise substring throws. Only this prefix is checked
        // for the marker.
        String head = requestPayload.substring(0, 40);
        if (head.contains("533")) {
            StringBuffer outStringBuffer = new StringBuffer();
            for (int i = 0; i < requestPayload.length(); i++) {
                // Shifts every character, not just the prefix, down by three code units; for
                // example, 'd' becomes 'a'.
                outStringBuffer.append((char) (requestPayload.charAt(i) - 3));
            }
            requestPayload = outStringBuffer.toString();
        }
        return requestPayload.getBytes("utf-8");
    }

    public static boolean isAmChannel(AdObject ad) {
        if (ad == null) {
            return false;
        }
        if (ad.getNetworkName().equals("am") || ad.getNetworkName().equals("am_new")) {
            return true;
        }
        return false;
    }
}
