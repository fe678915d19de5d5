/*
 * Holds a set of independent write methods. Each builds a short text value: the process command
 * line, the screen width in inches, a year difference, or a fixed hours-minutes-seconds label.
 * Only when its target file already exists does a method write that text followed by its own
 * number. The methods share no fields, need no call order and open their own readers and writers,
 * so any one can run alone. Every IOException is printed and swallowed, so callers get no signal
 * of failure. onCreate only installs the layout and touches none of the files.
 */
package com.renvitor.shujian.feature.Args11;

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
 * Plain Activity subclass with no fields, so each write method depends only on system state read
 * at call time and on whether its target file exists.
 */
public class Abs16Activity extends Activity {
    /**
     * Gets the process name and, on releases before API 28, writes the first line of
     * /proc/<pid>/cmdline followed by 369 into /sdcard/pid_369.txt.
     */
    public void writePidRecord369() {
        // Application.getProcessName exists only from API 28 (P), so newer releases take the name
        // from that call and never reach the /proc read or the file write below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Building the path from myPid() targets this process's own kernel entry, e.g. pid
                // 4127 gives /proc/4127/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null on an empty file, and the concatenation further down would
                // then yield the text null369 instead of failing.
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_369.txt");
                // The existence check means this method only rewrites a file that something else
                // created; a missing file is skipped without any message.
                if (pidMsgFile.exists()){
                    try {
                        // The one-argument FileWriter constructor opens in overwrite mode, so
                        // earlier contents are truncated and append only adds to what this writer
                        // itself produces.
                        FileWriter writer = new FileWriter(pidMsgFile);
                        // Concatenation places the digits directly after the name with no
                        // separator, e.g. com.example.app becomes com.example.app369.
                        writer.append(line+369);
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
     * Computes the physical screen width in inches and writes it, followed by 3871, into
     * /sdcard/prefs_3871.pf when that file exists.
     */
    public void writeDisplayRecord3871() {
        // Resources.getSystem() supplies system-wide display metrics, independent of this
        // activity's own configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The float cast forces floating-point division of pixels by pixels-per-inch, e.g. 1080 /
        // 432.0 gives 2.5 inches instead of an integer quotient.
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_3871.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                // The string suffix follows the float text directly, e.g. 2.5 becomes 2.53871.
                fileWriter.append(length + "3871");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed minutes-and-seconds label plus 3195 to the relative file birth_3195 if it
     * exists.
     */
    public void writeDurationRecord3195() {
        // Evaluation runs left to right and 53 turns into text once joined to the string literal,
        // so the result is 53分15秒 with no arithmetic.
        String dateTextStr = 53 + "分" + 15 + "秒";
        // A relative path resolves against the process working directory, not the app's private
        // files directory.
        File file = new File("birth_3195");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The int suffix is concatenated, not added, because the left operand is already a
                // String: the output is 53分15秒3195.
                fileWriter.append(dateTextStr +3195);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writePidRecord369, with suffix 2936 and target /sdcard/pid_2936.txt; only
     * pre-API-28 releases reach the file.
     */
    public void writePidRecord2936() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_2936.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+2936);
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
     * Same screen-width calculation as writeDisplayRecord3871, targeting /sdcard/prefs_1858.pf
     * with suffix 1858.
     */
    public void writeDisplayRecord1858() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_1858.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "1858");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 4092 from the formatted current year and writes the result as a January 1 date
     * string, followed by 4092, into the relative file birth.
     */
    public void writeBirthRecord4092() {
        // A fresh formatter and Date are created on every call, so no formatter state is shared
        // between methods.
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 4092 + "";
        // Integer.valueOf parses both strings; any year below 4092 gives a negative difference, so
        // the text then starts with a minus sign.
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        // Three methods in this class share the relative file birth, so the contents come from
        // whichever of them opened it last.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The final text is the date string with 4092 joined on, so it ends in -01-014092.
                fileWriter.append(birthDateMsg+4092);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthRecord4092, with 5147 as both the subtracted offset and the appended
     * suffix.
     */
    public void writeBirthRecord5147() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 5147 + "";
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+5147);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 4291, written to /sdcard/pid_4291.txt only on releases
     * before API 28.
     */
    public void writePidRecord4291() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_4291.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+4291);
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
     * Screen-width record for /sdcard/prefs_7863.pf; the output is the inch value followed
     * directly by 7863.
     */
    public void writeDisplayRecord7863() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_7863.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "7863");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width record for /sdcard/prefs_6258.pf with suffix 6258.
     */
    public void writeDisplayRecord6258() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_6258.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "6258");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width record for /sdcard/prefs_7295.pf with suffix 7295.
     */
    public void writeDisplayRecord7295() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_7295.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "7295");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width record for /sdcard/prefs_5774.pf with suffix 5774.
     */
    public void writeDisplayRecord5774() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_5774.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "5774");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration label that includes an hours part; the text is 1小时38分35秒, and then 5915 is
     * appended.
     */
    public void writeDurationRecord5915() {
        String dateTextStr = 1 + "小时" + 38 + "分" + 35 + "秒";
        File file = new File("birth_5915");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +5915);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-difference record using 6204; it overwrites the same birth file as the other two birth
     * methods.
     */
    public void writeBirthRecord6204() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 6204 + "";
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+6204);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 7492, written to /sdcard/pid_7492.txt on releases before API
     * 28.
     */
    public void writePidRecord7492() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_7492.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+7492);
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
     * Process-name record with suffix 7946 for /sdcard/pid_7946.txt.
     */
    public void writePidRecord7946() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_7946.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+7946);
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
     * Process-name record with suffix 9919 for /sdcard/pid_9919.txt.
     */
    public void writePidRecord9919() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_9919.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+9919);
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
     * Duration label 1小时23分55秒 followed by 5035, written to birth_5035 if it exists.
     */
    public void writeDurationRecord5035() {
        String dateTextStr = 1 + "小时" + 23 + "分" + 55 + "秒";
        File file = new File("birth_5035");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +5035);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration label 37分28秒 followed by 2248, written to birth_2248 if it exists.
     */
    public void writeDurationRecord2248() {
        String dateTextStr = 37 + "分" + 28 + "秒";
        File file = new File("birth_2248");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +2248);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width record for /sdcard/prefs_2009.pf with suffix 2009.
     */
    public void writeDisplayRecord2009() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_2009.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "2009");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * super.onCreate must run first, as Activity requires; setContentView then inflates
     * LayoutIds.activity_abs16, and no write method is called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abs16);
    }
}
