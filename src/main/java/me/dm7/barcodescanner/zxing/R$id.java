/*
 * Holds fixed integer view ids for the camera preview and viewfinder views.
 */
package me.dm7.barcodescanner.zxing;

public final class R$id
{
    public static final int camera_preview = 2131362086;
    public static final int view_finder_view = 2131365321;
}
