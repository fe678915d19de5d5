/*
 * Several groups of near-identical helpers each build one short text value (a physical screen
 * width, a fixed hours/minutes/seconds string, a year offset from the current year, or this
 * process's name), append a numeric suffix, and overwrite a named file with the result, but only
 * when that file already exists. No helper reads another's output or touches a field; each creates
 * its own DisplayMetrics, formatter or reader, so they can be called in any order or not at all.
 * File errors are printed and swallowed, so callers never see an exception. The activity itself
 * only inflates its layout in onCreate.
 */
package com.renvitor.shujian.feature.Args0;

import res.LayoutIds;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Declares no fields, so every helper below is independent and can be called repeatedly or in any
 * order; only the target files on storage carry anything between calls.
 */
public class Args19Activity extends Activity {
    /**
     * Takes metrics from Resources.getSystem(), i.e. the default display as the system reports it,
     * not this activity's window or configuration.
     */
    public void writeScreenWidthA() {
        // widthPixels is an int and xdpi a float, so the division below is done in float: 1080 px
        // at 400 dpi gives 2.7 inches.
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            // Absolute path on shared external storage; each screen-width method uses its own file
            // name and a matching suffix.
            File f = new File("/sdcard/prefs_8418.pf");
            // Only an existing file is written; if it is missing, no file is created and the
            // method just returns.
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    // FileWriter without the append flag truncates the file on open, so each call
                    // replaces the previous content instead of adding to it.
                    fw = new FileWriter(f);
                    // Concatenation places the suffix directly after the float text, so 2.7 is
                    // written as "2.78418" with nothing separating the two.
                    fw.append(screenWidth + "8418");
                    fw.close();
                } catch (IOException e) {
                    // Open or write failures are only printed to standard error; the caller gets a
                    // normal return either way.
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Builds its text from hard-coded minutes and seconds; no clock or timer is read, so the
     * output is the same on every call.
     */
    public void writeElapsedTimeA() {
        int ss = 42;
        int mm = 3;
        // With mm 3 and ss 42 this yields "3分42秒", minutes then seconds, each followed by its unit
        // character.
        String out = mm + "分" + ss + "秒";
        {
            // Relative path, resolved by java.io.File against the process's current working
            // directory rather than any app-specific folder.
            File f = new File("birth_222");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // Writes "3分42秒222", the duration text followed directly by the suffix.
                    fw.append(out + "222");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Derives a year by subtracting a constant from the current year and writes it as a January 1
     * date string.
     */
    public void writeBirthYearA() {
        String year = "";
        Date d = new Date();
        // Formats only the year of the current instant in the default time zone and locale, giving
        // a digit string that Integer.valueOf can parse.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        // Plain int subtraction, then boxing; the result is negative whenever the constant exceeds
        // the formatted year, and the minus sign is kept in the text.
        Integer birthYear = Integer.valueOf(strDate) - 2762;
        year += birthYear;
        // A fixed month and day are appended, so a birthYear of N becomes "N-01-01".
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            // Every writeBirthYear method writes this same relative "birth" file, so the last one
            // called decides what it holds.
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // The subtracted constant is appended as text after the date, with no
                    // separator.
                    fw.append(resultStr + "2762");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Same computation as writeScreenWidthA; only the target file and suffix differ.
     */
    public void writeScreenWidthB() {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            // A separate file from the other screen-width methods, so calling both A and B leaves
            // two independent results.
            File f = new File("/sdcard/prefs_5992.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "5992");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Like writeElapsedTimeA but adds an hours field, still built only from fixed values.
     */
    public void writeElapsedTimeB() {
        int ss = 56;
        int mm = 21;
        int tt = 1;
        // These values give "1小时21分56秒": hours, minutes, seconds in that order.
        String out = tt + "小时" + mm + "分" + ss + "秒";
        {
            File f = new File("birth_4916");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // Output is "1小时21分56秒4916"; a reader must know the suffix length to split it
                    // off.
                    fw.append(out + "4916");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Same steps as writeBirthYearA with a different constant; it overwrites the same "birth"
     * file.
     */
    public void writeBirthYearB() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        // The constant here also sets the suffix appended in the write below, so both must change
        // together to stay matched.
        Integer birthYear = Integer.valueOf(strDate) - 4973;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "4973");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Another copy of the screen-width routine with its own file and suffix.
     */
    public void writeScreenWidthC() {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_206.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    // Float text followed by "206"; the shorter suffix still carries no separator.
                    fw.append(screenWidth + "206");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Fixed 1 hour 37 minutes 48 seconds, giving "1小时37分48秒".
     */
    public void writeElapsedTimeC() {
        int ss = 48;
        int mm = 37;
        int tt = 1;
        String out = tt + "小时" + mm + "分" + ss + "秒";
        {
            // Relative path like the other elapsed-time files, so where it lands depends on the
            // working directory.
            File f = new File("birth_5868");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(out + "5868");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Same January 1 derivation with its own constant; the result shares the "birth" file with the
     * other variants.
     */
    public void writeBirthYearC() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        Integer birthYear = Integer.valueOf(strDate) - 9942;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "9942");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Screen-width copy writing to its own prefs file.
     */
    public void writeScreenWidthD() {
        DisplayMetrics dm = android.content.res.Resources.getSystem().getDisplayMetrics();
        // physical screen width in inches
        float screenWidth = dm.widthPixels / dm.xdpi;
        {
            File f = new File("/sdcard/prefs_8717.pf");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(screenWidth + "8717");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Last birthYear variant in this class; same steps, different constant.
     */
    public void writeBirthYearD() {
        String year = "";
        Date d = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String strDate = sdf.format(d);
        Integer birthYear = Integer.valueOf(strDate) - 5959;
        year += birthYear;
        String resultStr = year + "-" + "01" + "-" + "01";
        {
            File f = new File("birth");
            if (f.exists()) {
                FileWriter fw = null;
                try {
                    fw = new FileWriter(f);
                    fw.append(resultStr + "5959");
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Gets this process's name and, only on releases before Android P, writes it with a suffix to
     * an existing file on external storage.
     */
    public void recordProcessName() {
        // Application.getProcessName() is a static method added in API 28, so this check keeps
        // older releases from reaching it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                // The own pid is turned into decimal text so it can form the /proc path.
                String pid = android.os.Process.myPid() + "";
                // readLine returns the content up to the first line break, or null for an empty
                // file, in which case the text "null" is what gets written.
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                // Each recordProcessName variant uses its own file name, with the same number
                // reused as the suffix.
                String path5174 = "/sdcard/pid_5174.txt";
                File f = new File(path5174);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        // Writes the process name immediately followed by "5174".
                        fw.append(processName + "5174");
                        fw.close();
                    } catch (IOException e) {
                        // This inner handler covers only opening and writing the target file.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer handler catches a failure to open or read /proc, which skips the write
                // entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic as recordProcessName, differing only in target file and suffix.
     */
    public void recordProcessNameBackup() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path8044 = "/sdcard/pid_8044.txt";
                File f = new File(path8044);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "8044");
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
     * Another process-name variant; on API 28 and later it writes nothing.
     */
    public void recordProcessNameFifth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path747 = "/sdcard/pid_747.txt";
                File f = new File(path747);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "747");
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
     * Identical flow with the pid_6036 file and matching suffix.
     */
    public void recordProcessNameSixth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path6036 = "/sdcard/pid_6036.txt";
                File f = new File(path6036);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "6036");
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
     * Identical flow with the pid_2899 file.
     */
    public void recordProcessNameSeventh() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path2899 = "/sdcard/pid_2899.txt";
                File f = new File(path2899);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "2899");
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
     * Identical flow with the pid_5758 file.
     */
    public void recordProcessNameEighth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path5758 = "/sdcard/pid_5758.txt";
                File f = new File(path5758);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "5758");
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
     * Identical flow with the pid_6280 file.
     */
    public void recordProcessNameNinth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path6280 = "/sdcard/pid_6280.txt";
                File f = new File(path6280);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "6280");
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
     * Identical flow with the pid_3403 file.
     */
    public void recordProcessNameThird() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path3403 = "/sdcard/pid_3403.txt";
                File f = new File(path3403);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "3403");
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
     * Identical flow with the pid_1975 file.
     */
    public void recordProcessNameFourth() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            String processName = android.app.Application.getProcessName();
        } else {
            try {
                String pid = android.os.Process.myPid() + "";
                java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                String path1975 = "/sdcard/pid_1975.txt";
                File f = new File(path1975);
                if (f.exists()) {
                    FileWriter fw = null;
                    try {
                        fw = new FileWriter(f);
                        fw.append(processName + "1975");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run first so the base Activity finishes its own setup before the content view is
        // set.
        super.onCreate(savedInstanceState);
        // Inflates the layout from the resource id in LayoutIds; none of the helpers above is
        // called here.
        setContentView(LayoutIds.activityArgs19);
    }
}
