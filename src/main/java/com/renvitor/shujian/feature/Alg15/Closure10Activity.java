/*
 * Builds short strings from the current year, fixed clock values, the system display metrics or
 * the process command line, and overwrites fixed files with them. Each method ends its text with
 * the same number that ends its own name. The methods take no input and share no fields. The only
 * shared state is on disk: all the birth-year methods target the same relative file birth, so
 * whichever runs last decides its contents. No file is ever created, because every method writes
 * only when its target already exists, and an IOException is printed and swallowed.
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

/**
 * An Activity whose creation only inflates a layout; the public write methods are independent of
 * each other and of the lifecycle.
 */
public class Closure10Activity extends Activity {

    /**
     * Subtracts the fixed age 8933 from the year formatted from the current date and writes the
     * result as a January 1 date followed directly by the age, with no separator. For a formatted
     * year of 5000 the text is -3933-01-018933.
     */
    public void writeBirthYearFile8933() {
        String name = "";
        int age = 8933;
        // Integer.valueOf parses the formatted year. The difference is negative whenever the age
        // exceeds it, and the minus sign is kept when the int is appended to the string.
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                // Opening a FileWriter without the append flag truncates the existing file, so
                // append writes onto empty content rather than after the old text.
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                // A failure to open or write is only printed; the method still returns normally,
                // so the caller cannot tell whether anything was written.
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads this process's command line from procfs and overwrites /sdcard/pid_4636.txt with it
     * followed by 4636, but only below Android P and only if that file already exists.
     */
    public void writeProcessCmdline4636() {
        // From API 28 onward only the platform process-name call runs, and no file is read or
        // written on that branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline separates arguments with NUL bytes rather than newlines, so
                // readLine returns them all as one string, NUL bytes included. A pid of 1234 opens
                // /proc/1234/cmdline.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                // The path is absolute and fixed; the exists check means a missing file is left
                // missing rather than created.
                File logFile = new File("/sdcard/pid_4636.txt");
                if (logFile.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        // readLine yields null on an empty file, and string concatenation then
                        // writes the text null4636.
                        fileWriter.append(processName + "4636");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // This outer catch covers a failed open or read of the procfs file, which skips
                // the write entirely; the inner catch covers only the log file.
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from the system display metrics and overwrites
     * /sdcard/prefs_3965.pf with it followed by 3965.
     */
    public void writeDisplayMetrics3965() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int widthPixels is divided by the float xdpi, so the division is done in float. 1080
        // pixels at 400 dpi gives 2.7, and the file text becomes 2.73965 because the suffix
        // follows the digits directly. An xdpi of zero gives Infinity rather than an exception.
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_3965.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "3965");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs read as writeProcessCmdline4636, but targeting /sdcard/pid_4432.txt with suffix
     * 4432.
     */
    public void writeProcessCmdline4432() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File logFile = new File("/sdcard/pid_4432.txt");
                if (logFile.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        fileWriter.append(processName + "4432");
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
     * Same width computation as writeDisplayMetrics3965, with file prefs_5248.pf. 720 pixels at
     * 320 dpi gives the text 2.255248.
     */
    public void writeDisplayMetrics5248() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_5248.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "5248");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation again with suffix 2252. 1200 pixels at 480 dpi writes 2.52252.
     */
    public void writeDisplayMetrics2252() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_2252.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "2252");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Targets the same relative birth file as the other birth-year methods, so each call truncates
     * what an earlier one left. With age 2794 and a formatted year of 3000 the text is
     * 206-01-012794.
     */
    public void writeBirthYearFile2794() {
        String name = "";
        int age = 2794;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A formatted year smaller than 2496 makes the year negative: 2400 gives -96-01-012496.
     */
    public void writeBirthYearFile2496() {
        String name = "";
        int age = 2496;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with age 2276, which is also the trailing suffix of the written text.
     */
    public void writeBirthYearFile2276() {
        String name = "";
        int age = 2276;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern with age 3697; the result shares the birth file with every other birth-year
     * method.
     */
    public void writeBirthYearFile3697() {
        String name = "";
        int age = 3697;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation, written to prefs_5027.pf with suffix 5027.
     */
    public void writeDisplayMetrics5027() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_5027.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "5027");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a duration from fixed hour, minute and second values joined with the Chinese unit
     * words for hour, minute and second. It overwrites the relative file birth_4099 with
     * 1小时8分19秒4099.
     */
    public void writeElapsedTime4099() {
        String birth = "";
        int hour = 1;
        int minute = 8;
        int second = 19;
        birth += hour;
        birth += "小时";
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        // The relative name resolves against the process working directory. Each elapsed-time
        // method has its own file name, so these methods do not overwrite one another.
        File f = new File("birth_4099");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                // FileWriter without an explicit charset encodes the Chinese unit words with the
                // platform default charset.
                fw.append(birth + "4099");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with age 7487; a formatted year of 8000 gives 513-01-017487.
     */
    public void writeBirthYearFile7487() {
        String name = "";
        int age = 7487;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with age 7592, overwriting the same shared birth file.
     */
    public void writeBirthYearFile7592() {
        String name = "";
        int age = 7592;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Omits the hour part, so the text written to birth_1196 is 19分56秒1196.
     */
    public void writeElapsedTime1196() {
        String birth = "";
        int minute = 19;
        int second = 56;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_1196");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "1196");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The shorter suffix 367 is appended the same way: 1080 pixels at 480 dpi gives 2.25367.
     */
    public void writeDisplayMetrics367() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float screenWidthInInches = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_367.pf");

        if (file.exists()) {
            FileWriter fileWriter = null;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(screenWidthInInches + "367");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Includes the hour part, writing 1小时56分37秒6997 to birth_6997.
     */
    public void writeElapsedTime6997() {
        String birth = "";
        int hour = 1;
        int minute = 56;
        int second = 37;
        birth += hour;
        birth += "小时";
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_6997");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "6997");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year pattern with age 5258, which is also the suffix.
     */
    public void writeBirthYearFile5258() {
        String name = "";
        int age = 5258;
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - age;
        name += year;
        name += "-01-01";

        File f = new File("birth");  // Specify the file to write the birth date to
        if (f.exists()) {  // Check if the file exists
            try {
                FileWriter fw = new FileWriter(f);  // Create a FileWriter for the file
                fw.append(name + age);  // Write the name and age to the file
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minute and second only, so birth_1100 receives 18分20秒1100.
     */
    public void writeElapsedTime1100() {
        String birth = "";
        int minute = 18;
        int second = 20;
        birth += minute;
        birth += "分";
        birth += second;
        birth += "秒";

        File f = new File("birth_1100");
        if (f.exists()) {
            try{
                FileWriter fw = new FileWriter(f);
                fw.append(birth + "1100");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs read and API-level split as the other process methods, with file pid_5411.txt
     * and suffix 5411.
     */
    public void writeProcessCmdline5411() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();

                File logFile = new File("/sdcard/pid_5411.txt");
                if (logFile.exists()) {
                    FileWriter fileWriter = null;
                    try {
                        fileWriter = new FileWriter(logFile);
                        fileWriter.append(processName + "5411");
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; no write method runs during creation, so the files are touched
        // only if other code calls these methods.
        setContentView(LayoutIds.activityClosure10);
    }
}
