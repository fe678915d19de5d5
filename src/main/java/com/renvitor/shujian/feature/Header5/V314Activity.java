/*
 * Builds small text records from process and device facts and writes each one into a file, but
 * only if that file already exists. Three method shapes repeat with different numeric suffixes.
 * One reads the process command line from /proc on devices below API 28. One divides the screen's
 * pixel width by its horizontal dpi. One builds either the current year minus an offset, or a
 * fixed minutes-and-seconds label. The activity only inflates its layout. The methods keep no
 * fields and call no one another, so they share only on-disk files, chiefly the relative file
 * birth that every year method rewrites.
 */
package com.renvitor.shujian.feature.Header5;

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

public class V314Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_v314);
    }

    /**
     * Joins the process command line and the suffix 2366 and writes the result to
     * /sdcard/pid_2366.txt. It does this only on devices below API 28 and only when that file
     * already exists. Every failure is printed and swallowed, so callers never see an exception.
     */
    public void recordProcessCmdline2366(){
        // Application.getProcessName() is a static method added in API 28, so this check keeps
        // older devices from calling it. On newer devices this branch writes nothing.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // /proc/<pid>/cmdline holds the current process's arguments separated by NUL
                // bytes; with pid 1234 the path is /proc/1234/cmdline. If it cannot be opened, the
                // outer catch handles it and the target file is never touched.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // readLine stops only at a newline, so the NUL-separated arguments come back as
                // one string. An empty file yields null, which the concatenation below turns into
                // the text null2366.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2366.txt");
                // Because of the exists check, this method never creates the file: if it is
                // missing, nothing is written and no error is reported.
                if (file.exists()) {
                    try {
                        // A FileWriter built from a File without an append flag truncates the file
                        // on open, so earlier content is replaced rather than extended.
                        FileWriter fileWriter = new FileWriter(file);
                        // The suffix is joined before writing, with no separator: a command line
                        // of app becomes app2366.
                        fileWriter.append(cmdline + "2366");
                        fileWriter.close();
                    } catch (IOException e) {
                        // Only a failure to open the target file lands here. Failures of the /proc
                        // read go to the outer handler.
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches, as a float followed by 9415, to /sdcard/prefs_9415.pf
     * when that file exists.
     */
    public void recordScreenDensity9415(){
        // Resources.getSystem() gives system-wide display metrics, independent of this activity's
        // own configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // widthPixels is an int and xdpi a float, so the division is done in float: 1080 pixels
        // over 420.0 dpi gives 2.5714285. A zero xdpi yields Infinity or NaN instead of throwing.
        float scale = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9415.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // The float's text and the suffix are joined directly, so 2.5714285 is written as
                // 2.57142859415.
                fileWriter.append(scale + "9415");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the fixed label 18分11秒 (18 minutes 11 seconds) followed by 1091 into the relative
     * file birth_1091 when it exists. Nothing here reads the clock.
     */
    public void writeBirthTime1091(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(18).append("分").append(11).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        // A relative path resolves against the process working directory, not against the app's
        // data or external storage directory.
        File file = new File("birth_1091");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "1091");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Formats the current year, subtracts 4665 and writes year-01-01 plus 4665 into the relative
     * file birth, if that file exists.
     */
    public void writeBirthYearMinus4665(){
        // yyyy asks SimpleDateFormat for the calendar year, using the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        // Integer.valueOf parses the formatted year. Any year below 4665 gives a negative result;
        // for example, 2000 gives -2665.
        int birthYear = Integer.valueOf(curYear) - 4665;
        // With -2665 this string is -2665-01-01, and the write below turns it into
        // -2665-01-014665.
        String birthDate = birthYear + "-01-01";
        // Every year method in this class targets this same relative file. Since each open
        // truncates, whichever method runs last decides the content.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "4665");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps with offset 7548: a year of 2000 gives -5548 and the text -5548-01-017548.
     */
    public void writeBirthYearMinus7548(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 7548;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "7548");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4377 on the shared birth file: a year of 2000 becomes -2377-01-014377.
     */
    public void writeBirthYearMinus4377(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 4377;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "4377");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 9548: a year of 2000 becomes -7548-01-019548. This replaces any text another year
     * method left in birth.
     */
    public void writeBirthYearMinus9548(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 9548;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "9548");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same command-line recording as the 2366 variant, targeting /sdcard/pid_2100.txt with suffix
     * 2100. It writes only below API 28 and only into an existing file.
     */
    public void recordProcessCmdline2100(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2100.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "2100");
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
     * Builds 1小时38分22秒, which reads 1 hour 38 minutes 22 seconds, appends 5902 and writes the
     * result to birth_5902 if that file exists.
     */
    public void writeBirthTime5902(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(1).append("小时").append(38).append("分").append(22).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_5902");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "5902");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same hour-minute-second pattern: writes 2小时13分22秒8002 into birth_8002.
     */
    public void writeBirthTime8002(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(2).append("小时").append(13).append("分").append(22).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_8002");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "8002");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_6435.txt with suffix 6435.
     */
    public void recordProcessCmdline6435(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                // Paths under /sdcard need external storage access. Without it, the open below
                // throws and the inner catch only prints the trace.
                File file = new File("/sdcard/pid_6435.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "6435");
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
     * Writes the minutes-and-seconds label 58分58秒 plus 3538 to birth_3538. It has no hour part,
     * unlike the 5902 variant.
     */
    public void writeBirthTime3538(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(58).append("分").append(58).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_3538");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "3538");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 21分9秒1269 to birth_1269. Values are not zero-padded, so 9 stays 9 rather than 09.
     */
    public void writeBirthTime1269(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(21).append("分").append(9).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_1269");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "1269");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时25分56秒5156 to birth_5156 when that file exists.
     */
    public void writeBirthTime5156(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(1).append("小时").append(25).append("分").append(56).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_5156");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "5156");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant writing to /sdcard/pid_8037.txt with suffix 8037.
     */
    public void recordProcessCmdline8037(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8037.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "8037");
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
     * Writes 28分1秒1681 to birth_1681 when that file exists.
     */
    public void writeBirthTime1681(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(28).append("分").append(1).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_1681");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "1681");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Width-in-inches variant writing to /sdcard/prefs_676.pf. The parentheses around the division
     * do not change the result.
     */
    public void recordScreenDensity676(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float densityScale = (displayMetrics.widthPixels / displayMetrics.xdpi);
        File file = new File("/sdcard/prefs_676.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // With the three-digit suffix, 2.5714285 is written as 2.5714285676.
                fileWriter.append(densityScale + "676");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for /sdcard/prefs_4273.pf. The local named density holds the width in inches, not
     * DisplayMetrics.density.
     */
    public void recordScreenDensity4273(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = (displayMetrics.widthPixels / displayMetrics.xdpi);
        File file = new File("/sdcard/prefs_4273.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "4273");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for /sdcard/prefs_3058.pf with suffix 3058.
     */
    public void recordScreenDensity3058(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float totalScale = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_3058.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(totalScale + "3058");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset 4573 on the shared birth file: a year of 2000 gives -2573-01-014573.
     */
    public void writeBirthYearMinus4573(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 4573;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "4573");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
