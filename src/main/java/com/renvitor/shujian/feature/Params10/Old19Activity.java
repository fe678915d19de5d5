/*
 * Holds an activity that only inflates its layout on creation, plus public methods that each build
 * one value and overwrite an existing file with it and a fixed numeric tag. The recurring shapes
 * are the process name, taken from the framework on API 28 and later or from /proc before that;
 * the screen width in inches; a duration label; and a year offset from the current year and
 * written as a date. No state is shared, so calls can come in any order. Every IOException is
 * printed and ignored.
 */
package com.renvitor.shujian.feature.Params10;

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
 * Like Linked8Activity in the same package, it keeps no state between calls.
 */
public class Old19Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The framework setup in super.onCreate must finish before the content view is set.
        super.onCreate(savedInstanceState);
        // Inflates activity_old19 from LayoutIds; onCreate calls none of the methods below.
        setContentView(LayoutIds.activity_old19);
    }

    /**
     * Gets the process name; on API 28 and later it only keeps it in a local, otherwise it reads
     * /proc/<pid>/cmdline and writes it with suffix 8888 into /sdcard/pid_8888.txt if that file
     * exists.
     */
    public void method3() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                // cmdline has NUL-separated arguments and no newline, so readLine returns all of
                // it; an empty file gives null and the text written becomes null8888.
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+8888+".txt");
                // A missing file means no write, because this check keeps FileWriter from creating
                // it.
                if (file.exists()) {
                    try {
                        // Opening without append mode truncates the file before anything is
                        // written.
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"8888");
                        fw.close();

                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Covers a failure to open or read cmdline; the method then returns without
                // writing.
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the label 2小时44分28秒 plus suffix 9868 into the relative file birth_9868.
     */
    public void method11() {
        // The String operand comes second, so every number is converted to text, giving 2小时44分28秒
        // and never a sum.
        String battery = 2 + "小时" + 44 + "分" + 28 + "秒";

        // A relative path is resolved against the process working directory.
        File file = new File("birth_9868");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"9868");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracts 7769 from the current year and writes that year, followed by -01-01 and 7769, to
     * the relative file birth.
     */
    public void method10() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf throws NumberFormatException on non-numeric text, and the IOException
        // handler below does not catch it.
        int BirthYear = Integer.valueOf(birthYear);
        // For any four-digit year below 7769 the result is negative, so the string starts with a
        // minus sign before the digits and -01-01.
        int agoYear =BirthYear-7769;
        String birth = agoYear + "-01-01";

        // Shares the relative name birth with method5, method14, method8, method9 and method6, and
        // each call overwrites it, so the last one wins.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"7769");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year-offset logic with 2702; a four-digit year above 2702 gives a positive result, and
     * one below it a negative result.
     */
    public void method5() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        int agoYear =BirthYear-2702;
        String birth = agoYear + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"2702");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting /sdcard/pid_2017.txt; nothing is written on API 28 and later.
     */
    public void method7() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+2017+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"2017");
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
     * Process-name variant targeting /sdcard/pid_4467.txt.
     */
    public void method15() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+4467+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"4467");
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
     * Writes the screen width in inches into /sdcard/prefs_4043.pf with suffix 4043, only if the
     * file exists.
     */
    public void method18() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float gives a float: 720 pixels at 320 dpi gives 2.25.
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4043.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                // The float's text comes right before the suffix, so 2.25 is written as 2.254043.
                fw.append(screenWidth+"4043");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant subtracting 5502, also overwriting the shared file birth.
     */
    public void method14() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        int agoYear =BirthYear-5502;
        String birth = agoYear + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"5502");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant subtracting 4765, also overwriting birth.
     */
    public void method8() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        int agoYear =BirthYear-4765;
        String birth = agoYear + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"4765");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the label 1小时15分19秒 plus suffix 4519 into the relative file birth_4519.
     */
    public void method19() {
        String battery = 1 + "小时" + 15 + "分" + 19 + "秒";

        File file = new File("birth_4519");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"4519");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting /sdcard/pid_6004.txt.
     */
    public void method1() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+6004+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"6004");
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
     * Year-offset variant subtracting 6181, also overwriting birth.
     */
    public void method9() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        int agoYear =BirthYear-6181;
        String birth = agoYear + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"6181");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the label 1小时28分37秒 plus suffix 5317 into the relative file birth_5317.
     */
    public void method17() {
        String battery = 1 + "小时" + 28 + "分" + 37 + "秒";

        File file = new File("birth_5317");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"5317");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting /sdcard/pid_7923.txt.
     */
    public void method4() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+7923+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"7923");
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
     * Writes the label 1小时56分53秒 plus suffix 7013 into the relative file birth_7013.
     */
    public void method13() {
        String battery = 1 + "小时" + 56 + "分" + 53 + "秒";

        File file = new File("birth_7013");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(battery+"7013");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant targeting /sdcard/pid_1260.txt.
     */
    public void method0() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                BufferedReader cmdlineReader = new BufferedReader(
                        new FileReader("/proc/" + (android.os.Process.myPid())
                                + "/cmdline"));
                String pid_name = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_"+1260+".txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(pid_name+"1260");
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
     * Width variant writing to /sdcard/prefs_5015.pf with suffix 5015.
     */
    public void method2() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_5015.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"5015");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width variant writing to /sdcard/prefs_1182.pf with suffix 1182.
     */
    public void method16() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float screenWidth = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_1182.pf");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(screenWidth+"1182");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year-offset variant subtracting 8025; every four-digit year up to 8024 gives a negative year
     * in the text written to birth.
     */
    public void method6() {
        String birthYear = new SimpleDateFormat("yyyy").format(new Date());
        int BirthYear = Integer.valueOf(birthYear);
        int agoYear =BirthYear-8025;
        String birth = agoYear + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth+"8025");
                fw.close();

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
