/*
 * Shows a screen from the activity_params3 layout and holds independent public helpers that each
 * build a string and overwrite an already-existing file with it. The helpers write an offset year
 * as a date, a fixed duration in Chinese time units, the procfs command line below API 28, or the
 * screen width in inches. Each string ends with the method's numeric suffix. The birth-year
 * helpers all target the same relative birth file, so the last one run determines its contents.
 * Helpers never create missing files.
 */
package com.renvitor.shujian.feature.Index1;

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

public class Params3Activity extends Activity {
    /**
     * Sets the activity_params3 layout; the write helpers below stay idle unless other code calls
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_params3);
    }
/**
 * Command-line helper for suffix 6743. On API 28 and above only getProcessName runs and no file is
 * written.
 */
public void writePidCmdlineMarker6743() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            // The cmdline entry may hold NUL characters and no line break, so a single readLine
            // can take all of it. If the entry is empty, the result is null and the text becomes
            // null6743.
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            // On a read failure the method ends here, before the existence check, leaving the
            // target file unchanged.
            return;
        }
        // FileWriter on this path truncates the file before appending. Open failures are caught
        // and only printed.
        File file = new File("/sdcard/pid_6743.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "6743");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Writes 1小时37分15秒5835 (hours, minutes, seconds) into birth_5835 when it exists. All three numbers
 * are constants.
 */
public void writeBirthDurationMarker5835() {
    String content = "";
    File resultFile2 = new File("birth_5835");
    int hour = 1;
    content += hour + "小时";
    int minute = 37;
    content += minute + "分";
    int second = 15;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "5835";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 1小时13分45秒4425 into birth_4425 when present. The numbers are concatenated without padding
 * or separators.
 */
public void writeBirthDurationMarker4425() {
    String content = "";
    File resultFile2 = new File("birth_4425");
    int hour = 1;
    content += hour + "小时";
    int minute = 13;
    content += minute + "分";
    int second = 45;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "4425";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 1小时57分16秒7036 into birth_7036, only if that relative file already exists.
 */
public void writeBirthDurationMarker7036() {
    String content = "";
    File resultFile2 = new File("birth_7036");
    int hour = 1;
    content += hour + "小时";
    int minute = 57;
    content += minute + "分";
    int second = 16;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "7036";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Minutes-and-seconds variant: 31分43秒1903 goes into birth_1903 when present.
 */
public void writeBirthDurationMarker1903() {
    String content = "";
    File resultFile2 = new File("birth_1903");
    int minute = 31;
    content += minute + "分";
    int second = 43;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "1903";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Birth-year helper with offset 1694. A year of 3000 gives 1306, so the text is 1306-01-011694.
 */
public void writeBirthYearMarker1694() {
    String content = "";
    // Integer.valueOf throws NumberFormatException if the formatted year is not plain digits;
    // nothing catches that outside the IO block.
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 1694;
    content += "-01-01";
    // The file must already exist, and FileWriter then replaces the text left by any other year
    // helper.
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "1694";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Offset 6313: a year of 3000 gives -3313-01-016313, written to birth only if present.
 */
public void writeBirthYearMarker6313() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 6313;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "6313";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 2小时44分9秒9849 into birth_9849. The single-digit 9 seconds is written unpadded.
 */
public void writeBirthDurationMarker9849() {
    String content = "";
    File resultFile2 = new File("birth_9849");
    int hour = 2;
    content += hour + "小时";
    int minute = 44;
    content += minute + "分";
    int second = 9;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "9849";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Offset 3027 is just above a four-digit year like 3000, giving a short negative value: the text
 * becomes -27-01-013027.
 */
public void writeBirthYearMarker3027() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 3027;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "3027";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Offset 5636: a year of 3000 produces -2636-01-015636 in the birth file.
 */
public void writeBirthYearMarker5636() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 5636;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "5636";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 2小时25分13秒8713 into birth_8713 when that file exists.
 */
public void writeBirthDurationMarker8713() {
    String content = "";
    File resultFile2 = new File("birth_8713");
    int hour = 2;
    content += hour + "小时";
    int minute = 25;
    content += minute + "分";
    int second = 13;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "8713";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Procfs helper with target /sdcard/pid_3485.txt. Below API 28, a process named app yields
 * app3485.
 */
public void writePidCmdlineMarker3485() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file = new File("/sdcard/pid_3485.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "3485");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Offset 1873: a year of 3000 gives 1127-01-011873, overwriting birth when present.
 */
public void writeBirthYearMarker1873() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 1873;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "1873";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Procfs helper with suffix 9936 writing /sdcard/pid_9936.txt. It reads only the first line of the
 * cmdline entry.
 */
public void writePidCmdlineMarker9936() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file = new File("/sdcard/pid_9936.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "9936");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Procfs helper with suffix 6025 writing /sdcard/pid_6025.txt. Any read error returns before the
 * write.
 */
public void writePidCmdlineMarker6025() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file = new File("/sdcard/pid_6025.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "6025");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Minutes-and-seconds variant: 44分52秒2692 goes into birth_2692 when it exists.
 */
public void writeBirthDurationMarker2692() {
    String content = "";
    File resultFile2 = new File("birth_2692");
    int minute = 44;
    content += minute + "分";
    int second = 52;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "2692";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Width in pixels divided by horizontal dpi gives the screen width in inches, taken from
 * system-wide metrics. For example, 720 / 320.0 gives 2.25, and the text is 2.256623.
 */
public void writeDisplayDensityMarker6623() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float density = dm.widthPixels / dm.xdpi;
    File settingPreferenceFile = new File("/sdcard/prefs_6623.pf");
    if (settingPreferenceFile.exists()) {
        try {
            FileWriter out = new FileWriter(settingPreferenceFile);
            out.append(density + "6623");
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Same width computation with suffix 9135. Float-to-string conversion keeps the fraction, so 1440
 * / 560.0 writes about 2.5714285 followed by 9135.
 */
public void writeDisplayDensityMarker9135() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float density = dm.widthPixels / dm.xdpi;
    File settingPreferenceFile = new File("/sdcard/prefs_9135.pf");
    if (settingPreferenceFile.exists()) {
        try {
            FileWriter out = new FileWriter(settingPreferenceFile);
            out.append(density + "9135");
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Offset 7330: a year of 3000 writes -4330-01-017330 into birth when it exists.
 */
public void writeBirthYearMarker7330() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 7330;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "7330";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Procfs helper with suffix 3589 targeting /sdcard/pid_3589.txt. On API 28 and above it writes
 * nothing.
 */
public void writePidCmdlineMarker3589() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        File file = new File("/sdcard/pid_3589.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "3589");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
}
