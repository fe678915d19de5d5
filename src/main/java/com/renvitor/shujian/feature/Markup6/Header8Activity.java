/*
 * Defines a screen activity whose creation only sets its layout, plus public methods that each
 * build a short text and write it to a file, but only when that file already exists. The methods
 * come in four shapes: a year offset written as a "-01-01" string to a relative file named birth,
 * a fixed hours-minutes-seconds text written to a birth_ file, the screen width in inches written
 * to a .pf file on /sdcard, and the process name read from /proc written to a pid_ file. No method
 * calls another or shares a field, so any call order gives the same per-file result.
 */
package com.renvitor.shujian.feature.Markup6;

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
 * Extends the platform Activity directly, and the write methods depend on nothing that onCreate
 * sets up.
 */
public class Header8Activity extends Activity {
    /**
     * Shifts the parsed year Y back by 7313 and writes the text (Y - 7313) + "-01-01" + "7313",
     * with no separator before the suffix, to the relative file birth.
     */
    public void writeBirthYearStart() {
        // The "yyyy" pattern makes SimpleDateFormat format the calendar year in the default
        // locale. Integer.valueOf then parses that text back into an int.
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For any year value below 7313 the difference is negative, so yearStr starts with a minus
        // sign; a year value of 7000 gives "-313".
        String yearStr = "" + (thisYear - 7313);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        // When birth is missing, the method returns without creating or writing anything.
        if (file.exists()) {
            try {
                // Opening a FileWriter without the append flag truncates the file, so the appended
                // text replaces any earlier content instead of following it.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 7313);
                fileWriter.close();
            } catch (IOException e) {
                // An IOException is printed and swallowed, so callers never learn that the write
                // failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as writeBirthYearStart with offset 8729. Because every birth-year
     * method targets the same birth file, the last one to run decides its content.
     */
    public void writeBirthYearMarker() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 8729);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 8729);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above this method only calls Application.getProcessName. On older versions it
     * reads the process name and writes it, followed by 1696, to /sdcard/pid_1696.txt if that file
     * exists.
     */
    public void logProcessNameRecord() {
        // Application.getProcessName exists only from API level 28, so the version check keeps
        // older devices off that call.
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline entry holds the process arguments separated by NUL bytes. If it
                // cannot be opened, FileReader throws an IOException, which the outer handler
                // catches.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a line break, so an entry without one is returned whole.
                // An empty entry returns null, and the written text then becomes "null1696".
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_1696.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        // The suffix joins the name with no separator, so "com.example" is written
                        // as "com.example1696".
                        fileWriter.append(processName + 1696);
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
     * Writes the screen width in inches, followed by the digits 9563, to /sdcard/prefs_9563.pf if
     * that file exists.
     */
    public void writeScreenRatioFile() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int width is promoted to float before the division, so 1080 pixels at an xdpi of 400
        // gives 2.7. An xdpi of zero gives Infinity rather than an exception.
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9563" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float becomes text first and the digits are appended to it, so 2.7 is
                // written as "2.79563", which reads like one longer decimal.
                fileWriter.append(screenWidthInches + "9563");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same version split and /proc read as logProcessNameRecord, but writes the name plus
     * 2610 to /sdcard/pid_2610.txt.
     */
    public void logProcessCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_2610.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 2610);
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
     * Writes a fixed duration text, not a measured one, to the relative file birth_1459 if it
     * exists.
     */
    public void writeDurationRecord() {
        // The first + already has a String operand, so no integer addition takes place and the
        // text is "24分19秒", using the minute and second characters.
        String uptimeStr = 24 + "分" + 19 + "秒";
        File file = new File("birth_" + 1459);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 1459);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the offset-6231 birth-year variant, and it overwrites whatever another birth-year
     * method left in birth.
     */
    public void writeBirthYearEntry() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 6231);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 6231);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "2小时14分58秒8098" (hours, minutes, seconds, then the suffix) to birth_8098 if that file
     * exists.
     */
    public void writeElapsedRecord() {
        String uptimeStr = 2 + "小时" + 14 + "分" + 58 + "秒";
        File file = new File("birth_" + 8098);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 8098);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 1563 to /sdcard/pid_1563.txt.
     */
    public void logProcessCmdlineNote() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_1563.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 1563);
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
     * Writes the width in inches with suffix 4058 to /sdcard/prefs_4058.pf, so 720 pixels at an
     * xdpi of 320 is written as "2.254058".
     */
    public void writeDisplayMetricsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_4058" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "4058");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 8139 to /sdcard/pid_8139.txt.
     */
    public void logProcessCmdlineMarker() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_8139.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 8139);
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
     * Writes "1小时31分57秒5517" to birth_5517 if that file exists.
     */
    public void writeUptimeRecord() {
        String uptimeStr = 1 + "小时" + 31 + "分" + 57 + "秒";
        File file = new File("birth_" + 5517);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 5517);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes only minutes and seconds, "50分7秒3007", to birth_3007; the seconds are not
     * zero-padded, so 7 stays one digit.
     */
    public void writeUptimeDuration() {
        String uptimeStr = 50 + "分" + 7 + "秒";
        File file = new File("birth_" + 3007);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 3007);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width over xdpi, not a density value, with suffix 5612 to /sdcard/prefs_5612.pf.
     */
    public void writeDisplayDensity() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_5612" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "5612");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This offset-7017 variant writes (Y - 7017) + "-01-01" + "7017" to birth.
     */
    public void writeBirthYearNote() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 7017);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 7017);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This offset-8074 variant writes into the same birth file.
     */
    public void writeBirthYearLog() {
        int thisYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String yearStr = "" + (thisYear - 8074);
        String fullDateStr = yearStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(fullDateStr + 8074);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width in inches plus "9273" to /sdcard/prefs_9273.pf; no second dimension is
     * read.
     */
    public void writeDisplayRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9273" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "9273");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "53分19秒3199" to birth_3199 if that file exists.
     */
    public void writeElapsedTime() {
        String uptimeStr = 53 + "分" + 19 + "秒";
        File file = new File("birth_" + 3199);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(uptimeStr + 3199);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, writes the process name plus 1047 to /sdcard/pid_1047.txt.
     */
    public void logProcessCmdlineFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File f = new File("/sdcard/pid_1047.txt");
                if (f.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(f);
                        fileWriter.append(processName + 1047);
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
     * Writes the width in inches plus "9823" to /sdcard/prefs_9823.pf; since the height is never
     * read, no aspect is computed.
     */
    public void writeScreenAspect() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = metrics.widthPixels / metrics.xdpi;
        File file = new File("/sdcard/prefs_9823" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInches + "9823");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Activity base setup must run first, or the platform throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Uses the layout referenced by header8Layout as the whole content of the screen.
        setContentView(LayoutIds.header8Layout);
    }
}
