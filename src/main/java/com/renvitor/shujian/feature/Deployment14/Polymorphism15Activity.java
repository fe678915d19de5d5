/*
 * Public methods each build one value and write it, with a trailing numeric suffix, into a file
 * only if that file already exists. The values are a screen width in inches, a year equal to the
 * current formatted year minus a constant, a fixed hours-minutes-seconds text, or the process
 * name. The methods keep no shared state and are independent, so the call order does not matter.
 * Nothing inside the class calls them, and onCreate only sets the activity_polymorphism15 layout.
 * The birth-year methods all target the same relative file named birth, as do the matching methods
 * of Params7Activity.
 */
package com.renvitor.shujian.feature.Deployment14;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Polymorphism15Activity extends Activity {
    /**
     * Formats the current time with yyyy, parses it and subtracts 4685, then writes year-01-01
     * followed by 4685. For a formatted year Y, the text is (Y-4685)-01-014685, with a leading
     * minus sign.
     */
    public void saveBirthYear4685(){
        int age = 4685;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        // This parse sits outside the try, and only IOException is caught, so any exception here
        // reaches the caller.
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        // A relative path, resolved against the process working directory rather than a fixed
        // directory.
        File file = new File("birth");
        if(file.exists()) {
            try {
                // Opening without append mode clears the existing file, so append writes into an
                // empty file.
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "4685");
                writer.close();
            } catch (IOException e) {
                // A failure is only printed, and the method returns without telling the caller.
                e.printStackTrace();
            }
        }
    }
    /**
     * Gets the process name by platform level. On API 28 and above it calls
     * Application.getProcessName and keeps the result in an unused local. Below 28 it reads
     * /proc/<pid>/cmdline and writes that line plus 3554 to pid_3554.txt.
     */
    public void savePidCmdline3554(){
        // getProcessName is available only from API 28, so earlier releases read the kernel's
        // per-process cmdline file instead.
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // A failed open or read here is handled by the outer catch, so the target file is
                // then left untouched.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_3554.txt");
                if(file.exists()) {
                    // Write errors are caught separately from the read above, but both are only
                    // printed.
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "3554");
                        writer.close();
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
     * Chains concat calls from an empty string to form 2小时45分36秒, meaning hours, minutes and
     * seconds. The output is always 2小时45分36秒9936, written to birth_9936.
     */
    public void saveDuration9936(){
        String duration = "";
        duration = duration.concat("2" + "小时").concat("45" + "分").concat("36" + "秒");
        // The method never creates this file. Writing happens only when it already exists.
        File file = new File("birth_9936");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "9936");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration text, giving 2小时16分12秒8172 in birth_8172.
     */
    public void saveDuration8172(){
        String duration = "";
        duration = duration.concat("2" + "小时").concat("16" + "分").concat("12" + "秒");
        File file = new File("birth_8172");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "8172");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name logic as savePidCmdline3554, but it targets pid_1717.txt with the suffix
     * 1717.
     */
    public void savePidCmdline1717(){
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_1717.txt");
                if(file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1717");
                        writer.close();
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
     * Fixed duration text, giving 1小时50分21秒6621 in birth_6621.
     */
    public void saveDuration6621(){
        String duration = "";
        duration = duration.concat("1" + "小时").concat("50" + "分").concat("21" + "秒");
        File file = new File("birth_6621");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "6621");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same birth-year scheme with 1660. For a formatted year Y, it writes (Y-1660)-01-01 followed
     * by 1660.
     */
    public void saveBirthYear1660(){
        int age = 1660;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "1660");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Divides the system display width in pixels by the horizontal dpi to get inches. For example,
     * 720 pixels at 320 dpi gives 2.25, so the file receives 2.257537.
     */
    public void saveWidthRatio7537(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the quotient is computed in floating point.
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_7537.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                // The ratio and suffix are joined with no separator, as 2.25 and 7537 become
                // 2.257537.
                writer.append("" + widthRatio + "7537");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration text, giving 2小时28分55秒8935 in birth_8935.
     */
    public void saveDuration8935(){
        String duration = "";
        duration = duration.concat("2" + "小时").concat("28" + "分").concat("55" + "秒");
        File file = new File("birth_8935");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "8935");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration text, giving 1小时14分57秒4497 in birth_4497.
     */
    public void saveDuration4497(){
        String duration = "";
        duration = duration.concat("1" + "小时").concat("14" + "分").concat("57" + "秒");
        File file = new File("birth_4497");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "4497");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_9994.pf and the suffix 9994.
     */
    public void saveWidthRatio9994(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_9994.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "9994");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Minutes and seconds only: the method writes 3分42秒222 into birth_222, with no zero-padding on
     * the minutes.
     */
    public void saveDuration222(){
        String duration = "";
        duration = duration.concat("3" + "分").concat("42" + "秒");
        File file = new File("birth_222");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "222");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_802.pf. For 2.25 inches, the file gets 2.25802.
     */
    public void saveWidthRatio802(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_802.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "802");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same width-ratio scheme, with prefs_8481.pf and the suffix 8481.
     */
    public void saveWidthRatio8481(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_8481.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "8481");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration text, giving 2小时41分4秒9664 in birth_9664. The seconds value 4 is written
     * without padding.
     */
    public void saveDuration9664(){
        String duration = "";
        duration = duration.concat("2" + "小时").concat("41" + "分").concat("4" + "秒");
        File file = new File("birth_9664");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration + "9664");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name logic, with pid_1861.txt and the suffix 1861 below API 28.
     */
    public void savePidCmdline1861(){
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_1861.txt");
                if(file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "1861");
                        writer.close();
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
     * Same birth-year scheme with 2332, writing (Y-2332)-01-01 followed by 2332.
     */
    public void saveBirthYear2332(){
        int age = 2332;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "2332");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same birth-year scheme with 5343, which gives a negative year before -01-015343.
     */
    public void saveBirthYear5343(){
        int age = 5343;
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
        String dateString = formatter.format(currentTime);
        int year = Integer.valueOf(dateString) - age;
        String birth = year + "-01-01";
        File file = new File("birth");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "5343");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same process-name logic, with pid_2154.txt and the suffix 2154 below API 28.
     */
    public void savePidCmdline2154(){
        if(android.os.Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/" + "pid_2154.txt");
                if(file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "2154");
                        writer.close();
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
     * Same width-ratio scheme, with prefs_5184.pf and the suffix 5184.
     */
    public void saveWidthRatio5184(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float widthRatio = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/" + "prefs_5184.pf");
        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append("" + widthRatio + "5184");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Only the layout is set. The save methods stay idle unless something else calls them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // activity_polymorphism15 is read from LayoutIds in the res package.
        setContentView(LayoutIds.activity_polymorphism15);

    }
}
