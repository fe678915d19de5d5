/*
 * Defines an Activity that only inflates its layout on creation and carries many public methods,
 * each of which overwrites an already existing file with one generated string. The methods fall
 * into four kinds that differ only in constants: physical screen width from system display metrics
 * into /sdcard prefs files, a year offset into a relative file called birth, fixed
 * hour-minute-second text into birth_ files, and, before Android P, this process's command line
 * into /sdcard pid files. Each written value ends with the same digits as its file name. No state
 * is shared and no call order matters, because every method works only on locals.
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

public class Fullstack14Activity extends Activity {

    /**
     * widthPixels divided by xdpi is the screen width in inches; at 720 pixels and 320 xdpi that
     * is 2.25, written as 2.256809 into prefs_6809.pf.
     */
    public void writeScreenRatioPrefs() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        // If this path cannot be opened for writing, FileWriter throws an IOException that is
        // caught and printed, and the method gives no other sign of failure.
        File prefF = new File("/sdcard/prefs_6809.pf");
        if (prefF.exists()) {
            try {
                // The non-append constructor empties the file first, so the file ends up holding
                // only this one value.
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"6809");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Version split: from P on, the name returned by Application.getProcessName is neither stored
     * nor written; below P, the name is read from cmdline and written to pid_5375.txt.
     */
    public void writeProcessNamePid() {
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                // The reader opened here is closed before the inner write; the outer catch handles failures
                // to open or read /proc, while the inner catch handles only the pid file write.
                BufferedReader mBufferedReader = new BufferedReader(
                        new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns everything up to end of file, because cmdline holds
                // NUL-separated arguments and no newline.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File pidF = new File("/sdcard/pid_5375.txt");
                // The pid file must already exist; it is never created here.
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"5375");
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
     * Subtracts 3255 from the current year, appends -01-01 and the suffix 3255, and writes the
     * result to the relative birth file when that file is present.
     */
    public void writeBirthYear() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Years below 3255 give a negative difference, so the text starts with a minus sign.
        String birthYear = ""+(year-3255);
        birthYear+="-01-01";

        // Relative path resolved against the working directory; all birth-year methods here share
        // it, so each call replaces the previous call's text.
        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"3255");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps, with 4647 as offset and suffix.
     */
    public void writeBirthYearAlt() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-4647);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"4647");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Width-in-inches value with suffix 3568, written to prefs_3568.pf.
     */
    public void writeScreenRatioPrefsAlt() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_3568.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"3568");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the constant text 2小时32分30秒 (hours, minutes, seconds) followed by 9150 into
     * birth_9150; no time is measured.
     */
    public void writeElapsedTimeRecord() {
        String len = "" + 2 + "小时" + 32 + "分" + 30 + "秒";
        File sfF = new File("birth_9150");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "9150");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Minutes and seconds only: 53分47秒3227 into birth_3227.
     */
    public void writeElapsedTimeRecordAlt() {
        String len = "" + 53 + "分" + 47 + "秒";
        File sfF = new File("birth_3227");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "3227");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时58分20秒7100 into birth_7100 if that file exists.
     */
    public void writeElapsedTimeRecordAlt2() {
        String len = "" + 1 + "小时" + 58 + "分" + 20 + "秒";
        File sfF = new File("birth_7100");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "7100");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Process-name writer for pid_4861.txt; it behaves like writeProcessNamePid apart from the
     * path and suffix.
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
                // If cmdline is empty, readLine gives null and string concatenation writes
                // null4861.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File pidF = new File("/sdcard/pid_4861.txt");
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"4861");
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
     * prefs_7817.pf variant; a whole-number ratio such as 3.0 is written as 3.07817, because
     * float-to-string keeps the .0.
     */
    public void writeScreenRatioPrefsAlt2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_7817.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"7817");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * pid_7708.txt variant; on P and later it writes nothing.
     */
    public void writeProcessNamePidAlt2() {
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
                File pidF = new File("/sdcard/pid_7708.txt");
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"7708");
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
     * Offset and suffix 2809, written to the shared birth file.
     */
    public void writeBirthYearAlt2() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-2809);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"2809");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 1154; years above 1154 give a positive difference, so unlike the larger
     * offsets this text has no leading minus sign.
     */
    public void writeBirthYearAlt3() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-1154);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"1154");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * prefs_3932.pf variant with suffix 3932.
     */
    public void writeScreenRatioPrefsAlt3() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float ratio = dm.widthPixels/dm.xdpi;
        File prefF = new File("/sdcard/prefs_3932.pf");
        if (prefF.exists()) {
            try {
                FileWriter fw = new FileWriter(prefF);
                fw.append(ratio+"3932");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时42分17秒6137 into birth_6137.
     */
    public void writeElapsedTimeRecordAlt3() {
        String len = "" + 1 + "小时" + 42 + "分" + 17 + "秒";
        File sfF = new File("birth_6137");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "6137");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * pid_8231.txt variant of the process-name writer.
     */
    public void writeProcessNamePidAlt3() {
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
                File pidF = new File("/sdcard/pid_8231.txt");
                if (pidF.exists()) {
                    try {
                        FileWriter fw = new FileWriter(pidF);
                        fw.append(processName+"8231");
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
     * Offset and suffix 5570, written to the birth file.
     */
    public void writeBirthYearAlt4() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-5570);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"5570");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时53分24秒6804 into birth_6804.
     */
    public void writeElapsedTimeRecordAlt4() {
        String len = "" + 1 + "小时" + 53 + "分" + 24 + "秒";
        File sfF = new File("birth_6804");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "6804");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset and suffix 3574, written to the birth file.
     */
    public void writeBirthYearAlt5() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthYear = ""+(year-3574);
        birthYear+="-01-01";

        File birthF = new File("birth");
        if (birthF.exists()) {
            try {
                FileWriter fw = new FileWriter(birthF);
                fw.append(birthYear+"3574");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes 1小时26分2秒5162; the 2 seconds carry no zero padding.
     */
    public void writeElapsedTimeRecordAlt5() {
        String len = "" + 1 + "小时" + 26 + "分" + 2 + "秒";
        File sfF = new File("birth_5162");
        if (sfF.exists()) {
            try {
                FileWriter fw = new FileWriter(sfF);
                fw.append(len + "5162");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Inflates activityFullstack14 and does nothing else; the write methods have an effect only
     * when called from outside this method.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityFullstack14);
    }
}
