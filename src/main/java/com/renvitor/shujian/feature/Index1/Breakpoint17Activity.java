/*
 * Gathers small pieces of device and process data, such as the process command line, the screen
 * width in inches, fixed "minutes and seconds" texts and a year offset, and writes each one with a
 * numeric suffix into a file, but only if that file already exists. Only onCreate is called by the
 * framework. The other public methods are independent, keep no state between calls, and can be
 * called in any order. Most methods use their own target file, but both writeBirthYearOffset
 * methods write to the same relative file "birth", so whichever runs last decides its content.
 */
package com.renvitor.shujian.feature.Index1;

import res.LayoutIds;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.util.DisplayMetrics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Breakpoint17Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The layout id comes from LayoutIds; no view is looked up here, and none of the write
        // methods depend on it.
        setContentView(LayoutIds.activityBreakpoint17);
    }

    /**
     * On API 28 and later this method only calls Application.getProcessName() and writes nothing.
     * Below that, it reads the process command line from procfs and writes it, followed by "122",
     * into /sdcard/pid_122.txt.
     */
    public void writeProcessCmdline122(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                // /proc/<pid>/cmdline holds NUL-separated arguments with no trailing newline, so
                // readLine returns the whole content. An empty file gives null, which then becomes
                // the text "null122". The reader is closed right after the read.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                // The absolute path ties this method to shared external storage, so it needs
                // whatever storage access the running API level requires.
                File file=new File("/sdcard/pid_122.txt");
                // A missing file is never created; the method then does nothing further.
                if(file.exists()) {
                    try {
                        // FileWriter(File) opens without append mode, so any earlier content is
                        // truncated. The later append call therefore writes from the start of the
                        // file and does not add to it.
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "122");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer handler catches failures of the procfs read, including
                // FileNotFoundException from FileReader. Write failures are caught separately by
                // the inner handler.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs flow as writeProcessCmdline122, but it targets pid_5812.txt and uses the suffix
     * "5812".
     */
    public void writeProcessCmdline5812(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_5812.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "5812");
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
     * The duration is hard-coded and not measured. String concatenation turns it into "19分5秒", and
     * the method writes "19分5秒1145".
     */
    public void writeUptime19m5s(){
        String detail=""+19+"分"+5+"秒";
        // A relative path resolves against the process working directory, not the app's private
        // files directory, so whether the exists check passes depends on that directory.
        File file=new File("birth_1145");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "1145");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeUptime42m26s(){
        String detail=""+42+"分"+26+"秒";
        File file=new File("birth_2546");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "2546");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeUptime20m18s(){
        String detail=""+20+"分"+18+"秒";
        File file=new File("birth_1218");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "1218");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Subtracts 2291 from the current year and builds a January-first date string from the result.
     * If the format yields Y, the file gets (Y-2291)+"-01-01"+"2291". Any Y below 2291 makes the
     * year negative, so the text starts with a minus sign.
     */
    public void writeBirthYearOffset2291(){
        // Pattern "yyyy" formats the calendar year. Integer.valueOf parses that text back into a
        // number before the subtraction.
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-2291));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "2291");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * widthPixels divided by xdpi gives the physical screen width in inches. For example, 1080 px
     * at 432 dpi gives 2.5, so the file receives "2.58279".
     */
    public void writeScreenRatio8279(){
        // Resources.getSystem() gives the system-wide metrics, not this Activity's configuration,
        // so an app-level display override does not change the result.
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_8279.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"8279");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour-based variant of the fixed duration text. It writes "1小时32分29秒5549" to the relative
     * file birth_5549.
     */
    public void writeUptime1h32m29s(){
        String detail=""+1+"小时"+32+"分"+29+"秒";
        File file=new File("birth_5549");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "5549");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "28分24秒1704" to birth_1704, using the same exists-then-truncate rule as the other
     * duration methods.
     */
    public void writeUptime28m24s(){
        String detail=""+28+"分"+24+"秒";
        File file=new File("birth_1704");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "1704");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时58分32秒7112" to birth_7112.
     */
    public void writeUptime1h58m32s(){
        String detail=""+1+"小时"+58+"分"+32+"秒";
        File file=new File("birth_7112");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "7112");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width-in-inches calculation as writeScreenRatio8279, with the file prefs_6316.pf and
     * the suffix "6316".
     */
    public void writeScreenRatio6316(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_6316.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"6316");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时58分26秒7106" to birth_7106.
     */
    public void writeUptime1h58m26s(){
        String detail=""+1+"小时"+58+"分"+26+"秒";
        File file=new File("birth_7106");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "7106");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes widthPixels/xdpi followed by "1024" to /sdcard/prefs_1024.pf.
     */
    public void writeScreenRatio1024(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_1024.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"1024");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes widthPixels/xdpi followed by "8890" to /sdcard/prefs_8890.pf.
     */
    public void writeScreenRatio8890(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_8890.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"8890");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Procfs variant using pid_4474.txt and the suffix "4474". On API 28 and later it writes
     * nothing.
     */
    public void writeProcessCmdline4474(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_4474.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "4474");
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
     * Writes widthPixels/xdpi followed by "4357" to /sdcard/prefs_4357.pf.
     */
    public void writeScreenRatio4357(){
        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float ratio=(float) (dm.widthPixels)/dm.xdpi;
        File file=new File("/sdcard/prefs_4357.pf");
        if(file.exists()){
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio+"4357");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 6111 from the year and writes to the shared file "birth", so it replaces whatever
     * writeBirthYearOffset2291 left there. With formatted year Y, the text is
     * (Y-6111)+"-01-01"+"6111".
     */
    public void writeBirthYearOffset6111(){
        String year=""+((Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()))-6111));
        String date=year+"-01-01";
        File file=new File("birth");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(date + "6111");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Procfs variant using pid_4983.txt and the suffix "4983".
     */
    public void writeProcessCmdline4983(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_4983.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "4983");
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
     * Procfs variant using pid_6192.txt and the suffix "6192".
     */
    public void writeProcessCmdline6192(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String name = reader.readLine();
                reader.close();
                File file=new File("/sdcard/pid_6192.txt");
                if(file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(name + "6192");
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
     * Writes "1小时7分12秒4032" to birth_4032. Minutes below ten are not zero-padded, because the
     * values are concatenated as plain ints.
     */
    public void writeUptime1h7m12s(){
        String detail=""+1+"小时"+7+"分"+12+"秒";
        File file=new File("birth_4032");
        if(file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(detail + "4032");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
}
