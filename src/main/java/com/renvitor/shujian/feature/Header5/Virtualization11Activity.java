/*
 * Records process and screen facts into files that must already exist, using the same three method
 * shapes repeated under numeric suffixes. Command-line methods read /proc/<pid>/cmdline below API
 * 28 and write to /sdcard/pid_<n>.txt. Screen methods divide widthPixels by xdpi and write to
 * /sdcard/prefs_<n>.pf. Birth methods write either the current year minus an offset, followed by
 * -01-01, or a fixed hour-minute-second label, into relative files. The activity only inflates its
 * layout and holds no fields, so methods interact solely through those files, and every year
 * method rewrites the one relative file birth.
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

public class Virtualization11Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_virtualization11);
    }

    /**
     * Writes the process command line plus 2771 to /sdcard/pid_2771.txt, only below API 28 and
     * only when the file exists. Exceptions are printed, never rethrown.
     */
    public void recordProcessCmdline2771(){
        // On API 28 and later, the name comes from Application.getProcessName(), which older
        // levels lack, and this branch ends without writing.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // For pid 4321 the path is /proc/4321/cmdline. If it cannot be opened,
                // FileNotFoundException goes to the outer catch and no target file is touched.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // The kernel separates arguments with NUL bytes and ends without a newline, so
                // readLine returns the whole content as one string, or null if it is empty.
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2771.txt");
                // The file is never created here, so a missing file means nothing is written.
                if (file.exists()) {
                    try {
                        // Opening with FileWriter(File) truncates the existing content first.
                        FileWriter fileWriter = new FileWriter(file);
                        // A command line of app becomes app2771, and a null read becomes null2771.
                        fileWriter.append(cmdline + "2771");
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
     * Writes the current year minus 3794 as year-01-01 plus 3794 to the relative file birth, if it
     * exists. A year of 2000 gives -1794-01-013794.
     */
    public void writeBirthYearMinus3794(){
        // yyyy is SimpleDateFormat's calendar year pattern, taken in the default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        // Integer.valueOf parses the formatted year text. The subtraction yields a negative number
        // whenever the year is below 3794.
        int birthYear = Integer.valueOf(curYear) - 3794;
        String birthDate = birthYear + "-01-01";
        // Relative paths resolve against the process working directory. All year methods share
        // this one name, so the last writer's text replaces the others.
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "3794");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 1小时5分9秒, that is 1 hour 5 minutes 9 seconds, followed by 3909, to birth_3909 when
     * present. The values are fixed and not padded.
     */
    public void writeBirthTime3909(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(1).append("小时").append(5).append("分").append(9).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_3909");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "3909");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_2409.txt with suffix 2409.
     */
    public void recordProcessCmdline2409(){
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
                File file = new File("/sdcard/pid_2409.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "2409");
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
     * Writes 2小时13分38秒8018 to birth_8018 when that file exists.
     */
    public void writeBirthTime8018(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(2).append("小时").append(13).append("分").append(38).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_8018");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "8018");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_3002.txt with suffix 3002.
     */
    public void recordProcessCmdline3002(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3002.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "3002");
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
     * Command-line variant with a three-digit suffix: a command line of app is written as app798
     * to /sdcard/pid_798.txt.
     */
    public void recordProcessCmdline798(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_798.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "798");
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
     * Writes the year minus 2269 into birth: 2000 gives -269-01-012269. The year 2269 itself gives
     * 0-01-012269, and later years give positive values.
     */
    public void writeBirthYearMinus2269(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 2269;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "2269");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes 50分51秒3051 to birth_3051, a minutes-and-seconds label with no hour part.
     */
    public void writeBirthTime3051(){
        StringBuilder birthDateStringBuild = new StringBuilder();
        birthDateStringBuild.append(50).append("分").append(51).append("秒");
        String birthDateString = birthDateStringBuild.toString();
        File file = new File("birth_3051");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDateString + "3051");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the screen width in inches plus 1210 to /sdcard/prefs_1210.pf if that file exists.
     */
    public void recordScreenDensity1210(){
        // These are the system display metrics, not this activity's, so the value does not follow
        // the activity's own configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Dividing the int width by the float xdpi is float division: 1440 over 560.0 gives
        // 2.5714285. A zero xdpi yields Infinity or NaN rather than an exception.
        float densityScale = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1210.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                // No separator is inserted, so 2.5714285 is written as 2.57142851210.
                fileWriter.append(densityScale + "1210");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_6864.txt with suffix 6864.
     */
    public void recordProcessCmdline6864(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6864.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "6864");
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
     * Width-in-inches variant for /sdcard/prefs_4412.pf. The local named density holds the width
     * in inches, not DisplayMetrics.density.
     */
    public void recordScreenDensity4412(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_4412.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(density + "4412");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for /sdcard/prefs_7818.pf with suffix 7818.
     */
    public void recordScreenDensity7818(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float densityScale = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7818.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(densityScale + "7818");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 2266 into birth: 2000 gives -266-01-012266.
     */
    public void writeBirthYearMinus2266(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 2266;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "2266");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Variant for /sdcard/prefs_7862.pf. Here totalDensity again holds the width divided by xdpi.
     */
    public void recordScreenDensity7862(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float totalDensity = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_7862.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(totalDensity + "7862");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 9252 into birth: 2000 gives -7252-01-019252.
     */
    public void writeBirthYearMinus9252(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 9252;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "9252");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes the year minus 867 into birth: 2000 gives 1133-01-01867, which is positive because
     * the offset is below the year.
     */
    public void writeBirthYearMinus867(){
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        String curYear = sdf.format(new Date());
        int birthYear = Integer.valueOf(curYear) - 867;
        String birthDate = birthYear + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(birthDate + "867");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Command-line variant for /sdcard/pid_6997.txt with suffix 6997.
     */
    public void recordProcessCmdline6997(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6997.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "6997");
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
     * Command-line variant for /sdcard/pid_7639.txt with suffix 7639.
     */
    public void recordProcessCmdline7639(){
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String cmdline = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7639.txt");
                if (file.exists()) {
                    try {
                        FileWriter fileWriter = new FileWriter(file);
                        fileWriter.append(cmdline + "7639");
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
     * Width-in-inches variant for /sdcard/prefs_1511.pf: 1080 over 420.0 dpi is written as
     * 2.57142851511.
     */
    public void recordScreenDensity1511(){
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        float densityFactor = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_1511.pf");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(densityFactor + "1511");
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
