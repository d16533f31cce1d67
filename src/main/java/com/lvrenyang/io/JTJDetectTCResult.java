/*
 * Output of caculate: the per-column inverted gray profile, both line ranges, peaks and areas, and
 * the baseline parabola coefficients.
 */
package com.lvrenyang.io;

public class JTJDetectTCResult {
    public double[] grays;
    public double range_c_area;
    public double range_t_area;
    public double range_c_lower;
    public double range_c_upper;
    public double range_t_lower;
    public double range_t_upper;
    public int line_c_offset, line_t_offset;
    public int line_c_width, line_t_width;
    public double parapola_a, parapola_b, parapola_c;
}
