/*
 * Turns a FilterType into an Android ColorMatrix, draws a bitmap through such a matrix, and loads
 * the same matrix into a GL program as a 4x4 matrix plus an offset vector. buildProgram makes the
 * program whose uniforms setUniforms fills, so the bitmap and GL paths share one colour
 * definition.
 */
package xyz.soltetix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.opengl.GLES20;

/**
 * Makes the ColorMatrix of a FilterType and applies one to a Bitmap.
 */
public class FilterFactory {

    public static ColorMatrix createFilter(FilterType type) {
        ColorMatrix m = new ColorMatrix();
        // Null and NULL both give the identity matrix, which leaves colours unchanged.
        if (type == null) {
            return m;
        }
        switch (type) {
            case MONO:
                m.setSaturation(0f);
                break;
            case SEPIA:
                m.setSaturation(0f);
                ColorMatrix tint = new ColorMatrix();
                // postConcat applies the tint after the grey step: a grey of 200 becomes red 200,
                // green 170, blue 130.
                tint.setScale(1f, 0.85f, 0.65f, 1f);
                m.postConcat(tint);
                break;
            case WARM:
                // Each row is the R, G, B and A weights followed by an offset on 0..255; here red
                // 200 gives 1.1*200+12 = 232.
                m.set(new float[]{1.1f, 0, 0, 0, 12, 0, 1f, 0, 0, 4, 0, 0, 0.85f, 0, 0, 0, 0, 0, 1, 0});
                break;
            case COOL:
                m.set(new float[]{0.85f, 0, 0, 0, 0, 0, 1f, 0, 0, 4, 0, 0, 1.15f, 0, 12, 0, 0, 0, 1, 0});
                break;
            case VIVID:
                m.setSaturation(1.6f);
                break;
            case FADE:
                m.set(new float[]{0.8f, 0, 0, 0, 40, 0, 0.8f, 0, 0, 40, 0, 0, 0.8f, 0, 40, 0, 0, 0, 1, 0});
                ColorMatrix soft = new ColorMatrix();
                soft.setSaturation(0.7f);
                // preConcat runs the 0.7 saturation first, then the fade rows: white 255 ends at
                // 0.8*255+40 = 244, and black ends at 40.
                m.preConcat(soft);
                break;
            case NEGATIVE:
                // Each channel becomes 255 minus itself, so 200 turns into 55; alpha is kept.
                m.set(new float[]{-1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0});
                break;
            default:
                break;
        }
        return m;
    }

    /** A new bitmap with the filter applied; the source itself when there is no filter. */
    public static Bitmap apply(ColorMatrix filter, Bitmap source) {
        if (filter == null || source == null) {
            return source;
        }
        // Drawn into a fresh ARGB_8888 bitmap of the same size; the source is not changed.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(filter));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }

    /** Compiles the two shaders and links them into a new GL program. */
    public static int buildProgram(String vertex, String fragment) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertex));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragment));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Sets a GL program's colour uniforms from the filter (none: unchanged). ColorMatrix is a
     * row-major 4x5 on 0..255; GL wants a column-major 4x4 and an offset on 0..1.
     */
    public static void setUniforms(int program, String matrixName, String offsetName, ColorMatrix filter) {
        float[] cm = (filter == null ? new ColorMatrix() : filter).getArray();
        float[] m = new float[16];
        float[] o = new float[4];
        for (int row = 0; row < 4; row++) {
            for (int col = 0; col < 4; col++) {
                // Transposes while copying, because GLES 2.0 accepts only transpose false: row 1,
                // column 0 (cm[5]) lands in m[1].
                m[col * 4 + row] = cm[row * 5 + col];
            }
            // Column 4 of each row is the offset, scaled to 0..1: WARM's red offset of 12 becomes
            // about 0.047.
            o[row] = cm[row * 5 + 4] / 255f;
        }
        // glUniform calls act on the program currently in use, so the caller must have bound this
        // program first.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, matrixName), 1, false, m, 0);
        GLES20.glUniform4fv(GLES20.glGetUniformLocation(program, offsetName), 1, o, 0);
    }
}
