/*
 * Helpers for picked images: getImagePath turns a content Uri into a file path through the
 * MediaStore DATA column, and saveScaledBitmap writes a downsampled JPEG copy of a file.
 * decodeSampledBitmap reads the image bounds first, then decodes at a sample size derived from
 * _maxSize. Failures end in a fallback value, an empty path or false.
 */
package com.quametor;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public final class ImageUtils {

	public static String getImagePath(Context context, Uri uri) {

		String imagePath = "";
		
		// Newer than JELLY_BEAN_MR2 means document URIs can occur, so only those systems take the
		// document branch; older ones query the Uri directly.
		if(Build.VERSION.SDK_INT>Build.VERSION_CODES.JELLY_BEAN_MR2){
			if(DocumentsContract.isDocumentUri(context, uri)){
				try {
					// A media document id looks like "image:42"; the part after the colon is
					// matched against the image _ID column.
					String docId = DocumentsContract.getDocumentId(uri).split(":")[1];
					String[] columns = { MediaStore.Images.Media.DATA };
					Cursor mCursor = context.getContentResolver().query(
							MediaStore.Images.Media.EXTERNAL_CONTENT_URI, columns, MediaStore.Images.Media._ID + "=?",
							new String[] { docId }, null);   
					int columnIndex = mCursor.getColumnIndex(columns[0]);
					if (mCursor.moveToFirst()) {
						imagePath = mCursor.getString(columnIndex);
					}
					mCursor.close();
				} catch (Exception e) {
				} 
			}else{
				try {
					String[] projection = { MediaStore.Images.Media.DATA };    
					Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);   
					int column_index = cursor 
							.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
					// An empty cursor makes getString throw, and the catch leaves the path empty.
					cursor.moveToFirst();    
					imagePath = cursor.getString(column_index);
					cursor.close();
				} catch (Exception e) {}
			}
		}else{
			try {
				String[] projection = { MediaStore.Images.Media.DATA };    
				Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);   
				int column_index = cursor 
						.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();    
				imagePath = cursor.getString(column_index);
				cursor.close();
			} catch (Exception e) { }
		}
		return imagePath;
	}
	
	private static Bitmap decodeSampledBitmap(String _filePath, int _maxSize) {
	    Bitmap result = null;
	    try {
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        // With inJustDecodeBounds set, decodeFile fills outWidth and outHeight without
	        // allocating pixels.
	        options.inJustDecodeBounds = true;
	        BitmapFactory.decodeFile(_filePath, options);
	        options.inJustDecodeBounds = false;
	        int width = options.outWidth;
	        int height = options.outHeight;
	        int sampleSize = 1;
	        if ( width > height ) {
	        	// A 1000 by 600 image with _maxSize 400 gives 999 / 400 = 2, decoding at 500 by
	        	// 300; images no larger than _maxSize give 0, which the decoder treats as 1.
	        	sampleSize = (width - 1) / _maxSize;
	        } else {
	        	sampleSize = (height - 1) / _maxSize;
	        }
	        
	        options.inSampleSize = sampleSize;
	        result = BitmapFactory.decodeFile(_filePath, options);
	    } catch(Exception e) {
	    }
	    return result;
	}
	
	
	public static Boolean saveScaledBitmap(String _filePath, File _outputFile, int _maxSize) {
	     
	    Bitmap bmp = decodeSampledBitmap(_filePath, _maxSize);
	    Boolean result = false;
	    try {
	        if(_outputFile.exists()){
	            _outputFile.delete();
	        }
	        FileOutputStream out = new FileOutputStream(_outputFile);
	        if (bmp != null) {
	            // The bitmap is recycled right after compressing at quality 90, so it cannot be
	            // used afterwards.
	            result = bmp.compress(Bitmap.CompressFormat.JPEG, 90, out);
	            out.close();
	            bmp.recycle();
	            return result;
	        }
	        out.close();
	    } catch (FileNotFoundException e) {
	        _outputFile.delete();
	        e.printStackTrace();
	    } catch (IOException e) {
	        _outputFile.delete();
	        e.printStackTrace();
	    }
	    return result;
	}
	
	
}
