/*
 * Image helpers: shrink a photo file to a 500-pixel-wide JPEG copy, convert a bitmap to JPEG
 * bytes, and rotate an image file into a new bitmap.
 */
package com.jalnono.eccore.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class PictureHelper {

    /**
     * Returns the path of the reduced copy, or "" if writing it fails with an IOException; a file
     * that cannot be decoded leaves mask null and throws instead.
     */
    public static String getPathFromImage(File imgFile) {
        String compressedPathImage="";
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inPreferredConfig = Bitmap.Config.ARGB_8888;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        Bitmap mask = null;
        try
        {
            opts = new BitmapFactory.Options();
            opts.inSampleSize = 8;
            // Only the last value takes effect, so the file is decoded at half width and half
            // height.
            opts.inSampleSize = 2;

            mask = BitmapFactory.decodeFile(imgFile.getPath(), opts);
            int newWidth = 500;
            double mWidth = mask.getWidth();
            double mHeight = mask.getHeight();
            // Example: a 4000x3000 file decodes to 2000x1500, percentage is 500/2000 = 0.25 and
            // the height becomes 375, keeping the aspect ratio; narrower images are scaled up to
            // 500.
            double percentage = newWidth/mWidth;
            int newHeight = (int) (mHeight * percentage);
            mask = Bitmap.createScaledBitmap(mask, newWidth, newHeight, true);

            String filename = imgFile.getName();
            String fullPath = imgFile.getParent();
            // The copy sits next to the source with an "s_" prefix, overwriting any earlier copy
            // of the same name.
            File newImage = new File(fullPath, "s_" + filename);

            FileOutputStream fOut = new FileOutputStream(newImage);
            mask.compress(Bitmap.CompressFormat.JPEG, 85, fOut);
            fOut.flush();
            fOut.close();

            compressedPathImage = newImage.getPath();

        } catch (IOException e)
        {
            compressedPathImage= "";
        }

        return compressedPathImage;
    }

    public static byte[] bitmapToByte(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, at the cost of a larger byte array.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        return byteArray;
    }

    public static Bitmap getRotateImage(int degrees, File imgFile)
    {
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getPath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, out);
        // With filter true the rotated bitmap is smoothed; for 90 or 270 degrees its width and
        // height are swapped.
        Bitmap decoded = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return decoded;
    }
}
