package jp.co.zalrarex.dssviewer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

class UrlContent
    implements DssErrorConstants
{
  static byte[] get( URL url, DssReadObserver observer ) throws IOException
  {
    int amount;
    InputStream in = null;
    ByteArrayOutputStream out = null;
    try {
      in = url.openStream();
      out = new ByteArrayOutputStream();
      // This reads one byte at a time until the end of the stream.
      while( ( amount = in.read() ) >= 0 )
      {
        out.write( amount );
      }
    } finally {
      // An error on close is ignored so it cannot replace a completed read or its exception.
      if( null != in ) try {
        in.close();
      } catch( IOException e ) {
        /* ignore */
      }
    }
    return ( null != out ) ? out.toByteArray() : null;
  }

  static byte[] get( URL url, int contentLength ) throws IOException
  {
    byte[] retbyte = null;

    BufferedInputStream in = null;

    try {
      byte[] bytes = new byte[contentLength];

      in = new BufferedInputStream( url.openStream(), bytes.length );
      // A read can return fewer than contentLength bytes, so reading goes on until it has them all
      // or the stream ends. The result is then cut to what was read, or null if the stream was
      // already at its end.
      int len = in.read( bytes, 0, bytes.length );
      for( int more = len; 0 < more && len < bytes.length; ) {
        more = in.read( bytes, len, bytes.length - len );
        if( 0 < more ) len += more;
      }

      if( len == bytes.length ) {
        retbyte = bytes;
      } else if( -1 != len ) {
        retbyte = new byte[len];
        for( int i = 0; i < len; ++i ) retbyte[i] = bytes[i];
      } else {
        retbyte = null;
      }

    } finally {
      if( null != in ) in.close();
    }

    return retbyte;
  }

}
