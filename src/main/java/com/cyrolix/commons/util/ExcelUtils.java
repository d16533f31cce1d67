package com.cyrolix.commons.util;

import java.io.File;
import java.util.List;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Excel (.xls) export on jxl: initExcel writes a new file with the title row, and
 * writeObjListToExcel appends the data rows below it.
 */
public class ExcelUtils {

    /**
     * Creates (or overwrites) the workbook at filePath with one sheet whose first row holds colNames.
     */
    public static void initExcel(String filePath, String sheetName, String[] colNames) {
        WritableWorkbook workbook = null;
        try {
            workbook = Workbook.createWorkbook(new File(filePath));
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            for (int col = 0; col < colNames.length; col++) {
                sheet.addCell(new Label(col, 0, colNames[col]));
            }
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close(workbook);
        }
    }

    /**
     * Writes each row's cells from the second row of the first sheet on, keeping the title row that
     * initExcel wrote. Returns whether the file was written.
     */
    public static boolean writeObjListToExcel(List<List<String>> rows, String filePath) {
        WritableWorkbook workbook = null;
        try {
            File file = new File(filePath);
            Workbook template = Workbook.getWorkbook(file);
            workbook = Workbook.createWorkbook(file, template);
            template.close();
            WritableSheet sheet = workbook.getSheet(0);
            for (int row = 0; row < rows.size(); row++) {
                List<String> cells = rows.get(row);
                for (int col = 0; col < cells.size(); col++) {
                    sheet.addCell(new Label(col, row + 1, cells.get(col)));
                }
            }
            workbook.write();
            workbook.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            close(workbook);
            return false;
        }
    }

    private static void close(WritableWorkbook workbook) {
        if (workbook == null) {
            return;
        }
        try {
            workbook.close();
        } catch (Exception ignored) {
        }
    }
}
