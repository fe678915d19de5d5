/*
 * Collects independent public methods on an Activity. Each one builds a short string and writes
 * it, followed by a numeric tag, into a target file, but only when that file already exists. The
 * values are of four kinds: a fixed duration made from constant sums, the current year minus a
 * constant, the screen width divided by horizontal dpi, and the process name read from /proc. The
 * methods share no fields and need no particular call order. onCreate only sets the layout and
 * calls none of them.
 */
package com.renvitor.shujian.feature.Alg13;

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

public class V17Activity extends Activity {

    /**
     * Writes a fixed duration string tagged 1223 to birth_1223 if that file exists.
     */
    public void writeDurationRecord1223() {
        // m evaluates to 20 and s to 23, so the record reads 20分23秒 (20 minutes 23 seconds) and
        // the written text is 20分23秒1223.
        int m = 5 + 15;
        int s = 3 + 20;
        String record = "" + m + "分" + s + "秒";
        // The path is relative, so java.io.File resolves it against the process working directory
        // rather than against any app-specific folder.
        File file = new File("birth_1223");
        // Nothing here creates the file. When it is absent, the method returns without writing
        // anything.
        if (file.exists()) {
            try {
                // The single-argument FileWriter constructor truncates the existing file, so
                // earlier content is replaced rather than added to.
                FileWriter fw = new FileWriter(file);
                fw.append(record + "1223");
                fw.close();
            } catch (IOException e) {
                // A failure to open or write is only printed. The method still returns normally,
                // and the caller cannot tell that it failed.
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_639.txt if that file exists.
     */
    public void writePidRecord639() {
        // On API 28 (P) and above, only the framework lookup runs and no file is touched. The
        // /proc branch below is reached only on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline holds this process's launch command. If the entry is missing or
                // unreadable, the constructor throws and control lands in the outer catch, so no
                // output file is written.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the text up to the first line break, or null for an empty file.
                // In that case the concatenation below writes null639.
                String processName = reader.readLine();
                reader.close();
                // This is an absolute path on shared external storage, unlike the relative birth_
                // names used by the duration and date methods.
                File file = new File("/sdcard/pid_639.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "639");
                        fw.close();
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
     * Writes a fixed duration string tagged 1342 to birth_1342 if that file exists.
     */
    public void writeDurationRecord1342() {
        // 3+19 and 4+18 both give 22, so the written text is 22分22秒1342.
        int m = 3 + 19;
        int s = 4 + 18;
        String record = "" + m + "分" + s + "秒";
        File file = new File("birth_1342");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "1342");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string tagged 1004 to birth_1004 if that file exists.
     */
    public void writeDurationRecord1004() {
        // m is 16 and s is 44, so the written text is 16分44秒1004.
        int m = 13 + 3;
        int s = 17 + 27;
        String record = "" + m + "分" + s + "秒";
        File file = new File("birth_1004");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "1004");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string tagged 7609 to birth_7609 if that file exists.
     */
    public void writeDurationRecord7609() {
        // h = 2, mi = 6 and s = 49. With 小时 marking hours, the record becomes 2小时6分49秒, written as
        // 2小时6分49秒7609.
        int h = 1 + 1;
        int mi = 3 + 3;
        int s = 33 + 16;
        String record = "" + h + "小时" + mi + "分" + s + "秒";
        File file = new File("birth_7609");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(record + "7609");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_2376.txt if that file exists.
     */
    public void writePidRecord2376() {
        // This is the same version branch as the other process-name writers. Only the output file
        // name and the 2376 suffix differ.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2376.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "2376");
                        fw.close();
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
     * Writes the screen width in inches to prefs_4570.pf if that file exists.
     */
    public void writeScreenRatioRecord4570() {
        // Resources.getSystem() supplies system-wide display metrics, so the value reflects the
        // whole screen and not this Activity's own configuration.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        // Dividing the int width by the float xdpi promotes to float. A 1080-pixel-wide screen at
        // 400 dpi gives 2.7, which is written as 2.74570 because the tag follows with no
        // separator.
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_4570.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "4570");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_5082.txt if that file exists.
     */
    public void writePidRecord5082() {
        // Each process-name writer targets its own file (639, 2376, 5082, 8746), so running all of
        // them never writes the same path twice.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5082.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5082");
                        fw.close();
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
     * Writes January 1st of the year 1612 years back to birth if that file exists.
     */
    public void writeBirthDateRecord1612() {
        int diff = 1612;
        // The yyyy pattern formats the calendar year. The parsed number minus 1612 becomes the year
        // written, so a year value Y gives (Y-1612)-01-01.
        int result = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - diff;
        String date = "" + result + "-01-01";
        // Every birth-date method shares this one relative file. Since each open truncates it,
        // whichever method runs last leaves its text there.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "1612");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 1694 years back to birth if that file exists.
     */
    public void writeBirthDateRecord1694() {
        int year = 1694;
        // Subtracting 1694 keeps the result positive for any year value above 1694. The tag 1694
        // follows directly after -01-01.
        int res = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String stringId = "" + res + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(stringId + "1694");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to prefs_4211.pf if that file exists.
     */
    public void writeScreenRatioRecord4211() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_4211.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "4211");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to prefs_4296.pf if that file exists.
     */
    public void writeScreenRatioRecord4296() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_4296.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "4296");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 1254 years back to birth if that file exists.
     */
    public void writeBirthDateRecord1254() {
        // 2007 - 753 is 1254, which matches the tag appended below.
        int curr = 2007 - 753;
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - curr;
        String date = "" + diff + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "1254");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches to prefs_7622.pf if that file exists.
     */
    public void writeScreenRatioRecord7622() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int width = metrics.widthPixels;
        float dpi = metrics.xdpi;
        float ratio = width / dpi;
        File file = new File("/sdcard/prefs_7622.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio + "7622");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 4533 years back to birth if that file exists.
     */
    public void writeBirthDateRecord4533() {
        int curr = 4533;
        // The result stays an int, so any year value below 4533 yields a negative number, written
        // with its minus sign before -01-01.
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - curr;
        String date = "" + diff + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "4533");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 8957 years back to birth if that file exists.
     */
    public void writeBirthDateRecord8957() {
        int curr = 8957;
        // Whenever the year value is below 8957, the difference is negative and the written text
        // starts with a minus sign.
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - curr;
        String date = "" + diff + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(date + "8957");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 8391 years back to birth if that file exists.
     */
    public void writeBirthDateRecord8391() {
        // 3631 + 4760 sums to 8391, the same number used as the tag.
        int year = 3631 + 4760;
        int diff = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String dateStr = "" + diff + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr + "8391");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Looks up the process name; below API 28 reads it from /proc and writes it to pid_8746.txt if that file exists.
     */
    public void writePidRecord8746() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // As in the other writers, on API 28 and above this method returns without writing
            // pid_8746.txt.
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8746.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "8746");
                        fw.close();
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
     * Writes January 1st of the year 4930 years back to birth if that file exists.
     */
    public void writeBirthDateRecord4930() {
        // 6168 - 1238 equals 4930, the value subtracted from the year and also appended as the
        // tag.
        int year = 6168 - 1238;
        int result = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String stringId = "" + result + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(stringId + "4930");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes January 1st of the year 1600 years back to birth if that file exists.
     */
    public void writeBirthDateRecord1600() {
        // The written text is (year - 1600)-01-01 followed by 1600, all in the shared birth file.
        int year = 1600;
        int result = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - year;
        String dateStr = "" + result + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(dateStr + "1600");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first so the Activity is initialised before its content view is
        // set.
        super.onCreate(savedInstanceState);
        // This only inflates the layout referenced by LayoutIds.activityV17. None of the record
        // methods above are invoked from here.
        setContentView(LayoutIds.activityV17);
    }
}
