/*
 * Defines a screen that only inflates activity_middleware18 on creation, alongside public methods
 * that nothing in this class calls. Each method builds a small string and appends a fixed digit
 * suffix to it. The string is the display width in inches, a fixed duration text, a date-shaped
 * text from the current year, or this process's name. A FileWriter receives it only when the
 * target file already exists, so no file is ever created here. The methods share no state, need no
 * call order, and handle IOException by printing its stack trace.
 */
package com.renvitor.shujian.feature.Logging7;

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
 * Holds no fields; all methods are independent and draw only on display metrics, the clock and the
 * process identity.
 */
public class Middleware18Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Skipping the super call makes the framework throw SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout id is taken from res.LayoutIds; the activity never looks up a view.
        setContentView(LayoutIds.activity_middleware18);
        
    }
    public void saveBirthYear() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For a formatted year Y, d = Y − 1735, which is positive for any Y above 1735, so no
        // minus sign appears.
        int d = Integer.valueOf(sdf.format(new Date()))-1735;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        // All year-based methods share the relative file "birth", resolved against the working
        // directory, so the last call decides its content.
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // Overwrite-mode writer; the text is "d-01-01" followed directly by "1735".
                fileWriter.append(str0 + "1735");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveBirthYearStamp() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For year Y, d = Y − 4268 stays negative while Y is below 4268, giving text of the form
        // "-N-01-01".
        int d = Integer.valueOf(sdf.format(new Date()))-4268;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "4268");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenRatioLog() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Pixel width over horizontal dpi is the width in inches, e.g. 1440 / 576.0 = 2.5; float
        // division makes a zero xdpi give Infinity instead of an exception.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "6664" + ".pf";
        File Recordf = new File(path);
        // Only an existing file is opened; otherwise the method returns without doing anything.
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // The suffix is glued straight onto the float, e.g. 2.5 becomes "2.56664".
                fileWriter.append(yD + "6664");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveBirthYearEntry() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For year Y, d = Y − 4939, negative while Y is below 4939; the minus sign survives
        // concatenation.
        int d = Integer.valueOf(sdf.format(new Date()))-4939;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "4939");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationMinSec() {
        // Int meets string first, so this is text "7分20秒", not a sum.
        String str0 = 7 + "分" +20 + "秒";
        // Relative name birth_440, resolved against the process's working directory.
        String path = "birth" + "_" + "440";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "440");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationHourText() {
        // Builds "1小时9分14秒"; no padding, so nine minutes stays one digit.
        String str0 = 1 + "小时" +9 + "分" +14 + "秒";
        String path = "birth" + "_" + "4154";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "4154");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveDurationShort() {
        // Gives "12分38秒" with suffix "758".
        String str0 = 12 + "分" +38 + "秒";
        String path = "birth" + "_" + "758";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "758");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveProcessName() {
        String processName;
        // From API 28 the name comes from Application.getProcessName() and the method stops; only
        // older releases reach the file write.
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes and usually has no
                // newline, so readLine returns it all at once.
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // An empty cmdline makes readLine return null, which concatenation renders as
                // "null3767".
                processName = bufferedReader.readLine();
                bufferedReader.close();
                // The write happens inside the reading try, so a failed read skips it and goes to
                // the outer catch.
                String path = "/sdcard/pid_" + "3767" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                // FileWriter(File) truncates the pid file before this text is appended.
                fileWriter.append(processName + "3767");
                fileWriter.close();
                }catch (IOException e)
                {
                    // This inner catch is reached only by failures opening or writing the pid
                    // file.
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                // Reached only by failures opening or reading cmdline.
                e.printStackTrace();
            }
        }
    }
    public void saveProcessInfo() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the older branch targets pid_2510.txt with suffix "2510".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "2510" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "2510");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveCmdlineRecord() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the older branch targets pid_3838.txt with suffix "3838".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "3838" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "3838");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveBirthYearRecord() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");//设置日期格式
        // For year Y, d = Y − 751, positive here, so the result reads "d-01-01751" with no leading
        // minus.
        int d = Integer.valueOf(sdf.format(new Date()))-751;
        String str0 = "" + d;
        str0 += "-01"+"-01";
        File Recordf = new File("birth");
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "751");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenRecord() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Width in inches, tagged "5546" for prefs_5546.pf.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "5546" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "5546");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void savePidCmdline() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the older branch targets pid_5118.txt with suffix "5118".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "5118" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "5118");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveDurationText() {
        // Produces "41分49秒", then "2509" is appended in the file birth_2509.
        String str0 = 41 + "分" +49 + "秒";
        String path = "birth" + "_" + "2509";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(str0 + "2509");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenRatio() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // The same width-in-inches ratio, tagged "1898".
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "1898" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "1898");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenWidthRatio() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // The same ratio again, sent to prefs_9169.pf only if that file exists.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "9169" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "9169");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenDensity() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Despite the method name, this computes width in inches, not density, and tags it "3508".
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "3508" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "3508");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveScreenDpi() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Also width in inches rather than a dpi value, tagged "9778".
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "9778" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "9778");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
    public void saveProcessCmdline() {
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            // Identical flow; the older branch targets pid_6819.txt with suffix "6819".
            processName = Application.getProcessName();
        } else {
            BufferedReader bufferedReader = null;
            try {
                int pid = android.os.Process.myPid();
                bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                String path = "/sdcard/pid_" + "6819" + ".txt";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(processName + "6819");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public void saveScreenMetrics() {
        DisplayMetrics DM = Resources.getSystem().getDisplayMetrics();
        // Width in inches, e.g. 2.5 is written as "2.54577" to prefs_4577.pf if that file exists.
        float yD = (float) DM.widthPixels / DM.xdpi;
        String path = "/sdcard/prefs_" + "4577" + ".pf";
        File Recordf = new File(path);
        if (Recordf.exists()) {
            
            try{
                FileWriter fileWriter = new FileWriter(Recordf);
                fileWriter.append(yD + "4577");
                fileWriter.close();
                }catch (IOException e)
                {
                    e.printStackTrace();
                }
        }
    }
}
