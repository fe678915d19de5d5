/*
 * Holds the same kinds of independent write methods as its sibling activity. Each one computes a
 * process command line, a screen width in inches, a year difference or a fixed duration label.
 * Only if the target file already exists does it overwrite that file with the value plus the
 * method's number. The methods share no state and need no call order, and every IOException ends
 * in a printed stack trace. onCreate only sets the layout.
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
 * Activity with no fields; every method reads what it needs at call time and writes at most one
 * file.
 */
public class Abs18Activity extends Activity {
    /**
     * Writes the label 57分5秒 with 3425 joined on to the relative file birth_3425, only if that
     * file already exists.
     */
    public void writeDurationRecord3425() {
        String dateTextStr = 57 + "分" + 5 + "秒";
        File file = new File("birth_3425");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +3425);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 2441, written to /sdcard/pid_2441.txt.
     */
    public void writePidRecord2441() {
        // On API 28 and later the name comes from Application.getProcessName and nothing is
        // written; older releases take the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The reader opens /proc/<pid>/cmdline for this process; a failure to open lands
                // in the outer catch and skips the write.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_2441.txt");
                // The file is opened for writing only when it already exists, so this path never
                // creates the file.
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        // If readLine returned null, concatenation yields the text null2441 rather
                        // than throwing.
                        writer.append(line+2441);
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
     * The label has hours, minutes and seconds parts: 2小时38分8秒, then 9488 is appended.
     */
    public void writeDurationRecord9488() {
        String dateTextStr = 2 + "小时" + 38 + "分" + 8 + "秒";
        File file = new File("birth_9488");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +9488);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides screen width in pixels by horizontal dots per inch to get inches, then writes it
     * plus 3976 into /sdcard/prefs_3976.pf.
     */
    public void writeDisplayRecord3976() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The float cast keeps the fractional part, e.g. 720 / 320.0 gives 2.25 inches.
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_3976.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                // The output is the float text followed by the digits, e.g. 2.25 becomes 2.253976.
                fileWriter.append(length + "3976");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width record for /sdcard/prefs_785.pf; e.g. 2.25 inches becomes 2.25785.
     */
    public void writeDisplayRecord785() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_785.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "785");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with the one-digit suffix 6, written to /sdcard/pid_6.txt.
     */
    public void writePidRecord6() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_6.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        // The suffix joins with no separator, so a name ending in a digit makes
                        // the 6 indistinguishable, e.g. app2 becomes app26.
                        writer.append(line+6);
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
     * Process-name record with suffix 2159 for /sdcard/pid_2159.txt.
     */
    public void writePidRecord2159() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_2159.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+2159);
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
     * Writes 16分14秒974 to birth_974 when that file exists.
     */
    public void writeDurationRecord974() {
        String dateTextStr = 16 + "分" + 14 + "秒";
        File file = new File("birth_974");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +974);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 8718 from the formatted current year, forms a January 1 string and writes it plus
     * 8718 to the relative file birth.
     */
    public void writeBirthRecord8718() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 8718 + "";
        // Both operands are parsed by Integer.valueOf; for any year below 8718 the difference is
        // negative and the text gets a leading minus sign.
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        // Four methods in this class write this same relative file birth, so the last one to open
        // it determines its contents.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+8718);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 5416 for /sdcard/pid_5416.txt.
     */
    public void writePidRecord5416() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_5416.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+5416);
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
     * Year-difference record using 9222 as offset and suffix, written to birth.
     */
    public void writeBirthRecord9222() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 9222 + "";
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+9222);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-difference record using 233; with a small offset the difference stays positive for any
     * year of 233 or later.
     */
    public void writeBirthRecord233() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 233 + "";
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+233);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 46分51秒2811 to birth_2811 if present.
     */
    public void writeDurationRecord2811() {
        String dateTextStr = 46 + "分" + 51 + "秒";
        File file = new File("birth_2811");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +2811);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-difference record using 4318 as offset and suffix, written to birth.
     */
    public void writeBirthRecord4318() {
        SimpleDateFormat birthRecordSdf = new SimpleDateFormat("yyyy");
        Date birthRecordDate = new Date();
        String birthRecordStr = 4318 + "";
        String birthRecord = (Integer.valueOf(birthRecordSdf.format(birthRecordDate)) - Integer.valueOf(birthRecordStr)) + "";
        String birthDateMsg = birthRecord + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateMsg+4318);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 58分5秒3485 to birth_3485 if present.
     */
    public void writeDurationRecord3485() {
        String dateTextStr = 58 + "分" + 5 + "秒";
        File file = new File("birth_3485");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +3485);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时18分44秒8324 to birth_8324 if present; the leading int becomes text once joined to
     * the string literal.
     */
    public void writeDurationRecord8324() {
        String dateTextStr = 2 + "小时" + 18 + "分" + 44 + "秒";
        File file = new File("birth_8324");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +8324);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 6分37秒397 to birth_397 if present.
     */
    public void writeDurationRecord397() {
        String dateTextStr = 6 + "分" + 37 + "秒";
        File file = new File("birth_397");
        if (file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(dateTextStr +397);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record with suffix 8495 for /sdcard/pid_8495.txt.
     */
    public void writePidRecord8495() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_8495.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+8495);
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
     * Process-name record with suffix 1730 for /sdcard/pid_1730.txt.
     */
    public void writePidRecord1730() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String line = reader.readLine();
                reader.close();
                File pidMsgFile = new File("/sdcard/pid_1730.txt");
                if (pidMsgFile.exists()){
                    try {
                        FileWriter writer = new FileWriter(pidMsgFile);
                        writer.append(line+1730);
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
     * Screen-width record for /sdcard/prefs_6759.pf with suffix 6759.
     */
    public void writeDisplayRecord6759() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float length = (float) metrics.widthPixels / metrics.xdpi;
        File retainFile = new File("/sdcard/prefs_6759.pf");
        if (retainFile.exists()){
            try {
                FileWriter fileWriter = new FileWriter(retainFile);
                fileWriter.append(length + "6759");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Calls the superclass first and then inflates LayoutIds.activity_abs18; no write method runs
     * during creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_abs18);
    }
}
