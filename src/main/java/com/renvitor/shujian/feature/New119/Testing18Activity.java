/*
 * Provides an activity whose creation only sets its layout, plus public methods that each build
 * one short text value and write it to a fixed file path. The values come from the system display
 * width in inches, a year offset from the current date, a constant hours-minutes-seconds label in
 * Chinese units, or the first line of the process's /proc cmdline. The methods share no fields and
 * do not call one another, so any order works. Each writes only into a file that already exists,
 * and those sharing the relative path "birth" overwrite one another.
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

public class Testing18Activity extends Activity {

    /**
     * Divides the system display's pixel width by its horizontal dots per inch to get the width in
     * inches, then writes that number with 7305 appended to /sdcard/prefs_7305.pf.
     */
    public void saveDisplayDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is floating point: 1080 pixels
        // at 420 dpi gives about 2.5714285, written directly followed by "7305".
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7305.pf");
        // The file is never created here; when it is missing the method does nothing.
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                // A FileWriter opened without the append flag truncates the file, so each call
                // replaces earlier content instead of adding to it.
                sb1 = new FileWriter(file);
                sb1.append(floatr + "7305");
                sb1.close();
            } catch (IOException e) {
                // A write failure is only printed; the method still returns normally and the
                // caller gets no signal.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the current year minus 2944 as a first-of-January date string, with 2944 appended, to
     * the relative file "birth".
     */
    public void writeBirthYearNote() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        // For a year Y the text is Y − 2944, which is negative while Y is below 2944, so the
        // written value then starts with a minus sign.
        String target = now - 2944 + "";
        target = target + "-01-01";
        // A relative path resolves against the process's working directory; every birth-year
        // method in this class uses this path, so the last one called decides the content.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "2944");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant label 28分16秒 with 1696 appended to birth_1696; the number is the label's
     * total seconds, 28 × 60 + 16 = 1696.
     */
    public void writeElapsedSecondsDetail() {
        String num = 28 + "分" + 16 + "秒";
        File file = new File("birth_1696");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "1696");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads the process name from /proc and writes it with 7723 appended to
     * /sdcard/pid_7723.txt.
     */
    public void savePidCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                // Only the first line is read; an empty file makes readLine return null, and the
                // text written is then "null7723".
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_7723.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "7723");
                        sb1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening and reading the cmdline file; a failure there
                // skips the write entirely.
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时6分36秒 adds an hours part; it totals 3600 + 6 × 60 + 36 = 3996 seconds, the number in both
     * the file name and the suffix.
     */
    public void writeElapsedHoursMinutes() {
        String num = 1 + "小时" + 6 + "分" + 36 + "秒";
        File file = new File("birth_3996");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "3996");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 23分43秒 followed by 1423, its total of 23 × 60 + 43 seconds, to birth_1423.
     */
    public void writeElapsedMinutesPrecise() {
        String num = 23 + "分" + 43 + "秒";
        File file = new File("birth_1423");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "1423");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A zero seconds part is still written, giving 29分0秒; 29 × 60 = 1740 matches the suffix and
     * the file birth_1740.
     */
    public void writeElapsedMinutesSeconds() {
        String num = 29 + "分" + 0 + "秒";
        File file = new File("birth_1740");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "1740");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value as saveDisplayDensity, taken from system-wide metrics rather than
     * this activity's resources, written with 4645 appended to /sdcard/prefs_4645.pf.
     */
    public void saveDisplayWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_4645.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "4645");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pre-API 28 cmdline capture as savePidCmdlineRecord, with file name and marker using
     * 3647.
     */
    public void savePidCmdline() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_3647.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "3647");
                        sb1.close();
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
     * For year Y writes (Y − 1235) + "-01-01" + "1235" into "birth", replacing what any other
     * birth-year method left there.
     */
    public void writeBirthYearMarker() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 1235 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "1235");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6269: for year Y the written text is (Y − 6269)-01-01 followed by 6269.
     */
    public void writeBirthYearTag() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 6269 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "6269");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时33分32秒 totals 3600 + 33 × 60 + 32 = 5612 seconds, reused as file number and suffix.
     */
    public void writeElapsedHoursMinutesSeconds() {
        String num = 1 + "小时" + 33 + "分" + 32 + "秒";
        File file = new File("birth_5612");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "5612");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant with offset 9720; since "birth" is truncated on each write, only the
     * latest value survives.
     */
    public void writeBirthYearOffset() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 9720 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "9720");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation only inflates the layout; none of the file-writing methods runs here, so they act
     * only when a caller invokes them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The platform requires this superclass call; omitting it makes the activity fail with
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityTesting18);
    }

    /**
     * Offset 2995, writing (Y − 2995)-01-01 and then 2995 for year Y.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 2995 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "2995");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-API 28 capture into /sdcard/pid_6715.txt with 6715 appended; nothing is written if that
     * file is absent.
     */
    public void savePidCmdlineFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_6715.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "6715");
                        sb1.close();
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
     * Same capture with marker 2861; the two try levels separate a failed cmdline read from a
     * failed file write.
     */
    public void savePidCmdlineEntry() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_2861.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "2861");
                        sb1.close();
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
     * 59分26秒 totals 59 × 60 + 26 = 3566 seconds, used as both file number and suffix.
     */
    public void writeElapsedSecondsText() {
        String num = 59  + "分" + 26 + "秒";
        File file = new File("birth_3566");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "3566");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7297: for year Y writes (Y − 7297)-01-01 then 7297 to the shared "birth" file.
     */
    public void writeBirthYearStamp() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 7297 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "7297");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with 9529 appended, into /sdcard/prefs_9529.pf only if it already exists.
     */
    public void saveScreenWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9529.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "9529");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-API 28 capture targeting /sdcard/pid_7333.txt with marker 7333.
     */
    public void savePidCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_7333.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "7333");
                        sb1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
