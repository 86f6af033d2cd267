package jp.co.zalrarex.dssviewer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import javax.imageio.ImageIO;

/**
 * Writes a slide file in the layout DssDocument reads: the leading header, the head block, a node
 * table, then an info block and a pict block of images drawn here in one colour each.
 */
class SlideFile
{
	static final int VERSION_AT = 132;		// head block: tag, version, head size, node size, node count
	static final int NODE_COUNT_AT = 144;
	static final int INFO_POS_AT = 156;		// first node: tag, version, data position, data size

	int m_auto = 0;
	int m_interval = 3;
	int m_repeat = 0;
	int m_effect = 0;		// 0: none, -1: random, else the effect's number
	int m_effectTime = 1;
	int m_version = 0x10001;
	private final List<String> m_names = new ArrayList<>();
	private final List<byte[]> m_images = new ArrayList<>();

	/** Three slides: red 200x100 PNG, green 100x100 GIF, blue 100x200 PNG. */
	static SlideFile three() throws IOException {
		return new SlideFile().image("red.png", Color.red, 200, 100).image("green.gif", Color.green, 100, 100)
				.image("blue.png", Color.blue, 100, 200);
	}

	static BufferedImage filled(Color color, int width, int height) {
		BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, width, height);
		g.dispose();
		return img;
	}

	SlideFile image(String name, Color color, int width, int height) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(filled(color, width, height), name.substring(name.lastIndexOf('.') + 1), out);
		m_names.add(name);
		m_images.add(out.toByteArray());
		return this;
	}

	byte[] bytes() throws IOException {
		ByteArrayOutputStream pict = new ByteArrayOutputStream();
		for (int i = 0; i < m_names.size(); i++) {
			byte[] name = m_names.get(i).getBytes(Charset.forName("SJIS"));
			pict.write(le(name.length));
			pict.write(name);
			pict.write(le(m_images.get(i).length));
			pict.write(m_images.get(i));
		}
		ByteBuffer info = ByteBuffer.allocate(22 + 667 + 6).order(ByteOrder.LITTLE_ENDIAN);
		info.putInt(m_auto).putInt(m_interval).put((byte)m_repeat).position(22 + 667);
		info.put((byte)(0 == m_effect ? 1 : 0)).put((byte)(-1 == m_effect ? 1 : 0))
				.putShort((short)(0 < m_effect ? m_effect - 1 : 0)).putShort((short)(m_effectTime + 1));
		byte[][] nodes = {block("info", 1, info.array()), block("pict", m_names.size(), pict.toByteArray())};
		int pos = 128 + 20 + 16 * nodes.length;
		ByteBuffer file = ByteBuffer.allocate(pos + nodes[0].length + nodes[1].length).order(ByteOrder.LITTLE_ENDIAN);
		file.put("DVWSLIDE".getBytes()).position(128);
		file.put("head".getBytes()).putInt(m_version).putInt(20).putInt(16).putInt(nodes.length);
		for (byte[] node : nodes) {
			file.put(node, 0, 4).putInt(1).putInt(pos).putInt(node.length);
			pos += node.length;
		}
		for (byte[] node : nodes)
			file.put(node);
		return file.array();
	}

	/** Where the pict block's count lies in bytes(): its data position (second node) plus 16. */
	static int pictCountAt(byte[] bytes) {
		return ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).getInt(INFO_POS_AT + 16) + 16;
	}

	Path writeTo(Path dir, String name) throws IOException {
		return Files.write(dir.resolve(name), bytes());
	}

	private static byte[] block(String tag, int count, byte[] body) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(tag.getBytes());
		out.write(new byte[12]);
		out.write(le(count));
		out.write(body);
		return out.toByteArray();
	}

	private static byte[] le(int value) {
		return ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array();
	}
}
