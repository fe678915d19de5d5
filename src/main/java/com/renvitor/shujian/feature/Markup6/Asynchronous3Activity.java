/*
 * Collects independent public methods that each build a short text value and write it, with its
 * own numeric suffix, into one fixed file that must already exist. The text comes from one of four
 * sources: the current year minus a constant in a Y-01-01 form, a duration string built from
 * integer literals, the screen width in inches from the system display metrics, or the process
 * name read from procfs before Android P. The methods share no fields and need no call order;
 * onCreate only sets the layout and calls none of them. Every IOException is printed and
 * swallowed, so no caller learns of a failure.
 */
package com.renvitor.shujian.feature.Markup6;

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
 * Holds no fields, so the only state any method touches is the file it writes.
 */
public class Asynchronous3Activity extends Activity {
    /**
     * Writes the current year minus 784, shaped as a year-01-01 string and followed by the suffix
     * 784, into the relative file birth.
     */
    public void writeBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The formatted year is parsed back to an int so the offset can be subtracted; a year
        // value of 1000 gives 216, which the next lines turn into 216-01-01784.
        String str = (Integer.valueOf(sdf.format(new Date())) - 784) + "";
        str = str + "-01-01";
        // A relative java.io.File path resolves against the process working directory, not against
        // the app's private files directory.
        File file = new File("birth");
        // The write is guarded by exists(), so this method never creates the file and does nothing
        // when it is absent.
        if (file.exists()) {
            try {
                // The single-argument FileWriter constructor opens in overwrite mode, so existing
                // contents are truncated before append adds the new text.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "784");
                fileWriter.close();
            } catch (IOException e) {
                // The exception is printed and not rethrown, so the caller cannot tell whether the
                // write happened.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the current process name on releases before P and writes it, followed by 4877, to
     * /sdcard/pid_4877.txt if that file exists.
     */
    public void writeProcessNameRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        // On P and later only Application.getProcessName is called and no file is written; the
        // procfs read below runs only on older releases.
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process arguments separated by NUL bytes with no
                // newline, so readLine returns the whole content, NULs included.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, and string concatenation then writes
                // the text null4877.
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4877.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "4877");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a failure to open or read the cmdline file; the inner catch covers only
                // the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeBirthYearRecord with offset and suffix 2971: a year value of 3000 yields
     * 29-01-012971, and any year below 2971 gives a negative number such as -971-01-012971 for
     * 2000.
     */
    public void writeBirthYearOffsetRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = (Integer.valueOf(sdf.format(new Date())) - 2971) + "";
        str = str + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "2971");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration string with the suffix 9490 into the relative file birth_9490 when
     * it exists.
     */
    public void writeHourMinuteSecondRecord() {
        // Concatenation runs left to right and the int 2 meets a String first, so the later
        // numbers are joined as text, not added, giving 2小时38分10秒.
        String str = 2 + "小时" + 38 + "分" + 10 + "秒";
        File file = new File("birth_9490");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "9490");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs flow as writeProcessNameRecord, targeting /sdcard/pid_2375.txt with suffix 2375.
     */
    public void writeProcessPidRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                // Building the path from myPid points the read at this process's own procfs entry.
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2375.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        // The suffix is joined with no separator, so a name n is stored as n2375.
                        fileWriter.append(processName1 + "2375");
                        fileWriter.close();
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
     * Writes 27分11秒1631 to birth_1631; no hour part is included in this variant.
     */
    public void writeMinuteSecondCountRecord() {
        String str = 27 + "分" + 11 + "秒";
        File file = new File("birth_1631");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "1631");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_6991.txt with suffix 6991; like the others, it writes
     * only before P.
     */
    public void writeProcessStatusRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6991.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "6991");
                        fileWriter.close();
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
     * Writes the physical screen width in inches, followed by 112, to /sdcard/prefs_112.pf when
     * that file exists.
     */
    public void writeDisplayMetricsRecord() {

        // The system Resources object supplies display metrics without needing this Activity's own
        // Context or configuration.
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in floating point; 1080
        // pixels at 400 dpi gives 2.7.
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_112.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // A float is concatenated through Float.toString, so 2.7 becomes the text 2.7112.
                fileWriter.append(screenWidth + "112");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset writer with constant 7230; for any year value below 7230 the result is negative,
     * for example 2000 gives -5230-01-017230.
     */
    public void writeBirthYearStampRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String str = (Integer.valueOf(sdf.format(new Date())) - 7230) + "";
        str = str + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "7230");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时49分17秒6557 to birth_6557, using the same left-to-right concatenation as
     * writeHourMinuteSecondRecord.
     */
    public void writeHourMinuteSecondStampRecord() {
        String str = 1 + "小时" + 49 + "分" + 17 + "秒";
        File file = new File("birth_6557");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "6557");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 16分47秒1007 to birth_1007.
     */
    public void writeMinuteSecondStampRecord() {
        String str = 16 + "分" + 47 + "秒";
        File file = new File("birth_1007");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "1007");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_2854.pf with suffix 2854.
     */
    public void writeDisplayPixelRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // If xdpi were 0, float division would yield Infinity rather than throw, and Infinity2854
        // would be written.
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_2854.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "2854");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_5035.pf with suffix 5035.
     */
    public void writeDisplayWidthRatioRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5035.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "5035");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_3476.pf with suffix 3476.
     */
    public void writeDisplayDensityRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3476.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "3476");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 3分19秒199 to birth_199.
     */
    public void writeMinuteSecondRecord() {
        String str = 3 + "分" + 19 + "秒";
        File file = new File("birth_199");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "199");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for /sdcard/pid_8999.txt with suffix 8999.
     */
    public void writeProcessNameFileRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8999.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "8999");
                        fileWriter.close();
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
     * Process-name writer for /sdcard/pid_5553.txt with suffix 5553.
     */
    public void writeProcessCmdlineRecord() {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (currentapiVersion >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            BufferedReader cmdlineReader = null;
            try {
                int pid = android.os.Process.myPid();
                cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName1 = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_5553.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName1 + "5553");
                        fileWriter.close();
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
     * Writes 36分36秒2196 to birth_2196.
     */
    public void writeMinuteSecondTallyRecord() {
        String str = 36 + "分" + 36 + "秒";
        File file = new File("birth_2196");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "2196");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width writer for /sdcard/prefs_6659.pf with suffix 6659.
     */
    public void writeDisplayPrefsRecord() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_6659.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenWidth + "6659");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 4分28秒268 to birth_268.
     */
    public void writeMinuteSecondSpanRecord() {
        String str = 4 + "分" + 28 + "秒";
        File file = new File("birth_268");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(str + "268");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework requires super.onCreate to be called; without it, the Activity fails with
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // Only inflates the layout referenced from LayoutIds; none of the write methods above run
        // during creation.
        setContentView(LayoutIds.activityAsynchronous3);
    }
}
