/*
 * Opens DssViewer through TestPage with a slide file in a temp directory and page parameters such
 * as "interval=1" or "stream=yes", then drives it the way a user or page script would: clicks and
 * mouse events on controls found by field name, and calls to the string-valued script methods.
 * Results are checked by pixel colour, the slide label, the status text and the state of controls.
 * Reading, timers and painting run apart from the test thread, so most checks wait with waitFor
 * instead of asserting at once, and every page is closed by try-with-resources.
 */
package jp.co.zalrarex.dssviewer;

import static jp.co.zalrarex.dssviewer.TestPage.click;
import static jp.co.zalrarex.dssviewer.TestPage.field;
import static jp.co.zalrarex.dssviewer.TestPage.mouse;
import static jp.co.zalrarex.dssviewer.TestPage.waitFor;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.MouseEvent;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the viewer, started the way its users start it. */
class DssViewerTest implements DssErrorConstants, DssStatusConstants
{
	/**
	 * Colour expected where the viewer paints no image, beside and above a fitted one.
	 */
	private static final Color s_dark = new Color(51, 51, 51);

	@TempDir
	Path m_dir;

	@Test
	void opensTheFirstSlideFittedAndCentred() throws Exception {
		// The wide image is 4:1, so fitted to a width of w - 16 it stands (w - 16) / 4 high, half
		// of that above the centre: in a 400-wide viewer it is 384 by 96 and its top edge lies 48
		// above h / 2.
		SlideFile slides = new SlideFile().image("wide.png", Color.red, 2000, 500).image("small.jpg", Color.green, 50, 50);
		try (TestPage page = TestPage.open(m_dir, slides)) {
			page.waitForSlide("1/2", "wide.png", Color.red);
			ImageViewer v = page.viewer();
			int w = v.getWidth(), h = v.getHeight();
			// Fitted to the width less 8 pixels a side, centred on the dark background.
			assertTrue(page.shows(Color.red, 9, h / 2) && page.shows(Color.red, w - 10, h / 2));
			// x 6 lies in the 8-pixel margin left of the image, while 9 lies just inside it.
			assertEquals(s_dark, page.pixel(6, h / 2));
			// Probes 3 pixels outside and then inside the top edge: at width 400, h / 2 - 51 is
			// background and h / 2 - 45 is image.
			assertEquals(s_dark, page.pixel(w / 2, h / 2 - (w - 16) / 8 - 3));
			assertTrue(page.shows(Color.red, w / 2, h / 2 - (w - 16) / 8 + 3));
		}
	}

	@Test
	void saysWhyAFileCannotBePlayed() throws Exception {
		Files.write(m_dir.resolve("text.dss"), "not a slide file at all".getBytes());
		SlideFile newer = SlideFile.three();
		// One above the 0x10001 that SlideFile writes by default.
		newer.m_version = 0x10002;
		newer.writeTo(m_dir, "newer.dss");
		// A null file name opens the page with only an unrelated parameter, so the viewer gets no
		// file parameter at all.
		String[][] cases = {
			{null, err_NullSlideFile}, {"missing.dss", err_NotFoundSlideFile},
			{"text.dss", err_NotSlideFile}, {"newer.dss", err_UnreadableVersion}};
		for (String[] c : cases) {
			try (TestPage page = new TestPage(m_dir.toUri().toURL(), 400, 300, null == c[0] ? "x=y" : "file=" + c[0])) {
				waitFor(c[1], () -> c[1].equals(page.message()));
			}
		}
	}

	@Test
	void stepsWithTheButtonsAndWrapsWithRepeat() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "repeat=yes")) {
			page.waitForSlide("1/3", "red.png", Color.red);
			click(page.control("m_nextButton"));
			page.waitForSlide("2/3", "green.gif", Color.green);
			click(page.control("m_prevButton"));
			page.waitForSlide("1/3", "red.png", Color.red);
			click(page.control("m_prevButton"));
			page.waitForSlide("3/3", "blue.png", Color.blue);
			click(page.control("m_nextButton"));
			page.waitForSlide("1/3", "red.png", Color.red);
		}
	}

	@Test
	void jumpsWithThePositionScale() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			Indicator scale = page.control("m_indicator");
			// The test takes the scale's track to start 8 pixels in and run the width less 20, so
			// its right end maps to 3 and its middle to 2.
			int line = scale.getWidth() - 20, y = scale.getHeight() / 2;
			click(scale, 8 + line, y);
			page.waitForSlide("3/3", "blue.png", Color.blue);
			// A drag shows the value it is released on; one that leaves the scale puts the value back.
			mouse(scale, MouseEvent.MOUSE_DRAGGED, 8 + line / 2, y);
			mouse(scale, MouseEvent.MOUSE_RELEASED, 8 + line / 2, y);
			page.waitForSlide("2/3", "green.gif", Color.green);
			// A drag to the left end shows 1 before any release, and leaving the scale upward
			// brings back 2, the slide still shown.
			mouse(scale, MouseEvent.MOUSE_DRAGGED, 8, y);
			assertEquals(1, scale.getValue());
			mouse(scale, MouseEvent.MOUSE_DRAGGED, 8, -5);
			assertEquals(2, scale.getValue());
		}
	}

	@Test
	void autoPlaysToTheLastImage() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "interval=1")) {
			page.waitForSlide("1/3", "red.png", Color.red);
			ImageChanger label = page.control("m_autoLabel");
			click(label);
			assertTrue(((ToggledImageLabel)page.control("m_autoButton")).isChecked());
			// While auto play runs the step buttons and the scale are off; they come back on once
			// it stops at the last image without repeat.
			for (String name : new String[] {"m_prevButton", "m_nextButton", "m_indicator"})
				assertFalse(((Component)page.control(name)).isEnabled(), name);
			waitFor("the label to animate", () -> 0 != label.getIndex());
			page.waitForSlide("2/3", "green.gif", Color.green);
			page.waitForSlide("3/3", "blue.png", Color.blue);
			waitFor("auto play to end", () -> "No".equals(page.m_applet.isAutoPlay())
					&& ((Component)page.control("m_nextButton")).isEnabled());
			// Frame numbers come back as one-based strings, the third image giving "3".
			assertEquals("3", page.m_applet.getCurrentFrame());
		}
	}

	@Test
	void changesTheSpeed() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "interval=2")) {
			page.waitForSlide("1/3", "red.png", Color.red);
			assertEquals("2", page.m_applet.getInterval());
			// From 2 seconds one step faster gives 1 second, kept by the frame manager in
			// milliseconds, with the speed icon at position 9.
			click(page.control("m_btnFast"));
			assertEquals(1000, page.m_applet.getFrameManager().getInterval());
			SpeedIndicator speed = page.control("m_speedIcon");
			assertEquals(9, speed.getPos());
			// The click lands 3 pixels into the icon's preferred width centred in the component,
			// which picks position 0: 60 seconds, the slowest, so the slow button turns off while
			// fast stays on.
			click(speed, (speed.getWidth() - speed.getPreferredSize().width) / 2 + 3, speed.getHeight() / 2);
			assertEquals("60", page.m_applet.getInterval());
			assertEquals(0, speed.getPos());
			assertFalse(((Component)page.control("m_btnSlow")).isEnabled());
			assertTrue(((Component)page.control("m_btnFast")).isEnabled());
		}
	}

	@Test
	void repeatFollowsTheFileAndTheButton() throws Exception {
		SlideFile slides = SlideFile.three();
		slides.m_repeat = 1;
		// No repeat parameter is given, so the file's repeat flag sets the start, and one click
		// turns it off.
		try (TestPage page = TestPage.open(m_dir, slides)) {
			page.waitForSlide("1/3", "red.png", Color.red);
			ToggledImageLabel button = page.control("m_repeatButton");
			assertEquals("Yes", page.m_applet.isRepeat());
			assertTrue(button.isChecked());
			click(button);
			assertEquals("No", page.m_applet.isRepeat());
			assertFalse(button.isChecked());
		}
	}

	@Test
	void turnsTheOldImageIntoTheNewByTheFilesEffect() throws Exception {
		SlideFile slides = SlideFile.three();
		slides.m_effect = 1;
		slides.m_effectTime = 2;
		try (TestPage page = TestPage.open(m_dir, slides)) {
			page.waitForSlide("1/3", "red.png", Color.red);
			FrameChanger changer = (FrameChanger)page.m_applet.getFrameManager();
			// The first image also comes in through the effect, so the test waits for that run to
			// end before next() starts a new effecter.
			waitFor("the first effect to end", () -> null == changer.m_slideEffecter);
			page.m_applet.next();
			waitFor("the effect", () -> null != changer.m_slideEffecter);
			SlideEffecter effecter = changer.m_slideEffecter;
			assertEquals(1, effecter.getEffectType());
			// An effect time of 2 in the file gives an effecter that runs 2000 ms.
			assertEquals(2000, effecter.getInterval());
			// Meanwhile the viewer shows the old image that the effect draws the new one into.
			waitFor("the old image under the effect", () -> effecter.getOldImage() == page.viewer().getImage());
			page.waitForSlide("2/3", "green.gif", Color.green);
			waitFor("the effect to end", () -> null == changer.m_slideEffecter);
		}
	}

	@Test
	void streamsAllImagesInOneStrip() throws Exception {
		SlideFile slides = new SlideFile().image("red.png", Color.red, 50, 50).image("green.png", Color.green, 50, 50)
				.image("blue.png", Color.blue, 100, 100);
		try (TestPage page = TestPage.open(m_dir, slides, "stream=yes")) {
			assertNull(page.control("m_repeatButton"));
			assertNull(page.control("m_title"));
			int h = page.waitForStrip();
			// Each image is scaled to the view's height, so red is h wide and green follows it.
			waitFor("the strip", () -> page.shows(Color.red, 2, h / 2) && page.shows(Color.red, h - 3, h / 2)
					&& page.shows(Color.green, h + 3, h / 2));
			assertEquals("0%", page.position());
			page.m_applet.next();
			// One next() scrolls the strip 20 pixels left, so red now ends at h - 20: h - 23 is
			// still red and h - 17 green.
			waitFor("the strip to scroll", () -> page.shows(Color.red, h - 23, h / 2) && page.shows(Color.green, h - 17, h / 2));
			// In stream mode the current frame is the position in percent, above 0 after one step
			// and equal to the position label.
			assertTrue(0 < Integer.parseInt(page.m_applet.getCurrentFrame()));
			assertEquals(page.m_applet.getCurrentFrame() + "%", page.position());
			page.m_applet.setAutoPlay("yes");
			// m_cursor is the strip's scroll offset in pixels; past 40 shows auto play has moved
			// it on beyond two manual steps.
			waitFor("auto play to scroll", () -> (int)field(page.m_applet.getFrameManager(), "m_cursor") > 40);
		}
	}

	@Test
	void showsTheViewerAloneWithoutTheController() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "controller=no")) {
			assertNull(page.controller());
			Component[] parts = page.m_applet.getComponents();
			// Without the controller the applet holds five components, four of them FrameLine, and
			// the image still shows.
			assertEquals(5, parts.length);
			assertEquals(4, java.util.Arrays.stream(parts).filter(c -> c instanceof FrameLine).count());
			waitFor("the first image", () -> page.shows(Color.red, page.viewer().getWidth() / 2, page.viewer().getHeight() / 2));
		}
	}

	@Test
	void showsHintsThatFollowTheState() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			String[][] hints = {
				{"m_autoLabel", msg_StartAutoPlay}, {"m_autoButton", msg_StartAutoPlay}, {"m_prevButton", msg_PrevFrame},
				{"m_nextButton", msg_NextFrame}, {"m_indicator", msg_ChangeFrame}, {"m_btnSlow", msg_SlowPlay},
				{"m_btnFast", msg_FastPlay}, {"m_repeatButton", msg_Repeat}};
			for (String[] hint : hints) {
				// Entering a control puts its hint in the status line, and leaving clears it to an
				// empty string.
				mouse(page.control(hint[0]), MouseEvent.MOUSE_ENTERED, 1, 1);
				assertEquals(hint[1], page.m_status, hint[0]);
				mouse(page.control(hint[0]), MouseEvent.MOUSE_EXITED, 1, 1);
				assertEquals("", page.m_status);
			}
			// With the pointer still on a button, a change of state swaps the hint for the
			// opposite action: repeat on gives msg_Norepeat, auto play on gives msg_StopAutoPlay.
			mouse(page.control("m_repeatButton"), MouseEvent.MOUSE_ENTERED, 1, 1);
			page.m_applet.setRepeat("yes");
			assertEquals(msg_Norepeat, page.m_status);
			mouse(page.control("m_autoButton"), MouseEvent.MOUSE_ENTERED, 1, 1);
			page.m_applet.setAutoPlay("yes");
			assertEquals(msg_StopAutoPlay, page.m_status);
		}
	}

	@Test
	void answersThePageScript() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			DssViewer applet = page.m_applet;
			assertEquals("3", applet.getFrameCount());
			applet.next();
			assertEquals("2", applet.getCurrentFrame());
			applet.prev();
			assertEquals("1", applet.getCurrentFrame());
			applet.setFrame("3");
			// A frame that is not a number is ignored, so the third image stays.
			applet.setFrame("x");
			assertEquals("3", applet.getCurrentFrame());
			page.waitForSlide("3/3", "blue.png", Color.blue);
			applet.setInterval("7");
			// 0, 3600 and a non-number are all refused, so the interval stays at 7.
			for (String bad : new String[] {"0", "3600", "x"})
				applet.setInterval(bad);
			assertEquals("7", applet.getInterval());
			applet.setRepeat("YES");
			// Upper-case YES is taken, while maybe is ignored and leaves Yes.
			applet.setRepeat("maybe");
			assertEquals("Yes", applet.isRepeat());
			applet.setRepeat("no");
			assertEquals("No", applet.isRepeat());
			// Moves off the last image; with repeat now off, auto play there would be refused.
			applet.setFrame(1);
			applet.setAutoPlay("yes");
			assertEquals("Yes", applet.isAutoPlay());
			assertEquals("2", applet.getCurrentFrame());
			applet.setAutoPlay("No");
			assertEquals("No", applet.isAutoPlay());
		}
	}

	@Test
	void startRewindsStopHaltsTheTimersDestroyStopsTheRead() throws Exception {
		// A 30-second interval leaves the timer thread waiting while the test inspects it.
		try (TestPage page = TestPage.open(m_dir, SlideFile.three(), "interval=30")) {
			page.waitForSlide("1/3", "red.png", Color.red);
			FrameManager fm = page.m_applet.getFrameManager();
			page.m_applet.setAutoPlay("yes");
			page.waitForSlide("2/3", "green.gif", Color.green);
			waitFor("the timer", () -> null != field(fm, "m_tmKeeper"));
			// The threads are kept so they can still be checked after stop() has cleared
			// m_tmKeeper.
			Thread timer = field(fm, "m_tmKeeper");
			Thread delayed = page.control("m_delayedThread");
			page.m_applet.stop();
			waitFor("the timers to end", () -> false == timer.isAlive() && false == delayed.isAlive());
			assertNull(field(fm, "m_tmKeeper"));
			// start() goes back to the first image instead of resuming at the second.
			page.m_applet.start();
			page.waitForSlide("1/3", "red.png", Color.red);
		}

		// The file is held back part way until destroy() has been called.
		byte[] data = SlideFile.three().bytes();
		CountDownLatch reached = new CountDownLatch(1), gate = new CountDownLatch(1);
		URLStreamHandler slow = new URLStreamHandler() {
			protected URLConnection openConnection(URL u) {
				return new URLConnection(u) {
					public void connect() { }
					public InputStream getInputStream() {
						return new InputStream() {
							int m_pos = 0;
							public int read() {
								// Byte 200 lies past the 180 bytes of leading header, head block
								// and node table, so the read is held inside the info block;
								// reached tells the test, and since interrupts are swallowed as in
								// a socket read, only the gate lets it go on.
								if (200 == m_pos) {
									reached.countDown();
									while (0 < gate.getCount()) {
										try {
											gate.await();
										} catch (InterruptedException e) {
											// as a socket read, it goes on
										}
									}
								}
								// Returns each byte as 0 to 255 and -1 at the end, as
								// InputStream.read requires.
								return m_pos < data.length ? data[m_pos++] & 0xff : -1;
							}
						};
					}
				};
			}
		};
		try (TestPage page = new TestPage(new URL("slow", "", -1, "/", slow), 400, 300, "file=slides.dss")) {
			assertTrue(reached.await(20, TimeUnit.SECONDS));
			// destroy() comes while the read is held and the gate opens only after it, so the
			// reader resumes after destroy() and must end with err_AbortReading, no image shown
			// and frame "0".
			page.m_applet.destroy();
			gate.countDown();
			waitFor("the read to stop", () -> err_AbortReading.equals(page.message()));
			assertEquals("0", page.m_applet.getCurrentFrame());
		}
	}

	@Test
	void refitsOnResizeAndLaysTheControllerOutInOneRowWhenWide() throws Exception {
		try (TestPage page = TestPage.open(m_dir, SlideFile.three())) {
			page.waitForSlide("1/3", "red.png", Color.red);
			Component second = page.control("m_second"), third = page.control("m_third");
			// getLocationOnScreen throws unless the component is showing, hence the isShowing
			// checks first; at the first size the third part sits below the second.
			waitFor("two rows", () -> second.isShowing() && third.isShowing()
					&& third.getLocationOnScreen().y > second.getLocationOnScreen().y);
			page.resize(800, 600);
			ImageViewer v = page.viewer();
			waitFor("the image to be refitted", () -> v.getWidth() > 700 && v.getImage().getWidth(null) == v.getWidth()
					&& v.getImage().getHeight(null) == v.getHeight());
			waitFor("one row", () -> second.isShowing() && third.isShowing()
					&& second.getLocationOnScreen().y == third.getLocationOnScreen().y);
		}
	}

	@Test
	void givesTheHostItsInformation() {
		// Needs no page: the info and the parameter names, in this order, come from a bare
		// instance.
		DssViewer applet = new DssViewer();
		assertFalse(applet.getAppletInfo().isEmpty());
		String[] names = java.util.Arrays.stream(applet.getParameterInfo()).map(p -> p[0]).toArray(String[]::new);
		assertArrayEquals(new String[] {"file", "autoPlay", "interval", "controller", "repeat", "stream"}, names);
	}
}
