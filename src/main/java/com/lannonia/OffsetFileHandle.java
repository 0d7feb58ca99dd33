/*
 * Reads an Android app asset starting at a byte offset: the constructor keeps the asset path,
 * Context and offset, and b() opens the asset through the Context's AssetManager and skips offset
 * bytes before returning the stream.
 */
package com.lannonia;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class OffsetFileHandle extends com.badlogic.gdx.c.a {
   private String assetPath;
   private Context context;
   private int offset;

   public OffsetFileHandle(String assetPath, Context context, int offset) {
      super(assetPath);
      this.assetPath = assetPath;
      this.context = context;
      this.offset = offset;
   }

   @Override
   public final InputStream b() {
      InputStream stream = null;
      try {
         stream = this.context.getAssets().open(this.assetPath);
         // With an offset of 0, the stream is returned at its start.
         stream.skip(this.offset);
      } catch (IOException e) {
         // failures are ignored; the stream opened so far (or null) is returned
      }

      return stream;
   }
}
