/*
 * Defines an Activity whose only lifecycle work is inflating payload4Layout; the remaining public
 * methods are standalone writers with no shared fields. Each one derives a short string, such as a
 * year offset from the clock, a hard-coded duration, the process command line from /proc, or the
 * display width in inches. It then appends a numeric tag and opens a FileWriter on a fixed path,
 * but only when that path already exists. The year writers share one relative file while all
 * others have their own. Failures are printed to the error stream and never rethrown.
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
 * No fields: every method is self-contained and may be called in any order.
 */
public class Payload4Activity extends Activity {

    /**
     * Parses the "yyyy"-formatted current year as an int and subtracts 2893; a formatted year Y
     * produces (Y - 2893) + "-01-01" + "2893", and the fixed "-01-01" means month and day never
     * vary.
     */
    public void writeBirthYear2893() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2893;
        String birth = year + "-01-01";
        // Relative "birth" path shared with writeBirthYear3078, resolved against the working
        // directory and never created here.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening FileWriter without the append flag empties the file first; append then
                // adds the text to that emptied stream.
                new FileWriter(file).append(birth+"2893").close();
            } catch (IOException e) {
                // Swallowed after printing, so a caller cannot tell whether anything was opened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYear2893 with offset 3078, against the same "birth" file, so each call
     * truncates whatever the other left.
     */
    public void writeBirthYear3078() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3078;
        String birth = year + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birth+"3078").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the int widthPixels by the float xdpi, which promotes to float and gives the screen
     * width in inches: 1080 pixels at 400 dpi yields 2.7.
     */
    public void writeScreenRatio2040() {
        // System resources work without this Activity being created, since they don't depend on
        // its context.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2040.pf");
        if (file.exists()) {
            try {
                // The float's string form is joined straight to the tag, e.g. 2.7 becomes
                // "2.72040", with nothing marking where the number ends.
                new FileWriter(file).append(screenRatio+"2040").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inches calculation, tagged 6299 and aimed at prefs_6299.pf.
     */
    public void writeScreenRatio6299() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6299.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"6299").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 reads /proc/<pid>/cmdline; from 28 on it calls Application.getProcessName()
     * instead and opens no file at all.
     */
    public void writePidCmdline3300() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                // Path built from myPid, e.g. pid 4321 gives /proc/4321/cmdline; a missing entry
                // throws FileNotFoundException, an IOException, handled by the outer catch.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                // readLine stops at a newline or end of input; cmdline has no newline, so the
                // whole NUL-separated entry comes back, or null if it is empty, which would be
                // written as "null3300".
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                // Must already exist on external storage, or the line read above goes nowhere.
                File file = new File("/sdcard/pid_3300.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"3300").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Reached when /proc can't be opened or read; the write step never runs in that
                // case.
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * Concatenation starting from 36 + "分" is String concatenation throughout, so the result is
     * "36分36秒" (minutes, seconds), not a sum; with the tag it is "36分36秒2196".
     */
    public void writeDuration2196() {
        String duration =36 + "分" + 36 + "秒";
        // A file of its own, so this writer never clears the targets of the other duration
        // writers.
        File file = new File("birth_2196");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"2196").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same /proc flow as writePidCmdline3300, aimed at pid_604.txt with tag 604.
     */
    public void writePidCmdline604() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_604.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"604").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * Same /proc flow; pid_2798.txt, tag 2798.
     */
    public void writePidCmdline2798() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2798.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"2798").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * Inches again; a 720-pixel width at 320 dpi gives 2.25, written as "2.25765".
     */
    public void writeScreenRatio765() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_765.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"765").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inches value tagged 7833 for prefs_7833.pf.
     */
    public void writeScreenRatio7833() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7833.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"7833").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed "24分46秒", tagged to "24分46秒1486"; no clock or system state is read.
     */
    public void writeDuration1486() {
        String duration =24 + "分" + 46 + "秒";
        File file = new File("birth_1486");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"1486").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same /proc flow; pid_6314.txt, tag 6314.
     */
    public void writePidCmdline6314() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6314.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"6314").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * Fixed "54分20秒", tagged to "54分20秒3260", for birth_3260.
     */
    public void writeDuration3260() {
        String duration =54 + "分" + 20 + "秒";
        File file = new File("birth_3260");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"3260").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same inches calculation, tagged 1120; for a given display these writers produce the same
     * number and differ only in the tag.
     */
    public void writeScreenRatio1120() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1120.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"1120").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same inches value, tagged 6625 for prefs_6625.pf.
     */
    public void writeScreenRatio6625() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6625.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"6625").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc flow; pid_6734.txt, tag 6734.
     */
    public void writePidCmdline6734() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6734.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"6734").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * Inches with tag 994; a whole-inch value such as 3.0 (1440 pixels at 480 dpi) is written as
     * "3.0994".
     */
    public void writeScreenRatio994() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_994.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenRatio+"994").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same /proc flow; pid_933.txt, tag 933.
     */
    public void writePidCmdline933() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_933.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"933").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    /**
     * The only writer here with an hour part: "2小时16分42秒" (hours, minutes, seconds), tagged to
     * "2小时16分42秒8202".
     */
    public void writeDuration8202() {
        String duration =2 + "小时" + 16 + "分" + 42 + "秒";
        File file = new File("birth_8202");
        if (file.exists()) {
            try {
                new FileWriter(file).append(duration+"8202").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }  

    }

    /**
     * Same /proc flow; pid_2098.txt, tag 2098.
     */
    public void writePidCmdline2098() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));

                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2098.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(cmdline+"2098").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                closeReader(cmdlineReader);
            }
        }
    }

    private static void closeReader(BufferedReader reader) {
        if (reader != null) {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls super.onCreate, which Activity subclasses must do, then inflates payload4Layout; no
     * writer is triggered here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.payload4Layout);
    }
}
