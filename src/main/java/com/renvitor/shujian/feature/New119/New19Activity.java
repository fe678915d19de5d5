/*
 * Writes short text records into files that must already exist, and sets this activity's layout
 * when it is created. Each public method builds one string and then appends a fixed number to it
 * as text. The string comes from constant durations, the current year, the process command line,
 * or the screen width in inches. It is written with a FileWriter to a relative name such as birth
 * or birth_5622, or to a fixed /sdcard path. No method shares state with or calls another, and
 * onCreate calls none of them. A missing target means nothing is written, and an IOException is
 * printed and swallowed.
 */
package com.renvitor.shujian.feature.New119;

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

public class New19Activity extends Activity {



    /**
     * Subtracts 4638 from the year that SimpleDateFormat formats for now and adds -01-01. String
     * concatenation then puts the digits 4638 on the end, so a formatted year of 9000 would be
     * written as 4362-01-014638.
     */
    public void appendBirthYearStamp() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4638;
        String birthDate = yearI + "-01-01";
        // The relative name resolves against the process working directory. Every birth-year
        // method in both activities uses this same name, so each call replaces what the previous
        // one wrote.
        File file =new File("birth");
        // Only an existing file is written. Nothing here creates the file, so exists() returning
        // false makes the whole method a no-op.
        if(file.exists()){
            // 执行写入文件操作
            try {
                // FileWriter(File) opens without the append flag. Existing content is therefore
                // truncated first, and append writes at the start of the now empty file.
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+4638);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as appendBirthYearStamp with 1555: the year minus 1555, then -01-01, then the
     * text 1555, written to the shared birth file.
     */
    public void appendBirthYearMarker() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1555;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+1555);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration with 5622 added as text, giving 1小时33分42秒5622. Each int becomes text
     * because every + has a String on one side.
     */
    public void appendElapsedTimeReport() {
        String day = 1+"小时"+33+"分"+42+"秒";
        // The suffix in the file name and the appended number are the same constant, so birth_5622
        // is written only by this method.
        File file =new File("birth_" + 5622);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(day+5622);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with 1207: the formatted year minus 1207, then -01-01, then the digits 1207.
     */
    public void appendBirthYearTag() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1207;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+1207);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时52分19秒6739 to birth_6739, and only if that file is already there.
     */
    public void appendElapsedTimeSummary() {
        String day = 1+"小时"+52+"分"+19+"秒";
        File file =new File("birth_" + 6739);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(day+6739);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and later, Application.getProcessName() is called and its result is not kept, so
     * nothing is written. Earlier releases read the process's own command line from /proc and
     * store it.
     */
    public void saveProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine stops only at a line break, and /proc/<pid>/cmdline separates arguments
                // with NUL bytes, so the whole argument list comes back as one string. An empty
                // file gives null, which concatenation then writes as null8551.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 8551 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+8551);
                        writer.close();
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
     * Same birth-year pattern with 2042 subtracted and then appended.
     */
    public void appendBirthYearNote() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2042;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+2042);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 21分50秒1310 to birth_1310. Unlike the hour variants, this string has no hour part.
     */
    public void appendElapsedMinutesLog() {
        String time = 21+"分"+50+"秒";
        File file =new File("birth_" + 1310);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+1310);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resources.getSystem() supplies system-wide metrics. widthPixels is an int and xdpi is a
     * float, so the division is done in float and gives the width in inches. For example, 1080
     * pixels at an xdpi of 400 gives 2.7, and adding the text 7385 yields 2.77385.
     */
    public void saveScreenDensityPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 7385 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"7385");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as saveProcessCmdline, but the target is pid_1486.txt and the suffix is 1486.
     */
    public void saveProcessCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 1486 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+1486);
                        writer.close();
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
     * Writes 55分29秒3329 to birth_3329.
     */
    public void appendElapsedMinutesSummary() {
        String time = 55+"分"+29+"秒";
        File file =new File("birth_" + 3329);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(time+3329);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with 8099. A larger constant only makes the written year smaller, or
     * negative if it exceeds the formatted year.
     */
    public void appendBirthYearEntry() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8099;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+8099);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时58分9秒7089 to birth_7089. The seconds part is not zero-padded, because 9 is
     * concatenated as is.
     */
    public void appendElapsedTimeLog() {
        String day = 1+"小时"+58+"分"+9+"秒";
        File file =new File("birth_" + 7089);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(day+7089);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches record, written to prefs_6954.pf with the suffix 6954.
     */
    public void saveScreenDensityPrefsA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 6954 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"6954");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches record for prefs_9998.pf.
     */
    public void saveScreenDensityPrefsB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 9998 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"9998");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches record for prefs_9961.pf.
     */
    public void saveScreenDensityPrefsC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float dpi = metrics.widthPixels / metrics.xdpi;
        File outputFile = new File("/sdcard/prefs_" + 9961 + ".pf");
        if(outputFile.exists()){
            try {
                FileWriter writer = new FileWriter(outputFile);
                writer.append(dpi+"9961");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Process command-line copy for pid_5955.txt; on API 28 and later nothing is written.
     */
    public void saveProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                // 将包名写入指定文件
                File outputFile = new File("/sdcard/pid_" + 5955 + ".txt");
                if(outputFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(outputFile);
                        writer.append(cmdline+5955);
                        writer.close();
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
     * Birth-year pattern with 4264 subtracted and then appended.
     */
    public void appendBirthYearRecord() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4264;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+4264);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时12分54秒7974 to birth_7974.
     */
    public void appendElapsedTimeStamp() {
        String str1 = 2+"小时"+12+"分"+54+"秒";
        File file =new File("birth_" + 7974);
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1+7974);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with 9072 subtracted and then appended.
     */
    public void appendBirthYearLedger() {
        int yearI = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9072;
        String birthDate = yearI + "-01-01";
        File file =new File("birth");
        if(file.exists()){
            // 执行写入文件操作
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birthDate+9072);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only sets the layout from LayoutIds.activity_new19. Creating the activity touches no files.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android requires super.onCreate to run before the activity finishes creation; without
        // it, the framework raises an exception.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_new19);
    }
}
