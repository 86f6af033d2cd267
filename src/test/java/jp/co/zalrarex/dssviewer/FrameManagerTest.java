package jp.co.zalrarex.dssviewer;

import static jp.co.zalrarex.dssviewer.TestPage.field;
import static jp.co.zalrarex.dssviewer.TestPage.waitFor;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.EventQueue;
import java.awt.image.BufferedImage;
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
	void changerKeepsOneTimerWhenTheFrameOrRepeatChangesDuringAutoPlay() throws Exception {
		SlideFile slides = SlideFile.three();
		slides.m_effect = 2;
		slides.m_effectTime = 2;
		try (TestPage page = TestPage.open(m_dir, slides, "interval=59")) {
			page.waitForSlide("1/3", "red.png", Color.red);
			FrameChanger changer = (FrameChanger)page.m_applet.getFrameManager();
			waitFor("the first effect to end", () -> null == changer.m_slideEffecter);
			// A frame change completes the running effect at once; the timer that completion starts is stopped too.
			page.m_applet.setAutoPlay("yes");
			waitFor("the effect", () -> null != changer.m_slideEffecter && changer.m_slideEffecter.isAlive());
			page.m_applet.setFrame("3");
			page.waitForSlide("3/3", "blue.png", Color.blue);
			waitFor("the effect to end", () -> null == changer.m_slideEffecter);
			assertEquals(1, TestPage.timers(59000).count());
			// Repeat turned on while the timer runs leaves that timer to take the next step.
			page.m_applet.setRepeat("yes");
			assertEquals(1, TestPage.timers(59000).count());
		}
	}

	@Test
	void streamerKeepsOneTimerThroughAResizeAndNoneAfterStop() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "stream=yes")) {
			FrameStreamer fm = (FrameStreamer)page.m_applet.getFrameManager();
			page.waitForStrip();
			// At 10 seconds the timer waits 33 ms a step.
			page.m_applet.setInterval("10");
			page.m_applet.setAutoPlay("yes");
			// A step is held where it shows its image, and meanwhile a resize comes to rebuild the strip.
			Thread rebuild = new Thread(fm::notifyViewerResized);
			Thread[] step = new Thread[1];
			synchronized (page.viewer()) {
				waitFor("a step to wait", () -> null != (step[0] = TestPage.timers(33)
						.filter(t -> Thread.State.BLOCKED == t.getState()).findAny().orElse(null)));
				rebuild.start();
				waitFor("the rebuild to wait", () -> Thread.State.BLOCKED == rebuild.getState());
			}
			rebuild.join();
			step[0].join();
			waitFor("one timer", () -> 1 == TestPage.timers(33).count());
			// A viewer resized after stop() rebuilds the strip but starts no timer.
			page.m_applet.stop();
			page.resize(800, 600);
			waitFor("the strip to be rebuilt", () -> page.viewer().getSize().equals(field(fm, "m_viewSize"))
					&& false == ((Thread)field(fm, "m_resizeNotifier")).isAlive());
			assertEquals(0, TestPage.timers(33).count());
			assertTrue(fm.isAutoPlay());
		}
	}

	@Test
	void streamerRebuildsForAResizeThatCameWhileItTookTheDocument() throws Exception {
		SlideFile.three().writeTo(m_dir, "slides.dss");
		try (TestPage page = new TestPage(m_dir.toUri().toURL(), 640, 480, "file=missing.dss", "stream=yes")) {
			waitFor("the first read to fail", () -> DssErrorConstants.err_NotFoundSlideFile.equals(page.message()));
			// The viewer is resized, and the resize handled, while the streamer sets itself up.
			DssDocument doc = new DssDocument() {
				boolean m_resized = false;
				int getImageCount() {
					if (false == m_resized) {
						m_resized = true;
						try {
							page.resize(800, 600);
							for (int i = 0; i < 3; i++)
								EventQueue.invokeAndWait(() -> { });
						} catch (Exception e) {
							throw new AssertionError(e);
						}
					}
					return super.getImageCount();
				}
			};
			doc.readFrom(m_dir.resolve("slides.dss").toUri().toURL(), null);
			page.m_applet.updateDocument(doc);
			ImageViewer v = page.viewer();
			waitFor("the strip at the new size", () -> v.getHeight() > 500 && v.getSize().equals(field(page.m_applet.getFrameManager(), "m_viewSize")));
		}
	}

	@Test
	void drawerFillsOnlyTheBandOfItsOwnImage() {
		BufferedImage canvas = SlideFile.filled(Color.blue, 300, 100);
		ImageDrawer drawer = new ImageDrawer(new Canvas(), canvas, Color.black, 100);
		drawer.drawImage(SlideFile.filled(Color.red, 100, 50), 100, 100, 50);
		assertEquals(Color.red.getRGB(), canvas.getRGB(150, 50));
		assertEquals(Color.black.getRGB(), canvas.getRGB(150, 10));
		assertEquals(Color.blue.getRGB(), canvas.getRGB(250, 10));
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
