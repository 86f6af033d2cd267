/*
 * Runs each of Effect1 to Effect132 from a red image to a blue one, stepping it over its whole
 * time on the old image, and expects no pixel left different. The four wipes are also stopped half
 * way to check that the far quarter is still old.
 */
package jp.co.zalrarex.dssviewer;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/** Every transition, stepped as SlideEffecter steps it, ends on the new image. */
class EffectTest
{
	@Test
	void everyEffectEndsOnTheNewImage() throws Exception {
		// addNotify makes the frame displayable before setup gets it, and finally disposes of it
		// even when an assertion fails.
		Frame owner = new Frame();
		owner.addNotify();
		try {
			for (int type = 1; type <= 132; type++) {
				BufferedImage oldImage = SlideFile.filled(Color.red, 160, 120), newImage = SlideFile.filled(Color.blue, 160, 120);
				// A green patch makes the new image uneven, so an effect that ends with it shifted
				// or flipped still shows as differences.
				Graphics g = newImage.getGraphics();
				g.setColor(Color.green);
				g.fillRect(10, 20, 60, 30);
				g.dispose();
				Effect effect = (Effect)Class.forName("jp.co.zalrarex.dssviewer.Effect" + type).getDeclaredConstructor().newInstance();
				effect.setup(oldImage, newImage, owner, 1000);
				// Ten steps of 100 ms reach exactly the 1000 ms given to setup.
				for (int ms = 100; ms <= 1000; ms += 100) {
					g = oldImage.getGraphics();
					effect.step(g, ms);
					g.dispose();
				}
				int differ = 0;
				for (int y = 0; y < 120; y++)
					for (int x = 0; x < 160; x++)
						differ += (oldImage.getRGB(x, y) != newImage.getRGB(x, y)) ? 1 : 0;
				assertEquals(0, differ, "Effect" + type);
			}
		} finally {
			owner.dispose();
		}
	}

	@Test
	void wipesHalfWayLeaveTheOtherHalfOld() {
		// Effect1..4 wipe from the right, the left, the top and the bottom: at 500 of 1000 ms the far quarter is old.
		int[][] farQuarter = {{40, 60}, {120, 60}, {80, 90}, {80, 30}};
		for (int type = 1; type <= 4; type++) {
			BufferedImage oldImage = SlideFile.filled(Color.red, 160, 120);
			Effect effect = new Effect[] {new Effect1(), new Effect2(), new Effect3(), new Effect4()}[type - 1];
			effect.setup(oldImage, SlideFile.filled(Color.blue, 160, 120), null, 1000);
			// Five steps end at 500 ms, half the time given to setup.
			for (int ms = 100; ms <= 500; ms += 100) {
				Graphics g = oldImage.getGraphics();
				effect.step(g, ms);
				g.dispose();
			}
			assertEquals(Color.red.getRGB(), oldImage.getRGB(farQuarter[type - 1][0], farQuarter[type - 1][1]), "Effect" + type);
		}
	}
}
