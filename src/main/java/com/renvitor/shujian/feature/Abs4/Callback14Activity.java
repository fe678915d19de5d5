/*
 * Defines a second activity with the same structure: onCreate sets its layout, and a group of
 * independent public writers that the class never calls each build one text and write it to a
 * fixed file. The texts come from integer literals, the calendar year, system display metrics or
 * the process name, each followed by a numeric tag. A write is attempted only when its target
 * already exists, and opening the file replaces whatever it held. IOExceptions are printed and
 * swallowed, so a caller never learns whether a write happened.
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

public class Callback14Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call has to come before the layout is set, or the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sau);
    }

    /**
     * With formatted year Y the text is (Y - 8266)-01-01 followed by 8266; for any year below 8266
     * the year part is negative, giving a leading minus sign.
     */
    public void writeBirthDateByYearRise() {
        // The yyyy pattern gives the calendar year.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 8266) + "-01-01";
        File file = new File("birth");
        // The existence check means a missing birth file is never created; the method simply does
        // nothing.
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                // FileWriter without an append flag truncates the file, so only this call's text
                // remains, whatever earlier writers put there.
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "8266");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches is widthPixels divided by xdpi: 720 px at 320 dpi gives 2.25, and the
     * written text is 2.255253.
     */
    public void writeScreenWidthPerDpi() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is the horizontal physical density reported by the display, which can differ from
        // densityDpi despite the local variable's name.
        float densityDpi = dm.xdpi;
        int screenWidth = dm.widthPixels;
        // Without the float cast this would be integer division; with it, an xdpi of 0 yields
        // Infinity or NaN instead of throwing.
        float proportion = (float) screenWidth / densityDpi;
        File file = new File("/sdcard/prefs_5253.pf");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(proportion + "5253");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6510 from the formatted year and writes the result, -01-01 and 6510 to birth.
     */
    public void writeBirthDateByYearDrop() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 6510) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "6510");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same width-in-inches value: 1080 px at 480 dpi gives 2.25, written as 2.257937 to
     * /sdcard/prefs_7937.pf.
     */
    public void writeScreenWidthPerDpiLate() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.xdpi;
        int screenWidth = dm.widthPixels;
        float proportion = (float) screenWidth / densityDpi;
        File file = new File("/sdcard/prefs_7937.pf");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(proportion + "7937");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 1679, so for a formatted year above 1679 the year part is positive.
     */
    public void writeBirthDateByYearOffset() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 1679) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "1679");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P and later the name comes from Application.getProcessName and the method returns
     * without a file step; only the older route writes.
     */
    public void writeCmdlineMiddle() {
    String cmdline;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        cmdline = Application.getProcessName();
    } else {
        try {
            // Reads /proc/<pid>/cmdline, whose NUL-separated arguments contain no newline, so one
            // readLine call returns the whole command line.
            int pid = android.os.Process.myPid();
            //new一个BufferedReader来读取流
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            //读取文件
            cmdline = reader.readLine();
            reader.close();
            // If readLine returned null for an empty file, the text written is null4572, because
            // string concatenation turns null into null.
            File file = new File("/sdcard/pid_4572.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "4572");
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (IOException e) {
            // An unreadable /proc entry ends the method here without touching the pid file.
            e.printStackTrace();
        }
    }
}

/**
 * Same lookup as writeCmdlineMiddle, writing the name plus 7194 to /sdcard/pid_7194.txt on the
 * pre-P route.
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
            File file = new File("/sdcard/pid_7194.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "7194");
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
     * With 9091 subtracted, the year part is negative for every formatted year below 9091.
     */
    public void writeBirthDateByYearBase() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 9091) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "9091");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches tagged 5683, written to /sdcard/prefs_5683.pf only when that file
     * already exists.
     */
    public void writeScreenWidthPerDpiEnd() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.xdpi;
        int screenWidth = dm.widthPixels;
        float proportion = (float) screenWidth / densityDpi;
        File file = new File("/sdcard/prefs_5683.pf");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(proportion + "5683");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same two-route process-name lookup, targeting /sdcard/pid_3977.txt with tag 3977.
     */
    public void writeCmdlineFinal() {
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
            File file = new File("/sdcard/pid_3977.txt");
            if (file.exists()) {
                FileWriter fileWriter = null;
                try {
                    fileWriter = new FileWriter(file);
                    fileWriter.append(cmdline + "3977");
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
 * Subtracts 5002 from the formatted year; the birth file is shared with every other birth writer
 * in both activities.
 */
public void writeBirthDateByYearEnd() {
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    String birth = (year - 5002) + "-01-01";
    File file = new File("birth");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(birth + "5002");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * The pre-P route reads the name from /proc and writes it with tag 5460, while P and later only
 * fetch the name.
 */
public void writeCmdlineTail() {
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
                File file = new File("/sdcard/pid_5460.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "5460");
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
     * Writes the width-in-inches value plus 9833 to /sdcard/prefs_9833.pf.
     */
    public void writeScreenWidthPerDpiAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float densityDpi = dm.xdpi;
        int screenWidth = dm.widthPixels;
        float proportion = (float) screenWidth / densityDpi;
        File file = new File("/sdcard/prefs_9833.pf");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(proportion + "9833");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The minutes and seconds are literals, so each call writes 37分59秒2279.
     */
    public void writeElapsedMinutesSecondsLong() {
        String time = 37 + "分" + 59 + "秒";
        File file = new File("birth_2279");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(time + "2279");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 26分47秒1607 to birth_1607 when it exists.
     */
    public void writeElapsedMinutesSecondsShort() {
    String time = 26 + "分" + 47 + "秒";
    File file = new File("birth_1607");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(time + "1607");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Writes the fixed text 24分23秒1463; this differs from
 * Authentication15Activity.writeElapsedMinutesSeconds only in the seconds, the tag and the file.
 */
public void writeElapsedMinutesSecondsTerse() {
    String time = 24 + "分" + 23 + "秒";
    File file = new File("birth_1463");
    if (file.exists()) {
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            fileWriter.append(time + "1463");
            fileWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Subtracts 2986, so for years below 2986 the text starts with a minus sign.
 */
public void writeBirthDateByYearTrend() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 2986) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "2986");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6222 before adding -01-01 and the tag 6222.
     */
    public void writeBirthDateByYearDrift() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 6222) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "6222");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7502, which gives a negative year part for any formatted year below 7502.
     */
    public void writeBirthDateByYearSpan() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birth = (year - 7502) + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(birth + "7502");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same lookup again; on the pre-P route the name plus 5426 goes to /sdcard/pid_5426.txt.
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
                File file = new File("/sdcard/pid_5426.txt");
                if (file.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "5426");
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
