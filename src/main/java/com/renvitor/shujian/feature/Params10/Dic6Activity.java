/*
 * Provides a second Activity with the same kinds of independent write helpers and no shared
 * fields: process names, year-derived dates, fixed duration strings and width-to-dpi ratios. Each
 * helper joins its text with its own integer constant, then overwrites a file named after that
 * constant or a shared file. It writes only when the target already exists. Year helpers all write
 * to the relative file birth, so their calls replace one another's output in call order. Failures
 * are printed and swallowed, and onCreate only sets the LayoutIds.scn layout.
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

public class Dic6Activity extends Activity {
    /**
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioLog() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // The int width is divided by the float xdpi in float arithmetic: 720 pixels at 320 dpi
        // gives 2.25.
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 9827;
        File file = new File("/sdcard/prefs_" + param + ".pf");
        if (file.exists())
            try {
                FileWriter fileWriter = new FileWriter(file);
                // With the empty string in the middle, 2.25 and 9827 produce the text 2.259827
                // instead of a numeric sum.
                fileWriter.append(ratio + "" + param);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

    }

    /**
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioDump() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 4664;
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
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineExport() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                // An empty cmdline makes readLine return null, and the write then produces
                // null2775.
                String pn = reader.readLine();
                reader.close();
                final int param = 2775;


                File file2 = new File("/sdcard/pid_" + param + ".txt");
                // The file must already exist; this helper never creates it.
                if (file2.exists())
                    try {
                        // Opening FileWriter without the append flag truncates the file, so the
                        // previous contents are discarded before the write.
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
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeExport() {
        // The string concatenation gives 1小时13分25秒; after the constant is appended, the file
        // receives 1小时13分25秒4405.
        String BIRTH_TIME = 1 + "小时" +
                13+ ("分") + 25 + ("秒");
        final int param = 4405;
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
    public void writeBirthYearExport(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        // The formatted year is parsed back to an int before subtracting, so the result can go
        // below zero and keeps its minus sign in the text.
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 1863) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 1863;
        // The relative file birth is shared by every year helper in this class.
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
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineArchive() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
        try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 6744;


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
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeArchive() {
        String BIRTH_TIME =  20 + ("分") + 38 + ("秒");
        final int param = 1238;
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
     * 将屏幕宽介比写入文件中（参数10）
     */
    public void writeScreenRatioArchive() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 5731;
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
    public void writeBirthYearArchive(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 4778) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 4778;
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
    public void writeScreenRatioStore() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float ratio = displayMetrics.widthPixels / displayMetrics.xdpi;
        final int param = 3024;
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
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineRestore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                String pn = reader.readLine();
                reader.close();
                final int param = 9846;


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
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeRestore() {
        String BIRTH_TIME = 1 +("小时") +
                47 + ("分") + 52 + ("秒");
        final int param = 6472;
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
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineDisk() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                String pn = reader.readLine();
                reader.close();
                final int param = 3145;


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
    public void writeProcessCmdlineStore() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pd = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
                String pn = reader.readLine();
                reader.close();
                final int param = 7740;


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
     * 获取出生年，写入本地（参数10）
     */
    public void writeBirthYearTag(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 1568) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 1568;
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
     * Year helper using 3317, with a single method body rather than the nested block used by the
     * others. A formatted year of 1000 gives -2317-01-013317.
     */
    public void writeBirthYearSlot(){

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 3317) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 3317;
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

    /**
     * 获取出生时间，写入文件中（参数10）
     */
    public void writeBirthTimeSlot() {
        String BIRTH_TIME =2 + ("小时") +
                43 + ("分") + 21 + ("秒");
        final int param = 9801;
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
     * Year helper using 3683. A formatted year of 1000 gives -2683, written as -2683-01-013683
     * into birth.
     */
    public void writeBirthYearStamp(){{

        DateFormat format;
        format = new SimpleDateFormat("yyyy");
        String year = (Integer.valueOf(format.format(new java.util.Date())) - 3683) + "";

        String BIRTH_DATE = year + "-01-01";


        final int param = 3683;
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
     * 将进程名写入文件（参数10）
     */
    public void writeProcessCmdlineSave() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
        try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 1412;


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
    public void writeProcessCmdlineBackup() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
        try {
            int pd = android.os.Process.myPid();
            BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pd + "/cmdline"));
            String pn = reader.readLine();
            reader.close();
            final int param = 3478;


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
     * super.onCreate must run first or Activity throws. The method then inflates LayoutIds.scn and
     * calls none of the helpers.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.scn);

    }


}
