/*
 * Each public method here builds a short string and writes it, followed by a fixed numeric suffix,
 * into a file that must already exist; onCreate calls none of them. The strings come from four
 * sources: fixed minute/second or hour/minute/second literals, the current year minus a constant,
 * the screen width in inches taken from the system display metrics, and, below API 28, the process
 * command line read from procfs. Every write opens its file with FileWriter in overwrite mode, so
 * whichever method touches a path last decides its content, and the year-offset methods all share
 * the relative path birth. I/O failures are printed and swallowed, and no method returns a value.
 */
package com.renvitor.shujian.feature.Abs4;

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

public class Instance3Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here, so the write methods below run only when other code calls
        // them.
        setContentView(LayoutIds.instance3Activity);

    }

    /**
     * Joins the fixed minute and second into "15分59秒" and writes "15分59秒959".
     */
    public void writeMinuteSecondsToBirthFile(){
        int minute = 15;
        int seconds = 59;
        String s = minute+"分"+seconds+"秒";
        // A relative path resolves against the process working directory, not against any app
        // storage directory.
        File file = new File("birth_959");
        // Because of this exists() check, a missing file is never created, although FileWriter on
        // its own would create it.
        if (file.exists()){
            try {
                // FileWriter(File) opens in overwrite mode, so earlier content is truncated and
                // append adds to the now-empty stream, not to the old text.
                FileWriter fw = new FileWriter(file);
                fw.append(s+"959");
                fw.close();
            } catch (IOException e) {
                // An I/O failure is only printed, and the method still returns normally to its
                // caller.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes widthPixels / xdpi; the int is promoted to float, so the fraction is kept: 1080 px
     * at 400 dpi gives 2.7, written as "2.7425".
     */
    public void writeScreenRatioToPrefsFile(){
        // The system Resources are used, so the metrics come from the system, not from this
        // activity's own context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        float ratio = p / x;
        // An absolute path on shared external storage, written only if the file is already there.
        File file = new File("/sdcard/prefs_425.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"425");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * At API 28 and above, Application.getProcessName() is called and that branch writes nothing;
     * below 28 the name is read from procfs and written instead.
     */
    public void writeProcessCmdlineToPidFile(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds NUL-separated arguments with no trailing newline, so
                // readLine returns the whole content, NULs included, or null when it is empty.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();

                File pidFile = new File("/sdcard/pid_7666.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        // A null cmdline concatenates as the text null, which gives "null7666".
                        fw.append(cmdline+"7666");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // The outer catch covers opening and reading the procfs entry
                // (FileNotFoundException included); the inner one covers only the pid file write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Uses the same ratio as writeScreenRatioToPrefsFile: 720 px at 320 dpi gives 2.25, written to
     * prefs_3111.pf as "2.253111".
     */
    public void writeScreenRatioToPrefsFileTwo(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        float ratio = p / x;
        File file = new File("/sdcard/prefs_3111.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"3111");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * At 1440 px and 560 dpi the ratio is about 2.5714285, so the float's default string form
     * decides how many digits come before the 5646 suffix.
     */
    public void writeScreenRatioToPrefsFileThree(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        float ratio = p / x;
        File file = new File("/sdcard/prefs_5646.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"5646");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinuteSecondsToBirthFileTwo() {
        int minute = 42;
        int seconds = 56;
        // 42 and 56 become "42分56秒"; the 秒 character is the only boundary between the time text
        // and the 2576 suffix.
        String s = minute+"分"+seconds+"秒";
        File file = new File("birth_2576");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(s+"2576");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Any four-digit year is below 6671, so the offset is negative: for year y the written text is
     * the value y − 6671, then -01-01, then 6671, starting with a minus sign.
     */
    public void writeYearOffsetToBirthFile(){
        // The SimpleDateFormat pattern yyyy formats the calendar year; Integer.valueOf parses it
        // back into a number.
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6671;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        // The Two to Five variants also write to this birth path, and each one truncates it, so
        // only the text from the last call is kept.
        File file = new File("birth");
        if(file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"6671");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same scheme with 8223: the offset year, then -01-01, then 8223.
     */
    public void writeYearOffsetToBirthFileTwo() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8223;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"8223");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourMinuteSecondsToBirthFile() {
        int hour = 1;
        int minute = 59;
        int seconds = 50;
        // The values are fixed, so every call writes the same "1小时59分50秒7190".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        File file = new File("birth_7190");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"7190");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourMinuteSecondsToBirthFileTwo() {
        int hour = 2;
        int minute = 11;
        int seconds = 2;
        // Nothing is zero-padded: 2, 11 and 2 give "2小时11分2秒", written as "2小时11分2秒7862".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        File file = new File("birth_7862");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"7862");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A whole ratio, for example 800 px at 400 dpi, prints as 2.0, so prefs_3990.pf receives
     * "2.03990".
     */
    public void writeScreenRatioToPrefsFileFour(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        float ratio = p / x;
        File file = new File("/sdcard/prefs_3990.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"3990");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offsets by 5210 and writes to the shared birth file, replacing whatever another year-offset
     * method put there.
     */
    public void writeYearOffsetToBirthFileThree() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5210;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"5210");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same flow as writeProcessCmdlineToPidFile, with pid_1691.txt and suffix 1691
     * below API 28.
     */
    public void writeProcessCmdlineToPidFileTwo() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_1691.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"1691");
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
     * Offsets by 7515; the negative year text, -01-01 and 7515 overwrite birth.
     */
    public void writeYearOffsetToBirthFileFour() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7515;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"7515");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinuteSecondsToBirthFileThree() {
        int minute = 3;
        int seconds = 35;
        // Single-digit minutes stay unpadded, so the text is "3分35秒", written as "3分35秒215".
        String s = minute+"分"+seconds+"秒";
        File file = new File("birth_215");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(s+"215");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the width-in-inches ratio with suffix 9375, only if prefs_9375.pf already exists.
     */
    public void writeScreenRatioToPrefsFileFive(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        float ratio = p / x;
        File file = new File("/sdcard/prefs_9375.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"9375");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 the command line goes to pid_2026.txt with suffix 2026; at 28 and above nothing
     * is written.
     */
    public void writeProcessCmdlineToPidFileThree() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_2026.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"2026");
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
     * Offsets by 8282, the largest of these constants, so its year value is the most negative one
     * written to birth.
     */
    public void writeYearOffsetToBirthFileFive() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 8282;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"8282");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the command line to pid_318.txt with suffix 318, under the same API 28 split.
     */
    public void writeProcessCmdlineToPidFileFour() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();

                File pidFile = new File("/sdcard/pid_318.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"318");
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

    public void writeMinuteSecondsToBirthFileFour() {
        int minute = 1;
        int seconds = 47;
        // 1 and 47 give "1分47秒", so birth_107 receives "1分47秒107".
        String s = minute+"分"+seconds+"秒";
        File file = new File("birth_107");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(s+"107");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
