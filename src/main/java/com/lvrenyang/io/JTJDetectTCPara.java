/*
 * Input to caculate: source bitmap, sample box, and expected C and T column offsets and widths
 * inside the box.
 */
package com.lvrenyang.io;

import android.graphics.Bitmap;

public class JTJDetectTCPara {

    public Bitmap img;
    public int box_x, box_y;
    public int box_width, box_height;
    public int line_c_offset, line_t_offset;
    public int line_c_width, line_t_width;
}
