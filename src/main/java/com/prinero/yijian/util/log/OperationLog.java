/*
 * Appends text lines to a log file per day under external storage. calFilePath builds a stamp from
 * the current date, creates the base folder, a day folder and an empty day file, and points the
 * static fileName at that file. Every writeLog overload appends to whatever fileName holds at call
 * time, so until calFilePath runs, writes go to the relative name Oplog.txt. The two-tag and
 * three-tag overloads prefix a local time stamp, the first with dashes and the second with 年, 月
 * and 日 markers.
 */
package com.prinero.yijian.util.log;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Calendar;
import java.util.Date;

public class OperationLog {
    private static String path = Environment.getExternalStorageDirectory().getPath() + "/AYIJIAN_LOG";

    /**
     * Replaced by calFilePath with the day file's full path.
     */
    private static String fileName = "Oplog.txt";

    public static String calFilePath(){

        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy", so f[1] is the month
        // abbreviation, f[2] the two-digit day and the last token the year.
        String format = new Date().toString();
        String f[] = format.split(" ");
        StringBuffer s = new StringBuffer();
        s.append(f[f.length-1]);
        int index = -1;
        // Example: month token "Mar" maps to index 2 and then to "03", so with day token "05" the
        // stamp is the year followed by "0305".
        switch (f[1]){
            case "Jan":
                index=0;
                break;
            case "Feb":
                index=1;
                break;
            case "Mar":
                index=2;
                break;
            case "Apr":
                index=3;
                break;
            case "May":
                index=4;
                break;
            case "Jun":
                index=5;
                break;
            case "Jul":
                index=6;
                break;
            case "Aug":
                index=7;
                break;
            case "Sep":
                index=8;
                break;
            case "Oct":
                index=9;
                break;
            case "Nov":
                index=10;
                break;
            case "Dec":
                index=11;
                break;
        }
        switch (index){
            case 0:
                s.append("01");
                break;
            case 1:
                s.append("02");
                break;
            case 2:
                s.append("03");
                break;
            case 3:
                s.append("04");
                break;
            case 4:
                s.append("05");
                break;
            case 5:
                s.append("06");
                break;
            case 6:
                s.append("07");
                break;
            case 7:
                s.append("08");
                break;
            case 8:
                s.append("09");
                break;
            case 9:
                s.append("10");
                break;
            case 10:
                s.append("11");
                break;
            case 11:
                s.append("12");
                break;
        }
        s.append(f[2]);

        File dir = new File(path);
        if(!dir.exists()){
            // mkdir creates one level only and its result is not checked, so a failure here shows
            // up later as an IOException in createNewFile or writeLog.
            dir.mkdir();
        }

        // The day folder is named "log" plus the stamp, and the file inside it "oplog" plus the
        // stamp plus ".txt".
        File file = new File(path+"/log"+s.toString());

        if(!file.exists()){
            file.mkdir();
        }
        fileName = file.getPath()+"/oplog"+s.toString()+".txt";

        File file1 = new File(fileName);
        if(!file1.exists()){
            try {
                file1.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Returns the day folder's path, not the file's path stored in fileName.
        return file.getPath();
    }

    /**
     * Opening in "rw" mode creates the file if absent, and seeking to its length makes each call
     * append; I/O errors are printed and not rethrown.
     */
    public static void writeLog(String strLog){
        try{
            File f = new File(fileName);
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            raf.seek(f.length());
            // getBytes uses the platform default charset, so non-ASCII tags are stored in that
            // encoding.
            raf.write(strLog.getBytes());
            raf.close();
        }catch(IOException e){
            e.printStackTrace();
        }
    }

    public static void writeLog(String leftTag, String rightTag){
        try {
            Calendar day = Calendar.getInstance();
            // MONTH is zero-based, hence the +1; no field is zero-padded, so 9:05:03 is written as
            // 9:5:3.
            String time = String.valueOf(day.get(Calendar.YEAR)) + "-"
                    + String.valueOf(day.get(Calendar.MONTH) + 1) + "-"
                    + day.get(Calendar.DAY_OF_MONTH) + "-"
                    + day.get(Calendar.HOUR_OF_DAY) + ":"
                    + day.get(Calendar.MINUTE) + ":"
                    + day.get(Calendar.SECOND) + " \t";

            String localLog = time + " "+leftTag+" " + rightTag + "\n";
            OperationLog.writeLog(localLog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void writeLog(String leftTag, String rightTag, String complete){
        try {
            Calendar day = Calendar.getInstance();
            String time = String.valueOf(day.get(Calendar.YEAR)) + "年"
                    + String.valueOf(day.get(Calendar.MONTH) + 1) + "月"
                    + day.get(Calendar.DAY_OF_MONTH) + "日"
                    + day.get(Calendar.HOUR_OF_DAY) + ":"
                    + day.get(Calendar.MINUTE) + ":"
                    + day.get(Calendar.SECOND) + " \t";

            // Unlike the two-tag form, no space separates the tab after the time from leftTag.
            String localLog = time +leftTag+ " " + rightTag +" "+complete+ "\n";
            OperationLog.writeLog(localLog);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
