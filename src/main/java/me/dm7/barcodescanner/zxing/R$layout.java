/*
 * Holds the fixed integer id of the single camera preview merge layout.
 */
package me.dm7.barcodescanner.zxing;

public final class R$layout
{
    public static final int merge_camera_preview_view_finder = 2131559355;
}
