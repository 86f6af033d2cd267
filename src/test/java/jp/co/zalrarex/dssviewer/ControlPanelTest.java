package jp.co.zalrarex.dssviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The speed steps of the control bar. */
class ControlPanelTest
{
	@TempDir
	Path m_dir;

	@Test
	void stepsTheSpeedFromTheNearestStepAndStopsAtTheEnds() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			ControlPanel panel = page.controller();
			FrameManager fm = page.m_applet.getFrameManager();
			// 4 seconds is no step: it counts as 3, the nearest faster one.
			page.m_applet.setInterval("4");
			panel.moreFast();
			assertEquals(2000, fm.getInterval());
			page.m_applet.setInterval("4");
			panel.moreSlow();
			assertEquals(5000, fm.getInterval());
			// Beyond the slowest step the slow button is off, and slower stays where it is.
			page.m_applet.setInterval("100");
			assertFalse(((Component)page.control("m_btnSlow")).isEnabled());
			panel.moreSlow();
			assertEquals(100000, fm.getInterval());
			panel.moreFast();
			assertEquals(30000, fm.getInterval());
			assertTrue(((Component)page.control("m_btnSlow")).isEnabled());
			fm.setInterval(500);
			assertFalse(((Component)page.control("m_btnFast")).isEnabled());
			panel.moreFast();
			assertEquals(500, fm.getInterval());
		}
	}
}
