/*
 * Defines an activity whose only lifecycle work is loading its layout in onCreate; nothing in the
 * class calls the other public methods. Each of those methods builds one string and writes it,
 * followed by its numeric suffix, to a file, but only if that file already exists. The string is
 * one of four things: the process command line, the screen width in inches, the current year minus
 * a constant, or a duration in Chinese units made from constants. The methods share no fields and
 * need no call order. Each opens its own FileWriter without the append flag, so an existing target
 * is truncated before the write.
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

public class Loop11Activity extends Activity {

    /**
     * Reads this process's command line from /proc and writes it, followed by 726, to
     * /sdcard/pid_726.txt. On API 28 and above only the platform branch runs and no file is
     * written.
     */
    public void recordProcessNameTo726(){

        // Application.getProcessName is static and exists from API 28, so this check keeps the
        // call from being reached on older levels.
        if (Build.VERSION.SDK_INT >= 28){
            Application.getProcessName();
        }else{
            // Older API levels: read the process name from /proc
            try {
                // The caller's own pid selects its /proc entry; for example, pid 4321 gives
                // /proc/4321/cmdline.
                int mPid = android.os.Process.myPid();
                String path = "/proc/"+mPid+"/cmdline";

                BufferedReader reader = new BufferedReader(
                        new FileReader(path));
                // cmdline separates arguments with NUL bytes and has no newline, so readLine
                // returns the whole content in one string, NULs included. An empty file gives
                // null, and the concatenation below turns that into the text null.
                String content = reader.readLine();
                reader.close();

                // The output file is never created here; if it is absent, the name just read is
                // dropped without any error.
                File file = new File("/sdcard/pid_726.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        // Because the writer was opened without append mode the file is already
                        // empty, so this leaves exactly the command line followed directly by 726.
                        fs.append(content+ "726");
                        fs.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // A missing or unreadable /proc entry lands here and is only logged, so the method
                // returns normally on every path.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same flow as the 726 recorder, but the target is /sdcard/pid_2251.txt and the suffix is
     * 2251.
     */
    public void recordProcessNameTo2251(){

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

                File file = new File("/sdcard/pid_2251.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "2251");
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
     * Subtracts 6870 from the year that SimpleDateFormat gives for now and writes the result as a
     * first-of-January date string, followed by 6870, to a file named birth.
     */
    public void recordBirthYearOffset6870(){
        int randint = 6870;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        // For any four-digit year below 6870 the difference is negative. The text is then a minus
        // sign, the magnitude, -01-01 and 6870, with no separator between them.
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        // birth is a relative path, resolved against the process working directory. The 2881B and
        // 7119 recorders write the same file, so whichever runs last decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "6870");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Joins the constants 10 and 20 with the Chinese unit characters 分 (minutes) and 秒 (seconds)
     * to get 10分20秒. That text plus 620 is written to birth_620 in the working directory if the
     * file exists.
     */
    public void recordBirthDurationTo620(){
        int easePos = 10;
        int normalPos = 20;
        String starttime = "" + easePos + "分" + normalPos +"秒";
        File file = new File("birth_620");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(starttime + "620");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Computes the physical screen width in inches from the display metrics and writes it,
     * followed by 5986, to /sdcard/prefs_5986.pf when that file exists.
     */
    public void recordScreenWidthTo5986() {

        // Resources.getSystem() returns the system resources rather than this activity's, so the
        // metrics do not depend on the activity's own configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi is a float, so the division is floating point. For
        // example, 1080 pixels at 420 dpi gives 2.5714285, and an xdpi of 0 would give Infinity
        // rather than throwing.
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_5986.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                // Float.toString output is followed directly by the suffix, so a reader must know
                // the suffix length to split the value back out.
                fw.append(widthInInches + "5986");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Same width calculation as the 5986 recorder, but the target is /sdcard/prefs_7319.pf and the
     * suffix is 7319.
     */
    public void recordScreenWidthTo7319() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_7319.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "7319");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Only the path and the suffix 7245 differ from the other width recorders. Each width recorder
     * has its own file, so they never overwrite one another.
     */
    public void recordScreenWidthTo7245() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_7245.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "7245");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width recorder for /sdcard/prefs_8438.pf with suffix 8438; it does nothing when the file is
     * missing.
     */
    public void recordScreenWidthTo8438() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_8438.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "8438");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Width recorder for /sdcard/prefs_8036.pf with suffix 8036.
     */
    public void recordScreenWidthTo8036() {

        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float widthInInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        File vcFile = new File("/sdcard/prefs_8036.pf");
        if(vcFile.exists()) {
            try {
                FileWriter fw = new FileWriter(vcFile);
                fw.append(widthInInches + "8036");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes the fixed duration 32分23秒 followed by 1943 to birth_1943 in the working directory,
     * and does nothing if that file is absent.
     */
    public void recordBirthDurationTo1943(){
        int easePos = 32;
        int normalPos = 23;
        String starttime = "" + easePos + "分" + normalPos +"秒";
        File file = new File("birth_1943");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(starttime + "1943");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_3927.txt with suffix 3927; like the others, it only
     * writes below API 28.
     */
    public void recordProcessNameTo3927(){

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

                File file = new File("/sdcard/pid_3927.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "3927");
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
     * Year-offset recorder with the constant 2881. It shares the birth file with the 6870 and 7119
     * variants, and each call replaces whatever an earlier one wrote there.
     */
    public void recordBirthYearOffset2881B(){
        int randint = 2881;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "2881");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_7861.txt with suffix 7861.
     */
    public void recordProcessNameTo7861(){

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

                File file = new File("/sdcard/pid_7861.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "7861");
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
     * Year-offset recorder with the constant 7119, writing into the same birth file as the other
     * two offset methods.
     */
    public void recordBirthYearOffset7119(){
        int randint = 7119;
        String year = new SimpleDateFormat("yyyy").format(new Date());
        int randint2 = Integer.valueOf(year) - randint;
        String birthday = randint2 + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fs = new FileWriter(file);
                fs.append(birthday+ "7119");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_8378.txt with suffix 8378.
     */
    public void recordProcessNameTo8378(){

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

                File file = new File("/sdcard/pid_8378.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "8378");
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
     * The constants 7 and 56 give 7分56秒, which is written followed by 476 to birth_476 if that
     * file exists.
     */
    public void recordBirthDurationTo476(){
        int easePos = 7;
        int normalPos = 56;
        String starttime = "" + easePos + "分" + normalPos +"秒";
        File file = new File("birth_476");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(starttime + "476");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line recorder for /sdcard/pid_4768.txt with suffix 4768.
     */
    public void recordProcessNameTo4768(){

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

                File file = new File("/sdcard/pid_4768.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "4768");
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
     * Command-line recorder for /sdcard/pid_3549.txt with suffix 3549.
     */
    public void recordProcessNameTo3549(){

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

                File file = new File("/sdcard/pid_3549.txt");
                if (file.exists()){
                    FileWriter fs = null;
                    try {
                        fs = new FileWriter(file);
                        fs.append(content+ "3549");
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
     * The constants 36 and 21 give 36分21秒, which is written followed by 2181 to birth_2181.
     */
    public void recordBirthDurationTo2181(){
        int easePos = 36;
        int normalPos = 21;
        String starttime = "" + easePos + "分" + normalPos +"秒";
        File file = new File("birth_2181");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(starttime + "2181");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Three-part duration: hours take 小时, minutes 分 and seconds 秒. So 1, 23 and 27 give 1小时23分27秒,
     * written followed by 5007 to birth_5007 if present.
     */
    public void recordBirthDurationTo5007(){
        int easePos = 1;
        int softPos = 23;
        int normalPos = 27;
        String asleeptime = "" + easePos + "小时" + softPos +"分" + normalPos +"秒";
        File file = new File("birth_5007");
        if (file.exists()){
            FileWriter fs = null;
            try {
                fs = new FileWriter(file);
                fs.append(asleeptime + "5007");
                fs.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to run, and throws SuperNotCalledException otherwise.
        // The layout is set only after it, using the id from LayoutIds.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_loop11);
    }
}
