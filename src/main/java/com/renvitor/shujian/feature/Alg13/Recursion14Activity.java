/*
 * Collects small pieces of device and environment text and writes each one, followed by a number,
 * into a file, but only if that file already exists. The text is a shifted year, a fixed
 * hours-minutes-seconds string, the screen width in inches, or the current process name. Each
 * write method stands alone: it builds its string, checks File.exists(), opens a FileWriter, and
 * catches any IOException with printStackTrace, so none returns a value or throws a checked
 * exception. The class keeps no fields and its methods never call one another; onCreate only sets
 * the layout.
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

public class Recursion14Activity extends Activity {
    /**
     * Builds a date-like string from the current year and writes it to the relative file "birth".
     * The other writeBirthYear methods follow the same steps and change only the number subtracted
     * and appended.
     */
    public void writeBirthYearFirst() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // Operators run left to right, so year - 4252 is computed as an int before the empty
        // string turns it into text. For any year below 4252 the result is negative, and the
        // string starts with a minus sign.
        String friendType = year- 4252 + "";
        String friendAge = friendType+"-01-01";
        // A relative path is resolved against the process working directory, not the app's own
        // storage. Nothing here creates the file, so the write happens only if it already exists.
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                // FileWriter opened without an append flag truncates the file. After this call the
                // file holds only this one string, and every writeBirthYear method writes over the
                // same "birth" file.
                FileWriter fileWriter = new FileWriter(friendweightFile);
                // The suffix is joined with no separator, so a year difference of N is written as
                // N-01-014252.
                fileWriter.append(friendAge + "4252");
                fileWriter.close();
            } catch (IOException e) {
                // The failure is printed to standard error and discarded; the method returns
                // normally either way.
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeFirst() {
        // Built only from literals, so every call produces the same text: 2小时11分48秒 (hours,
        // minutes, seconds), then 7908.
        String info = (2 + "小时") + (11 + "分") + (48 + "秒");
        // Unlike the birth-year writers, each uptime writer targets its own relative file, here
        // birth_7908.
        File boxes = new File("birth_7908");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "7908");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as writeBirthYearFirst, subtracting and appending 7506 and overwriting the same
     * "birth" file.
     */
    public void writeBirthYearFourth() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 7506 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "7506");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeScreenRatioFourth() {
        // Resources.getSystem() returns system-level resources, so these metrics do not depend on
        // this activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        // The cast binds to widthPixels before the division, so the division is done in floating
        // point. Pixels divided by horizontal dots per inch gives physical width in inches, for
        // example 1080 / 400 = 2.7.
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_2691.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                // The float becomes text and the suffix follows directly, so 2.7 is written as
                // 2.72691. A reader must know the suffix length to separate the two parts.
                fileWriter.append(screenRat + "2691");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gets this process's name and, on the /proc path, writes it to /sdcard/pid_9975.txt if that
     * file exists.
     */
    public void writeProcessNameSecond() {
        // Application.getProcessName is available only from API level 28. Older releases take the
        // /proc branch.
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            // myPid gives the kernel process id that names this process's directory under /proc.
            int iPid = android.os.Process.myPid();
            try {
                // /proc/<pid>/cmdline stores the arguments separated by NUL bytes with no line
                // break, so readLine returns the file's entire content.
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                // On an empty file readLine returns null, and the text written becomes "null9975".
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_9975.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "9975");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                // This outer catch covers a missing /proc entry, which arrives as
                // FileNotFoundException, and read errors. The inner catch handles only the write.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as writeProcessNameSecond, but targets /sdcard/pid_9267.txt with suffix 9267.
     */
    public void writeProcessNameThird() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_9267.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "9267");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that subtracts and appends 9721 and writes to the shared "birth" file.
     */
    public void writeBirthYearFifth() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 9721 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "9721");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_5680.txt with suffix 5680.
     */
    public void writeProcessNameFourth() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_5680.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "5680");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeFourth() {
        // Always writes 1小时28分16秒 followed by 5296 into birth_5296.
        String info = (1 + "小时") + (28 + "分") + (16 + "秒");
        File boxes = new File("birth_5296");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "5296");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that uses 1361 for both the offset and the suffix.
     */
    public void writeBirthYearSixth() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 1361 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "1361");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that uses 8353 for both the offset and the suffix.
     */
    public void writeBirthYearSeventh() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 8353 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "8353");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_4525.pf with suffix 4525.
     */
    public void writeScreenRatioFifth() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_4525.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "4525");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_4617.pf with suffix 4617.
     */
    public void writeScreenRatioFirst() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_4617.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "4617");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The offset is only 50, so any year from 1050 to 9999 gives a positive four-digit value. The
     * output has the form NNNN-01-0150, where NNNN is the year minus 50.
     */
    public void writeBirthYearSecond() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 50 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "50");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name variant that targets /sdcard/pid_2906.txt with suffix 2906.
     */
    public void writeProcessNameFirst() {
        if (Build.VERSION.SDK_INT>=28){
            Application.getProcessName();
        }else {
            int iPid = android.os.Process.myPid();
            try {
                BufferedReader bufferedReader = new BufferedReader(new FileReader  ("/proc/" + iPid + "/" + "cmdline"));
                String name = bufferedReader.readLine();
                bufferedReader.close();
                File boxes = new File("/sdcard/pid_2906.txt");
                if (boxes.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(boxes);
                        fileWriter.append(name + "2906");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e){
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeSecond() {
        // This uptime string has no hour part, so the text written is 42分32秒2552.
        String info = (42 + "分") + (32 + "秒");
        File boxes = new File("birth_2552");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "2552");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_3347.pf with suffix 3347.
     */
    public void writeScreenRatioSecond() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_3347.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "3347");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Birth-year variant that uses 4704 for both the offset and the suffix.
     */
    public void writeBirthYearThird() {
        int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        String friendType = year- 4704 + "";
        String friendAge = friendType+"-01-01";
        File friendweightFile = new File("birth");
        if (friendweightFile.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(friendweightFile);
                fileWriter.append(friendAge + "4704");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Screen-width variant that targets /sdcard/prefs_3004.pf with suffix 3004.
     */
    public void writeScreenRatioThird() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float  screenRat;
        screenRat =(float)  displayMetrics.widthPixels/ displayMetrics.xdpi;
        File boxes = new File("/sdcard/prefs_3004.pf");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(screenRat + "3004");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeUptimeThird() {
        // Always writes 1小时48分26秒 followed by 6506 into birth_6506.
        String info = (1 + "小时") + (48 + "分") + (26 + "秒");
        File boxes = new File("birth_6506");
        if (boxes.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(boxes);
                fileWriter.append(info + "6506");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; otherwise the framework throws
        // SuperNotCalledException.
        super.onCreate(savedInstanceState);
        // The layout comes from LayoutIds.activityRecursion14. None of the write methods run
        // during creation.
        setContentView(LayoutIds.activityRecursion14);
    }
}
