/*
 * Defines an Activity whose only lifecycle work is inflating its layout in onCreate, alongside
 * many public writer methods that nothing in this class calls. Each writer builds a short string
 * (a year offset with a fixed month and day, a literal hour, minute and second span, the process
 * name, or screen width over horizontal dpi) and adds its own numeric suffix. It writes that text
 * to a fixed path only when the file already exists. The writers share no fields and need no call
 * order, and every I/O failure is printed and swallowed.
 */
package com.renvitor.shujian.feature.Deployment14;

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

public class Asynchronous16Activity extends Activity {

    /**
     * Parses the formatted current year as an int and subtracts 8154. Any four-digit year gives a
     * negative number, so the text starts with a minus sign before "-01-01" and the suffix "8154"
     * are added.
     */
    public void writeBirthYearOffset8154() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8154);
        birth += "-01-01";
        File birthFile = new File("birth");
        // Nothing here creates the relative file birth, so when it is missing the method returns
        // without writing. An IOException is printed, not thrown to the caller.
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "8154").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Java concatenates left to right, so 4 + "分" turns the int into text. The span becomes
     * "4分30秒" and the stored text "4分30秒270", written only if birth_270 exists.
     */
    public void writeBirthTimeSpan270() {
        String birthSpan = 4 + "分" + 30 + "秒";
        File file = new File("birth_270");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "270").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same steps as the 8154 variant, with offset and suffix 6773. It targets the same birth file
     * as every other year-offset writer in this class.
     */
    public void writeBirthYearOffset6773() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6773);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "6773").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The first operand is an int, but adding "小时" already yields text, so no arithmetic happens.
     * The result is "1小时25分21秒" followed by "5121", aimed at birth_5121.
     */
    public void writeBirthTimeSpan5121() {
        String birthSpan = 1 + "小时" + 25 + "分" + 21 + "秒";
        File file = new File("birth_5121");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "5121").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 (P) and later the name comes from Application.getProcessName and stays in a local,
     * so this branch writes no file.
     */
    public void writeProcessCmdline9826() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Below API 28 the name is the first line of this process's own
                // /proc/<pid>/cmdline entry. An open or read failure goes to the outer catch
                // before any write is tried.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_9826.txt");

                // The name plus "9826" is written only when /sdcard/pid_9826.txt already exists. A
                // write failure is caught and printed by the inner catch.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "9826").close();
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
     * Uses system-wide metrics, so no Activity context is needed. The value is width in pixels
     * divided by horizontal dots per inch, that is, the screen width in inches: 1080 pixels at
     * 400.0 xdpi gives 2.7, stored as "2.73744".
     */
    public void writeDisplayDensity3744() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_3744.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "3744").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same calculation as the 3744 writer, with only the target /sdcard/prefs_3648.pf and the
     * suffix changed. A width of 2.5 inches is stored as "2.53648".
     */
    public void writeDisplayDensity3648() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_3648.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "3648").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Follows the same API-level split as the 9826 writer. On API 28 and later nothing leaves the
     * method; below it, the /proc name plus "6464" goes to /sdcard/pid_6464.txt if that file
     * exists.
     */
    public void writeProcessCmdline6464() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_6464.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "6464").close();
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
     * Same split for suffix 8862. The /proc path is built from myPid, so the name read is always
     * this process's own, and a missing entry ends in the outer catch.
     */
    public void writeProcessCmdline8862() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_8862.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "8862").close();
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
     * Offset and suffix 8546. The subtraction acts on the parsed int before "-01-01" is appended,
     * so any minus sign belongs to the year part.
     */
    public void writeBirthYearOffset8546() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8546);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "8546").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields "1小时22分59秒4979". The suffix is joined with no separator, so its digits run straight
     * on after the seconds label.
     */
    public void writeBirthTimeSpan4979() {
        String birthSpan = 1 + "小时" + 22 + "分" + 59 + "秒";
        File file = new File("birth_4979");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "4979").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for suffix 7714. Both catch blocks only print, so any failure returns
     * quietly to the caller.
     */
    public void writeProcessCmdline7714() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7714.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "7714").close();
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
     * widthPixels is an int and xdpi a float, so the division runs in float: 1000 over 400.0 gives
     * 2.5, not a truncated 2, stored as "2.57680".
     */
    public void writeDisplayDensity7680() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_7680.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "7680").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "2小时35分45秒9345" for birth_9345. All parts are literals, so the text is the same on
     * every call.
     */
    public void writeBirthTimeSpan9345() {
        String birthSpan = 2 + "小时" + 35 + "分" + 45 + "秒";
        File file = new File("birth_9345");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "9345").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 8194. The date is read fresh on each call, so the result moves by one
     * whenever the calendar year changes.
     */
    public void writeBirthYearOffset8194() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8194);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "8194").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 7956, with the same birth file and existence check as the other year
     * writers.
     */
    public void writeBirthYearOffset7956() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 7956);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "7956").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * readLine returns null on an empty stream, and null concatenates as the text "null", giving
     * "null3101" in that case.
     */
    public void writeProcessCmdline3101() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_3101.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "3101").close();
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
     * Gives "2小时33分7秒9187". Single-digit values get no zero padding, so 7 appears as "7秒".
     */
    public void writeBirthTimeSpan9187() {
        String birthSpan = 2 + "小时" + 33 + "分" + 7 + "秒";
        File file = new File("birth_9187");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "9187").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Offset and suffix 6603. As with every year writer, an existing birth file is the only
     * trigger for the write.
     */
    public void writeBirthYearOffset6603() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 6603);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "6603").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for suffix 2948 and target /sdcard/pid_2948.txt, with the same API 28
     * split and catch handling as the others.
     */
    public void writeProcessCmdline2948() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2948.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2948").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls through to Activity.onCreate, which the framework requires, before inflating the
        // layout id from LayoutIds. No writer runs from here.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_asynchronous16);
    }
}
