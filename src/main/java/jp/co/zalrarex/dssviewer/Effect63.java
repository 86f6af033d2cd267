/*
 * Runs ScrollSlide with NORMAL, REVERSE and sets m_bg to black.
 */
package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Image;

class Effect63 extends ScrollSlide {	// Slide In from Bottom-left
	Effect63() {
		super(NORMAL, REVERSE);
	}

	void setup(Image ima_old, Image ima_new, Component container, int interval) {
		super.setup(ima_old, ima_new, container, interval);

		// Set after super.setup, so it overrides any value set there.
		m_bg = Color.BLACK;
	}
}
