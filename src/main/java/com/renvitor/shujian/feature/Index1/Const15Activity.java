/*
 * Each public method takes one value, either the current year minus a fixed offset, a constant
 * duration string, the screen width in inches or the process name, and rewrites a pre-existing
 * file with that text followed by a numeric suffix. Missing files are skipped rather than created.
 * Seven methods share the relative file "birth", so their results overwrite one another and the
 * last call wins. No method depends on another or on any field, and onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Index1;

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
 * This Activity has no fields; the methods communicate with nothing but the files they overwrite,
 * and each swallows its own IOExceptions.
 */
public class Const15Activity extends Activity {
    public void writeBirthDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // For a year value Y the text is the digits of Y - 3882, negative while Y is below 3882;
        // "-01-01" is then attached.
        String year = (Integer.valueOf(sdf.format(new Date())) - 3882) + "";
        year = year + "-01-01";
        File file = new File("birth");
        // The file is never created here; an absent "birth" in the working directory makes the
        // call a no-op.
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                // The offset is appended as text, not re-added, so the content ends in
                // "-01-013882". The FileWriter constructor has already truncated the file.
                writer.append(year + 3882);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * On Android P and newer the process name is requested and dropped, so only older releases
     * reach the file write to pid_9530.txt.
     */
    public void writeProcessCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline is opened first; a failure there jumps to the outer catch
                // before the target file is checked.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                // If the stream is empty readLine returns null, and the text written becomes
                // "null9530".
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9530.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 9530);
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

    public void writeDisplayDensityRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // An int width over a float xdpi gives float inches; for example, 720 px at 320 dpi gives
        // 2.25, which is written as "2.254849".
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_4849.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "4849");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This also targets "birth", with offset 5083, so it replaces any text left there by the other
     * year writers.
     */
    public void writeBirthDateExtra() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(sdf.format(new Date())) - 5083) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 5083);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDateOffset() {
        // This builds "50分34秒" from ints and literals, giving "50分34秒3034" once the suffix is
        // appended.
        String year = 50 + "分" + 34 + "秒";
        File file = new File("birth_3034");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 3034);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDateFinal() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // With offset 3912 the text is Y - 3912 followed by "-01-01" and then "3912", all in
        // "birth".
        String year = (Integer.valueOf(sdf.format(new Date())) - 3912) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 3912);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_7232.pf with suffix "7232".
     */
    public void writeDisplayRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_7232.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "7232");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeBirthDateShort() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // Because the offset is only 313, the result differs most from the other year writers, yet
        // the file is the same "birth".
        String year = (Integer.valueOf(sdf.format(new Date())) - 313) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 313);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a year writer with offset 2926, and it shares "birth" with the others.
     */
    public void writeBirthDateAlt() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(sdf.format(new Date())) - 2926) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 2926);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_9925.pf with suffix "9925".
     */
    public void writeScreenMetricsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_9925.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "9925");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeElapsedHours() {
        // Parts are not zero-padded, so this gives "1小时23分4秒", stored as "1小时23分4秒4984".
        String year = 1 + "小时" + 23 + "分" + 4 + "秒";
        File file = new File("birth_4984");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 4984);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_7147.pf with suffix "7147".
     */
    public void writeDisplayPrefsRecord() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_7147.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "7147");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a process-name writer for pid_2881.txt with suffix 2881, and it writes nothing on
     * Android P and newer.
     */
    public void writeProcessIdRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2881.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 2881);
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
     * This is a year writer with offset 4738 that targets the same "birth" file.
     */
    public void writeBirthDateNext() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(sdf.format(new Date())) - 4738) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 4738);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourSpanRecord() {
        // The fixed text becomes "1小时34分23秒5663" in birth_5663.
        String year = 1 + "小时" + 34 + "分" + 23 + "秒";
        File file = new File("birth_5663");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 5663);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is the width-in-inches writer for prefs_4388.pf with suffix "4388".
     */
    public void writeDisplayMetricsPrefs() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_4388.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "4388");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a year writer with offset 7524 that targets the same "birth" file.
     */
    public void writeBirthDateLater() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(sdf.format(new Date())) - 7524) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 7524);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a year writer with offset 5054 that targets the same "birth" file.
     */
    public void writeBirthDateFinalTwo() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(sdf.format(new Date())) - 5054) + "";
        year = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(year + 5054);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * This is a process-name writer for pid_1376.txt with suffix 1376, and it writes nothing on
     * Android P and newer.
     */
    public void writeProcessInfo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = null;
                processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1376.txt");
                if (file.exists()) {
                    FileWriter writer = null;
                    try {
                        writer = new FileWriter(file);
                        writer.append(processName + 1376);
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
     * This is the width-in-inches writer for prefs_1849.pf with suffix "1849".
     */
    public void writeDisplayWidthRatio() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float exactValue = (metrics.widthPixels / metrics.xdpi);
        File file = new File("/sdcard/prefs_1849.pf");
        if (file.exists()) {
            FileWriter writer = null;
            try {
                writer = new FileWriter(file);
                writer.append(exactValue + "1849");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate only sets the content view; none of the writer methods run as part of creation.
        setContentView(LayoutIds.const15Layout);
    }
}
