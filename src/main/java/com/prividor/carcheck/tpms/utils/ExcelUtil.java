/*
 * Builds and shares .xls reports of sensor records using the JXL library. initExcel creates the
 * file with a header in row 0, writeObjListToExcel reopens that file and writes records from row 1
 * down, and shareExcelFile offers it to other apps through a share chooser. The cell format lives
 * in static fields filled by format(), which only initExcel calls. initExcel, or format() itself,
 * therefore has to run before writeObjListToExcel so that data cells get the bordered 12-point
 * format.
 */
package com.prividor.carcheck.tpms.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.prividor.carcheck.tpms.realm.SensorRecordEntity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

/**
 * excel 操作工具类
 */
public class ExcelUtil {
    /**
     * Shared by every method here; both are null until format() has run once in the process.
     */
    public static WritableFont arial12font = null;
    public static WritableCellFormat arial12format = null;

    public static final String UTF8_ENCODING = "UTF-8";
    public static final String GBK_ENCODING = "GBK";

    /**
     * Rebuilds the font and the format on every call, replacing whatever earlier calls left in the
     * static fields.
     */
    public static void format() {
        try {
            arial12font = new WritableFont(WritableFont.ARIAL, 12);
            arial12format = new WritableCellFormat(arial12font);
            arial12format.setBorder(Border.ALL, BorderLineStyle.THIN); // 设置单元格的边框
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化excel
     *
     * @param fileName  excel文件名
     * @param sheetName 工作表名称
     * @param colName   列名
     */
    public static void initExcel(String fileName, String sheetName, String[] colName) {
        format();
        WritableWorkbook workbook = null;
        try {
            // fileName serves both as the path to write to and as the text placed in cell (0,0).
            File file = new File(fileName);
            /* 如果文件不存在 */
            if (!file.exists())
                file.createNewFile();
            /* 新建一个工作簿 */
            workbook = Workbook.createWorkbook(file);
            /* 创建一个工作表 */
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            /* 创建要显示的内容,创建一个单元格，第一个参数为列坐标，第二个参数为行坐标，第三个参数为内容 */
            Label sheetName_cn = new Label(0, 0, fileName, arial12format);
            sheet.addCell(sheetName_cn);
            // Header cells go across row 0, one per column name; writeObjListToExcel starts its
            // data at row 1 to leave this row in place.
            for (int col = 0; col < colName.length; col++) {
                Label l_cn = new Label(col, 0, colName[col], arial12format);
                sheet.addCell(l_cn);
            }
            // write() followed by close() in finally is what finalizes the file; errors are only
            // printed, so the caller cannot tell whether the file was created.
            workbook.write();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 分享excel
     *
     * @param filePath 文件地址
     */
    public static void shareExcelFile(String filePath, Context context) {
        File file = new File(filePath);
        if (file.exists()) {
            Uri uri;
            Intent intent = null;
            // Below Android N a plain file Uri is shared; from N onward a FileProvider content Uri
            // is used, whose authority is the package name plus ".provider" and must match the
            // provider declared for the app.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                uri = Uri.fromFile(file);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.ms-excel");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
            } else {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("application/vnd.ms-excel");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                // A content Uri needs permission granted per package, so read and write access is
                // granted to every activity that can handle this send intent.
                List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                for (ResolveInfo resolveInfo : resInfoList) {
                    String packageName = resolveInfo.activityInfo.packageName;
                    context.grantUriPermission(packageName, uri,
                            Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            Intent timelineIntent = Intent.createChooser(intent, "分享到");
            // The chooser is started only if something can resolve it; otherwise the call does
            // nothing and shows no message.
            if (timelineIntent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(timelineIntent);
            }
        } else {
            //文件不存在
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 将对象列表写入工作表
     *
     * @param objList   数据源
     * @param sheetName excel文件路径
     * @return true：成功
     */
    public static boolean writeObjListToExcel(List<SensorRecordEntity> objList,
                                              String sheetName, Context context) {
        InputStream inputStream = null;
        // A null or empty list returns false without opening the file.
        if (objList != null && objList.size() > 0) {
            WritableWorkbook writebook = null;
            try {
                WorkbookSettings setEncode = new WorkbookSettings();
                setEncode.setEncoding(UTF8_ENCODING);
                /* 从原本的excel里读取 */
                inputStream = new FileInputStream(new File(sheetName)); //获取文件输入流
                //将读取的内容设置给wb
                Workbook wb = Workbook.getWorkbook(inputStream);
                /* 创建新的excel工作簿 */
                writebook = Workbook.createWorkbook(new File(sheetName), wb);
                /* 获取第一个工作表 */
                WritableSheet sheet = writebook.getSheet(0);
                // Record i goes to row i + 1; each call starts again at row 1, so a second call
                // writes over the rows of the first instead of appending below them.
                for (int i = 0; i < objList.size(); i++) {
                    SensorRecordEntity obj = (SensorRecordEntity) objList.get(i);
                    List<String> list = new ArrayList<>();
                    //字段
                    list.add(obj.getCreateTimeText());
                    list.add(obj.getSensorId());
                    list.add(obj.getTire());
                    list.add(obj.getTemp());
                    list.add(obj.getBattery());
                    for (int index = 0; index < list.size(); index++) {
                        sheet.addCell(new Label(index, i + 1, list.get(index), arial12format));
                        // Width is reset on every row, so the last row's values decide it: a value
                        // of up to 4 characters gets length + 8 (so "25" gives 10), and a longer
                        // one gets length + 5 (so 6 characters give 11).
                        if (list.get(index).length() <= 4) {
                            sheet.setColumnView(index, list.get(index).length() + 8);  //设置列的宽度
                        } else {
                            sheet.setColumnView(index, list.get(index).length() + 5);  //设置列的宽度
                        }
                    }
                    sheet.setRowView(i + 1, 350);                      // 设置行高
                }
                writebook.write();
                // The finally block still runs before true is returned, closing the workbook and
                // then the input stream.
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (writebook != null) {
                    try {
                        writebook.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }
}
