/*
 * Follows the same pattern as its sibling activity: each method turns a screen measurement, a year
 * calculation, a constant duration or the process command line into a string with a numeric
 * suffix, then overwrites a fixed file with it. Each write happens only if the file is already
 * there. Every method is independent, with no shared fields, no return values and no required call
 * order. onCreate only sets the layout, so nothing is written unless other code calls these
 * methods. I/O errors are printed and swallowed.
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
 * Holds no state. Each public method can be called any number of times, and each call overwrites
 * its target file again.
 */
public class Hostname1Activity extends Activity {
    /**
     * On releases before API 28, reads this process's /proc command line, appends 6501, and writes
     * it to /sdcard/pid_6501.txt if that file exists. On API 28 and above it only calls
     * Application.getProcessName() and discards the result.
     */
    public void writeProcessCmdline6501(){
        //获取的CMDLine内容
        String CMDLine = null;
        //对当前进程的Cmdline进行读取
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //获取运行的进程名称
            Application.getProcessName();
        } else {
            try {
                // The pid from myPid() selects which /proc entry is read.
                int currentPid= android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader(
                        "/proc/" + currentPid + "/cmdline"));
                // readLine returns everything up to the first newline or the end of the file.
                // Because cmdline fields are NUL-separated, multiple arguments come back as one
                // string with embedded NULs.
                CMDLine = cmdlineReader.readLine();
                cmdlineReader.close();
                // The target is an absolute shared-storage path, so whether the write happens
                // depends on that file being visible and present.
                File file_pid6501=new File("/sdcard/pid_6501.txt");
                if(file_pid6501.exists()){
                    FileWriter fileWriter;
                    try {
                        // Opening without the append flag truncates, so only the new text remains
                        // afterwards.
                        fileWriter = new FileWriter(file_pid6501);
                        // A null CMDLine, from an empty cmdline file, turns into the text
                        // "null6501" here.
                        String text6501=CMDLine+"6501";
                        fileWriter.append(text6501);
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch(IOException e)
            {
                // Catches open and read failures on /proc, including FileNotFoundException.
                e.printStackTrace();
            }
        }
    }
    /**
     * Writes widthPixels divided by xdpi, followed by 4132, to /sdcard/prefs_4132.pf. For example,
     * 720 px at 320 dpi gives 2.25, which produces "2.254132".
     */
    public void writeScreenRatioPrefs4132(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        // Joining the float directly onto the suffix leaves no delimiter between the value and
        // 4132.
        String output=diagonalWidthInches+"4132";
        File file4132 = new File("/sdcard/prefs_4132.pf");
        if(file4132.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file4132);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Command-line writer with suffix 5973 and target /sdcard/pid_5973.txt. Only the pre-API-28
     * branch does any I/O.
     */
    public void writeProcessCmdline5973(){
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
                File file_pid5973=new File("/sdcard/pid_5973.txt");
                if(file_pid5973.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid5973);
                        String text5973=CMDLine+"5973";
                        fileWriter.append(text5973);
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
     * Command-line writer with suffix 7915 and target /sdcard/pid_7915.txt. Only the pre-API-28
     * branch does any I/O.
     */
    public void writeProcessCmdline7915(){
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
                File file_pid7915=new File("/sdcard/pid_7915.txt");
                if(file_pid7915.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid7915);
                        String text7915=CMDLine+"7915";
                        fileWriter.append(text7915);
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
     * Writes the current year minus 3274, followed by "-01-01" and 3274, to the relative file
     * birth. While the year is below 3274, the year part is negative.
     */
    public void writeBirthDate3274(){

        String bd="";
        // The text is formatted with the default locale and then parsed back into an int. Any
        // parse failure throws NumberFormatException, which the IOException catch does not handle.
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-3274;
        bd+=val;
        String birthDate = bd+"-01-01";

        // The same birth file is the target of every writeBirthDate method in both activities.
        // Each call replaces the previous contents.
        File file = new File("birth");
        String output=birthDate+"3274";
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
     * Minute-and-second variant. Its output is "48分29秒2909", written to birth_2909 if that file
     * exists.
     */
    public void writeDurationBirth2909(){
        String str="";
        int minute=48;
        str+=minute+"分";
        int  second=29;
        str+=second+"秒";
        String output=str+"2909";

        File file = new File("birth_2909");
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
     * Command-line writer with suffix 8324 and target /sdcard/pid_8324.txt.
     */
    public void writeProcessCmdline8324(){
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
                // The file is checked only after /proc has been read successfully, so a failed
                // read never creates or touches it.
                File file_pid8324=new File("/sdcard/pid_8324.txt");
                if(file_pid8324.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid8324);
                        String text8324=CMDLine+"8324";
                        fileWriter.append(text8324);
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
     * Year-minus-8446 writer. It always targets the file birth and gives a negative year part
     * while the year is below 8446.
     */
    public void writeBirthDate8446(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-8446;
        bd+=val;
        String birthDate = bd+"-01-01";

        File file = new File("birth");
        String output=birthDate+"8446";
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
     * Command-line writer with suffix 1957 and target /sdcard/pid_1957.txt.
     */
    public void writeProcessCmdline1957(){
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
                File file_pid1957=new File("/sdcard/pid_1957.txt");
                if(file_pid1957.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid1957);
                        String text1957=CMDLine+"1957";
                        fileWriter.append(text1957);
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
     * Minute-and-second variant. Its output is "34分8秒2048", with no zero padding, so 8 seconds
     * stays as a single digit.
     */
    public void writeDurationBirth2048(){
        String str="";
        int minute=34;
        str+=minute+"分";
        int  second=8;
        str+=second+"秒";
        String output=str+"2048";

        // The relative name birth_2048 resolves against the process working directory.
        File file = new File("birth_2048");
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
     * Year-minus-6816 writer. It gives a negative year part while the current year is below 6816,
     * then adds "-01-01" and 6816.
     */
    public void writeBirthDate6816(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-6816;
        bd+=val;
        String birthDate = bd+"-01-01";

        File file = new File("birth");
        String output=birthDate+"6816";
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
     * Screen-width writer with suffix 5243 and target /sdcard/prefs_5243.pf.
     */
    public void writeScreenRatioPrefs5243(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        // Float division by xdpi gives inches across the width, not the diagonal. The division is
        // by xdpi alone, with no height term.
        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"5243";
        File file5243 = new File("/sdcard/prefs_5243.pf");
        if(file5243.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file5243);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Hour-minute-second variant. Its output is "2小时17分42秒8262", written to birth_8262 only if
     * that file exists.
     */
    public void writeDurationBirth8262(){
        String str="";
        int hour=2;
        str+=hour+"小时";
        int  minute=17;
        str+=minute+"分";
        int  second=42;
        str+=second+"秒";
        String output=str+"8262";

        File file = new File("birth_8262");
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
     * Year-minus-7193 writer. It targets birth and gives a negative year part while the year is
     * below 7193.
     */
    public void writeBirthDate7193(){

        String bd="";
        String yearText = new SimpleDateFormat("yyyy").format(new Date());
        Integer val = Integer.valueOf(yearText.toString())-7193;
        bd+=val;
        String birthDate = bd+"-01-01";

        File file = new File("birth");
        String output=birthDate+"7193";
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
     * Command-line writer with suffix 2889 and target /sdcard/pid_2889.txt.
     */
    public void writeProcessCmdline2889(){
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
                File file_pid2889=new File("/sdcard/pid_2889.txt");
                if(file_pid2889.exists()){
                    FileWriter fileWriter;
                    try {
                        fileWriter = new FileWriter(file_pid2889);
                        String text2889=CMDLine+"2889";
                        fileWriter.append(text2889);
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
     * Hour-minute-second variant. Its output is "2小时41分2秒9662"; single-digit values are not
     * padded.
     */
    public void writeDurationBirth9662(){
        String str="";
        int hour=2;
        str+=hour+"小时";
        int  minute=41;
        str+=minute+"分";
        int  second=2;
        str+=second+"秒";
        String output=str+"9662";

        File file = new File("birth_9662");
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
     * Hour-minute-second variant. Its output is "2小时15分47秒8147", written to birth_8147.
     */
    public void writeDurationBirth8147(){
        String str="";
        int hour=2;
        str+=hour+"小时";
        int  minute=15;
        str+=minute+"分";
        int  second=47;
        str+=second+"秒";
        String output=str+"8147";

        File file = new File("birth_8147");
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
     * Screen-width writer with suffix 1082 and target /sdcard/prefs_1082.pf.
     */
    public void writeScreenRatioPrefs1082(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"1082";
        File file1082 = new File("/sdcard/prefs_1082.pf");
        if(file1082.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file1082);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 6581 and target /sdcard/prefs_6581.pf.
     */
    public void writeScreenRatioPrefs6581(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"6581";
        File file6581 = new File("/sdcard/prefs_6581.pf");
        if(file6581.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file6581);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Screen-width writer with suffix 9286 and target /sdcard/prefs_9286.pf.
     */
    public void writeScreenRatioPrefs9286(){
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();

        float diagonalWidthInches = dm.widthPixels/dm.xdpi;
        String output=diagonalWidthInches+"9286";
        File file9286 = new File("/sdcard/prefs_9286.pf");
        // Because of this existence check, the method never creates the file. Without it,
        // FileWriter would create the file when it opens.
        if(file9286.exists()) {
            FileWriter fileWriter;
            try {
                fileWriter = new FileWriter(file9286);
                fileWriter.append(output);
                fileWriter.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
    }
    /**
     * Only sets the content view. None of the write methods above run as part of creating this
     * activity.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout id comes from the LayoutIds class in the res package.
        setContentView(LayoutIds.activity_hostname1);
    }
}
