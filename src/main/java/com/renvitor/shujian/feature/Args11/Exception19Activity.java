/*
 * Builds small strings and writes each one, with a numeric suffix, into a file that must already
 * exist. The string is a fixed hours/minutes/seconds duration, the process name, a year offset
 * from the current year, or the screen width in inches. When the target exists, a method opens a
 * truncating FileWriter on it and passes the string to append. IOExceptions are printed and
 * swallowed, so no method reports failure to its caller. The two year methods share the relative
 * file "birth", while every other method has its own target. onCreate only installs the layout.
 */
package com.renvitor.shujian.feature.Args11;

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
 * No fields are held; each public no-argument method is self-contained and order-independent,
 * apart from the shared "birth" file.
 */
public class Exception19Activity extends Activity {

    /**
     * 2 + "小时", 21 + "分" and 8 + "秒" concatenate to "2小时21分8秒", which is written as
     * "2小时21分8秒8468".
     */
    public void writeBirthDurationHoursMinSecA() {
        String birth = "";
        int hour = 2;
        birth += hour + "小时";
        int min = 21;
        birth += min + "分";
        int sec = 8;
        birth += sec + "秒";
        // The relative name is resolved against the working directory, and no file is created when
        // it is missing.
        File file = new File("birth_8468");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8468");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The Android P check picks where the name comes from; only the pre-P branch, which reads
     * /proc, ever writes to /sdcard/pid_676.txt.
     */
    public void writeProcessNameToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                // The path embeds this process's own pid, so the file read is always the calling
                // process's command line.
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                // readLine stops at the first line break; a null from an empty file would be
                // written as "null676".
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_676.txt");
                // The existence check comes after the read, so cmdline is opened and read even
                // when there is nowhere to write.
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        // FileWriter(File) truncates before writing, so the file holds at most
                        // this call's text, never an accumulation across calls.
                        fileWriter.append(processName + "676");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Handles errors opening or reading cmdline, which skip the write; errors from the
                // writer are handled by the inner catch, and either way the method returns
                // normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes 8 and seconds 21 give "8分21秒", and then "8分21秒501" for birth_501.
     */
    public void writeBirthDurationMinSecA() {
        String birth = "";
        int min = 8;
        birth += min + "分";
        int sec = 21;
        birth += sec + "秒";
        File file = new File("birth_501");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "501");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes currentYear minus 9975; a year of 1000 gives -8975 and the text "-8975-01-01",
     * which is written with suffix 9975.
     */
    public void writeBirthYearToFile() {
        String birth = "";
        int before9975 = 9975;
        // SimpleDateFormat uses the default locale and time zone, so the year is the one shown by
        // the device clock in that zone.
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before9975;
        birth += birthYear;
        birth += "-01-01";
        // This file is shared with writeBirthYearSecondToFile; each method truncates "birth", so
        // only the last call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9975");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses an offset of 5190: year 1000 becomes "-4190-01-01", then "-4190-01-015190" at the
     * append.
     */
    public void writeBirthYearSecondToFile() {
        String birth = "";
        int before5190 = 5190;
        int currentYear = Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - before5190;
        birth += birthYear;
        birth += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5190");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 10 and 13 produce "10分13秒613" for birth_613.
     */
    public void writeBirthDurationMinSecB() {
        String birth = "";
        int min = 10;
        birth += min + "分";
        int sec = 13;
        birth += sec + "秒";
        File file = new File("birth_613");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "613");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in pixels over xdpi is a width in inches: 1440 / 560 ≈ 2.5714285, which is written as
     * "2.57142855743" to /sdcard/prefs_5743.pf.
     */
    public void writeDisplayRatioFourthToFile() {
        // System resources are used, so the metrics come from the default display configuration
        // rather than from this activity's own resources.
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        // A zero xdpi would make this float division return Infinity, or NaN when the width is
        // also 0, rather than throw.
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_5743.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "5743");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours 2, minutes 20 and seconds 52 give "2小时20分52秒8452" for birth_8452.
     */
    public void writeBirthDurationHoursMinSecC() {
        String birth = "";
        int hour = 2;
        birth += hour + "小时";
        int min = 20;
        birth += min + "分";
        int sec = 52;
        birth += sec + "秒";
        File file = new File("birth_8452");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8452");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This variant writes to /sdcard/pid_6373.txt with suffix 6373; on Android P and later it
     * computes the name and discards it.
     */
    public void writeProcessNameSixthToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_6373.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "6373");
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
     * Minutes 20 and seconds 56 give "20分56秒1256" for birth_1256.
     */
    public void writeBirthDurationMinSecC() {
        String birth = "";
        int min = 20;
        birth += min + "分";
        int sec = 56;
        birth += sec + "秒";
        File file = new File("birth_1256");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1256");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This variant targets /sdcard/pid_8270.txt with suffix 8270, and writes only on the pre-P
     * branch when the file exists.
     */
    public void writeProcessNameSeventhToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_8270.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "8270");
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
     * This variant targets /sdcard/pid_1453.txt with suffix 1453; the behaviour is otherwise
     * identical to writeProcessNameToFile.
     */
    public void writeProcessNameEighthToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_1453.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "1453");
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
     * This variant targets /sdcard/pid_3104.txt; a first cmdline line of "proc" is written as
     * "proc3104".
     */
    public void writeProcessNameSecondToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_3104.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "3104");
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
     * 2, 36 and 9 give "2小时36分9秒9369"; seconds are not zero-padded.
     */
    public void writeBirthDurationHoursMinSecB() {
        String birth = "";
        int hour = 2;
        birth += hour + "小时";
        int min = 36;
        birth += min + "分";
        int sec = 9;
        birth += sec + "秒";
        File file = new File("birth_9369");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9369");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This variant targets /sdcard/pid_7509.txt with suffix 7509, again reading /proc only below
     * Android P.
     */
    public void writeProcessNameThirdToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_7509.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "7509");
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
     * This variant targets /sdcard/pid_25.txt; the suffix 25 is appended directly, so "proc"
     * becomes "proc25".
     */
    public void writeProcessNameFourthToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_25.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "25");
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
     * Writes the width-in-inches float plus "4624" to /sdcard/prefs_4624.pf when that file is
     * present.
     */
    public void writeDisplayRatioToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_4624.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "4624");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This variant targets /sdcard/pid_8664.txt with suffix 8664; a missing file means the name is
     * read and discarded.
     */
    public void writeProcessNameFifthToFile() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                File file = new File("/proc/" + android.os.Process.myPid() + "/" + "cmdline");
                BufferedReader mBufferedReader = new BufferedReader(new FileReader(file));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file1 = new File("/sdcard/pid_8664.txt");
                if (file1.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file1);
                        fileWriter.append(processName + "8664");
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
     * Uses target prefs_6550.pf and suffix 6550; a width of 2.7 would be written as "2.76550".
     */
    public void writeDisplayRatioSecondToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_6550.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "6550");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses target prefs_7688.pf and suffix 7688; a width of 2.7 would be written as "2.77688".
     */
    public void writeDisplayRatioThirdToFile() {
        Resources resources = Resources.getSystem();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // 屏幕宽度像素除以水平方向每英寸像素数：
        float widthPixels = metrics.widthPixels;
        float widthInch = metrics.xdpi;
        float horizontalPixelsPerInch = widthPixels / widthInch;
        float ratio = horizontalPixelsPerInch;
        File file = new File("/sdcard/prefs_7688.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "7688");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity must be initialised before any content view is set.
        super.onCreate(savedInstanceState);
        // Installs LayoutIds.activityException19; none of the write methods in this class are
        // called during creation.
        setContentView(LayoutIds.activityException19);

    }

}
