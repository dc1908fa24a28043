/*
 * Holds fixed integer resource ids for three viewfinder color entries.
 */
package me.dm7.barcodescanner.zxing;

public final class R$color
{
    public static final int viewfinder_border = 2131100168;
    public static final int viewfinder_laser = 2131100169;
    public static final int viewfinder_mask = 2131100170;
}
