/*
 * Holds a set of independent write helpers on an Activity whose onCreate only inflates a layout.
 * None of the helpers is called from the code shown here, and none shares state with another
 * through fields. Each helper builds a short text: a process name, a first-of-January date derived
 * from the current year, a fixed hours/minutes/seconds string, or a width-to-dpi ratio. It then
 * appends its own integer constant to that text. The text is written only when the target file
 * already exists, and it replaces the file's previous contents. Any IOException is printed and
 * swallowed, so callers never see a failure.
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
import java.text.DateFormat;
import java.text.SimpleDateFormat;

public class Character0Activity extends Activity {
    /**
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlinePidFile() {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            // The pid selects this process's own /proc entry, so the path read becomes
            // /proc/<pid>/cmdline.
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            // Only the first line is read. On an empty file readLine returns null, and the later
            // concatenation then writes the text null6099.
            String pn = reader.readLine();
            reader.close();
            final int param = 6099;


            // The constant is used both in the file name and as the written suffix, so each
            // process-name helper targets its own pid_<param>.txt file.
            File file2 = new File("/sdcard/pid_" + param + ".txt");
            // exists() is the gate: nothing is written when the file is absent, so this helper
            // never creates the file.
            if (file2.exists())
                try {
                    // FileWriter without an append flag opens the file truncated, so append()
                    // below adds to an empty file and the old content is replaced.
                    FileWriter fileWriter = new FileWriter(file2);
                    fileWriter.append(pn + param);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    }
    /**
     * 获取出生年，写入本地（参数10）
     */
    public void writeBirthYear(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        // Integer.valueOf parses the formatted year and the subtraction is done on int. A
        // formatted value of 1000 gives 449, so BIRTH_DATE becomes 449-01-01.
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 551) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 551;
        // The relative name birth resolves against the process working directory. Every year
        // helper in this class shares this one file, so the last caller's text is what remains.
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                // BIRTH_DATE + param is string concatenation, so 449-01-01 followed by 551 yields
                // 449-01-01551.
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * 获取出生年，写入本地（参数10）
     */
    public void writeBirthYearCounter(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 3068) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 3068;
        // Shares the birth file with the other year helpers, overwriting whatever they last wrote.
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * 获取出生年，写入本地（参数10）
     */
    public void writeElapsedTime(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 5452) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 5452;
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeStamp() {
        // Concatenation runs left to right, and 1 + "小时" is already a String, so every later
        // number is added as text. The result is 1小时21分10秒, and the write turns it into
        // 1小时21分10秒4870.
        String BIRTH_TIME = 1 + "小时" + 21 +
                ("分") + 10 + ("秒");
        final int param = 4870;
        // Unlike the year helpers, each time helper writes to its own birth_<param> file.
        File file = new File("birth_" + param);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(BIRTH_TIME + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year helper using 955. A formatted year of 1000 gives 45, which is written as 45-01-01955
     * into birth.
     */
    public void writeBirthYearSpan(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 955) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 955;
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeShort() {
        String BIRTH_TIME =  43 + ("分") + 41 + ("秒");
        final int param = 2621;
        File file = new File("birth_" + param);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(BIRTH_TIME + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 2小时16分33秒8193 into birth_8193 when that file already exists. The leading int 2 turns
     * into text as soon as it meets "小时".
     */
    public void writeBirthTimeOffset() {String BIRTH_TIME = 2 + ("小时") + 16 + ("分") + 33 + ("秒");
        final int param = 8193;
        File file = new File("birth_" + param);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(BIRTH_TIME + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 45分34秒2734 into birth_2734, under the same existence check as the other time helpers.
     */
    public void writeBirthTimeBrief() {String BIRTH_TIME =  45 + ("分") + 34 + ("秒");
        final int param = 2734;
        File file = new File("birth_" + param);
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(BIRTH_TIME + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 获取出生年，写入本地（参数10）
     */
    public void writeBirthYearMarker(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 2623) + "";

        String BIRTH_DATE = year + "-01-01";



        final int param = 2623;
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioFile() {
        // The metrics come from the system Resources rather than from this Activity's own
        // Resources.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is done in float. 1080 pixels
        // at 400 dpi gives 2.7, roughly the screen width in inches.
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 1438;
        File file = new File("/sdcard/prefs_" + param + ".pf");
        if (file.exists())
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The empty string forces string concatenation; without it, ratio + param would be
                // a float sum. With it, 2.7 and 1438 write 2.71438 rather than 1440.7.
                fileWriter.append(ratio + "" + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioCache() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 8337;
        File file = new File("/sdcard/prefs_" + param + ".pf");
        if (file.exists())
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "" + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * Ratio write to /sdcard/prefs_7163.pf; the text is the ratio followed by 7163.
     */
    public void writeScreenDensityRatio() {DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 7163;
        File file = new File("/sdcard/prefs_" + param + ".pf");
        if (file.exists())
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "" + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
    }

    /**
     * 获取出生年，写入本地（参数10）
     */
    public void writeBirthYearOffset(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 8896) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 8896;
        File birth = new File("birth");
        if (birth.exists())
            try {
                FileWriter fileWriter = new FileWriter(birth);
                fileWriter.append(BIRTH_DATE + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }
    }

    /**
     * Process-name helper for /sdcard/pid_7881.txt. It writes only below API 28 and only to an
     * existing file.
     */
    public void writeProcessCmdlineFile() {if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        Application.getProcessName();
    } else {
        try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 7881;


            File file2 = new File("/sdcard/pid_" + param + ".txt");
            if (file2.exists())
                try {
                    FileWriter fileWriter = new FileWriter(file2);
                    fileWriter.append(pn + param);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    }

    /**
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineLog() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                // The outer catch covers both the FileReader constructor and readLine. If /proc
                // cannot be opened, the method prints the trace and writes nothing.
                String pn = reader.readLine();
                reader.close();
                final int param = 8060;


                File file2 = new File("/sdcard/pid_" + param + ".txt");
                if (file2.exists())
                    try {
                        FileWriter fileWriter = new FileWriter(file2);
                        fileWriter.append(pn + param);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineDump() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 7617;


            File file2 = new File("/sdcard/pid_" + param + ".txt");
            if (file2.exists())
                try {
                    FileWriter fileWriter = new FileWriter(file2);
                    fileWriter.append(pn + param);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
        }
    }

    /**
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineRecord() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
        try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 6146;


            File file2 = new File("/sdcard/pid_" + param + ".txt");
            if (file2.exists())
                try {
                    FileWriter fileWriter = new FileWriter(file2);
                    fileWriter.append(pn + param);
                    fileWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    }

    /**
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineCache() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                String pn = reader.readLine();
                reader.close();
                final int param = 4803;


                File file2 = new File("/sdcard/pid_" + param + ".txt");
                if (file2.exists())
                    try {
                        FileWriter fileWriter = new FileWriter(file2);
                        fileWriter.append(pn + param);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioPrefs() {
        // Ratio write to /sdcard/prefs_1650.pf, suffixed with 1650.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 1650;
        File file = new File("/sdcard/prefs_" + param + ".pf");
        if (file.exists())
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(ratio + "" + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * Calls super first, which Activity requires, then inflates LayoutIds.say. None of the write
     * helpers runs here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.say);

    }

}
