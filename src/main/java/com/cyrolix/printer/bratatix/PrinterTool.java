/*
 * Opens printer connections and lays out labels and receipts through a native print library,
 * returning the library's handles and boolean results to the caller. Connections come from
 * openUSBPort, openBTPort or openBT4; the caller keeps the returned Pointer and passes it to each
 * print method. Every label method runs in the same order: set multi-byte mode and encoding 1,
 * begin a page of fixed dot size, draw text, lines, QR codes and asset bitmaps at absolute
 * coordinates while a running vertical cursor moves down, then print the page a number of times.
 * printPos works in receipt mode instead and streams one text line per call with no page. The
 * Context stored by the first getInstance call is shared static state that every later asset image
 * load uses.
 */
package com.cyrolix.printer.bratatix;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.usb.UsbDevice;

import com.alibaba.fastjson.JSONObject;
import com.bratatix.autoreplyprint.AutoReplyPrint;
import com.cyrolix.commons.util.StringUtil;
import com.cyrolix.printer.constant.ConstConfig;
import com.cyrolix.usbsupport.UsbTool;
import com.sun.jna.Pointer;
import com.sun.jna.WString;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds no per-print state; all layout values are locals, so the same instance can serve any
 * connected handle.
 */
public class PrinterTool {

    // 单例模式
    public static synchronized PrinterTool getInstance(Context context) {
        // Lazily creates the single instance under the class lock; only this first call stores the
        // context and initializes the USB tool, so contexts passed on later calls are ignored.
        if (null == instance) {
            instance = new PrinterTool();
            // Kept static so the instance methods can load asset images without taking a context
            // argument.
            PrinterTool.context = context;
            // The USB tool has to be initialized here because openUSBPort later asks it for the
            // attached device list.
            UsbTool.getInstance().init(context);
        }
        return instance;
    }

    /**
     * Opens the named asset and decodes it into a Bitmap; if opening or reading throws IOException
     * the stack trace is printed and null is returned, and a stream that decodes to nothing also
     * leaves null.
     */
    public static Bitmap getImageFromAssets(Context context, String fileName){
        Bitmap image = null;
        AssetManager am = context.getResources().getAssets();
        try{
            InputStream is = am.open(fileName);
            image = BitmapFactory.decodeStream(is);
            is.close();
        }catch (IOException e){
            e.printStackTrace();
        }
        return image;
    }

    /**
     * Scans the attached devices for one whose system device name equals deviceName exactly and
     * opens the first match by vendor and product ID; returns null when no device matches.
     */
    public Pointer openUSBPort(String deviceName) {
        List<UsbDevice> listUsbDevices = UsbTool.getInstance().getDeviceList();
        for (UsbDevice usbDevice:listUsbDevices) {
            if (usbDevice.getDeviceName().equals(deviceName)) {
                // The int IDs are narrowed to short, which keeps the low 16 bits; for example a
                // vendor ID of 42405 becomes -23131 but carries the same 16-bit pattern to the
                // native call.
                short vid = (short)usbDevice.getVendorId();
                short pid = (short)usbDevice.getProductId();
                return LabelPrinter.INSTANCE.BratatixLabel_OpenUsbVidPid(vid, pid);
            }
        }
        return null;
    }

    /**
     * Passes dn unchanged to the native BT2 connect call and returns its handle; no lookup or
     * check happens here.
     */
    public Pointer openBTPort(String dn) {
        return LabelPrinter.INSTANCE.BratatixLabel_OpenBT2ByConnectA(dn);
    }

    /**
     * Same as openBTPort but through the native BT4 connect call.
     */
    public Pointer openBT4(String dn) {
        return LabelPrinter.INSTANCE.BratatixLabel_OpenBT4ByConnectA(dn);
    }

    //打印农贸5090
    public boolean rmPrintLabel5090(Pointer handle, int printCount, Map<String, Object> resMap) {
        // Clamps the copy count so that zero or a negative value still prints one copy.
        printCount = Math.max(1, printCount);
        String title = StringUtil.getValueNotNull(resMap.get("title"));
        String number = StringUtil.getValueNotNull(resMap.get("number"));
        boolean showQrcode = StringUtil.getBoolValue(resMap.get("showQrcode"));
        String qrcodeStr = StringUtil.getValueNotNull(resMap.get("qrcodeText"));
        // contentList arrives as text and is parsed by StringUtil into one string per drawn line.
        List<String> contentList = StringUtil.json2ListString(StringUtil.getValueNotNull(resMap.get("contentList")));

        // 标签宽度
        int pageWidth = 430;
        // Page is 430 by 720 dots; every coordinate below uses the same units, with rowY acting as
        // the downward cursor.
        int pageHeight = 720;
        int rowX = 8;
        int rowY = 90;
        int fontSize2 = 20;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        // Multi-byte mode and encoding 1 are set before the page begins; every page method in this
        // class repeats this setup.
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);
        // The title sits at a fixed y of 40 in font 28, above the cursor's starting point of 90.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX,  40, 28, style, title);

        // 承诺函
        Bitmap promiseBmp = getImageFromAssets(context, "image/rm_5090_promise.jpg");
        // The promise image is drawn at its own pixel width and height at (8, 90).
        AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(handle, rowX,  rowY, promiseBmp.getWidth(), promiseBmp.getHeight(), promiseBmp, 1, 0);
        // The cursor moves a fixed 210 dots rather than by the bitmap height, which puts the
        // divider at y 300.
        rowY = rowY + 210;

        // 画线
        AutoReplyPrint.INSTANCE.CP_Label_DrawLine(handle, rowX, rowY, 370, rowY, 3, 1);
        // A 25-dot gap after the line gives the first content line y 325.
        rowY += 25;

        // 打印标签内容
        for (String text: contentList) {
            // Content lines are 35 apart: three lines land at 325, 360 and 395 and leave rowY at
            // 430.
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize2, style, text);
            rowY += 35;
        }

        // 打印二维码
        if (showQrcode) {
            // The QR code is placed at the fixed point (220, 470) whatever the number of content
            // lines.
            AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, pageWidth - 210, 470, 1, 1, 4, 0, qrcodeStr);
        }
        // 打印档口号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 220, rowY - 5, fontSize2, style, number);

        // The stall number was drawn at x 210, five dots above the cursor, which is y 425 in the
        // three-line case; PagePrint then outputs the page printCount times and its result is
        // returned.
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,printCount);
    }

    //打印通达5090
    public boolean tdPrintLabel5090(Pointer handle, int printCount, Map<String, Object> resMap) {
        StringUtil.mapValueIsBlank(resMap, "title");

        // At least one copy is printed, as in the other counted label methods.
        printCount = Math.max(1, printCount);
        String title = StringUtil.getValueNotNull(resMap.get("title"));
        String number = StringUtil.getValueNotNull(resMap.get("number"));
        boolean showQrcode = StringUtil.getBoolValue(resMap.get("showQrcode"));
        String qrcodeStr = StringUtil.getValueNotNull(resMap.get("qrcodeText"));
        // Here contentList is read with toString, so the key must be present in resMap or a
        // NullPointerException is thrown before anything is drawn.
        List<String> contentList = StringUtil.json2ListString(resMap.get("contentList").toString());

        // 标签宽度
        int pageWidth = 550;
        // Page is 550 by 1000 dots, with a 45-point title at y 40.
        int pageHeight = 1000;
        int rowX = 5;
        int rowY = 60;
        int fontSize2 = 30;
        int style = 0;
        int fontSize = 45;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX,  40, fontSize, style, title);

        // 打印标签内容
        for (String text: contentList) {
            // The cursor advances before each draw, so the first line is at 110 and lines are 50
            // apart; four lines end with rowY at 260.
            rowY += 50;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize2, style, text);
        }

        // 签名图片
        Bitmap bmp = getImageFromAssets(context, "image/td_5090_sign.jpg");
        // The signature image goes 50 dots right of the margin and 60 below the last content line,
        // so it moves down as content grows.
        AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(handle, rowX + 50,  rowY + 60, bmp.getWidth(), bmp.getHeight(), bmp, 2, 0);

        // 打印二维码
        if (showQrcode) {
            // The QR code is also tied to the cursor, 20 above the last content line at x 320,
            // beside the signature.
            AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, pageWidth - 230, rowY - 20, 0, 1, 6, 0, qrcodeStr);
        }

        // Jumps 220 past the last line to clear the signature and QR; with rowY 260 the stall
        // number lands at (310, 480) and the dashed separator 30 lower at 510.
        rowY += 220;
        // 打印档口号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 240, rowY, fontSize2, style, number);

        // 下边的横线
        rowY += 30;
        String line1 = "---------------------------------------------------------------------------------";
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, 16, style, line1);
        // The same bitmap variable is reused for the promise image, drawn 10 dots below the
        // separator.
        bmp = getImageFromAssets(context, "image/td_5090_promise.jpg");
        AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(handle, rowX,  rowY + 10, bmp.getWidth(), bmp.getHeight(), bmp, 2, 0);

        // Outputs the page printCount times.
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,printCount);
    }

    //打印通达75105
    public boolean tdPrintLabel75105(Pointer handle, int printCount, Map<String, Object> resMap) {

        printCount = Math.max(1, printCount);
        // number is read with toString, so the key is required; the other fields go through
        // StringUtil.
        String number = resMap.get("number").toString();
        boolean showQrcode = StringUtil.getBoolValue(resMap.get("showQrcode"));
        String qrcodeStr = StringUtil.getValueNotNull(resMap.get("qrcodeText"));
        List<String> contentList = StringUtil.json2ListString(resMap.get("contentList").toString());

        // 标签宽度
        int pageWidth = 550;
        // Page is 550 by 810 dots, and the cursor starts at 220, leaving the top of the label
        // blank.
        int pageHeight = 810;
        int rowX = 25;
        int rowY = 220;
        int fontSize2 = 20;
        int style = 0;
        int fontSize = 24;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印我承诺:
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX,  rowY, fontSize, new AutoReplyPrint.CP_Label_TextStyle(true, false, false, false, 0, 1, 1).getStyle(), "我承诺:");
        // After the bold heading the cursor moves to 270, the start of the tick column.
        rowY = rowY + 50;

        // 打印图标 √
        for (int i = 0; i < 3; i++) {
            // The tick asset is loaded and drawn on each pass, three ticks at y 270, 310 and 350,
            // leaving rowY at 390.
            Bitmap bmp = getImageFromAssets(context, "image/tick.jpg");
            AutoReplyPrint.CP_Label_DrawImageFromData_Helper.DrawImageFromBitmap(handle, rowX,  rowY, bmp.getWidth(), bmp.getHeight(), bmp, 1, 0);
            rowY = rowY + 40;
        }

        // 打印承诺文本, 硬核
        fontSize = 22;
        // The three promise sentences are placed back from the final cursor: 390-120, 390-80 and
        // 390-40 give 270, 310 and 350, matching each tick, and shifted 35 dots right of it.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX + 35,  rowY - 120, fontSize, new AutoReplyPrint.CP_Label_TextStyle(true, false, false, false, 0, 1, 1).getStyle(), "没有使用禁用农药兽药、停用兽药和非法添加物;");
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX + 35,  rowY - 80, fontSize, new AutoReplyPrint.CP_Label_TextStyle(true, false, false, false, 0, 1, 1).getStyle(), "上市农产品符合农药安全间隔期、兽药休药期规定;");
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX + 35,  rowY - 40, fontSize, new AutoReplyPrint.CP_Label_TextStyle(true, false, false, false, 0, 1, 1).getStyle(), "对食用农产品合格证的真实性负责;");

        // A 20-dot gap puts the divider at y 410, running from x 25 to x 525 so its margins match
        // on both sides.
        rowY += 20;

        // 画线
        AutoReplyPrint.INSTANCE.CP_Label_DrawLine(handle, rowX, rowY, pageWidth - rowX, rowY, 3, 1);

        // Content lines start at 440 and are 35 apart.
        rowY += 30;
        // 打印档口、门牌号等文本
        for (String text: contentList) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize2, style, text);
            rowY = rowY + 35;
        }

        // 打印二维码
        if (showQrcode) {
            // The QR code is fixed at (370, 560), independent of the content lines.
            AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, pageWidth - 180, 560, 1, 1, 4, 0, qrcodeStr);
        }
        // 打印档口号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 180, pageHeight - 100, fontSize2, style, number);

        // The stall number was pinned at (370, 710), 100 above the page bottom, before the page is
        // printed printCount times.
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,printCount);
    }

    /**
     * Prints each record as a receipt block in line mode with no page: print width 350, left
     * margin 2 and normal text scale are the base settings. Only the final feed result is
     * returned, so failures of earlier text calls are not reported; an empty list prints nothing
     * but still feeds.
     */
    public static boolean printPos(Pointer handle, List<JSONObject> dataMaps){

        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaWidth(handle, 350);
        AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaLeftMargin(handle,2);
        AutoReplyPrint.INSTANCE.CP_Pos_SetTextScale(handle, 0, 0);


        for (JSONObject dataMap : dataMaps) {
            String title = "检测单";
            String lineStr = "-----------------------------";

            // The result line depends on an exact match: judgement "合格" prints 阴性, and any other
            // value, including a missing key, prints 阳性.
            boolean isEq = "合格".equals(dataMap.getString("judgement"));

            List<String> dataList = new ArrayList<>();

            // 先打印标题
            AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaLeftMargin(handle, 110);
            // The title is printed with a margin of 110 and text scale 1,1, which indents and
            // enlarges it.
            AutoReplyPrint.INSTANCE.CP_Pos_SetTextScale(handle, 1, 1);
            AutoReplyPrint.INSTANCE.CP_Pos_PrintTextInUTF8(handle, new WString(
                    title + "\n"
            ));
            // Margin and scale are restored right after the title so the body lines print at the
            // base settings; without this every later line would stay indented and enlarged.
            AutoReplyPrint.INSTANCE.CP_Pos_SetPrintAreaLeftMargin(handle,2);
            AutoReplyPrint.INSTANCE.CP_Pos_SetTextScale(handle, 0, 0);

            dataList.add(lineStr + "\n");
            // fastjson getString returns null for a missing key, and string concatenation then
            // prints the word null after the label.
            dataList.add("检测项目:" + (dataMap.getString("itemName")) + "\n");
            dataList.add("检测时间:" + (dataMap.getString("createTime")) + "\n");
            // The detect type code is turned into display text through the ConstConfig map rather
            // than printed as stored.
            dataList.add("检测方法:" + ConstConfig.MAP_ITEM_DETECT_TYPE.get(dataMap.getString("detectType")) + "\n");
            dataList.add("检测标准:" + (dataMap.getString("testStandard")) + "\n");
            dataList.add("检测结果:" + (isEq ? "阴性" : "阳性") + "\n");
            dataList.add("TC值/检测值:" + (dataMap.getString("detectValue")) + "\n");

            dataList.add(lineStr + "\n");
            dataList.add("被检单位:" + (dataMap.getString("entityName")) + "\n");
            dataList.add("检测品种:" + (dataMap.getString("goodsName")) + "\n");
            dataList.add("样本编号:" + (dataMap.getString("harvestNumber")) + "\n");
            // Empty lines add vertical space before the signature line and after the closing
            // separator.
            dataList.add("\n");

            dataList.add( "签名:_____________" + "\n");
            dataList.add(lineStr + "\n");

            dataList.add("\n");
            dataList.add("\n");


            for (String data : dataList){
                // Each line is sent as its own UTF-8 text call, in list order.
                AutoReplyPrint.INSTANCE.CP_Pos_PrintTextInUTF8(handle, new WString(data));
            }
        }
        // Two feed lines follow the last block.
        return AutoReplyPrint.INSTANCE.CP_Pos_FeedLine(handle, 2);

    }

    /**
     * Synchronized on the instance, so this and printGbuyOrder5090 run one at a time on a shared
     * tool; the other print methods are not synchronized.
     */
    public synchronized boolean printGbuyOrder4060(Pointer handle, JSONObject dataMap) throws Exception {
        // 数据获取
        String phone = StringUtils.defaultIfBlank(dataMap.getString("phone"), "-");
        String orderNo = StringUtils.defaultIfBlank(dataMap.getString("number"), "-");
        String userName = StringUtils.defaultIfBlank(dataMap.getString("pointName"), "-");
        String address = StringUtils.defaultIfBlank(dataMap.getString("homeAddress"), "-");

        String printPhone = phone;
        // Phones longer than 7 characters keep the first 7 and get four asterisks: an 11-digit
        // number loses its last 4 digits, while a 9-character value also ends in four asterisks
        // though only 2 characters were dropped.
        if (phone.length() > 7) {
            printPhone = phone.substring(0, 7) + "****";
        }

        // The goods field is parsed into JSON objects, each drawn as one name*qty line.
        List<JSONObject> items = StringUtil.str2JsonObjs(dataMap.getString("goods"));
        // 标签宽度
        int pageWidth = 450;
        // Page is 450 by 300 dots, with the name at y 40 and the address at the cursor start of
        // 100.
        int pageHeight = 300;
        int rowX = 8;
        int rowY = 100;
        int fontSize2 = 20;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印标签内容, (左)姓名
        AutoReplyPrint.INSTANCE.CP_Pos_SetTextBold (handle, 1);
        // Bold is switched on only around the name and off right after it, so the phone, address
        // and items are drawn in normal weight.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, 40, 40, style, userName);
        AutoReplyPrint.INSTANCE.CP_Pos_SetTextBold (handle, 0);

        // 打印标签内容, (右)手机号码
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 150, 40, 23, style, printPhone);

        // 打印标签内容, 地址
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, 23, style, address);
        // Item lines begin 50 below the address, at y 150, and are 30 apart.
        rowY = rowY + 50;

        // 打印标签内容, 商品
        for (JSONObject item: items) {
            // Missing name or qty values show as null in the line.
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, 23, style, item.getString("name") + "*" + item.getString("qty"));
            // After the items, the order number is encoded as a QR at (320, 150) and printed as
            // text at (270, 270), both fixed to the page's lower right; one copy is printed.
            rowY = rowY + 30;
        }

        // (右下)订单号
        // 打印二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, pageWidth - 130, pageHeight - 150, 1, 1, 5, 0, orderNo);
        // 再打印二维码文字
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 180, pageHeight - 30, fontSize2, style, orderNo);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }

    /**
     * Same locking as printGbuyOrder4060.
     */
    public synchronized boolean printGbuyOrder5090(Pointer handle, JSONObject dataMap) throws Exception {
        // 数据获取
        String phone = StringUtils.defaultIfBlank(dataMap.getString("phone"), "-");
        String orderNo = StringUtils.defaultIfBlank(dataMap.getString("number"), "-");
        String userName = StringUtils.defaultIfBlank(dataMap.getString("pointName"), "-");
        String address = StringUtils.defaultIfBlank(dataMap.getString("homeAddress"), "-");
        String remark = StringUtils.defaultIfBlank(dataMap.getString("remark"), "-");
        String whno = StringUtils.defaultIfBlank(dataMap.getString("whno"), "-");

        String customer = StringUtils.defaultIfBlank(dataMap.getString("customer"), "-");

        List<JSONObject> items = StringUtil.str2JsonObjs(dataMap.getString("goods"));
        // 标签宽度
        int pageWidth = 375;
        // Page is 375 by 800 dots; text lines share font 24 and a 30-dot step.
        int pageHeight = 800;
        int rowX = 30;
        int rowY = 100;
        int style = 0;
        int fontSize = 24;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印标签内容, (左)姓名
        AutoReplyPrint.INSTANCE.CP_Pos_SetTextBold (handle, 1);
        // The name is drawn in bold at font 35 and y 40, with bold reset afterwards.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, 40, 35, style, userName);
        AutoReplyPrint.INSTANCE.CP_Pos_SetTextBold (handle, 0);

        // 打印标签内容, 地址-1
        String address_1 = "";
        String address_2 = "";
        // Values over 15 characters are split once into the first 15 and the rest; a 40-character
        // address becomes lines of 15 and 25, and the second part is not split again. Counts are
        // Java chars, not printed width.
        if (address.length() > 15) {
            address_1 = address.substring(0, 15);
            address_2 = address.substring(15);
        } else {
            address_1 = address;
        }
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, address_1);
        // The cursor always advances for the first part and only advances again when a second part
        // is drawn.
        rowY = rowY + 30;
        // 打印标签内容, 地址-2
        if (StringUtils.isNotBlank(address_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, address_2);
            rowY = rowY + 30;
        }

        // 客户及手机号码
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, customer);
        // Customer then phone, 30 apart; the phone is printed whole here, not masked.
        rowY = rowY + 30;
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, phone);

        // A 50-dot gap separates the contact lines from the remark.
        rowY = rowY + 50;
        // 打印标签内容, 备注-1
        String remark_1 = "";
        String remark_2 = "";
        // The remark gets the same 15-character split.
        if (remark.length() > 15) {
            remark_1 = remark.substring(0, 15);
            remark_2 = remark.substring(15);
        } else {
            remark_1 = remark;
        }
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, remark_1);
        rowY = rowY + 30;
        // 打印标签内容, 备注-2
        if (StringUtils.isNotBlank(remark_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, remark_2);
            rowY = rowY + 30;
        }

        // 打印标签内容, 商品清单
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style,"---------------------------------");
        // Items start 30 below the dashed line.
        rowY = rowY + 30;
        // Each goods entry is built as name*qty and split at 15 characters the same way, taking
        // one or two 30-dot rows.
        for (JSONObject item: items) {
            String goodsTxt = item.getString("name") + "*" + item.getString("qty");
            String goodsTxt_1 = "";
            String goodsTxt_2 = "";
            if (goodsTxt.length() > 15) {
                goodsTxt_1 = goodsTxt.substring(0, 15);
                goodsTxt_2 = goodsTxt.substring(15);
            } else {
                goodsTxt_1 = goodsTxt;
            }
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, goodsTxt_1);
            rowY = rowY + 30;
            // 打印标签内容, 商品-2
            if (StringUtils.isNotBlank(goodsTxt_2)) {
                AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, goodsTxt_2);
                rowY = rowY + 30;
            }
        }

        // 打印标语和分隔线
        String divstr = "---------------------------------";
        // The slogan, divider and QR are fixed from the page bottom at y 620, 640 and 670, not
        // from the cursor.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 85,  pageHeight - 180, fontSize - 2, style,"粤稻荷香|供港应季菜");
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX,  pageHeight - 160, fontSize, style,divstr);
        // whno is appended as the query value of the QR link; a blank whno gives "-".
        String linkText = "http://shop.example/am/#/gbuyer/home?whno=" + whno;
        // 手机扫码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 120, pageHeight - 130, 1 ,1, 6, 0, linkText);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }

    //农贸:打印7040标签
    public boolean rmPrintGbuyLabel7040(Pointer handle, int printCount, String number, JSONObject resMap) {

        // Copies are clamped to at least one.
        printCount = Math.max(1, printCount);
        String productName = StringUtil.getValueNotNull(resMap.get("productName"));
        StringUtil.getValueNotNull(resMap.get("price"));
        String manufacturingCompanyName = StringUtil.getValueNotNull(resMap.get("producer"));
        String origin = StringUtil.getValueNotNull(resMap.get("productArea"));
        String time = StringUtil.getValueNotNull(resMap.get("printDate"));

        // 标签宽度
        int pageWidth = 520;
        // Page is 520 by 300 dots with text from x 30 and rows 35 apart.
        int pageHeight = 300;
        int rowX = 30;
        int rowY = 90;
        int fontSize = 21;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 产品名称
        String productName_1 = "";
        String productName_2 = "";
        // Product names over 20 characters wrap once onto a second 35-dot row.
        if (productName.length() > 20) {
            productName_1 = productName.substring(0, 20);
            productName_2 = productName.substring(20);
        } else {
            productName_1 = productName;
        }
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产品名称：" + productName_1);
        rowY = rowY + 35;
        if (StringUtils.isNotBlank(productName_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, productName_2);
            rowY = rowY + 35;
        }

        // 生产者盖章或签名
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "生产者盖章或签名：" + manufacturingCompanyName);
        rowY = rowY + 35;
        // 产地
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产地：" + origin);
        // With a short name the rows land at y 90, 125, 160 and 195; a wrapped name pushes the
        // last three down by 35.
        rowY = rowY + 35;
        // 开具日期
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "开具日期：" + time);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle, printCount);
    }

    //打印普通农产品7040离线数据
    public boolean rmpPrintOfflineProductLabel7040(Pointer handle, JSONObject resMap) {
        // fastjson getIntValue gives 0 for a missing printQty, which the clamp raises to one copy.
        int printCount = Math.max(1, resMap.getIntValue("printQty"));
        String pointName = StringUtil.getValueNotNull(resMap.get("pointName"));
        String productName = StringUtil.getValueNotNull(resMap.get("productName"));
        String price = StringUtil.getValueNotNull(resMap.get("price"));
        String manufacturingCompanyName = StringUtil.getValueNotNull(resMap.get("producer"));
        String origin = StringUtil.getValueNotNull(resMap.get("productArea"));
        String time = StringUtil.getValueNotNull(resMap.get("printDate"));
        String qrcode = StringUtil.getValueNotNull(resMap.get("qrcodeText"));
        String index = StringUtil.getValueNotNull(resMap.get("index"));

        // 标签宽度
        int pageWidth = 520;
        int pageHeight = 320;
        // The text column starts at x 180, leaving the left side for the QR code drawn at (30,
        // 130).
        int rowX = 180;
        int rowY = 90;
        int fontSize = 21;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 产品名称
        String productName_1 = "";
        String productName_2 = "";
        // The 11-character limit here fits the narrower text column; both product and point names
        // wrap once.
        if (productName.length() > 11) {
            productName_1 = productName.substring(0, 11);
            productName_2 = productName.substring(11);
        } else {
            productName_1 = productName;
        }

        String pointName_1 = "";
        String pointName_2 = "";
        if (pointName.length() > 11) {
            pointName_1 = pointName.substring(0, 11);
            pointName_2 = pointName.substring(11);
        } else {
            pointName_1 = pointName;
        }
        // 序号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 50, rowY - 30, fontSize, style, index);
        // 产品名称
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产品名称：" + productName_1);
        // Rows in this layout are 25 apart.
        rowY = rowY + 25;
        if (StringUtils.isNotBlank(productName_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, productName_2);
            rowY = rowY + 25;
        }

        // 价格
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "价格：" + price);
        rowY = rowY + 25;
        // 生产者盖章或签名
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "生产者盖章或签名：" + manufacturingCompanyName);
        rowY = rowY + 25;
        // 产地
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产地：" + origin);
        rowY = rowY + 25;
        // 开具日期
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "开具日期：" + time);
        // The shelf line follows the date row; the QR does not depend on the cursor.
        rowY = rowY + 25;
        // 二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 30, 130, 1, 1, 4, 0, qrcode);
        // 货架点
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "货架点：" + pointName_1);
        // The cursor moves only when the point name has a second part, which is then drawn 25
        // lower.
        if (StringUtils.isNotBlank(pointName_2)) {
            rowY = rowY + 25;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, pointName_2);
        }

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle, printCount);
    }

    //打印普通农产品7040订货数据
    public boolean rmpPrintOrderProductLabel7040(Pointer handle, JSONObject resMap) {
        // Same layout as the offline label without the shelf point rows, so the date is the last
        // text row.
        int printCount = Math.max(1, resMap.getIntValue("printQty"));
        String productName = StringUtil.getValueNotNull(resMap.get("productName"));
        String price = StringUtil.getValueNotNull(resMap.get("price"));
        String manufacturingCompanyName = StringUtil.getValueNotNull(resMap.get("producer"));
        String origin = StringUtil.getValueNotNull(resMap.get("productArea"));
        String time = StringUtil.getValueNotNull(resMap.get("printDate"));
        String qrcode = StringUtil.getValueNotNull(resMap.get("qrcodeText"));
        String index = StringUtil.getValueNotNull(resMap.get("index"));

        // 标签宽度
        int pageWidth = 520;
        int pageHeight = 320;
        int rowX = 180;
        int rowY = 90;
        int fontSize = 21;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 产品名称
        String productName_1 = "";
        String productName_2 = "";
        // Names over 11 characters wrap once onto a second 25-dot row.
        if (productName.length() > 11) {
            productName_1 = productName.substring(0, 11);
            productName_2 = productName.substring(11);
        } else {
            productName_1 = productName;
        }

        // 序号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 50, rowY - 30, fontSize, style, index);
        // 产品名称
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产品名称：" + productName_1);
        rowY = rowY + 25;
        if (StringUtils.isNotBlank(productName_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, productName_2);
            rowY = rowY + 25;
        }

        // 价格
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "价格：" + price);
        rowY = rowY + 25;
        // 生产者盖章或签名
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "生产者盖章或签名：" + manufacturingCompanyName);
        rowY = rowY + 25;
        // 产地
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产地：" + origin);
        rowY = rowY + 25;
        // 开具日期
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "开具日期：" + time);
        // 二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 30, 130, 1, 1, 4, 0, qrcode);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle, printCount);
    }

    //打印采购销售点追溯查询数据标签
    public boolean rmpPrintBuySalePointRetrospectLabel7040(Pointer handle, JSONObject resMap) {
        // Same layout again; the last row shows the sale point in full with no wrapping.
        int printCount = Math.max(1, resMap.getIntValue("printQty"));
        String productName = StringUtil.getValueNotNull(resMap.get("productName"));
        String manufacturingCompanyName = StringUtil.getValueNotNull(resMap.get("producer"));
        String origin = StringUtil.getValueNotNull(resMap.get("productArea"));
        String time = StringUtil.getValueNotNull(resMap.get("printDate"));
        String index = StringUtil.getValueNotNull(resMap.get("index"));
        String pointName = StringUtil.getValueNotNull(resMap.get("pointName"));
        String qrcode = StringUtil.getValueNotNull(resMap.get("qrcodeText"));

        // 标签宽度
        int pageWidth = 520;
        int pageHeight = 320;
        int rowX = 180;
        int rowY = 90;
        int fontSize = 21;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 产品名称
        String productName_1 = "";
        String productName_2 = "";
        // Names over 11 characters wrap once, as in the two methods above.
        if (productName.length() > 11) {
            productName_1 = productName.substring(0, 11);
            productName_2 = productName.substring(11);
        } else {
            productName_1 = productName;
        }

        // 序号
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, pageWidth - 50, rowY - 30, fontSize, style, index);
        // 产品名称
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产品名称：" + productName_1);
        rowY = rowY + 25;
        if (StringUtils.isNotBlank(productName_2)) {
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, productName_2);
            rowY = rowY + 25;
        }

        // 生产者盖章或签名
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "生产者盖章或签名：" + manufacturingCompanyName);
        rowY = rowY + 25;
        // 产地
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "产地：" + origin);
        rowY = rowY + 25;
        // 开具日期
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "开具日期：" + time);
        // The sale point row follows the date row 25 lower.
        rowY = rowY + 25;
        // 购销点
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, rowY, fontSize, style, "购销点：" + pointName);
        // 二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 30, 130, 1, 1, 4, 0, qrcode);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle, printCount);
    }

    /**
     * Prints every record on one tall page instead of one page each, and prints it once; a null or
     * empty list returns false without sending anything.
     */
    public boolean rmPrintHarvestLabel7040(Pointer handle, List<JSONObject> contentMapList) {
        if (null == contentMapList || contentMapList.isEmpty()) {
            return false;
        }
        // 标签宽度
        int pageWidth = 520;
        // Each record gets a 340-dot band, so the page height grows with the list: three records
        // make a page 1020 dots tall.
        int onePageHeight = 340;
        int rowX = 180;
        int fontSize = 21;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, onePageHeight * contentMapList.size(), 0);

        int indexI = 0;
        for (JSONObject contentMap: contentMapList) {
            // currH starts at the top of this record's band, 340 times its position in the list.
            int currH = onePageHeight * indexI; // 某一页开始高度
            // productName here holds entityName and is measured below, so entityName must be
            // present in each record.
            String productName = contentMap.getString("entityName");
            String harvestNumber = contentMap.getString("harvestNumber");
            String goodsName = contentMap.getString("productName");
            String orgName = contentMap.getString("entityOrgName");
            String createDate = contentMap.getString("createDate");

            // 二维码打印
            AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 50, currH + 100, 1, 1, 5, 0, harvestNumber);

            // 产品名称换行
            String productName_1 = "";
            String productName_2 = "";
            // Over 18 characters the name wraps once, with the second part 25 dots below the
            // first, inside the same 45-dot row.
            if (productName.length() > 18) {
                productName_1 = productName.substring(0, 18);
                productName_2 = productName.substring(18);
            } else {
                productName_1 = productName;
            }

            // The five text rows sit at band offsets 45, 90, 135, 180 and 225.
            currH = currH + 45;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH, fontSize, style, harvestNumber);
            currH = currH + 45;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH, fontSize, style, goodsName);
            currH = currH + 45;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH, fontSize, style, orgName);
            currH = currH + 45;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH, fontSize, style, productName_1);
            if (StringUtils.isNotBlank(productName_2)) {
                AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH + 25, fontSize, style, productName_2);
            }
            currH = currH + 45;
            AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, rowX, currH, fontSize, style, createDate);
            // Moves on to the next band.
            indexI += 1;
        }
        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }

    /**
     * The three QR label methods share one layout: a 400 by 320 page, the name at (50, 30) and the
     * QR at (120, 80), with one copy printed.
     */
    public boolean printTraceQrcode(Pointer handle, String name, String code, String qrcodeStr) {
        int pageWidth = 400;
        int pageHeight = 320;
        int fontSize = 23;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 120, 80, 1, 1, 6, 0, qrcodeStr);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 50, 30, fontSize, style, name);
        // The code is drawn at (90, 300) in this variant.
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 90, 300, fontSize, style, code);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }

    /**
     * Differs from printTraceQrcode only in the QR argument 8 and the code position (120, 290).
     */
    public boolean printSampleQrcode(Pointer handle, String name, String code, String qrcodeStr) {
        int pageWidth = 400;
        int pageHeight = 320;
        int fontSize = 23;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 120, 80, 1, 1, 8, 0, qrcodeStr);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 50, 30, fontSize, style, name);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 120, 290, fontSize, style, code);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }

    /**
     * Differs from printSampleQrcode only in the QR argument 7.
     */
    public boolean printSampleReserveQrcode(Pointer handle, String name, String code, String qrcodeStr) {
        int pageWidth = 400;
        int pageHeight = 320;
        int fontSize = 23;
        int style = 0;

        // 变量设置
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteMode(handle);
        AutoReplyPrint.INSTANCE.CP_Pos_SetMultiByteEncoding(handle, 1);
        AutoReplyPrint.INSTANCE.CP_Label_PageBegin(handle, 0, 0, pageWidth, pageHeight, 0);

        // 打印二维码
        AutoReplyPrint.INSTANCE.CP_Label_DrawQRCode(handle, 120, 80, 1, 1, 7, 0, qrcodeStr);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 50, 30, fontSize, style, name);
        AutoReplyPrint.INSTANCE.CP_Label_DrawText(handle, 120, 290, fontSize, style, code);

        // 打印
        return AutoReplyPrint.INSTANCE.CP_Label_PagePrint(handle,1);
    }


    private static final String BASE64_WHITE_IMG = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAVsAAADICAYAAABGSkK0AAAGYUlEQVR4Xu3UwQkAIBAEMa//olXswXnFAjwIy8y+b3kECBAg8FVgxParr88JECDwBMTWEAgQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBMTWBggQIBAIiG2A7AQBAgTE1gYIECAQCIhtgOwEAQIExNYGCBAgEAiIbYDsBAECBA7Rkh3WCEHkngAAAABJRU5ErkJggg==";
    /**
     * Set once inside getInstance and never cleared.
     */
    private static PrinterTool instance = null;
    /**
     * Stored by the first getInstance call and used for every asset image load.
     */
    private static Context context;

    /**
     * Private so instances come only from getInstance.
     */
    private PrinterTool() {
    }
}
