/*
 * An Activity whose onCreate only inflates LayoutIds.sdk, alongside independent public methods
 * that onCreate never invokes. Each method composes a string and writes it to one fixed file, only
 * if that file is already present. Ten year methods all target the relative file birth. Four
 * process-name methods read /proc below Android P, five duration methods use Chinese time units,
 * and one method writes the screen width in inches. No fields are shared and every method opens
 * its own writer, so call order matters only for the shared birth file, where the last call wins.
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

public class Env9Activity extends Activity {

    /**
     * Formats the current year, subtracts 3287, appends -01-01 and then 3287, and writes the
     * result into the relative file birth only if it exists. FileWriter truncates that file before
     * writing.
     */
    public void writeBirthYearFile() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        // The formatter produces the year as digits, and Integer.valueOf parses them into an
        // Integer that is unboxed for the subtraction.
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        // For a four-digit year Y, this produces Y-3287, which is negative whenever Y is below
        // 3287. The final text is (Y-3287)-01-013287.
        String yearDate = (birthYear - 3287) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        // The existence check means nothing is created; an absent file makes the method return
        // without output.
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 3287);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same year pattern with offset and suffix 4762, into the shared birth file.
     */
    public void writeBirthYearFile2() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 4762) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 4762);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On Android P and later, only Application.getProcessName() runs and nothing is written.
     * Earlier versions read this process's cmdline entry from /proc and write it, followed by
     * 6173, into /sdcard/pid_6173.txt when that file exists.
     */
    public void writeProcessInfoFile() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                // The pid makes the path, for example /proc/4321/cmdline. A failure to open it is
                // caught by the outer handler, which prints the trace and skips the write.
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                // Only the text up to the first line terminator is read. An empty stream yields
                // null, which concatenates as the text null.
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_6173.txt");
                if (pidFile.exists()) {
                    try {
                        // Opening without an append flag truncates the file, so a name demo ends
                        // up as demo6173.
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 6173);
                        writer.close();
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
     * Year method with offset and suffix 3304.
     */
    public void writeBirthYearFile3() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 3304) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 3304);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes a fixed duration in hour, minute and second units, followed by 4248, into birth_4248
     * relative to the working directory, if it exists.
     */
    public void writeElapsedTimeFile() {
        // Each int is concatenated, not summed: this gives 1小时10分48秒, and the append adds 4248 to
        // make 1小时10分48秒4248.
        String elapsedTime = 1 + "小时" + 10 + "分" + 48 + "秒";
        File birth = new File("birth_4248");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 4248);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 3876.
     */
    public void writeBirthYearFile4() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 3876) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 3876);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 9318, into the shared birth file.
     */
    public void writeBirthYearFile5() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 9318) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 9318);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Minutes-and-seconds duration with no hour part: writes 46分14秒2774 into birth_2774.
     */
    public void writeElapsedTimeFile2() {
        String elapsedTime = 46 + "分" + 14 + "秒";
        File birth = new File("birth_2774");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 2774);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 5696.
     */
    public void writeBirthYearFile6() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 5696) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 5696);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 4294.
     */
    public void writeBirthYearFile7() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 4294) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 4294);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method targeting /sdcard/pid_6184.txt with suffix 6184.
     */
    public void writeProcessInfoFile2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_6184.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 6184);
                        writer.close();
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
     * Year method with offset and suffix 6655.
     */
    public void writeBirthYearFile8() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 6655) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 6655);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration method: the single-digit 9 is not padded, so the text is 43分9秒2589 in birth_2589.
     */
    public void writeElapsedTimeFile3() {
        String elapsedTime = 43 + "分" + 9 + "秒";
        File birth = new File("birth_2589");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 2589);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Year method with offset and suffix 6479.
     */
    public void writeBirthYearFile9() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 6479) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 6479);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Takes the system display metrics rather than this Activity's resources. It divides the pixel
     * width by the horizontal dpi and writes the inches value followed by 9896 to
     * /sdcard/prefs_9896.pf when present.
     */
    public void writeDisplayMetricsFile() {
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // Float division: 720 pixels at 320 dpi gives 2.25, written as 2.259896. An xdpi of zero
        // would yield Infinity or NaN, not an exception.
        float widthInInches = (float) displayMetrics.widthPixels / displayMetrics.xdpi;
        File file = new File("/sdcard/prefs_9896.pf");
        if (file.exists()) {
            try {
                FileWriter writer = new FileWriter(file);
                writer.append(widthInInches + "9896");
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration method writing 14分35秒875 into birth_875.
     */
    public void writeElapsedTimeFile4() {
        String elapsedTime = 14 + "分" + 35 + "秒";
        File birth = new File("birth_875");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 875);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Duration method with unpadded parts: 2小时8分1秒7681 into birth_7681.
     */
    public void writeElapsedTimeFile5() {
        String elapsedTime = 2 + "小时" + 8 + "分" + 1 + "秒";
        File birth = new File("birth_7681");
        if (birth.exists()) {
            try {
                FileWriter writer = new FileWriter(birth);
                writer.append(elapsedTime + 7681);
                writer.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method targeting /sdcard/pid_8280.txt with suffix 8280.
     */
    public void writeProcessInfoFile3() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_8280.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 8280);
                        writer.close();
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
     * Year method with offset and suffix 4249, again overwriting the shared birth file.
     */
    public void writeBirthYearFile10() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
        Integer birthYear = Integer.valueOf(sdf.format(new Date()));
        String yearDate = (birthYear - 4249) + "";
        yearDate += "-01-01";
        File file = new File("birth");
        if (file.exists()) {
            try {
                FileWriter fileWriter = new FileWriter(file);
                fileWriter.append(yearDate + 4249);
                fileWriter.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Process-name method targeting /sdcard/pid_5969.txt with suffix 5969.
     */
    public void writeProcessInfoFile4() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
                String processName = bufferedReader.readLine();
                bufferedReader.close();
                File pidFile = new File("/sdcard/pid_5969.txt");
                if (pidFile.exists()) {
                    try {
                        FileWriter writer = new FileWriter(pidFile);
                        writer.append(processName + 5969);
                        writer.close();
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
     * Calls super.onCreate before setting the content view, as Activity requires. Only the layout
     * LayoutIds.sdk is applied, and no write method runs here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.sdk);
    }
}
