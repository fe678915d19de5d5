/*
 * An Activity that shows its own layout and holds independent public write methods, none of which
 * it calls itself. Each method turns process, display or clock data into a string with a numeric
 * suffix and writes it to a fixed path. The same four shapes appear as in the other Activity in
 * this package: the process name from /proc below API 28, the screen width in inches, a year
 * offset from the current year, and a fixed hours/minutes/seconds label. A method writes only when
 * its target file already exists. The four birth-year methods all write to the relative file
 * "birth", and each call overwrites whatever was there.
 */
package com.renvitor.shujian.feature.Fullstack3;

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

public class Conditional19Activity extends Activity {
    @Override
    public void onCreate(Bundle icicle) {
      // The base class must finish onCreate before the content view is set.
      super.onCreate(icicle);
      setContentView(LayoutIds.conditional19Layout);
    }


    /**
     * Subtracts 9270 from the current year and appends "-01-01". The result is always negative for
     * a four-digit current year, so the text begins with a minus sign. The suffix "9270" then
     * follows "-01-01" with no separator.
     */
    public void writeBirthYear1() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 9270);
        birth = birth + "-01-01";
        // Relative path resolved against the process working directory. writeBirthYear7,
        // writeBirthYear13, writeBirthYear18 and writeBirthYear19 use the same path.
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"9270");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes this process's name plus "1297" to /sdcard/pid_1297.txt. It does so only below API
     * level 28 and only if that file exists.
     */
    public void writeProcessPid2() {
        // On API 28 and above, the name is read but kept only in a local variable, so nothing is
        // written on those devices.
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                // cmdline has no newline, so readLine takes the whole file, including NUL
                // separators if there are several arguments. An empty file gives null, and the
                // written text becomes "null1297".
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_1297.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    // Opening FileWriter in its default mode truncates the existing file before
                    // anything is appended.
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"1297");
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
     * With s = 111, the hours are 111/60 = 1. The post-increment makes s 112, and 112 % 60 = 52
     * gives the minutes. The result is "1小时52分35秒" followed by "6755".
     */
    public void writeClockTime3() {
        StringBuilder timeUse = new StringBuilder();
        int s = 111;
        // s is a literal, so the same branch runs on every call, and the output never changes
        // between calls.
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(35);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        // The existence check below means this relative file must already exist in the working
        // directory.
        File timeFile = new File("birth_6755");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"6755");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same s = 111 as writeClockTime3, so the hours and minutes are again "1小时52分". Only the
     * seconds literal (21) and the target file differ.
     */
    public void writeClockTime4() {
        StringBuilder timeUse = new StringBuilder();
        int s = 111;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(21);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_6741");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"6741");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid2, targeting pid_3471.txt with suffix 3471.
     */
    public void writeProcessPid5() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_3471.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"3471");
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
     * Computes the screen width in inches as widthPixels / xdpi. For example, 720 px at 320 xdpi
     * gives 2.25, which is written as "2.253276".
     */
    public void writeScreenWidth6() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        // Metrics come from the system-wide Resources, so this method does not depend on the
        // Activity having been created.
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        // The division is done in float because densityDpi is a float. No integer truncation
        // happens.
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_3276.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"3276");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Subtracts 1222 from the current year. Unlike the other birth-year methods, a current year in
     * the 2000s leaves a positive value here. That value is written without zero padding.
     */
    public void writeBirthYear7() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 1222);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"1222");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same inch calculation as writeScreenWidth6, targeting prefs_4003.pf with suffix 4003.
     */
    public void writeScreenWidth8() {
        DisplayMetrics dm;
        float densityDpi;

        float screenWidth;
        dm = Resources.getSystem().getDisplayMetrics();
        densityDpi = dm.xdpi;
        screenWidth = dm.widthPixels / densityDpi;

        File prefs = new File("/sdcard/prefs_4003.pf");
        if (!prefs.exists()) {
            return;
        }
        try{
            FileWriter writer = new FileWriter(prefs);
            writer.append(screenWidth+"4003");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid2, with suffix 9577; it returns silently when pid_9577.txt is
     * absent.
     */
    public void writeProcessPid9() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_9577.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"9577");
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
     * Same flow as writeProcessPid2, targeting pid_3817.txt.
     */
    public void writeProcessPid10() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The read happens before the target check. An unreadable cmdline file skips the
                // target entirely through the outer catch.
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_3817.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"3817");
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
     * Same flow as writeProcessPid2, targeting pid_3971.txt with suffix 3971.
     */
    public void writeProcessPid11() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_3971.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"3971");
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
     * s = 40 is below 60, so the else branch writes 40 as minutes with no hours part. The result
     * is "40分22秒2422".
     */
    public void writeClockTime12() {
        StringBuilder timeUse = new StringBuilder();
        int s = 40;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(22);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_2422");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"2422");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as writeBirthYear1 but subtracts 7129, giving a negative year. It overwrites the shared
     * "birth" file.
     */
    public void writeBirthYear13() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 7129);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"7129");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid2, targeting pid_5739.txt.
     */
    public void writeProcessPid14() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_5739.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"5739");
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
     * With s = 146, the hours are 146/60 = 2. After the increment s is 147, and 147 % 60 = 27
     * gives the minutes. The result is "2小时27分41秒8861".
     */
    public void writeClockTime15() {
        StringBuilder timeUse = new StringBuilder();
        int s = 146;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(41);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_8861");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"8861");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * With s = 147, the hours are 2. After the increment s is 148, and 148 % 60 = 28 gives the
     * minutes. The result is "2小时28分32秒8912".
     */
    public void writeClockTime16() {
        StringBuilder timeUse = new StringBuilder();
        int s = 147;
        if (s>=60) {
            timeUse.append((s++)/60);
            timeUse.append("小时");
            timeUse.append(s%60);
            timeUse.append("分");
        } else {
            timeUse.append(s++);
            timeUse.append("分");
        }
        timeUse.append(32);
        timeUse.append("秒");
        String strTimeUse = timeUse.toString();
        File timeFile = new File("birth_8912");
        if (!timeFile.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(timeFile);
            writer.append(strTimeUse+"8912");
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid2, targeting pid_9160.txt with suffix 9160.
     */
    public void writeProcessPid17() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_9160.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"9160");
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
     * Same as writeBirthYear1 but subtracts 5245, producing a negative year in the shared "birth"
     * file.
     */
    public void writeBirthYear18() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 5245);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"5245");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same as writeBirthYear1 but subtracts 9601. Whichever birth-year method runs last decides
     * what "birth" holds.
     */
    public void writeBirthYear19() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String birth = String.valueOf(Integer.valueOf(sdf.format(new Date())) - 9601);
        birth = birth + "-01-01";
        File info_birth = new File("birth");
        if (!info_birth.exists()) {
            return;
        }
        try {
            FileWriter writer = new FileWriter(info_birth);
            writer.append(birth+"9601");
            writer.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Same flow as writeProcessPid2, targeting pid_2020.txt with suffix 2020.
     */
    public void writeProcessPid20() {
        if (Build.VERSION.SDK_INT >= 28) {
            String name = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName = "";
                BufferedReader mBufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty cmdline, so the write below would start with
                // "null".
                processName = mBufferedReader.readLine();
                mBufferedReader.close();
                File file = new File("/sdcard/pid_2020.txt");
                if (!file.exists()) {
                    return;
                }
                try {
                    FileWriter writer = new FileWriter(file);
                    writer.append(processName+"2020");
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
