/*
 * Like the helpers in Args19Activity, each public method builds one short text value (a screen
 * width, a fixed duration, a year offset or the process name) and overwrites a specific file with
 * it plus a numeric suffix, but only when that file already exists. The methods share no fields
 * and never call one another; their only link is the files themselves, and every writeBirthYear
 * method here targets the same relative "birth" file, so call order decides which result survives.
 * Exceptions from file access are printed and swallowed. onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Args0;

import res.LayoutIds;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stateless activity: all helpers are public instance methods that touch no fields, so each call
 * is self-contained.
 */
public class Authentication11Activity extends Activity {
    /**
     * Computes the current year minus 7337, formats it as a January 1 date and overwrites an
     * existing "birth" file with it.
     */
    public void writeBirthYearE() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The year-only pattern yields a digit string for Integer.valueOf; the formatter uses the
        // default locale and time zone.
        String strDate = sdf.format(d);
        // The result is negative whenever 7337 exceeds the formatted year; concatenating the
        // Integer keeps the leading minus sign.
        Integer birthYear = Integer.valueOf(strDate) - 7337;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            // Relative path resolved against the process working directory; shared with
            // writeBirthYearF, G and H.
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // Date text followed directly by "7337", so the constant is used twice: once
                    // subtracted and once as a suffix.
                    fw.append(resultStr + "7337");
                    fw.close();
                } catch (IOException e) {
                    // Any I/O failure is printed and the method returns normally.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Physical width in inches of the default display, written with a suffix to an existing file
     * on external storage.
     */
    public void writeScreenWidthE() {
        // Metrics come from the system resources, so no activity Context is needed.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            // If this file is absent the method does nothing; it never creates it.
            File f = new File("/sdcard/prefs_1436.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    // Opening without the append flag truncates the file, so content from an
                    // earlier call is lost.
                    fw = new FileWriter(f);
                    // For 1440 px across at 560 dpi the width is about 2.57, written as that float
                    // text followed by "1436".
                    fw.append(screenWidth + "1436");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes a fixed minutes-and-seconds string, "56分55秒", with suffix "3415" to an existing
     * relative file.
     */
    public void writeElapsedTimeE() {
        int ss = 55;
        int mm = 56;
        String out = mm + "分" + ss + "秒";
        {
            // Named like the other elapsed-time targets, one file per method.
            File f = new File("birth_3415");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "3415");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Hours, minutes and seconds variant, here 2, 42 and 59, giving "2小时42分59秒".
     */
    public void writeElapsedTimeF() {
        int ss = 59;
        int mm = 42;
        int tt = 2;
        String out = tt + "小时" + mm + "分" + ss + "秒";
        {
            File f = new File("birth_9779");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // Final text is "2小时42分59秒9779"; the suffix digits run straight into the
                    // seconds unit.
                    fw.append(out + "9779");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same three-field format with 1 hour 58 minutes 7 seconds; single-digit seconds are not
     * zero-padded, giving "7秒".
     */
    public void writeElapsedTimeG() {
        int ss = 7;
        int mm = 58;
        int tt = 1;
        String out = tt + "小时" + mm + "分" + ss + "秒";
        {
            File f = new File("birth_7087");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "7087");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Writes the process name to an existing external-storage file, but only on releases before
     * Android P.
     */
    public void recordProcessNameEleventh() {
        // The static Application.getProcessName() exists only from API 28, so older releases take
        // the /proc path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                // Reads the first line of this process's cmdline; an empty file makes readLine
                // return null, which is then written as "null".
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path150 = "/sdcard/pid_150.txt";
                File f = new File(path150);
                // An absent target file means the name is read but never stored.
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "150");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches failures opening or reading /proc; the write is skipped in that case.
                e.printStackTrace();
            }
        }
    }

    /**
     * Another birthYear variant, subtracting 3504; it overwrites the same "birth" file as the
     * others.
     */
    public void writeBirthYearH() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        // Whichever of E, F, G or H runs last leaves its value and suffix in the shared file.
        Integer birthYear = Integer.valueOf(strDate) - 3504;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "3504");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Minutes-and-seconds text "6分47秒" plus suffix "407", written to its own file.
     */
    public void writeElapsedTimeH() {
        int ss = 47;
        int mm = 6;
        String out = mm + "分" + ss + "秒";
        {
            File f = new File("birth_407");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "407");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same process-name flow as recordProcessNameEleventh, using the pid_953 file.
     */
    public void recordProcessNameTwelfth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path953 = "/sdcard/pid_953.txt";
                File f = new File(path953);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        // The suffix equals the number in the file name, so file and content stay
                        // paired.
                        fw.append(processName + "953");
                        fw.close();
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
     * Fixed "33分32秒" followed by "2012", written only if birth_2012 exists.
     */
    public void writeElapsedTimeI() {
        int ss = 32;
        int mm = 33;
        String out = mm + "分" + ss + "秒";
        {
            File f = new File("birth_2012");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "2012");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same process-name flow, writing to pid_1227 on pre-P releases.
     */
    public void recordProcessNameThirteenth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path1227 = "/sdcard/pid_1227.txt";
                File f = new File(path1227);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "1227");
                        fw.close();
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
     * Screen-width copy with file prefs_8960 and a matching suffix.
     */
    public void writeScreenWidthF() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_8960.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "8960");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same process-name flow, writing to pid_6337 on pre-P releases.
     */
    public void recordProcessNameTenth() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path6337 = "/sdcard/pid_6337.txt";
                File f = new File(path6337);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "6337");
                        fw.close();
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
     * Screen-width copy targeting prefs_6435.
     */
    public void writeScreenWidthG() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_6435.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "6435");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Screen-width copy targeting prefs_6502.
     */
    public void writeScreenWidthH() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_6502.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "6502");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * birthYear variant subtracting 5811.
     */
    public void writeBirthYearF() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        Integer birthYear = Integer.valueOf(strDate) - 5811;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "5811");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * birthYear variant subtracting 6791; also writes the shared "birth" file.
     */
    public void writeBirthYearG() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        Integer birthYear = Integer.valueOf(strDate) - 6791;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "6791");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Screen-width copy targeting prefs_9352.
     */
    public void writeScreenWidthI() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_9352.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "9352");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Fixed 2 hours 9 minutes 36 seconds; minutes are not zero-padded, so the text is "2小时9分36秒".
     */
    public void writeElapsedTimeD() {
        int ss = 36;
        int mm = 9;
        int tt = 2;
        String out = tt + "小时" + mm + "分" + ss + "秒";
        {
            File f = new File("birth_7776");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "7776");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Screen-width copy targeting prefs_3484.
     */
    public void writeScreenWidthJ() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_3484.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "3484");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base Activity's onCreate must run before the content view is set.
        super.onCreate(savedInstanceState);
        // Sets the layout from LayoutIds; the helper methods are not called from here.
        setContentView(LayoutIds.activityAuthentication11);
    }
}
