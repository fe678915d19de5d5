/*
 * Collects independent writer methods that each build a short text and overwrite a file with it,
 * but only if that file already exists; onCreate just shows a layout. Each writer takes one of
 * four forms: the process name read from /proc, the display width in inches, a fixed
 * hours/minutes/seconds text, or the current year minus an offset. Each appends its own numeric
 * suffix to the text. The methods share no fields and need no call order. None creates a file, and
 * I/O failures are only printed.
 */
package com.renvitor.shujian.feature.Args17;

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

public class Promise6Activity extends Activity {
    /**
     * Writes a file only below API 28. On API 28 and later the name comes from
     * Application.getProcessName() and the method returns without opening any file.
     */
    public void writeProcessPid918() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                // The kernel exposes this process's command line here. The process name is its
                // first argument, and arguments are split by NUL bytes rather than newlines, so
                // readLine can return them with those NULs inside.
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                // Nothing creates this file, so an absent /sdcard/pid_918.txt means nothing is
                // written. A missing cmdline file lands in the outer catch, because
                // FileNotFoundException is an IOException.
                File fileprocess = new File("/sdcard/pid_918.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        // The one-argument FileWriter constructor truncates the existing file
                        // instead of adding to its old contents.
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"918");
                        filesz.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Divides the pixel width by the horizontal dots per inch. widthPixels is an int and xdpi a
     * float, so the division is done in float. For 1080 pixels at 400.0 xdpi the value is 2.7, and
     * the text becomes 2.75893.
     */
    public void writeScreenDensity5893() {
        // Resources.getSystem() supplies system-wide metrics, so the result does not depend on
        // this activity's own configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_5893.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"5893");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fixed text, not a measured uptime. Joining 2, 小时, 1, 分, 5 and 秒 gives 2小时1分5秒, and
     * with the suffix the text is 2小时1分5秒7265.
     */
    public void writeUptimeBirth7265() {
        String sdate = new StringBuilder().append(2).append("小时").append(1).append("分").append(5).append("秒").toString();
        // A relative path like this is resolved against the process's current working directory,
        // not an app-specific folder.
        File fileValue = new File("birth_7265");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "7265");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenDensity5893, with its own file and suffix. A 720-pixel width
     * at 320.0 xdpi gives 2.25, written as 2.259508.
     */
    public void writeScreenDensity9508() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_9508.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"9508");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces 7分3秒423. The file birth_423 is looked up relative to the working directory and left
     * untouched if missing.
     */
    public void writeUptimeBirth423() {
        String sdate = new StringBuilder().append(7).append("分").append(3).append("秒").toString();
        File fileValue = new File("birth_423");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "423");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Matches writeProcessPid918 except for the target /sdcard/pid_8365.txt and the suffix 8365.
     * On API 28 and above only the name lookup runs.
     */
    public void writeProcessPid8365() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                // Only the first line is read. If the read fails, the outer catch prints the trace
                // and no file is opened.
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_8365.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"8365");
                        filesz.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A 1440-pixel width at 560.0 xdpi gives about 2.57, so the text is that float's string form
     * followed by 3049.
     */
    public void writeScreenDensity3049() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_3049.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"3049");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 5470 from the year that SimpleDateFormat prints for the current time, then appends
     * -01-01 and the suffix. For a year Y the text is Y minus 5470, then -01-015470. Any year
     * below 5470 yields a leading minus sign.
     */
    public void writeBirthYear5470() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5470);
        String beginerRqSecond = birthYear + "-01-01";
        // Every writeBirthYear method truncates this same relative file named birth, whichever
        // offset it uses.
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "5470");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same as writeBirthYear5470, with 2890 as both offset and suffix: Y minus 2890, followed by
     * -01-012890.
     */
    public void writeBirthYear2890() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2890);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "2890");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width-in-inches writer for /sdcard/prefs_9986.pf. As in the others, the metrics come from
     * system resources rather than this activity.
     */
    public void writeScreenDensity9986() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_9986.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"9986");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes to /sdcard/prefs_1583.pf. A 1080-pixel width at 420.0 xdpi gives roughly 2.57, which
     * precedes the suffix 1583.
     */
    public void writeScreenDensity1583() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_1583.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"1583");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writer for /sdcard/prefs_2467.pf with suffix 2467. A missing file leaves it silent, and an
     * IOException leaves only a printed stack trace.
     */
    public void writeScreenDensity2467() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_2467.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"2467");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 17分34秒1054 in birth_1054, with no hour part because none is appended.
     */
    public void writeUptimeBirth1054() {
        String sdate = new StringBuilder().append(17).append("分").append(34).append("秒").toString();
        File fileValue = new File("birth_1054");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "1054");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds 1小时58分0秒. The zero is appended as the int 0, so the seconds read 0秒, not 00秒.
     */
    public void writeUptimeBirth7080() {
        String sdate = new StringBuilder().append(1).append("小时").append(58).append("分").append(0).append("秒").toString();
        File fileValue = new File("birth_7080");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "7080");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The year arithmetic runs before the existence check, so it is done even when birth is
     * absent. The text is Y minus 8164, then -01-018164.
     */
    public void writeBirthYear8164() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8164);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "8164");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writer for /sdcard/prefs_3427.pf. 1080 pixels at 480.0 xdpi gives 2.25, written as 2.253427.
     */
    public void writeScreenDensity3427() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_3427.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"3427");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 47分27秒2847, written only if birth_2847 already exists in the working directory.
     */
    public void writeUptimeBirth2847() {
        String sdate = new StringBuilder().append(47).append("分").append(27).append("秒").toString();
        File fileValue = new File("birth_2847");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "2847");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives 1小时35分34秒5734. The target birth_5734 must already exist.
     */
    public void writeUptimeBirth5734() {
        String sdate = new StringBuilder().append(1).append("小时").append(35).append("分").append(34).append("秒").toString();
        File fileValue = new File("birth_5734");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "5734");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1437: the text is Y minus 1437, then -01-011437, where Y is the formatted current
     * year.
     */
    public void writeBirthYear1437() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1437);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "1437");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Last process-name writer in this class, targeting /sdcard/pid_1247.txt on releases below API
     * 28.
     */
    public void writeProcessPid1247() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_1247.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"1247");
                        filesz.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Calls the Activity superclass first, as the framework requires, then sets LayoutIds.six as
     * the content view. No write method is called from here, so they run only when invoked from
     * elsewhere.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.six);
    }
}
