/*
 * Hosts an Activity that only inflates a layout in onCreate. Its public methods stand apart from
 * one another and from the lifecycle: each computes a string and passes it to a FileWriter,
 * returning early when the target file does not already exist. The strings are fixed
 * hour/minute/second or minute/second text, the current year minus an offset, the process command
 * line read from /proc on releases below API 28, or the system display width in pixels divided by
 * horizontal dpi. No fields are shared, but all saveBirthYear variants open one relative file
 * named birth, each truncating what the last one left. IOExceptions are printed and swallowed.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Port0Activity extends Activity {

    /**
     * The superclass call must come first; the layout id comes from LayoutIds.sin.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.sin);
    }
public void saveScreenRatio1() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
// The 1F factor forces float arithmetic, so 1080 px over 400 xdpi gives 2.7, not the 2 that
// integer division would give; the written text is 2.78431.
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_8431.pf";
File file = new File(filePath);
// Only an existing file is opened; absence is a silent return, never a creation.
if (!file.exists()) return;
// Opening truncates; append here adds only to this writer's own output.
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "8431"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
/**
 * Same ratio computation, written to prefs_626.pf with suffix 626.
 */
public void saveScreenRatio2() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_626.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "626"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveUptimeText1() {
// A zero minute count is written as 0, not 00, giving 1小时0分24秒3624.
String birthContent=(1)+"小时"+(0)+"分"+(24)+"秒";
// The relative path resolves against the process's working directory.
File file = new File("birth_3624");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "3624");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same ratio, suffix 6107; an xdpi of 0 would produce Infinity6107.
 */
public void saveScreenRatio3() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_6107.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "6107"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveProcessCmdline1() {
        // From API 28 only Application.getProcessName is called; earlier releases copy this
        // process's own /proc cmdline line to /sdcard/pid_6963.txt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns the NUL-separated arguments as one string, or null for an empty
                // file, which would be written as null6963.
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_6963.txt";
                File file = new File(filePath);
                // This return happens after /proc has been read, so a missing target still costs
                // the read.
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "6963");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
public void saveBirthYear1() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
// Offset 5039: a year of 5000 gives -39, written as -39-01-015039.
String nowYear = format.format(new Date());
String birthYear = (Integer.valueOf(nowYear)-5039)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "5039");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}
/**
 * Writes 2小时11分4秒7864 to birth_7864.
 */
public void saveUptimeText2() {
String birthContent=(2)+"小时"+(11)+"分"+(4)+"秒";
File file = new File("birth_7864");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "7864");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveBirthYear2() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 7408: a year of 5000 gives -2408, written as -2408-01-017408.
String birthYear = (Integer.valueOf(nowYear)-7408)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "7408");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}
public void saveBirthYear3() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 3344: a year of 5000 gives 1656, written as 1656-01-013344.
String birthYear = (Integer.valueOf(nowYear)-3344)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "3344");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeText3() {
// Writes 2小时25分55秒8755.
String birthContent=(2)+"小时"+(25)+"分"+(55)+"秒";
File file = new File("birth_8755");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "8755");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same ratio, suffix 7670.
 */
public void saveScreenRatio4() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_7670.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "7670"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveBirthYear4() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 8799: a year of 5000 gives -3799.
String birthYear = (Integer.valueOf(nowYear)-8799)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "8799");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same ratio, suffix 2567.
 */
public void saveScreenRatio5() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_2567.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "2567"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveBirthYear5() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 9875: a year of 5000 gives -4875, written as -4875-01-019875.
String birthYear = (Integer.valueOf(nowYear)-9875)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "9875");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}
/**
 * Same /proc copy, to pid_954.txt with suffix 954.
 */
public void saveProcessCmdline2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_954.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "954");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
/**
 * Same /proc copy, to pid_5561.txt.
 */
public void saveProcessCmdline3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_5561.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "5561");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
public void saveBirthYear6() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 669: a year of 5000 gives 4331, written as 4331-01-01669.
String birthYear = (Integer.valueOf(nowYear)-669)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "669");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeMinutes1() {
// Minute/second form with no hour part; the text is 2分42秒162.
String birthContent=(2)+"分"+(42)+"秒";
File file = new File("birth_162");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "162");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeMinutes2() {
// Writes 10分51秒651 to birth_651, only if that file exists.
String birthContent=(10)+"分"+(51)+"秒";
File file = new File("birth_651");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "651");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same /proc copy, to pid_9086.txt with suffix 9086; on API 28 and above it writes nothing.
 */
public void saveProcessCmdline4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_9086.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "9086");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
