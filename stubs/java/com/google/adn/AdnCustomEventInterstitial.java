package com.google.adn;

/**
 * Stand-in for the "adn" AdMob custom-event interstitial (com.google.adn, a mediation add-on); the
 * app's listener wrapper only holds a reference to it.
 */
public class AdnCustomEventInterstitial {
}
