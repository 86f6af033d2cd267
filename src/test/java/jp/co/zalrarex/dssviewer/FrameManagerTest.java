package jp.co.zalrarex.dssviewer;

import static jp.co.zalrarex.dssviewer.TestPage.field;
import static jp.co.zalrarex.dssviewer.TestPage.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.nio.file.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The rules of FrameChanger and FrameStreamer that stepping and auto play rest on. */
class FrameManagerTest
{
	@TempDir
	Path m_dir;

	@Test
	void changerStopsAtTheEndsWithoutRepeatAndAutoPlayWrapsWithIt() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			DssViewer applet = page.m_applet;
			applet.prev();
			assertEquals("1", applet.getCurrentFrame());
			applet.setFrame("3");
			applet.next();
			assertEquals("3", applet.getCurrentFrame());
			// Auto play cannot start on the last image without repeat.
			applet.setAutoPlay("yes");
			assertEquals("No", applet.isAutoPlay());
			applet.setRepeat("yes");
			applet.setAutoPlay("yes");
			assertEquals("Yes", applet.isAutoPlay());
			assertEquals("1", applet.getCurrentFrame());
			page.waitForSlide("1/3", "red.png", Color.red);
		}
	}

	@Test
	void streamerPositionsInPercentAndScrollsBySteps() throws Exception {
		SlideFile slides = new SlideFile().image("red.png", Color.red, 50, 50).image("green.png", Color.green, 50, 50)
				.image("blue.png", Color.blue, 50, 50);
		try (TestPage page = TestPage.open(m_dir, slides, "stream=yes")) {
			FrameManager fm = page.m_applet.getFrameManager();
			int h = page.waitForStrip(), w = page.viewer().getWidth();
			fm.prev();
			assertEquals(0, (int)field(fm, "m_cursor"));
			fm.next();
			assertEquals(20, (int)field(fm, "m_cursor"));
			// At the end every width is known, so the percent is exact.
			fm.setPos(100);
			assertEquals(3 * h - w, (int)field(fm, "m_cursor"));
			assertEquals("100%", page.position());
			fm.next();
			assertEquals(3 * h - w, (int)field(fm, "m_cursor"));
			fm.setPos(50);
			assertEquals((3 * h - w) / 2, (int)field(fm, "m_cursor"));
			// Auto play steps by the interval: 1 pixel at 3000 seconds, whose timer waits 10 seconds.
			page.m_applet.setInterval("3000");
			page.m_applet.setAutoPlay("yes");
			fm.next();
			assertEquals((3 * h - w) / 2 + 1, (int)field(fm, "m_cursor"));
			// At one second it scrolls on by itself and ends at the end of the strip.
			page.m_applet.setAutoPlay("no");
			page.m_applet.setInterval("1");
			page.m_applet.setAutoPlay("yes");
			waitFor("auto play to end", () -> false == fm.isAutoPlay());
			assertEquals(100, fm.getPos());

			// A resized view rebuilds the strip at the new height.
			page.resize(800, 600);
			ImageViewer v = page.viewer();
			waitFor("the strip to be rebuilt", () -> v.getHeight() > h && v.getSize().equals(field(fm, "m_viewSize"))
					&& v.getImage().getHeight(null) == v.getHeight() && page.shows(Color.blue, v.getWidth() - 5, v.getHeight() / 2));
		}
	}
}
