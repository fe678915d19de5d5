/*
 * Gathers the screen width in inches, this process's name, years offset from the current year, and
 * fixed hours-minutes-seconds strings, and writes each with the number from its method's name
 * appended into a file that must already exist. The methods are independent and keep no fields.
 * Their only shared state is on disk: every birth-year method here writes the same relative birth
 * file as those in V10Activity, so the last call wins. IOExceptions are printed and swallowed, and
 * onCreate only sets the layout.
 */
package com.renvitor.shujian.feature.Index1;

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

public class Virtualization11Activity extends Activity {
    /**
     * Writes the screen width in inches with suffix 8646 to /sdcard/prefs_8646.pf, but only if
     * that file already exists.
     */
    public void writeScreenDensity8646() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        // The float xdpi makes this a floating-point division: 1440 pixels at 560.0 xdpi gives
        // about 2.571.
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_8646.pf");
        if (file.exists()) {
            // Opening without the append flag truncates the file, so it holds only this call's
            // text.
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(screenWidth+"8646");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Builds a duration from fixed values, leaving out zero units, and writes it with suffix 7683
     * to birth_7683 in the working directory if that file exists.
     */
    public void writeDuration7683() {

        int hour = 2;
        int minite = 8;
        int second = 3;

        String time = "";

        // Each unit is added only when positive, so a zero never shows up as 0小时 or 0分.
        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_7683");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                // With 2, 8 and 3 the written text is "2小时8分3秒7683".
                fw.append(time+"7683");
            } catch (IOException e) {
                // Failures are printed only; the caller cannot tell whether anything was written.
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same inch-width computation, written with suffix 4732.
     */
    public void writeScreenDensity4732() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_4732.pf");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(screenWidth+"4732");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder with 1, 21 and 48, producing "1小时21分48秒4908" if birth_4908 exists.
     */
    public void writeDuration4908() {

        int hour = 1;
        int minite = 21;
        int second = 48;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_4908");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(time+"4908");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder; with hour 0 the result starts at the minutes.
     */
    public void writeDuration3541() {

        int hour = 0;
        int minite = 59;
        int second = 1;

        String time = "";

        // hour is 0, so this branch is skipped and time stays empty until the minutes are added.
        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_3541");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                // Written as "59分1秒3541".
                fw.append(time+"3541");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder with 1, 18 and 16, producing "1小时18分16秒4696".
     */
    public void writeDuration4696() {

        int hour = 1;
        int minite = 18;
        int second = 16;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_4696");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(time+"4696");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Writes the current year minus 3123 as "<year>-01-01" plus suffix 3123 to the relative file
     * birth, if it exists.
     */
    public void writeBirthYear3123() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        // Integer.valueOf parses the formatted year. A year below 3123 gives a negative value: a
        // year of 3000 gives "-123".
        String year1 = (Integer.valueOf(date) - 3123)+"";
        String year2 = year1 + "-01-01";

        // This is the same relative path every birth-year method uses, resolved against the
        // process's current working directory.
        File file = new File("birth");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                // Continuing the example, "-123-01-013123" is written.
                fw.append(year2+"3123");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder with 1, 33 and 26, producing "1小时33分26秒5606".
     */
    public void writeDuration5606() {

        int hour = 1;
        int minite = 33;
        int second = 26;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_5606");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(time+"5606");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same birth-year computation with offset and suffix 4506, overwriting whatever an earlier
     * birth-year call wrote.
     */
    public void writeBirthYear4506() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        String year1 = (Integer.valueOf(date) - 4506)+"";
        String year2 = year1 + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(year2+"4506");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Writes this process's name plus suffix 7430 to /sdcard/pid_7430.txt, only on API levels
     * below 28 and only if the file exists.
     */
    public void writeProcessName7430() {

        // Application.getProcessName is available from API 28 on; the write path is reached only
        // in the else branch.
        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The first line of /proc/<pid>/cmdline is taken as the name; readLine gives null
                // on an empty file, making the text "null7430".
                String processName;
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    processName = br.readLine();
                }
                // The file is checked before writing and is never created here.
                File file = new File("/sdcard/pid_7430.txt");
                if (file.exists()) {
                    try (FileWriter fw = new FileWriter(file)) {
                        fw.append(processName+"7430");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            } catch (IOException e) {
                // Covers failures opening or reading cmdline; the inner catch handles only the
                // write.
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same birth-year computation with offset 1764: a year of 1000 gives "-764", written as
     * "-764-01-011764".
     */
    public void writeBirthYear1764() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        String year1 = (Integer.valueOf(date) - 1764)+"";
        String year2 = year1 + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(year2+"1764");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same birth-year computation with offset and suffix 3400, again targeting the shared birth
     * file.
     */
    public void writeBirthYear3400() {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy"); // 设置日期格式
        String date = sdf.format(new Date()); // new Date()为获取当前系统时间

        String year1 = (Integer.valueOf(date) - 3400)+"";
        String year2 = year1 + "-01-01";

        File file = new File("birth");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(year2+"3400");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_9107.txt with suffix 9107.
     */
    public void writeProcessName9107() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    processName = br.readLine();
                }
                File file = new File("/sdcard/pid_9107.txt");
                if (file.exists()) {
                    try (FileWriter fw = new FileWriter(file)) {
                        fw.append(processName+"9107");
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
     * Same inch-width computation, written with suffix 9294.
     */
    public void writeScreenDensity9294() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_9294.pf");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(screenWidth+"9294");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_4167.txt with suffix 4167.
     */
    public void writeProcessName4167() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    processName = br.readLine();
                }
                File file = new File("/sdcard/pid_4167.txt");
                if (file.exists()) {
                    try (FileWriter fw = new FileWriter(file)) {
                        fw.append(processName+"4167");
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
     * Same process-name flow, writing to pid_7190.txt with suffix 7190.
     */
    public void writeProcessName7190() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    processName = br.readLine();
                }
                File file = new File("/sdcard/pid_7190.txt");
                if (file.exists()) {
                    try (FileWriter fw = new FileWriter(file)) {
                        fw.append(processName+"7190");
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
     * Same inch-width computation, written with suffix 3520.
     */
    public void writeScreenDensity3520() {

        DisplayMetrics dm= Resources.getSystem().getDisplayMetrics();
        float screenWidth  = dm.widthPixels / dm.xdpi;

        File file = new File("/sdcard/prefs_3520.pf");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                // A width of 2.5 inches is written as "2.53520"; without a separator, the suffix
                // must be known to split the value back out.
                fw.append(screenWidth+"3520");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same process-name flow, writing to pid_8081.txt with suffix 8081.
     */
    public void writeProcessName8081() {

        if (Build.VERSION.SDK_INT >= 28){
            //处理特殊情况...
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                String processName;
                try (BufferedReader br = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"))) {
                    processName = br.readLine();
                }
                File file = new File("/sdcard/pid_8081.txt");
                if (file.exists()) {
                    try (FileWriter fw = new FileWriter(file)) {
                        fw.append(processName+"8081");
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
     * Same duration builder with hour 0, producing "55分34秒3334" if birth_3334 exists.
     */
    public void writeDuration3334() {

        int hour = 0;
        int minite = 55;
        int second = 34;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_3334");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(time+"3334");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Same duration builder with hour 0, producing "41分20秒2480" if birth_2480 exists.
     */
    public void writeDuration2480() {

        int hour = 0;
        int minite = 41;
        int second = 20;

        String time = "";

        if (hour > 0) {
            time += hour + "小时";
        }

        if (minite > 0) {
            time += minite + "分";
        }

        if (second > 0) {
            time += second + "秒";
        }

        File file = new File("birth_2480");
        if (file.exists()) {
            try (FileWriter fw = new FileWriter(file)) {
                fw.append(time+"2480");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }
    
    /**
     * Creation only runs the superclass setup and sets the layout; none of the write methods are
     * called here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        // Must come first, since Activity throws SuperNotCalledException when an override does not
        // call it.
        super.onCreate(savedInstanceState);
        // LayoutIds.activityVirtualization11 is used as the layout resource id to inflate.
        setContentView(LayoutIds.activityVirtualization11);
    }
}
