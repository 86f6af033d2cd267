/*
 * Checks that DssDocument, given bytes built by SlideFile, reports the image names and the file's
 * play and effect settings, and that a file spoiled in one field is refused with the matching
 * error text. Reads go through a file URL in a temp directory, or through a URL whose handler
 * hands the same bytes out at most 50 at a time with available() at 0, so the reader has to loop
 * until it has them all.
 */
package jp.co.zalrarex.dssviewer;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What DssDocument reads from a slide file, and what it refuses. */
class DssDocumentTest implements DssErrorConstants
{
	@TempDir
	Path m_dir;

	/**
	 * Each call overwrites the same slides.dss, so one test can read several variants in turn
	 * through the file's URL.
	 */
	private DssDocument read(byte[] data) throws Exception {
		DssDocument doc = new DssDocument();
		doc.readFrom(Files.write(m_dir.resolve("slides.dss"), data).toUri().toURL(), null);
		return doc;
	}

	@Test
	void readsTheImagesAndTheFilesSettings() throws Exception {
		SlideFile slides = SlideFile.three();
		slides.m_auto = 1;
		slides.m_interval = 5;
		slides.m_repeat = 1;
		// SlideFile stores the effect number less one and the time plus one, so reading back 7 and
		// 2000 shows both offsets undone; 5 seconds of interval less 2 of effect gives 3000.
		slides.m_effect = 7;
		slides.m_effectTime = 2;
		DssDocument doc = read(slides.bytes());
		assertEquals(3, doc.getImageCount());
		// Index 3 is one past the last image and -1 lies before the first; both give null instead
		// of throwing.
		assertArrayEquals(new String[] {"red.png", "green.gif", "blue.png", null},
				new String[] {doc.getImageName(0), doc.getImageName(1), doc.getImageName(2), doc.getImageName(3)});
		assertNull(doc.getImage(-1));
		assertTrue(doc.isAutoPlay() && doc.isRepeat() && doc.useEffect());
		assertFalse(doc.isRandomEffect());
		assertEquals(7, doc.getEffectType());
		assertEquals(2000, doc.getEffectTime());
		// The effect's time is taken out of the interval.
		assertEquals(3000, doc.getInterval());

		// With no effect nothing is taken out, so the whole 5 seconds reads as 5000.
		slides.m_effect = 0;
		slides.m_auto = 0;
		doc = read(slides.bytes());
		assertFalse(doc.isAutoPlay() || doc.useEffect());
		assertEquals(5000, doc.getInterval());
		// -1 sets the random flag byte in place of the no-effect flag.
		slides.m_effect = -1;
		assertTrue(read(slides.bytes()).isRandomEffect());

		// Over a network the file may come in parts, here of 50 bytes.
		byte[] data = slides.bytes();
		doc = new DssDocument();
		doc.readFrom(new URL("parts", "", -1, "/slides.dss", new URLStreamHandler() {
			protected URLConnection openConnection(URL u) {
				return new URLConnection(u) {
					public void connect() { }
					public InputStream getInputStream() {
						return new ByteArrayInputStream(data) {
							// Capping each read at 50 bytes splits the header and every block
							// across several reads.
							public synchronized int read(byte[] b, int off, int len) { return super.read(b, off, Math.min(len, 50)); }
							public synchronized int available() { return 0; }
						};
					}
				};
			}
		}), null);
		assertEquals(3, doc.getImageCount());
	}

	@Test
	void refusesWhatIsNotASlideFileOfItsVersion() throws Exception {
		byte[] good = SlideFile.three().bytes();
		// Offset of the pict block's image count, taken from the node table of the good bytes.
		int pictCount = SlideFile.pictCountAt(good);
		Object[][] cases = {
			{"empty", (Consumer<ByteBuffer>)b -> { }, err_NotSlideFile},
			{"short", (Consumer<ByteBuffer>)b -> { }, err_NotSlideFile},
			{"leading header", (Consumer<ByteBuffer>)b -> b.put(0, (byte)'X'), err_NotSlideFile},
			{"head tag", (Consumer<ByteBuffer>)b -> b.put(128, (byte)'X'), err_NotSlideFile},
			{"version", (Consumer<ByteBuffer>)b -> b.putInt(SlideFile.VERSION_AT, 0x10002), err_UnreadableVersion},
			{"node count", (Consumer<ByteBuffer>)b -> b.putInt(SlideFile.NODE_COUNT_AT, 0), err_NotSlideFile},
			{"node position", (Consumer<ByteBuffer>)b -> b.putInt(SlideFile.INFO_POS_AT, 0), err_NotSlideFile},
			{"image count", (Consumer<ByteBuffer>)b -> b.putInt(pictCount, 0), err_NotSlideFile}};
		for (Object[] c : cases) {
			// Empty gives zero bytes, and short keeps the first 100, which ends inside the
			// 128-byte leading header; the other cases spoil a clone so good stays intact for
			// later cases.
			byte[] data = "empty".equals(c[0]) ? new byte[0] : "short".equals(c[0]) ? Arrays.copyOf(good, 100) : good.clone();
			@SuppressWarnings("unchecked")
			Consumer<ByteBuffer> spoil = (Consumer<ByteBuffer>)c[1];
			// Little-endian as SlideFile writes; the buffer wraps data, so each put changes the
			// bytes that read() then writes.
			spoil.accept(ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN));
			assertEquals(c[2], assertThrows(DssReadException.class, () -> read(data), (String)c[0]).getMessage(), (String)c[0]);
		}
	}
}
