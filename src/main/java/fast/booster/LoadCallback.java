/*
 * Receives the decoder prepared for a load key and, separately, the AdConfig result for that key.
 */
package fast.booster;

interface LoadCallback {
    void onPrepared(ConfigDecoder decoder, LoadOptions key);

    void onResult(LoadOptions key, AdConfig config);

}
