/*
 * Checks the outer header by reading up to 128 bytes from the URL; a shorter read or a first tag
 * other than DVWSLIDE rejects the file.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;
import java.net.URL;

class DssJwHeader implements DssFileConstants, DssErrorConstants {
	static void check(URL url) throws IOException {
		DssReader reader = new DssReader(url, JWHEAD_SIZE);
		if (JWHEAD_SIZE != reader.available()) {
			throw new DssReadException(err_NotSlideFile);
		}

		String idstr = reader.getString(idstr_JwHead.length());
		if (false == idstr.equals(idstr_JwHead)) {
			throw new DssReadException(err_NotSlideFile);
		}
	}
}
