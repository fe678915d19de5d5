/*
 * Hosts an Activity whose only lifecycle work is inflating one layout. The other public methods
 * each build a short string and hand it to a FileWriter, but only when the target file already
 * exists, so none of them ever creates a file. They take four shapes: fixed hour/minute/second
 * text, the current year minus an offset, this process's /proc command line on releases below API
 * 28, and the system display width in pixels divided by horizontal dpi. The methods share no
 * fields and may run in any order, but every saveBirthYear variant opens the same relative file
 * named birth, and each open truncates what the previous call left. Each IOException is printed
 * and swallowed, so callers never see a failure.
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

public class Plugin13Activity extends Activity {
    /**
     * Calls the superclass first, as Activity requires, then sets the content view from the
     * LayoutIds.sic resource id; none of the save methods is invoked from here.
     */
    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(LayoutIds.sic);
    }
public void saveUptimeText2() {
// The text is built only from literal numbers, so every call produces the same string; with the
// suffix concatenated directly it reads 2小时19分42秒8382.
String birthContent=(2)+"小时"+(19)+"分"+(42)+"秒";
// A relative path resolves against the process's working directory, not the app's own files
// directory.
File file = new File("birth_8382");
// A missing file makes the method return silently instead of creating it.
if(!file.exists()){
return;
}
try {
// The single-argument constructor opens in overwrite mode, so earlier file content is truncated at
// open; append only adds to what this writer emits.
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "8382");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveBirthYear1() {
// The formatted year is parsed back to an int and 4656 is subtracted. Example: a year of 5000
// gives 344, and the text becomes 344-01-014656, because the suffix follows the day with no
// separator.
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
String birthYear = (Integer.valueOf(nowYear)-4656)+"";
String birthContent= birthYear+"-01-01";
// This is the same relative birth file that every saveBirthYear variant opens.
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "4656");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}
    public void saveProcessCmdline2() {
        // From API 28 (P) only Application.getProcessName is called and no file is touched; below
        // that, this process's own /proc entry is copied to a fixed /sdcard path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                // myPid returns the calling process's id, so the path always names this process's
                // own entry.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // cmdline holds NUL-separated arguments with no trailing newline, so readLine
                // normally returns all of them in one string, NUL bytes included; an empty file
                // yields null, which concatenates as null7767.
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_7767.txt";
                File file = new File(filePath);
                // This return skips the write when the /sdcard target is absent; a /proc file that
                // cannot be opened instead surfaces as FileNotFoundException in the outer catch.
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "7767");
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
 * Same flow as saveProcessCmdline2, differing only in the target file and the suffix 5277.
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
                String filePath = "/sdcard/pid_5277.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "5277");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
public void saveScreenRatio2() {
        // Metrics come from the system-level Resources rather than this activity's context.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
// Multiplying by 1F promotes the int to float, so the division below is floating-point, not
// integer.
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
// Pixels divided by dots per inch gives the width in inches. Example: 1080 px at 400 xdpi gives
// 2.7, written as 2.76122; an xdpi of 0 yields Infinity rather than an exception.
float ratio = w/h;
String filePath = "/sdcard/prefs_6122.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "6122"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveUptimeText4() {
// Fixed text again, giving 1小时57分37秒7057 in birth_7057.
String birthContent=(1)+"小时"+(57)+"分"+(37)+"秒";
File file = new File("birth_7057");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "7057");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveBirthYear2() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 9515: a year of 5000 gives -4515, so the text becomes -4515-01-019515 with a leading
// minus sign.
String birthYear = (Integer.valueOf(nowYear)-9515)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "9515");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}
/**
 * Same /proc copy, to /sdcard/pid_3719.txt with suffix 3719.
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
                String filePath = "/sdcard/pid_3719.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "3719");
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
 * Same ratio as saveScreenRatio2; with identical inputs, calls on the same display write the same
 * number, here followed by 6546.
 */
public void saveScreenRatio3() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_6546.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "6546"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveUptimeText5() {
// The numbers are concatenated as plain ints, so single digits are not zero-padded: 1小时9分46秒4186.
String birthContent=(1)+"小时"+(9)+"分"+(46)+"秒";
File file = new File("birth_4186");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "4186");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same /proc copy, to pid_1112.txt.
 */
public void saveProcessCmdline5() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_1112.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "1112");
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
 * Same /proc copy, to pid_5053.txt.
 */
public void saveProcessCmdline6() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_5053.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "5053");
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
 * Same ratio, suffix 3499.
 */
public void saveScreenRatio4() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_3499.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "3499"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
public void saveBirthYear3() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 3759: a year of 5000 gives 1241, written as 1241-01-013759.
String birthYear = (Integer.valueOf(nowYear)-3759)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "3759");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeText3() {
// Writes 2小时42分44秒9764 under the same exists-only rule.
String birthContent=(2)+"小时"+(42)+"分"+(44)+"秒";
File file = new File("birth_9764");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "9764");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeText6() {
// Writes 2小时20分16秒8416.
String birthContent=(2)+"小时"+(20)+"分"+(16)+"秒";
File file = new File("birth_8416");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "8416");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same /proc copy, to pid_7968.txt.
 */
public void saveProcessCmdline1() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = reader.readLine();
                reader.close();
                String filePath = "/sdcard/pid_7968.txt";
                File file = new File(filePath);
                if (!file.exists()) return;
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(cmdline + "7968");
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
public void saveBirthYear4() {
SimpleDateFormat format = new SimpleDateFormat("yyyy");
String nowYear = format.format(new Date());
// Offset 475 keeps the result positive for any year of 475 or more: 5000 gives 4525, written as
// 4525-01-01475.
String birthYear = (Integer.valueOf(nowYear)-475)+"";
String birthContent= birthYear+"-01-01";
File file = new File("birth");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "475");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

public void saveUptimeText1() {
// Writes 1小时9分27秒4167.
String birthContent=(1)+"小时"+(9)+"分"+(27)+"秒";
File file = new File("birth_4167");
if(!file.exists()){
return;
}
try {
FileWriter writer = new FileWriter(file);
writer.append(birthContent + "4167");
writer.close();
} catch (IOException e) {
e.printStackTrace();
}
}

/**
 * Same ratio, suffix 7061.
 */
public void saveScreenRatio1() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
float w = metrics.widthPixels*1F;
float h = metrics.xdpi*1F;
float ratio = w/h;
String filePath = "/sdcard/prefs_7061.pf";
File file = new File(filePath);
if (!file.exists()) return;
try {  FileWriter writer = new FileWriter(file);
writer.append(ratio + "7061"); 
writer.close();
} 
catch (IOException e) { 
e.printStackTrace();
} 
}
}
