package jp.co.zalrarex.dssviewer;

import static org.junit.jupiter.api.Assertions.fail;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * The browser's part for the tests: a shown Frame holds the applet, which gets its page parameters
 * and document base here and runs init(), validate() and start() as an applet panel did. The
 * host's status line is kept in m_status.
 */
@SuppressWarnings("removal")
class TestPage implements AppletStub, AutoCloseable
{
	final DssViewer m_applet = new DssViewer();
	final Frame m_frame = new Frame();
	volatile String m_status = "";
	private final Map<String, String> m_params = new HashMap<>();
	private final URL m_base;

	/** Writes the slide file as slides.dss into dir and opens a 640x480 page naming it. */
	static TestPage open(Path dir, SlideFile slides, String... params) throws Exception {
		slides.writeTo(dir, "slides.dss");
		String[] all = new String[params.length + 1];
		all[0] = "file=slides.dss";
		System.arraycopy(params, 0, all, 1, params.length);
		return new TestPage(dir.toUri().toURL(), 640, 480, all);
	}

	TestPage(URL base, int width, int height, String... params) throws Exception {
		m_base = base;
		for (String param : params)
			m_params.put(param.substring(0, param.indexOf('=')), param.substring(param.indexOf('=') + 1));
		m_applet.setStub(this);
		m_applet.setPreferredSize(new Dimension(width, height));
		m_frame.add(m_applet);
		m_frame.pack();
		m_frame.setVisible(true);
		m_applet.init();
		m_applet.validate();
		m_applet.start();
		// The control bar lays itself out once more at its first size, and the viewer's size settles
		// when the event that does it has ended.
		if (null != controller())
			waitFor("the control bar's layout", () -> controller().getWidth() == (int)field(controller().getComponentListeners()[0], "m_oldWidth"));
		EventQueue.invokeAndWait(() -> { });
	}

	public void close() {
		m_applet.stop();
		m_applet.destroy();
		m_frame.dispose();
	}

	public boolean isActive() { return true; }
	public URL getDocumentBase() { return m_base; }
	public URL getCodeBase() { return m_base; }
	public String getParameter(String name) { return m_params.get(name); }
	public void appletResize(int width, int height) { }

	public AppletContext getAppletContext() {
		return (AppletContext)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppletContext.class},
				(proxy, method, args) -> {
					if ("showStatus".equals(method.getName()))
						m_status = (String)args[0];
					return null;
				});
	}

	//----------------------------------------------------------------
	// What the page shows

	ImageViewer viewer() { return (ImageViewer)field(m_applet, "m_viewer"); }
	ControlPanel controller() { return (ControlPanel)field(m_applet, "m_controller"); }
	<T> T control(String name) { return field(controller(), name); }
	String message() { return field(viewer(), "m_string"); }
	String position() { return field(control("m_posLabel"), "m_str"); }
	String title() { return ((java.awt.Label)field(control("m_title"), "m_label")).getText(); }

	/** The colour the viewer shows at x, y. */
	Color pixel(int x, int y) {
		return new Color(((BufferedImage)viewer().getImage()).getRGB(x, y));
	}

	boolean shows(Color color, int x, int y) {
		Color c = pixel(x, y);
		return Math.abs(c.getRed() - color.getRed()) < 40 && Math.abs(c.getGreen() - color.getGreen()) < 40
				&& Math.abs(c.getBlue() - color.getBlue()) < 40;
	}

	/** Waits until the viewer shows colour at its centre, the position label reads pos and the title name. */
	void waitForSlide(String pos, String name, Color color) {
		waitFor(name + " at " + pos, () -> pos.equals(position()) && name.equals(title())
				&& shows(color, viewer().getWidth() / 2, viewer().getHeight() / 2));
	}

	/** Waits until the stream's strip is drawn at the size the viewer has settled on; gives its height. */
	int waitForStrip() {
		FrameManager fm = m_applet.getFrameManager();
		waitFor("the strip", () -> {
			Thread resizing = field(fm, "m_resizeNotifier");
			return (null == resizing || false == resizing.isAlive()) && viewer().getSize().equals(field(fm, "m_viewSize"))
					&& Integer.valueOf(0).equals(field(fm, "m_cursor")) && viewer().getImage().getHeight(null) == viewer().getHeight();
		});
		return viewer().getHeight();
	}

	//----------------------------------------------------------------
	// What the user does

	/** The page gives the applet a new size, as a browser did when its window was resized. */
	void resize(int width, int height) throws Exception {
		EventQueue.invokeAndWait(() -> {
			m_applet.setPreferredSize(new Dimension(width, height));
			m_frame.pack();
		});
	}

	static void click(Component c, int x, int y) {
		mouse(c, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(c, MouseEvent.MOUSE_RELEASED, x, y);
		mouse(c, MouseEvent.MOUSE_CLICKED, x, y);
	}

	static void click(Component c) {
		click(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	static void mouse(Component c, int id, int x, int y) {
		MouseEvent e = new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1);
		try {
			EventQueue.invokeAndWait(() -> c.dispatchEvent(e));
		} catch (Exception ex) {
			throw new AssertionError(ex);
		}
	}

	//----------------------------------------------------------------

	/** The timer threads alive that wait interval milliseconds. */
	static Stream<Thread> timers(int interval) {
		return Thread.getAllStackTraces().keySet().stream()
				.filter(t -> t instanceof TimerThread && t.isAlive() && interval == ((TimerThread)t).m_interval);
	}

	/** Polls the condition every 20 ms for up to 20 seconds. */
	static void waitFor(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (false == condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	@SuppressWarnings("unchecked")
	static <T> T field(Object obj, String name) {
		for (Class<?> cls = obj.getClass(); null != cls; cls = cls.getSuperclass()) {
			try {
				Field f = cls.getDeclaredField(name);
				f.setAccessible(true);
				return (T)f.get(obj);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}
}
