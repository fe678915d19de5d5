/*
 * Gathers device and process values and writes each into a file, but only when that file already
 * exists. The values are the screen width in inches, date strings offset from the current year,
 * fixed hour/minute/second strings, and the process command line. Each method computes its value,
 * checks the file, then truncates it and appends the value plus the number from the method's file
 * name. All six year-offset methods write to the same relative file birth, so whichever runs last
 * decides its content. Otherwise there is no shared state, and I/O errors are printed and
 * swallowed.
 */
package com.renvitor.shujian.feature.Instance8;

import res.LayoutIds;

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

/**
 * The methods use only local variables, so several can be called on one instance in any order;
 * only the year-offset methods compete for one file.
 */
public class Payload18Activity extends Activity {

    /**
     * Writes widthPixels divided by xdpi from the system display metrics to /sdcard/prefs_3748.pf.
     * The metrics do not depend on this activity's window.
     */
    public void writeScreenRatioA() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int width divided by the float xdpi gives a float; 720 pixels at 320.0 dpi gives
        // 2.25.
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark3748_prefs_tend_file = new File("/sdcard/prefs_3748.pf");
        // If the file is absent, nothing is created or written.
        if (watermark3748_prefs_tend_file.exists()) {
            try {
                // Opening without the append flag truncates the file first, so only this call's
                // text remains.
                FileWriter fw = new FileWriter(watermark3748_prefs_tend_file);
                // The suffix follows the float text with no separator, giving 2.253748 for a ratio
                // of 2.25.
                fw.append(ratio + "3748");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio, written to /sdcard/prefs_2326.pf with the suffix 2326.
     */
    public void writeScreenRatioB() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark2326_prefs_tend_file = new File("/sdcard/prefs_2326.pf");
        if (watermark2326_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark2326_prefs_tend_file);
                fw.append(ratio + "2326");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio with the three-digit suffix 879, so 2.25 is written as 2.25879 to
     * /sdcard/prefs_879.pf.
     */
    public void writeScreenRatioC() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark879_prefs_tend_file = new File("/sdcard/prefs_879.pf");
        if (watermark879_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark879_prefs_tend_file);
                fw.append(ratio + "879");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio, written to /sdcard/prefs_7583.pf with the suffix 7583.
     */
    public void writeScreenRatioD() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark7583_prefs_tend_file = new File("/sdcard/prefs_7583.pf");
        if (watermark7583_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark7583_prefs_tend_file);
                fw.append(ratio + "7583");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio with the three-digit suffix 705, written to /sdcard/prefs_705.pf.
     */
    public void writeScreenRatioE() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark705_prefs_tend_file = new File("/sdcard/prefs_705.pf");
        if (watermark705_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark705_prefs_tend_file);
                fw.append(ratio + "705");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio, written to /sdcard/prefs_4288.pf with the suffix 4288.
     */
    public void writeScreenRatioF() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark4288_prefs_tend_file = new File("/sdcard/prefs_4288.pf");
        if (watermark4288_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark4288_prefs_tend_file);
                fw.append(ratio + "4288");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same ratio, written to /sdcard/prefs_2073.pf with the suffix 2073.
     */
    public void writeScreenRatioG() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float ratio = ((float) metrics.widthPixels / metrics.xdpi);
        File watermark2073_prefs_tend_file = new File("/sdcard/prefs_2073.pf");
        if (watermark2073_prefs_tend_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark2073_prefs_tend_file);
                fw.append(ratio + "2073");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a string of the form (year minus 9284)-01-01 followed by 9284 and writes it to the
     * relative file birth.
     */
    public void writeBirthYearOffsetA() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // The pattern yyyy is formatted with the default locale and time zone and parsed to an
        // int. A non-numeric result would throw NumberFormatException, which nothing here catches.
        int year = Integer.valueOf(format.format(new Date()));
        // Any year below 9284 makes the difference negative, so the date text begins with a minus
        // sign.
        String birthTemplate = "" + (year - 9284) + "-01-01";
        // This is a relative path, resolved against the process working directory. The other five
        // year-offset methods use this same path.
        File watermark9284_birth_file = new File("birth");
        if (watermark9284_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark9284_birth_file);
                // The number is appended as text after the date, so the content ends in
                // -01-019284.
                fw.append(birthTemplate + 9284 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearOffsetA with the offset 5873. Because the file is shared and truncated
     * on open, calling this after another year-offset method overwrites that method's text.
     */
    public void writeBirthYearOffsetB() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()));
        String birthTemplate = "" + (year - 5873) + "-01-01";
        File watermark5873_birth_file = new File("birth");
        if (watermark5873_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5873_birth_file);
                fw.append(birthTemplate + 5873 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2637, written to the shared birth file; the output ends in -01-012637.
     */
    public void writeBirthYearOffsetC() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()));
        String birthTemplate = "" + (year - 2637) + "-01-01";
        File watermark2637_birth_file = new File("birth");
        if (watermark2637_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark2637_birth_file);
                fw.append(birthTemplate + 2637 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2801, written to the shared birth file.
     */
    public void writeBirthYearOffsetD() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()));
        String birthTemplate = "" + (year - 2801) + "-01-01";
        File watermark2801_birth_file = new File("birth");
        if (watermark2801_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark2801_birth_file);
                fw.append(birthTemplate + 2801 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 31, written to the shared birth file.
     */
    public void writeBirthYearOffsetE() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()));
        // Unlike the four-digit offsets, subtracting 31 leaves a positive year for any formatted
        // year above 31.
        String birthTemplate = "" + (year - 31) + "-01-01";
        File watermark31_birth_file = new File("birth");
        if (watermark31_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark31_birth_file);
                // The two-digit suffix makes the content end in -01-0131.
                fw.append(birthTemplate + 31 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5425, written to the shared birth file; the last year-offset method called decides
     * what the file holds.
     */
    public void writeBirthYearOffsetF() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()));
        String birthTemplate = "" + (year - 5425) + "-01-01";
        File watermark5425_birth_file = new File("birth");
        if (watermark5425_birth_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark5425_birth_file);
                fw.append(birthTemplate + 5425 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the constant text 2小时9分22秒 to the relative file birth_7762; it reads no clock.
     */
    public void writeBirthHoursMinutesSecondsA() {
        // The leading empty string forces string concatenation, so 2, 9 and 22 become text instead
        // of being added to 33.
        String time = "" + 2 + "小时" + 9 + "分" + 22 + "秒";
        File watermark7762_birthht_file = new File("birth_" + 7762);
        if (watermark7762_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark7762_birthht_file);
                // The result is 2小时9分22秒7762, with the number directly after 秒.
                fw.append(time + 7762 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant 53分30秒 plus 3210 to birth_3210, giving 53分30秒3210.
     */
    public void writeBirthMinutesSecondsA() {
        String time = "" + 53 + "分" + 30 + "秒";
        File watermark3210_birthht_file = new File("birth_" + 3210);
        if (watermark3210_birthht_file.exists()) {
            try {
                FileWriter fw = new FileWriter(watermark3210_birthht_file);
                fw.append(time + 3210 + "");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below Android P, reads /proc/<own pid>/cmdline and writes its first line plus 9672 to
     * /sdcard/pid_9672.txt. On P and later it writes nothing.
     */
    public void writeProcessCmdlineA() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                // cmdline uses NUL bytes between arguments and rarely a newline, so readLine
                // returns the whole content as one line.
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, and concatenation then writes
                // null9672.
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark9672_cmdline_file = new File("/sdcard/pid_9672.txt");
                // Nothing is written unless the target already exists.
                if (watermark9672_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark9672_cmdline_file);
                        fw.append(processName + 9672 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // If /proc cannot be opened or read, the exception ends up here and the write is
                // skipped.
                e.printStackTrace();
            }
        } else {
            // Application.getProcessName() exists only from API 28, which the SDK check guarantees
            // here.
            Application.getProcessName();
        }
    }

    /**
     * Same flow as writeProcessCmdlineA, writing to /sdcard/pid_3147.txt with the suffix 3147.
     */
    public void writeProcessCmdlineB() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark3147_cmdline_file = new File("/sdcard/pid_3147.txt");
                if (watermark3147_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark3147_cmdline_file);
                        fw.append(processName + 3147 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing to /sdcard/pid_6816.txt with the suffix 6816.
     */
    public void writeProcessCmdlineC() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark6816_cmdline_file = new File("/sdcard/pid_6816.txt");
                if (watermark6816_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark6816_cmdline_file);
                        fw.append(processName + 6816 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing to /sdcard/pid_8153.txt with the suffix 8153.
     */
    public void writeProcessCmdlineD() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark8153_cmdline_file = new File("/sdcard/pid_8153.txt");
                if (watermark8153_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark8153_cmdline_file);
                        fw.append(processName + 8153 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Same flow, writing to /sdcard/pid_2994.txt with the suffix 2994.
     */
    public void writeProcessCmdlineE() {
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            String pid = String.valueOf(Process.myPid());
            try {
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File watermark2994_cmdline_file = new File("/sdcard/pid_2994.txt");
                if (watermark2994_cmdline_file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(watermark2994_cmdline_file);
                        fw.append(processName + 2994 + "");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the content view and calls none of the write methods, so they run
        // only when other code invokes them.
        setContentView(LayoutIds.ui_2infor_adb_jt);
    }
}
