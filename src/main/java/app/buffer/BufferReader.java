package app.buffer;

import com.google.android.play.core.appupdate.AppGlobals;

import java.nio.ByteBuffer;

public class BufferReader {
  public int position;
  public ByteBuffer buffer;
  /**
   * readShort adds offsets to this, so tableOffset 40 with offset 6 reads bytes 46 and 47.
   */
  public int tableOffset;
  public int length;

  /**
   * Reads the short at the given offset from the table start, or 0 when the offset is not below the table length.
   */
  public final int readShort(int o) { return o < length ? buffer.getShort(tableOffset + o) : 0; } public BufferReader(){if(AppGlobals.o==null){AppGlobals.o=new AppGlobals();}}
  }
