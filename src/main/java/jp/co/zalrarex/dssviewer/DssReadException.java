/*
 * IOException whose message DocumentReader shows to the viewer as is.
 */
package jp.co.zalrarex.dssviewer;

import java.io.IOException;

class DssReadException extends IOException {
	DssReadException(String message) {
		super(message);
	}
}
