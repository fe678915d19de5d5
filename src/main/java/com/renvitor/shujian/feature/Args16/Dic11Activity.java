/*
 * Shows a fixed layout when created and otherwise holds public helper methods, none called from
 * inside this class, that each build a short text value and write it, followed by a fixed digit
 * suffix, into a file that must already exist. The values are hour/minute/second strings built
 * from constant ints, a date string derived from the current year, the screen width in inches, or
 * the process name read from procfs. Each writer checks File.exists() first, so no file is ever
 * created, and catches and prints its own IOException, so callers get no result and no checked
 * exception. The methods share no fields and need no call order.
 */
package com.renvitor.shujian.feature.Args16;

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
 * Has no fields; every value is local to one method, so any helper can be called on its own at any
 * point after construction.
 */
public class Dic11Activity extends Activity{
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // LayoutIds.scl is the layout resource shown by this activity; none of the helpers below
        // read or change views.
        setContentView(LayoutIds.scl);
    }


    /**
     * Joins the three ints with the unit characters into "2小时36分43秒" and, if the relative file
     * birth_9403 exists in the process working directory, writes that text plus 9403, giving
     * "2小时36分43秒9403".
     */
    public void writeBirthHourMinSecAlt(){
        int h = 2;
        int m = 36;
        int s = 43;
        String birth = h + "小时" + m +"分"+s+"秒";
        File file = new File("birth_9403");
        // A missing file means nothing is written; FileWriter on its own would create the file, so
        // this check is what keeps writes to files that already exist.
        if (file.exists()){
            try {
                // FileWriter without the append flag opens the file at offset zero, so earlier
                // content is replaced; the append call below is the Writer method, not file-append
                // mode.
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "9403");
                fw.close();
            } catch (IOException e) {
                // Any IOException from opening or writing is printed and swallowed, so the method
                // returns normally in every case.
                e.printStackTrace();
            }
        }

    }

    /**
     * Same steps as the method above with 2, 3 and 51; numbers are not zero-padded, so the text is
     * "2小时3分51秒", written with 7431 to birth_7431.
     */
    public void writeBirthHourMinSecAlt2(){
        int h = 2;
        int m = 3;
        int s = 51;
        String birth = h + "小时" + m +"分"+s+"秒";
        File file = new File("birth_7431");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "7431");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same steps with 2, 6 and 58, giving "2小时6分58秒7618" in birth_7618.
     */
    public void writeBirthHourMinSecAlt3(){
        int h = 2;
        int m = 6;
        int s = 58;
        String birth = h + "小时" + m +"分"+s+"秒";
        File file = new File("birth_7618");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "7618");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    public void writeBirthHourMinSec(){
        int min = 1;
        int sec = 23;
        int hr = 0;
        // Concatenation order is min, 小时, sec, 分, hr, 秒, so with min=1, sec=23 and hr=0 the text
        // is "1小时23分0秒", and the file gets "1小时23分0秒4980".
        String birth = min + "小时" + sec +"分"+hr+"秒";
        File file = new File("birth_4980");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "4980");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes and seconds only, with no hour part: "47分2秒", written with 2822 to birth_2822.
     */
    public void writeBirthMinSecAlt(){
        int min = 47;
        int sec = 2;
        String birth = min + "分" + sec +"秒";
        File file = new File("birth_2822");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "2822");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Writes a date string built from the current year minus 4542 into the relative file birth.
     */
    public void writeBirthYearStart(){
        // SimpleDateFormat pattern yyyy yields the calendar year of the current moment, in the
        // default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String date = format.format(new Date());
        // Integer.valueOf parses the formatted year; a NumberFormatException would not be caught
        // by the IOException handler below.
        int xinyear = Integer.valueOf(date);
        // For a parsed year N the result is N - 4542, negative whenever N is below 4542, in which
        // case the minus sign becomes part of the string.
        int zhuangyear = xinyear  -4542 ;
        // Gives "<N-4542>-01-01"; for example N = 5000 gives 458, and the file receives
        // "458-01-014542".
        String brith = zhuangyear + "" + "-01-01";
        File file = new File("birth");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(brith + "4542");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Same minute/second form as writeBirthMinSecAlt with 41 and 36: "41分36秒2496" into birth_2496.
     */
    public void writeBirthMinSec(){
        int min = 41;
        int sec = 36;
        String birth = min + "分" + sec +"秒";
        File file = new File("birth_2496");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(birth + "2496");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }


    public void writeScreenDensityPrefs() {
        // Resources.getSystem() supplies system-wide display metrics, so no activity Context or
        // configuration is involved.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        // The int width divided by the float xdpi is computed in float and gives the physical
        // width in inches for the current orientation; 1080 px at 400 dpi gives 2.7, written as
        // "2.78753".
        float density = metrics.widthPixels/metrics.xdpi;
        // Absolute path on shared storage; as with every writer here, the file is only written if
        // it is already present.
        File file =new File("/sdcard/prefs_8753.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density+"8753");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width computation as writeScreenDensityPrefs; only the target prefs_939.pf and suffix
     * differ, so 2.7 is written as "2.7939".
     */
    public void writeScreenDensityPrefsAlt(){
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels/metrics.xdpi;
        File file =new File("/sdcard/prefs_939.pf");
        if (file.exists()){
            try {
                FileWriter fw = new FileWriter(file);
                fw.append(density+"939");
                fw.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads this process's name from procfs on devices below API 28 and writes it plus 51 to
     * /sdcard/pid_51.txt.
     */
    public void writeProcessPidRecordSix() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            // On API 28 and above only Application.getProcessName() is called on this branch; no
            // file is written there.
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the command line of the calling process, whose first
                // element is the process name.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                // readLine returns null for an empty file; string concatenation then turns it into
                // "null", so the file would receive "null51".
                String processName = reader.readLine();
                reader.close();
                // The output file is only checked after the read succeeded; a failed open of the
                // proc path skips straight to the outer catch.
                File file = new File("/sdcard/pid_51.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"51");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Outer handler for the procfs read; it catches reader failures so the method
                // never throws IOException.
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as writeProcessPidRecordSix with target /sdcard/pid_8556.txt and suffix 8556.
     */
    public void writeProcessPidRecordSeven() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8556.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"8556");
                        fw.close();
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
     * Same procfs flow, writing the name plus 5859 to /sdcard/pid_5859.txt below API 28.
     */
    public void writeProcessPidRecordEight() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5859.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"5859");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_4509.txt and suffix 4509.
     */
    public void writeProcessPidRecordNine() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4509.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"4509");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_8108.txt and suffix 8108.
     */
    public void writeProcessPidRecordTen() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8108.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"8108");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_4620.txt and suffix 4620.
     */
    public void writeProcessPidRecordEleven() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_4620.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"4620");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_1663.txt and suffix 1663.
     */
    public void writeProcessPidRecordOne() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/"+pid+"/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_1663.txt");
                if (file.exists()){
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName+"1663");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_248.txt; a name "app" would be written as "app248".
     */
    public void writeProcessPidRecordTwo() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_248.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "248");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_9127.txt and suffix 9127.
     */
    public void writeProcessPidRecordThree() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_9127.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "9127");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_5806.txt and suffix 5806.
     */
    public void writeProcessPidRecordFour() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5806.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "5806");
                        fw.close();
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
     * Same procfs flow with target /sdcard/pid_8771.txt and suffix 8771.
     */
    public void writeProcessPidRecordFive() {
        // Below API 28 the process name is read from /proc/<pid>/cmdline
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            Application.getProcessName();
        }else {
            try {

                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_8771.txt");
                if (file.exists()) {
                    try {
                        FileWriter fw = new FileWriter(file);
                        fw.append(processName + "8771");
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
