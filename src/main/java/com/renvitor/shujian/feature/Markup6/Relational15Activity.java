/*
 * Shows one layout when the Activity is created, and also offers standalone public methods that
 * each build a text value and overwrite a file with it, but only if that file already exists. The
 * year-based methods subtract a constant from the current year, add "-01-01", and all write to the
 * relative file "birth", so they overwrite one another. The duration methods write a fixed
 * hours/minutes/seconds text whose total in seconds matches their suffix. The screen methods write
 * the width in inches to files under /sdcard. Below API 28, the command-line methods copy
 * /proc/<pid>/cmdline. The methods share no fields, and no call order is required.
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

public class Relational15Activity extends Activity {

    /**
     * Divides the pixel width by the horizontal dpi to get inches, then writes it, followed by
     * "1757", to /sdcard/prefs_1757.pf if that file exists.
     */
    public void writeScreenRatio1757() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // Example: 720 px at 320 dpi gives 2.25, and the written text becomes "2.251757".
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1757" + ".pf");
        if (file.exists()) {
            try {
                // Constructing the FileWriter truncates the file at once, before any text is
                // appended.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "1757");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, copies this process's command line, followed by 8525, into
     * /sdcard/pid_8525.txt if that file exists. On API 28 and later it writes nothing.
     */
    public void writeProcessCmdline8525() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The process name is looked up here, but the result is not stored, so this branch has
            // no effect on any file.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The path is built from this process's own pid, so it always reads the calling
                // process's entry.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Command-line arguments are separated by NULs and there is no trailing newline,
                // so this single readLine returns the entire file. It returns null for an empty
                // file, which later prints as "null".
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8525.txt");
                // The existence check runs only after /proc has been read successfully. A read
                // failure skips straight to the outer catch.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 8525).close();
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
     * 127 is small, so the result is a positive year: 2000 gives 1873, and the text reads
     * "1873-01-01127".
     */
    public void writeBirthDate127() {
        // yyyy formats the calendar year in the default locale. Integer.valueOf parses those
        // digits back into a number.
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 127) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        // All year-based methods target this same "birth" file, resolved against the process
        // working directory, and each call replaces the previous text.
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 127).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy with suffix 9550 into /sdcard/pid_9550.txt.
     */
    public void writeProcessCmdline9550() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9550.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 9550).close();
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
     * Duration text "1小时42分57秒". 3600+42*60+57 = 6177, which is the suffix and part of the file
     * name birth_6177.
     */
    public void writeElapsedTime6177() {
        String diaText = 1 + "小时" + 42 + "分" + 57 + "秒";
        File file = new File("birth_6177");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 6177).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches recipe with suffix "1415" and the file /sdcard/prefs_1415.pf.
     */
    public void writeScreenRatio1415() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1415" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "1415");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy with suffix 7278 into /sdcard/pid_7278.txt.
     */
    public void writeProcessCmdline7278() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7278.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 7278).close();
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
     * This is the only duration here with two hours: 2*3600+19*60+55 = 8395, written to
     * birth_8395.
     */
    public void writeElapsedTime8395() {
        String diaText = 2 + "小时" + 19 + "分" + 55 + "秒";
        File file = new File("birth_8395");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 8395).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches recipe with suffix "9716" and the file /sdcard/prefs_9716.pf.
     */
    public void writeScreenRatio9716() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9716" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "9716");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 2000 minus 1283 is 717. The int is written without zero padding, so the text is
     * "717-01-011283".
     */
    public void writeBirthDate1283() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 1283) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 1283).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 5019 exceeds any four-digit year, so the result is negative: 2000 gives "-3019-01-015019".
     */
    public void writeBirthDate5019() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 5019) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 5019).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy with suffix 3819 into /sdcard/pid_3819.txt.
     */
    public void writeProcessCmdline3819() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3819.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 3819).close();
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
     * Command-line copy with suffix 1401 into /sdcard/pid_1401.txt.
     */
    public void writeProcessCmdline1401() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1401.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 1401).close();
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
     * Minutes and seconds only: 40*60+22 = 2422, so the file gets "40分22秒2422".
     */
    public void writeElapsedTime2422() {
        String diaText = 40 + "分" + 22 + "秒";
        File file = new File("birth_2422");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 2422).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches recipe with suffix "7387" and the file /sdcard/prefs_7387.pf.
     */
    public void writeScreenRatio7387() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7387" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "7387");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches recipe with suffix "5122" and the file /sdcard/prefs_5122.pf.
     */
    public void writeScreenRatio5122() {
        Resources resources = Resources.getSystem();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        float screenH = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5122" + ".pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenH + "5122");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 49*60+59 = 2999, so birth_2999 receives "49分59秒2999".
     */
    public void writeElapsedTime2999() {
        String diaText = 49 + "分" + 59 + "秒";
        File file = new File("birth_2999");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 2999).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 3600+38*60+11 = 5891, written to birth_5891.
     */
    public void writeElapsedTime5891() {
        String diaText = 1 + "小时" + 38 + "分" + 11 + "秒";
        File file = new File("birth_5891");
        if (file.exists()) {
            try {
                new FileWriter(file).append(diaText + 5891).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line copy with suffix 9225 into /sdcard/pid_9225.txt.
     */
    public void writeProcessCmdline9225() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9225.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline + 9225).close();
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
     * 2000 minus 1773 is 227, so the text is "227-01-011773".
     */
    public void writeBirthDate1773() {
        String year = new SimpleDateFormat("yyyy").format(new Date());
        String age = (Integer.valueOf(year) - 1773) + "";
        String brithDay = age + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(brithDay + 1773).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onCreate must run before setContentView, and the layout comes from
     * LayoutIds.relational15Layout. No write method is invoked during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.relational15Layout);
    }


}
