/*
 * Defines an activity whose onCreate only sets its layout, alongside standalone public methods
 * that each turn one value into text and write it over an existing file. The values are a fixed
 * hour, minute and second triple or minute and second pair, the current year minus a constant, the
 * screen width in inches, and the current process name. Each method ends the text with the digits
 * from its own name. No fields are shared. Every birth-year method writes to the same relative
 * birth file, so the order of calls decides which text it ends up holding.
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
 * The record methods do not depend on each other or on the activity lifecycle. onCreate does not
 * invoke any of them.
 */
public class Pointer19Activity extends Activity {

    /**
     * Writes widthPixels divided by xdpi, the screen width in inches, followed by 9674, into
     * prefs_9674.pf if that file exists.
     */
    public void writeScreenRatioRecord9674() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The int width is promoted to float because xdpi is a float. For example, 1440 pixels at
        // 560 dpi gives 2.5714285.
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_9674.pf");

        // Without an existing file the method does nothing. It never creates prefs_9674.pf.
        if(file.exists()) {
            try {
                // Constructing the FileWriter without the append flag empties the file first, so
                // each call replaces the earlier content.
                FileWriter writer = new FileWriter(file);
                writer.append(x + "9674");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches record for prefs_9042.pf with suffix 9042.
     */
    public void writeScreenRatioRecord9042() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_9042.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "9042");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the fixed hour, minute and second with the unit characters 小时, 分 and 秒, giving
     * 2小时2分8秒, then appends 7328.
     */
    public void writeHourMinuteSecondRecord7328() {
        int hour = 2;
        int minute = 2;
        int second = 8;
        String timeStr = hour + "小时" + minute + "分" + second + "秒";

        // Relative path, resolved against the process working directory.
        File file = new File("birth_7328");

        // The file must already exist, because the method only overwrites and never creates.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "7328");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Finds the process name. Only the branch taken below Android P writes it, to pid_246.txt;
     * from P on the method stops after Application.getProcessName.
     */
    public void writeProcessNameRecord246() {
        String processName = "";
        // Application.getProcessName is available only from API level 28, so the check picks
        // between it and procfs.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The cmdline file separates arguments with NUL bytes and has no newline, so
                // readLine returns its whole content. For an empty file it returns null, which
                // string concatenation turns into the text null.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_246.txt");

                if(file.exists()) {
                    // Opened outside the inner try, so an exception from opening falls to the
                    // outer catch rather than the inner one.
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "246");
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
     * Writes 2小时25分15秒8715 into birth_8715 if that file exists.
     */
    public void writeHourMinuteSecondRecord8715() {
        int hour = 2;
        int minute = 25;
        int second = 15;
        String timeStr = hour + "小时" + minute + "分" + second + "秒";

        File file = new File("birth_8715");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "8715");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Subtracts 2980 from the current year as formatted by SimpleDateFormat and writes the result
     * as a January 1 date followed by 2980.
     */
    public void writeBirthYearRecord2980() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        // Integer.valueOf parses the formatted year string. The result goes negative for a year
        // below 2980, and the minus sign stays in the text.
        int year = Integer.valueOf(birthYear) - 2980;

        // For a formatted year Y this builds (Y minus 2980)-01-01. The suffix is then attached
        // directly, giving (Y minus 2980)-01-012980.
        String birth = year + "-01-01";

        // This birth file is shared with the other birth-year methods, so the last method to run
        // overwrites the rest.
        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "2980");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Process-name record for pid_6211.txt. Nothing is written from Android P on.
     */
    public void writeProcessNameRecord6211() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6211.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "6211");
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
     * Process-name record for pid_8285.txt, with the name followed by 8285.
     */
    public void writeProcessNameRecord8285() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8285.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "8285");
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
     * Process-name record for pid_3864.txt, written only below Android P when the file exists.
     */
    public void writeProcessNameRecord3864() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3864.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "3864");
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
     * Writes 2小时0分23秒7223. A zero minute still appears as 0分 because the ints are concatenated
     * without formatting.
     */
    public void writeHourMinuteSecondRecord7223() {
        int hour = 2;
        int minute = 0;
        int second = 23;
        String timeStr = hour + "小时" + minute + "分" + second + "秒";

        File file = new File("birth_7223");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "7223");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Birth-year record using 7541, written over the shared birth file.
     */
    public void writeBirthYearRecord7541() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 7541;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "7541");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Process-name record for pid_3355.txt, with suffix 3355.
     */
    public void writeProcessNameRecord3355() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_3355.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "3355");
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
     * Process-name record for pid_6222.txt, with suffix 6222.
     */
    public void writeProcessNameRecord6222() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6222.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "6222");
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
     * Width-in-inches record for prefs_1563.pf with suffix 1563.
     */
    public void writeScreenRatioRecord1563() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_1563.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "1563");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 51分56秒3116 into birth_3116.
     */
    public void writeMinuteSecondRecord3116() {
        int minute = 51;
        int second = 56;
        String timeStr = minute + "分" + second + "秒";

        File file = new File("birth_3116");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "3116");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Width-in-inches record for prefs_307.pf. A width of 2.5 inches would be written as 2.5307,
     * because the suffix directly follows the float text.
     */
    public void writeScreenRatioRecord307() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float x = displayMetrics.widthPixels / displayMetrics.xdpi;

        File file = new File("/sdcard/prefs_307.pf");

        if(file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(x + "307");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name record for pid_1249.txt, written only on the pre-P branch.
     */
    public void writeProcessNameRecord1249() {
        String processName = "";
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_1249.txt");

                if(file.exists()) {
                    FileWriter writer = new FileWriter(file);
                    try {
                        writer.append( processName + "1249");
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
     * Writes 4分57秒297. Single-digit minutes are not zero-padded.
     */
    public void writeMinuteSecondRecord297() {
        int minute = 4;
        int second = 57;
        String timeStr = minute + "分" + second + "秒";

        File file = new File("birth_297");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "297");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Birth-year record using 2136, replacing any text already in the birth file.
     */
    public void writeBirthYearRecord2136() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());

        int year = Integer.valueOf(birthYear) - 2136;

        String birth = year + "-01-01";

        File file = new File("birth");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(birth + "2136");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }


    }

    /**
     * Writes 1小时11分18秒4278 into birth_4278 if that file exists.
     */
    public void writeHourMinuteSecondRecord4278() {
        int hour = 1;
        int minute = 11;
        int second = 18;
        String timeStr = hour + "小时" + minute + "分" + second + "秒";

        File file = new File("birth_4278");

        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(timeStr + "4278");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Calls the superclass before setting the content view from LayoutIds, in the order Activity
     * requires. No record methods run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.pointer19Layout);
    }
}
