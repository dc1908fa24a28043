/*
 * Keeps a width-by-height rectangle at the origin and its bounding box after being mapped through
 * a Matrix. setSourceSize must run first, because mapRect and both getters rely on the two fields
 * it creates.
 */
package app.geometry;

import android.graphics.Matrix;
import android.graphics.RectF;

public class MatrixRectMapper {

    public RectF sourceRect;
    public RectF mappedRect;

    public void setSourceSize(Matrix matrix, int width, int height) {
        // A 100x50 source scaled by 2 maps to 200x100, and the same source rotated by 90 degrees
        // maps to 50x100, because mapRect stores the axis-aligned bounds.
        this.sourceRect = new RectF(0, 0, width, height);
        this.mappedRect = new RectF();
        matrix.mapRect(this.mappedRect, this.sourceRect);
    }

    public float getMappedWidth() {
        return mappedRect.width();
    }

    public float getMappedHeight() {
        return mappedRect.height();
    }

    public void mapRect(Matrix matrix) {
        // The stored source rectangle is mapped again into the same mappedRect instance, so the
        // getters then report the new matrix's result.
        matrix.mapRect(this.mappedRect, this.sourceRect);
    }
}
