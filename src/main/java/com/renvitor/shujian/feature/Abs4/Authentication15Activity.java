/*
 * Shows a layout when the activity is created and offers many public writer methods that nothing
 * in the class calls. Each writer builds a short text from integer literals, the formatted year,
 * the system display metrics or the process name, adds a numeric tag to it, and writes it to a
 * fixed file. A file is only written if it already exists, so these methods never create one. The
 * writers share no fields and can be called in any order; every IOException is printed and then
 * dropped.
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

public class Authentication15Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity.onCreate has to run first; if it is left out, the framework throws
        // SuperNotCalledException once this method returns.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sai);
    }

    /**
     * The int literals and unit characters are joined into the fixed text 24分3秒, so no clock is
     * read and the file always receives 24分3秒1443.
     */
    public void writeElapsedMinutesSeconds() {
    String time = 24 + "分" + 3 + "秒";
    File file = new File("birth_1443");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            // new FileWriter(file) opens the file in overwrite mode, so any earlier content of
            // birth_1443 is replaced rather than extended, and append writes at the start of the
            // emptied file.
            fileWriter.append(time + "1443");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    }

    /**
     * Derives a date from the current year: if the formatted year is Y, the text is (Y - 617)
     * followed by -01-01 and then the tag 617.
     */
    public void writeBirthDateByYearLag() {
        // y is SimpleDateFormat's calendar-year letter; Integer.valueOf then parses those digits.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 617) + "-01-01";
        File file = new File("birth");
        // The relative name birth resolves against the process working directory, and many writers
        // in both activities target it, so the last one to run sets its content.
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "617");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the pixel width by the horizontal dots per inch to get a physical width in inches:
     * 1080 px at an xdpi of 420 gives 2.5714285, which is written as 2.57142856776.
     */
    public void writeScreenWidthPerDpiAlt() {
    // Resources.getSystem() is static and needs no Context, so this value does not depend on the
    // activity having been created.
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float densityDpi = dm.xdpi;
    int screenWidth = dm.widthPixels;
    // The float cast makes this a floating division, so an xdpi of 0 gives Infinity (or NaN when
    // the width is also 0) and no exception is thrown.
    float proportion = (float) screenWidth / densityDpi;
    File file = new File("/sdcard/prefs_6776.pf");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(proportion + "6776");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Hours, minutes and seconds are literals, so every call writes the same text, 1小时26分2秒5162, to
 * birth_5162.
 */
public void writeUptimeExtended() {
    String uptime = 1 + "小时" + 26 + "分" + 2 + "秒";
    File file = new File("birth_5162");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(uptime + "5162");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Gets the process name by one of two routes; on Android P and later it comes from
 * Application.getProcessName, and that branch contains no file step.
 */
public void writeCmdlineMiddle() {
    String cmdline;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cmdline = Application.getProcessName();
    } else {
        try {
            // Before P, the name is read from the kernel's /proc/<pid>/cmdline, whose arguments
            // are separated by NUL bytes with no newline, so readLine returns the whole record,
            // NULs included.
            int pid = android.os.Process.myPid();
            //new一个BufferedReader来读取流
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            //读取文件
            cmdline = reader.readLine();
            reader.close();
            // If the cmdline file was empty, readLine returns null and the concatenation still
            // succeeds, writing the text null1809.
            File file = new File("/sdcard/pid_1809.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "1809");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // Reached when the /proc file cannot be opened or read, in which case the pid file
            // step is skipped.
            e.printStackTrace();
        }
    }
}

/**
 * Subtracts 6640, so any formatted year below 6640 gives a negative difference and the text begins
 * with a minus sign before -01-01 and the tag.
 */
public void writeBirthDateByYearSkew() {
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    String birth = (year - 6640) + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(birth + "6640");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

    /**
     * Computes the same width-in-inches value as the other screen writers, but tags it 4575 and
     * uses an absolute path, unlike the relative birth names.
     */
    public void writeScreenWidthPerDpiLate() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.xdpi;
        int screenWidth = dm.widthPixels;
        float proportion = (float) screenWidth / densityDpi;
        File file = new File("/sdcard/prefs_4575.pf");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(proportion + "4575");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Always writes the fixed text 1小时56分7秒6967 to birth_6967.
     */
    public void writeUptimeEvening() {
        String uptime = 1 + "小时" + 56 + "分" + 7 + "秒";
        File file = new File("birth_6967");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(uptime + "6967");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The literal hours, minutes and seconds give 2小时26分24秒, followed by the tag 8784.
     */
    public void writeUptimeNight() {
        String uptime = 2 + "小时" + 26 + "分" + 24 + "秒";
        File file = new File("birth_8784");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(uptime + "8784");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时23分13秒8593; writeUptimeShort differs by one second and one tag digit and uses its
     * own file.
     */
    public void writeUptimeMorning() {
        String uptime = 2 + "小时" + 23 + "分" + 13 + "秒";
        File file = new File("birth_8593");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(uptime + "8593");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same two-route process-name lookup, with output going to /sdcard/pid_2805.txt
     * tagged 2805 on the pre-P route.
     */
    public void writeCmdlineLate() {
    String cmdline;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cmdline = Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            //new一个BufferedReader来读取流
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            //读取文件
            cmdline = reader.readLine();
            reader.close();
            File file = new File("/sdcard/pid_2805.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "2805");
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
 * With formatted year Y, writes (Y - 5617)-01-01 and then 5617 to birth, which is negative for any
 * year below 5617.
 */
public void writeBirthDateByYearDelta() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 5617) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "5617");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 3292 from the formatted year before adding -01-01 and the tag 3292.
     */
    public void writeBirthDateByYearGap() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 3292) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "3292");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

/**
 * Always writes 2小时19分56秒8396 when birth_8396 exists.
 */
public void writeUptimeLong() {
    String uptime = 2 + "小时" + 19 + "分" + 56 + "秒";
    File file = new File("birth_8396");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(uptime + "8396");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

    /**
     * Subtracts 1537, so the year part stays positive for any formatted year above 1537.
     */
    public void writeBirthDateByYearShift() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 1537) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1537");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Physical width in inches, for example 720 px at an xdpi of 320 gives 2.25, written as
     * 2.255175.
     */
    public void writeScreenWidthPerDpi() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float densityDpi = dm.xdpi;
    int screenWidth = dm.widthPixels;
    float proportion = (float) screenWidth / densityDpi;
    File file = new File("/sdcard/prefs_5175.pf");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(proportion + "5175");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

    /**
     * Has no hour part, so the text is just 53分34秒 followed by 3214.
     */
    public void writeElapsedMinutesOnly() {
        String time = 53 + "分" + 34 + "秒";
        File file = new File("birth_3214");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(time + "3214");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed text 2小时27分1秒8821.
     */
    public void writeUptimeMedium() {
        String uptime = 2 + "小时" + 27 + "分" + 1 + "秒";
        File file = new File("birth_8821");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(uptime + "8821");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时23分14秒8594 to birth_8594.
     */
    public void writeUptimeShort() {
        String uptime = 2 + "小时" + 23 + "分" + 14 + "秒";
        File file = new File("birth_8594");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(uptime + "8594");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup as writeCmdlineMiddle; on the pre-P route the name plus 7042 goes to
     * /sdcard/pid_7042.txt if that file exists.
     */
    public void writeCmdlineEarly() {
    String cmdline;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cmdline = Application.getProcessName();
    } else {
        try {
            int pid = android.os.Process.myPid();
            //new一个BufferedReader来读取流
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            //读取文件
            cmdline = reader.readLine();
            reader.close();
            File file = new File("/sdcard/pid_7042.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "7042");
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
}
