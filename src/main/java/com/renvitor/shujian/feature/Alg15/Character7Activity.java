/*
 * Shows the activity_character7 layout and offers public helper methods. Each helper builds one
 * short text value and overwrites a file that must already exist, ending the text with the
 * method's own number. The values come from four sources: the formatted current year minus an
 * offset, fixed hour, minute and second counts, the screen width in inches from the system display
 * metrics, and the process name. No helper creates a file, because each checks exists() first and
 * does nothing when the file is absent. All the year helpers target the same relative file birth,
 * so whichever runs last decides what it holds.
 */
package com.renvitor.shujian.feature.Alg15;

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

public class Character7Activity extends Activity {
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView, because the framework throws
        // SuperNotCalledException when an Activity subclass skips it.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_character7);
    }

    /**
     * Worked example: if the formatter yields 5000, time1 becomes "158" and the written text is
     * "158-01-014842", with the method number joined straight to the day and no separator.
     */
    public void writeYearsSinceBirth4842() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        // Integer.valueOf throws NumberFormatException if the formatted year is not a plain
        // decimal string, and that exception is not caught here. Only the IOException from the
        // write below is handled.
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 4842);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        // A relative path is resolved against the process's current working directory, so exists()
        // and the write both look there, not in the app's files directory.
        File file = new File(name);
        if(file.exists()){
            try {
                // FileWriter opened without the append flag truncates the file, so append adds to
                // an emptied file and any earlier content is lost. If opening fails, the
                // IOException is printed and the method returns normally.
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "4842");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时10分11秒4211" to birth_4211. All three counts are fixed literals, so every call
     * produces the same text.
     */
    public void writeUptimeRecord4211() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        // String.valueOf on a long gives plain digits with no zero padding, so one hour reads 1小时,
        // not 01小时.
        String name = String.valueOf(now) + "小时";
        long now_m = 10;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 11;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "4211";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "4211");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void writeUptimeRecord8810() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 26;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 50;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "8810";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "8810");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Each screen helper keeps its own file, prefs_<number>.pf, so the helpers do not overwrite
     * one another, unlike the year helpers.
     */
    public void writeScreenMetrics458() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        // xdpi is a float, so the int width is promoted and the division is floating-point. For
        // example, 1080 px at 400 dpi gives 2.7, written as "2.7458". An xdpi of 0 would give
        // Infinity rather than throwing.
        float density = metric.widthPixels / metric.xdpi;

        // An absolute path on /sdcard. If the app cannot write there, FileWriter throws and the
        // catch below prints the exception.
        final String fileName = "/sdcard/prefs_" + "458" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "458");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Differs from the other year helpers only in its offset and suffix. Because they all truncate
     * the same birth file, calling several in a row leaves only the last one's text.
     */
    public void writeYearsSinceBirth5191() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 5191);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "5191");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 1000 gives 382, so the text is "382-01-01618".
     */
    public void writeYearsSinceBirth618() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 618);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "618");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时1分16秒3676", which shows that single-digit minutes are not padded.
     */
    public void writeUptimeRecord3676() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        String name = String.valueOf(now) + "小时";
        long now_m = 1;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 16;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "3676";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "3676");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same computation as writeScreenMetrics458, but the result goes to prefs_7134.pf with the
     * suffix 7134.
     */
    public void writeScreenMetrics7134() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "7134" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "7134");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Has no hour part, so the text is "34分49秒2089" in birth_2089.
     */
    public void writeUptimeRecord2089() {
        // 拼接固定的分秒文本，文件存在时写入
        long now_m = 34;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 49;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name_m + name_s;
        final String fileName = "birth_" + "2089";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "2089");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "1小时18分50秒4730" to birth_4730 when that file exists.
     */
    public void writeUptimeRecord4730() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        String name = String.valueOf(now) + "小时";
        long now_m = 18;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 50;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "4730";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "4730");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * If the formatted year is below the offset, the difference is negative. For example, 7000
     * gives "-471-01-017471", which is written as is.
     */
    public void writeYearsSinceBirth7471() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 7471);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "7471");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches followed by 3304 to prefs_3304.pf.
     */
    public void writeScreenMetrics3304() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "3304" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "3304");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 8000 gives "628-01-017372".
     */
    public void writeYearsSinceBirth7372() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 7372);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "7372");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * The write path is reached only when the SDK check fails, because that branch returns before
     * any file work.
     */
    public void writeProcessNameFile5948() {
        // API 28 及以上只调用 getProcessName，低版本从 /proc 读取进程名并在文件存在时写入
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return;
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes and has no trailing
                // newline, so readLine returns the whole content, NULs included. An empty file
                // yields null, which the concatenation below writes as "null5948".
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine() ;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                // Returning here matters: processName must be definitely assigned before the
                // write, and on a read failure it is not.
                return;
            }
        }
        final String fileName = "/sdcard/pid_" + "5948" + ".txt";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // Writes the process name with 5948 appended, to /sdcard/pid_5948.txt.
                writer.append(processName + "5948");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes "1小时53分50秒6830" to birth_6830.
     */
    public void writeUptimeRecord6830() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 1;
        String name = String.valueOf(now) + "小时";
        long now_m = 53;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 50;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "6830";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "6830");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes "2小时11分39秒7899" to birth_7899.
     */
    public void writeUptimeRecord7899() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 11;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 39;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "7899";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "7899");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Example: a formatted year of 4000 gives "335-01-013665".
     */
    public void writeYearsSinceBirth3665() {
        // 当前年份减去偏移量，拼成该年一月一日，文件存在时写入
        SimpleDateFormat formatter = new SimpleDateFormat ("yyyy"); 
        String time1 = "" + (Integer.valueOf(formatter.format(new Date())).intValue() - 3665);
        String finalTime = time1 + "-01-01";
        final String name = "birth";
        File file = new File(name);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalTime + "3665");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the width in inches followed by 3054 to prefs_3054.pf.
     */
    public void writeScreenMetrics3054() {
        // 屏幕宽度像素除以水平 dpi，即屏幕宽度的英寸数，文件存在时写入
        DisplayMetrics metric = Resources.getSystem().getDisplayMetrics();
        float density = metric.widthPixels / metric.xdpi;

        final String fileName = "/sdcard/prefs_" + "3054" + ".pf";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(density + "3054");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A zero count prints as a bare 0, giving "2小时0分16秒7216".
     */
    public void writeUptimeRecord7216() {
        // 拼接固定的时分秒文本，文件存在时写入
        long now = 2;
        String name = String.valueOf(now) + "小时";
        long now_m = 0;
        String name_m = String.valueOf(now_m) + "分";
        long now_s = 16;
        String name_s = String.valueOf(now_s) + "秒";
        String finalName = name + name_m + name_s;
        final String fileName = "birth_" + "7216";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(finalName + "7216");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same flow as writeProcessNameFile5948, but the target is pid_988.txt and the suffix is 988.
     */
    public void writeProcessNameFile988() {
        // API 28 及以上只调用 getProcessName，低版本从 /proc 读取进程名并在文件存在时写入
        String processName;
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            return;
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = reader.readLine() ;
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        final String fileName = "/sdcard/pid_" + "988" + ".txt";
        File file = new File(fileName);
        if(file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(processName + "988");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


}
