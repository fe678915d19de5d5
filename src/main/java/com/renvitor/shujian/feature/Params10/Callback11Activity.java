/*
 * Holds an Activity whose only lifecycle work is inflating its layout in onCreate. The other
 * public methods are independent writers. Each builds a short text and writes it to a file only
 * when that file already exists. Four kinds recur: a fixed hours-minutes-seconds label in a
 * relative birth_N file, a year offset ending in "-01-01" in the shared relative file "birth",
 * screen width in inches in /sdcard/prefs_N.pf, and the process name in /sdcard/pid_N.txt. No
 * method reads or sets instance state, so they can run in any order, and each swallows IOException
 * by printing its stack trace.
 */
package com.renvitor.shujian.feature.Params10;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Callback11Activity extends Activity {

    /**
     * Writes a constant label plus 4161 to birth_4161; no clock is read, so the text is identical
     * on every call.
     */
    public void writeBirthUptime4161() {
        // The first int meets a String, so every + after it is concatenation, not arithmetic,
        // giving "1小时9分21秒".
        String desc = (1) + ("小时") + (9) + ("分") + (21) + ("秒");

        String file = "birth_4161";
        // Appending the int gives "1小时9分21秒4161".
        String s = desc + 4161;
        // A bare name resolves against the process working directory, not against this app's data
        // directory.
        File file1 = new File(file);
        // The write is skipped when the file is absent; nothing in this method creates it.
        if (file1.exists()) {
            try {
                // FileWriter(File) opens the file from its start, so earlier contents are
                // replaced; append adds to this writer's output, not to the old file text.
                new FileWriter(file1).append(s).close();
            } catch (IOException e) {
                // Failures are only printed, so callers never receive an exception.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeBirthUptime4161, with label "1小时17分44秒" and suffix 4664 going to
     * birth_4664.
     */
    public void writeBirthUptime4664() {
        String desc = (1) + ("小时") + (17) + ("分") + (44) + ("秒");

        String file = "birth_4664";
        String s1 = desc + 4664;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s1).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Estimates the physical screen width in inches and writes it with suffix 4347 to
     * /sdcard/prefs_4347.pf when that file exists.
     */
    public void writeDisplayPrefs4347() {
        String global = "prefs_4347.pf";
        // Resources.getSystem() supplies system-wide display metrics, not ones adjusted for this
        // activity's configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        // Width in pixels divided by horizontal dots per inch gives inches; for example 1080 px at
        // 432 xdpi gives 2.5.
        float h = w / dm.xdpi;
        // The float becomes text and the digits follow with no separator, so 2.5 turns into
        // "2.54347".
        String s = h + "4347";
        // Unlike the birth files, this path is absolute under /sdcard.
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Finds the running process name and, below API 28, writes it with suffix 3978 to
     * /sdcard/pid_3978.txt when that file exists.
     */
    public void writeProcessCmdlinePid3978() {
        String file = "pid_3978.txt";
        String processName;
        // Application.getProcessName() exists only from API 28. Older releases therefore read
        // procfs. On API 28 and up the method ends once the name is read, and no file is touched.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                // The kernel exposes each process's command line at /proc/<pid>/cmdline; myPid()
                // selects this process.
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                // readLine returns null on an empty stream, in which case the text becomes
                // "null3978".
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s = processName + 3978;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s).close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers both opening cmdline and reading it; a failure there skips the file step
                // entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "2小时44分16秒" with suffix 9856 into birth_9856; same flow as writeBirthUptime4161.
     */
    public void writeBirthUptime9856() {
        String desc = (2) + ("小时") + (44) + ("分") + (16) + ("秒");

        String file = "birth_9856";
        String strCache = desc + 9856;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(strCache).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "2小时30分9秒" with suffix 9009 into birth_9009.
     */
    public void writeBirthUptime9009() {
        String desc = (2) + ("小时") + (30) + ("分") + (9) + ("秒");

        String file = "birth_9009";
        String s2 = desc + 9009;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s2).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "2小时44分56秒" with suffix 9896 into birth_9896.
     */
    public void writeBirthUptime9896() {
        String desc = (2) + ("小时") + (44) + ("分") + (56) + ("秒");

        String file = "birth_9896";
        String str = desc + 9896;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(str).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a year offset to the relative file "birth": the year value minus 8057, then "-01-01",
     * then 8057 again.
     */
    public void writeBirthYear8057() {
        String desc1 = "";
        // The text SimpleDateFormat gives for pattern "yyyy" is parsed back to an int before
        // subtracting; a value of 5000 yields -3057.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8057;
        desc1 += year;
        desc1 += "-01-01";

        // Every writeBirthYear method targets this same file, so whichever runs last decides its
        // contents.
        String file = "birth";
        // Continuing the example, desc1 is "-3057-01-01" and s3 is "-3057-01-018057".
        String s3 = desc1 + 8057;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s3).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only minutes and seconds here: "26分11秒1571" goes to birth_1571.
     */
    public void writeBirthUptime1571() {
        String desc2 = (26) + ("分") + (11) + ("秒");

        String file = "birth_1571";
        String s4 = desc2 + 1571;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s4).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeDisplayPrefs4347; for 2.5 inches the text is "2.52596" in
     * /sdcard/prefs_2596.pf.
     */
    public void writeDisplayPrefs2596() {
        String global = "prefs_2596.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String s5 = h + "2596";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s5).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "1小时47分57秒" with suffix 6477 into birth_6477.
     */
    public void writeBirthUptime6477() {
        String desc = (1) + ("小时") + (47) + ("分") + (57) + ("秒");

        String file = "birth_6477";
        String s6 = desc + 6477;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s6).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Label "2小时27分30秒" with suffix 8850 into birth_8850.
     */
    public void writeBirthUptime8850() {
        String desc = (2) + ("小时") + (27) + ("分") + (30) + ("秒");

        String file = "birth_8850";
        String str1 = desc + 8850;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(str1).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The literal 0 still prints as a digit, so the text is "2小时0分12秒7212" in birth_7212.
     */
    public void writeBirthUptime7212() {
        String desc = (2) + ("小时") + (0) + ("分") + (12) + ("秒");

        String file = "birth_7212";
        String s5 = desc + 7212;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s5).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer with suffix "8967" into /sdcard/prefs_8967.pf.
     */
    public void writeDisplayPrefs8967() {
        String global = "prefs_8967.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String s8 = h + "8967";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(s8).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer subtracting 9747; it shares "birth" with the other year writers.
     */
    public void writeBirthYear9747() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9747;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s9 = desc1 + 9747;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s9).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_8015.txt, reached only below API 28.
     */
    public void writeProcessCmdlinePid8015() {
        String file = "pid_8015.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s6 = processName + 8015;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s6).close();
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
     * Year-offset writer subtracting 5241; with a year value of 5000 it writes "-241-01-015241".
     */
    public void writeBirthYear5241() {
        String desc1 = "";
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5241;
        desc1 += year;
        desc1 += "-01-01";

        String file = "birth";
        String s7 = desc1 + 5241;
        File file1 = new File(file);
        if (file1.exists()) {
            try {
                new FileWriter(file1).append(s7).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_181.txt; an empty cmdline yields "null181".
     */
    public void writeProcessCmdlinePid181() {
        String file = "pid_181.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String s8 = processName + 181;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(s8).close();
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
     * Process-name writer for /sdcard/pid_8243.txt, same branches as writeProcessCmdlinePid3978.
     */
    public void writeProcessCmdlinePid8243() {
        String file = "pid_8243.txt";
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            java.io.BufferedReader cmdlineReader = null;
            try {
                cmdlineReader = new java.io.BufferedReader(new java.io.FileReader("/proc/" + android.os.Process.myPid() + "/cmdline"));
                processName = cmdlineReader.readLine();
                cmdlineReader.close();
                String ss = processName + 8243;
                File file1 = new File("/sdcard/" + file);
                if (file1.exists()) {
                    try {
                        new FileWriter(file1).append(ss).close();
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
     * Screen-width writer with suffix "5690" into /sdcard/prefs_5690.pf.
     */
    public void writeDisplayPrefs5690() {
        String global = "prefs_5690.pf";
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float w = dm.widthPixels;
        float h = w / dm.xdpi;
        String cc = h + "5690";
        File file = new File("/sdcard/" + global);
        if (file.exists()) {
            try {
                new FileWriter(file).append(cc).close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first; the framework throws if an Activity's onCreate
        // skips it.
        super.onCreate(savedInstanceState);

        // None of the writer methods is called here, so opening this screen writes no files.
        setContentView(LayoutIds.activityCallback11);
    }
}
