/*
 * Builds short text records from device and process data and writes each one into a fixed file,
 * but only when that file already exists. There are four repeated shapes, each with its own
 * numeric suffix: the screen width in inches from the system DisplayMetrics, a date string built
 * from the current year, a fixed hour-minute-second string, and the process command line read from
 * /proc on releases before API 28. The methods share no fields and never call each other. onCreate
 * runs none of them. Every I/O failure is caught and its stack trace printed, so no caller ever
 * sees an exception.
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
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Declares no fields, so each write method depends only on system state and the file system at the
 * moment it is called.
 */
public class Endpoint18Activity extends Activity {
    /**
     * Writes the physical screen width in inches, followed by the suffix 6971, into
     * /sdcard/prefs_6971.pf. It writes nothing when that file is absent.
     */
    public void writeScreenRatioPrefs6971(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        // Resources.getSystem() gives the system-wide metrics rather than this activity's. The int
        // widthPixels is promoted to float before dividing by xdpi, so the fraction survives. For
        // example, 1080 px at 400 dpi gives 2.7.
        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        // The suffix is joined straight onto the float's text with no separator, so 2.7 becomes
        // "2.76971".
        String output=diagonalWidthInches+"6971";
        File file6971 = new File("/sdcard/prefs_6971.pf");
        // The exists() guard matters because constructing a FileWriter would otherwise create the
        // file. As written, only a file that is already present is ever written.
        if(file6971.exists()) {
            FileWriter fileWriter;
            try {
                // A FileWriter built without the append flag truncates the file on open. The
                // following append() therefore writes onto an empty file, and earlier contents are
                // lost.
                fileWriter = new FileWriter(file6971);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                // An IOException from opening or writing is printed and swallowed, and the method
                // returns normally.
                e1.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeScreenRatioPrefs6971, with suffix 3545 and target /sdcard/prefs_3545.pf.
     */
    public void writeScreenRatioPrefs3545(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"3545";
        // The absolute /sdcard path makes success depend on the app being able to see and write
        // that shared location.
        File file3545 = new File("/sdcard/prefs_3545.pf");
        if(file3545.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file3545);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Builds "<year-935>-01-01" from the current year, appends 935, and writes the result to the
     * file named birth if it exists.
     */
    public void writeBirthDate935(){

        String bd="";
        // SimpleDateFormat uses the default locale here. Its output is parsed back into a number
        // on the next line, so that line depends on the text being plain digits.
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        // Integer.valueOf on non-numeric text throws NumberFormatException. That exception is not
        // caught here because only IOException is handled below.
        Integer val = Integer.valueOf(yearText.toString())-935;
        bd+=val;
        // Concatenating the int produces the year part. For a four-digit year Y, the result is the
        // text of Y-935 followed by "-01-01".
        String birthDate = bd+"-01-01";

        // A relative path is resolved against the process's current working directory, not the
        // app's private files directory.
        File file = new File("birth");
        String output=birthDate+"935";
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Same as writeBirthDate935 with 2399 subtracted. While the current year is below 2399, val is
     * negative, so the string begins with a minus sign.
     */
    public void writeBirthDate2399(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-2399;
        bd+=val;
        String birthDate = bd+"-01-01";

        // Shares the file name birth with the other writeBirthDate methods. Whichever of them runs
        // last leaves its text in the file, because each open truncates it.
        File file = new File("birth");
        String output=birthDate+"2399";
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
    /**
     * Same shape as the other screen-width writers, with suffix 7671 and target
     * /sdcard/prefs_7671.pf.
     */
    public void writeScreenRatioPrefs7671(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"7671";
        File file7671 = new File("/sdcard/prefs_7671.pf");
        if(file7671.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file7671);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Builds a fixed duration text from constants and writes it to birth_4219 if that file exists.
     * No clock or input is read.
     */
    public void writeDurationBirth4219(){
        String str="";
        int hour=1;
        str+=hour+"小时";
        int  minute=10;
        str+=minute+"分";
        int  second=19;
        // The parts are joined without spaces, each followed by its unit character. Here the
        // result is "1小时10分19秒".
        str+=second+"秒";
        // The final output is "1小时10分19秒4219".
        String output=str+"4219";

        // Like the birth file, this is a relative path resolved against the working directory.
        File file = new File("birth_4219");
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 7723 from the current year. For any year below 7723 the number is negative, giving
     * text such as "-NNNN-01-01" followed by 7723.
     */
    public void writeBirthDate7723(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-7723;
        bd+=val;
        String birthDate = bd+"-01-01";

        File file = new File("birth");
        String output=birthDate+"7723";
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Writes the current process command line, followed by 5624, to /sdcard/pid_5624.txt. This
     * happens only on releases before API 28 and only if the file exists. On API 28 and above it
     * calls Application.getProcessName(), keeps nothing, and writes nothing.
     */
    public void writeProcessCmdline5624(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                // myPid() returns this process's id, which picks the matching /proc entry.
                int currentPid= android.os.Process.myPid();
                // Opening the /proc path throws FileNotFoundException, a subclass of IOException,
                // if the entry cannot be opened. The outer catch handles that case.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                                        "/proc/" + currentPid + "/cmdline"));
                // /proc/<pid>/cmdline separates arguments with NUL bytes and usually has no
                // newline. readLine() therefore returns the whole content, NULs included, or null
                // if the file is empty.
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                // The output file is only checked after the /proc read has succeeded. A failed
                // read skips the write entirely.
                File file_pid5624=new File("/sdcard/pid_5624.txt");
                if(file_pid5624.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid5624);
                        // If readLine returned null, string concatenation yields the literal text
                        // "null5624".
                        String text5624=CMDLine+"5624";
                        fileWriter.append(text5624);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                // This outer catch receives failures from opening or reading /proc. Failures from
                // the inner FileWriter are handled by the inner catch instead.
                e.printStackTrace();
            }
        }
    }
    /**
     * Same flow as writeProcessCmdline5624, with suffix 4923 and target /sdcard/pid_4923.txt.
     */
    public void writeProcessCmdline4923(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                // Checked only on the pre-API-28 path, after the command line has already been
                // read.
                File file_pid4923=new File("/sdcard/pid_4923.txt");
                if(file_pid4923.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid4923);
                        String text4923=CMDLine+"4923";
                        fileWriter.append(text4923);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Variant with no hour part. The output written to birth_3375 is "56分15秒3375".
     */
    public void writeDurationBirth3375(){
        String str="";
        int minute=56;
        str+=minute+"分";
        int  second=15;
        str+=second+"秒";
        String output=str+"3375";

        // The file is only written if it already exists in the working directory.
        File file = new File("birth_3375");
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
    /**
     * Same /proc read and guarded write, with suffix 2518 and target /sdcard/pid_2518.txt.
     */
    public void writeProcessCmdline2518(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                File file_pid2518=new File("/sdcard/pid_2518.txt");
                if(file_pid2518.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid2518);
                        String text2518=CMDLine+"2518";
                        fileWriter.append(text2518);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same /proc read and guarded write, with suffix 2834 and target /sdcard/pid_2834.txt.
     */
    public void writeProcessCmdline2834(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                File file_pid2834=new File("/sdcard/pid_2834.txt");
                if(file_pid2834.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid2834);
                        String text2834=CMDLine+"2834";
                        fileWriter.append(text2834);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same /proc read and guarded write, with suffix 5979 and target /sdcard/pid_5979.txt.
     */
    public void writeProcessCmdline5979(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                File file_pid5979=new File("/sdcard/pid_5979.txt");
                if(file_pid5979.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid5979);
                        String text5979=CMDLine+"5979";
                        fileWriter.append(text5979);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same /proc read and guarded write, with suffix 2388 and target /sdcard/pid_2388.txt.
     */
    public void writeProcessCmdline2388(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                File file_pid2388=new File("/sdcard/pid_2388.txt");
                if(file_pid2388.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid2388);
                        String text2388=CMDLine+"2388";
                        fileWriter.append(text2388);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 5745 and target /sdcard/prefs_5745.pf. The result depends on
     * the system metrics at call time.
     */
    public void writeScreenRatioPrefs5745(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"5745";
        File file5745 = new File("/sdcard/prefs_5745.pf");
        if(file5745.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file5745);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 4278 and target /sdcard/prefs_4278.pf.
     */
    public void writeScreenRatioPrefs4278(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"4278";
        File file4278 = new File("/sdcard/prefs_4278.pf");
        if(file4278.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file4278);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 2837 and target /sdcard/prefs_2837.pf.
     */
    public void writeScreenRatioPrefs2837(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"2837";
        File file2837 = new File("/sdcard/prefs_2837.pf");
        if(file2837.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file2837);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 3605 and target /sdcard/prefs_3605.pf.
     */
    public void writeScreenRatioPrefs3605(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"3605";
        File file3605 = new File("/sdcard/prefs_3605.pf");
        if(file3605.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file3605);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Fixed duration writer. It produces "2小时23分50秒8630" and writes it to birth_8630 if present.
     */
    public void writeDurationBirth8630(){
        String str="";
        int hour=2;
        str+=hour+"小时";
        int  minute=23;
        str+=minute+"分";
        int  second=50;
        str+=second+"秒";
        String output=str+"8630";

        File file = new File("birth_8630");
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }
    /**
     * Year-minus-8604 writer. It shares the birth file with the other date writers and yields a
     * negative year part while the current year is below 8604.
     */
    public void writeBirthDate8604(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-8604;
        bd+=val;
        String birthDate = bd+"-01-01";

        File file = new File("birth");
        String output=birthDate+"8604";
        if(file.exists()){
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Lifecycle entry point. It only inflates the layout and calls none of the write methods.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call must come first, because Activity requires super.onCreate before
        // setContentView.
        super.onCreate(savedInstanceState);
        // Takes the layout id from LayoutIds in the res package rather than from the generated R
        // class.
        setContentView(LayoutIds.activity_endpoint18);
    }
}
