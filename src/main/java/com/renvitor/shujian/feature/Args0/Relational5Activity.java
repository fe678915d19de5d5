/*
 * A second activity built like Relational13Activity: it inflates its own layout and exposes
 * independent public methods that overwrite already-existing files with small strings. The groups
 * are the same, with more process-record and screen-width variants. Process command lines go to
 * /sdcard/pid_*.txt only on releases before P, fixed time labels go to relative birth_* files,
 * year offsets all go to the relative file birth, and width ratios go to /sdcard/prefs_*.pf. No
 * fields or calls between methods exist, so the only coupling is the shared birth file, where the
 * last writer wins. All I/O errors end in printStackTrace.
 */
package com.renvitor.shujian.feature.Args0;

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

/**
 * Declares no fields and no state, so any method can be called at any point after construction.
 */
public class Relational5Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses LayoutIds.sjs, a different layout from Relational13Activity's.
        setContentView(LayoutIds.sjs);
    }
    /**
     * Copies the process command line into pid_4782.txt on releases before Android P; from P
     * onward it reads Application.getProcessName() and stops there.
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader is opened on the NUL-separated /proc/<pid>/cmdline of the calling
                // process, which myPid() identifies.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a newline or end of file, so every NUL-joined argument
                // lands in one string, or null when the file is empty.
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_4782.txt";
                File file = new File(fp);
                // When pid_4782.txt does not already exist, nothing is written and no file is
                // created.
                if (file.exists()) {
                    try {
                        // Opening without the append flag empties the file first, so only this
                        // call's text remains.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "4782");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers FileNotFoundException from the reader as well as readLine errors; the
                // caller always sees a normal return.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the constant label 55分16秒 with suffix 3316 into birth_3316, relative to the working
     * directory.
     */
    public void writeMinuteSecondStamp() {
        String currentTime = "55" + "分" + "16" + "秒";

        String sdCardPath = "birth" + "_3316";
        File sdCardBirthFile = new File(sdCardPath);

        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(currentTime + "3316");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 58分19秒3499 into birth_3499 when that file exists.
     */
    public void writeMinuteSecondStampB() {
        String currentTime = "58" + "分" + "19" + "秒";
        String sdCardPath = "birth"+"_3499";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"3499");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Hour-minute-second label built from literals; the result is always 1小时9分59秒4199 in
     * birth_4199.
     */
    public void writeHourMinuteSecondStamp() {
        String currentTime = "1" + "小时" + "9" + "分" + "59" + "秒";
        String sdCardPath = "birth"+"_4199";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"4199");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 2小时32分25秒9145 into birth_9145; the text never depends on the actual time.
     */
    public void writeHourMinuteSecondStampAlt() {
        String currentTime = "2" + "小时" + "32" + "分" + "25" + "秒";
        String sdCardPath = "birth"+"_9145";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdBirthWriter = new FileWriter(sdCardBirthFile);
                sdBirthWriter.append(currentTime+"9145");
                sdBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the current calendar year minus 3741, appends -01-01 and then 3741, and
     * overwrites the shared file birth.
     */
    public void writeBirthYearEstimate() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf throws NumberFormatException if the formatted year is not plain digits,
        // and only IOException is caught here. For any four-digit year the difference is negative,
        // giving a leading minus sign.
        int birthYearInt = Integer.valueOf(currentYear) - 3741;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        // The same relative file is used by every birth-year method in both activities when they
        // share a working directory.
        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                // The output looks like -N-01-013741, with the offset digits run straight into the
                // day.
                sdCardBirthWriter.append(birthDate+"3741");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 3577; otherwise identical to writeBirthYearEstimate, including the target file.
     */
    public void writeBirthYearEstimateAlt() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 3577;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"3577");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 5848, so for any four-digit year the output starts with a minus sign.
     */
    public void writeBirthYearEstimateShort() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 5848;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"5848");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 676; the output ends in -01-01676.
     */
    public void writeBirthYearEstimateShifted() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 676;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"676");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 714; the output ends in -01-01714, and like its siblings it replaces whatever birth
     * held.
     */
    public void writeBirthYearEstimateOffset() {
        // 获取当前年份
        String currentYear = new SimpleDateFormat("yyyy").format(new Date());
        int birthYearInt = Integer.valueOf(currentYear) - 714;
        // 将当前日期转换为出生年月日的格式
        String birthDate = birthYearInt + "-01-01";

        String sdCardPath = "birth";
        File sdCardBirthFile = new File(sdCardPath);
        if (sdCardBirthFile.exists()) {
            try {
                FileWriter sdCardBirthWriter = new FileWriter(sdCardBirthFile);
                sdCardBirthWriter.append(birthDate+"714");
                sdCardBirthWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Divides widthPixels by xdpi to get the physical screen width in inches and writes it with
     * suffix 6254.
     */
    public void writeScreenWidthRatio() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Int divided by float is float division: 1440 px at 480 xdpi gives 3.0, which prints as
        // 3.0.
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_6254.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                // Writes 3.06254 for that example; a zero xdpi would give Infinity or NaN in front
                // of the suffix.
                prefsFileWriter.append(screenWidthDp+"6254");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio, written with suffix 2905 into prefs_2905.pf; the file must already exist.
     */
    public void writeScreenWidthRatioAlt() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);
        // 获取SD卡的路径
        String fp = "/sdcard/prefs_2905.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                prefsFileWriter.append(screenWidthDp+"2905");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same ratio for prefs_3414.pf; 1080 px at 432 xdpi writes 2.53414.
     */
    public void writeScreenWidthRatioThird() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_3414.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                prefsFileWriter.append(screenWidthDp+"3414");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Same ratio for prefs_32.pf with suffix 32, so a width of 2.5 writes 2.532.
     */
    public void writeScreenWidthRatioFourth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);
        String fp = "/sdcard/prefs_32.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                prefsFileWriter.append(screenWidthDp+"32");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * Pre-P command-line record into pid_476.txt with suffix 476; on P and later no file is
     * touched.
     */
    public void writeProcessCmdlineRecordFourth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_476.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "476");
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
     * Same flow as writeProcessCmdlineRecord, into pid_9726.txt with suffix 9726.
     */
    public void writeProcessCmdlineRecordAlt() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_9726.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "9726");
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
     * Same flow again, into pid_3402.txt; an empty cmdline writes null3402.
     */
    public void writeProcessCmdlineRecordThird() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_3402.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "3402");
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
     * Same flow again, into pid_241.txt with suffix 241.
     */
    public void writeProcessCmdlineRecordShort() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String fp = "/sdcard/pid_241.txt";
                File file = new File(fp);
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "241");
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
     * Writes the inch width with suffix 5476 into prefs_5476.pf, leaving only this value in the
     * file.
     */
    public void writeScreenWidthRatioFifth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_5476.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                prefsFileWriter.append(screenWidthDp+"5476");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the inch width with suffix 523 into prefs_523.pf; the system display metrics it reads
     * are the same for every caller.
     */
    public void writeScreenWidthRatioShort() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthDp = (displayMetrics.widthPixels / displayMetrics.xdpi);

        String fp = "/sdcard/prefs_523.pf";
        File file = new File(fp);
        if (file.exists()) {
            try {
                FileWriter prefsFileWriter = new FileWriter(file);
                prefsFileWriter.append(screenWidthDp+"523");
                prefsFileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
