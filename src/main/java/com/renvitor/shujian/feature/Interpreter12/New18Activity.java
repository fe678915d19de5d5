/*
 * Defines a second activity that only loads its layout in onCreate, plus public methods that
 * nothing in the class calls. Each method builds one string: the process command line read from
 * /proc, the screen width in inches, the current year minus a constant, or a duration in Chinese
 * units. It appends the method's numeric suffix and writes the text only into a file that already
 * exists. The methods keep no shared state and can run in any order. Every write opens the target
 * without append mode, so any previous content is replaced.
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

public class New18Activity extends Activity {

    /**
     * On API levels below 28, writes this process's /proc command line followed by 7983 to
     * /sdcard/pid_7983.txt. On newer levels it only makes the static platform call.
     */
    public void recordProcessNameTo7983(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                // Building the path from myPid means the method always reads the entry of the
                // process it runs in, never another app's.
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                // The kernel writes cmdline as NUL-separated arguments with no trailing newline,
                // so one readLine yields all of it. If the content is empty, readLine returns null
                // and the text null is written.
                String content = reader.readLine();
                reader.close();

                // A missing target skips the write entirely, so the /proc read above has no effect
                // in that case.
                File file = new File("/sdcard/pid_7983.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        // The target was truncated when the writer opened, so afterwards it holds
                        // only the command line followed by 7983.
                        fs.append(content+ "7983");
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Failure to open /proc is logged and swallowed, so callers never see an exception
                // from this method.
                e.printStackTrace();
            }
        }
    }

    /**
     * Turns 1, 55 and 55 into 1小时55分55秒, using 小时 for hours, 分 for minutes and 秒 for seconds. The
     * text, followed by 6955, goes to birth_6955 in the working directory when that file exists.
     */
    public void recordBirthDurationTo6955(){
        int easePos = 1;
        int softPos = 55;
        int normalPos = 55;
        String asleeptime = "" + easePos + "小时" + softPos +"分" + normalPos +"秒";
        File file = new File("birth_6955");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(asleeptime + "6955");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_8353.txt with suffix 8353.
     */
    public void recordProcessNameTo8353(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_8353.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "8353");
                        fs.close();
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
     * Subtracts 3002 from the four-digit year that SimpleDateFormat gives for now and writes it as
     * a first-of-January date string, followed by 3002, to the relative file birth.
     */
    public void recordBirthYearOffset3002(){
        int randint = 3002;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf parses the formatted year. For any year below 3002 the difference is
        // negative, so the written text starts with a minus sign.
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        // birth resolves against the working directory. The 2153, 6181 and 4250 recorders write
        // the same file, so only the most recent call's text remains.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "3002");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_4057.txt with suffix 4057.
     */
    public void recordProcessNameTo4057(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_4057.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "4057");
                        fs.close();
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
     * Divides the display width in pixels by the horizontal dpi to get inches, and writes that
     * followed by 789 to /sdcard/prefs_789.pf when it exists.
     */
    public void recordScreenWidthTo789() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // An int divided by a float gives float division: 720 pixels at 320 dpi gives 2.25, so the
        // written text is 2.25789. Value and suffix run together with no separator.
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        // Each width recorder targets its own .pf file under /sdcard, so running one never
        // truncates another's output.
        File vcFile = new File("/sdcard/prefs_789.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "789");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Command-line recorder for /sdcard/pid_2703.txt with suffix 2703.
     */
    public void recordProcessNameTo2703(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_2703.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "2703");
                        fs.close();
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
     * The constants 8 and 4 give 8分4秒; no zero padding is added, so single digits stay single. The
     * text plus 484 is written to birth_484.
     */
    public void recordBirthDurationTo484(){
        int easePos = 8;
        int normalPos = 4;
        String starttime = "" + easePos + "分" + normalPos +"秒";
        File file = new File("birth_484");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(starttime + "484");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The constants 2, 14 and 22 give 2小时14分22秒, which is written followed by 8062 to birth_8062
     * if that file exists.
     */
    public void recordBirthDurationTo8062(){
        int easePos = 2;
        int softPos = 14;
        int normalPos = 22;
        String asleeptime = "" + easePos + "小时" + softPos +"分" + normalPos +"秒";
        File file = new File("birth_8062");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(asleeptime + "8062");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_1814.txt with suffix 1814.
     */
    public void recordProcessNameTo1814(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_1814.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "1814");
                        fs.close();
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
     * Year-offset recorder with the constant 2153. The result shares the birth file with the other
     * three offset methods here.
     */
    public void recordBirthYearOffset2153(){
        int randint = 2153;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "2153");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width recorder for /sdcard/prefs_8213.pf with suffix 8213. Resources.getSystem() supplies
     * system display metrics independent of this activity.
     */
    public void recordScreenWidthTo8213() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_8213.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "8213");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Command-line recorder for /sdcard/pid_3342.txt with suffix 3342.
     */
    public void recordProcessNameTo3342(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_3342.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "3342");
                        fs.close();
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
     * Command-line recorder for /sdcard/pid_4824.txt with suffix 4824.
     */
    public void recordProcessNameTo4824(){

        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                String content = reader.readLine();
                reader.close();

                File file = new File("/sdcard/pid_4824.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "4824");
                        fs.close();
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
     * Year-offset recorder with the constant 6181. A four-digit year minus 6181 is negative, so
     * the date string starts with a minus sign.
     */
    public void recordBirthYearOffset6181(){
        int randint = 6181;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "6181");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width recorder for /sdcard/prefs_8547.pf with suffix 8547.
     */
    public void recordScreenWidthTo8547() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_8547.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "8547");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width recorder for /sdcard/prefs_6202.pf with suffix 6202.
     */
    public void recordScreenWidthTo6202() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_6202.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "6202");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width recorder for /sdcard/prefs_9559.pf with suffix 9559. An xdpi of 0 would make the value
     * Infinity rather than throwing.
     */
    public void recordScreenWidthTo9559() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_9559.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "9559");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width recorder for /sdcard/prefs_3462.pf with suffix 3462.
     */
    public void recordScreenWidthTo3462() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_3462.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "3462");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Year-offset recorder with the constant 4250, writing the date text plus 4250 into the shared
     * birth file when it exists.
     */
    public void recordBirthYearOffset4250(){
        int randint = 4250;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "4250");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before anything else, or Activity throws
        // SuperNotCalledException. After it, the view is loaded from the id in LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_new18);
    }
}
