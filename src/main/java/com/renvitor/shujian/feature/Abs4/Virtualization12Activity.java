/*
 * Holds a set of public methods, each of which overwrites an existing file with a generated
 * string; a method writes nothing when its target file is missing. The sources are the process
 * command line on pre-28 APIs, fixed hours/minutes/seconds texts, the formatted current year minus
 * a constant, and the display width in inches. Each string ends with the method's numeric suffix,
 * which most methods also use in the target file name. The methods keep no shared fields and call
 * one another nowhere, and onCreate only sets the layout, so any caller decides when each runs.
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

public class Virtualization12Activity extends Activity {

    /**
     * On API 28 and later it only queries the process name and discards it. Below that it copies
     * the first line of /proc/<pid>/cmdline plus "7007" into /sdcard/pid_7007.txt.
     */
    public void writeProcessIdFile() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // If the procfs entry cannot be opened, the FileNotFoundException falls into the
                // outer catch and nothing is written.
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // This can be null when cmdline is empty, in which case the written text is
                // "null7007". Otherwise it holds the NUL-separated command line.
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_7007.txt";
                File newFile = new File(newFilePath);
                // The existence check means the method never creates the file; it only rewrites
                // one that is already there.
                if (newFile.exists()) {
                    try {
                        // new FileWriter(File) truncates the existing file, so the appended text
                        // replaces the whole previous content.
                        new FileWriter(newFile).append(appName + "7007").close();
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
     * Writes the concatenated text "36分35秒2195" to the relative path birth_2195. That path is
     * resolved against the process's working directory.
     */
    public void writeElapsedTimeFile() {
        String appRunningTime = 36 + "分" + 35 + "秒";
        String newFilePath = "birth_2195";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "2195").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour-less variant. It writes "33分54秒2034" into birth_2034.
     */
    public void writeElapsedTimeFileTenth() {
        String appRunningTime = 33 + "分" + 54 + "秒";
        String newFilePath = "birth_2034";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "2034").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Hour-less variant. It writes "27分38秒1658" into birth_1658.
     */
    public void writeElapsedTimeFileEighth() {
        String appRunningTime = 27 + "分" + 38 + "秒";
        String newFilePath = "birth_1658";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "1658").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant with an hour part. Left-to-right concatenation gives "2小时2分28秒", and the file
     * birth_7348 receives "2小时2分28秒7348".
     */
    public void writeElapsedTimeFileFourth() {
        String appRunningTime = 2 + "小时" + 2 + "分" + 28 + "秒";
        String newFilePath = "birth_7348";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "7348").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * It writes "1小时51分37秒6697" into birth_6697.
     */
    public void writeElapsedTimeFileFifth() {
        String appRunningTime = 1 + "小时" + 51 + "分" + 37 + "秒";
        String newFilePath = "birth_6697";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "6697").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_5490.txt and suffix 5490.
     */
    public void writeProcessIdFileSecond() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_5490.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "5490").close();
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
     * It writes "1小时51分47秒6707" into birth_6707, which differs from the method above only in
     * seconds, suffix and path.
     */
    public void writeElapsedTimeFileSixth() {
        String appRunningTime = 1 + "小时" + 51 + "分" + 47 + "秒";
        String newFilePath = "birth_6707";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "6707").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats today's date with the pattern "yyyy", parses it to an int and subtracts 7785.
     */
    public void writeBirthYearFile() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // For a formatted year Y the result is Y-7785. This is negative while Y is smaller, so the
        // written text begins with a minus sign.
        int birthYear = currentYear - 7785;
        String birthFilePathContent = birthYear + "-01-01";
        // All birth-year methods here write the same relative path "birth". Because each writer
        // truncates the file, the last one to run wins.
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                // No separator precedes the suffix, so the output reads "<year>-01-017785".
                new FileWriter(newFile).append(birthFilePathContent + "7785").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * It writes "1小时58分30秒7110" into birth_7110.
     */
    public void writeElapsedTimeFileSeventh() {
        String appRunningTime = 1 + "小时" + 58 + "分" + 30 + "秒";
        String newFilePath = "birth_7110";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "7110").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_7531.txt and suffix 7531.
     */
    public void writeProcessIdFileThird() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_7531.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "7531").close();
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
     * It writes "2小时1分2秒7262" into birth_7262. The small single-digit fields are not zero-padded
     * by the concatenation.
     */
    public void writeElapsedTimeFileEighth2() {
        String appRunningTime = 2 + "小时" + 1 + "分" + 2 + "秒";
        String newFilePath = "birth_7262";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "7262").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_9741.txt and suffix 9741.
     */
    public void writeProcessIdFileFourth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_9741.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "9741").close();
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
     * Same procedure as writeProcessIdFile, with target /sdcard/pid_5873.txt and suffix 5873.
     */
    public void writeProcessIdFileFifth() {
        if (Build.VERSION.SDK_INT >= 28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader br = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String appName = br.readLine();
                br.close();
                String newFilePath = "/sdcard/pid_5873.txt";
                File newFile = new File(newFilePath);
                if (newFile.exists()) {
                    try {
                        new FileWriter(newFile).append(appName + "5873").close();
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
     * Same as writeBirthYearFile with constant 2962, into the shared "birth" file.
     */
    public void writeBirthYearFileSecond() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 2962;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "2962").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile with constant 627. For a four-digit formatted year the result is
     * positive, so the text has no leading minus.
     */
    public void writeBirthYearFileThird() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 627;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "627").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthYearFile with constant 1748, into the shared "birth" file.
     */
    public void writeBirthYearFileFourth() {
        int currentYear = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        int birthYear = currentYear - 1748;
        String birthFilePathContent = birthYear + "-01-01";
        String newFilePath = "birth";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(birthFilePathContent + "1748").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * It writes "1小时34分29秒5669" into birth_5669.
     */
    public void writeElapsedTimeFileNinth() {
        String appRunningTime = 1 + "小时" + 34 + "分" + 29 + "秒";
        String newFilePath = "birth_5669";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "5669").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Divides the system display's width in pixels by its horizontal dpi to get the width in
     * inches, then writes it to /sdcard/prefs_6796.pf.
     */
    public void writeScreenRatioFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Integer-by-float division yields a float. For example, 1440 px at 480 dpi gives 3.0, and
        // the written text is "3.06796".
        float xdpi = displayMetrics.widthPixels / displayMetrics.xdpi;
        String newFilePath = "/sdcard/prefs_6796.pf";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(xdpi + "6796").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * It writes "2小时16分46秒8206" into birth_8206.
     */
    public void writeElapsedTimeFileTenth2() {
        String appRunningTime = 2 + "小时" + 16 + "分" + 46 + "秒";
        String newFilePath = "birth_8206";
        File newFile = new File(newFilePath);
        if (newFile.exists()) {
            try {
                new FileWriter(newFile).append(appRunningTime + "8206").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Lifecycle entry point. It only inflates the layout through LayoutIds and leaves every write
     * method uncalled.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.virtualization12Activity);
    }
}
