/*
 * Defines an activity whose only lifecycle work is inflating its layout; the other public methods
 * are standalone writers that nothing inside the class calls. Each one builds a short string (a
 * fixed duration label, the current year minus a constant as a -01-01 date, the screen width in
 * inches, or the process name) and adds its own numeric suffix. It then writes that string to a
 * fixed path, but only if that file already exists. The writers share no fields and need no call
 * order. Every IOException is caught and printed, so none of them throws to the caller.
 */
package com.renvitor.shujian.feature.Instance2;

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

public class Inter9Activity extends Activity {

    /**
     * Gets the process name by API level: from Application.getProcessName on 28 and above, or from
     * /proc/<pid>/cmdline below that. Only the pre-28 path reaches /sdcard/pid_2805.txt, so on
     * newer devices the call writes nothing.
     */
    public void writePidRecord2805() {
        int sdkVer = Build.VERSION.SDK_INT; //API 等级
        if (sdkVer >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // readLine stops only at a line break or end of file, and cmdline separates its
                // arguments with NUL bytes, so the whole command line comes back as one string. An
                // empty file gives null, and the written text then becomes null2805.
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_2805.txt");
                // The write happens only when the file already exists; a missing file is never
                // created here.
                if (file.exists()) {
                    try {
                        // A FileWriter opened without an append flag truncates the file first, so
                        // append adds to an empty file. A process name read as demo would give the
                        // text demo2805.
                        new FileWriter(file).append(processName + "2805").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                // Catches a missing or unreadable cmdline as well as open or write errors; the
                // trace is printed and the method returns normally.
                e.printStackTrace();
            }
        }
    }

    /**
     * The relative path birth_29 resolves against the process working directory, not any app
     * folder.
     */
    public void writeSecondsBirthRecord29() {
        // The int is concatenated, not added, because the other operand is a String, giving 29秒;
        // with the suffix the text is 29秒29.
        String racer = 29 + "秒";
        File file = new File("birth_29");
        if (file.exists()) {
            try {
                new FileWriter(file).append(racer + "29").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord9371() {
        // Concatenation runs left to right, so the ints become text: 2小时36分11秒, written as
        // 2小时36分11秒9371 to birth_9371.
        String request = 2 + "小时" + 36 + "分" + 11 + "秒";
        File file = new File("birth_9371");
        if (file.exists()) {
            try {
                new FileWriter(file).append(request + "9371").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinutesBirthRecord1947() {
        // Produces 32分27秒, and the text written is 32分27秒1947.
        String checkResult = 32 + "分" + 27 + "秒";
        File file = new File("birth_1947");
        if (file.exists()) {
            try {
                new FileWriter(file).append(checkResult + "1947").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord7832() {
        String src = 2 + "小时" + 10 + "分" + 32 + "秒";
        File file = new File("birth_7832");
        if (file.exists()) {
            try {
                new FileWriter(file).append(src + "7832").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord643() {
        // Uses system-wide display metrics, which do not depend on this activity's configuration.
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Width in inches, not a density: the int widthPixels is promoted to float, so 1080 px at
        // 540 dpi gives 2.0 and the text 2.0643. A zero xdpi yields Infinity rather than an
        // exception, because this is float division.
        float width = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_643.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(width + "643").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeDisplayDensityRecord9134() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Same width-in-inches value as writeDisplayDensityRecord643; only the path and the suffix
        // 9134 differ.
        float density = displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9134.pf");
        if (file.exists()) {
            try {
                new FileWriter(file).append(density + "9134").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord9253() {
        // Produces 2小时34分13秒, written with suffix 9253 to birth_9253.
        String src = 2 + "小时" + 34 + "分" + 13 + "秒";
        File file = new File("birth_9253");
        if (file.exists()) {
            try {
                new FileWriter(file).append(src + "9253").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinutesBirthRecord238() {
        // Produces 3分58秒238 when birth_238 exists.
        String src = 3 + "分" + 58 + "秒";
        File file = new File("birth_238");
        if (file.exists()) {
            try {
                new FileWriter(file).append(src + "238").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord5947() {
        //  获取当前年份
        String request = new SimpleDateFormat("yyyy").format(new Date());
        // Years below 5947 give a negative value with a leading minus sign. A formatted year of
        // 6000 would give 53, then 53-01-01, and the written text 53-01-015947.
        int reqYear = Integer.valueOf(request).intValue() - 5947;
        request = String.valueOf(reqYear);
        request = request + "-01-01";
        // Unlike the per-suffix birth_ files, this writes to the shared name birth, the same file
        // used by writeYearBirthRecord5932.
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(request + "5947").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeHoursBirthRecord5868() {
        // Produces 1小时37分48秒5868 for birth_5868.
        String src = 1 + "小时" + 37 + "分" + 48 + "秒";
        File file = new File("birth_5868");
        if (file.exists()) {
            try {
                new FileWriter(file).append(src + "5868").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same process-name logic as writePidRecord2805, targeting /sdcard/pid_5721.txt with suffix
     * 5721.
     */
    public void writePidRecord5721() {
        int sdkVer = Build.VERSION.SDK_INT; //API 等级
        if (sdkVer >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = reader.readLine();
                reader.close();
                File file = new File("/sdcard/pid_5721.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5721").close();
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
     * Same two-branch logic, targeting /sdcard/pid_2244.txt; the API 28+ result goes into name and
     * reaches no file.
     */
    public void writePidRecord2244() {
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            String name = Application.getProcessName();
        }
        else {
            try  {
                int pid = android.os.Process.myPid();
                BufferedReader buffer = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = buffer.readLine();
                buffer.close();
                File file = new File("/sdcard/pid_2244.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "2244").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writePidRecord3091() {
        // ans stays null unless the cmdline branch runs. The API 28+ branch stores its result in
        // temp instead.
        String ans = null;
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            String temp = Application.getProcessName();
        }
        else {
            try {
                //  get process name of current process by reading /proc/<pid>/cmdline
                int pid = android.os.Process.myPid();
                BufferedReader in = null;
                in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                ans = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_3091.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(ans + "3091").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinutesBirthRecord893() {
        // Produces 14分53秒, written as 14分53秒893.
        String request = 14 + "分" + 53 + "秒";
        File file = new File("birth_893");
        if (file.exists()) {
            try {
                new FileWriter(file).append(request + "893").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same logic with suffix 6054 and /sdcard/pid_6054.txt as the target.
     */
    public void writePidRecord6054() {
        int sdkVer2 = Build.VERSION.SDK_INT;
        if (sdkVer2 >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader hmm = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = hmm.readLine();
                hmm.close();
                File file = new File("/sdcard/pid_6054.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "6054").close();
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
     * Same logic with suffix 6608 and /sdcard/pid_6608.txt as the target.
     */
    public void writePidRecord6608() {
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            String processName = Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader buff = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = buff.readLine();
                buff.close();
                File file = new File("/sdcard/pid_6608.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "6608").close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeMinutesBirthRecord2336() {
        // Produces 38分56秒2336 for birth_2336.
        String expression = 38 + "分" + 56 + "秒";
        File file = new File("birth_2336");
        if (file.exists()) {
            try {
                new FileWriter(file).append(expression + "2336").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writeYearBirthRecord5932() {
        //  获取当前年份
        String request = new SimpleDateFormat("yyyy").format(new Date());
        // Differs from writeYearBirthRecord5947 only in the offset and suffix. A formatted year of
        // 6000 gives 68-01-015932.
        int reqYear = Integer.valueOf(request).intValue() - 5932;
        request = String.valueOf(reqYear);
        request = request + "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                new FileWriter(file).append(request + "5932").close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void writePidRecord5302() {
        // processName is assigned on both branches, but the file write still sits only inside the
        // pre-28 branch.
        String processName = null;
        int sdkVer = Build.VERSION.SDK_INT;
        if (sdkVer >= 28) {
            processName = Application.getProcessName();
        }
        else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader in = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                processName = in.readLine();
                in.close();
                File file = new File("/sdcard/pid_5302.txt");
                if (file.exists()) {
                    try {
                        new FileWriter(file).append(processName + "5302").close();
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
     * Creation only inflates the layout; none of the record writers run here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Activity requires this call; without it the framework throws SuperNotCalledException.
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_inter9);
    }
}
