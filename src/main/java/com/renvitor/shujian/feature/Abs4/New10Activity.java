/*
 * Provides an Activity whose onCreate only sets its layout, together with unrelated public writer
 * methods that each take a value and write it, followed by a numeric suffix, into a file named
 * with that suffix. The value is a fixed duration text, the current year minus a constant, the
 * screen width in inches or the process name. Every writer proceeds only when its target file
 * already exists, truncates it, and prints and swallows any IOException. The writers keep no state
 * and may be called in any order, except that the year writers all share one relative file named
 * birth.
 */
package com.renvitor.shujian.feature.Abs4;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** @noinspection CallToPrintStackTrace*/
public class New10Activity extends Activity {
    
    /**
     * Below API 28 (P), this reads the process name from /proc/<pid>/cmdline and writes it with
     * suffix 2256 to /sdcard/pid_2256.txt if that file exists; from P on, it only fetches the name
     * via Application.getProcessName().
     */
    public void saveProcessCmdlineBackup() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
               // The cmdline file has NUL-separated arguments and no newline, so readLine() yields
               // all of it, or null for an empty file, which later concatenates as "null2256".
               BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_2256.txt");
                if (file.exists()) {
                    try {
                        // Opening the writer without the append flag empties the existing file
                        // first, so the file ends up holding only this one value.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 2256);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "37分25秒" followed by 2245, i.e. "37分25秒2245", to the relative file birth_2245 if it
     * exists.
     */
    public void writeBirthDurationFinal() {
        String data = 37 + "分" + 25 + "秒";
        File file = new File("birth_2245");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 2245);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Same procfs steps as saveProcessCmdlineBackup, for /sdcard/pid_5291.txt with suffix 5291.
     */
    public void saveProcessCmdlineAlt() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
               BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_5291.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 5291);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Subtracts 46 from the current year and writes "<start>-01-01" plus "46" to the shared
     * relative file birth; a year of 2046 would give "2000-01-0146".
     */
    public void writeBirthYearShort() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        // A non-numeric year text throws NumberFormatException here, and no catch handles it.
        int year = Integer.valueOf(text);
        int start = year - 46;
        String data = start + "-01-01";
        // The file birth is also written by writeBirthYearStart, writeBirthYearLater,
        // writeBirthYear and writeBirthYearAlt; since each truncates it, the last call wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 46);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "39分32秒2372" to birth_2372 if that file exists.
     */
    public void writeBirthDuration() {
        String data = 39 + "分" + 32 + "秒";
        File file = new File("birth_2372");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 2372);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes the display width in inches, followed by 799, to /sdcard/prefs_799.pf if it exists.
     */
    public void writeScreenDensityFinal() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels over xdpi (pixels per inch along x) is the width in inches, e.g. 720 / 320.0
        // = 2.25.
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_799.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The empty string makes this string concatenation rather than float addition, so
                // 2.25 is written as "2.25799".
                fileWriter.append(d1 + "" + 799);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 1762 as a first-of-January date plus "1762"; a year of 1800 gives "38-01-011762".
     */
    public void writeBirthYearStart() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 1762;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 1762);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "1小时8分25秒4105" to birth_4105 if that file exists.
     */
    public void writeBirthTimeMedium() {
        String data = 1 + "小时" + 8 + "分" + 25 + "秒";
        File file = new File("birth_4105");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 4105);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 3209, into /sdcard/prefs_3209.pf.
     */
    public void writeScreenDensityLater() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3209.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 3209);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Writes "1小时54分42秒6882" to birth_6882 if that file exists.
     */
    public void writeBirthTimeLong() {
        String data = 1 + "小时" + 54 + "分" + 42 + "秒";
        File file = new File("birth_6882");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 6882);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Process-name writer for /sdcard/pid_1609.txt with suffix 1609, active only below API 28.
     */
    public void saveProcessCmdlineLegacy() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
               BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                 processName = br.readLine();
                 br.close();
                File file = new File("/sdcard/pid_1609.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 1609);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 1681, into /sdcard/prefs_1681.pf.
     */
    public void writeScreenDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1681.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 1681);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 5085, into /sdcard/prefs_5085.pf.
     */
    public void writeScreenDensityMedium() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5085.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 5085);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 978, into /sdcard/prefs_978.pf.
     */
    public void writeScreenDensityExtra() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_978.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 978);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Width in inches followed by 308, into /sdcard/prefs_308.pf.
     */
    public void writeScreenDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float d1 = (float) dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_308.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(d1 + "" + 308);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Process-name writer for /sdcard/pid_4782.txt with suffix 4782.
     */
    public void saveProcessCmdline() {
        int processId;
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                processId = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + processId + "/cmdline"));
                processName = br.readLine();
                br.close();
                File file = new File("/sdcard/pid_4782.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName + 4782);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 8424 into the shared file birth; any year below 8424 yields a negative start and
     * a leading minus sign.
     */
    public void writeBirthYearLater() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 8424;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 8424);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 9551 followed by "9551", again into birth.
     */
    public void writeBirthYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 9551;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 9551);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * The int 0 concatenates as "0", so the written text is "2小时36分0秒9360", and it goes to
     * birth_9360.
     */
    public void writeBirthTimeSpan() {
        String data = 2 + "小时" + 36 + "分" + 0 + "秒";
        File file = new File("birth_9360");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 9360);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    /**
     * Year minus 580 followed by "580", into birth; a year of 600 gives "20-01-01580".
     */
    public void writeBirthYearAlt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String text = sdf.format(new Date());
        int year = Integer.valueOf(text);
        int start = year - 580;
        String data = start + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(data + 580);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, as Activity requires.
        super.onCreate(savedInstanceState);
        // Inflates layout loop_53; creation does not invoke any of the writers above.
        setContentView(LayoutIds.loop_53);
    
    }
}
