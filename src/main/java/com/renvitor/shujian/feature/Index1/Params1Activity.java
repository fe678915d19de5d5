/*
 * Shows a screen from the activity_params1 layout and holds public helpers that each build a short
 * string and overwrite an existing file with it. There are four kinds of helper. One writes the
 * current year minus an offset as a January-first date. One writes a fixed duration in Chinese
 * hour, minute and second units. One writes the process command line, read from procfs on older
 * API levels. One writes the screen width in inches. Every string ends with the digits in the
 * method's own name. The helpers share no fields, and onCreate never calls them, so they can run
 * in any order.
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

public class Params1Activity extends Activity {
    /**
     * Sets the activity_params1 layout after the framework's own onCreate work; none of the write
     * helpers below is started from here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_params1);
    }
/**
 * Writes the formatted current year minus 8652, then -01-01, then 8652, into the relative file
 * birth, which resolves against the process working directory. Integer.valueOf throws if the
 * formatted year is not a plain number. Example: a year of 3000 gives -5652, so the text is
 * -5652-01-018652.
 */
public void writeBirthYearMarker8652() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 8652;
    content += "-01-01";
    // The exists check is the only gate: a missing file is never created, so nothing is written
    // until some other code makes it. FileWriter with a single File argument opens in overwrite
    // mode, so earlier contents are replaced, including output from another birth-year helper.
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "8652";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Builds the constant text 2小时36分38秒 (hours, minutes, seconds); no clock is read. If birth_9398
 * exists, it is overwritten with 2小时36分38秒9398.
 */
public void writeBirthDurationMarker9398() {
    String content = "";
    File resultFile2 = new File("birth_9398");
    int hour = 2;
    content += hour + "小时";
    int minute = 36;
    content += minute + "分";
    int second = 38;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "9398";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Variant with no hours part: it writes 11分10秒670 into birth_670, but only when that file already
 * exists.
 */
public void writeBirthDurationMarker670() {
    String content = "";
    File resultFile2 = new File("birth_670");
    int minute = 11;
    content += minute + "分";
    int second = 10;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "670";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Records the process name with suffix 1098. On API level 28 and above only the getProcessName
 * call runs, so no file is touched. Below 28 the name is read from procfs and written to
 * /sdcard/pid_1098.txt if that file exists.
 */
public void writePidCmdlineMarker1098() {
    if (Build.VERSION.SDK_INT >= 28) {
        Application.getProcessName();
    } else {
        int id = android.os.Process.myPid();
        String processName = "";
        // The path is built from myPid, so it always names the calling process. The cmdline entry
        // may contain NUL characters rather than line breaks, so readLine can return the whole
        // entry as one string. An empty entry yields null, and the written text becomes null1098.
        String filePath = "/proc/" + id + "/cmdline";
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            processName = reader.readLine();
            reader.close();

        } catch (IOException e) {
            e.printStackTrace();
            // Returning here skips the write when procfs cannot be read, so the marker file keeps
            // whatever it held before.
            return;
        }
        // An absolute path on external storage. If opening it fails, for example for lack of
        // storage access, the FileNotFoundException is an IOException and is only printed.
        File file = new File("/sdcard/pid_1098.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "1098");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Writes 2小时39分8秒9548 into birth_9548 when it exists. Numbers are concatenated without padding, so
 * the 8 seconds stay a single digit.
 */
public void writeBirthDurationMarker9548() {
    String content = "";
    File resultFile2 = new File("birth_9548");
    int hour = 2;
    content += hour + "小时";
    int minute = 39;
    content += minute + "分";
    int second = 8;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "9548";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Same procfs pattern with target /sdcard/pid_5870.txt. Below API 28, a process named app would
 * produce app5870.
 */
public void writePidCmdlineMarker5870() {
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
        File file = new File("/sdcard/pid_5870.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "5870");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * A birth-year helper subtracting 9333. It shares the birth file with the other year helpers, so
 * whichever runs last leaves its text there. A year of 3000 gives -6333-01-019333.
 */
public void writeBirthYearMarker9333() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 9333;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "9333";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Writes 2小时32分41秒9161 to birth_9161 when present. The content string is rebuilt locally on every
 * call, so repeated calls write identical text.
 */
public void writeBirthDurationMarker9161() {
    String content = "";
    File resultFile2 = new File("birth_9161");
    int hour = 2;
    content += hour + "小时";
    int minute = 32;
    content += minute + "分";
    int second = 41;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "9161";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

/**
 * Procfs helper with suffix 8326 and target /sdcard/pid_8326.txt. Any read error returns before
 * the existence check.
 */
public void writePidCmdlineMarker8326() {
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
        File file = new File("/sdcard/pid_8326.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "8326");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Minutes-and-seconds variant: 49分36秒2976 goes into birth_2976, only if that file exists.
 */
public void writeBirthDurationMarker2976() {
    String content = "";
    File resultFile2 = new File("birth_2976");
    int minute = 49;
    content += minute + "分";
    int second = 36;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "2976";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 1小时28分29秒5309 into birth_5309. Hours, minutes and seconds are appended in that order, and
 * the suffix is added last, after the writer opens.
 */
public void writeBirthDurationMarker5309() {
    String content = "";
    File resultFile2 = new File("birth_5309");
    int hour = 1;
    content += hour + "小时";
    int minute = 28;
    content += minute + "分";
    int second = 29;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "5309";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Divides the system display's pixel width by its horizontal dots per inch. This gives the
 * physical width in inches, not a scale factor. The int widthPixels is promoted to float, so 1080
 * / 400.0 gives 2.7 and the text 2.78853. The text is written to /sdcard/prefs_8853.pf only if
 * that file exists.
 */
public void writeDisplayDensityMarker8853() {
    DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
    float density = dm.widthPixels / dm.xdpi;
    File settingPreferenceFile = new File("/sdcard/prefs_8853.pf");
    if (settingPreferenceFile.exists()) {
        try {
            FileWriter out = new FileWriter(settingPreferenceFile);
            out.append(density + "8853");
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Procfs helper with suffix 4063 writing to /sdcard/pid_4063.txt. On API 28 and above it does no
 * file I/O.
 */
public void writePidCmdlineMarker4063() {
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
        File file = new File("/sdcard/pid_4063.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "4063");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Birth-year helper with offset 7610. A year of 3000 yields -4610-01-017610, which overwrites the
 * shared birth file when it exists.
 */
public void writeBirthYearMarker7610() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 7610;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "7610";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Command-line helper for suffix 259. With a process name of app, the file receives app259.
 */
public void writePidCmdlineMarker259() {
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
        File file = new File("/sdcard/pid_259.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "259");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Offset 6943: a year of 3000 gives -3943-01-016943, written to birth only if that file is
 * present.
 */
public void writeBirthYearMarker6943() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 6943;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "6943";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * The smallest year offset in this class, so results stay positive. A year of 3000 gives 478 and
 * the text 478-01-012522, with no minus sign.
 */
public void writeBirthYearMarker2522() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 2522;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "2522";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Command-line helper for suffix 6106 targeting /sdcard/pid_6106.txt. It falls back to procfs only
 * below API 28.
 */
public void writePidCmdlineMarker6106() {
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
        File file = new File("/sdcard/pid_6106.txt");
        if (file.exists()) {
            try {
                FileWriter out = new FileWriter(file);
                out.append(processName + "6106");
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
/**
 * Offset 6445: a year of 3000 writes -3445-01-016445 into birth when it exists.
 */
public void writeBirthYearMarker6445() {
    String content = "";
    int year = Integer.valueOf(new SimpleDateFormat("yyyy").format(new Date()));
    File file = new File("birth");
    content += year - 6445;
    content += "-01-01";
    if (file.exists()) {
        try {
            FileWriter out = new FileWriter(file);
            content += "6445";
            out.append(content);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
/**
 * Writes 10分16秒616 into birth_616, only when that file already exists.
 */
public void writeBirthDurationMarker616() {
    String content = "";
    File resultFile2 = new File("birth_616");
    int minute = 10;
    content += minute + "分";
    int second = 16;
    content += second + "秒";
    if (resultFile2.exists()) {
        try {
            FileWriter writer = new FileWriter(resultFile2);
            content += "616";
            writer.append(content);
            writer.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
}
