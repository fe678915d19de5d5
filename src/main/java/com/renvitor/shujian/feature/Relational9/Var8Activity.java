/*
 * Holds an activity that inflates one layout in onCreate and carries public writer methods that
 * each compute a small text value and overwrite an existing file with it. The values follow four
 * recipes: current year minus a constant as a year-start date, the process name read from /proc,
 * the screen width in inches, and a fixed hours-minutes-seconds string. A writer acts only if its
 * target file already exists, and each open truncates that file before writing. The birth-year
 * writers share the relative file birth, while the other writers each use a file named after their
 * own suffix. onCreate invokes none of the writers.
 */
package com.renvitor.shujian.feature.Relational9;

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

public class Var8Activity extends Activity{
    /**
     * The duration is a constant, not a measurement; the file receives 1小时44分14秒 with 6254
     * appended.
     */
    public void writeElapsedTime6254() {
        StringBuilder duration9878 = new StringBuilder();
        int hours1313 = 1;
        int minutes1266 = 44;
        int seconds2942 = 14;
        duration9878.append(hours1313).append("小时").append(minutes1266).append("分").
                append(seconds2942).append("秒");
        // Relative path resolved against the process working directory; each elapsed-time writer
        // has its own file, so they never clash.
        File durationFile6603=new File("birth_6254");
        // Missing file means no write at all; the method never creates it.
        if(durationFile6603.exists()){
            try {
                // Opening without an append flag truncates the file, so only this one value
                // remains afterwards.
                FileWriter fw=new FileWriter(durationFile6603);
                fw.append(duration9878.toString() + "6254");
                fw.close();
            } catch (IOException e) {
                // Failures are only printed; the caller cannot tell whether anything was stored.
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours variant writing 1小时34分10秒5650 to birth_5650.
     */
    public void writeElapsedTime5650() {
        StringBuilder duration7692 = new StringBuilder();
        int hours9562 = 1;
        int minutes5318 = 34;
        int seconds1100 = 10;
        duration7692.append(hours9562).append("小时").append(minutes5318).append("分").
                append(seconds1100).append("秒");
        File durationFile1298=new File("birth_5650");
        if(durationFile1298.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile1298);
                fw.append(duration7692.toString() + "5650");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Measures the physical screen width in inches using the system-wide display metrics rather
     * than this activity's resources.
     */
    public void writeScreenWidthRatio2970() {
        DisplayMetrics dm842 = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float is done in float; e.g. 1440 pixels at 480 dpi gives 3.0,
        // stored as 3.02970.
        float widthRatio3664 = dm842.widthPixels / dm842.xdpi;
        File prefsFile9271=new File("/sdcard/prefs_2970.pf");
        if(prefsFile9271.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile9271);
                fw.append(widthRatio3664 + "2970");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API level 28 (P) and above it only calls Application.getProcessName() and writes nothing;
     * reading and storing happen only on older releases.
     */
    public void writeProcessName8458() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid8547 = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds this process's command line, which for an app process
                // starts with its process name.
                BufferedReader cmdlineReader9217 = new BufferedReader(new FileReader("/proc/" + pid8547 + "/cmdline"));
                // readLine stops at a newline or end of stream and returns null for an empty file;
                // concatenating null yields the text null8458.
                String processName7636 = cmdlineReader9217.readLine();
                cmdlineReader9217.close();
                // Absolute external-storage path; as elsewhere, it is written only when it already
                // exists.
                File pidFile2675=new File("/sdcard/pid_8458.txt");
                if(pidFile2675.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile2675);
                        // Suffix joined with no separator, so a name p becomes p8458.
                        fw.append(processName7636 + "8458");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening and reading cmdline; the inner one covers only
                // the write.
                e.printStackTrace();
            }

        }
    }

    /**
     * Minutes-and-seconds variant writing 53分51秒3231 to birth_3231.
     */
    public void writeElapsedTime3231() {
        StringBuilder duration641 = new StringBuilder();
        int minutes4509 = 53;
        int seconds4871 = 51;
        duration641.append(minutes4509).append("分");
        duration641.append(seconds4871).append("秒");
        File durationFile1254=new File("birth_3231");
        if(durationFile1254.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile1254);
                fw.append(duration641.toString() + "3231");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * For current year Y writes (Y - 5154)-01-01 then 5154; any Y below 5154 gives a leading minus
     * sign in the year part.
     */
    public void writeBirthYearMinus5154() {
        // yyyy is the calendar year in SimpleDateFormat.
        int currentYear9057 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday6507 = (currentYear9057 - 5154)+"";
        birthday6507 += "-01-01";
        // Shared with every other birth-year writer, so the last one called decides the file's
        // contents.
        File birthFile4820=new File("birth");
        if(birthFile4820.exists()){
            try {
                FileWriter fw=new FileWriter(birthFile4820);
                fw.append(birthday6507 + "5154");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, storing into pid_8294.txt with suffix 8294.
     */
    public void writeProcessName8294() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid5230 = android.os.Process.myPid();
                BufferedReader cmdlineReader8420 = new BufferedReader(new FileReader("/proc/" + pid5230 + "/cmdline"));
                String processName6992 = cmdlineReader8420.readLine();
                cmdlineReader8420.close();
                File pidFile6930=new File("/sdcard/pid_8294.txt");
                if(pidFile6930.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile6930);
                        fw.append(processName6992 + "8294");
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
     * Single-digit minutes are not zero-padded, so the text is 4分48秒288.
     */
    public void writeElapsedTime288() {
        StringBuilder duration5366 = new StringBuilder();
        int minutes505 = 4;
        int seconds810 = 48;
        duration5366.append(minutes505).append("分");
        duration5366.append(seconds810).append("秒");
        File durationFile7270=new File("birth_288");
        if(durationFile7270.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile7270);
                fw.append(duration5366.toString() + "288");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_9239.pf; the float text is followed directly by 9239.
     */
    public void writeScreenWidthRatio9239() {
        DisplayMetrics dm8640 = Resources.getSystem().getDisplayMetrics();
        float widthRatio2402 = dm8640.widthPixels / dm8640.xdpi;
        File prefsFile3764=new File("/sdcard/prefs_9239.pf");
        if(prefsFile3764.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile3764);
                fw.append(widthRatio2402 + "9239");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value; 720 pixels at 320 dpi gives 2.25, stored as 2.25533.
     */
    public void writeScreenWidthRatio533() {
        DisplayMetrics dm820 = Resources.getSystem().getDisplayMetrics();
        float widthRatio4409 = dm820.widthPixels / dm820.xdpi;
        File prefsFile6237=new File("/sdcard/prefs_533.pf");
        if(prefsFile6237.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile6237);
                fw.append(widthRatio4409 + "533");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name flow, storing into pid_5898.txt with suffix 5898.
     */
    public void writeProcessName5898() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid1578 = android.os.Process.myPid();
                BufferedReader cmdlineReader2898 = new BufferedReader(new FileReader("/proc/" + pid1578 + "/cmdline"));
                String processName1748 = cmdlineReader2898.readLine();
                cmdlineReader2898.close();
                File pidFile3057=new File("/sdcard/pid_5898.txt");
                if(pidFile3057.exists()){
                    try {
                        FileWriter fw=new FileWriter(pidFile3057);
                        fw.append(processName1748 + "5898");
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
     * Width-in-inches writer for prefs_9915.pf with suffix 9915.
     */
    public void writeScreenWidthRatio9915() {
        DisplayMetrics dm4145 = Resources.getSystem().getDisplayMetrics();
        float widthRatio7628 = dm4145.widthPixels / dm4145.xdpi;
        File prefsFile4611=new File("/sdcard/prefs_9915.pf");
        if(prefsFile4611.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile4611);
                fw.append(widthRatio7628 + "9915");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_1838.pf with suffix 1838.
     */
    public void writeScreenWidthRatio1838() {
        DisplayMetrics dm9102 = Resources.getSystem().getDisplayMetrics();
        float widthRatio7756 = dm9102.widthPixels / dm9102.xdpi;
        File prefsFile1815=new File("/sdcard/prefs_1838.pf");
        if(prefsFile1815.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile1815);
                fw.append(widthRatio7756 + "1838");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year recipe with 4220 into the shared birth file; any Y below 4220 gives a negative
     * year part.
     */
    public void writeBirthYearMinus4220() {
        int currentYear3586 = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String birthday8849 = (currentYear3586 - 4220)+"";
        birthday8849 += "-01-01";
        File birthFile8720=new File("birth");
        if(birthFile8720.exists()){
            try {
                FileWriter fw=new FileWriter(birthFile8720);
                fw.append(birthday8849 + "4220");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_1404.pf with suffix 1404.
     */
    public void writeScreenWidthRatio1404() {
        DisplayMetrics dm9155 = Resources.getSystem().getDisplayMetrics();
        float widthRatio9030 = dm9155.widthPixels / dm9155.xdpi;
        File prefsFile5456=new File("/sdcard/prefs_1404.pf");
        if(prefsFile5456.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile5456);
                fw.append(widthRatio9030 + "1404");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds variant writing 52分48秒3168 to birth_3168.
     */
    public void writeElapsedTime3168() {
        StringBuilder duration7923 = new StringBuilder();
        int minutes3384 = 52;
        int seconds4252 = 48;
        duration7923.append(minutes3384).append("分");
        duration7923.append(seconds4252).append("秒");
        File durationFile9987=new File("birth_3168");
        if(durationFile9987.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile9987);
                fw.append(duration7923.toString() + "3168");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hours variant writing 1小时29分22秒5362 to birth_5362.
     */
    public void writeElapsedTime5362() {
        StringBuilder duration979 = new StringBuilder();
        int hours4002 = 1;
        int minutes2060 = 29;
        int seconds4921 = 22;
        duration979.append(hours4002).append("小时").append(minutes2060).append("分").
                append(seconds4921).append("秒");
        File durationFile2892=new File("birth_5362");
        if(durationFile2892.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile2892);
                fw.append(duration979.toString() + "5362");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_1369.pf with suffix 1369.
     */
    public void writeScreenWidthRatio1369() {
        DisplayMetrics dm1603 = Resources.getSystem().getDisplayMetrics();
        float widthRatio6156 = dm1603.widthPixels / dm1603.xdpi;
        File prefsFile3187=new File("/sdcard/prefs_1369.pf");
        if(prefsFile3187.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile3187);
                fw.append(widthRatio6156 + "1369");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The only variant here with two hours: writes 2小时11分18秒7878 to birth_7878.
     */
    public void writeElapsedTime7878() {
        StringBuilder duration9107 = new StringBuilder();
        int hours9993 = 2;
        int minutes9662 = 11;
        int seconds9698 = 18;
        duration9107.append(hours9993).append("小时").append(minutes9662).append("分").
                append(seconds9698).append("秒");
        File durationFile8664=new File("birth_7878");
        if(durationFile8664.exists()){
            try {
                FileWriter fw=new FileWriter(durationFile8664);
                fw.append(duration9107.toString() + "7878");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches writer for prefs_8019.pf with suffix 8019.
     */
    public void writeScreenWidthRatio8019() {
        DisplayMetrics dm7684 = Resources.getSystem().getDisplayMetrics();
        float widthRatio4577 = dm7684.widthPixels / dm7684.xdpi;
        File prefsFile2411=new File("/sdcard/prefs_8019.pf");
        if(prefsFile2411.exists()){
            try {
                FileWriter fw=new FileWriter(prefsFile2411);
                fw.append(widthRatio4577 + "8019");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, as Activity requires; skipping it makes the framework
        // throw.
        super.onCreate(savedInstanceState);
        // Inflates the layout from LayoutIds.smi; none of the writer methods run as part of
        // creation.
        setContentView(LayoutIds.smi);
    }
}
