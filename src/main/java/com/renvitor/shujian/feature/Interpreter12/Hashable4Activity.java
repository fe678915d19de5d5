/*
 * An Activity that shows its layout on creation and carries standalone public methods, none
 * invoked inside the class, each forming a small text value and overwriting a file with it only if
 * the file is already there. The values are the current year minus a per-method constant with
 * -01-01 added, the display width divided by horizontal pixel density, fixed hour/minute/second
 * durations, or the process name from /proc below API 28, each followed by the method's own digit
 * suffix. All birth-date methods write the same relative file named birth, so the order of calls
 * decides what it finally holds; every other method has its own path. I/O exceptions are caught
 * and printed, never rethrown.
 */
package com.renvitor.shujian.feature.Interpreter12;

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

public class Hashable4Activity extends Activity {

    /**
     * Only inflates LayoutIds.activityHashable4; none of the write methods is triggered from here.
     */
    @Override public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(LayoutIds.activityHashable4);
    }



    /**
     * Writes the current year minus 5368, then -01-01 and the suffix 5368, into the relative birth
     * file, but only if that file already exists.
     */
    public void writeBirthYear5368() {
        // format yields the year as text in pattern yyyy, Integer.valueOf parses it back, and the
        // subtraction runs on int; a year Y gives Y-5368, which is negative for any year below
        // 5368.
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5368;
        String year = yearInt + "";
        // Month and day are fixed at -01-01, and the suffix added at write time joins the day with
        // no separator, so the text ends in -01-015368.
        String birth = year + "-01-01";
        // The relative name resolves against the working directory, and it is the same file every
        // other birth-date method here writes.
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                // Without the append flag the FileWriter constructor truncates the file, so
                // append() writes into an emptied file.
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "5368");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9144 variant; because it shares the birth file, it replaces what writeBirthYear5368
     * or any other birth-date method left there.
     */
    public void writeBirthYear9144() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 9144;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "9144");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the constant duration 2小时19分38秒 plus 8378 into birth_8378 when that file exists; the
     * text depends on neither input nor time.
     */
    public void writeDuration8378() {
        int first = 2;
        int second = 19;
        int third = 38;
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_8378");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "8378");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads the process name on releases before API 28 and writes it with suffix 3389 into
     * /sdcard/pid_3389.txt if that file is present.
     */
    public void writeProcessName3389() {
        // At API 28 or above only Application.getProcessName() runs, and no file is read or
        // written.
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // cmdline separates arguments with NUL bytes and has no line terminator, so
                // readLine() returns the whole buffer including any NULs; an empty file gives
                // null, written as null3389.
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3389.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "3389");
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
     * Writes the width divided by xdpi, with suffix 6499, into /sdcard/prefs_6499.pf when that
     * file exists.
     */
    public void writeDisplayRatio6499() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        // An int divided by a float gives float division: 720 pixels at xdpi 320.0 yields 2.25,
        // written as 2.256499.
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_6499.pf");
        // A missing file makes the method return without creating anything.
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "6499");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 3416 birth-date variant; the year is positive from 3416 up and negative below it.
     */
    public void writeBirthYear3416() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 3416;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "3416");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display ratio variant for /sdcard/prefs_4449.pf with suffix 4449.
     */
    public void writeDisplayRatio4449() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_4449.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "4449");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_3101.txt with suffix 3101; a failure in the outer try
     * while reading cmdline skips the write entirely.
     */
    public void writeProcessName3101() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                // myPid() returns this process's own id, so the path built below always points at
                // its own cmdline.
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_3101.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "3101");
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
     * Display ratio variant for /sdcard/prefs_4603.pf with suffix 4603.
     */
    public void writeDisplayRatio4603() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_4603.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "4603");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only: writes 24分56秒1496 into birth_1496 when present.
     */
    public void writeDuration1496() {
        int second = 24;
        int third = 56;
        String date = second + "分" + third + "秒";
        File birthInfo = new File("birth_1496");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "1496");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4344 variant writing to the shared birth file.
     */
    public void writeBirthYear4344() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4344;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "4344");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display ratio variant for /sdcard/prefs_948.pf with suffix 948.
     */
    public void writeDisplayRatio948() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_948.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "948");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 8652 variant; the year goes negative for any year below 8652, so the text may begin
     * with a minus sign.
     */
    public void writeBirthYear8652() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8652;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "8652");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Display ratio variant for /sdcard/prefs_6641.pf with suffix 6641.
     */
    public void writeDisplayRatio6641() {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        float xdpi = dm.xdpi;
        float horizontalDpi = screenWidth / xdpi;
        File file = new File("/sdcard/prefs_6641.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(horizontalDpi + "6641");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时43分15秒6195 into birth_6195 when present.
     */
    public void writeDuration6195() {
        int first = 1;
        int second = 43;
        int third = 15;
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_6195");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "6195");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 7298 variant on the shared birth file.
     */
    public void writeBirthYear7298() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7298;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "7298");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时49分37秒6577 into birth_6577 when present.
     */
    public void writeDuration6577() {
        int first = 1;
        int second = 49;
        int third = 37;
        String date = first + "小时" + second + "分" + third + "秒";
        File birthInfo = new File("birth_6577");
        if (birthInfo.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo);
                writer.append(date + "6577");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 5162 variant on the shared birth file; whichever birth-date method runs last decides
     * its contents.
     */
    public void writeBirthYear5162() {
        int yearInt = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 5162;
        String year = yearInt + "";
        String birth = year + "-01-01";
        File birthInfo1 = new File("birth");
        if (birthInfo1.exists()) {
            try {
                FileWriter writer = new FileWriter(birthInfo1);
                writer.append(birth + "5162");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant for /sdcard/pid_954.txt with suffix 954, active only below API 28.
     */
    public void writeProcessName954() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_954.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "954");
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
     * Process-name variant for /sdcard/pid_848.txt with suffix 848; like the others, it writes
     * nothing on API 28 or later.
     */
    public void writeProcessName848() {
        if (Build.VERSION.SDK_INT >=28) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader(
                        "/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_848.txt");
                if (file.exists()) {
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName + "848");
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

}
