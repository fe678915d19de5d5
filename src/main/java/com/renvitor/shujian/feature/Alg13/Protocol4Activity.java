/*
 * Declares a second activity of the same shape as its neighbour: creation only inflates a layout,
 * and a set of public helpers each write one text value, tagged with the helper's number, into a
 * file only if the file exists. The values are a fixed hour-minute-second string, the screen width
 * in inches, a year offset from the clock, or the process name read from procfs. Time and screen
 * helpers each own one file, while the year helpers all target the relative path birth, so calling
 * several leaves only the last one's text. Failures are printed and ignored, and no return value
 * reports success.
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

/**
 * Holds no fields; the files touched by the helpers are the only state they share.
 */
public class Protocol4Activity extends Activity {
    public void saveBirthTime7687() {
        // Starting with the empty string keeps every + a concatenation, which gives 2小时8分7秒.
        // Minutes and seconds are not zero-padded, so 8 stays a single digit.
        String time = "" + 2 + '小' + '时' + 8 + '分' + 7 + '秒';
        // Relative name resolved against the process working directory; this file belongs to this
        // helper alone.
        File file = new File("birth_7687");
        // Nothing is written, and no file is created, when the file is absent.
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                // FileWriter truncates the file on opening, so the text 2小时8分7秒7687 replaces
                // whatever was there.
                fw.append(time + 7687);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The width figure is horizontal pixels over horizontal pixels-per-inch; 720 px at 320 xdpi
     * gives 2.25, which is written as 2.258063.
     */
    public void saveScreenDensity8063() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        // An absolute path on shared storage, checked for existence before writing.
        File file = new File("/sdcard/prefs_8063.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 8063);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical steps to saveScreenDensity8063 apart from the target file and the 7044 suffix.
     */
    public void saveScreenDensity7044() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7044.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 7044);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthTime6569() {
        // Yields 1小时49分29秒, then 1小时49分29秒6569 after the number is appended.
        String time = "" + 1 + '小' + '时' + 49 + '分' + 29 + '秒';
        File file = new File("birth_6569");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 6569);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYear3666() {
        // Parses the yyyy-formatted clock text and subtracts 3666; a year value Y gives Y - 3666,
        // which is negative whenever Y is below 3666.
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3666);
        // The char '-' plus the String "01" concatenates, so this adds -01-01 rather than doing
        // arithmetic.
        date += '-' + "01" + '-' + "01";
        // All year helpers share this relative file, so each call overwrites the previous helper's
        // text.
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                // The year text and the number run together, as in X-01-013666.
                fw.append(date + 3666);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Produces 1小时17分56秒4676 in its own file birth_4676.
     */
    public void saveBirthTime4676() {
        String time = "" + 1 + '小' + '时' + 17 + '分' + 56 + '秒';
        File file = new File("birth_4676");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 4676);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveScreenDensity3825() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3825.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 3825);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as saveBirthYear3666 with 6498 as both the offset and the suffix, and the same birth
     * file.
     */
    public void saveBirthYear6498() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6498);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 6498);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveProcessName9520() {
        // On API 28 and above the name comes from Application.getProcessName, and that branch
        // writes nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            String pname=Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                // Reads this process's procfs cmdline. Its arguments are NUL-separated, so the
                // line can contain NUL characters, and an empty file makes readLine return null.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pname = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9520.txt");
                // The target file must already exist on shared storage; otherwise the name is read
                // but discarded.
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        // Writes the name with 9520 joined on, or null9520 if readLine returned
                        // null.
                        fw.append(pname + 9520);
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Handles failure to open or read the procfs file, such as a missing cmdline
                // entry; the write has its own catch above.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-in-inches computation, written to prefs_9157.pf.
     */
    public void saveScreenDensity9157() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9157.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 9157);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Offset 2300 gives Y - 2300 for a year value Y, written as that value followed by -01-012300.
     */
    public void saveBirthYear2300() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 2300);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 2300);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Text is 2小时27分26秒, written to birth_8846 with 8846 appended.
     */
    public void saveBirthTime8846() {
        String time = "" + 2 + '小' + '时' + 27 + '分' + 26 + '秒';
        File file = new File("birth_8846");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 8846);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same two-branch lookup as saveProcessName9520, writing to pid_5666.txt before API 28.
     */
    public void saveProcessName5666() {
        if (Build.VERSION.SDK_INT >= 28) {
            String pname=Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pname = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5666.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(pname + 5666);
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
    public void saveBirthTime3360() {
        // The zero second is kept as 0, giving 56分0秒 and then 56分0秒3360.
        String time = "" + 56 + '分' + 0 + '秒';
        File file = new File("birth_3360");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 3360);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes the width figure followed by 9937 to its own preferences file.
     */
    public void saveScreenDensity9937() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float dpi = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_9937.pf");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(dpi + "" + 9937);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical to the other process-name helpers except for the pid_3419.txt target and the 3419
     * suffix.
     */
    public void saveProcessName3419() {
        if (Build.VERSION.SDK_INT >= 28) {
            String pname=Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pname = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3419.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(pname + 3419);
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
    public void saveBirthTime1433() {
        // Minutes and seconds only, giving 23分53秒1433 in birth_1433.
        String time = "" + 23 + '分' + 53 + '秒';
        File file = new File("birth_1433");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 1433);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Another process-name helper; only the pre-28 path writes, to pid_7279.txt.
     */
    public void saveProcessName7279() {
        if (Build.VERSION.SDK_INT >= 28) {
            String pname=Application.getProcessName();
        }else{
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String pname = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7279.txt");
                if (file.exists()) {
                    FileWriter fw;
                    try {
                        fw = new FileWriter(file);
                        fw.append(pname + 7279);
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
    public void saveBirthTime3217() {
        // Produces 53分37秒3217, written to birth_3217.
        String time = "" + 53 + '分' + 37 + '秒';
        File file = new File("birth_3217");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(time + 3217);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * The last year helper; like the others it replaces the contents of the shared birth file,
     * using offset 7183.
     */
    public void saveBirthYear7183() {
        String date = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7183);
        date += '-' + "01" + '-' + "01";
        File file = new File("birth");
        if (file.exists()) {
            FileWriter fw;
            try {
                fw = new FileWriter(file);
                fw.append(date + 7183);
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is the only setup; none of the helpers above is invoked here.
        setContentView(LayoutIds.layoutProtocol4);
    }
}
