/*
 * Builds short strings (fixed durations, a year offset from the current year, the process name and
 * the screen width in inches) and writes each one, followed by the method's numeric suffix, into a
 * file that must already exist. No method calls another, no state is kept in fields, and onCreate
 * calls none of them. Methods share files only by path: every writeBirthYear method targets the
 * same relative file "birth", so whichever runs last decides its content, while each other method
 * uses its own path. I/O failures are printed and swallowed, so a caller cannot tell whether
 * anything was written.
 */
package com.renvitor.shujian.feature.Args0;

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
 * An Activity whose only lifecycle work is in onCreate. The public write methods take effect only
 * when something outside this class invokes them on an instance.
 */
public class Schema3Activity extends Activity {

    /**
     * Writes "31分45秒1905" to the relative file birth_1905. A relative path resolves against the
     * process's working directory.
     */
    public void writeDuration1905(){
        // Once a String operand appears, + means concatenation, so the numbers are never summed:
        // 31, 分, 45 and 秒 are joined as text.
        String result = 31 + "分" + 45 + "秒";
        File file = new File("birth_1905");
        // The exists() check means the method never creates the file. If the file is absent,
        // nothing is written and nothing is printed.
        if (file.exists()) {
            try {
                // FileWriter opened without the append flag truncates the file. The append call
                // below therefore writes the file's whole new content rather than adding to old
                // text.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"1905");
                fileWriter.close();
            } catch (IOException e) {
                // Write failures are only printed, and the method returns normally either way.
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "<current year minus 2408>-01-01" followed by "2408" into the shared file "birth".
     */
    public void writeBirthYear2408(){
        // SimpleDateFormat("yyyy") gives the year in the default time zone, which is parsed back
        // to an int and reduced by 2408. While the year is below 2408 the result is negative, so
        // the string starts with a minus sign.
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 2408);
        String birthplace = money+"-01-01";
        // writeBirthYear582 uses this same path, and each write truncates the file, so only the
        // most recent call's string remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"2408");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Below Android P, reads the process name from /proc and writes it plus "831" to
     * /sdcard/pid_831.txt. On P and above the name is fetched but nothing is written, because the
     * file step sits only in the else branch.
     */
    public void writePidCmdline831(){
        String processName = "";
        // Application.getProcessName() is available only from API 28, so the version check must
        // come before calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // If cmdline cannot be opened, the FileNotFoundException (an IOException) jumps to
                // the outer catch and skips the write.
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                // readLine stops only at a line break, while cmdline separates arguments with NUL
                // characters, so the whole command line ends up in one string. On an empty file
                // readLine returns null, and the concatenation below then writes "null831".
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_831.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"831");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers opening and reading cmdline. The inner catch covers only
                // the write.
                e.printStackTrace();
            }
        }

    }


    public void writePidCmdline6739(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6739.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"6739");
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
     * Writes the screen's physical width in inches, followed by "4187", to /sdcard/prefs_4187.pf
     * if that file exists.
     */
    public void writeScreenDensity4187(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Pixels divided by horizontal dots per inch gives inches. For example, 1080 px at 400 dpi
        // is 2.7, which is written as "2.74187" because the float's text runs straight into the
        // suffix.
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4187.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"4187");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as writeDuration1905 plus an hours part: writes "1小时8分53秒4133" to birth_4133.
     */
    public void writeDuration4133(){
        String result = 1 + "小时" + 8 + "分" + 53 + "秒";
        File file = new File("birth_4133");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"4133");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "1小时38分32秒5912" to the relative file birth_5912, only if it already exists.
     */
    public void writeDuration5912(){
        String result = 1 + "小时" + 38 + "分" + 32 + "秒";
        File file = new File("birth_5912");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"5912");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Differs from writeScreenDensity4187 only in the path /sdcard/prefs_2685.pf and the "2685"
     * suffix.
     */
    public void writeScreenDensity2685(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2685.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"2685");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "2小时36分48秒9408" to birth_9408.
     */
    public void writeDuration9408(){
        String result = 2 + "小时" + 36 + "分" + 48 + "秒";
        File file = new File("birth_9408");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"9408");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the width in inches plus "2595" to /sdcard/prefs_2595.pf.
     */
    public void writeScreenDensity2595(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2595.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"2595");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Same flow as writePidCmdline831, using pid_4818.txt and suffix "4818". On API 28 and above
     * it writes nothing.
     */
    public void writePidCmdline4818(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_4818.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"4818");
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
     * Writes "1小时9分12秒4152" to birth_4152.
     */
    public void writeDuration4152(){
        String result = 1 + "小时" + 9 + "分" + 12 + "秒";
        File file = new File("birth_4152");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"4152");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes "2小时30分41秒9041" to birth_9041.
     */
    public void writeDuration9041(){
        String result = 2 + "小时" + 30 + "分" + 41 + "秒";
        File file = new File("birth_9041");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"9041");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the width in inches plus "1288" to /sdcard/prefs_1288.pf.
     */
    public void writeScreenDensity1288(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1288.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"1288");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the cmdline name plus "3227" to pid_3227.txt, only below API 28 and only if that file
     * exists.
     */
    public void writePidCmdline3227(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3227.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"3227");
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
     * Identical to writePidCmdline3227 except for the path pid_9684.txt and the suffix "9684".
     */
    public void writePidCmdline9684(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_9684.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"9684");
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
     * With no hours part the text is just minutes and seconds: "14分5秒845" is written to birth_845.
     */
    public void writeDuration845(){
        String result = 14 + "分" + 5 + "秒";
        File file = new File("birth_845");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(result+"845");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Subtracts 582 instead of 2408. Writing the same "birth" file as writeBirthYear2408 means the
     * two calls overwrite each other.
     */
    public void writeBirthYear582(){
        String money = "" + (Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())).intValue() - 582);
        String birthplace = money+"-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthplace+"582");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Writes the cmdline name plus "8712" to pid_8712.txt below API 28.
     */
    public void writePidCmdline8712(){
        String processName = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                FileReader reader = new FileReader("/proc/" + pid + "/cmdline");
                BufferedReader bufferedReader = new BufferedReader(reader);
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8712.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(processName+"8712");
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
     * Writes the width in inches plus "2380" to /sdcard/prefs_2380.pf.
     */
    public void writeScreenDensity2380(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float screenSize = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_2380.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(screenSize+"2380");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The framework requires super.onCreate to run before any other setup, which is why it comes
     * before setContentView inflates the layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activitySchema3);
    }
}
