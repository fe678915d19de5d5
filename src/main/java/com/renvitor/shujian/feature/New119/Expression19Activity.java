/*
 * Declares an Activity that only sets its layout in onCreate and carries a set of unrelated public
 * writer methods. Each writer builds one string: the process name read from /proc below API 28,
 * the screen width in inches, a constant duration text, or the current year minus a fixed offset.
 * It appends a numeric suffix and writes the result to a fixed path. A write happens only if that
 * file already exists, and it replaces the file's content. No state is shared between methods, no
 * call order matters, and failures end in printStackTrace.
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

public class Expression19Activity extends Activity {
    /**
     * At API 28 and above only Application.getProcessName is called and nothing is written. Older
     * releases take the /proc route below.
     */
    public void writeProcessName4642() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                // Before API 28 the process name is read from /proc/<pid>/cmdline
                int myPid = android.os.Process.myPid();
                // The path is built from the current pid; readLine yields the first line of the
                // cmdline file, or null if the file is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4642.txt");
                // Writing is skipped entirely when pid_4642.txt is absent, so this method never
                // creates it.
                if (file.exists()) {
                    try {
                        // The writer opens without the append flag, truncating the file, and then
                        // writes the name followed by 4642.
                        new FileWriter(file).append(processName + "4642").close();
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
     * Subtracts 7573 from the parsed yyyy year and formats the result as the first of January of
     * that year.
     */
    public void writeBirthDate7573() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7573);
        String birthDate = birthYear + "-01-01";
        // The same relative file birth is shared by every writeBirthDate method, so each
        // successful call replaces what the previous one left.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "7573").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same structure as writeProcessName4642, writing to pid_5564.txt with the suffix 5564.
     */
    public void writeProcessName5564() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5564.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5564").close();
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
     * Differs from the other process-name writers only in the file pid_5153.txt and the suffix
     * 5153.
     */
    public void writeProcessName5153() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5153.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5153").close();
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
     * Uses the system display metrics, so the width reflects the whole device screen rather than
     * this window.
     */
    public void writeScreenWidth7014() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Integer pixels divided by float dpi gives a float, for example 720 / 320.0 = 2.25
        // inches.
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7014.pf");
        if (file.exists()) {
            try {
                // The string form 2.25 followed by 7014 becomes 2.257014, which cannot be split
                // back without knowing the suffix.
                new FileWriter(file).append(screenWidthInches + "7014").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Constant duration text built from 1, 50 and 24 interleaved with escaped unit literals; it is
     * identical on every call.
     */
    public void writeElapsedTime6624() {
        String elapsedTime = new StringBuilder().append(1).append("\u5c0f\u65f6").append(50).append("\u5206").append(24)
                .append("\u79d2").toString();
        // The relative name resolves against the working directory, and the write happens only if
        // birth_6734 exists there.
        File file = new File("birth_6624");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "6624").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width calculation, written into an existing prefs_4039.pf with the suffix 4039.
     */
    public void writeScreenWidth4039() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4039.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "4039").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With a three-digit suffix, 2.25 is written as 2.25420.
     */
    public void writeScreenWidth420() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_420.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "420").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds its text from 1, 52 and 14 with the three unit literals before appending 6734.
     */
    public void writeElapsedTime6734() {
        String elapsedTime = new StringBuilder().append(1).append("\u5c0f\u65f6").append(52).append("\u5206").append(14)
                .append("\u79d2").toString();
        File file = new File("birth_6734");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "6734").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the process name plus 4144 into an existing pid_4144.txt, but only below API 28.
     */
    public void writeProcessName4144() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4144.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "4144").close();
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
     * Two-part variant with 15 and 12, with no leading hour part, written into birth_912 when it
     * exists.
     */
    public void writeElapsedTime912() {
        String elapsedTime = new StringBuilder().append(15).append("\u5206").append(12).append("\u79d2").toString();
        File file = new File("birth_912");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "912").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-part text from 31 and 25, followed directly by the suffix 1885.
     */
    public void writeElapsedTime1885() {
        String elapsedTime = new StringBuilder().append(31).append("\u5206").append(25).append("\u79d2").toString();
        File file = new File("birth_1885");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "1885").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The middle number 8 is written as a single digit, because StringBuilder.append(int) adds no
     * zero padding.
     */
    public void writeElapsedTime7718() {
        String elapsedTime = new StringBuilder().append(2).append("\u5c0f\u65f6").append(8).append("\u5206").append(38)
                .append("\u79d2").toString();
        File file = new File("birth_7718");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "7718").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A year below 9801 gives a negative difference, so the written text starts with a minus sign.
     */
    public void writeBirthDate9801() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9801);
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "9801").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Two-part duration text from 21 and 37, written to birth_1297 with the suffix 1297.
     */
    public void writeElapsedTime1297() {
        String elapsedTime = new StringBuilder().append(21).append("\u5206").append(37).append("\u79d2").toString();
        File file = new File("birth_1297");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "1297").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, a failure reading cmdline skips the write and only prints the stack trace.
     */
    public void writeProcessName1090() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int myPid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + myPid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1090.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1090").close();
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
     * Writes the screen width in inches followed by 3668, but only into an existing prefs_3668.pf.
     */
    public void writeScreenWidth3668() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3668.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(screenWidthInches + "3668").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * With the offset 955, a difference of 45, for instance, is written as 45-01-01955.
     */
    public void writeBirthDate955() {
        String birthYear = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 955);
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthDate + "955").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero middle value is appended as 0, giving a text of 1, then 0, then 15 with their unit
     * literals.
     */
    public void writeElapsedTime3615() {
        String elapsedTime = new StringBuilder().append(1).append("\u5c0f\u65f6").append(0).append("\u5206").append(15)
                .append("\u79d2").toString();
        File file = new File("birth_3615");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "3615").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds its text from 1, 21 and 21, then appends 4881 and writes it to birth_4881 if that
     * file exists.
     */
    public void writeElapsedTime4881() {
        String elapsedTime = new StringBuilder().append(1).append("\u5c0f\u65f6").append(21).append("\u5206").append(21)
                .append("\u79d2").toString();
        File file = new File("birth_4881");
        if (file.exists()) {
            try {
                new FileWriter(file).append(elapsedTime + "4881").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only the layout is set here, and none of the writer methods are called from this lifecycle
     * step.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityExpression19);
    }
}
