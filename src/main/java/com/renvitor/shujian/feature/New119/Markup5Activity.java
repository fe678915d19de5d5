/*
 * Activity that shows one layout and offers public methods, none called from onCreate, that each
 * build a short string and write it to a fixed file path. Three kinds of value are produced: the
 * width of the default display in inches, a year computed from the current year, and a fixed
 * hour-minute-second text. On older platforms there is a fourth: the process name read from /proc.
 * Every writer first checks that its target file already exists and never creates it. Several
 * methods share the relative file "birth", so whichever runs last decides its contents. I/O
 * failures are printed and swallowed, so callers never see an exception.
 */
package com.renvitor.shujian.feature.New119;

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
 * Holds no fields; every method builds its value from scratch, so the methods can be called in any
 * order and any number of times.
 */
public class Markup5Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the LayoutIds class; nothing else in this activity touches the
        // view hierarchy.
        setContentView(LayoutIds.activityMarkup5);
    }

    /**
     * On API 28 and later only calls Application.getProcessName and writes nothing; below that,
     * reads the name from procfs and writes it to /sdcard/pid_8771.txt.
     */
    public void writeProcessNameToFile(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the process's arguments separated by NUL bytes rather
                // than newlines, so readLine returns everything up to end of file, possibly with
                // embedded NUL characters.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine returns null for an empty file, in which case the concatenation below
                // writes the text "null8771".
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8771.txt");
                // The file must already exist; when it does not, the name is read but goes
                // nowhere.
                if (file.exists()){
                    try {
                        // A FileWriter opened without the append flag truncates the file, so each
                        // call replaces the previous contents instead of adding to them.
                        FileWriter writer = new FileWriter(file);
                        // String plus int concatenates: a process name "app" becomes "app8771".
                        writer.append(processName +8771);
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
     * Computes the physical width of the system's default display in inches and writes it, tagged
     * with a number suffix, to /sdcard/prefs_5883.pf when that file exists.
     */
    public void writeScreenMetricsToFile(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int but xdpi is a float, so the division is done in floating point:
        // 1080 pixels at 400 dpi gives 2.7.
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_5883.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix is a string, so it is appended as text: 2.7 becomes "2.75883", not a
                // numeric sum.
                writer.append(size +"5883");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same computation as writeScreenMetricsToFile, written to /sdcard/prefs_3888.pf with suffix
     * "3888".
     */
    public void writeScreenMetricsToStore(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3888.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"3888");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a string of the form year-01-01 from the current year minus 7547 and writes it to the
     * relative file "birth".
     */
    public void writeBirthDateToFile(){
        // The pattern "yyyy" formats the calendar year in the default locale; the result is
        // parsed back to an int below.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        // While the current year is below 7547 the subtraction yields a negative number, so the
        // string starts with a minus sign.
        int year = Integer.valueOf(format.format(new Date()))-7547;
        // The empty string forces string concatenation before the dashes; a year value of -5547
        // gives "-5547-01-01".
        String date = year + "" +"-"+"01"+"-01";
        // A relative path, resolved against the process's working directory and shared with the
        // other birth-date and birth-year methods.
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // The int suffix is appended as text, so "-5547-01-01" is written as
                // "-5547-01-017547".
                writer.append(date +7547);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeBirthDateToFile with offset and suffix 7240, writing to the same "birth" file.
     */
    public void writeBirthDateToStore(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-7240;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +7240);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration of 1 hour 23 minutes 16 seconds, using the Chinese unit characters,
     * to the relative file "birth_4996".
     */
    public void writeDurationToStore(){
        String hour = 1 +"小时";
        String minute = 23 +"分";
        String second = 16 +"秒";
        // Parts join in hour, minute, second order: "1小时23分16秒".
        String duration = hour+minute+second;
        File file = new File("birth_4996");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                // The suffix follows the seconds unit directly, giving "1小时23分16秒4996".
                writer.append(duration +4996);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "8558", written to /sdcard/prefs_8558.pf only if it
     * exists.
     */
    public void writeScreenMetricsToDisk(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_8558.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"8558");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen width in inches with suffix "1035", written to /sdcard/prefs_1035.pf only if it
     * exists.
     */
    public void writeScreenMetricsToFolder(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_1035.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"1035");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration of 1 hour 17 minutes 31 seconds, suffixed with 4651, written to "birth_4651".
     */
    public void writeDurationToFolder(){
        String hour = 1 +"小时";
        String minute = 17 +"分";
        String second = 31 +"秒";
        String duration = hour+minute+second;
        File file = new File("birth_4651");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration +4651);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same procfs read as writeProcessNameToFile, targeting /sdcard/pid_7038.txt with suffix 7038;
     * on API 28 and later nothing is written.
     */
    public void writeProcessNameToCache(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7038.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +7038);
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
     * Offset and suffix 1880, written to the shared "birth" file, overwriting any earlier value
     * there.
     */
    public void writeBirthDateToDisk(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-1880;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +1880);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 7564 to /sdcard/pid_7564.txt on platforms below API 28.
     */
    public void writeProcessNameToStore(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_7564.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +7564);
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
     * Screen width in inches with suffix "3400" to /sdcard/prefs_3400.pf.
     */
    public void writeScreenMetricsToPrefs(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_3400.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"3400");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a shorter fixed text with only minutes and seconds to "birth_1201".
     */
    public void writeElapsedTimeToFile(){
        // Concatenation runs left to right from the int 20, producing "20分1秒"; the suffix then
        // makes it "20分1秒1201".
        String elapsedTime = 20+"分"+1+"秒";
        File file = new File("birth_1201");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(elapsedTime +1201);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the same year-01-01 form as the birth-date methods, with offset and suffix 2586, to
     * "birth".
     */
    public void writeBirthYearToFile(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-2586;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +2586);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process name with suffix 4255 to /sdcard/pid_4255.txt on platforms below API 28.
     */
    public void writeProcessNameToLog(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        }else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4255.txt");
                if (file.exists()){
                    try {
                        FileWriter writer = new FileWriter(file);
                        writer.append(processName +4255);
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
     * Screen width in inches with suffix "7301" to /sdcard/prefs_7301.pf.
     */
    public void writeScreenMetricsToCache(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        float size = dm.widthPixels / dm.xdpi;
        File file = new File("/sdcard/prefs_7301.pf");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(size +"7301");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Fixed duration of 2 hours 46 minutes 35 seconds, suffixed with 9995, written to
     * "birth_9995".
     */
    public void writeDurationToFile(){
        String hour = 2 +"小时";
        String minute = 46 +"分";
        String second = 35 +"秒";
        String duration = hour+minute+second;
        File file = new File("birth_9995");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(duration +9995);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 4074 into the shared "birth" file.
     */
    public void writeBirthYearToDisk(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-4074;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +4074);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 3622 into the shared "birth" file; as with the others, whichever of these
     * methods runs last leaves its text there.
     */
    public void writeBirthYearToStore(){
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        int year = Integer.valueOf(format.format(new Date()))-3622;
        String date = year + "" +"-"+"01"+"-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(date +3622);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
