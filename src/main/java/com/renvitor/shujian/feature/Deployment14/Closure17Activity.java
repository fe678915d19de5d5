/*
 * Defines a second Activity that only sets its layout in onCreate and carries independent public
 * writer methods, none called within the class. Each one computes a small string from the current
 * year, literal time values, the process name or screen width over xdpi, and appends its own
 * numeric suffix. It writes the result to a fixed file only if that file already exists. There is
 * no shared state or required call order, and I/O errors are printed and swallowed.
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

public class Closure17Activity extends Activity {

    /**
     * With an offset of 0 the year is unchanged and positive, so the text is the year, "-01-01",
     * then the suffix "0".
     */
    public void writeBirthYearOffset0() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 0);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "0").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subtracting 8397 from any four-digit year gives a negative number, so the stored text begins
     * with a minus sign, then "-01-01" and "8397".
     */
    public void writeBirthYearOffset8397() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 8397);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "8397").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Concatenation turns 2 + "小时" into text at the first step, producing "2小时33分15秒9195" for
     * birth_9195.
     */
    public void writeBirthTimeSpan9195() {
        String birthSpan = 2 + "小时" + 33 + "分" + 15 + "秒";
        File file = new File("birth_9195");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "9195").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1380 is smaller than any four-digit year from 1380 up, so here the result stays positive and
     * carries no minus sign before "-01-01".
     */
    public void writeBirthYearOffset1380() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1380);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "1380").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On API 28 (P) and later the name is fetched and kept only in a local, so that branch writes
     * nothing.
     */
    public void writeProcessCmdline7950() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // Reads the first line of /proc/<pid>/cmdline for this process's pid. Failure to
                // open or read jumps to the outer catch.
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7950.txt");

                // Writes the name plus "7950" only when /sdcard/pid_7950.txt already exists, and
                // prints any write failure.
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "7950").close();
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
     * Divides width in pixels by horizontal dpi in float, giving the width in inches: 720 pixels
     * at 320.0 xdpi is 2.25, stored as "2.258075".
     */
    public void writeDisplayDensity8075() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_8075.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "8075").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields "1小时43分44秒6224", written only if birth_6224 exists.
     */
    public void writeBirthTimeSpan6224() {
        String birthSpan = 1 + "小时" + 43 + "分" + 44 + "秒";
        File file = new File("birth_6224");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "6224").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Yields "1小时31分24秒5484". The numbers are literals, so each call writes the same text.
     */
    public void writeBirthTimeSpan5484() {
        String birthSpan = 1 + "小时" + 31 + "分" + 24 + "秒";
        File file = new File("birth_5484");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "5484").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same API 28 split as the 7950 writer, with suffix 7753 and target /sdcard/pid_7753.txt.
     */
    public void writeProcessCmdline7753() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_7753.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "7753").close();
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
     * Starts at the minutes, so the text is "28分14秒1694" with no hour part.
     */
    public void writeBirthTimeSpan1694() {
        String birthSpan = 28 + "分" + 14 + "秒";
        File file = new File("birth_1694");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "1694").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Produces "16分46秒1006" for birth_1006. The leading int still concatenates as text because the
     * next operand is a String.
     */
    public void writeBirthTimeSpan1006() {
        String birthSpan = 16 + "分" + 46 + "秒";
        File file = new File("birth_1006");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "1006").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * If readLine returns null, the concatenation stores "null4644" rather than failing.
     */
    public void writeProcessCmdline4644() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_4644.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "4644").close();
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
     * 4911 exceeds every four-digit year below it, so for those years the stored text starts with
     * a minus sign before "-01-01" and "4911".
     */
    public void writeBirthYearOffset4911() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 4911);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "4911").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 1281 is below any four-digit year from 1281 up, so the year part stays positive.
     */
    public void writeBirthYearOffset1281() {
        String birth = String.valueOf(Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date())) - 1281);
        birth += "-01-01";
        File birthFile = new File("birth");
        if (birthFile.exists()) {
            try {
                new FileWriter(birthFile).append(birth + "1281").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Gives "52分58秒3178", a minutes and seconds span with no hour label.
     */
    public void writeBirthTimeSpan3178() {
        String birthSpan = 52 + "分" + 58 + "秒";
        File file = new File("birth_3178");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "3178").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same width-in-inches value as the 8075 writer; a 2.5-inch width is stored as "2.55187" in
     * /sdcard/prefs_5187.pf.
     */
    public void writeDisplayDensity5187() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_5187.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "5187").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for suffix 2974. Both catches only print, so callers never see an
     * exception.
     */
    public void writeProcessCmdline2974() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_2974.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2974").close();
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
     * The float division keeps the fraction: 1080 over 480.0 gives 2.25, stored as "2.252712".
     */
    public void writeDisplayDensity2712() {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.widthPixels / metrics.xdpi;

        File file = new File("/sdcard/prefs_2712.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "2712").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name writer for suffix 1080 and target /sdcard/pid_1080.txt, following the same
     * version split.
     */
    public void writeProcessCmdline1080() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader cmdlineReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = cmdlineReader.readLine();
                cmdlineReader.close();
                File file = new File("/sdcard/pid_1080.txt");

                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "1080").close();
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
     * Gives "1小时30分50秒5450" for birth_5450. No zero padding or separators are added.
     */
    public void writeBirthTimeSpan5450() {
        String birthSpan = 1 + "小时" + 30 + "分" + 50 + "秒";
        File file = new File("birth_5450");
        if (file.exists()) {
            try {
                new FileWriter(file).append(birthSpan + "5450").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls Activity.onCreate first, as the framework requires, then sets the layout from
        // LayoutIds. None of the writers are invoked here.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_closure17);
    }
}
