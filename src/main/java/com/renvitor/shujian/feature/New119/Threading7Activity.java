/*
 * Provides an activity that only sets its layout on creation, plus standalone public methods that
 * each turn one value into text and write it to a fixed path. The sources are the system display
 * width in inches, the current year minus a constant, a constant elapsed-time label built from
 * Chinese hour, minute and second units, and, below API 28, the first line of the process's /proc
 * cmdline. Nothing is shared between methods. Each writes only into a file that already exists,
 * truncating it first, so methods that share the relative path "birth" overwrite each other.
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

public class Threading7Activity extends Activity {

    /**
     * Computes display width in inches from system-wide metrics and writes it with 7873 appended
     * to /sdcard/prefs_7873.pf.
     */
    public void saveDisplayDensityAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // Int divided by float gives a float: 720 pixels at 320 dpi is 2.25, so the text written
        // becomes "2.257873".
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7873.pf");
        // No file is created; if the path is missing the method returns without writing.
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                // Opening without the append flag truncates, so repeated calls leave only the
                // newest value.
                sb1 = new FileWriter(file);
                sb1.append(floatr + "7873");
                sb1.close();
            } catch (IOException e) {
                // Failures are printed and swallowed; the caller cannot tell whether anything was
                // written.
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时18分5秒 totals 3600 + 18 × 60 + 5 = 4685 seconds, the number used in birth_4685 and as
     * suffix; single-digit parts are written unpadded, as 5秒.
     */
    public void writeElapsedHoursMinutesSecondsAlt() {
        String num = 1 + "小时" + 18 + "分" + 5 + "秒";
        File file = new File("birth_4685");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "4685");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only label here with two hours: 2 × 3600 + 32 × 60 + 28 = 9148 seconds, matching
     * birth_9148 and the suffix.
     */
    public void writeElapsedMinutesPrecise() {
        String num = 2 + "小时" + 32 + "分" + 28 + "秒";
        File file = new File("birth_9148");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "9148");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value, written with 5013 appended to /sdcard/prefs_5013.pf.
     */
    public void saveDisplayDensity() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5013.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "5013");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时31分20秒 totals 3600 + 1860 + 20 = 5480 seconds, reused as file number and suffix.
     */
    public void writeElapsedHoursMinutesSeconds() {
        String num = 1 + "小时" + 31 + "分" + 20 + "秒";
        File file = new File("birth_5480");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "5480");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes (Y − 5297) + "-01-01" + "5297" for the current year Y into the relative file "birth";
     * the result is negative while Y is below 5297.
     */
    public void writeBirthYearOffset() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        // The formatted year is parsed back to an int so the offset can be subtracted numerically.
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 5297 + "";
        target = target + "-01-01";
        // Resolved against the working directory and shared with every other birth-year method in
        // this class.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "5297");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creation only inflates the layout; the writer methods run only when some caller invokes
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass call is required by the platform; without it the activity fails with
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityThreading7);
    }

    /**
     * Width in inches with 9214 appended, into /sdcard/prefs_9214.pf if present.
     */
    public void saveDisplayDensityFile() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9214.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "9214");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时23分50秒 totals 3600 + 23 × 60 + 50 = 5030 seconds, matching birth_5030 and the suffix.
     */
    public void writeElapsedMinutesSeconds() {
        String num = 1 + "小时" + 23 + "分" + 50 + "秒";
        File file = new File("birth_5030");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "5030");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 57分10秒 has no hours part; 57 × 60 + 10 = 3430 gives the file number and suffix.
     */
    public void writeElapsedSecondsDetail() {
        String num = 57 + "分" + 10 + "秒";
        File file = new File("birth_3430");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "3430");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28, reads the process name from /proc and writes it with 6626 appended to
     * /sdcard/pid_6626.txt.
     */
    public void savePidCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String process_name = Application.getProcessName();
        } else {
            try {
                int processID = android.os.Process.myPid();
                // The per-process cmdline path is built from the current pid, e.g.
                // /proc/1234/cmdline for pid 1234.
                BufferedReader err = new BufferedReader(new FileReader("/proc/" + processID + "/cmdline"));
                // Only the first line is read; an empty file yields null, written as "null6626".
                String name = err.readLine();
                err.close();
                File file = new File("/sdcard/pid_6626.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "6626");
                        sb1.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Covers opening and reading the cmdline file; a failure there means no write is
                // attempted.
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 6401: for year Y writes (Y − 6401)-01-01 followed by 6401 into "birth".
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 6401 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "6401");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with the three-digit marker 782 appended, into /sdcard/prefs_782.pf.
     */
    public void saveScreenWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_782.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "782");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 54分20秒 totals 54 × 60 + 20 = 3260 seconds, used in the file name and suffix.
     */
    public void writeElapsedSecondsText() {
        String num = 54  + "分" + 20 + "秒";
        File file = new File("birth_3260");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "3260");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width in inches with 612 appended, into /sdcard/prefs_612.pf only if it exists.
     */
    public void saveDisplayWidthRatio() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float floatr = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_612.pf");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(floatr + "612");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 1439: writes (Y − 1439)-01-01 then 1439, replacing any earlier content of "birth".
     */
    public void writeBirthYearNote() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 1439 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "1439");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1小时3分47秒 totals 3600 + 180 + 47 = 3827 seconds; the minutes part is written as 3, not 03.
     */
    public void writeElapsedHoursMinutes() {
        String num = 1 + "小时" + 3 + "分" + 47 + "秒";
        File file = new File("birth_3827");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(num + "3827");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4210: for year Y the text is (Y − 4210)-01-01 followed by 4210.
     */
    public void writeBirthYearMarker() {
        SimpleDateFormat err = new SimpleDateFormat("yyyy");
        int now = Integer.valueOf(err.format(new Date()));
        String target = now - 4210 + "";
        target = target + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter sb1 = null;
            try {
                sb1 = new FileWriter(file);
                sb1.append(target + "4210");
                sb1.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pre-API 28 capture with marker 505 into /sdcard/pid_505.txt; the inner catch handles only
     * the write, the outer one the read.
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
                File file = new File("/sdcard/pid_505.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "505");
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
     * Same capture with marker 4595 into /sdcard/pid_4595.txt, skipped when the file is absent.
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
                File file = new File("/sdcard/pid_4595.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "4595");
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
     * Pre-API 28 capture targeting /sdcard/pid_6498.txt with 6498 appended.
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
                File file = new File("/sdcard/pid_6498.txt");
                if (file.exists()) {
                    FileWriter sb1 = null;
                    try {
                        sb1 = new FileWriter(file);
                        sb1.append(name + "6498");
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
