/*
 * Hosts an activity whose onCreate only inflates the LayoutIds.sbd layout, alongside public write
 * methods that nothing in this class calls. Each method formats one value and writes it to a file
 * only when that file is already present. The value is either the process command line, the screen
 * width in inches, the current year minus a constant, or a fixed duration text, and each carries
 * its own numeric tag. No state is shared and no method calls another, so order does not matter
 * except that the birth-year methods all overwrite the same relative file.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Client13Activity extends Activity {
    /**
     * Subtracts 9925 from the current yyyy year and writes the result, then -01-01, then 9925, to
     * the relative file birth if it exists. For any present year the number is negative, so the
     * text starts with a minus sign.
     */
    public void writeBirthYearFile() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        // yyyy is the calendar year.
        // Its output is digits only, so parseInt does not throw.
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 9925);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                // Opening FileWriter this way truncates the file, so after the call it holds only
                // this one string.
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "9925");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches followed by 1852 to /sdcard/prefs_1852.pf if it exists.
     * For example, 1440 pixels at an xdpi of 560.0 gives 2.5714285, and the text is 2.57142851852.
     */
    public void writeDisplayPrefsFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // The int-by-float division yields a float, so a zero xdpi produces Infinity instead of an
        // exception.
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "1852";
        File saveFile = new File("/sdcard/prefs_1852.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 9分2秒 (9 minutes 2 seconds) plus the tag 542 goes to birth_542, a path relative to
     * the working directory.
     */
    public void writeMinuteDurationLog() {
        String timeStr = "" + 9 + "分" + 2 + "秒";
        File file = new File("birth_542");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "542");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 1小时24分27秒 plus 5067 goes to birth_5067 when that file exists.
     */
    public void writeHourMinuteLog() {
        String timeStr = "" + 1 + "小时" + 24 +
                "分" + 27 + "秒";
        File file = new File("birth_5067");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "5067");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API levels below 28, reads the first line of this process's /proc cmdline entry. If
     * /sdcard/pid_8918.txt exists, its contents are replaced with that line plus 8918.
     */
    public void writeProcessIdPrefs() {
        if (Build.VERSION.SDK_INT < 28) {
            // Before API 28 the process name is read from /proc/<pid>/cmdline
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                // A null result from readLine on an empty entry is concatenated as the text
                // null8918.
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_8918.txt");
                // The file is never created here; a missing file means the read result is dropped.
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "8918");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open /proc as well, leaving every file untouched.
                e.printStackTrace();
            }
        } else {
            // On API 28 and above the process name is requested and ignored, so no file is written
            // in this branch.
            Application.getProcessName();
        }
    }

    /**
     * Width-in-inches text tagged 3617 goes to /sdcard/prefs_3617.pf.
     */
    public void writeDisplayMetricsFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "3617";
        File saveFile = new File("/sdcard/prefs_3617.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2小时2分36秒 plus 7356 goes to birth_7356.
     */
    public void writeHourSpanNote() {
        String timeStr = "" + 2 + "小时" + 2 + "分" + 36 + "秒";
        File file = new File("birth_7356");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "7356");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 5962, overwriting the shared birth file.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 5962);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "5962");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 8880, again a negative year.
     */
    public void writeBirthYearSpan() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 8880);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "8880");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 47分14秒 plus 2834 goes to birth_2834.
     */
    public void writeMinuteSpanNote() {
        String timeStr = "" + 47 + "分" + 14 + "秒";
        File file = new File("birth_2834");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "2834");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches text tagged 8364 goes to /sdcard/prefs_8364.pf.
     */
    public void writeDisplayMetricsPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float density = dm.widthPixels / dm.xdpi;
        String str1 = density + "8364";
        File saveFile = new File("/sdcard/prefs_8364.pf");
        if (saveFile.exists()) {
            try {
                FileWriter writer = new FileWriter(saveFile);
                writer.append(str1);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process command line plus 6264 goes to /sdcard/pid_6264.txt, on API levels below 28 only.
     */
    public void writeProcessIdStamp() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_6264.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "6264");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Fixed text 14分55秒 plus 895 goes to birth_895.
     */
    public void writeMinuteSecondNote() {
        String timeStr = "" + 14 + "分" + 55 + "秒";
        File file = new File("birth_895");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "895");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 6121, overwriting the shared birth file.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 6121);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "6121");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 1521. This offset is smaller than a present year, so
     * unlike the others the year part is positive.
     */
    public void writeBirthYearOffset() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 1521);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "1521");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed text 2小时41分31秒 plus 9691 goes to birth_9691.
     */
    public void writeHourDurationRecord() {
        String timeStr = "" + 2 + "小时" + 41 +
                "分" + 31 + "秒";
        File file = new File("birth_9691");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "9691");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 9826, overwriting the shared birth file.
     */
    public void writeBirthYearMark() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 9826);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "9826");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year flow with offset and tag 6268, overwriting the shared birth file.
     */
    public void writeBirthYearTag() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 6268);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "6268");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process command line plus 9422 goes to /sdcard/pid_9422.txt.
     */
    public void writeProcessIdFile() {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                String str = "/proc/" + android.os.Process.myPid() + "/cmdline";
                BufferedReader buff = new BufferedReader(new FileReader(str));
                String line = buff.readLine();
                buff.close();
                File saveFile = new File("/sdcard/pid_9422.txt");
                if (saveFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(saveFile);
                        writer.append(line + "9422");
                        writer.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Application.getProcessName();
        }
    }

    /**
     * Birth-year flow with offset and tag 1469; like 1521, this offset leaves a positive year
     * part.
     */
    public void writeBirthYearCount() {
        SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
        String startYear = sdfYear.format(new Date());
        String birthdayStr = "" + (Integer.parseInt(startYear) - 1469);
        String str1 = birthdayStr + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(str1 + "1469");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creation only sets the layout; none of the write methods are invoked here.
        setContentView(LayoutIds.sbd);
    }
}
