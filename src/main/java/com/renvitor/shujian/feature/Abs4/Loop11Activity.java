/*
 * Public methods here each compute a string and, only if the target file already exists, write it
 * with a trailing numeric suffix; onCreate triggers none of them. The sources are fixed
 * hour/minute/second or minute/second values, the current year minus a constant, the screen width
 * divided by the horizontal dpi, and, below API 28, the process command line from procfs. Each
 * write opens the file with FileWriter in overwrite mode, so six year-offset methods sharing the
 * relative file birth leave only the text of whichever ran last. Any IOException is printed and
 * the method returns normally.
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

public class Loop11Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is inflated; the methods below are not reached from this lifecycle step.
        setContentView(LayoutIds.loop11Activity);
    }


    public void writeHourMinuteSecondsToBirthFile() {
        int hour = 1;
        int minute = 13;
        int seconds = 52;
        // 1, 13 and 52 become "1小时13分52秒", written to birth_4432 as "1小时13分52秒4432".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        // Resolved against the process working directory, because the path is relative.
        File file = new File("birth_4432");
        if (file.exists()){
            try {
                // Overwrite mode truncates the file first, so after this call it holds only this
                // text.
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"4432");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The file receives the physical screen width in inches, plus the 8288 suffix.
     */
    public void writeScreenRatioToPrefsFile(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        // The int is promoted before dividing, so 1080 px at 420 dpi gives about 2.5714285 rather
        // than a truncated 2.
        float ratio = p / x;
        // The exists() check means a prefs file that is missing stays missing; nothing is created.
        File file = new File("/sdcard/prefs_8288.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"8288");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourMinuteSecondsToBirthFileFour() {
        int hour = 1;
        int minute = 13;
        int seconds = 36;
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        // Writes "1小时13分36秒4416"; the numbers are constants, so repeated calls produce identical
        // content.
        File file = new File("birth_4416");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"4416");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourMinuteSecondsToBirthFileFive() {
        int hour = 1;
        int minute = 14;
        int seconds = 34;
        // 1, 14 and 34 give "1小时14分34秒", written as "1小时14分34秒4474".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        File file = new File("birth_4474");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"4474");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearOffsetToBirthFileFour() {
        // The yyyy pattern yields the calendar year; subtracting 6068 from any four-digit year
        // gives a negative number, which keeps its minus sign when turned into text.
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 6068;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        // Shared with the other five year-offset methods in this class, so the last caller's text
        // replaces the rest.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"6068");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The procfs read happens only below API 28; at 28 and above Application.getProcessName() is
     * called and this method writes nothing.
     */
    public void writeProcessCmdlineToPidFileThree() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // A missing or unreadable procfs entry throws FileNotFoundException here, which
                // the outer catch prints.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments with no newline, so this line contains all
                // of them or is null if the file is empty.
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_5817.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        // With a null line the text written is "null5817", because string
                        // concatenation turns null into the text null.
                        fw.append(cmdline + "5817");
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
     * Offsets by 7607 and writes the result, -01-01 and 7607 to birth.
     */
    public void writeYearOffsetToBirthFileFive() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 7607;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"7607");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offsets by 3994, the smallest constant in this class, so its year value is the least
     * negative written to birth.
     */
    public void writeYearOffsetToBirthFileSix() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 3994;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"3994");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioToPrefsFileThree(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        // 1440 px at 480 dpi gives exactly 3.0, so prefs_9387.pf receives "3.09387".
        float ratio = p / x;
        File file = new File("/sdcard/prefs_9387.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"9387");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinuteSecondsToBirthFile(){
        int minute = 20;
        int seconds = 8;
        // 20 and 8 give "20分8秒", so the text written is "20分8秒1208".
        String s = minute+"分"+seconds+"秒";
        File file = new File("birth_1208");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(s+"1208");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioToPrefsFileFour(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        // 720 px at 320 dpi gives 2.25, written to prefs_1712.pf as "2.251712".
        float ratio = p / x;
        File file = new File("/sdcard/prefs_1712.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"1712");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same API 28 split as the other command-line writers, with target pid_6236.txt and suffix
     * 6236.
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

                File pidFile = new File("/sdcard/pid_6236.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"6236");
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
     * Offsets by 9286; for year y the text is y − 9286, then -01-01, then 9286.
     */
    public void writeYearOffsetToBirthFile(){
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 9286;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"9286");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHourMinuteSecondsToBirthFileTwo() {
        int hour = 1;
        int minute = 45;
        int seconds = 13;
        // 1, 45 and 13 give "1小时45分13秒", written as "1小时45分13秒6313".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        File file = new File("birth_6313");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"6313");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Below API 28 the procfs command line plus 9091 goes to pid_9091.txt, and only if that file
     * already exists.
     */
    public void writeProcessCmdlineToPidFile(){
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                File pidFile = new File("/sdcard/pid_9091.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"9091");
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

    public void writeScreenRatioToPrefsFileTwo(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int p = metrics.widthPixels;
        float x = metrics.xdpi;
        // A whole ratio such as 2.0 is written with its decimal point kept, giving "2.0142" in
        // prefs_142.pf.
        float ratio = p / x;
        File file = new File("/sdcard/prefs_142.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(ratio+"142");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offsets by 4332, then writes the year text, -01-01 and 4332 to the shared birth file.
     */
    public void writeYearOffsetToBirthFileTwo() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 4332;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"4332");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The reader opened below is used for a single readLine; the pid_2247.txt write happens only
     * when that file exists.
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
                File pidFile = new File("/sdcard/pid_2247.txt");
                if (pidFile.exists()){
                    try {
                        FileWriter fw = new FileWriter(pidFile);
                        fw.append(cmdline+"2247");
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

    public void writeHourMinuteSecondsToBirthFileThree() {
        int hour = 1;
        int minute = 10;
        int seconds = 42;
        // 1, 10 and 42 give "1小时10分42秒", written to birth_4242 as "1小时10分42秒4242".
        String hourMinuteSeconds = hour+"小时"+minute+"分"+seconds+"秒";
        File file = new File("birth_4242");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(hourMinuteSeconds+"4242");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offsets by 5947; if it runs after another year-offset method, its text replaces that
     * method's text in birth.
     */
    public void writeYearOffsetToBirthFileThree() {
        int yearOffset = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 5947;
        String str = ""+yearOffset;
        String result = str+"-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(result+"5947");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
