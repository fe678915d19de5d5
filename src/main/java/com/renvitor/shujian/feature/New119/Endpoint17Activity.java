/*
 * Declares an Activity whose onCreate only sets its layout. Alongside it sit public, independent
 * methods. Each gathers one value: the process name from /proc, the screen width in inches, a
 * fixed duration text, or the current year minus a constant. Each then glues a numeric suffix onto
 * that value and writes it to a fixed file path. Every writer first checks that its target already
 * exists and does nothing otherwise, so no file is ever created here. The methods share no fields
 * and need no call order, and every IOException is caught and printed rather than rethrown.
 */
package com.renvitor.shujian.feature.New119;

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

public class Endpoint17Activity extends Activity {
    /**
     * Branches on the platform level. At API 28 and above it only calls Application.getProcessName
     * and writes nothing; below that it reads the name itself and may write it to pid_4954.txt.
     */
    public void writeProcessName4954() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc/<pid>/cmdline
                int myPid = android.os.Process.myPid();
                // readLine returns the first line of cmdline. A missing /proc entry throws
                // FileNotFoundException, which is an IOException, so control lands in the outer
                // catch and no file is touched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4954.txt");
                // Because of this existence check, the method only ever writes into a file that
                // some other code already created.
                if (file.exists()) {
                    try {
                        // new FileWriter(file) opens in overwrite mode, so any earlier content is
                        // truncated before the process name followed directly by 4954 is written.
                        new FileWriter(file).append(processName + "4954").close();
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
     * Derives the physical screen width in inches from the system-wide display metrics rather than
     * from this Activity's window.
     */
    public void writeScreenWidth3152() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division happens in float: 1080 pixels at
        // 420 dpi gives about 2.5714285 inches.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3152.pf");
        if (file.exists()) {
            try {
                // The float's string form is concatenated straight onto the suffix, so 2.5714285
                // becomes 2.57142853152, with nothing marking where the number ends.
                new FileWriter(file).append(screenWidthInches + "3152").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a fixed duration text from constant numbers interleaved with escaped unit literals.
     * Nothing is measured at run time, so every call produces the same text.
     */
    public void writeElapsedTime9429() {
        String elapsedTime = new StringBuilder().append(2).append("\u5c0f\u65f6").append(37).append("\u5206").append(9)
                .append("\u79d2").toString();
        // A relative path resolves against the process working directory, not against the app's
        // own storage.
        File file = new File("birth_9429");
        if (file.exists()) {
            try {
                // The suffix 9429 follows the last unit literal directly, and the write happens
                // only if birth_9429 already exists.
                new FileWriter(file).append(elapsedTime + "9429").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessName4954, differing only in the target pid_1835.txt and the suffix
     * 1835.
     */
    public void writeProcessName1835() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1835.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1835").close();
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
     * Computes the current year minus 4005 and presents it as the first of January of that year.
     */
    public void writeBirthDate4005() {
        // The year is produced by formatting the current Date with the pattern yyyy and parsing it
        // back to an int. Any year below 4005 makes the difference negative, so the text begins
        // with a minus sign.
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4005);
        String birthDate = birthYear + "-01-01";
        // Every writeBirthDate method targets this same relative file, so their calls overwrite
        // one another and whichever runs last decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                // The suffix lands right after -01-01: a difference of -5, for instance, is
                // written as -5-01-014005.
                new FileWriter(file).append(birthDate + "4005").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as writeScreenWidth3152; only prefs_4672.pf and the suffix 4672
     * differ.
     */
    public void writeScreenWidth4672() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4672.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "4672").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds its text from 2, 36 and 39 with the same three unit literals, then writes it only
     * into an existing birth_9399.
     */
    public void writeElapsedTime9399() {
        String elapsedTime = new StringBuilder().append(2).append("\u5c0f\u65f6").append(36).append("\u5206").append(39)
                .append("\u79d2").toString();
        File file = new File("birth_9399");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "9399").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like writeBirthDate4005 but subtracting 9063, and it writes into the shared birth file.
     */
    public void writeBirthDate9063() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9063);
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "9063").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The suffix here has three digits, so the written text is the float directly followed by 988.
     */
    public void writeScreenWidth988() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_988.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "988").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A two-part variant with only two numbers and two unit literals, so the text for 16 and 43
     * has no leading hour part.
     */
    public void writeElapsedTime1003() {
        String elapsedTime = new StringBuilder().append(16).append("\u5206").append(43).append("\u79d2").toString();
        File file = new File("birth_1003");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "1003").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 it reads /proc/<pid>/cmdline and writes the name plus 192 only if pid_192.txt
     * exists.
     */
    public void writeProcessName192() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_192.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "192").close();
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
     * Follows the same branch and existence check as the other process-name writers, using
     * pid_2248.txt.
     */
    public void writeProcessName2248() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2248.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2248").close();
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
     * Writes the width in inches followed by 6577, and only when prefs_6577.pf already exists.
     */
    public void writeScreenWidth6577() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6577.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "6577").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidth3444() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3444.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "3444").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-part duration text from 45 and 28, written into an existing birth_2728 with the suffix
     * 2728.
     */
    public void writeElapsedTime2728() {
        String elapsedTime = new StringBuilder().append(45).append("\u5206").append(28).append("\u79d2").toString();
        File file = new File("birth_2728");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "2728").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidth5140() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5140.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "5140").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both numbers are 52, so the text repeats the value around the first unit literal before the
     * suffix 3172.
     */
    public void writeElapsedTime3172() {
        String elapsedTime = new StringBuilder().append(52).append("\u5206").append(52).append("\u79d2").toString();
        File file = new File("birth_3172");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "3172").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenWidth8377() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_8377.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "8377").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 and above this method performs no file I/O at all.
     */
    public void writeProcessName1168() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1168.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1168").close();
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
     * Subtracts 4350 from the year; the result again goes into the shared birth file.
     */
    public void writeBirthDate4350() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4350);
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "4350").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * onCreate calls none of the write methods, so they run only if other code invokes them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityEndpoint17);
    }
}
