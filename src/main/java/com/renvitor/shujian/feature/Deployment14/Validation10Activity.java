/*
 * Builds short text values and writes each one to a file, but only when that file already exists.
 * Each value is followed by a fixed numeric suffix. The values are a hard-coded duration in
 * Chinese hour/minute/second form, the physical screen width in inches, the current year minus an
 * offset, and the first line of this process's /proc cmdline. No fields exist, so nothing is
 * shared in memory and the methods can run in any order. Several methods use the same relative
 * file "birth". Every failure is printed and swallowed, so callers get no result or error back.
 */
package com.renvitor.shujian.feature.Deployment14;

import res.LayoutIds;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Validation10Activity extends Activity {

    public void evadeJByNativeScan1() {
        // Because the left operand 2 meets the String "小时", + concatenates instead of adding, and
        // each later number is appended as text, giving "2小时39分19秒".
        String string = 2 + "小时" + 39 + "分" + 19 + "秒";

        // A relative path is resolved against the process working directory, not app storage; the
        // exists() check means no file is ever created here.
        File file = new File("birth_9559");
        if (file.exists()) {
            try {
                // FileWriter without the append flag truncates the file on open, so append() adds
                // to an empty file; the text handed over here is "2小时39分19秒9559".
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(string + "9559");
                fileWriter.close();
            } catch (IOException e) {
                // An open or write failure is only printed; the method still returns normally.
                e.printStackTrace();
            }
        }

    }

    public void writeElapsedTimeC() {
        // Gives "1小时36分20秒"; the suffix 5780 is the same number as in the file name.
        String s = 1 + "小时" + 36 + "分" + 20 + "秒";
        File file = new File("birth_5780");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "5780");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioC() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels divided by xdpi (pixels per inch along x) is the width in inches; the int is
        // widened to float, so no integer truncation happens, e.g. 1080 px at 440 dpi gives about
        // 2.45.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Absolute path on shared storage; the write happens only if something already created
        // this file.
        File file = new File("/sdcard/prefs_6670.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // float + String concatenates with no separator, so a width of 2.5 becomes
                // "2.56670".
                fileWriter.append( width + "6670");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearD() {
        // "yyyy" is the calendar year; the annotation silences lint about the locale-less
        // constructor.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        int i1 = 8041;
        // A current year Y gives Y-8041, so the text starts with a minus sign whenever Y is below
        // 8041; the same offset is then appended again as the suffix.
        i = i- i1;
        String s = i + "-01-01";
        // The relative "birth" file is the target of every writeBirthYear method, and each call
        // reopens it without append mode, which truncates it.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "8041");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void writeBirthYearC() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Same steps as writeBirthYearD with offset 961, so the year part stays positive whenever
        // the current year is above 961.
        int i1 = 961;
        i = i- i1;
        String s = i + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "961");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeB() {
        // Gives "1小时10分0秒": zero values are printed as a bare 0, with no padding.
        String s = 1 + "小时" + 10 + "分" + 0 + "秒";
        File file = new File("birth_4200");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "4200");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioB() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Same inch computation as the other screen-width writers; only the path and the suffix
        // 5678 differ.
        File file = new File("/sdcard/prefs_5678.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "5678");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearB() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 7905 is both subtracted and appended, so the year result is immediately followed
        // by 7905 with no separator.
        int i1 = 7905;
        i = i- i1;
        String s = i + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "7905");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void writeElapsedTimeA() {

        // With the suffix added below, the text becomes "2小时12分44秒7964".
        String s = 2 + "小时" + 12 + "分" + 44 + "秒";
        File file = new File("birth_7964");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "7964");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioA() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Suffix 595 has three digits, so the width's last digits and the suffix cannot be told
        // apart in the output.
        File file = new File("/sdcard/prefs_595.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "595");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearA() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 8734 is subtracted, then appended as the suffix after "-01-01".
        int i1 = 8734;
        i = i- i1;
        String s = i + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "8734");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above only the process name is fetched and no file is touched; the /proc read
     * and the file write run only on older releases.
     */
    public void writeProcessCmdlineB() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // Example: pid 1234 gives "/proc/1234/cmdline".
                String cmdString = "/proc/" + pid + "/cmdline";
                BufferedReader reader = new BufferedReader(new FileReader(cmdString));
                // cmdline separates arguments with NUL bytes rather than newlines, so readLine
                // returns the whole content as one line; on an empty file it returns null and the
                // text becomes "null6092".
                String line = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_6092.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "6092");
                        fileWriter.close();
                    } catch (IOException e) {
                        // This inner handler covers only the output file; a failure to open or
                        // read cmdline is caught by the outer handler, and the write is skipped.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearG() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 93 is the smallest of the birth-year offsets here, so for any four-digit year the
        // result stays a positive year.
        int i1 = 93;
        i = i- i1;
        String s = i + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "93");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidthRatioD() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float width = displayMetrics.widthPixels / displayMetrics.xdpi ;

        // Screen-width variant writing to /sdcard/prefs_272.pf with suffix 272.
        File file = new File("/sdcard/prefs_272.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append( width + "272");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearH() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 3805 gives a negative year for any current year below 3805.
        int i1 = 3805;
        i = i- i1;
        String s = i + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "3805");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedTimeE() {
        // Gives "1小时0分51秒": the zero minutes show as "0分".
        String s = 1 + "小时" + 0 + "分" + 51 + "秒";
        File file = new File("birth_3651");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "3651");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same branches as writeProcessCmdlineB; only the target /sdcard/pid_8263.txt and the suffix
     * 8263 differ.
     */
    public void writeProcessCmdlineA() {
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                String cmdString = "/proc/" + pid + "/cmdline";
                BufferedReader reader = new BufferedReader(new FileReader(cmdString));
                String line = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_8263.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(line + "8263");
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

    public void writeBirthYearI() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 8811 is subtracted, then appended again after the date text.
        int i1 = 8811;
        i = i- i1;
        String s = i + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "8811");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearF() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 1782 is used the same way as in the other birth-year writers.
        int i1 = 1782;
        i = i- i1;
        String s = i + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "1782");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthYearE() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
        String format = simpleDateFormat.format(new Date());

        int i = Integer.valueOf(format);
        // Offset 9321 is the largest here, so the year part is negative for every year below 9321.
        int i1 = 9321;
        i = i- i1;
        String s = i + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(s + "9321");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; none of the write methods is called from this lifecycle step.
        setContentView(LayoutIds.activity_validation10);
    }

}
