package com.google.adn;

import android.view.View;

/**
 * Stand-in for the "adn" AdMob custom-event banner (com.google.adn, a mediation add-on); only the
 * banner view field the app's listener wrapper reads.
 */
public class AdnCustomEventBanner {
    public View adview;
}
