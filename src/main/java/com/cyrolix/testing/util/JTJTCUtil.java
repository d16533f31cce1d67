/*
 * Drives USB image readers through FDACCD and analyses images of test cards. Capture methods
 * enumerate the readers, sort them by descending product id and read frames, either with a fresh
 * FDACCD closed afterwards or with one cached FDACCD per device id that stays open for reuse.
 * Analysis methods turn a pixel box into inverted gray values (255 minus luma, so darker is
 * higher) and average them per column with avgZCoordinates. From those they take the peak area
 * above a straight baseline or the highest column average; other methods read the hue of the
 * darkest pixel or the mean luma per box, and tcValue turns two line strengths into a clamped
 * ratio.
 */
package com.cyrolix.testing.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.usb.UsbDevice;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyrolix.commons.constant.result.Result;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.lvrenyang.ConstConfig;
import com.cyrolix.lvrenyang.FDACCD;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JTJTCUtil {

    /**
     * Shared by getBitmaps, getJTJBitmap and readBitmapQrCode through getFdaccd; entries are never
     * removed, so an opened port stays with its device id.
     */
    private static Map<Integer, FDACCD> fdaccdMap = new HashMap<>();

    /**
     * Synchronized so that two threads asking for the same new device id get the same instance.
     */
    public static synchronized FDACCD getFdaccd(int deviceId) {
        if (fdaccdMap.get(deviceId) == null) {
            fdaccdMap.put(deviceId, new FDACCD());
        }
        return fdaccdMap.get(deviceId);
    }

    /**
     * 接收排序方法（PID从大到小）
     *
     * @param listDevices
     */
    public static void listUsbDevicesSort(List<UsbDevice> listDevices) {
        Collections.sort(listDevices, new Comparator<UsbDevice>() {
            @Override
            public int compare(UsbDevice obj1, UsbDevice obj2) {
                // Arguments are swapped to sort by descending product id; the list is sorted in
                // place.
                return Integer.compare(obj2.getProductId(), obj1.getProductId());
            }
        });
    }

    /**
     * 获取单个江标卡图像
     *
     * @param mContext
     * @return
     */
    public static Bitmap getBitmap(Context mContext) {
        List<UsbDevice> listDevices = FDACCD.EnumPort(mContext);
        if (listDevices != null && listDevices.size() > 0) {
            JTJTCUtil.listUsbDevicesSort(listDevices);
        } else {
            return null;
        }
        Bitmap bitmap = null;
        // A fresh instance, not the cached one, opens the highest product id device and is closed
        // after one read with a 3000 timeout argument; a failed open returns null.
        FDACCD fdaccd = new FDACCD();
        boolean status = fdaccd.OpenPort(mContext, listDevices.get(0));
        if (status) {
            bitmap = fdaccd.ReadImage(3000);
            fdaccd.ClosePort();
        }
        return bitmap;
    }

    /**
     * 获取单个江标卡多个图像数据
     *
     * @param mContext
     * @return
     */
    public static List<Bitmap> getBitmaps(Context mContext, int position) {
        List<Bitmap> bitmaps = new ArrayList<>();
        List<UsbDevice> listDevices = FDACCD.EnumPort(mContext);
        JTJTCUtil.listUsbDevicesSort(listDevices);
        // position counts in the sorted order; out of range returns null, while a failed open
        // returns an empty list.
        if (position >= listDevices.size()) return null;
        UsbDevice usbDevice = listDevices.get(position);
        if (usbDevice == null) return null;

        boolean openStatus = getFdaccd(usbDevice.getDeviceId()).getUSB().IsOpened();
        if (!openStatus) {
            openStatus = getFdaccd(usbDevice.getDeviceId()).OpenPort(mContext, usbDevice);
        }
        if (openStatus) {
            Bitmap bmp;
            for (int i = 0; i < 5; i++) {
                // When the shared stop flag is set, the call returns null and drops frames already
                // read.
                if (ConstConfig.JTJ_FINISH_GET_PHOTO == true) return null;
                // 读取失败时重试一次
                bmp = getFdaccd(usbDevice.getDeviceId()).ReadImage(3000);
                if (bmp == null) {
                    bmp = getFdaccd(usbDevice.getDeviceId()).ReadImage(3000);
                }
                // If the second read also fails, null is still added, so the list can hold nulls;
                // without a stop it holds 5 entries.
                bitmaps.add(bmp);
            }
        }
        return bitmaps;
    }

    /**
     * 江标卡面积算法
     *
     * @param bitmaps
     * @param box_x
     * @param box_y
     * @param box_width
     * @param box_height
     * @return
     */
    public static Map<String, Object> caculate(List<Bitmap> bitmaps, int box_x, int box_y, int box_width, int box_height) {
        Map<String, Object> resultMap = new HashMap<>();
        int[] imgPoxels;
        double[] grayPoxels;
        int cGray;
        double cR;
        double cG;
        double cB;
        double grayValue;
        double maxGrayValue;
        double[] avgYs;
        double[] sumYs;
        List<double[]> avgYsList = new ArrayList<>();
        // Every bitmap is read over the same box, so each column-average array has box_width
        // entries.
        for (Bitmap bitmap : bitmaps) {
            // 保存所有的像素的数组，图片宽×高
            imgPoxels = new int[box_width * box_height];
            grayPoxels = new double[box_width * box_height];
            // 获得指定区域的像素数据
            bitmap.getPixels(imgPoxels, 0, box_width, box_x, box_y, box_width, box_height);
            maxGrayValue = 0;
            for (cGray = 0; cGray < imgPoxels.length; cGray++) {
                cR = ((imgPoxels[cGray] & 0xff0000) >> 16);
                cG = ((imgPoxels[cGray] & 0xff00) >> 8);
                cB = ((imgPoxels[cGray] & 0xff) >> 0);
                grayValue = cR * 0.3 + cG * 0.59 + cB * 0.11;
                // Inverting makes dark lines high, so a line shows as a peak in the column
                // averages.
                grayPoxels[cGray] = 255 - grayValue;
                maxGrayValue = Math.max(grayValue, maxGrayValue);
            }
            // 输出
            avgYs = JTJTCUtil.avgZCoordinates(grayPoxels, box_width, box_height);
            avgYsList.add(avgYs);
        }
        // bitmaps must not be empty, since the first array sets the length.
        avgYs = new double[avgYsList.get(0).length];
        sumYs = new double[avgYs.length];
        for (int i = 0; i < avgYsList.get(0).length; i++) {
            sumYs[i] = 0;
            for (double[] avgY : avgYsList) {
                sumYs[i] += avgY[i];
            }
            // The mean over frames is truncated to a whole number: 10.0 and 13.0 from two frames
            // give 11.0.
            avgYs[i] = (int) (sumYs[i] / avgYsList.size());
        }

        resultMap.put("resultArea", JTJTCUtil.getRsultAreaByAvgYs(avgYs));

        return resultMap;
    }

    public static double caculate2(Bitmap bitmap, int box_x, int box_y, int box_width, int box_height, boolean overturn90) {
        Map<String, Object> resultMap = new HashMap<>();
        int[] imgPoxels;
        double[] grayPoxels;
        int cGray;
        double cR;
        double cG;
        double cB;
        double grayValue;
        double maxGrayValue;
        double[] avgYs;
        // 保存所有的像素的数组，图片宽×高
        imgPoxels = new int[box_width * box_height];
        grayPoxels = new double[box_width * box_height];
        // 获得指定区域的像素数据
        bitmap.getPixels(imgPoxels, 0, box_width, box_x, box_y, box_width, box_height);
        // 将图片旋转90度
        int nWidth = box_width, nHeight = box_height;
        int[] newImgPoxels = new int[imgPoxels.length];
        // 取旧数据中的(j,i)到新数据中的(i,j)
        for (int i = 0; i < nWidth; i++) {
            for (int j = 0; j < nHeight; j++) {
                // New row i holds old column box_width-1-i read top to bottom, a quarter turn
                // counterclockwise; with width 3 and height 2, new index 0 takes old index 2 and
                // new index 1 takes old index 5.
                newImgPoxels[i * nHeight + j] = imgPoxels[(j + 1) * box_width - i - 1];
            }
        }
        // The rotated copy is always built but used only when overturn90 is true.
        if (overturn90) imgPoxels = newImgPoxels;
        // 旋转90度结束
        maxGrayValue = 0;
        for (cGray = 0; cGray < imgPoxels.length; cGray++) {
            cR = ((imgPoxels[cGray] & 0xff0000) >> 16);
            cG = ((imgPoxels[cGray] & 0xff00) >> 8);
            cB = ((imgPoxels[cGray] & 0xff) >> 0);
            grayValue = cR * 0.3 + cG * 0.59 + cB * 0.11;
            grayPoxels[cGray] = 255 - grayValue;
            maxGrayValue = Math.max(grayValue, maxGrayValue);
        }
        // 输出
        if (overturn90) {
            // The rotated buffer has rows box_height long; unrotated rows are box_width long.
            avgYs = JTJTCUtil.avgZCoordinates(grayPoxels, box_height, box_width);
        } else {
            avgYs = JTJTCUtil.avgZCoordinates(grayPoxels, box_width, box_height);
        }
        double value = 0;
        // Returns the highest column average, or 0 when none is above 0.
        for (double avgY : avgYs) {
            value = Math.max(value, avgY);
        }
        return value;
    }

    /**
     * 通过将梯形下半符转化为矩形，进行梯形减矩形运算
     *
     * @param avgYs
     * @return
     */
    public static double getRsultAreaByAvgYs(double[] avgYs) {
        double[] xs = new double[avgYs.length];
        for (int index = 0; index < avgYs.length; index++) {
            xs[index] = avgYs[index];
        }
        // Strict comparison keeps the first index of the highest value; if no value is above 0 the
        // peak stays at index 0 with value 0.
        int avgYsMaxKey = 0;
        double avgYsMaxValue = 0;
        for (int i = 0; i < avgYs.length; i++) {
            if (avgYs[i] > avgYsMaxValue) {
                avgYsMaxValue = avgYs[i];
                avgYsMaxKey = i;
            }
        }
        /**
         * 最大值可能出现连续在多个坐标，此处找该连续最大值中的中间位置，并以此为准再向前找最小值，向后找最小值
         */
        int maxValueCount = 1;
        // The loop always steps past the peak and then past each following equal value, so it ends
        // one beyond the run.
        while (++avgYsMaxKey < avgYs.length && avgYs[avgYsMaxKey] == avgYsMaxValue) {
            ++maxValueCount;
        }
        // Steps back to the middle of the run: a peak at 5 with a run of 3 ends the loop at 8 and
        // gives 8 - 2 = 6; a run of 1 gives 6 - 1 = 5.
        avgYsMaxKey = avgYsMaxKey - (maxValueCount / 2 + 1);
        int leftMinKey = 0;
        double leftMinValue = avgYsMaxValue;

        // The left minimum is sought in at most 10 entries before the peak with a strict test, so
        // the first of equal minima wins; if none is below the peak, leftMinKey stays 0.
        int leftIndex = (avgYsMaxKey - 10 < 0) ? 0 : (avgYsMaxKey - 10);
        for (int i = leftIndex; i < avgYsMaxKey; i++) {
            if (avgYs[i] < leftMinValue) {
                leftMinValue = avgYs[i];
                leftMinKey = i;
            }
        }

        int rightMinKey = 0;
        double rightMinValue = avgYsMaxValue;

        int rightIndex = (avgYsMaxKey + 10 >= avgYs.length) ? (avgYs.length - 1) : (avgYsMaxKey + 10);
        // The right search starts at the peak itself and uses <=, so rightMinKey is at least the
        // peak and the last of equal minima wins.
        for (int i = avgYsMaxKey; i <= rightIndex; i++) {
            if (avgYs[i] <= rightMinValue) {
                rightMinValue = avgYs[i];
                rightMinKey = i;
            }
        }

        // 梯形面积（上底加下底）*高 /2
        double trapezoidArea = (avgYs[leftMinKey] + avgYs[rightMinKey]) * (rightMinKey - leftMinKey + 1) / 2.0;

        // 取 [leftMinKey,rightMinKey] 的 y 值之和*1
        double totleArea = 0;
        for (int i = leftMinKey; i <= rightMinKey; i++) {
            totleArea += avgYs[i];
        }

        // The trapezoid is the area under a straight baseline joining the two minima, over the
        // same rightMinKey - leftMinKey + 1 samples as the sum, so the difference is the peak area
        // above that baseline. Example: [2, 5, 2] gives peak 1, minima 0 and 2, trapezoid (2 + 2)
        // * 3 / 2 = 6, sum 9, result 3.
        return totleArea - trapezoidArea;
    }

    public static double[] avgZCoordinates(double[] pixels, int width, int heigth) {
        double[] avgValues = new double[width];
        // The sum is an int, so each compound addition narrows the running total to a whole number
        // and the final division is integer division, giving whole-number averages.
        int sumValue;
        // 获取平均值是的 行(Y) 的开始和结束值
        int yStart = 2;
        // Two rows at the top and two at the bottom are left out: with height 10, rows 2 to 7 are
        // averaged. Height must be above 4, or the row count is 0 and the integer division throws.
        int yEnd = heigth - 2;
        // 从上到下
        for (int i = 0; i < width; i++) {
            sumValue = 0;
            for (int j = yStart; j < yEnd; j++) {
                // pixels is row-major with rows width long, so this walks down column i.
                sumValue += pixels[j * width + i];
            }
            avgValues[i] = sumValue / (yEnd - yStart);
        }
        return avgValues;
    }

    /**
     * 通过孔雀石绿判断图片中的灰度（实现1+0-0）
     *
     * @param bitmap
     * @param boxX
     * @param boxY
     * @param boxWidth
     * @param boxHeight
     * @return
     */
    public static boolean malachiteGreenJudge(Bitmap bitmap, int boxX, int boxY, int boxWidth, int boxHeight) {
        // 保存所有的像素的数组，图片宽×高
        int[] imgPoxels = new int[boxWidth * boxHeight];
        // 获得指定区域的像素数据
        bitmap.getPixels(imgPoxels, 0, boxWidth, boxX, boxY, boxWidth, boxHeight);
        int cGray;
        double cR;
        double cG;
        double cB;
        double grayValue;
        double maxGrayValue;
        maxGrayValue = 0;
        // Keeps the color of the first pixel with the highest inverted gray value, that is the
        // darkest pixel.
        int r = 0, g = 0, b = 0;
        for (cGray = 0; cGray < imgPoxels.length; cGray++) {
            cR = ((imgPoxels[cGray] & 0xff0000) >> 16);
            cG = ((imgPoxels[cGray] & 0xff00) >> 8);
            cB = ((imgPoxels[cGray] & 0xff) >> 0);
            grayValue = 255 - (cR * 0.3 + cG * 0.59 + cB * 0.11);
            if (grayValue > maxGrayValue) {
                maxGrayValue = grayValue;
                r = (int) cR;
                g = (int) cG;
                b = (int) cB;
            }
        }
        // True when the darkest pixel's red is at least the mean of its green and blue; a pure
        // white box leaves r, g and b at 0 and so returns true.
        if (r < ((g + b) / 2.0)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * 获取所有项的灰阶平均值
     */
    public static List<Double> getAvgGrayValues(Activity mActivity, List<UsbDevice> listDevices, String boxInfo) throws Exception {
        List<Double> values = new ArrayList<>();
        // boxInfo must be a JSON array of objects with imgWidth, boxX, boxY, boxWidth and
        // boxHeight; one average is added per object, in order.
        List<Map<String, Object>> paraList = (List<Map<String, Object>>) JSONObject.parse(boxInfo);
        for (Map<String, Object> paraMap : paraList) {
            // A图
            FDACCD fdaccd = new FDACCD();
            // Each entry opens the first device in listDevices with a new FDACCD, reads one image
            // and closes it, so the device is read once per box.
            boolean openStatus = fdaccd.OpenPort(mActivity, listDevices.get(0));
            if (!openStatus) {
                throw new Exception("A端口开启失败");
            }
            Bitmap bitmap = fdaccd.ReadImage(3000);
            fdaccd.ClosePort();
            if (bitmap == null) {
                throw new Exception("A图像获取失败");
            } else {
                // 校验
                double bitmapWidth = StringUtil.getDoubleValueNotNull(bitmap.getWidth()),
                        imgWidth = StringUtil.getDoubleValueNotNull(paraMap.get("imgWidth")),
                        multiple = bitmapWidth / imgWidth;// 根据宽度校验并设置盒子的坐标和大小
                // Box values are given at the reference width imgWidth and scaled to the bitmap: a
                // 1280-wide image with imgWidth 640 gives multiple 2, so boxX 10.4 becomes
                // round(20.8) = 21.
                int boxX = (int) Math.round(Float.parseFloat(paraMap.get("boxX").toString()) * multiple),
                        boxY = (int) Math.round(Float.parseFloat(paraMap.get("boxY").toString()) * multiple),
                        boxWidth = (int) Math.round(Float.parseFloat(paraMap.get("boxWidth").toString()) * multiple),
                        boxHeight = (int) Math.round(Float.parseFloat(paraMap.get("boxHeight").toString()) * multiple);

                int[] imgPoxels;
                int cGray;
                double cR;
                double cG;
                double cB;
                double grayValue;
                double sumGrayValue;
                // 保存所有的像素的数组，图片宽×高
                imgPoxels = new int[boxWidth * boxHeight];
                // 获得指定区域的像素数据
                bitmap.getPixels(imgPoxels, 0, boxWidth, boxX, boxY, boxWidth, boxHeight);
                sumGrayValue = 0;
                for (cGray = 0; cGray < imgPoxels.length; cGray++) {
                    cR = ((imgPoxels[cGray] & 0xff0000) >> 16);
                    cG = ((imgPoxels[cGray] & 0xff00) >> 8);
                    cB = ((imgPoxels[cGray] & 0xff) >> 0);
                    grayValue = cR * 0.3 + cG * 0.59 + cB * 0.11;
                    sumGrayValue += grayValue;
                }
                // Unlike the other analysis methods this averages plain luma, so brighter boxes
                // give higher values.
                double value = sumGrayValue / imgPoxels.length;
                values.add(StringUtil.changeDoubleData(value));
            }
        }
        return values;
    }

    /**
     * 获取单个江标卡bitmap数据
     *
     * @param mContext
     * @return
     */
    public static Map<String, Object> getJTJBitmap(Context mContext) {
        Map<String, Object> respMap = new HashMap<>();
        try {
            List<UsbDevice> listDevices = FDACCD.EnumPort(mContext);
            if (listDevices.size() <= 0) {
                throw new Exception("无可用端口");
            }
            JTJTCUtil.listUsbDevicesSort(listDevices);
            List<String> base64List = new ArrayList<>();
            List<Bitmap> bitmaps = new ArrayList<>();
            // Every device must open and return an image; the first failure stops the loop and
            // leaves only code and msg in the map.
            for (UsbDevice usbDevice : listDevices) {
                int deviceId = usbDevice.getDeviceId();
                // Ports opened here stay open in the cached instance and are reused by later
                // calls.
                boolean openStatus = getFdaccd(deviceId).getUSB().IsOpened();
                if (!openStatus) {
                    openStatus = getFdaccd(deviceId).OpenPort(mContext, usbDevice);
                }
                if (openStatus) {
                    Bitmap bmp = getFdaccd(deviceId).ReadImage(3000);
                    if (bmp == null) {
                        throw new Exception("未读取到图像");
                    }
                    bitmaps.add(bmp);
                    base64List.add(StringUtil.bitmapToBase64(bmp));
                } else {
                    throw new Exception("打开端口失败");
                }
            }
            // On success data holds a JSON list of Base64 strings in the same sorted device order
            // as bitmaps.
            respMap.put("code", Result.DEFAULT_SUCC_CODE);
            respMap.put("msg", "成功");
            respMap.put("data", JSON.toJSONString(base64List));
            respMap.put("bitmaps", bitmaps);
        } catch (Exception e) {
            e.printStackTrace();
            respMap.put("code", "999999");
            respMap.put("msg", e.getMessage());
        }
        return respMap;
    }

    /**
     * 获取单个江标卡多个图像数据(扫描二维码使用)
     *
     * @param mContext
     * @return
     */
    public static Result<List<Bitmap>> readBitmapQrCode(Context mContext) {
        List<Bitmap> bitmaps = new ArrayList<>();
        Result<List<Bitmap>> resultObj;
        try {
            List<UsbDevice> listDevices = FDACCD.EnumPort(mContext);
            // Same per-device capture as getJTJBitmap but returns the bitmaps in a Result; with no
            // devices the Result fails without touching any port.
            if (listDevices != null && listDevices.size() > 0) {
                JTJTCUtil.listUsbDevicesSort(listDevices);
                for (UsbDevice usbDevice : listDevices) {
                    int deviceId = usbDevice.getDeviceId();
                    boolean openStatus = getFdaccd(deviceId).getUSB().IsOpened();
                    if (!openStatus) {
                        openStatus = getFdaccd(deviceId).OpenPort(mContext, usbDevice);
                    }
                    if (openStatus) {
                        Bitmap bmp = getFdaccd(deviceId).ReadImage(3000);
                        if (bmp == null) {
                            throw new Exception("未读取到图像");
                        }
                        bitmaps.add(bmp);
                    } else {
                        throw new Exception("打开端口失败");
                    }
                }
                resultObj = new Result<>(true, "成功", bitmaps);
            } else {
                resultObj = new Result<>(false, "无可用端口");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultObj = new Result<>(false, e.getMessage());
        }
        return resultObj;
    }

    /**
     * 江标卡T/C值计算
     *
     * @param t
     * @param c
     * @return
     */
    public static double tcValue(double t, double c) {
        // c below 0.001 is raised to 0.001 so the division never uses zero, and the ratio is held
        // between 0 and 4.95: t 0.5 with c 0 gives 500, held at 4.95.
        double value = Math.min(Math.max(t / Math.max(c, 0.001), 0), 4.95);
        // Ratios within 5 percent of 1 are snapped to exactly 1, so 1.02 becomes 1.
        if (value >= 0.95 && value <= 1.05) value = 1;
        return StringUtil.changeDoubleData(value);
    }
}
