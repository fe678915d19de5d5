/*
 * Activity that shows the activity_bin13 layout in onCreate and otherwise holds independent public
 * methods, none called from inside the class, that each build a short string and pass it to a
 * FileWriter on a fixed path. Four shapes repeat with different numeric suffixes. Duration text
 * goes to a birth_N file, a year-offset date goes to the shared relative file birth, the screen
 * width in inches goes to a /sdcard prefs file, and the process command line goes to a /sdcard pid
 * file. Every writer does nothing unless its target file already exists, and every IOException is
 * printed and swallowed, so callers get neither a result nor an error. The methods share no fields
 * and need no call order.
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

public class Bin13Activity extends Activity {


    /**
     * Builds "3分55秒" (分 minutes, 秒 seconds) and, when the relative file birth_235 already exists,
     * passes "3分55秒235" to the writer; a missing file means nothing is created or written.
     */
    public void writeDurationToBirthFile235(){
        StringBuilder sb = new StringBuilder();
            sb.append(3).append("分").append(55).append("秒");
            String value = sb.toString();
            File file = new File("birth_235");
                // This existence check is the only gate, because FileWriter would otherwise create
                // the file, so the method only ever touches files that are already present.
                if (file.exists()) {
        try {
                // Opening FileWriter without the append flag truncates the file first, so earlier
                // content is replaced rather than extended, despite the append call below.
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "235");
                fileWriter.close();
        } catch (IOException e) {
                // Failures are only printed; the method returns normally either way.
                e.printStackTrace();
                }
        }
    }
    /**
     * Divides widthPixels by xdpi from the system display metrics, giving the physical screen
     * width in inches; an int divided by a float is a float, so 1080 px at 400 dpi yields 2.7 and
     * the string "2.79541".
     */
    public void writeScreenDensityToPrefs9656(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        // Absolute /sdcard path; the write happens only if the file is already there.
        File file = new File("/sdcard/prefs_9656.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "9656");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same steps as writeDurationToBirthFile235 but with 18分2秒 and the file birth_1082, so the
     * string is "18分2秒1082".
     */
    public void writeDurationToBirthFile1082(){
        StringBuilder sb = new StringBuilder();
        sb.append(18).append("分").append(2).append("秒");
        String value = sb.toString();
        File file = new File("birth_1082");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "1082");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Subtracts 8349 from the current year as parsed from SimpleDateFormat("yyyy") and appends
     * "-01-01"; a year of 9000 would give "651-01-01" and the written text "651-01-018349".
     */
    public void writeYearOffsetToBirthFile8349(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        // The += concatenation turns the int difference into decimal text before the month-day
        // part and the suffix are added.
        value += (yearNow - 8349);
        value +="-01-01";
        // Several methods here and in Breakpoint17Activity target this same relative file birth,
        // and each opening truncates it, so the later call decides its content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "8349");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Identical to writeScreenDensityToPrefs9656 except for the target /sdcard/prefs_7213.pf and
     * the 7213 suffix.
     */
    public void writeScreenDensityToPrefs7213(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7213.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "7213");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 3156: a year of 4000 gives "844-01-013156"; it writes to the same birth
     * file as the other year methods.
     */
    public void writeYearOffsetToBirthFile3156(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 3156);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "3156");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 4134, again on the shared birth file; the written string always ends with
     * "-01-01" followed directly by "4134".
     */
    public void writeYearOffsetToBirthFile4134(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 4134);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "4134");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen width in inches written with suffix 5824 to /sdcard/prefs_5824.pf;
     * Resources.getSystem() supplies system-level metrics, so the value does not come from this
     * activity's own resources.
     */
    public void writeScreenDensityToPrefs5824(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_5824.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "5824");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Branches on API level: from Android P (API 28) on, it only calls
     * Application.getProcessName() into a local, so nothing is written; below P it reads the
     * process name from procfs instead.
     */
    public void writeProcessCmdlineToPidFile8188(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                // Opens /proc/<pid>/cmdline of this process; if it can't be opened, FileReader
                // throws FileNotFoundException, which the outer catch prints.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                // readLine returns the text up to the first line break, or null for an empty
                // stream, in which case concatenation writes the literal text "null8188".
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_8188.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "8188");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
               }catch (IOException e) {
                 e.printStackTrace();
           }
        }
    }
    /**
     * Year offset with 999: a year of 1500 gives "501-01-01999"; it shares the birth file.
     */
    public void writeYearOffsetToBirthFile999(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 999);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "999");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Year offset with 5140 on the shared birth file; like the others it returns nothing, and
     * failures are only printed.
     */
    public void writeYearOffsetToBirthFile5140(){
        String value = "";
        int yearNow = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
        value += (yearNow - 5140);
        value +="-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value + "5140");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration text 49分16秒 written with suffix 2956 to birth_2956, only if that file exists.
     */
    public void writeDurationToBirthFile2956(){
        StringBuilder sb = new StringBuilder();
        sb.append(49).append("分").append(16).append("秒");
        String value = sb.toString();
        File file = new File("birth_2956");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "2956");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen width in inches written to /sdcard/prefs_9658.pf; each prefs method owns exactly one
     * file, named by its suffix.
     */
    public void writeScreenDensityToPrefs9658(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9658.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "9658");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_308.txt; on API 28 and above the method returns after
     * fetching the process name without writing.
     */
    public void writeProcessCmdlineToPidFile308(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_308.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "308");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Duration text 7分31秒 written as "7分31秒451" to birth_451.
     */
    public void writeDurationToBirthFile451(){
        StringBuilder sb = new StringBuilder();
        sb.append(7).append("分").append(31).append("秒");
        String value = sb.toString();
        File file = new File("birth_451");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(value+ "451");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant for /sdcard/pid_6038.txt. The inner try covers only the write and the
     * outer one covers the procfs read, so a read failure skips the existence check entirely.
     */
    public void writeProcessCmdlineToPidFile6038(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_6038.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "6038");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Adds an hours part (小时): the builder yields "1小时5分40秒", written with suffix 3940 to
     * birth_3940.
     */
    public void writeDurationToBirthFile3940(){
                StringBuilder sb = new StringBuilder();
                sb.append(1).append("小时").append(5).append("分").append(40).append("秒");
            String value = sb.toString();
                File file = new File("birth_3940");
                    if (file.exists()) {
            try {
                    FileWriter fileWriter = new FileWriter(file);
                    fileWriter.append(value+ "3940");
                    fileWriter.close();
            } catch (IOException e) {
                    e.printStackTrace();
                }
        }
    }
    /**
     * Command-line variant with suffix 2088; the target must already exist under /sdcard, or the
     * value read is discarded.
     */
    public void writeProcessCmdlineToPidFile2088(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_2088.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "2088");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Command-line variant with suffix 339 and target /sdcard/pid_339.txt.
     */
    public void writeProcessCmdlineToPidFile339(){

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        }else {
            try {
                int mPid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + mPid + "/cmdline"));
                String value = bufferedReader.readLine();
                bufferedReader.close();
                File file = new File("/sdcard/pid_339.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(value + "339");
                        fileWriter.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Screen width in inches for /sdcard/prefs_6239.pf; a device reporting 720 px at 320 xdpi
     * gives 2.25 and the text "2.256239".
     */
    public void writeScreenDensityToPrefs6239(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_6239.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "6239");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Only inflates the layout; none of the writer methods above is invoked here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_bin13);

    }
}
