/*
 * Stand-in for the browser's applet host and the page's script; not part of the viewer.
 * It gives DssViewer its page parameters, a window and a status line, runs its life cycle as an
 * applet panel did, and calls its public methods for the lines typed on standard input.
 *
 *   java -cp target/classes stubs/AppletHost.java file=stubs/sample.dss [name=value ...]
 *   stdin: method [argument]      e.g. "setFrame 3", "getCurrentFrame"
 */
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Image;
import java.awt.Label;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import jp.co.zalrarex.dssviewer.DssViewer;

@SuppressWarnings("removal")
public class AppletHost implements AppletStub, AppletContext
{
	private final Map<String, String> m_params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
	private final Frame m_frame = new Frame("DssViewer");
	private final Label m_status = new Label();
	private Applet m_applet;
	private URL m_base;
	private boolean m_active = false;

	public static void main(String[] args) throws Exception {
		AppletHost host = new AppletHost();
		for (String arg : args) {
			int eq = arg.indexOf('=');
			if (0 < eq)
				host.m_params.put(arg.substring(0, eq), arg.substring(eq + 1));
		}
		host.m_base = Paths.get("").toAbsolutePath().toUri().toURL();
		host.open(new DssViewer());
		host.readScript();
	}

	private void open(Applet applet) {
		m_applet = applet;
		applet.setStub(this);
		int width = Integer.parseInt(m_params.getOrDefault("width", "640"));
		int height = Integer.parseInt(m_params.getOrDefault("height", "480"));
		applet.setPreferredSize(new Dimension(width, height));
		m_frame.add(applet, BorderLayout.CENTER);
		m_frame.add(m_status, BorderLayout.SOUTH);
		m_frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				m_active = false;
				m_applet.stop();
				m_applet.destroy();
				m_frame.dispose();
				System.exit(0);
			}
		});
		m_frame.pack();
		m_frame.setVisible(true);
		applet.init();
		applet.validate();
		m_active = true;
		applet.start();
	}

	/** The page script's part: "method [argument]" a line, the argument passed as a String. */
	private void readScript() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); null != line; line = in.readLine()) {
			String[] words = line.trim().split("\\s+", 2);
			if (words[0].isEmpty())
				continue;
			try {
				Object[] callArgs = (2 == words.length) ? new Object[] {words[1]} : new Object[0];
				Method method = findMethod(words[0], callArgs.length);
				Object result = method.invoke(m_applet, callArgs);
				String text = (void.class == method.getReturnType()) ? "done"
						: (result instanceof Object[]) ? Arrays.deepToString((Object[])result) : String.valueOf(result);
				System.out.println(words[0] + " -> " + text);
			} catch (Exception e) {
				Throwable cause = (null != e.getCause()) ? e.getCause() : e;
				System.out.println(words[0] + ": " + cause);
			}
		}
	}

	private Method findMethod(String name, int count) throws NoSuchMethodException {
		for (Method method : m_applet.getClass().getMethods()) {
			if (method.getName().equals(name) && count == method.getParameterCount()
					&& (0 == count || method.getParameterTypes()[0].isAssignableFrom(String.class)))
				return method;
		}
		throw new NoSuchMethodException("no public method " + name + " with " + count + " argument(s)");
	}

	// AppletStub
	public boolean isActive() { return m_active; }
	public URL getDocumentBase() { return m_base; }
	public URL getCodeBase() { return m_base; }
	public String getParameter(String name) { return m_params.get(name); }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {
		m_applet.setPreferredSize(new Dimension(width, height));
		m_frame.pack();
	}

	// AppletContext
	public void showStatus(String status) { m_status.setText(status); }
	/**
	 * getAudioClip and getImage give null here, whereas a browser's AppletContext gives a clip or
	 * image for the URL; getApplet and getApplets find no applets, where a browser finds the other
	 * applets on the page.
	 */
	public AudioClip getAudioClip(URL url) { return null; }
	public Image getImage(URL url) { return null; }
	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	/**
	 * Both showDocument methods do nothing and the stream methods keep nothing, so getStream gives
	 * null and getStreamKeys is empty, unlike a browser's context, which stores streams by key and
	 * may show the document.
	 */
	public void showDocument(URL url) { }
	public void showDocument(URL url, String target) { }
	public void setStream(String key, InputStream stream) { }
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }
}
