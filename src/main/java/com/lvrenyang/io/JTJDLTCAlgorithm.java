/*
 * Measures two dark lines, labelled C and T, in a rectangular region of a bitmap. caculate turns
 * the region into one averaged, smoothed and inverted gray value per column, so dark lines become
 * peaks. findJustifyIndex moves each expected line position onto a nearby peak, and findRange
 * widens it out to the line's edges. CurveFitting fits a parabola to every column outside both
 * line ranges as a background baseline. computeArea sums how far each line's columns rise above
 * that baseline, and all intermediate values are returned in a JTJDetectTCResult.
 */
package com.lvrenyang.io;

public class JTJDLTCAlgorithm {
    /********
     * 根据x坐标值返回y的值
     *
     * @param a
     * @param b
     * @param c
     * @param x
     * @return
     */
    private double SolutionOfParabolicEquation(double a, double b, double c, double x) {
        // Evaluates the fitted parabola a + b·x + c·x² at column x; the coefficients come in the
        // order FitParabola writes them.
        return a + b * x + c * Math.pow(x, 2);
    }

    /**
     * 计算面积，根据关系式进行计算
     *
     * @param input
     * @param index
     * @param pixel_size
     * @param a
     * @param b
     * @param c
     * @return
     */
    private double computeArea(double[] input, int index, int pixel_size, double a, double b, double c) {
        // Sums only the positive gaps between the profile and the baseline over index ±
        // pixel_size/2; for example, with pixel_size 7 and index 40, columns 37 to 43 are summed.
        double area = 0;
        //获取像素值范围
        int pixel_range = pixel_size / 2;
        //计算
        for (int i = index - pixel_range; i <= index + pixel_range; i++) {
            area += Math.max(0, input[i] - SolutionOfParabolicEquation(a, b, c, i));
        }
        return area;
    }

    /**
     * 在偏移量附近查找峰值位置
     *
     * @param input      乘积值数组
     * @param offset     偏移量
     * @param range_size 查找宽度
     * @return
     */
    private int findJustifyIndex(double[] input, int offset, int range_size) {
        // Climbs from offset while values strictly rise, at most range_size/2 steps each way; with
        // range_size 8, the left walk checks offset-1 down to offset-4.
        double prePixel = input[offset];

        int leftIndex = offset;
        int pixel_range = range_size / 2;
        //向左查找
        for (int i = offset - 1; i > offset - 1 - pixel_range && input[i] > prePixel; i--) {
            leftIndex = i;
            prePixel = input[i];
        }

        //向右查找
        prePixel = input[offset];
        int rightIndex = offset;
        for (int i = offset + 1; i < offset + 1 + pixel_range && input[i] > prePixel; i++) {
            rightIndex = i;
            prePixel = input[i];
        }

        //只有一侧上升时才移动到该侧的峰值
        if (leftIndex == offset && rightIndex > offset && rightIndex < offset + pixel_range) {
            return rightIndex;
        }
        if (leftIndex > offset - pixel_range && leftIndex < offset && rightIndex == offset) {
            return leftIndex;
        }
        return offset;
    }

    /**
     * 查找范围
     *
     * @param input
     * @param range_max_offset
     * @param pixel_size
     * @param minRange
     * @param maxRange
     * @param range_min_offset
     * @param range_max_offset2
     */
    private void findRange(double[] input, int range_max_offset, int pixel_size, int minRange, int maxRange, int[] range_min_offset, int[] range_max_offset2) {
        // The first int argument is the peak index. With minRange 10 and maxRange 25, the edges
        // must lie at least 5 and at most 12 columns from it, because of integer division.
        int index = 0;
        //计算最小值
        int minFirst = range_max_offset + minRange / 2;
        int minSecond = range_max_offset - minRange / 2;
        int maxFirst = range_max_offset + maxRange / 2;
        int maxSecond = range_max_offset - maxRange / 2;
        //上方扩展
        int step = pixel_size / 2;
        // Starting half a line width from the peak, it walks outward while values do not increase,
        // stopping at the first rise or at the maxRange limit.
        for (index = range_max_offset + step; index < maxFirst; index++) {
            //比较像素差异
            if (input[index] >= input[index + 1]) {
                continue;
            } else
                break;
        }
        //存储值
        if (index != maxFirst && index >= minFirst) {
            range_max_offset2[0] = index;
        } else {
            range_max_offset2[0] = minFirst;
        }
        //下方扩展
        for (index = range_max_offset - step; index > maxSecond; index--) {
            //比较像素差异
            if (input[index] >= input[index - 1]) {
                continue;
            } else
                break;
        }
        if (index != maxSecond && index <= minSecond) {
            range_min_offset[0] = index;
        } else {
            range_min_offset[0] = minSecond;
        }
        // When only one side found a real edge, the other side is set to its mirror image about
        // the peak, so a lower edge 8 columns out puts the upper edge 8 columns out as well.
        if ((range_min_offset[0] != minSecond) && (range_max_offset2[0] == minFirst)) {
            range_max_offset2[0] = range_max_offset + (range_max_offset - range_min_offset[0]);
        } else if ((range_max_offset2[0] != minFirst) && (range_min_offset[0] == minSecond))
            range_min_offset[0] = range_max_offset - (range_max_offset2[0] - range_max_offset);
    }

    public JTJDetectTCResult caculate(JTJDetectTCPara jtjDetectTCPara) {

        int[] pixels = new int[jtjDetectTCPara.box_width * jtjDetectTCPara.box_height];
        double[] gray = new double[jtjDetectTCPara.box_width * jtjDetectTCPara.box_height];
        double[] grayHor = new double[jtjDetectTCPara.box_width];
        // Reads only the box region, using box_width as the row stride, so pixels holds the region
        // row by row.
        jtjDetectTCPara.img.getPixels(pixels, 0, jtjDetectTCPara.box_width, jtjDetectTCPara.box_x, jtjDetectTCPara.box_y, jtjDetectTCPara.box_width, jtjDetectTCPara.box_height);
        //转成灰度
        for (int i = 0; i < pixels.length; i++) {
            // Weighted luminance from the red, green and blue bytes, using weights 0.30, 0.59 and
            // 0.11.
            gray[i] = ((pixels[i] & 0x00FF0000) >> 16) * 0.30 + ((pixels[i] & 0x0000FF00) >> 8) * 0.59 + (pixels[i] & 0x000000FF) * 0.11;
        }

        int nBoxWidth = jtjDetectTCPara.box_width;
        int nBoxHeight = jtjDetectTCPara.box_height;
        int nLineCOffset = jtjDetectTCPara.line_c_offset;
        int nLineTOffset = jtjDetectTCPara.line_t_offset;
        int nlineCWidth = jtjDetectTCPara.line_c_width;
        int nlineTWidth = jtjDetectTCPara.line_t_width;

        //计算得到每一列之和
        int index = 0;
        // Adds every row into grayHor, giving one column sum per x; row 0 assigns instead of
        // adding, so the array needs no clearing.
        for (int y = 0; y < nBoxHeight; y++) {
            for (int x = 0; x < nBoxWidth; x++) {
                if (y == 0) {
                    grayHor[x] = gray[index];
                } else {
                    grayHor[x] += gray[index];
                }
                index++;
            }
        }
        //进行5点均值平滑
        double[] grayRaw = grayHor.clone();
        // Averages each column with two neighbours on each side; the two columns at either edge
        // keep their raw sums.
        for (int x = 2; x < nBoxWidth - 2; x++) {
            grayHor[x] = grayRaw[x] + (grayRaw[x - 2] + grayRaw[x - 1] + grayRaw[x + 1] + grayRaw[x + 2]);
            grayHor[x] /= 5;
        }
        //求平均并反转灰度
        for (int x = 0; x < nBoxWidth; ++x) {
            // Dividing by the height gives the mean gray per column, and subtracting from 255
            // turns dark lines into peaks.
            grayHor[x] /= nBoxHeight;
            grayHor[x] = 255 - grayHor[x];
        }
        //查找峰值位置
        int range_c_offset = findJustifyIndex(grayHor, nLineCOffset, nlineCWidth);
        int range_t_offset = findJustifyIndex(grayHor, nLineTOffset, nlineTWidth);
        int[] range_c_lower = {0};
        int[] range_c_upper = {0};
        int[] range_t_lower = {0};
        int[] range_t_upper = {0};
        //查找范围
        findRange(grayHor, range_c_offset, nlineCWidth, 10, 25, range_c_lower, range_c_upper);
        findRange(grayHor, range_t_offset, nlineTWidth, 10, 25, range_t_lower, range_t_upper);
        //根据峰值位置进行多项式拟合
        int range_c_lower_value = range_c_lower[0];
        int range_c_upper_value = range_c_upper[0];
        int range_t_lower_value = range_t_lower[0];
        int range_t_upper_value = range_t_upper[0];
        double paras[] = new double[3];
        int[] input_x = new int[nBoxWidth];
        int[] input_y = new int[nBoxWidth];
        int count = 0;
        for (int i = 0; i < nBoxWidth; ++i) {
            //去除掉 c t 线的范围
            if ((i >= range_c_lower_value && i <= range_c_upper_value) || (i >= range_t_lower_value && i <= range_t_upper_value)) {

            } else {
                input_x[count] = i;
                input_y[count] = (int) grayHor[i];
                count++;
            }
        }
        //调用拟合方法
        new CurveFitting().FitParabola(count, input_x, input_y, paras);
        double para_a = paras[0];
        double para_b = paras[1];
        double para_c = paras[2];
        //计算面积
        double c_area = computeArea(grayHor, range_c_offset, nlineCWidth, para_a, para_b, para_c);
        double t_area = computeArea(grayHor, range_t_offset, nlineTWidth, para_a, para_b, para_c);

        JTJDetectTCResult jtjDetectTCResult = new JTJDetectTCResult();

        jtjDetectTCResult.grays = grayHor;
        jtjDetectTCResult.range_c_area = c_area;
        jtjDetectTCResult.range_t_area = t_area;
        jtjDetectTCResult.range_c_lower = range_c_lower_value;
        jtjDetectTCResult.range_c_upper = range_c_upper_value;
        jtjDetectTCResult.range_t_lower = range_t_lower_value;
        jtjDetectTCResult.range_t_upper = range_t_upper_value;
        jtjDetectTCResult.line_c_offset = range_c_offset;
        jtjDetectTCResult.line_t_offset = range_t_offset;
        jtjDetectTCResult.line_c_width = nlineCWidth;
        jtjDetectTCResult.line_t_width = nlineTWidth;

        jtjDetectTCResult.parapola_a = para_a;
        jtjDetectTCResult.parapola_b = para_b;
        jtjDetectTCResult.parapola_c = para_c;
        return jtjDetectTCResult;
    }
}
