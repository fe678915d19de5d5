/*
 * Groups standalone writer methods that each turn one value into text and overwrite a file with
 * it, but only when that file already exists, beside an onCreate that only sets a layout. The
 * values are the process name from /proc, the screen width in inches from system display metrics,
 * a fixed hours/minutes/seconds string, or the current year less an offset. Every text ends with
 * the method's own numeric suffix, so each method produces a recognisably different result. No
 * field, order or return value links the methods. Relative paths such as birth are the same ones
 * the sibling activity writes.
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

public class Protocol12Activity extends Activity {
    /**
     * Width in inches is widthPixels divided by xdpi, done in float because xdpi is a float. At
     * 1080 pixels and 400.0 xdpi this gives 2.7, so the text is 2.72402.
     */
    public void writeScreenDensity2402() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        // The absolute /sdcard path points at shared external storage. exists() must be true
        // before anything is opened, so a fresh device gets no file from this method.
        File fileGis = new File("/sdcard/prefs_2402.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                // The one-argument FileWriter constructor truncates the file, so older contents
                // are replaced, not extended.
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"2402");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeScreenDensity2402, for /sdcard/prefs_2491.pf. A 720-pixel width at 320.0
     * xdpi gives 2.25 and the text 2.252491.
     */
    public void writeScreenDensity2491() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_2491.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"2491");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The file branch runs only below API 28. From API 28, Application.getProcessName() supplies
     * the name and the method ends with no I/O.
     */
    public void writeProcessPid3204() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes. The
                // first is the process name, and readLine stops only at a line break, so NULs can
                // remain in the string.
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                // An absent /sdcard/pid_3204.txt skips the write. A missing cmdline throws
                // FileNotFoundException, an IOException caught by the outer handler.
                File fileprocess = new File("/sdcard/pid_3204.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        // For a process named com.example.app the text is com.example.app3204,
                        // with no separator between name and suffix.
                        filesz.append(packageName+"3204");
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
     * Formats the current time with pattern yyyy, parses it back to an int and subtracts 1662. Any
     * year below 1662 gives a negative number, and the written text is that number, then -01-01,
     * then 1662.
     */
    public void writeBirthYear1662() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1662);
        String beginerRqSecond = birthYear + "-01-01";
        // birth is a relative path resolved against the working directory. All writeBirthYear
        // methods here and in Promise6Activity truncate this same file.
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "1662");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width-in-inches writer for /sdcard/prefs_5062.pf. 1440 pixels at 560.0 xdpi gives about
     * 2.57, written before the suffix 5062.
     */
    public void writeScreenDensity5062() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_5062.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"5062");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writer for /sdcard/prefs_4932.pf. Because the metrics come from Resources.getSystem(), every
     * width writer on a device computes the same width.
     */
    public void writeScreenDensity4932() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_4932.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"4932");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writer for /sdcard/prefs_2019.pf. 1080 pixels at 480.0 xdpi gives 2.25, so the text is
     * 2.252019.
     */
    public void writeScreenDensity2019() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_2019.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"2019");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessPid3204 with file /sdcard/pid_4555.txt and suffix 4555. Only the
     * first line of cmdline is read.
     */
    public void writeProcessPid4555() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                // If readLine hits end of stream immediately it returns null, and string
                // concatenation turns that into the text null4555.
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_4555.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"4555");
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
     * Process-name writer for /sdcard/pid_4028.txt. Below API 28 a read failure prints a trace and
     * nothing is written.
     */
    public void writeProcessPid4028() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_4028.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"4028");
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
     * Process-name writer for /sdcard/pid_7967.txt. The early return inside the try ends the
     * method once the optional write is done.
     */
    public void writeProcessPid7967() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_7967.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"7967");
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
     * Writer for /sdcard/prefs_2892.pf. The float text and the suffix are joined directly, for
     * example 2.25 becomes 2.252892.
     */
    public void writeScreenDensity2892() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // Screen width in inches
        float densityInDpi = metrics.widthPixels/metrics.xdpi;
        File fileGis = new File("/sdcard/prefs_2892.pf");
        if (fileGis.exists()){
            FileWriter filesz = null;
            try {
                filesz = new FileWriter(fileGis);
                filesz.append(densityInDpi+"2892");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The smallest offset in this class: Y minus 161, then -01-01161.
     */
    public void writeBirthYear161() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 161);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "161");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 6395: a year below 6395 gives a negative value, so the text starts with a minus sign
     * before -01-016395.
     */
    public void writeBirthYear6395() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6395);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "6395");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fixed text, not a clock reading: 2小时12分27秒 plus the suffix gives 2小时12分27秒7947, written to
     * birth_7947 if present.
     */
    public void writeUptimeBirth7947() {
        String sdate = new StringBuilder().append(2).append("小时").append(12).append("分").append(27).append("秒").toString();
        File fileValue = new File("birth_7947");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "7947");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8926, written as Y minus 8926, then -01-018926. The arithmetic runs even when birth
     * is missing, since the existence check comes after it.
     */
    public void writeBirthYear8926() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8926);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "8926");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Offset 9502, with the same layout as the other year writers: the difference, -01-01, then
     * 9502.
     */
    public void writeBirthYear9502() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9502);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "9502");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Gives 24分40秒1480. There is no hour part because none is appended.
     */
    public void writeUptimeBirth1480() {
        String sdate = new StringBuilder().append(24).append("分").append(40).append("秒").toString();
        File fileValue = new File("birth_1480");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(sdate + "1480");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 2212: the text is Y minus 2212, then -01-012212.
     */
    public void writeBirthYear2212() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2212);
        String beginerRqSecond = birthYear + "-01-01";
        File fileValue = new File("birth");
        FileWriter filesz = null;
        if (fileValue.exists()) {
            try {
                filesz = new FileWriter(fileValue);
                filesz.append(beginerRqSecond + "2212");
                filesz.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Process-name writer for /sdcard/pid_4041.txt, active only below API 28.
     */
    public void writeProcessPid4041() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_4041.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"4041");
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
     * Last process-name writer here, targeting /sdcard/pid_9528.txt. As elsewhere, the file must
     * already exist.
     */
    public void writeProcessPid9528() {
        if (Build.VERSION.SDK_INT >= 28) {
            String packageName = Application.getProcessName();

        } else {
            try {
                BufferedReader in = null;
                String filename = "/proc/" + android.os.Process.myPid() + "/cmdline";
                in = new BufferedReader(new FileReader(filename));
                String packageName = in.readLine();
                in.close();

                File fileprocess = new File("/sdcard/pid_9528.txt");
                if (fileprocess.exists()){
                    FileWriter filesz = null;
                    try {
                        filesz = new FileWriter(fileprocess);
                        filesz.append(packageName+"9528");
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
     * Calls super.onCreate first, as Activity requires, then sets LayoutIds.siz as the content
     * view. None of the write methods is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.siz);
    }
}
