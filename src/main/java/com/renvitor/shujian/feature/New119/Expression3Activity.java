/*
 * Holds an Activity whose onCreate only sets a layout, plus a set of public methods that each
 * build one string and overwrite a file with it, but only when that file already exists. Four
 * kinds of method repeat with different constants: screen width in inches from system display
 * metrics, a year-based date string, a fixed hours/minutes/seconds text, and, on releases before
 * P, the process name read from /proc. Each method appends a numeric suffix that always equals the
 * digits in its target file name. The methods share no fields and none calls another, so they can
 * run in any order, and onCreate calls none of them.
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

public class Expression3Activity extends Activity {

    /**
     * Divides widthPixels by xdpi (horizontal dots per inch) to get the physical screen width in
     * inches; with a 1080-pixel width and 400 xdpi the ratio is 2.7, and the text written is
     * 2.72289.
     */
    public void writeScreenRatioPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the division is floating point and keeps the fraction.
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_2289.pf");
        // The exists check means the file is never created here; when it is missing the method
        // returns without writing anything.
        if (prefF.exists()) {
            try {
                // FileWriter opened without the append flag truncates the existing file, so
                // append() below writes at the start of an emptied file rather than after the old
                // content.
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"2289");
                fw.close();
            } catch (IOException e) {
                // The IOException is only printed, so the caller gets no signal that the write did
                // not happen.
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the current year formatted with the yyyy pattern, subtracts 7879, adds -01-01, and
     * writes that with 7879 after it to a relative file named birth.
     */
    public void writeBirthYear() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For any year below 7879 the difference is negative, so the written text begins with a
        // minus sign before the -01-01 part and the 7879 suffix.
        String birthYear = ""+(year-7879);
        birthYear+="-01-01";

        // A relative path, resolved against the process working directory; every birth-year method
        // in this class targets this same name, so whichever runs last decides the content.
        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"7879");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the fixed text 6分47秒 (minutes and seconds) without reading any clock, then writes
     * 6分47秒407 into birth_407 when that file exists.
     */
    public void writeElapsedTimeRecord() {
        // Starting from an empty string makes every operand concatenate as text.
        String len = "" + 6 + "分" + 47 + "秒";
        File sfF = new File("birth_407");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "407");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same computation as writeScreenRatioPrefs, targeting prefs_7828.pf with suffix 7828; a ratio
     * of 2.5 would be written as 2.57828.
     */
    public void writeScreenRatioPrefsAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_7828.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"7828");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Current year minus 7433, then -01-01 and 7433, overwritten into the shared birth file if
     * that file exists.
     */
    public void writeBirthYearAlt() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-7433);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"7433");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant with 5891 as both subtrahend and suffix; the output lands in the same birth file as
     * the other year methods.
     */
    public void writeBirthYearAlt2() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-5891);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"5891");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant with 7707; because each birth-year method truncates the file, only the most recent
     * call's text remains.
     */
    public void writeBirthYearAlt3() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-7707);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"7707");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width-in-inches writer for prefs_1551.pf; float-to-string formatting keeps the .0, so a
     * whole value like 3.0 is written as 3.01551.
     */
    public void writeScreenRatioPrefsAlt2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_1551.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"1551");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_1078.pf with suffix 1078; like the others, it writes
     * nothing when the file is absent.
     */
    public void writeScreenRatioPrefsAlt3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_1078.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"1078");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On P and later this only calls Application.getProcessName and writes nothing; on older
     * releases it reads the process name from /proc/<pid>/cmdline and writes it with suffix 1005
     * to pid_1005.txt if that file exists.
     */
    public void writeProcessNamePid() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid gives this process's own id, so the path points at this app's own cmdline
                // entry.
                int pid = android.os.Process.myPid();
                String processName;
                BufferedReader mBufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline has no newline, so readLine returns its whole content, including any NUL
                // separators between arguments; an empty file gives null, and the written text
                // becomes null1005.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File pidF = new File("/sdcard/pid_1005.txt");
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"1005");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening or reading cmdline; a failure there skips the
                // write entirely.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same logic as writeProcessNamePid, with pid_7385.txt and suffix 7385.
     */
    public void writeProcessNamePidAlt() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                BufferedReader mBufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File pidF = new File("/sdcard/pid_7385.txt");
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"7385");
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
     * Writes 15分21秒921 to birth_921 when that file exists; the time values are constants, not
     * measured.
     */
    public void writeElapsedTimeRecordAlt() {
        String len = "" + 15 + "分" + 21 + "秒";
        File sfF = new File("birth_921");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "921");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year-based variant with 6157 as offset and suffix, written to the shared birth file.
     */
    public void writeBirthYearAlt4() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-6157);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"6157");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * prefs_1061.pf variant; the ratio comes from Resources.getSystem, so it reflects system-wide
     * display metrics rather than anything specific to this activity.
     */
    public void writeScreenRatioPrefsAlt4() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_1061.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"1061");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant with 8608 as offset and suffix.
     */
    public void writeBirthYearAlt5() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-8608);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"8608");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 53分4秒3184; the 4 is concatenated without zero padding, so seconds under ten appear as
     * a single digit.
     */
    public void writeElapsedTimeRecordAlt2() {
        String len = "" + 53 + "分" + 4 + "秒";
        File sfF = new File("birth_3184");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "3184");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * prefs_9063.pf variant with suffix 9063.
     */
    public void writeScreenRatioPrefsAlt5() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_9063.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"9063");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Adds an hour unit: the text 2小时37分42秒9462 is written into birth_9462.
     */
    public void writeElapsedTimeRecordAlt3() {
        String len = "" + 2 + "小时" + 37 + "分" + 42 + "秒";
        File sfF = new File("birth_9462");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "9462");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时31分57秒5517 into birth_5517, under the same exists gate.
     */
    public void writeElapsedTimeRecordAlt4() {
        String len = "" + 1 + "小时" + 31 + "分" + 57 + "秒";
        File sfF = new File("birth_5517");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "5517");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant with 5815 as offset and suffix, written to the shared birth file.
     */
    public void writeBirthYearAlt6() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-5815);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"5815");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only sets the layout from LayoutIds; none of the write methods run as part of creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityExpression3);
    }

}
