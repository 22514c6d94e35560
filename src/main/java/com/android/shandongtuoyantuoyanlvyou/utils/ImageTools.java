package com.android.shandongtuoyantuoyanlvyou.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers of the photo flows: read a picture scaled down, compress it, turn a camera
 * picture upright and hand it over as a JPEG stream for the upload.
 */
public class ImageTools {

    /**
     * Reads the picture file sampled down by a power of two so that it is not much larger than
     * outWidth x outHeight; null when there is no path or the file can't be decoded.
     */
    public static Bitmap readBitmapAutoSize(String filePath, int outWidth, int outHeight) {
        // A null path gives null without touching the file system.
        if (filePath == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size; no pixels are allocated.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        int sampleSize = 1;
        // Doubles the sample size while halving still keeps both sides at or above the target. For
        // 4000x3000 with a target of 800x600: 2 gives 2000x1500, 4 gives 1000x750, and 8 would
        // give 500, so 4 is kept. An undecodable file leaves the size at -1, so the loop never
        // runs and the second decode returns null.
        while (options.outWidth / (sampleSize * 2) >= outWidth
                && options.outHeight / (sampleSize * 2) >= outHeight) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(filePath, options);
    }

    /**
     * The file path in the first row of a gallery answer, or null when it names none (no cursor, no
     * such column or no row). Closes the cursor.
     */
    public static String picturePath(Cursor cursor, String column) {
        String path = null;
        if (cursor != null) {
            int columnIndex = cursor.getColumnIndex(column);
            // A missing column gives -1; both that and an empty cursor leave the path null.
            if (cursor.moveToFirst() && columnIndex >= 0) {
                path = cursor.getString(columnIndex);
            }
            // The cursor is closed on every non-null path, so the caller must not use it
            // afterwards.
            cursor.close();
        }
        return path;
    }

    /**
     * Re-encodes the bitmap as JPEG, lowering the quality step by step until it is about 100 KB.
     */
    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        // Integer division: 103,423 bytes is 100 KB and is accepted. Quality steps down 100, 90,
        // …, 10, so there are at most ten encodes, and at 10 the result may still be larger than
        // 100 KB.
        while (baos.toByteArray().length / 1024 > 100 && options > 10) {
            // The buffer is cleared so each try measures only its own output.
            baos.reset();
            options -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        // The returned bitmap keeps the original pixel size; the limit applies to the JPEG bytes,
        // not to memory.
        return BitmapFactory.decodeStream(isBm, null, null);
    }

    /**
     * The rotation the camera wrote into the picture's EXIF data: 0, 90, 180 or 270 degrees.
     */
    public static int readPictureDegree(String path) {
        // Stays 0 when there is no tag, the orientation is one not listed, or the file can't be
        // read.
        int degree = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return degree;
    }

    /**
     * Returns the bitmap turned by angle degrees.
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // Returns a new bitmap and leaves the input as it was. At 90 or 270 degrees width and
        // height swap.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The bitmap as a JPEG stream of the given quality.
     */
    public static InputStream Bitmap2InputStream(Bitmap bm, int quality) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Quality is 0 to 100.
        bm.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        return new ByteArrayInputStream(baos.toByteArray());
    }
}
